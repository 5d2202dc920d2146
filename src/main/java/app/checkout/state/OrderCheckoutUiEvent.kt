package app.checkout.state

import base.UiEvent

sealed class OrderCheckoutUiEvent : UiEvent() {
    
    data class ProcessError(
        val e: Throwable,
        val silent: Boolean = false,
    ) : OrderCheckoutUiEvent()
    
    /**
     * An empty message means the screen shows no confirmation dialog.
     */
    data class OnMakeOrderSuccess(val message: String) : OrderCheckoutUiEvent()
}
