/*
 * Creates the app's data-layer objects. Each method constructs one repository or helper, mostly
 * from a dispatcher, the SweetLifeApi service and other repositories, and returns it as the
 * interface the rest of the code depends on. No method holds state or caches: every call returns a
 * new object, so any sharing of instances is left to the callers, such as the factories in this
 * package. Several methods take the results of others as inputs (ShopApi, UserApi, AppInfo,
 * SettingsPrefs, EventApi, CatalogDao2 and CartApi), so those must be built first.
 */
package app.di2;

import android.content.Context;

import com.google.gson.Gson;

import app.api.CatalogApi;
import app.api.SimpleApi;
import app.api.SweetLifeApi;
import app.cydatra.pro.data.repository.AppPreferencesImpl;
import app.cydatra.pro.data.repository.AuthRepositoryImpl;
import app.cydatra.pro.data.repository.VeldeTraRepositoryImpl;
import app.cydatra.pro.data.repository.BrowserUrlRepositoryImpl;
import app.cydatra.pro.data.repository.CartRepositoryImpl;
import app.cydatra.pro.data.repository.CatalogFilterRepository;
import app.cydatra.pro.data.repository.ContactUsRepositoryImpl;
import app.cydatra.pro.data.repository.DeviceInfoRepositoryImpl;
import app.cydatra.pro.data.repository.EventRepositoryImpl;
import app.cydatra.pro.data.repository.BelviDorRepository;
import app.cydatra.pro.data.repository.LoyaltyRepository;
import app.cydatra.pro.data.repository.NotificationSettingRepositoryImpl;
import app.cydatra.pro.data.repository.OrderTemplateRepository;
import app.cydatra.pro.data.repository.OrdersRepositoryImpl;
import app.cydatra.pro.data.repository.PersonalMessageRepositoryImpl;
import app.cydatra.pro.data.repository.PopupRepositoryImpl;
import app.cydatra.pro.data.repository.ProductFeedRepository;
import app.cydatra.pro.data.repository.RatingRepositoryImpl;
import app.cydatra.pro.data.repository.RemoteRepository;
import app.cydatra.pro.data.repository.SearchHistoryRepositoryImpl;
import app.cydatra.pro.data.repository.ShareAppRepositoryImpl;
import app.cydatra.pro.data.repository.ShopRepository;
import app.cydatra.pro.data.repository.ShopRepositoryImpl;
import app.cydatra.pro.data.repository.ShopRepositoryImpl2;
import app.cydatra.pro.data.repository.StoryRepositoryImpl;
import app.cydatra.pro.data.repository.SurveyRepositoryImpl;
import app.cydatra.pro.data.repository.UserRepositoryImpl;
import app.cydatra.pro.data.repository.VersionRepositoryImpl;
import gb.cydatra.pro.data.source.database.AppDatabase;
import gb.cydatra.pro.data.source.database.DatabaseRepositoryImpl;
import gb.cydatra.pro.data.source.database.query.ProductFilterSqlBuilder;
import gb.cydatra.pro.utils.SystemSettingsHelper;
import navigation.AppNavigator;
import repository.AppInfo;
import repository.AuthStateApi;
import repository.BonusesApi;
import repository.CartApi;
import repository.CatalogDao2;
import repository.CatalogSyncApi;
import repository.CheckoutApi;
import repository.ConsentApi;
import repository.EventApi;
import repository.FilterApi;
import repository.FilterState;
import repository.ShareAppApi;
import repository.LoyaltyApi;
import repository.NewsApi;
import repository.OrderApi;
import repository.SearchHistoryRepository;
import repository.OrderTemplateApi;
import repository.PagedListApi;
import repository.ProductFeedApi;
import repository.ProfileApi;
import repository.RatingsApi;
import repository.RegistrationApi;
import repository.SearchHistoryApi;
import repository.SettingsPrefs;
import repository.ShipmentApi;
import repository.ShopApi;
import repository.StoryApi;
import repository.SurveyApi;
import repository.UserApi;

import io.reactivex.schedulers.Schedulers;

import java.util.Random;

/**
 * The class is not final, so a subclass can override any of these methods. It has no fields, so
 * one instance can serve every factory.
 */
public class RepositoryModule {
    /**
     * Returns a SearchHistoryRepositoryImpl typed as SearchHistoryRepository.
     */
    public SearchHistoryRepository provideUserRepository(kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher, SweetLifeApi apiServices) {
        // Needs only a dispatcher and the SweetLifeApi, so it can be built before any other
        // repository here.
        return new SearchHistoryRepositoryImpl(coroutineDispatcher, apiServices);
    }

