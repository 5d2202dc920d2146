package app.survey.dialog

import gb.cydatra.pro.ui.screen.survey.SurveyPayload

/** Builds the survey dialog's view model for its payload (the assisted factory, by hand). */
fun interface SurveyAlertDialogViewModelFactory {
    fun create(payload: SurveyPayload): SurveyAlertDialogViewModel
}
