/*
 * Maps story-page cart requests to cart items on the IO dispatcher, looking up each article in the
 * catalog database and comparing its current cart count.
 */
package app.catalog2

import app.cart.usecase.CartProductCounter
import gb.cydatra.pro.domain.model.story.StoryPage
import app.cart.mapping.fromProduct
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.CatalogDao2

class CartItemsBuilder(
    private val dispatcherIo: CoroutineDispatcher,
    private val databaseRepository: CatalogDao2,
    private val getProductCountInCartUseCase: CartProductCounter
) {
    suspend fun buildCartItems(cartArticles: List<StoryPage.ArticleForCart>) = withContext(dispatcherIo) {
        // Unknown articles, or ones already in the cart at the requested count or more (3 asked, 3
        // held), become null and are dropped.
        cartArticles.mapNotNull { aCart ->
            val product = databaseRepository.getProduct(aCart.article)
            // Only products whose requested count exceeds the amount already in the cart
            if (
                product != null &&
                getProductCountInCartUseCase.getProductCount(
                    article = product.article
                ) < aCart.count
            ) {
                // Uses the full requested count, not the shortfall.
                fromProduct(
                    product = product,
                    count = aCart.count
                )
            } else {
                null
            }
        }
    }
}
