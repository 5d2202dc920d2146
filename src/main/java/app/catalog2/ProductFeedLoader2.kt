/*
 * Loads the product feeds for a screen place on the default dispatcher and substitutes a fixed set
 * of default feeds when the main place gets none.
 */
package app.catalog2

import gb.cydatra.pro.domain.model.goods.ProductFeed
import gb.cydatra.pro.domain.model.goods.ProductFeedFormingAlgorithm
import gb.cydatra.pro.domain.model.goods.ProductFeedPlace
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.ProductFeedApi

class ProductFeedLoader2(
    private val dispatcherDefault: CoroutineDispatcher,
    private val productRepository: ProductFeedApi,
) {

    suspend fun getProductFeed(place: ProductFeedPlace): List<ProductFeed> {
        return withContext(dispatcherDefault) {
            productRepository.loadProductFeeds(place).let { feeds ->
                // The main screen falls back to the default feeds when none are loaded
                if (feeds.isEmpty() && place is ProductFeedPlace.Main) {
                    DEFAULT_FEEDS
                } else {
                    // Other places return whatever the repository loaded, so an empty result for a
                    // non-main place stays empty.
                    feeds
                }
            }
        }
    }

    companion object {

        /**
         * Four feeds, one for each of the forming algorithms PROMO, TREND, FAVORITE_BRANDS and
         * NEW, each with productsCount 50, an empty feedName and an empty products list.
         */
        private val DEFAULT_FEEDS = listOf(
            ProductFeed(feedName = "", productsCount = 50, formingAlgorithm = ProductFeedFormingAlgorithm.PROMO, products = emptyList()),
            ProductFeed(feedName = "", productsCount = 50, formingAlgorithm = ProductFeedFormingAlgorithm.TREND, products = emptyList()),
            ProductFeed(feedName = "", productsCount = 50, formingAlgorithm = ProductFeedFormingAlgorithm.FAVORITE_BRANDS, products = emptyList()),
            ProductFeed(feedName = "", productsCount = 50, formingAlgorithm = ProductFeedFormingAlgorithm.NEW, products = emptyList()),
        )
    }
}
