/*
 * Fetches the items of the given orders and sets each item's product from a catalog lookup by
 * article and bonus flag, all on the injected dispatcher.
 */
package app.orders

import app.catalog2.ProductWithCartCountLoader
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.ShipmentApi

class OrderProductFiller(
    private val dispatcher: CoroutineDispatcher,
    private val ordersRepository: ShipmentApi,
    private val getProductByArticleUseCase: ProductWithCartCountLoader
) {

    suspend fun fillOrderProducts(
        orderNoList: List<String>
    ) = withContext(dispatcher) {
        // apply returns the fetched object itself, so callers receive the items with their
        // products already set.
        ordersRepository.getOrderItemsList(orderNoList).apply {
            items.forEach { item ->
                item.product =
                    getProductByArticleUseCase.getProductWithCartCount(item.article, item.forBonuses)
            }
        }
    }

}
