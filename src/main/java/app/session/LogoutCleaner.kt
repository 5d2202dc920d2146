/*
 * Wipes local session state on the injected dispatcher. It can log the user out first, then resets
 * catalog sync, preferences, the database, the stored shop, registration data and image caches, in
 * that order.
 */
package app.session

import app.catalog.CatalogSyncRunner
import app.di.providers.ClearImageCachesUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.CatalogDao2
import repository.RegistrationApi
import repository.SettingsPrefs
import repository.ShopApi
import repository.UserApi

class LogoutCleaner(
    private val dispatcherDefault: CoroutineDispatcher,
    private val userRepository: UserApi,
    private val preferencesRepository: SettingsPrefs,
    private val databaseRepository: CatalogDao2,
    private val shopRepository: ShopApi,
    private val authRepository: RegistrationApi,
    private val clearImageCachesUseCase: ClearImageCachesUseCase,
    private val resetCatalogSyncUseCase: CatalogSyncRunner
) {

    suspend fun clearAll (withLogout: Boolean = true) {
        withContext(dispatcherDefault) {
            // Passing false skips only the logout call; every clearing step below still runs.
            if (withLogout) {
                userRepository.logout()
            }

            // The steps run one after another with no catching, so an exception from any step
            // stops the steps after it.
            resetCatalogSyncUseCase.resetSync()
            preferencesRepository.clear()
            databaseRepository.clearDB()
            shopRepository.setShop(null)
            authRepository.fetchRegistrationData()
            clearImageCachesUseCase.clearImageCaches()
        }
    }

}
