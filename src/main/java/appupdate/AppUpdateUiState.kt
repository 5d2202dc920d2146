/*
 * Holds the update screen's state: only a loading flag, false by default.
 */
package appupdate

import app.mvi.UiState

data class AppUpdateUiState(
    val isLoading: Boolean = false
) : UiState
