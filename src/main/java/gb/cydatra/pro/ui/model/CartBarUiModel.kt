/*
 * Holds the cart bar's goods count and total cost, both defaulting to zero.
 */
package gb.cydatra.pro.ui.model

data class CartBarUiModel(
    val goodsCount: Int = 0,
    val totalCost: Double = 0.0
)
