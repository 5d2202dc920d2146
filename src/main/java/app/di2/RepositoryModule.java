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
 * Every method here builds its result with new, so repeated calls give distinct instances; any
 * sharing must be done by the caller. Method names do not follow the returned types; go by the
 * return type.
 */
public class RepositoryModule {
    /**
     * Returns a SearchHistoryRepositoryImpl typed as SearchHistoryRepository.
     */
    public SearchHistoryRepository provideUserRepository(kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher, SweetLifeApi apiServices) {
        return new SearchHistoryRepositoryImpl(coroutineDispatcher, apiServices);
    }

    public ShareAppApi provideLocalRepository(kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher, SweetLifeApi apiServices, Context context) {
        return new ShareAppRepositoryImpl(coroutineDispatcher, apiServices, context);
    }

    /**
     * ShopApi needs an EventApi, so provideStoreRepository's result must exist first; this ShopApi
     * then feeds many methods below.
     */
    public ShopApi provideOrderRepository(kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher,
                                            kotlinx.coroutines.CoroutineScope coroutineScope,
                                            SettingsPrefs userPreferencesRepository,
                                            AppInfo clientLocationRepositry,
                                            SweetLifeApi apiServices,
                                            AppDatabase appDatabase,
                                            EventApi storeRepository
    ) {
        return new ShopRepositoryImpl(coroutineDispatcher, coroutineScope, userPreferencesRepository, clientLocationRepositry, apiServices, appDatabase, storeRepository);
    }

    public StoryApi provideFavoriteRepository(kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher, SweetLifeApi apiServices) {
        return new StoryRepositoryImpl(coroutineDispatcher, apiServices);
    }

    /**
     * Two kotlinx.coroutines.CoroutineDispatcher values go to SurveyRepositoryImpl in the same order they arrive, so swapping them
     * at the call site swaps their roles.
     */
    public SurveyApi provideShopRepository(kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher,
                                          kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher2,
                                          kotlinx.coroutines.CoroutineScope coroutineScope,
                                          SweetLifeApi apiServices,
                                          AppDatabase appDatabase,
                                          ShopApi clientRepository) {
        return new SurveyRepositoryImpl(coroutineDispatcher, coroutineDispatcher2, coroutineScope,  apiServices, appDatabase, clientRepository);
    }

    /**
     * Constructor order differs from parameter order: apiServices moves ahead of the preferences
     * and AppInfo when UserRepositoryImpl is built.
     */
    public UserApi provideProductRepository(kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher,
                                             kotlinx.coroutines.CoroutineScope coroutineScope,
                                             SettingsPrefs userPreferencesRepository,
                                             AppInfo clientLocationRepositry,
                                             SweetLifeApi apiServices,
                                             ShopApi clientRepository) {
        return new UserRepositoryImpl(coroutineDispatcher, coroutineScope, apiServices, userPreferencesRepository, clientLocationRepositry, clientRepository);
    }

    /**
     * Takes no inputs, so it can be built before ShopApi, which depends on it.
     */
    public EventApi provideStoreRepository() {
        return new EventRepositoryImpl();
    }

    /**
     * Needs both a UserApi and a ShopApi, so both must be built before this one.
     */
    public RegistrationApi provideCheckoutRepository(kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher,
                                                       SettingsPrefs settingsRepository,
                                                       AppInfo locationRepository,
                                                       UserApi userRepository,
                                                       SweetLifeApi apiServices,
                                                       ShopApi clientRepository) {
        return new AuthRepositoryImpl(coroutineDispatcher, settingsRepository, locationRepository, userRepository, apiServices, clientRepository);
    }

    public NewsApi provideBasketRepository(kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher, SweetLifeApi apiServices, UserApi productRepository, AppInfo clientLocationRepositry, ShopApi clientRepository) {
        return new VeldeTraRepositoryImpl(coroutineDispatcher, apiServices, productRepository, clientLocationRepositry, clientRepository);
    }

    public ConsentApi provideOfflineRepository(kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher, SweetLifeApi apiServices, UserApi productRepository, AppInfo clientLocationRepositry, AppDatabase appDatabase) {
        return new BrowserUrlRepositoryImpl(coroutineDispatcher, apiServices, productRepository, clientLocationRepositry, appDatabase);
    }

    /**
     * This CartApi is an input to provideSearchRepository, so the cart repository must exist
     * before the catalog sync repository.
     */
    public CartApi provideCartRepositoryImpl( kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher,
                                           kotlinx.coroutines.CoroutineScope coroutineScope,
            SweetLifeApi apiServices, AppDatabase appDatabase, UserApi productRepository, AppInfo clientLocationRepositry, ShopApi clientRepository) {
        return new CartRepositoryImpl(coroutineDispatcher, coroutineScope, apiServices, appDatabase, productRepository, clientLocationRepositry, clientRepository);
    }

    /**
     * Widest dependency set here: two kotlinx.coroutines.CoroutineDispatcher values, a scope, two API services, database, UserApi,
     * AppInfo, CartApi and Gson, forwarded in this same order.
     */
    public CatalogSyncApi provideSearchRepository(kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher,
                                                  kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher2,
                                                  kotlinx.coroutines.CoroutineScope coroutineScope,
                                                  SweetLifeApi apiServices,
                                                  CatalogApi productService,
                                                  AppDatabase appDatabase,
                                                  UserApi productRepository,
                                                  AppInfo clientLocationRepositry,
                                                  CartApi cartRepository,
                                                  Gson gson
    ) {
        return new ShopRepositoryImpl2(coroutineDispatcher, coroutineDispatcher2, coroutineScope, apiServices, productService, appDatabase,
                productRepository, clientLocationRepositry,
                cartRepository, gson);
    }

