/*
 * A loading flag while checks run, plus how many valid marks are kept.
 */
package app.velterio

import app.mvi.UiState

data class VelteRioUiState(
    val isLoading: Boolean = false,
    val count: Int = 0,
) : UiState
