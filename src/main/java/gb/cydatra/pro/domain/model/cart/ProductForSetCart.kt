/*
 * Per-article prices, count, weight and bonus flag used for setting cart contents.
 */
package gb.cydatra.pro.domain.model.cart

data class ProductForSetCart(
    val article: String,
    val price: Double,
    val priceWithSale: Double,
    val count: Float,
    val weight: Double,
    val forBonuses: Boolean
)
