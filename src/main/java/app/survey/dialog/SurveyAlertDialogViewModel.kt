/*
 * Turns dialog button clicks into survey decisions. A positive click emits OpenSurvey carrying the
 * payload. A negative click marks the state as declining, asks SurveyDeclineController to decline
 * by survey id, and then emits CloseDialog. Errors reported to onError are passed to ErrorLogger.
 */
package app.survey.dialog

import app.mvi.BaseViewModel
import app.survey.SurveyDeclineController
import app.survey.dialog.SurveyAlertDialogUiAction.OnNegativeClick
import app.survey.dialog.SurveyAlertDialogUiAction.OnPositiveClick
import app.survey.dialog.SurveyAlertDialogUiEvent.CloseDialog
import app.survey.dialog.SurveyAlertDialogUiEvent.OpenSurvey
import gb.cydatra.pro.ui.screen.survey.SurveyPayload
import gb.cydatra.pro.utils.ErrorLogger

class SurveyAlertDialogViewModel(
    private val payload: SurveyPayload,
    private val declineSurveyOnAppScopeUseCase: SurveyDeclineController,
) : BaseViewModel<SurveyAlertDialogUiState, SurveyAlertDialogUiEvent, SurveyAlertDialogUiAction>() {
    override fun createInitialState() = SurveyAlertDialogUiState()
    override fun onError(ex: Throwable) {
        ErrorLogger.logError(ex)
    }

    override fun onAction(uiAction: SurveyAlertDialogUiAction) {
        when (uiAction) {
            is OnPositiveClick -> openHostedSurveyFlow()
            is OnNegativeClick -> declineSurvey()
        }
    }

    private fun openHostedSurveyFlow() {
        addUiEvent(OpenSurvey(payload = payload))
    }

    private fun declineSurvey() {
        // Repeated negative clicks decline only once. The state is set before the controller call,
        // so the buttons disable right away.
        if (readOnlyState.value.isDeclining) return
        updateState { it.copy(isDeclining = true) }
        declineSurveyOnAppScopeUseCase.declineSurvey(payload.surveyId)
        addUiEvent(CloseDialog)
    }
}
