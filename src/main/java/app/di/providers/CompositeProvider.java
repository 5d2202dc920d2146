package app.di.providers;

import app.catalog.CatalogSyncCoordinator;
import app.catalog.CatalogSyncRunner;
import app.survey.SurveySyncManager;
import app.survey.SurveyUploader;

import di.provider.GetUrlsForBrowserUseCase;

import usecase.SendTokenUseCase;

import repository.CatalogDao2;
import repository.ProfileApi;
import repository.ShopApi;

/**
 * Every get() builds a new ResetAppUseCase, resolving all eleven providers at that moment. No
 * instance is cached here.
 */
public final class CompositeProvider implements O4.b_2 {
    private final O4.e_2 shopApi;
    private final O4.e_2 getUrlsForBrowserUseCase;
    private final O4.e_2 catalogDao;
    private final O4.e_2 sendTokenUseCase;
    private final O4.e_2 clearWebViewCache;
    private final O4.e_2 clearImageCaches;
    private final O4.e_2 catalogSyncRunner;
    private final O4.e_2 surveyUploader;
    private final O4.e_2 surveySyncManager;
    private final O4.e_2 catalogSyncCoordinator;
    private final O4.e_2 profileApi;

    /**
     * All parameters share the type O4.e_2, so a swapped argument in create still compiles. It
     * then fails only at the matching cast in get(). Keep the same order in the constructor,
     * create, combine and get().
     */
    private CompositeProvider(
            O4.e_2 shopApi,
            O4.e_2 getUrlsForBrowserUseCase,
            O4.e_2 catalogDao,
            O4.e_2 sendTokenUseCase,
            O4.e_2 clearWebViewCache,
            O4.e_2 clearImageCaches,
            O4.e_2 catalogSyncRunner,
            O4.e_2 surveyUploader,
            O4.e_2 surveySyncManager,
            O4.e_2 catalogSyncCoordinator,
            O4.e_2 profileApi
    ) {
        this.shopApi = shopApi;
        this.getUrlsForBrowserUseCase = getUrlsForBrowserUseCase;
        this.catalogDao = catalogDao;
        this.sendTokenUseCase = sendTokenUseCase;
        this.clearWebViewCache = clearWebViewCache;
        this.clearImageCaches = clearImageCaches;
        this.catalogSyncRunner = catalogSyncRunner;
        this.surveyUploader = surveyUploader;
        this.surveySyncManager = surveySyncManager;
        this.catalogSyncCoordinator = catalogSyncCoordinator;
        this.profileApi = profileApi;
    }

    public static CompositeProvider create(
            O4.e_2 shopApi,
            O4.e_2 getUrlsForBrowserUseCase,
            O4.e_2 catalogDao,
            O4.e_2 sendTokenUseCase,
            O4.e_2 clearWebViewCache,
            O4.e_2 clearImageCaches,
            O4.e_2 catalogSyncRunner,
            O4.e_2 surveyUploader,
            O4.e_2 surveySyncManager,
            O4.e_2 catalogSyncCoordinator,
            O4.e_2 profileApi
    ) {
        return new CompositeProvider(
                shopApi,
                getUrlsForBrowserUseCase,
                catalogDao,
                sendTokenUseCase,
                clearWebViewCache,
                clearImageCaches,
                catalogSyncRunner,
                surveyUploader,
                surveySyncManager,
                catalogSyncCoordinator,
                profileApi
        );
    }

    /**
     * Static so a use case can be built from already resolved instances without any provider.
     */
    public static ResetAppUseCase combine(
            ShopApi shopApi,
            GetUrlsForBrowserUseCase getUrlsForBrowserUseCase,
            CatalogDao2 catalogDao,
            SendTokenUseCase sendTokenUseCase,
            ClearWebViewCacheUseCase clearWebViewCache,
            ClearImageCachesUseCase clearImageCaches,
            CatalogSyncRunner catalogSyncRunner,
            SurveyUploader surveyUploader,
            SurveySyncManager surveySyncManager,
            CatalogSyncCoordinator catalogSyncCoordinator,
            ProfileApi profileApi
    ) {
        return new ResetAppUseCase(
                shopApi,
                getUrlsForBrowserUseCase,
                catalogDao,
                sendTokenUseCase,
                clearWebViewCache,
                clearImageCaches,
                catalogSyncRunner,
                surveyUploader,
                surveySyncManager,
                catalogSyncCoordinator,
                profileApi
        );
    }

    @Override
    public ResetAppUseCase get() {
        // Each provider is queried once per call, in field order. A provider yielding the wrong
        // type throws ClassCastException on its cast.
        return combine(
                (ShopApi)shopApi.get(),
                (GetUrlsForBrowserUseCase)getUrlsForBrowserUseCase.get(),
                (CatalogDao2)catalogDao.get(),
                (SendTokenUseCase)sendTokenUseCase.get(),
                (ClearWebViewCacheUseCase)clearWebViewCache.get(),
                (ClearImageCachesUseCase)clearImageCaches.get(),
                (CatalogSyncRunner)catalogSyncRunner.get(),
                (SurveyUploader)surveyUploader.get(),
                (SurveySyncManager)surveySyncManager.get(),
                (CatalogSyncCoordinator)catalogSyncCoordinator.get(),
                (ProfileApi)profileApi.get()
        );
    }
}
