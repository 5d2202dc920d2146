/*
 * True once a decline has started; this disables both dialog buttons.
 */
package app.survey.dialog

import app.mvi.UiState

data class SurveyAlertDialogUiState(
    val isDeclining: Boolean = false,
) : UiState
