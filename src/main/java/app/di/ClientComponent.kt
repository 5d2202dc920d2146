/*
 * Turns FirstComponent's long-lived pieces into screen-level objects with plain constructor calls.
 * Members declared `by lazy` keep one instance for the component's life: the navigator, the worker
 * factory, configRepository, the two interactors and the shared filter interactor. Every function
 * and every `get()` property runs its constructors again on each call. Inside the `with(first)`
 * blocks FirstComponent is the innermost receiver, so a name both classes define, such as
 * clientInteractor, resolves to first's member. Several builders repeat the same sub-graphs, such
 * as a CatalogFilterInteractor or the parts of ResetAppUseCase, instead of sharing one instance.
 */
package app.di

import app.events.tracking.AppEventsSource
import app.catalog.CatalogSyncCoordinator
import app.catalog.CatalogSyncRunner
import app.di.providers.ServicePairProvider
import app.di.providers.ServiceProvider
import app.di.providers.ResetAppUseCase
import app.di2.CatalogModule
import app.shop.AuthSessionAction
import app.shop2.GetShopUseCase
import app.shop2.RefreshShopsUseCase
import app.shop2.ReloadShopsUseCase
import app.survey.SurveySyncManager
import app.survey.SurveySyncStateProvider
import app.survey.SurveyUploader
import app.versioncheck.CheckVersionUseCase
import app.worker.CatalogSyncWorkerProvider
import di.provider.GetUrlsForBrowserUseCase
import gb.cydatra.pro.ui.legacy.presenter.SplashPresenter
import gb.cydatra.pro.domain.legacy.ClientInteractor
import app.session.OctoArgFactory
import javax.inject.Provider
import navigation.AppNavigator
import usecase.InitLoggingKeysUseCase
import usecase.IsUserRegisteredUseCase
import usecase.NeedSyncAfterDbSwitchUseCase
import usecase.SendTokenUseCase

/**
 * The screen-level component (written by hand): presenters, view models, routers and what the
 * activities and workers take, built from what FirstComponent holds. ComponentProviderBuilder
 * builds it once; ComponentProvider.getSecond() hands it out. A presenter is built anew on each
 * read, as Moxy asks for one per view.
 */
class ClientComponent(val first: FirstComponent) {

    /**
     * Comes from first.repositoryModule.provideMetricsTracker(); being lazy, appNavigator() and
     * every other reader get the same navigator.
     */
    val navigator: AppNavigator by lazy { first.repositoryModule.provideMetricsTracker() }
    fun appNavigator() = navigator
    /**
     * Built once on first read; the two Provider lambdas put off reading first.catalogSyncApi and
     * first.catalogSyncStateProvider until each Provider's get() is called.
     */
    val workerFactory by lazy {
        CatalogModule().provideCatalogSyncWorker(
            CatalogSyncWorkerProvider(Provider { first.catalogSyncApi }, Provider { first.catalogSyncStateProvider })
        )
    }
    /**
     * Not lazy: each call returns a new OctoArgFactory.newInstance result with its own
     * ServicePairProvider and CatalogSyncRunner. clientInteractor below keeps the one made on its
     * first read, while systemPresenter() asks for another on every call.
     */
    fun logoutCleaner() = with(first) {
        OctoArgFactory.newInstance(dispatcherDefault, userApi, settingsPrefs, catalogDao, shopApi, registrationApi,
            ServicePairProvider.combine(dispatcherDefault, userApi),
            CatalogSyncRunner(dispatcherDefault, catalogSyncWorkManager, catalogSyncApi))
    }
    /** The older version's settings (the backend's address), as ImageUrlHelper reads them. */
    val configRepository by lazy {
        // Built over a new NetworkModule, because FirstComponent's networkModule is private.
        // FirstComponent.clientInteractor makes its own ConfigRepository the same way, so the two
        // are separate objects.
        gb.cydatra.pro.model.repository.ConfigRepository(app.di2.NetworkModule().provideSharedPreferences(first.context))
    }
    /**
     * This component's own domain.legacy ClientInteractor, holding one logoutCleaner(). It is not
     * first.clientInteractor, which is the one every presenter below takes.
     */
    val clientInteractor by lazy { ClientInteractor(first.sweetLifeApi, first.wialonApi, first.shopApi, logoutCleaner()) }
    val chatInteractor by lazy { gb.cydatra.pro.domain.legacy.ChatInteractor(first.userApi) }
    /**
     * A getter, so each read builds the whole graph again, including a new ResetAppUseCase with
     * its own sync runner, coordinator and survey manager.
     */
    val splashPresenter: SplashPresenter
        get() = with(first) {
            // Made once per read and handed both to ResetAppUseCase and directly to
            // SplashPresenter, so both hold the same instance; getUrls on the next line is shared
            // the same way.
            val sendToken = SendTokenUseCase(userApi)
            val getUrls = GetUrlsForBrowserUseCase(consentApi)
            SplashPresenter(
                ReloadShopsUseCase(dispatcherDefault, shopApi),
                RefreshShopsUseCase(dispatcherDefault, shopApi),
                IsUserRegisteredUseCase(shopApi),
                ResetAppUseCase(
                    shopApi, getUrls, catalogDao, sendToken, ServiceProvider.combine(dispatcherDefault, userApi),
                    ServicePairProvider.combine(dispatcherDefault, userApi),
                    CatalogSyncRunner(dispatcherDefault, catalogSyncWorkManager, catalogSyncApi),
                    SurveyUploader(surveyApi),
                    SurveySyncManager(dispatcherDefault, SurveySyncStateProvider(shopApi, surveyApi), surveyApi),
                    CatalogSyncCoordinator(dispatcherDefault, GetShopUseCase(shopApi), catalogSyncStateProvider,
                        catalogSyncWorkManager, catalogSyncApi),
                    profileApi,
                ),
                CheckVersionUseCase(dispatcherDefault, authStateApi),
                NeedSyncAfterDbSwitchUseCase(settingsPrefs),
                InitLoggingKeysUseCase(appInfo),
                AuthSessionAction(registrationApi),
                sendToken,
                getUrls,
                schedulerProvider,
            )
        }
    /**
     * A new source on each call, over first.eventApi.
     */
    fun appEventsSource() = AppEventsSource(first.eventApi)

