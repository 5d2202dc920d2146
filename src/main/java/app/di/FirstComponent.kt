/*
 * Builds the app's long-lived graph on demand. Construction assigns only the three modules; every
 * other member is lazy, runs on its first read and pulls in what it needs, so the graph grows in
 * the order the app first asks for things. One OkHttpClient carrying the auth and user
 * interceptors backs sweetLifeApi, catalogApi, simpleApi and legacyRetrofit, while wialonApi has a
 * client of its own. Each member's declared type, not the RepositoryModule method's name, says
 * what it holds.
 */
package app.di

import android.content.Context
import app.api.CatalogApi
import app.api.SweetLifeApi
import app.di2.CoroutineModule
import app.di2.DatabaseModule
import app.di2.NetworkModule
import app.di2.RepositoryModule
import gb.cydatra.pro.data.source.database.AppDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import repository.AppInfo
import repository.AuthStateApi
import repository.EventApi
import repository.ProfileApi
import repository.SettingsPrefs
import repository.ShopApi
import repository.TokenStorage
import startup.StartupChecker
import app.catalog.CatalogSyncStateProvider
import app.di2.CatalogModule
import androidx.work.WorkManager
import gb.cydatra.pro.model.DeviceRepository
import gb.cydatra.pro.model.FenmeNiaInteractor
import gb.cydatra.pro.model.PreferencesRepository
import gb.cydatra.pro.model.SwnnJobDispatcher
import gb.cydatra.pro.model.api.SwnnApi
import gb.cydatra.pro.model.api.response.dataContainer.FenmeNiaDataContainer
import gb.cydatra.pro.model.api.response.deserializer.FenmeNiaDataContainerDeserializer
import gb.cydatra.pro.model.api.response.dataContainer.GetCatalogDataContainer
import gb.cydatra.pro.model.api.response.dataContainer.GetShopListDataContainer
import gb.cydatra.pro.model.api.response.dataContainer.ReportListDataContainer
import gb.cydatra.pro.model.api.response.dataContainer.SyncCartDataContainer
import gb.cydatra.pro.model.api.response.deserializer.CatalogDataContainerDeserializer
import gb.cydatra.pro.model.api.response.deserializer.ReportListDataContainerDeserializer
import gb.cydatra.pro.model.api.response.deserializer.ShopDataContainerDeserializer
import gb.cydatra.pro.model.api.response.deserializer.SyncCartDataContainerDeserializer
import gb.cydatra.pro.model.database.DatabaseHelperFactory
import gb.cydatra.pro.model.database.DatabaseRepository
import gb.cydatra.pro.model.modelInterfaces.IPreferencesRepository
import gb.cydatra.pro.utils.BadgeHandler
import io.reactivex.subjects.PublishSubject
import repository.CartApi
import repository.CatalogSyncApi
import repository.ConsentApi
import repository.RegistrationApi
import repository.SurveyApi
import repository.UserApi

/**
 * The app-wide component (Dagger's application component, written by hand): what lives as long as
 * the process, such as settings, network, database, repositories and use cases, built from the
 * factories and modules in app/di2 and app/di/providers. ContextComponentBuilder builds it once;
 * ComponentProvider.getFirst() hands it out. A singleton is a `by lazy` property, anything else a
 * getter that builds a new instance.
 */
class FirstComponent(val context: Context) {

