/*
 * Cart bar widget state; the defaults describe an empty, hidden bar.
 */
package gb.cydatra.pro.ui.model.cartwidget

data class CartBarUiModel(
    val goodsCount: Int = 0,
    val totalCost: Double = 0.0,
    val bonusCount: Float = 0f,
    val cartBarIsVisible: Boolean = false
)
