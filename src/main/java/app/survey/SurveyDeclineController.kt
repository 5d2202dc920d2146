package app.survey

import gb.cydatra.pro.utils.ErrorLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import repository.SurveyApi

/** Declines a survey on the application's scope, so the request outlives the dialog that asked for it. */
class SurveyDeclineController(
    private val applicationScope: CoroutineScope,
    private val surveyRepository: SurveyApi,
) {
    fun declineSurvey(surveyId: String) {
        applicationScope.launch {
            runCatching { surveyRepository.skipSurvey(surveyId) }.onFailure(ErrorLogger::logError)
        }
    }
}
