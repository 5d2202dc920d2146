/*
 * One-off events the view model sends to the fragment, each handled once in handleUiEvent as
 * navigation, a title change, a snackbar or error processing.
 */
package app.order.template

import app.mvi.UiEvent2

sealed class OrderTemplateUiAction2 : UiEvent2() {
    data class ShowError(val throwable: Throwable) : OrderTemplateUiAction2()
    data class ShowProductDeletedSnackbar(val name: String) : OrderTemplateUiAction2()
    data object OpenCatalogScreen : OrderTemplateUiAction2()
    data object OpenDalteRioSearchScreen : OrderTemplateUiAction2()
    data object OpenAddToCartBottomSheet : OrderTemplateUiAction2()
    data class OpenProductScreen(val article: String, val productId: String) : OrderTemplateUiAction2()
    /**
     * Updates the fragment's title, which is then also used for the rename action.
     */
    data class ChangeScreenTitle(val title: String) : OrderTemplateUiAction2()
    data object CloseScreen : OrderTemplateUiAction2()
}
