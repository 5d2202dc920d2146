/*
 * Wraps a Period as a selectable tag, unselected by default.
 */
package gb.cydatra.pro.ui.model.ordershistory

data class PeriodTag(
    val period: Period,
    val isSelected: Boolean = false
)
