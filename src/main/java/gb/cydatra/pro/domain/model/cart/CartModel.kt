/*
 * Immutable cart snapshot: product and bonus lists plus totals that are stored as given, not
 * computed here.
 */
package gb.cydatra.pro.domain.model.cart

data class CartModel(
    val products: List<CartProduct>,
    val bonusList: List<Bonus>,
    val totalCost: Double,
    val totalCount: Int,
    val totalWeight: Double,
    val economy: Double,
    val bonusCount: Float,
    val significantEconomyPercent: Int
) {
    /**
     * Checks only products, so a cart with bonuses but no products counts as empty.
     */
    fun isEmpty(): Boolean {
        return products.isEmpty()
    }

    companion object {
        val empty = CartModel(listOf(), listOf(), 0.0, 0, 0.0, 0.0, 0f, 0)
    }
}
