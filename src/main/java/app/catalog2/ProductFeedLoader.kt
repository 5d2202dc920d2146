/*
 * Builds the carousels for a feed place. It fetches the feed descriptions, resolves each feed's
 * items from one source, and keeps only carousels with at least one item. Whether a feed has its
 * own product list is checked first, then PROMO, then a formingAlgorithm-specific filter or
 * loader. All of this runs on the injected dispatcher, and feeds are resolved one after another.
 */
package app.catalog2

import gb.cydatra.pro.domain.model.GoodsListIds
import gb.cydatra.pro.domain.model.filters.CatalogFilter
import gb.cydatra.pro.domain.model.filters.OrderType
import gb.cydatra.pro.domain.model.goods.Carousel
import gb.cydatra.pro.domain.model.goods.Carousel.CarouselItem
import gb.cydatra.pro.domain.model.goods.ProductFeed
import gb.cydatra.pro.domain.model.goods.ProductFeedFormingAlgorithm
import gb.cydatra.pro.domain.model.goods.ProductFeedPlace
import app.usecase.LoyaltyGroupGoodsIdsUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ProductFeedLoader(
    private val dispatcherDefault: CoroutineDispatcher,
    private val getProductFeedsUseCase: ProductFeedLoader2,
    private val getFilteredProductsUseCase: FilteredProductsUseCase,
    private val getPromotionProductsUseCase: PromotionProductsLoader,
    private val getGarlaLorUseCase: GarlaLorLoader,
    private val getLoyaltyGroupIdsUseCase: LoyaltyGroupGoodsIdsUseCase,
    private val getProductsByArticlesUseCase: ProductsByArticlesLoader
) {
    suspend fun loadCarousels(place: ProductFeedPlace): List<Carousel> = withContext(dispatcherDefault) {
        getProductFeedsUseCase.getProductFeed(place)
            .map { feed ->
                Carousel(
                    feed = feed,
                    items = resolveFeedProducts(feed),
                )
            }
            .filter { it.items.isNotEmpty() }
    }

    /**
     * The branch order matters: a feed with explicit products always uses them, even if it also
     * names a forming algorithm.
     */
    private suspend fun resolveFeedProducts(feed: ProductFeed): List<CarouselItem> {
        return when {
            feed.products.isNotEmpty() -> {
                val articles = feed.products.map { it.article }
                // The feed's productsCount caps how many products are fetched by article.
                val products = getProductsByArticlesUseCase.getProductsByArticles(articles, size = feed.productsCount)
                products.map { CarouselItem.ProductItem(item = it) }
            }
            feed.formingAlgorithm == ProductFeedFormingAlgorithm.PROMO -> {
                val products = getPromotionProductsUseCase.loadPromotionProducts(limit = feed.productsCount)
                products.map { CarouselItem.ProductItem(item = it) }
            }
            else -> {
                // BONUS, FAVORITE_BRANDS and any unlisted algorithm return straight from
                // resolveFeedProducts. Only TREND, NEW, AVOCADO and FAVORITES pick a filter and
                // fall through to the shared query below.
                val filter = when (feed.formingAlgorithm) {
                    ProductFeedFormingAlgorithm.TREND -> TREND_FILTER
                    ProductFeedFormingAlgorithm.NEW -> NEW_FILTER
                    ProductFeedFormingAlgorithm.AVOCADO -> CATEGORY_FILTER
                    ProductFeedFormingAlgorithm.FAVORITES -> FAVORITES_FILTER
                    ProductFeedFormingAlgorithm.BONUS -> {
                        // Any failure while loading the loyalty group yields an empty carousel
                        return runCatching {
                            val ids = getLoyaltyGroupIdsUseCase()
                            // BONUS is the only branch that passes isFirstTimeRequest = true on to
                            // the cart counter.
                            val products = getFilteredProductsUseCase.getFilteredProducts(
                                filter = CatalogFilter(ids = ids),
                                pageIndex = feed.productsCount,
                                isFirstTimeRequest = true
                            )
                            products.map { CarouselItem.ProductItem(item = it) }
                        }
                            .getOrElse { emptyList() }
                    }

                    ProductFeedFormingAlgorithm.FAVORITE_BRANDS -> {
                        // This branch yields BrandItem entries instead of products, capped by
                        // productsCount.
                        val brands = getGarlaLorUseCase.getGarlaLorLimited(feed.productsCount)
                        return brands.map { CarouselItem.BrandItem(it) }
                    }
                    else -> return emptyList()
                }

                // The shared query for the four filter branches leaves isFirstTimeRequest at its
                // default of false.
                val products = getFilteredProductsUseCase.getFilteredProducts(
                    filter = filter,
                    pageIndex = feed.productsCount
                )
                products.map { CarouselItem.ProductItem(item = it) }
            }
        }
    }

    /**
     * The filters are built once and shared by every feed and every call. CATEGORY_FILTER is the
     * only one visible outside the class.
     */
    companion object {
        /**
         * NOVELTY ordering means FilteredProductsUseCase skips its article reordering and keeps
         * the DAO's order.
         */
        private val NEW_FILTER = CatalogFilter(orderType = OrderType.NOVELTY, isNews = true)
        private val TREND_FILTER = CatalogFilter(isBestseller = true)
        private val FAVORITES_FILTER = CatalogFilter(isFavorites = true)
        val CATEGORY_FILTER = CatalogFilter(
            ids = GoodsListIds.categoryGroupId("000000001")
        )
    }
}
