/*
 * Describes one carousel: the product feed it came from and the items to draw, each either a brand
 * or a product card. The companion holds a sample carousel, a composable that picks the header
 * text from the feed's forming algorithm, and an extension property that maps the same algorithm
 * to a CarouselAction. Both mappings are exhaustive whens over ProductFeedFormingAlgorithm, so a
 * new enum value has to be added to both before the code compiles.
 */
package gb.cydatra.pro.ui.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import gb.cydatra.pro.R
import gb.cydatra.pro.domain.model.catalog.FavoriteBrand
import gb.cydatra.pro.domain.model.goods.ProductFeed
import gb.cydatra.pro.domain.model.goods.ProductFeedFormingAlgorithm

/**
 * items is an ImmutableList, so the list can't be changed after the model is built.
 */
data class CarouselUiModel(
    val feed: ProductFeed,
    val items: ImmutableList<CarouselItem>
) {
    sealed class CarouselItem {
        data class Brand(val item: FavoriteBrand): CarouselItem()
        data class Product(val item: ProductCard): CarouselItem()
    }

    /**
     * Only AllFeedProductsClick carries data, because it is the action for UNKNOWN feeds and the
     * handler gets the carousel itself.
     */
    sealed class CarouselAction {

        data class AllFeedProductsClick(val carousel: CarouselUiModel): CarouselAction()
        data object AllGarlaLorClick: CarouselAction()
        data object AllPromosClick: CarouselAction()
        data object AllTrendsClick: CarouselAction()
        data object AllBonusesClick: CarouselAction()
        data object AllAvocadoClick: CarouselAction()
        data object AllNewsClick: CarouselAction()
        data object AllFavoritesClick: CarouselAction()
    }

    companion object {

        /**
         * Sample data with ten copies of ProductCard.testItem over a feed of ten entries that
         * share one product id. Because the algorithm is UNKNOWN, getTitle returns an empty header
         * and action returns AllFeedProductsClick carrying this model.
         */
        val testCarousel = CarouselUiModel(
            feed = ProductFeed(
                feedName = "Лента рекомендаций", productsCount = 10,
                formingAlgorithm = ProductFeedFormingAlgorithm.UNKNOWN,
                products = List(10) { ProductFeed.Product("116740") }
            ),
            items = List(10) {
                CarouselItem.Product(ProductCard.testItem)
            }.toImmutableList()
        )

        /**
         * Has to run in composition because stringResource reads the current resources; an UNKNOWN
         * feed gets an empty title instead of a resource.
         */
        @Composable
        fun CarouselUiModel.getTitle(): String = when (feed.formingAlgorithm) {
            ProductFeedFormingAlgorithm.AVOCADO -> stringResource(R.string.home_carousel_header_avocado)
            ProductFeedFormingAlgorithm.BONUS -> stringResource(R.string.home_carousel_header_bonuses)
            ProductFeedFormingAlgorithm.FAVORITE_BRANDS -> stringResource(R.string.home_carousel_header_favorite_brands)
            ProductFeedFormingAlgorithm.NEW -> stringResource(R.string.home_carousel_header_new)
            ProductFeedFormingAlgorithm.PROMO -> stringResource(R.string.home_carousel_header_promos)
            ProductFeedFormingAlgorithm.TREND -> stringResource(R.string.home_carousel_header_trend)
            ProductFeedFormingAlgorithm.FAVORITES -> stringResource(R.string.home_carousel_header_favorites)
            ProductFeedFormingAlgorithm.UNKNOWN -> ""
        }

        val CarouselUiModel.action: CarouselAction
            get() = when (feed.formingAlgorithm) {
                ProductFeedFormingAlgorithm.PROMO -> CarouselAction.AllPromosClick
                ProductFeedFormingAlgorithm.TREND -> CarouselAction.AllTrendsClick
                ProductFeedFormingAlgorithm.NEW -> CarouselAction.AllNewsClick
                ProductFeedFormingAlgorithm.AVOCADO -> CarouselAction.AllAvocadoClick
                ProductFeedFormingAlgorithm.FAVORITES -> CarouselAction.AllFavoritesClick
                ProductFeedFormingAlgorithm.BONUS -> CarouselAction.AllBonusesClick
                // FAVORITE_BRANDS goes to AllGarlaLorClick, the one action whose name doesn't
                // match its algorithm.
                ProductFeedFormingAlgorithm.FAVORITE_BRANDS -> CarouselAction.AllGarlaLorClick
                // Carries this whole model, so the handler receives the feed and its items.
                ProductFeedFormingAlgorithm.UNKNOWN -> CarouselAction.AllFeedProductsClick(this)
            }
    }
}
