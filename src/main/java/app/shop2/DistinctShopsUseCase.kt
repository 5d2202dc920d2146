/*
 * Fetches all shops from the repository on the default dispatcher and removes repeated shop ids.
 */
package app.shop2

import gb.cydatra.pro.domain.model.shop.Shop
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.ShopApi

// Shops with duplicate shop ids removed, first one kept
class DistinctShopsUseCase(
    private val dispatcherDefault: CoroutineDispatcher,
    private val shopRepository: ShopApi,
) {
    suspend fun getDistinctShops(): List<Shop> = withContext(dispatcherDefault) {
        // distinctBy keeps list order, so shops A1, B, A2 with ids A, B, A become A1, B.
        shopRepository.getShops()
            .distinctBy { it.shopId }
    }
}
