/*
 * Lists the search screen's events as a sealed family of UiEvent2 subtypes, so an exhaustive when
 * over them must handle every subtype.
 */
package app.dalterio.search

import app.mvi.UiEvent2

sealed class DalteRioSearchAction: UiEvent2() {

    data class OpenProductScreen(
        val article: String,
        val productId: String,
    ): DalteRioSearchAction()

    data class ShowProductAddedSnackbar(val name: String): DalteRioSearchAction()

    data class ShowProductDeletedSnackbar(val name: String): DalteRioSearchAction()

    data object ClearFocusAndHideKeyboard: DalteRioSearchAction()
}
