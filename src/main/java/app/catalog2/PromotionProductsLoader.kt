/*
 * Loads promotion products from the catalog database on the IO dispatcher, passing the limit
 * through, and returns copies with each article's current cart count filled in.
 */
package app.catalog2

import app.cart.usecase.CartProductCounter
import gb.cydatra.pro.domain.model.goods.Product
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.CatalogDao2

class PromotionProductsLoader(
    private val dispatcherIo: CoroutineDispatcher,
    private val getProductCountInCartUseCase: CartProductCounter,
    private val databaseRepository: CatalogDao2
) {
    suspend fun loadPromotionProducts(limit: Long): List<Product> {
        return withContext(dispatcherIo) {
            val products = databaseRepository.getPromotionProducts(limit)
            // Makes one cart-count lookup per product, in sequence, and keeps the repository's
            // order.
            products.map { product ->
                product.copy(
                    countInCart = getProductCountInCartUseCase.getProductCount(
                        product.article
                    )
                )
            }
        }
    }
}
