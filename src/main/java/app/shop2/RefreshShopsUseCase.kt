package app.shop2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.ShopApi

class RefreshShopsUseCase(
    private val dispatcherDefault: CoroutineDispatcher,
    private val shopRepository: ShopApi,
) {
    suspend fun refreshShops() {
        // Runs on the default dispatcher and returns Unit, dropping the getShops result.
        withContext(dispatcherDefault) {
            shopRepository.getShops()
        }
    }
}
