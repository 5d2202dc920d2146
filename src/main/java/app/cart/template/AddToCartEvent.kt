/*
 * One-shot presenter events: show the products-added snackbar, or close the screen.
 */
package app.cart.template

import app.mvi.UiEvent2

sealed class AddToCartEvent : UiEvent2() {
    data object ShowOrderTemplateProductsAddedSnackbar : AddToCartEvent()
    data object CloseScreen : AddToCartEvent()
}
