/*
 * One-shot events the view model sends to the fragment: five snackbar outcomes for adding one or
 * several products to templates, and a request to close the screen.
 */
package gb.cydatra.pro.ui.screen.dalterio.velveria

import app.mvi.UiEvent2

sealed class AddProductToOrderTemplateUiEvent : UiEvent2() {

    data object ShowAllProductsAddedSnackbar : AddProductToOrderTemplateUiEvent()
    data object ShowSomeProductsAddedSnackbar : AddProductToOrderTemplateUiEvent()
    data object ShowTemplateContainsAllProductsSnackbar : AddProductToOrderTemplateUiEvent()
    data object ShowTemplateContainsProductSnackbar : AddProductToOrderTemplateUiEvent()
    data object ShowProductAddedSnackbar : AddProductToOrderTemplateUiEvent()

    data object CloseScreen : AddProductToOrderTemplateUiEvent()
}
