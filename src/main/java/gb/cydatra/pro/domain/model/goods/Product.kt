/*
 * Immutable product record holding pricing, stock, cart quantity, rating and labelling data. Two
 * flags are derived from the stored prices and bonus price on every read. The companion supplies
 * sample instances: one with a discount and one with the discount removed.
 */
package gb.cydatra.pro.domain.model.goods

import gb.cydatra.pro.domain.model.Tag
import java.util.Date

data class Product (
    val name: String,
    val article: String,
    val id: String,
    val imageUrl: String,
    val price: Double,
    val priceWithSale: Double,
    val sale: Double,
    val countInPlace: Float,
    val bonusPrice: Int,
    val countInCart: Float = 0f,
    val unit: String,
    val weight: Double,
    val actionEndDate: Date?,
    val quantum: Float,
    val bestseller: Boolean,
    val isNew: Boolean,
    val isFavorite: Boolean,
    val maxCount: Float,
    val rating: Float,
    val ratingsCount: Int,
    val promotionDesc: String? = null,
    val showDiscountInRub: Boolean = false,
    val tag: Tag?,
    val isFrozen: Boolean,
    val expireInDays: String
) {

    /**
     * Recomputed on each read: any positive bonusPrice gives true, while zero or a negative value
     * gives false. For example, the sample's 169 gives true.
     */
    val availableForBonuses: Boolean
        get() = bonusPrice > 0

    /**
     * Compares the two prices directly and ignores the sale field. Equal prices, or a discounted
     * price above the list price, give false. In the sample, 169.3532 < 236.3532 gives true.
     */
    val hasSale: Boolean
        get() = priceWithSale < price

    companion object {
        // A new instance is built on every access
        val testItem: Product
            get() = Product(
                name = "Пельмени с телятиной “Телятино” Владстандарт, 850 г",
                article = "111111",
                id = "",
                imageUrl = "",
                price = 236.3532,
                priceWithSale = 169.3532,
                sale = 4.0,
                countInPlace = 1200f,
                bonusPrice = 169,
                countInCart = 2.5f,
                unit = "кг",
                weight = 2.0,
                actionEndDate = null,
                quantum = 900f,
                bestseller = true,
                isNew = false,
                isFavorite = true,
                maxCount = 1f,
                rating = 4.48430f,
                ratingsCount = 42,
                tag = Tag(
                    tagText = "ТОЛЬКО В SMART PRO",
                    textColor = "#20A2E0",
                    borderColor = "#20A2E0",
                    iconUrl = "https://cdn.example/img/tags/bc59fb18-b485-4d62-8bc6-1d9d923a95d7.png",
                    border = true,
                ),
                isFrozen = true,
                expireInDays = "60"
            )

        /**
         * Built once, when the companion initialises, from a fresh testItem with priceWithSale set
         * to price. Because 236.3532 < 236.3532 is false, hasSale is false, while every other
         * field matches testItem.
         */
        val testItemNoSale = testItem.let { it.copy(priceWithSale = it.price) }
    }

}
