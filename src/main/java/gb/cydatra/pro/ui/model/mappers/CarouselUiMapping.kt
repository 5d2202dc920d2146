/*
 * Maps a domain carousel to its UI model, keeping the feed and turning each brand or product item
 * into the matching UI item in the same order.
 */
package gb.cydatra.pro.ui.model.mappers

import kotlinx.collections.immutable.toImmutableList
import gb.cydatra.pro.domain.model.goods.Carousel
import gb.cydatra.pro.domain.model.goods.ProductFeedFormingAlgorithm
import gb.cydatra.pro.ui.model.CarouselUiModel

fun Carousel.toUiModel(): CarouselUiModel = CarouselUiModel(
    feed = feed,
    items = items.map {
        // Product cards are marked for bonuses only when the feed's forming algorithm is BONUS.
        when (it) {
            is Carousel.CarouselItem.BrandItem -> CarouselUiModel.CarouselItem.Brand(item = it.item)
            is Carousel.CarouselItem.ProductItem -> CarouselUiModel.CarouselItem.Product(
                item = it.item.toProductCard(feed.formingAlgorithm == ProductFeedFormingAlgorithm.BONUS)
            )
        }
    }.toImmutableList(),
)
