/*
 * Holds settings screen state, which starts as loading with an empty list and no placeholder or
 * dialog.
 */
package app.settings

import app.mvi.UiState
import gb.cydatra.pro.ui.model.Placeholder
import gb.cydatra.pro.ui.model.dialog.Dialog

data class SettingsUiState(
    val isLoading: Boolean = true,
    val partnersWithShops: List<Any> = emptyList(),
    val placeholder: Placeholder? = null,
    val dialog: Dialog? = null,
) : UiState
