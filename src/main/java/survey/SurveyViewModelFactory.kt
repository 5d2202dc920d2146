package survey

import gb.cydatra.pro.ui.screen.survey.SurveyPayload

/** Builds the survey screen's view model for its payload (the assisted factory, by hand). */
fun interface SurveyViewModelFactory {
    fun create(payload: SurveyPayload): SurveyViewModel
}
