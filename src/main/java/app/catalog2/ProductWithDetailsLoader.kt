/*
 * Reads a product with details by article from the catalog database and replaces the nested
 * product's countInCart with the cart counter's result for that article and flag.
 */
package app.catalog2

import app.cart.usecase.CartProductCounter
import gb.cydatra.pro.domain.model.catalog.ProductWithDetails
import kotlinx.coroutines.CoroutineDispatcher
import repository.CatalogDao2

class ProductWithDetailsLoader(
    private val dispatcherIo: CoroutineDispatcher,
    private val databaseRepository: CatalogDao2,
    private val getProductCountInCartUseCase: CartProductCounter,
) {

    suspend fun loadProductWithDetails(
        article: String,
        getProductCountInCart: Boolean,
    ): ProductWithDetails? {
        // Runs on the caller's context; a missing article yields null, and only the inner product
        // is changed.
        return databaseRepository.getProductWithDetails(article)?.let { productWithDetails ->
            productWithDetails.copy(
                product = productWithDetails.product.copy(
                    countInCart = getProductCountInCartUseCase.getProductCount(
                        article,
                        getProductCountInCart,
                    )
                )
            )
        }
    }
}
