/*
 * Holds the cart screen state: product cards, bonuses and totals, plus derived views that treat a
 * card whose current count is zero as not in the cart.
 */
package gb.cydatra.pro.ui.model.cart

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import gb.cydatra.pro.domain.model.cart.Bonus
import gb.cydatra.pro.ui.model.ProductCard

data class CartUiModel(
    val products: ImmutableList<ProductCard>,
    val bonusList: ImmutableList<Bonus>,
    val totalCost: Double,
    val productsCount: Int,
    val totalWeight: Double,
    val economy: Double,
    val showEconomy: Boolean,
    val bonusCount: Float
) {
    /**
     * Recomputed on every read; a card with count 0f is dropped here but stays in products.
     */
    val visibleProducts
        get() = products.filter { it.countControlState.currentCount != 0f }.toImmutableList()

    /**
     * True for an empty list, or when every card's count is exactly 0f, which is when
     * visibleProducts would be empty.
     */
    fun isEmpty() = products.isEmpty() || products.all { it.countControlState.currentCount == 0f }

    companion object {
        /**
         * Sample instance holding two copies of one card; its totals are fixed literals, not
         * computed from the cards.
         */
        val testItem = CartUiModel(
            products = listOf(ProductCard.testItem, ProductCard.testItem).toImmutableList(),
            bonusList = listOf(Bonus.testItem).toImmutableList(),
            totalCost = 420.0,
            productsCount = 2,
            totalWeight = 10.5,
            economy = 100.0,
            showEconomy = true,
            bonusCount = 2f
        )
    }

}
