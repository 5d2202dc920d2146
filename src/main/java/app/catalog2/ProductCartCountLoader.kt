/*
 * Looks up a product by barcode on the default dispatcher and returns a copy whose countInCart
 * comes from the cart counter, keyed by the product's article.
 */
package app.catalog2

import app.cart.usecase.CartProductCounter
import gb.cydatra.pro.domain.model.goods.Product
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.ProductFeedApi

class ProductCartCountLoader(
    private val dispatcherDefault: CoroutineDispatcher,
    private val productRepository: ProductFeedApi,
    private val getProductCountInCartUseCase: CartProductCounter,
) {

    suspend fun searchByBarcode(barcode: String): Product? {
        return withContext(dispatcherDefault) {
            // A barcode with no match returns null without querying the cart count.
            productRepository.searchByBarcode(barcode)?.let { product ->
                product.copy(countInCart = getProductCountInCartUseCase.getProductCount(product.article))
            }
        }
    }
}