    fun cartBarPresenter() = gb.cydatra.pro.presentation.presenter.CartBarPresenter(first.catalogInteractor, first.schedulerProvider)
    fun sellerReviewDialogPresenter() = gb.cydatra.pro.presentation.presenter.SellerReviewDialogPresenter(first.clientInteractor, first.schedulerProvider)
    /**
     * The ratings loader and the review repository are rebuilt on each call;
     * createPriviVoPresenter() repeats the same RatingsInteractor construction separately.
     */
    fun ratingsOrderTypePresenter() = with(first) {
        gb.cydatra.pro.presentation.presenter.RatingsOrderTypePresenter(interactor.RatingsInteractor(app.ratings2.RatingsByUserLoader(dispatcherDefault,
            usecase.GetUserInfoUseCase(userApi), repositoryModule.provideReviewRepository(dispatcherIo, appInfo, sweetLifeApi)), swnnApi, clientInteractor),
            app.ratings2.RatingsSortSaver(settingsPrefs), appEventTracker, schedulerProvider)
    }
    /**
     * Takes a CatalogFilterInteractor built for this call, not the shared catalogFilterInteractor
     * below. orderCheckoutEntityPresenter, scanBarcodePresenter and cartPresenter do the same.
     */
    fun goodsOrderTypePresenter() = with(first) {
        gb.cydatra.pro.presentation.presenter.GoodsOrderTypePresenter(
            gb.cydatra.pro.model.CatalogFilterInteractor(schedulerProvider, databaseRepository, catalogInteractor), appEventTracker, schedulerProvider)
    }

    /**
     * Gets an AppEventTracker made here over first.applicationIoScope and first.eventApi, not the
     * first.appEventTracker that the other presenters share.
     */
    fun bottomSheetContainerPresenter() = gb.cydatra.pro.ui.legacy.presenter.BottomSheetContainerPresenter(
        app.events.tracking.AppEventTracker(first.applicationIoScope, first.eventApi),
        first.schedulerProvider
    )
    fun bonusListPresenter() = gb.cydatra.pro.presentation.presenter.BonusListPresenter(first.catalogInteractor, first.schedulerProvider)
    fun fenmeNiaPresenter() = gb.cydatra.pro.presentation.presenter.FenmeNiaPresenter(first.fenmeNiaInteractor, first.schedulerProvider)
    /**
     * A get() property, so, like the functions, it builds a new presenter on every read.
     */
    val reportListPresenter
        get() = gb.cydatra.pro.presentation.presenter.ReportListPresenter(first.clientInteractor, first.shopRepository, first.schedulerProvider)
    fun orderCheckoutEntityPresenter() = with(first) {
        gb.cydatra.pro.presentation.presenter.OrderCheckoutEntityPresenter(clientInteractor, catalogInteractor,
            gb.cydatra.pro.model.CatalogFilterInteractor(schedulerProvider, databaseRepository, catalogInteractor), schedulerProvider)
    }