    /**
     * userApi reads shopApi, and registrationApi and cartApi read userApi. shopApi reads none of
     * these, so the chain has no loop; a loop among lazy initializers would recurse into itself.
     */
    val userApi: UserApi by lazy {
        repositoryModule.provideProductRepository(dispatcherIo, applicationIoScope, settingsPrefs, appInfo, sweetLifeApi, shopApi)
    }
    val registrationApi: RegistrationApi by lazy {
        repositoryModule.provideCheckoutRepository(dispatcherIo, settingsPrefs, appInfo, userApi, sweetLifeApi, shopApi)
    }
    val consentApi: ConsentApi by lazy {
        repositoryModule.provideOfflineRepository(dispatcherIo, sweetLifeApi, userApi, appInfo, database)
    }
    val cartApi: CartApi by lazy {
        // catalogSyncApi below takes this cartApi, so the two share one instance.
        repositoryModule.provideCartRepositoryImpl(dispatcherIo, applicationIoScope, sweetLifeApi, database, userApi, appInfo, shopApi)
    }
    val catalogSyncApi: CatalogSyncApi by lazy {
        // provideCatalogGson() is called here, separately from the call inside catalogApi's
        // converter, so this Gson is a different object from that one.
        repositoryModule.provideSearchRepository(dispatcherIo, dispatcherDefault, applicationIoScope, sweetLifeApi, catalogApi, database,
            userApi, appInfo, cartApi, networkModule.provideCatalogGson())
    }
    val wialonApi by lazy {
        // A client of its own, with DNS and logging but without the auth or user interceptors the
        // shared client carries; it still uses the shared gson.
        networkModule.provideWialonApi(
            networkModule.provideWialonOkHttpClient(networkModule.provideDns(), networkModule.provideHttpLoggingInterceptor()),
            networkModule.provideGsonConverterFactory(gson),
        )
    }
    /**
     * ClientComponent passes this one instance to CatalogSyncWorkerProvider and to each
     * CatalogSyncCoordinator.
     */
    val catalogSyncStateProvider by lazy { CatalogSyncStateProvider(shopApi, catalogSyncApi) }
    val catalogSyncWorkManager by lazy { CatalogModule().provideStorage(context) }
    val surveyApi: SurveyApi by lazy {
        repositoryModule.provideShopRepository(dispatcherIo, dispatcherDefault, applicationIoScope, sweetLifeApi, database, shopApi)
    }
    val contextWrapper by lazy { AppContextWrapper() }
    val startupChecker by lazy { StartupChecker(context) }

    /**
     * These are plain vals, assigned in declaration order during construction. The lazy bodies
     * above read them when they first run, so no lazy member may be read before construction has
     * passed these lines.
     */
    private val coroutineModule = CoroutineModule()
    private val networkModule = NetworkModule()
    /** The program's repositories (each call builds a new one; the members here keep one each). */
    val repositoryModule = RepositoryModule()
    val dispatcherIo: CoroutineDispatcher by lazy { coroutineModule.provideIoDispatcher() }
    val dispatcherDefault: CoroutineDispatcher by lazy { coroutineModule.provideDefaultDispatcher() }
    /**
     * The scope runs on dispatcherIo, so work launched in it and withContext(dispatcherIo) calls
     * use the same dispatcher.
     */
    val applicationIoScope: CoroutineScope by lazy { coroutineModule.provideIoScope(dispatcherIo) }

    val settingsPrefs: SettingsPrefs by lazy { repositoryModule.provideSessionRepository(context) }
    /** The backend's address and the install's credentials (PreferencesStorage). */
    val tokenStorage: TokenStorage by lazy {
        networkModule.provideConfigRepository(networkModule.provideSharedPreferences(context))
    }
    val gson by lazy { networkModule.provideGson() }
    private val okHttpClient: OkHttpClient by lazy {
        // The single client behind sweetLifeApi, catalogApi, legacyRetrofit and simpleApi;
        // okHttpClient() hands out this same instance.
        networkModule.provideCatalogOkHttpClient(
            networkModule.provideDns(),
            networkModule.provideAuthHeaderInterceptor(tokenStorage),
            networkModule.provideUserInterceptor(settingsPrefs),
            networkModule.provideHttpLoggingInterceptor(),
        )
    }
    val sweetLifeApi: SweetLifeApi by lazy {
        networkModule.provideUserApi(
            networkModule.provideMainRetrofit(okHttpClient, networkModule.provideGsonConverterFactory(gson), tokenStorage)
        )
    }
    val catalogApi: CatalogApi by lazy {
        // A second Retrofit on the same client and tokenStorage, whose converter uses
        // provideCatalogGson() instead of the shared gson.
        networkModule.provideCatalogService(
            networkModule.provideCatalogRetrofit(
                okHttpClient, networkModule.provideGsonConverterFactory(networkModule.provideCatalogGson()), tokenStorage
            )
        )
    }
    /**
     * settingsPrefs is built as an argument before provideDatabase runs, so the settings always
     * exist by the time the database is made.
     */
    val database: AppDatabase by lazy { DatabaseModule.provideDatabase(context, settingsPrefs) }

    val appInfo: AppInfo by lazy { repositoryModule.provideLocationRepository(context, settingsPrefs) }
    val eventApi: EventApi by lazy { repositoryModule.provideStoreRepository() }
    val shopApi: ShopApi by lazy {
        // Most repositories take shopApi, including userApi, registrationApi, surveyApi,
        // profileApi and catalogDao. It needs eventApi, database and sweetLifeApi but none of
        // those repositories, so it can always be built first.
        repositoryModule.provideOrderRepository(dispatcherIo, applicationIoScope, settingsPrefs, appInfo, sweetLifeApi, database, eventApi)
    }
    val authStateApi: AuthStateApi by lazy { repositoryModule.provideCategoryRepository(dispatcherIo, sweetLifeApi, appInfo) }
    val profileApi: ProfileApi by lazy { repositoryModule.provideSettingsRepository(dispatcherIo, shopApi, sweetLifeApi) }

