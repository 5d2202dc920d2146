/*
 * Immutable state snapshot implementing UiState; changes are made by copying it, and each default
 * describes the state before any data has arrived.
 */
package app.catalog.ui

import gb.cydatra.pro.domain.model.catalog.CatalogSyncState
import gb.cydatra.pro.domain.model.catalog.Group
import gb.cydatra.pro.ui.model.Placeholder
import gb.cydatra.pro.ui.model.cartwidget.CartBarUiModel
import app.mvi.UiState

data class CatalogUiState(
    val isLoading: Boolean = false,
    val isTile: Boolean? = null,

    val groups: List<Group> = emptyList(),
    val customGroups: List<Group> = emptyList(),

    val catalogSyncState: CatalogSyncState? = null,
    val placeholder: Placeholder? = null,

    val cartBarData: CartBarUiModel = CartBarUiModel()
) : UiState {


}
