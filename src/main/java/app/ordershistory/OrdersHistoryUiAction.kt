package app.ordershistory

import app.mvi.UiEvent as ScreenAction
import gb.cydatra.pro.ui.model.ordershistory.PeriodTag

/**
 * What the user does on the orders history: scrolls the list, picks a period tag, saves or
 * cancels the date picker, pulls to refresh.
 */
sealed class OrdersHistoryUiAction : ScreenAction {
    data class ScrolledTo(val index: Int) : OrdersHistoryUiAction()

    data class DatePickerSave(val start: Long, val end: Long) : OrdersHistoryUiAction()

    data class PeriodTagClick(val tag: PeriodTag) : OrdersHistoryUiAction()

    data object DatePickerCancel : OrdersHistoryUiAction()

    data object Refresh : OrdersHistoryUiAction()
}
