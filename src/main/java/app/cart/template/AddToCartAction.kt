/*
 * User actions the screen sends to its presenter: add, cancel, or pick a cart merge option.
 */
package app.cart.template

import app.mvi.UiAction

sealed class AddToCartAction : UiAction {
    data object OnAddClick : AddToCartAction()
    data object OnCancelClick : AddToCartAction()
    data class OnCartMergeOptionClick(
        val cartMergeOption: AddOrderTemplateProductsToCartUiState.CartMergeOption,
    ) : AddToCartAction()
}
