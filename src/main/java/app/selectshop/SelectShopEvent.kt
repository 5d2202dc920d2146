/*
 * Defines the one-off events the select-shop screen reacts to: errors, opening shop registration,
 * showing or hiding the search bar, clearing focus and a selected shop.
 */
package app.selectshop

import app.mvi.UiEvent2

sealed class SelectShopEvent : UiEvent2() {

    data class ProcessError(val error: Throwable) : SelectShopEvent()
    object RegisterShopEvent : SelectShopEvent()
    class SearchBarToggle(val visible: Boolean) : SelectShopEvent()

    object ClearFocusEvent : SelectShopEvent()

    data class ShopSelected(val isDemo: Boolean) : SelectShopEvent()

}
