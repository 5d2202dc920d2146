/*
 * Lists the user intents that the survey screen sends to its handler. Answer actions carry a
 * question id, and some also carry an answer id. Navigation, submit and dialog actions are
 * parameterless singletons.
 */
package survey

import app.mvi.UiEvent

sealed class SurveyUiAction : UiEvent {
    data class OnTextAnswerChanged(val questionId: String, val value: String) : SurveyUiAction()
    /**
     * Number and date answers arrive as raw String text, so any parsing falls to the receiver.
     */
    data class OnNumberAnswerChanged(val questionId: String, val value: String) : SurveyUiAction()
    data class OnDateAnswerChanged(val questionId: String, val value: String) : SurveyUiAction()
    data class OnDatePickerClick(val questionId: String) : SurveyUiAction()
    /**
     * Carries the picked date as a Long timestamp, unlike the typed text in OnDateAnswerChanged.
     */
    data class OnDatePicked(val questionId: String, val timestamp: Long) : SurveyUiAction()
    /**
     * Carries no question id, unlike OnDatePickerClick and OnDatePicked.
     */
    data object OnDatePickerDismiss : SurveyUiAction()
    data class OnScaleAnswerChanged(val questionId: String, val value: Int) : SurveyUiAction()
    data class OnSingleChoiceClick(val questionId: String, val answerId: String) : SurveyUiAction()
    data class OnBooleanAnswerClick(val questionId: String, val value: Boolean) : SurveyUiAction()
    /**
     * Has the same fields as OnSingleChoiceClick, so only the type tells the handler which choice
     * rule applies.
     */
    data class OnMultipleChoiceClick(val questionId: String, val answerId: String) :
        SurveyUiAction()

    /**
     * Keyed by both questionId and answerId, so the free text belongs to one option within a
     * question.
     */
    data class OnDetailedAnswerChanged(
        val questionId: String,
        val answerId: String,
        val value: String,
    ) : SurveyUiAction()

    data class OnDetailedAnswerFocus(
        val questionId: String,
        val answerId: String,
    ) : SurveyUiAction()

    data object OnNextClick : SurveyUiAction()
    data object OnBackClick : SurveyUiAction()
    data object OnSubmitClick : SurveyUiAction()
    data object OnDeclineClick : SurveyUiAction()
    data object OnCloseClick : SurveyUiAction()
    data object OnCompleteDialogClick : SurveyUiAction()
    data object OnCloseDialog : SurveyUiAction()

    /**
     * Identifies info content by infoId rather than by a question id.
     */
    data class OnInfoImageClick(val infoId: String) : SurveyUiAction()
}