    /*
     * The oldest version's background work (the boot receiver's chain): its settings, its ORMLite
     * database (model.database), its API over the program's Retrofit, its job dispatcher over the
     * program's WorkManager and its personal messages interactor.
     */
    val preferencesRepository: IPreferencesRepository by lazy { PreferencesRepository(context) }
    val deviceRepository by lazy { DeviceRepository(context, preferencesRepository) }
    /**
     * shopRepository, both model-package interactors and ClientComponent's filter, partner and
     * order interactors all read this one instance.
     */
    val databaseRepository by lazy { DatabaseRepository(DatabaseHelperFactory(context)) }
    private val legacyRetrofit by lazy {
        // newBuilder() starts from the shared gson's settings and adds these deserializers to a
        // new Gson. The shared gson is left as it was, so sweetLifeApi never sees these adapters.
        val legacyGson = gson.newBuilder()
            .registerTypeAdapter(FenmeNiaDataContainer::class.java, FenmeNiaDataContainerDeserializer())
            .registerTypeAdapter(SyncCartDataContainer::class.java, SyncCartDataContainerDeserializer())
            .registerTypeAdapter(GetShopListDataContainer::class.java, ShopDataContainerDeserializer())
            .registerTypeAdapter(ReportListDataContainer::class.java, ReportListDataContainerDeserializer())
            .registerTypeAdapter(GetCatalogDataContainer::class.java, CatalogDataContainerDeserializer())
            .create()
        // Same client and tokenStorage as sweetLifeApi; only the converter's Gson differs.
        networkModule.provideMainRetrofit(okHttpClient, networkModule.provideGsonConverterFactory(legacyGson), tokenStorage)
    }
    /**
     * Created on first read only. catalogInteractor and legacyCatalogInteractor call
     * legacyRetrofit.create again for their own CatalogApi and NewEndpointApi services.
     */
    val swnnApi: SwnnApi by lazy { legacyRetrofit.create(SwnnApi::class.java) }
    /**
     * Uses WorkManager.getInstance(context), the process-wide WorkManager instance.
     */
    val jobDispatcher by lazy { SwnnJobDispatcher(context, WorkManager.getInstance(context)) }
    val shopRepository by lazy { repository.ShopRepository(databaseRepository, preferencesRepository) }
    val badgeHandler by lazy { BadgeHandler(context) }
    /**
     * Gets a PublishSubject created for it here. badgeHandler, jobDispatcher and shopRepository
     * are the same instances the other model-package interactors take.
     */
    val fenmeNiaInteractor by lazy {
        FenmeNiaInteractor(swnnApi, deviceRepository, databaseRepository, preferencesRepository,
            PublishSubject.create(), badgeHandler, jobDispatcher, shopRepository)
    }
    val catalogInteractor by lazy {
        // Reads appEventTracker, which is declared far below. Because both are lazy, declaration
        // order does not matter here; only a loop between initializers would.
        gb.cydatra.pro.model.CatalogInteractor(schedulerProvider, legacyRetrofit.create(gb.cydatra.pro.model.api.CatalogApi::class.java),
            legacyRetrofit.create(gb.cydatra.pro.model.api.NewEndpointApi::class.java), preferencesRepository, deviceRepository,
            databaseRepository, jobDispatcher, appEventTracker, shopRepository)
    }
    val clientInteractor by lazy {
        // The ClientInteractor that ClientComponent's presenters take. It builds its own
        // ConfigRepository over provideSharedPreferences(context) instead of reusing tokenStorage.
        gb.cydatra.pro.model.ClientInteractor(swnnApi, wialonApi, deviceRepository, databaseRepository, preferencesRepository,
            gb.cydatra.pro.model.repository.ConfigRepository(networkModule.provideSharedPreferences(context)), schedulerProvider,
            badgeHandler, jobDispatcher, shopRepository, appEventTracker)
    }

    // The app's Glide module (GlideConfigurations) reads these.
    fun cacheFactory(): okhttp3.Dns = networkModule.provideDns()
    /**
     * Returns the shared lazy client rather than a new one, so whoever reads it gets the same
     * interceptors as sweetLifeApi.
     */
    fun okHttpClient(): OkHttpClient = okHttpClient

