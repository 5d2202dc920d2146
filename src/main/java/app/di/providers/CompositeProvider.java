/*
 * Builds ResetAppUseCase from eleven dependencies, each held as an untyped
 * dagger.internal.Provider. create stores the providers in a new factory without calling them.
 * get() asks every provider for its value in field order, casts each value to the type combine
 * expects and hands them to combine, which calls the ResetAppUseCase constructor. Each get() call
 * therefore queries all eleven providers again and returns a new ResetAppUseCase. combine can also
 * be called on its own with dependencies that are already built.
 */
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
 * Implements the raw Factory type, so only the casts in get() check that each provider yields the
 * right kind of object.
 */
public final class CompositeProvider implements dagger.internal.Factory {
    /**
     * Each field holds the provider for the constructor argument in the same position. None is
     * checked for null, so a null provider fails with NullPointerException only when get() reaches
     * it.
     */
    private final dagger.internal.Provider shopApi;
    private final dagger.internal.Provider getUrlsForBrowserUseCase;
    private final dagger.internal.Provider catalogDao;
    private final dagger.internal.Provider sendTokenUseCase;
    /**
     * The two cache fields drop the UseCase suffix; get() casts their values to
     * ClearWebViewCacheUseCase and ClearImageCachesUseCase.
     */
    private final dagger.internal.Provider clearWebViewCache;
    private final dagger.internal.Provider clearImageCaches;
    private final dagger.internal.Provider catalogSyncRunner;
    private final dagger.internal.Provider surveyUploader;
    private final dagger.internal.Provider surveySyncManager;
    private final dagger.internal.Provider catalogSyncCoordinator;
    private final dagger.internal.Provider profileApi;

    /**
     * All parameters share the type dagger.internal.Provider, so a swapped argument in create still compiles. It
     * then fails only at the matching cast in get(). Keep the same order in the constructor,
     * create, combine and get().
     */
    private CompositeProvider(
            dagger.internal.Provider shopApi,
            dagger.internal.Provider getUrlsForBrowserUseCase,
            dagger.internal.Provider catalogDao,
            dagger.internal.Provider sendTokenUseCase,
            dagger.internal.Provider clearWebViewCache,
            dagger.internal.Provider clearImageCaches,
            dagger.internal.Provider catalogSyncRunner,
            dagger.internal.Provider surveyUploader,
            dagger.internal.Provider surveySyncManager,
            dagger.internal.Provider catalogSyncCoordinator,
            dagger.internal.Provider profileApi
    ) {
        // The constructor only assigns fields and calls no provider, so building the factory never
        // resolves a dependency.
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

    /**
     * This is the only way to build the factory from outside, since the constructor is private; it
     * forwards the providers unchanged.
     */
    public static CompositeProvider create(
            dagger.internal.Provider shopApi,
            dagger.internal.Provider getUrlsForBrowserUseCase,
            dagger.internal.Provider catalogDao,
            dagger.internal.Provider sendTokenUseCase,
            dagger.internal.Provider clearWebViewCache,
            dagger.internal.Provider clearImageCaches,
            dagger.internal.Provider catalogSyncRunner,
            dagger.internal.Provider surveyUploader,
            dagger.internal.Provider surveySyncManager,
            dagger.internal.Provider catalogSyncCoordinator,
            dagger.internal.Provider profileApi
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
     * Takes resolved, typed dependencies and constructs a new ResetAppUseCase on every call, with
     * no caching.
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

    /**
     * Narrows the return type of the raw Factory get() to ResetAppUseCase.
     */
    @Override
    public ResetAppUseCase get() {
        // Java evaluates the arguments left to right, so shopApi is resolved first and profileApi
        // last. A ClassCastException at one cast stops every later provider from being called.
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
