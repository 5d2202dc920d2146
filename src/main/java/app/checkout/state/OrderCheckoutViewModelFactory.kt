package app.checkout.state

import gb.cydatra.pro.ui.screen.ordercheckout.OrderCheckoutPayload

/** Builds the checkout screen's view model for its payload (the assisted factory, by hand). */
fun interface OrderCheckoutViewModelFactory {
    fun create(payload: OrderCheckoutPayload): OrderCheckoutViewModel
}
