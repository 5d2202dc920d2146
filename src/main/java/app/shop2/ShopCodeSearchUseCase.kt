package app.shop2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.ShopApi

class ShopCodeSearchUseCase(
    private val dispatcherDefault: CoroutineDispatcher,
    private val shopRepository: ShopApi,
) {
    /**
     * Runs deleteShop on the default dispatcher and returns whatever it yields.
     */
    suspend fun deleteShop(shopId: String) = withContext(dispatcherDefault) {
        shopRepository.deleteShop(shopId)
    }
}
