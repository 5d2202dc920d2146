package app.shop2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.ShopApi

class ReloadShopsUseCase(
    private val dispatcherDefault: CoroutineDispatcher,
    private val shopRepository: ShopApi,
) {
    suspend fun reloadShops() {
        // Calls loadShops, not getShops, and any result is dropped.
        withContext(dispatcherDefault) {
            shopRepository.loadShops()
        }
    }
}