    /**
     * Calls logoutCleaner() again, so this presenter holds a cleaner separate from the one inside
     * this component's clientInteractor.
     */
    fun systemPresenter() = gb.cydatra.pro.ui.legacy.presenter.SystemPresenter(logoutCleaner(), first.tokenStorage, first.schedulerProvider)
    /**
     * Builds the same set of dependencies that splashPresenter passes to ResetAppUseCase, but as
     * new objects. The two argument lists are written out apart, so a change to one does not reach
     * the other.
     */
    fun resetAppUseCase() = with(first) {
        ResetAppUseCase(shopApi, GetUrlsForBrowserUseCase(consentApi), catalogDao, SendTokenUseCase(userApi),
            ServiceProvider.combine(dispatcherDefault, userApi), ServicePairProvider.combine(dispatcherDefault, userApi),
            CatalogSyncRunner(dispatcherDefault, catalogSyncWorkManager, catalogSyncApi), SurveyUploader(surveyApi),
            SurveySyncManager(dispatcherDefault, SurveySyncStateProvider(shopApi, surveyApi), surveyApi),
            CatalogSyncCoordinator(dispatcherDefault, GetShopUseCase(shopApi), catalogSyncStateProvider, catalogSyncWorkManager, catalogSyncApi),
            profileApi)
    }
    // the oldest version's barcode scanner and cart
    fun scanBarcodePresenter() = with(first) {
        gb.cydatra.pro.presentation.presenter.ScanBarcodePresenter(catalogInteractor,
            gb.cydatra.pro.model.CatalogFilterInteractor(schedulerProvider, databaseRepository, catalogInteractor), shopRepository, schedulerProvider)
    }
    /**
     * Along with the shared interactors, it takes use cases built for this call: the sync-date
     * check over shopRepository and catalogInteractor, plus SetFavoriteUseCase and
     * ChangeCartGoodsUseCase, which take no arguments.
     */
    fun cartPresenter() = with(first) {
        gb.cydatra.pro.presentation.presenter.CartPresenter(catalogInteractor,
            gb.cydatra.pro.model.CatalogFilterInteractor(schedulerProvider, databaseRepository, catalogInteractor), clientInteractor,
            shopRepository, appEventTracker, sync.CheckDateAndScheduleSyncUseCase(shopRepository, catalogInteractor),
            favorite.SetFavoriteUseCase(), usecase.ChangeCartGoodsUseCase(), schedulerProvider)
    }