    /**
     * One builder, shared by catalogDao and filterState.
     */
    val productFilterSqlBuilder by lazy { gb.cydatra.pro.data.source.database.query.ProductFilterSqlBuilder() }
    /** The catalog's reads of the database (groups, products, filters, feeds) for the current shop. */
    val catalogDao: repository.CatalogDao2 by lazy {
        repositoryModule.provideDatabaseRepository(dispatcherIo, database, productFilterSqlBuilder, shopApi)
    }

    /** The middle version's catalog sync (data.worker.CatalogSyncService) over its own tables (data.source.database). */
    val legacyCatalogInteractor by lazy {
        // Uses the same legacyRetrofit services and model-package settings as catalogInteractor.
        // Its DatabaseRepository is the data.source.database one, built here with the shared gson
        // and a new DatabaseHelperFactory, and it also takes cartApi.
        gb.cydatra.pro.domain.legacy.CatalogInteractor(schedulerProvider, legacyRetrofit.create(gb.cydatra.pro.model.api.CatalogApi::class.java),
            legacyRetrofit.create(gb.cydatra.pro.model.api.NewEndpointApi::class.java), preferencesRepository, deviceRepository,
            gb.cydatra.pro.data.source.database.DatabaseRepository(gb.cydatra.pro.data.source.database.DatabaseHelperFactory(context), gson),
            jobDispatcher, shopRepository, cartApi)
    }

    val schedulerProvider by lazy { repositoryModule.provideSchedulers() }

    /** The goods list's filters, sorting and list type, stored per shop. */
    val filterState: repository.FilterState by lazy {
        repositoryModule.provideSyncRepository(dispatcherIo, database, settingsPrefs, productFilterSqlBuilder)
    }
    val searchHistoryApi: repository.SearchHistoryRepository by lazy {
        repositoryModule.provideUserRepository(dispatcherIo, sweetLifeApi)
    }
    val productFeedApi: repository.ProductFeedApi by lazy {
        repositoryModule.provideProfileRepository(dispatcherIo, sweetLifeApi, catalogDao)
    }

    val smsRetrieverUtils by lazy { sms.SmsRetrieverUtils() }

    val shareAppApi: repository.ShareAppApi by lazy { repositoryModule.provideLocalRepository(dispatcherIo, sweetLifeApi, context) }
    val shipmentApi: repository.ShipmentApi by lazy {
        // Takes catalogDao and shopApi, so the first read of shipmentApi also builds the database
        // and shopApi if they are not built yet.
        repositoryModule.provideWishlistRepository(dispatcherIo, sweetLifeApi, userApi, appInfo, catalogDao, shopApi)
    }
    val orderTemplateApi: repository.OrderTemplateApi by lazy {
        repositoryModule.provideOrderHistoryRepository(applicationIoScope, dispatcherIo, sweetLifeApi, userApi, appInfo, shopApi)
    }

    val simpleApi: app.api.SimpleApi by lazy { networkModule.provideSimpleService(okHttpClient, tokenStorage) }
    /**
     * The tracker that catalogInteractor, clientInteractor and most of ClientComponent's
     * presenters share; bottomSheetContainerPresenter makes its own instead.
     */
    val appEventTracker by lazy { app.events.tracking.AppEventTracker(applicationIoScope, eventApi) }
    val belviDorRepository by lazy {
        repositoryModule.provideAddressRepository(dispatcherIo, simpleApi, userApi, shopApi, appInfo)
    }
    val checkoutApi: repository.CheckoutApi by lazy {
        // Passes the app-wide scope, the IO dispatcher, sweetLifeApi and a helper from a new
        // UtilsModule, in the order PersonalMessageRepositoryImpl's constructor takes its
        // parameters.
        repositoryModule.provideTrackingRepository(applicationIoScope, dispatcherIo, sweetLifeApi, app.di2.UtilsModule().createUtils(context))
    }
    val storyApi: repository.StoryApi by lazy { repositoryModule.provideFavoriteRepository(dispatcherIo, sweetLifeApi) }
    val pagedListApi: repository.PagedListApi by lazy {
        repositoryModule.provideVoucherRepository(dispatcherIo, sweetLifeApi, database, shopApi)
    }
    val bonusesApi: repository.BonusesApi by lazy {
        repositoryModule.provideHistoryRepository(dispatcherIo, sweetLifeApi, userApi, appInfo, shopApi)
    }
}
