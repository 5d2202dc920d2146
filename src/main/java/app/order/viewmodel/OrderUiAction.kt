package app.order.viewmodel

import app.mvi.UiEvent
import gb.cydatra.pro.domain.model.Order

/** What the user does on the current orders: as OrderViewModel handles it. */
sealed class OrderUiAction : UiEvent {
    data class OrderDetailsAction(val order: Order) : OrderUiAction()

    data class RefreshOrdersAction(val refresh: Boolean) : OrderUiAction()

    data object ShareAppAction : OrderUiAction()

    data class ShowMessageAction(val message: String) : OrderUiAction()

    data class ShowDialogAction(val code: Int) : OrderUiAction()

    data class ShowErrorAction(val message: String) : OrderUiAction()

    data object ContactUsAction : OrderUiAction()

    data object InitAction : OrderUiAction()
}
