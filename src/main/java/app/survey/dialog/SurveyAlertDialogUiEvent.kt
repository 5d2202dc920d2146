package app.survey.dialog

import app.mvi.UiEvent2
import gb.cydatra.pro.ui.screen.survey.SurveyPayload

/**
 * Events handled by [SurveyAlertDialogFragment]: closing the dialog, or asking the hosting
 * activity to open the survey described by a [SurveyPayload].
 */
sealed class SurveyAlertDialogUiEvent : UiEvent2() {

    /**
     * The fragment dismisses itself on either event.
     */
    data object CloseDialog : SurveyAlertDialogUiEvent()
    data class OpenSurvey(val payload: SurveyPayload) : SurveyAlertDialogUiEvent()

}
