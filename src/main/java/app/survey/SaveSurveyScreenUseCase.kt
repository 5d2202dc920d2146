package app.survey

import gb.cydatra.pro.domain.model.survey.SurveyScreen
import repository.SurveyApi

/**
 * The survey stored for this screen of the current shop, or null when there is none.
 */
class SaveSurveyScreenUseCase(private val surveyRepository: SurveyApi) {

    suspend fun getSurveyForScreen(screen: SurveyScreen) = surveyRepository.getSurveyForScreen(screen)
}
