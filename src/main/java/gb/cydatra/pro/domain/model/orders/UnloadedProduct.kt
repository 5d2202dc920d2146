/*
 * Holds one line of a shipped order: date, identifiers, price, ordered count and cost, bonus data
 * and an optional linked Product, through which bonus availability is read.
 */
package gb.cydatra.pro.domain.model.orders

import gb.cydatra.pro.domain.model.goods.Product

data class UnloadedProduct(
    val shippingDate: String,
    val article: String,
    val uniqueId: String,
    val nomenclature: String,
    val unit: String,
    val price: Float,
    val countOrder: Float,
    val cost: Float,
    val bonusesCost: Int,
    val forBonuses: Boolean,
    val photo: String,
    val product: Product?,
    val count: Float = 0F,
    val editedCount: Float = 0F,
    val cartCount: Float = 0F,
    val cartCountBonus: Float = 0F
) {
    /**
     * False when product is null, so a line with no linked Product is never available for bonuses.
     */
    val availableForBonuses: Boolean
        get() = product?.availableForBonuses ?: false

    companion object {
        /**
         * A getter rather than a stored value, so each access builds a new instance; the four
         * count fields keep their zero defaults.
         */
        val testItem: UnloadedProduct
            get() = UnloadedProduct(
                shippingDate = "2024-12-16T00:00:00",
                article = "132003",
                uniqueId = "132003",
                nomenclature = "Сметана 20% 300г п/ст Молочная Ферма",
                unit = "шт",
                price = 69.9F,
                countOrder = 2F,
                cost = 130F,
                bonusesCost = 20,
                forBonuses = false,
                photo = "https://photos.example/photoOfgoods/preview/125519.jpg",
                product = Product.testItem
            )
    }
}
