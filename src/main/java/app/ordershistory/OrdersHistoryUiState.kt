/*
 * Holds the order history screen state: loading flag, list visibility, empty placeholder, loaded
 * orders, period filter tags and an optional date picker range.
 */
package app.ordershistory

import gb.cydatra.pro.ui.model.ordershistory.PeriodTag
import app.mvi.UiState
import gb.cydatra.pro.domain.model.Order

data class OrdersHistoryUiState(
    val isLoading: Boolean = true,
    val contentIsVisible: Boolean = true,
    val placeholder: OrdersPlaceholder = OrdersPlaceholder.NONE,
    val orders: List<Order> = listOf(),
    val periodTags: List<PeriodTag> = listOf(),
    val datePicker: Pair<Long?, Long?>? = null
) : UiState {
    enum class OrdersPlaceholder { NONE, NO_ORDERS }
}
