/*
 * One-time events the order-type view model emits: apply a chosen type, or close.
 */
package app.ordertype.ui

import app.mvi.UiEvent2
import gb.cydatra.pro.domain.model.filters.OrderType

sealed class OrderTypeEvent : UiEvent2() {
    data class ApplyOrderType(val orderType: OrderType) : OrderTypeEvent()
    data object CloseScreen : OrderTypeEvent()
}
