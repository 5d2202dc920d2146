/*
 * Reads a product by article from the catalog database on the default dispatcher and fills
 * countInCart from the cart counter, passing the caller's getProductCountInCart flag through.
 */
package app.catalog2

import app.cart.usecase.CartProductCounter
import gb.cydatra.pro.domain.model.goods.Product
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.CatalogDao2

class ProductWithCartCountLoader(
    private val dispatcherDefault: CoroutineDispatcher,
    private val getProductCountInCartUseCase: CartProductCounter,
    private val databaseRepository: CatalogDao2,
) {

    suspend fun getProductWithCartCount(article: String, getProductCountInCart: Boolean = false): Product? {
        return withContext(dispatcherDefault) {
            // A missing article returns null and the cart counter is not called.
            databaseRepository.getProduct(article)?.let { product ->
                product.copy(
                    countInCart = getProductCountInCartUseCase.getProductCount(article, getProductCountInCart)
                )
            }
        }
    }
}
