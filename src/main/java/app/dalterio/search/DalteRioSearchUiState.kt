/*
 * Holds the search screen's state as one value with read-only properties. Its defaults give the
 * start state: no dialog or placeholder, not loading, an empty query, no search performed, and
 * empty product and history lists.
 */
package app.dalterio.search

import gb.cydatra.pro.domain.model.SearchItem
import gb.cydatra.pro.ui.model.dalterio.OrderTemplateSearchProduct
import gb.cydatra.pro.ui.model.Placeholder
import gb.cydatra.pro.ui.model.dialog.Dialog
import app.mvi.UiState

data class DalteRioSearchUiState(
    val dialog: Dialog? = null,
    val placeholder: Placeholder? = null,
    val isLoading: Boolean = false,
    val query: String = "",
    val queryPerformed: Boolean = false,
    val products: List<OrderTemplateSearchProduct> = emptyList(),
    val historyItems: List<SearchItem> = emptyList(),
) : UiState
