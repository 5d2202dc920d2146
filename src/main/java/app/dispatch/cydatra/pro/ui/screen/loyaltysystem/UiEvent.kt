/*
 * Defines one-off events sent from the view model to the fragment, where handleUiEvent turns each
 * one into a host call. The supertype is fully qualified because this class's own name shadows the
 * app.mvi names.
 */
package app.dispatch.cydatra.pro.ui.screen.loyaltysystem

import gb.cydatra.pro.domain.model.GoodsListIds

sealed class UiEvent : app.mvi.UiEvent2() {
    data class OpenGoodsForBonuses(val ids: GoodsListIds) : UiEvent()

    data class OpenProductsScreen(val articles: List<String>) : UiEvent()

    data object CloseScreen : UiEvent()

    data class OpenWebView(val url: String) : UiEvent()

    data class ProcessError(val throwable: Throwable) : UiEvent()
}
