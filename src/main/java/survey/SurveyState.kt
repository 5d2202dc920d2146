package survey

import app.mvi.UiState
import gb.cydatra.pro.domain.model.survey.SurveyData
import gb.cydatra.pro.ui.model.dialog.Dialog

/**
 * The survey screen: its info blocks, its questions with their choice options, the answers given so
 * far (by question id), the question page shown (null: the info page, before the first and after
 * the last question), the question whose date picker is open, and the server's message after
 * submitting.
 */
data class SurveyState(
    val isLoading: Boolean = true,
    val isSubmitting: Boolean = false,
    val infos: List<SurveyData.Info> = emptyList(),
    val questions: List<SurveyData.Question> = emptyList(),
    val options: List<SurveyData.Answer> = emptyList(),
    val answers: Map<String, Answer> = emptyMap(),
    val currentPageId: Int? = null,
    val currentQuestionId: String? = null,
    val message: String? = null,
    val dialog: Dialog? = null,
) : UiState