    // the oldest version's filter screens; their presenters share one filter interactor, whose
    // drafts stand per shop (building an interactor resets the current shop's filters)
    val catalogFilterInteractor by lazy {
        // Lazy, so it is built when the first filter presenter is requested and is not rebuilt
        // while this component lives.
        gb.cydatra.pro.model.CatalogFilterInteractor(first.schedulerProvider, first.databaseRepository, first.catalogInteractor)
    }
    fun brandFilterPresenter() = gb.cydatra.pro.presentation.presenter.BrandFilterPresenter(catalogFilterInteractor, first.schedulerProvider)
    fun categoryGroupFilterPresenter() =
        gb.cydatra.pro.presentation.presenter.CategoryGroupFilterPresenter(catalogFilterInteractor, first.schedulerProvider)
    fun countryFilterPresenter() = gb.cydatra.pro.presentation.presenter.CountryFilterPresenter(catalogFilterInteractor, first.schedulerProvider)
    fun manufacturerFilterPresenter() =
        gb.cydatra.pro.presentation.presenter.ManufacturerFilterPresenter(catalogFilterInteractor, first.schedulerProvider)
    fun productTypeFilterPresenter() =
        gb.cydatra.pro.presentation.presenter.ProductTypeFilterPresenter(catalogFilterInteractor, first.schedulerProvider)
    fun promotionFilterPresenter() = gb.cydatra.pro.presentation.presenter.PromotionFilterPresenter(catalogFilterInteractor, first.schedulerProvider)
    /**
     * Pairs first.catalogInteractor with the shared filter interactor and first.appEventTracker; a
     * new FilterPresenter comes back on each read.
     */
    val filterPresenter
        get() = gb.cydatra.pro.presentation.presenter.FilterPresenter(first.catalogInteractor, catalogFilterInteractor,
            first.appEventTracker, first.schedulerProvider)
    val historyPeriodFilterPresenter
        get() = gb.cydatra.pro.presentation.presenter.HistoryPeriodFilterPresenter(catalogFilterInteractor, first.schedulerProvider)
    // the oldest version's login and shop registration steps
    fun loginPresenter() = gb.cydatra.pro.ui.legacy.presenter.LoginPresenter(first.clientInteractor, first.schedulerProvider)
    /**
     * A PartnersInteractor is built per call over first.databaseRepository; selectShopPresenter
     * builds its own the same way.
     */
    fun requestShopCodePresenter() = with(first) {
        gb.cydatra.pro.ui.legacy.presenter.RequestShopCodePresenter(clientInteractor, partners.PartnersInteractor(databaseRepository),
            shopRepository, schedulerProvider)
    }
    fun confirmShopRegistrationPresenter() = with(first) {
        gb.cydatra.pro.presentation.presenter.ConfirmShopRegistrationPresenter(clientInteractor, catalogInteractor, shopRepository, schedulerProvider)
    }
    // region the oldest version's account-side screens
    val reportPresenter
        get() = gb.cydatra.pro.presentation.presenter.ReportPresenter(first.clientInteractor, first.catalogInteractor, first.shopRepository, first.schedulerProvider)
    fun reportProblemPresenter() = gb.cydatra.pro.presentation.presenter.ReportProblemPresenter(first.clientInteractor, first.schedulerProvider)
    /**
     * The new presenter is passed through withShopReference(shopReference), and the function
     * returns whatever that call returns.
     */
    fun notificationSettingsPresenter(shopReference: String) = with(first) {
        gb.cydatra.pro.presentation.presenter.NotificationSettingsPresenter(clientInteractor, catalogInteractor, shopRepository, schedulerProvider)
            .withShopReference(shopReference)
    }
    val sellerListPresenter
        get() = gb.cydatra.pro.presentation.presenter.SellerListPresenter(first.clientInteractor, first.shopRepository, first.schedulerProvider)
    // endregion
    // the oldest version's login (ui.fragment.LoginFragment) and shop data step
    fun oldestLoginPresenter() = gb.cydatra.pro.presentation.presenter.LoginPresenter(first.clientInteractor, first.schedulerProvider)
    fun inputShopDataPresenter() = gb.cydatra.pro.presentation.presenter.InputShopDataPresenter(first.clientInteractor, first.schedulerProvider)
    // the oldest version's profile
    fun profilePresenter() = with(first) {
        // ShareAppInteractor and ProfileInteractor are new on each call, both over first.swnnApi;
        // fenmeNiaInteractor is first's shared instance.
        gb.cydatra.pro.presentation.presenter.ProfilePresenter(clientInteractor, fenmeNiaInteractor, interactors.ShareAppInteractor(swnnApi),
            interactors.ProfileInteractor(swnnApi), catalogInteractor, shopRepository, schedulerProvider)
    }
    // the oldest version's rating of a product by the user
    fun createPriviVoPresenter() = with(first) {
        // Builds the same RatingsInteractor graph as ratingsOrderTypePresenter, but without the
        // sort saver.
        gb.cydatra.pro.presentation.presenter.PriviVoPresenter(interactor.RatingsInteractor(app.ratings2.RatingsByUserLoader(dispatcherDefault,
            usecase.GetUserInfoUseCase(userApi), repositoryModule.provideReviewRepository(dispatcherIo, appInfo, sweetLifeApi)), swnnApi, clientInteractor),
            appEventTracker, schedulerProvider)
    }
    // region the oldest version's select shop and unloaded products screens
    fun unloadedProductListPresenter() = with(first) {
        // The OrderInteractor is built per call over first.swnnApi and first.databaseRepository.
        gb.cydatra.pro.presentation.presenter.UnloadedProductListPresenter(clientInteractor,
            gb.cydatra.pro.model.OrderInteractor(swnnApi, databaseRepository), catalogInteractor, shopRepository, schedulerProvider)
    }
    /**
     * A get() property. Its SetShopUseCase and GetShopUseCase come from the usecase package and
     * take shopRepository; they are not the app.shop2.GetShopUseCase imported above, which takes
     * shopApi.
     */
    val selectShopPresenter
        get() = with(first) {
            gb.cydatra.pro.presentation.presenter.SelectShopPresenter(clientInteractor, catalogInteractor,
                partners.PartnersInteractor(databaseRepository), shopRepository, usecase.SetShopUseCase(shopRepository),
                usecase.GetShopUseCase(shopRepository), schedulerProvider)
        }
    // endregion
}
