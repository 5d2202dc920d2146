/*
 * Immutable snapshot of the search screen's state; every field has a default, so SearchUiState()
 * is the starting state: not loading, nothing visible, empty suggests and history, and the INIT
 * placeholder.
 */
package app.search

import gb.cydatra.pro.domain.model.SearchItem
import gb.cydatra.pro.ui.model.cartwidget.CartBarUiModel
import gb.cydatra.pro.ui.model.search.SuggestsUiModel
import app.mvi.UiState

data class SearchUiState(
    val isLoading: Boolean = false,
    val suggests: SuggestsUiModel = SuggestsUiModel(emptyList(), emptyList()),
    val suggestsIsVisible: Boolean = false,
    val needScrollSuggests: Boolean = false,
    val searchHistory: List<SearchItem> = emptyList(),
    val searchHistoryIsVisible: Boolean = false,
    val placeholder: Placeholder2 = Placeholder2.INIT,
    val cartBarData: CartBarUiModel = CartBarUiModel(),
    val productsIsVisible: Boolean = false
) : UiState {

    enum class Placeholder2 { NONE, INIT, EMPTY_RESULT }
}
