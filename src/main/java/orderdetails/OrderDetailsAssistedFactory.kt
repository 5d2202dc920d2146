package orderdetails

import gb.cydatra.pro.ui.screen.orderdetails.OrderDetailsPayload

/** Builds the order details' view model for the orders the screen was opened with. */
fun interface OrderDetailsAssistedFactory {
    fun create(payload: OrderDetailsPayload): OrderDetailsViewModel
}
