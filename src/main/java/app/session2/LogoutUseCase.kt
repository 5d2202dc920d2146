package app.session2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.AppInfo
import repository.CatalogDao2
import repository.SettingsPrefs
import repository.ShopApi
import repository.UserApi

class LogoutUseCase(
    private val dispatcherDefault: CoroutineDispatcher,
    private val userRepository: UserApi,
    private val deviceRepository: AppInfo,
    private val preferencesRepository: SettingsPrefs,
    private val databaseRepository: CatalogDao2,
    private val shopRepository: ShopApi,
) {

    suspend fun logout() {
        withContext(dispatcherDefault) {
            // Read the shop id first, because the last step sets the shop to null. All steps run
            // in order on dispatcherDefault, and one that throws skips the rest.
            val shopId = shopRepository.getCurrentShopId()
            userRepository.deleteProfile(shopId)
            deviceRepository.resetInstallId()
            preferencesRepository.clear()
            databaseRepository.clearDB()
            shopRepository.setShop(null)
        }
    }
}
