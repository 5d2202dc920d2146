/*
 * Renames a shop through the repository on the default dispatcher and returns whatever renameShop
 * yields.
 */
package app.shop2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.ShopApi

class FindShopUseCase(
    private val dispatcherDefault: CoroutineDispatcher,
    private val shopRepository: ShopApi,
) {
    /**
     * Passes both arguments to renameShop unchanged.
     */
    suspend fun renameShop(shopId: String, name: String) =
        withContext(dispatcherDefault) {
            // The caller suspends until this repository call finishes on the default dispatcher.
            shopRepository.renameShop(shopId, name)
        }
}
