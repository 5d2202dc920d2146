/*
 * Lists the user actions the search screen sends to its view model through setUiAction. The
 * fragment itself sends only the query change and submit cases. It hands setUiAction to
 * DalteRioSearch, which can send the history and product cases.
 */
package app.dalterio.search

import app.mvi.UiAction
import gb.cydatra.pro.domain.model.SearchItem
import gb.cydatra.pro.ui.model.dalterio.OrderTemplateSearchProduct

sealed class SearchAction : UiAction {
    data class OnSearchQueryTextChanged(
        val query: String,
    ) : SearchAction()

    data object OnSearchQueryTextSubmit : SearchAction()

    data object OnClearSearchHistory : SearchAction()

    data class OnSearchHistoryItemClick(
        val item: SearchItem,
    ) : SearchAction()

    data class OnSearchHistoryItemDeleteClick(
        val item: SearchItem,
    ) : SearchAction()

    data class OnProductClick(
        val product: OrderTemplateSearchProduct,
    ) : SearchAction()

    data class OnProductSelectClick(
        val product: OrderTemplateSearchProduct,
    ) : SearchAction()
}
