/*
 * User input to the order-type screen; only selecting an order type.
 */
package app.ordertype.ui

import app.mvi.UiEvent
import gb.cydatra.pro.domain.model.filters.OrderType

sealed class OrderTypeUiAction : UiEvent {
    data class OrderSelected(val orderType: OrderType) : OrderTypeUiAction()
}
