/*
 * Immutable bonus-item record with shop and goods identifiers, prices, count, unit, rating, frozen
 * flag and image, plus one fixed sample instance.
 */
package gb.cydatra.pro.domain.model.cart

data class Bonus(
    val shopId: String,
    val article: String,
    val price: Double,
    val count: Float,
    val name: String,
    val priceWithSale: Double,
    val unit: String,
    val ratingAverage: Float,
    val isFrozen: Boolean,
    val imageUrl: String,
    val goodsId: String
) {
    companion object {
        /**
         * In the sample, the identifier and image strings are empty and priceWithSale is 0.0, so
         * only the display fields carry values.
         */
        val testItem = Bonus(price = 236.35,
            count = 122f,
            name = "1Пельмени с телятиной “Телятино” Владстандарт,  850 гр.",
            priceWithSale = 0.0,
            unit = "шт",
            ratingAverage = 4.7f,
            isFrozen = true,
            shopId = "", article = "", imageUrl = "", goodsId = "")
    }
}
