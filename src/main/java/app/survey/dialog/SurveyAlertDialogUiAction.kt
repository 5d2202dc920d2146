/*
 * Button clicks sent from the composable to SurveyAlertDialogViewModel.onAction.
 */
package app.survey.dialog

import app.mvi.UiEvent

sealed class SurveyAlertDialogUiAction : UiEvent {
    data object OnPositiveClick : SurveyAlertDialogUiAction()
    data object OnNegativeClick : SurveyAlertDialogUiAction()
}
