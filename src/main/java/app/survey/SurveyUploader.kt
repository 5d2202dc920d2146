/*
 * Forwards a reset of survey sync to the survey API.
 */
package app.survey

import repository.SurveyApi

class SurveyUploader(
    private val surveyRepository: SurveyApi
) {
    suspend fun resetSurveySync() {
        surveyRepository.resetSurveySync()
    }
}
