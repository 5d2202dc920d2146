package app.cart.template

import app.mvi.UiEvent

/**
 * One-off effects handled by the fragment rather than kept in state.
 */
sealed class AddToCartEvent : UiEvent {
    data object ShowOrderTemplateProductsAddedSnackbar : AddToCartEvent()
    data object CloseScreen : AddToCartEvent()
}
