/*
 * Adds one quantum of a product to the cart on the default dispatcher: it reloads the cart, looks
 * up the product with its cart count, and sends a one-item list to SetCartUseCase.
 */
package app.cart.usecase

import app.catalog2.ProductWithCartCountLoader
import app.cart.mapping.fromProduct
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class AddProductToCartUseCase(
    private val dispatcherDefault: CoroutineDispatcher,
    private val fetchCartUseCase: FetchCartUseCase,
    private val getProductByArticleUseCase: ProductWithCartCountLoader,
    private val setCartUseCase: SetCartUseCase,
) {
    suspend fun addProduct(article: String) =
        withContext(dispatcherDefault) {
            fetchCartUseCase.execute()

            // An unknown article returns null and sets nothing; a count of 2 with a quantum of 1
            // sets 3.
            val product = getProductByArticleUseCase.getProductWithCartCount(article) ?: return@withContext null
            setCartUseCase.execute(
                listOf(
                    fromProduct(
                        product = product,
                        count = product.countInCart + product.quantum
                    )
                )
            )
        }
}
