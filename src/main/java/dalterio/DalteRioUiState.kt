/*
 * Immutable screen state that the fragment's Compose content renders. Its defaults describe an
 * empty, not-loading screen with no dialog, no placeholder and no catalog sync state.
 */
package dalterio

import gb.cydatra.pro.domain.model.catalog.CatalogSyncState
import gb.cydatra.pro.domain.model.dalterio.OrderTemplate
import gb.cydatra.pro.ui.model.Placeholder
import gb.cydatra.pro.ui.model.dialog.Dialog
import app.mvi.UiState

data class DalteRioUiState(
    val dialog: Dialog? = null,
    val placeholder: Placeholder? = null,
    val isLoading: Boolean = false,
    val catalogSyncState: CatalogSyncState? = null,
    val templates: List<OrderTemplate> = emptyList()
) : UiState