    /**
     * Returns a ShareAppRepositoryImpl as ShareAppApi. Only three methods here take a Context
     * directly: this one, provideLocationRepository and provideSessionRepository.
     */
    public ShareAppApi provideLocalRepository(kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher, SweetLifeApi apiServices, Context context) {
        return new ShareAppRepositoryImpl(coroutineDispatcher, apiServices, context);
    }

    /**
     * Returns a ShopRepositoryImpl as ShopApi; its SettingsPrefs, AppInfo, AppDatabase and
     * EventApi must exist first. Worked chain: provideCheckoutRepository needs a UserApi from
     * provideProductRepository, which needs this ShopApi, which needs an AppInfo from
     * provideLocationRepository, which needs a SettingsPrefs from provideSessionRepository.
     */
    public ShopApi provideOrderRepository(kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher,
                                            kotlinx.coroutines.CoroutineScope coroutineScope,
                                            SettingsPrefs userPreferencesRepository,
                                            AppInfo appInfo,
                                            SweetLifeApi apiServices,
                                            AppDatabase appDatabase,
                                            EventApi eventRepository
    ) {
        return new ShopRepositoryImpl(coroutineDispatcher, coroutineScope, userPreferencesRepository, appInfo, apiServices, appDatabase, eventRepository);
    }

    /**
     * Returns a StoryRepositoryImpl as StoryApi, built from just the dispatcher and the
     * SweetLifeApi.
     */
    public StoryApi provideFavoriteRepository(kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher, SweetLifeApi apiServices) {
        return new StoryRepositoryImpl(coroutineDispatcher, apiServices);
    }

    /**
     * Two kotlinx.coroutines.CoroutineDispatcher values go to SurveyRepositoryImpl in the same order they arrive, so swapping them
     * at the call site swaps their roles.
     */
    public SurveyApi provideShopRepository(kotlinx.coroutines.CoroutineDispatcher ioDispatcher,
                                          kotlinx.coroutines.CoroutineDispatcher defaultDispatcher,
                                          kotlinx.coroutines.CoroutineScope coroutineScope,
                                          SweetLifeApi apiServices,
                                          AppDatabase appDatabase,
                                          ShopApi shopRepository) {
        // Needs a ShopApi, so provideOrderRepository must run first.
        return new SurveyRepositoryImpl(ioDispatcher, defaultDispatcher, coroutineScope,  apiServices, appDatabase, shopRepository);
    }

    /**
     * Returns a UserRepositoryImpl as UserApi and needs the ShopApi. Its result in turn feeds the
     * checkout, basket, offline, cart, search, address, history, order-history and wishlist
     * methods.
     */
    public UserApi provideProductRepository(kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher,
                                             kotlinx.coroutines.CoroutineScope coroutineScope,
                                             SettingsPrefs userPreferencesRepository,
                                             AppInfo appInfo,
                                             SweetLifeApi apiServices,
                                             ShopApi shopRepository) {
        // The constructor receives the SweetLifeApi third, ahead of SettingsPrefs and AppInfo,
        // which is not the order of this method's parameters.
        return new UserRepositoryImpl(coroutineDispatcher, coroutineScope, apiServices, userPreferencesRepository, appInfo, shopRepository);
    }

    /**
     * Takes no inputs, so its EventApi can be created before anything else and handed to
     * provideOrderRepository.
     */
    public EventApi provideStoreRepository() {
        return new EventRepositoryImpl();
    }

    /**
     * Returns an AuthRepositoryImpl as RegistrationApi, forwarding all six inputs in the order
     * received.
     */
    public RegistrationApi provideCheckoutRepository(kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher,
                                                       SettingsPrefs settingsRepository,
                                                       AppInfo appInfo,
                                                       UserApi userRepository,
                                                       SweetLifeApi apiServices,
                                                       ShopApi shopRepository) {
        return new AuthRepositoryImpl(coroutineDispatcher, settingsRepository, appInfo, userRepository, apiServices, shopRepository);
    }

    /**
     * Returns a VeldeTraRepositoryImpl as NewsApi, with the inputs forwarded in order.
     */
    public NewsApi provideBasketRepository(kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher, SweetLifeApi apiServices, UserApi userRepository, AppInfo appInfo, ShopApi shopRepository) {
        return new VeldeTraRepositoryImpl(coroutineDispatcher, apiServices, userRepository, appInfo, shopRepository);
    }

    /**
     * Returns a BrowserUrlRepositoryImpl as ConsentApi, with the inputs forwarded in order.
     */
    public ConsentApi provideOfflineRepository(kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher, SweetLifeApi apiServices, UserApi userRepository, AppInfo appInfo, AppDatabase appDatabase) {
        return new BrowserUrlRepositoryImpl(coroutineDispatcher, apiServices, userRepository, appInfo, appDatabase);
    }

