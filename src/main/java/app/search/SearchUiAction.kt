package app.search

import app.mvi.UiEvent
import gb.cydatra.pro.ui.model.search.SuggestsUiModel

/** What the search screen sends its view model besides the query itself. */
sealed class SearchUiAction : UiEvent {
    data class RelatedQueryClicked(val query: String) : SearchUiAction()
    data class ProductClicked(val product: SuggestsUiModel.Product) : SearchUiAction()
    data object SuggestsScrolled : SearchUiAction()
    data object ClearQuery : SearchUiAction()
}
