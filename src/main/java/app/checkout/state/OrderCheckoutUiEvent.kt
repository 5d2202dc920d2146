/*
 * One-off checkout events: a failure with its throwable, or a finished order with a message.
 */
package app.checkout.state

import app.mvi.UiEvent2

sealed class OrderCheckoutUiEvent : UiEvent2() {
    
    data class ProcessError(
        val e: Throwable,
        val silent: Boolean = false,
    ) : OrderCheckoutUiEvent()
    
    data class OnMakeOrderSuccess(val message: String) : OrderCheckoutUiEvent()
}