    /**
     * Returns a CartRepositoryImpl as CartApi. It needs UserApi and ShopApi, and its result is the
     * CartApi that provideSearchRepository requires.
     */
    public CartApi provideCartRepositoryImpl( kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher,
                                           kotlinx.coroutines.CoroutineScope coroutineScope,
            SweetLifeApi apiServices, AppDatabase appDatabase, UserApi userRepository, AppInfo appInfo, ShopApi shopRepository) {
        return new CartRepositoryImpl(coroutineDispatcher, coroutineScope, apiServices, appDatabase, userRepository, appInfo, shopRepository);
    }

    /**
     * Widest dependency set here: two kotlinx.coroutines.CoroutineDispatcher values, a scope, two API services, database, UserApi,
     * AppInfo, CartApi and Gson, forwarded in this same order.
     */
    public CatalogSyncApi provideSearchRepository(kotlinx.coroutines.CoroutineDispatcher ioDispatcher,
                                                  kotlinx.coroutines.CoroutineDispatcher defaultDispatcher,
                                                  kotlinx.coroutines.CoroutineScope coroutineScope,
                                                  SweetLifeApi apiServices,
                                                  CatalogApi catalogApi,
                                                  AppDatabase appDatabase,
                                                  UserApi userRepository,
                                                  AppInfo appInfo,
                                                  CartApi cartRepository,
                                                  Gson gson
    ) {
        // Needs the CartApi, so it must come after provideCartRepositoryImpl in any build order.
        return new ShopRepositoryImpl2(ioDispatcher, defaultDispatcher, coroutineScope, apiServices, catalogApi, appDatabase,
                userRepository, appInfo,
                cartRepository, gson);
    }

    /**
     * Returns a VersionRepositoryImpl as AuthStateApi, built from a dispatcher, the SweetLifeApi
     * and AppInfo.
     */
    public AuthStateApi provideCategoryRepository(kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher, SweetLifeApi apiServices, AppInfo appInfo) {
        return new VersionRepositoryImpl(coroutineDispatcher, apiServices, appInfo);
    }

    /**
     * Returns a RemoteRepository as OrderApi, needing only the dispatcher and the SweetLifeApi.
     */
    public OrderApi provideBannerRepository(kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher, SweetLifeApi apiServices) {
        return new RemoteRepository(coroutineDispatcher, apiServices);
    }

    /**
     * Returns a ContactUsRepositoryImpl as LoyaltyApi, also built from only the dispatcher and the
     * SweetLifeApi.
     */
    public LoyaltyApi provideNotificationRepository(
            kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher,
            SweetLifeApi apiServices
    ) {
        return new ContactUsRepositoryImpl(coroutineDispatcher, apiServices);
    }


    /**
     * Returns a DatabaseRepositoryImpl as CatalogDao2. provideWishlistRepository and
     * provideProfileRepository take this result, so it must be built before them.
     */
    public CatalogDao2 provideDatabaseRepository(kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher, AppDatabase appDatabase, ProductFilterSqlBuilder productFilterSqlBuilder, ShopApi shopRepository) {
        return new DatabaseRepositoryImpl(coroutineDispatcher, appDatabase, productFilterSqlBuilder, shopRepository);
    }

    /**
     * Returns a DeviceInfoRepositoryImpl as AppInfo. It needs the SettingsPrefs from
     * provideSessionRepository, and many repositories here take its result.
     */
    public AppInfo provideLocationRepository(Context context, SettingsPrefs userPreferencesRepository) {
        return new DeviceInfoRepositoryImpl(context, userPreferencesRepository);
    }

    /**
     * Returns a CatalogFilterRepository as FilterState, combining the database, SettingsPrefs and
     * a ProductFilterSqlBuilder.
     */
    public FilterState provideSyncRepository(kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher, AppDatabase appDatabase, SettingsPrefs userPreferencesRepository, ProductFilterSqlBuilder productQueryBuilder) {
        return new CatalogFilterRepository(coroutineDispatcher, appDatabase, userPreferencesRepository, productQueryBuilder);
    }

    /**
     * Returns a BelviDorRepository as SearchHistoryApi. It is the only method here that takes
     * SimpleApi and not SweetLifeApi.
     */
    public SearchHistoryApi provideAddressRepository(kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher, SimpleApi simpleApi, UserApi userRepository, ShopApi shopRepository, AppInfo appInfo) {
        return new BelviDorRepository(coroutineDispatcher, simpleApi, userRepository, shopRepository, appInfo);
    }

    /**
     * Takes no inputs and returns a new AppNavigator on each call, so two calls give two separate
     * navigators.
     */
    public AppNavigator provideMetricsTracker() {
        return new AppNavigator();
    }

