/*
 * Pairs a product feed with its carousel items, each either a product or a favorite brand; the
 * sealed CarouselItem lets a when expression cover both cases.
 */
package gb.cydatra.pro.domain.model.goods

import gb.cydatra.pro.domain.model.catalog.FavoriteBrand

data class Carousel(
    val feed: ProductFeed,
    val items: List<CarouselItem>
) {
    sealed class CarouselItem {
        data class ProductItem(
            val item: Product
        ): CarouselItem()

        data class BrandItem(
            val item: FavoriteBrand
        ): CarouselItem()
    }
}