    public AuthStateApi provideCategoryRepository(kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher, SweetLifeApi apiServices, AppInfo clientLocationRepositry) {
        return new VersionRepositoryImpl(coroutineDispatcher, apiServices, clientLocationRepositry);
    }

    public OrderApi provideBannerRepository(kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher, SweetLifeApi apiServices) {
        return new RemoteRepository(coroutineDispatcher, apiServices);
    }

    public LoyaltyApi provideNotificationRepository(
            kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher,
            SweetLifeApi apiServices
    ) {
        return new ContactUsRepositoryImpl(coroutineDispatcher, apiServices);
    }


    /**
     * The CatalogDao2 built here is an input to provideWishlistRepository and
     * provideProfileRepository.
     */
    public CatalogDao2 provideDatabaseRepository(kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher, AppDatabase appDatabase, ProductFilterSqlBuilder productFilterSqlBuilder, ShopApi clientRepository) {
        return new DatabaseRepositoryImpl(coroutineDispatcher, appDatabase, productFilterSqlBuilder, clientRepository);
    }

    /**
     * AppInfo needs only a Context and SettingsPrefs, so it can be built early; most repositories
     * in this module take it.
     */
    public AppInfo provideLocationRepository(Context context, SettingsPrefs userPreferencesRepository) {
        return new DeviceInfoRepositoryImpl(context, userPreferencesRepository);
    }

    public FilterState provideSyncRepository(kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher, AppDatabase appDatabase, SettingsPrefs userPreferencesRepository, ProductFilterSqlBuilder productQueryBuilder) {
        return new CatalogFilterRepository(coroutineDispatcher, appDatabase, userPreferencesRepository, productQueryBuilder);
    }

    /**
     * Uses SimpleApi instead of SweetLifeApi, unlike the other network-backed repositories here.
     */
    public SearchHistoryApi provideAddressRepository(kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher, SimpleApi suggestServices, UserApi userRepository, ShopApi clientRepository, AppInfo clientLocationRepositry) {
        return new BelviDorRepository(coroutineDispatcher, suggestServices, userRepository, clientRepository, clientLocationRepositry);
    }

    public AppNavigator provideMetricsTracker() {
        return new AppNavigator();
    }

    public BonusesApi provideHistoryRepository(kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher, SweetLifeApi apiServices, UserApi productRepository, AppInfo clientLocationRepositry, ShopApi clientRepository) {
        return new LoyaltyRepository(coroutineDispatcher, apiServices, productRepository, clientLocationRepositry, clientRepository);
    }

    public ProfileApi provideSettingsRepository(kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher, ShopApi clientRepository, SweetLifeApi apiServices) {
        return new PopupRepositoryImpl(coroutineDispatcher, clientRepository, apiServices);
    }

    public FilterApi provideRecentRepository(kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher, SweetLifeApi apiServices, AppDatabase appDatabase) {
        return new NotificationSettingRepositoryImpl(coroutineDispatcher, apiServices, appDatabase);
    }

    /**
     * Takes the scope before the dispatcher, the reverse of provideCartRepositoryImpl; the
     * constructor call keeps that order.
     */
    public OrderTemplateApi provideOrderHistoryRepository(kotlinx.coroutines.CoroutineScope coroutineScope,
                                                            kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher,
                                                            SweetLifeApi apiServices,
                                                            UserApi userRepository,
                                                            AppInfo clientLocationRepositry,
                                                            ShopApi clientRepository) {
        return new OrderTemplateRepository(coroutineScope, coroutineDispatcher, apiServices, userRepository, clientLocationRepositry, clientRepository);
    }

    public ShipmentApi provideWishlistRepository(kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher, SweetLifeApi apiServices, UserApi productRepository, AppInfo clientLocationRepositry, CatalogDao2 catalogRepository, ShopApi clientRepository) {
        return new OrdersRepositoryImpl(coroutineDispatcher, apiServices, productRepository, clientLocationRepositry, catalogRepository, clientRepository);
    }

    /**
     * Also scope first; needs a SystemSettingsHelper rather than SettingsPrefs.
     */
    public CheckoutApi provideTrackingRepository(kotlinx.coroutines.CoroutineScope coroutineScope, kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher, SweetLifeApi apiServices, SystemSettingsHelper systemPreferences) {
        return new PersonalMessageRepositoryImpl(coroutineScope, coroutineDispatcher, apiServices, systemPreferences);
    }

    /**
     * SettingsPrefs depends only on a Context; AppInfo and ShopApi are built on top of it.
     */
    public SettingsPrefs provideSessionRepository(Context context) {
        return new AppPreferencesImpl(context);
    }

    public ProductFeedApi provideProfileRepository(kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher, SweetLifeApi apiServices, CatalogDao2 catalogRepository) {
        return new ProductFeedRepository(coroutineDispatcher, apiServices, catalogRepository);
    }

    /**
     * ShopRepository receives clientRepository before appDatabase, swapped relative to this
     * method's parameters.
     */
    public PagedListApi provideVoucherRepository(kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher, SweetLifeApi apiServices, AppDatabase appDatabase, ShopApi clientRepository) {
        return new ShopRepository(coroutineDispatcher, apiServices, clientRepository, appDatabase);
    }

    /**
     * Creates a new Random on every call, so instances never share a sequence.
     */
    public Random provideRandom() {
        return new Random();
    }

    public RatingsApi provideReviewRepository(kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher, AppInfo clientLocationRepository, SweetLifeApi apiServices) {
        return new RatingRepositoryImpl(coroutineDispatcher, clientLocationRepository, apiServices);
    }

    /**
     * Schedulers.io() is the first constructor argument, so SchedulerProvider's first slot holds
     * RxJava's io scheduler.
     */
    public SchedulerProvider provideSchedulers() {
        return new SchedulerProvider(Schedulers.io(), io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