    /**
     * Returns a LoyaltyRepository as BonusesApi, with the inputs forwarded in order.
     */
    public BonusesApi provideHistoryRepository(kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher, SweetLifeApi apiServices, UserApi userRepository, AppInfo appInfo, ShopApi shopRepository) {
        return new LoyaltyRepository(coroutineDispatcher, apiServices, userRepository, appInfo, shopRepository);
    }

    /**
     * Returns a PopupRepositoryImpl as ProfileApi; the ShopApi stays second in the constructor.
     */
    public ProfileApi provideSettingsRepository(kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher, ShopApi shopRepository, SweetLifeApi apiServices) {
        return new PopupRepositoryImpl(coroutineDispatcher, shopRepository, apiServices);
    }

    /**
     * Returns a NotificationSettingRepositoryImpl as FilterApi, built from the dispatcher, the
     * SweetLifeApi and the database.
     */
    public FilterApi provideRecentRepository(kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher, SweetLifeApi apiServices, AppDatabase appDatabase) {
        return new NotificationSettingRepositoryImpl(coroutineDispatcher, apiServices, appDatabase);
    }

    /**
     * Takes the scope before the dispatcher, as provideTrackingRepository also does, and
     * OrderTemplateRepository receives them in that same order.
     */
    public OrderTemplateApi provideOrderHistoryRepository(kotlinx.coroutines.CoroutineScope coroutineScope,
                                                            kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher,
                                                            SweetLifeApi apiServices,
                                                            UserApi userRepository,
                                                            AppInfo appInfo,
                                                            ShopApi shopRepository) {
        return new OrderTemplateRepository(coroutineScope, coroutineDispatcher, apiServices, userRepository, appInfo, shopRepository);
    }

    /**
     * Returns an OrdersRepositoryImpl as ShipmentApi. It needs the CatalogDao2 from
     * provideDatabaseRepository as well as UserApi and ShopApi.
     */
    public ShipmentApi provideWishlistRepository(kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher, SweetLifeApi apiServices, UserApi userRepository, AppInfo appInfo, CatalogDao2 catalogDao, ShopApi shopRepository) {
        return new OrdersRepositoryImpl(coroutineDispatcher, apiServices, userRepository, appInfo, catalogDao, shopRepository);
    }

    /**
     * Returns a PersonalMessageRepositoryImpl as CheckoutApi; this is the only method here that
     * takes a SystemSettingsHelper.
     */
    public CheckoutApi provideTrackingRepository(kotlinx.coroutines.CoroutineScope coroutineScope, kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher, SweetLifeApi apiServices, SystemSettingsHelper systemPreferences) {
        return new PersonalMessageRepositoryImpl(coroutineScope, coroutineDispatcher, apiServices, systemPreferences);
    }

    /**
     * Needs only a Context, so it can be built first. Its SettingsPrefs feeds
     * provideOrderRepository, provideProductRepository, provideCheckoutRepository,
     * provideLocationRepository and provideSyncRepository.
     */
    public SettingsPrefs provideSessionRepository(Context context) {
        return new AppPreferencesImpl(context);
    }

    /**
     * Returns a ProductFeedRepository as ProductFeedApi, built from the dispatcher, the
     * SweetLifeApi and the CatalogDao2 from provideDatabaseRepository.
     */
    public ProductFeedApi provideProfileRepository(kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher, SweetLifeApi apiServices, CatalogDao2 catalogDao) {
        return new ProductFeedRepository(coroutineDispatcher, apiServices, catalogDao);
    }

    /**
     * ShopRepository receives the ShopApi before appDatabase, swapped relative to this
     * method's parameters.
     */
    public PagedListApi provideVoucherRepository(kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher, SweetLifeApi apiServices, AppDatabase appDatabase, ShopApi shopRepository) {
        return new ShopRepository(coroutineDispatcher, apiServices, shopRepository, appDatabase);
    }

    /**
     * Returns a new java.util.Random on each call, so each caller gets its own generator.
     */
    public Random provideRandom() {
        return new Random();
    }

    /**
     * Returns a RatingRepositoryImpl as RatingsApi; AppInfo comes before the SweetLifeApi both
     * here and in the constructor.
     */
    public RatingsApi provideReviewRepository(kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher, AppInfo appInfo, SweetLifeApi apiServices) {
        return new RatingRepositoryImpl(coroutineDispatcher, appInfo, apiServices);
    }

    /**
     * The io scheduler goes first and the Android main-thread scheduler second, so the
     * SchedulerProvider constructor receives them in that order. A new SchedulerProvider is made
     * on each call.
     */
    public SchedulerProvider provideSchedulers() {
        return new SchedulerProvider(Schedulers.io(), io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
