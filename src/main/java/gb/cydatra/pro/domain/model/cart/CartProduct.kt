/*
 * One cart line linking an article and its count to a Product, with a flag for buying it with
 * bonuses.
 */
package gb.cydatra.pro.domain.model.cart

import gb.cydatra.pro.domain.model.goods.Product

data class CartProduct(
    val article: String,
    val uniqueId: String,
    val count: Float,
    val editedCount: Float,
    val forBonuses: Boolean,
    val product: Product,
) {
    /**
     * Read from the wrapped product on every access rather than stored in this line.
     */
    val availableForBonuses get() = product.availableForBonuses

    companion object {
        /**
         * In the sample, uniqueId is the article followed by the forBonuses value.
         */
        val testItem = CartProduct(
            "123098",
            "123098false",
            6f,
            6f,
            false,
            Product.testItem
        )
    }
}
