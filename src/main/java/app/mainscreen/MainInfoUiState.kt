/*
 * Holds the immutable UI state; because every field has a default, MainInfoUiState() yields a
 * non-loading state with no data.
 */
package app.mainscreen

import gb.cydatra.pro.domain.model.maininfo.MainInfo
import app.mvi.UiState

data class MainInfoUiState(
    val isLoading: Boolean = false,
    val mainInfo: MainInfo? = null,
    val showPromoLegalInfo: Boolean = false,
) : UiState
