/*
 * Resets the app by calling its collaborators one after another inside a single suspend function.
 * It sends a token, resets catalog and survey sync, and clears the image, profile and WebView
 * caches. It then clears the database while shops are kept, reloads the current shop, reruns both
 * syncs and force-loads the browser URLs. Each call waits for the previous one, so an exception
 * stops all later steps.
 */
package app.di.providers

import app.catalog.CatalogSyncCoordinator
import app.catalog.CatalogSyncRunner
import app.survey.SurveySyncManager
import app.survey.SurveyUploader
import di.provider.GetUrlsForBrowserUseCase
import repository.CatalogDao2
import repository.ProfileApi
import repository.ShopApi
import usecase.SendTokenUseCase

class ResetAppUseCase(
    private val shopRepository: ShopApi,
    private val getUrlsForBrowserUseCase: GetUrlsForBrowserUseCase,
    private val databaseRepository: CatalogDao2,
    private val sendTokenUseCase: SendTokenUseCase,
    private val clearWebViewCacheUseCase: ClearWebViewCacheUseCase,
    private val clearImageCachesUseCase: ClearImageCachesUseCase,
    private val resetCatalogSyncUseCase: CatalogSyncRunner,
    private val resetSurveySyncUseCase: SurveyUploader,
    private val syncSurveysUseCase: SurveySyncManager,
    private val syncCatalogUseCase: CatalogSyncCoordinator,
    private val mainInfoRepository: ProfileApi,
) {
    suspend fun resetApp() {
        sendTokenUseCase.execute()

        resetCatalogSyncUseCase.resetSync()
        resetSurveySyncUseCase.resetSurveySync()

        // These clears use the dispatchers held by their use cases, but they still run in
        // sequence.
        clearImageCachesUseCase.clearImageCaches()
        mainInfoRepository.clearCache()
        clearWebViewCacheUseCase.clearWebViewCache()

        // clearDB is passed as a callback to keepShopsDuring. loadCurrentShop is only called after keepShopsDuring
        // returns.
        shopRepository.keepShopsDuring { databaseRepository.clearDB() }
        shopRepository.loadCurrentShop()

        // Both sync steps run only after loadCurrentShop has returned.
        syncCatalogUseCase.syncCatalogForShop()
        syncSurveysUseCase.handleSyncState()

        getUrlsForBrowserUseCase(forceLoad = true)
    }
}
