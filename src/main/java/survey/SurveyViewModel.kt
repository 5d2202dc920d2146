/*
 * Every action either produces a new SurveyState copy through updateState or sends a one-off
 * SurveyEffect through addUiEvent. Loading, submitting and declining run as coroutines in scope.
 * The answers live in one map keyed by question id, and each answering action replaces that
 * question's whole entry, so the last action wins. Paging moves currentPageId between null (the
 * info page) and the question indexes. Submitting converts a snapshot of the map with
 * completion(). Failures are passed to onError, and a failed load or submit also puts a dialog
 * into the state.
 */
package survey

import app.mvi.BaseViewModel
import gb.cydatra.pro.domain.model.survey.SurveyAnswerValue
import gb.cydatra.pro.domain.model.survey.SurveyCompletion
import gb.cydatra.pro.domain.model.survey.SurveyData
import gb.cydatra.pro.ui.model.dialog.getDialog
import gb.cydatra.pro.ui.screen.survey.SurveyPayload
import gb.cydatra.pro.utils.ErrorLogger
import kotlinx.coroutines.launch
import repository.SurveyApi

/**
 * A survey of the backend (payload.surveyId): loads its info blocks and questions, keeps the
 * answers given page by page, and sends them when the last page is submitted; the server's message
 * is shown before the screen closes. Declining tells the server the survey was skipped.
 */
class SurveyViewModel(
    private val surveyRepository: SurveyApi,
    private val payload: SurveyPayload,
) : BaseViewModel<SurveyState, SurveyEffect, SurveyUiAction>() {

    /**
     * The load starts as soon as the view model is built; until it ends, the state keeps
     * SurveyState's default isLoading = true.
     */
    init {
        load()
    }

    override fun createInitialState() = SurveyState()

    /**
     * The failures caught in load, submit and decline are only logged here; any dialog the person
     * sees is set in the state separately.
     */
    override fun onError(ex: Throwable) {
        ErrorLogger.logError(ex)
    }

    /**
     * OnDatePickerClick stores the question in currentQuestionId, which marks whose picker is
     * open. Scale and boolean answers are stored with isSelected = true, because completion sends
     * those two kinds only when isSelected is set.
     */
    override fun onAction(uiAction: SurveyUiAction) {
        when (uiAction) {
            is SurveyUiAction.OnTextAnswerChanged -> answer(uiAction.questionId, Answer.Text(uiAction.value))
            is SurveyUiAction.OnNumberAnswerChanged -> answer(uiAction.questionId, Answer.Number(uiAction.value))
            is SurveyUiAction.OnDateAnswerChanged -> answer(uiAction.questionId, Answer.Date(uiAction.value))
            is SurveyUiAction.OnDatePickerClick -> updateState { it.copy(currentQuestionId = uiAction.questionId) }
            is SurveyUiAction.OnDatePicked -> {
                // The picked timestamp is kept as digit text in the same Answer.Date form as a
                // typed date. The answer is recorded before the picker is closed.
                answer(uiAction.questionId, Answer.Date(uiAction.timestamp.toDigits()))
                updateState { it.copy(currentQuestionId = null) }
            }
            SurveyUiAction.OnDatePickerDismiss -> updateState { it.copy(currentQuestionId = null) }
            is SurveyUiAction.OnScaleAnswerChanged -> answer(uiAction.questionId, Answer.Scale(uiAction.value, true))
            is SurveyUiAction.OnBooleanAnswerClick -> answer(uiAction.questionId, Answer.BooleanValue(uiAction.value, true))
            is SurveyUiAction.OnSingleChoiceClick -> choose(uiAction.questionId, uiAction.answerId, multiple = false)
            is SurveyUiAction.OnMultipleChoiceClick -> choose(uiAction.questionId, uiAction.answerId, multiple = true)
            is SurveyUiAction.OnDetailedAnswerFocus -> select(uiAction.questionId, uiAction.answerId)
            is SurveyUiAction.OnDetailedAnswerChanged -> detail(uiAction.questionId, uiAction.answerId, uiAction.value)
            // Next steps to the following question index, and past the last one it returns to
            // null, the info page. With 3 questions: null → 0, 1 → 2, 2 → 3, which fails takeIf
            // and gives null. With no questions, null → 0 also gives null.
            SurveyUiAction.OnNextClick -> updateState { state ->
                state.copy(currentPageId = ((state.currentPageId ?: -1) + 1).takeIf { it < state.questions.size })
            }
            SurveyUiAction.OnBackClick -> back()
            SurveyUiAction.OnSubmitClick -> submit()
            SurveyUiAction.OnDeclineClick -> decline()
            SurveyUiAction.OnCloseClick -> addUiEvent(SurveyEffect.CloseScreen)
            // The message is cleared before closing, so the completion dialog is not shown again.
            SurveyUiAction.OnCompleteDialogClick -> {
                updateState { it.copy(message = null) }
                addUiEvent(SurveyEffect.CloseScreen)
            }
            SurveyUiAction.OnCloseDialog -> updateState { it.copy(dialog = null) }
            is SurveyUiAction.OnInfoImageClick -> openImage(uiAction.infoId)
        }
    }

    private fun load() {
        scope.launch {
            try {
                // The survey is deleted from the repository right after it is read, before the
                // state is updated. If either call throws, the catch below runs.
                val survey = surveyRepository.loadSurvey(payload.surveyId)
                surveyRepository.deleteSurvey(payload.surveyId)
                updateState {
                    it.copy(
                        isLoading = false, infos = survey.infos, questions = survey.questions, options = survey.answers,
                        // With no info blocks the survey opens on its first question.
                        currentPageId = if (survey.infos.isEmpty() && survey.questions.isNotEmpty()) 0 else null,
                    )
                }
            } catch (ex: Throwable) {
                // The error dialog's action closes the screen, because a survey that failed to
                // load has nothing to show.
                updateState { it.copy(isLoading = false, dialog = ex.getDialog({ closeScreen() })) }
                onError(ex)
            }
        }
    }

    /**
     * This replaces the question's whole entry, including a choice answer together with its
     * detailed texts.
     */
    private fun answer(questionId: String, answer: Answer) {
        updateState { it.copy(answers = it.answers + (questionId to answer)) }
    }

    /** A tap on an option: selects it (single choice) or toggles it (multiple choice); detailed texts stay. */
    private fun choose(questionId: String, answerId: String, multiple: Boolean) = updateState { state ->
        val old = state.answers[questionId]
        // Multiple choice toggles the tapped option: {a, b} with a tap on b gives {a}, and a tap
        // on c gives {a, c}. An entry of another kind is dropped, and the toggle starts from an
        // empty choice.
        val new = if (multiple) {
            val multi = old as? Answer.MultipleChoice ?: Answer.MultipleChoice()
            multi.copy(answerIds = if (answerId in multi.answerIds) multi.answerIds - answerId else multi.answerIds + answerId)
        } else {
            (old as? Answer.SingleChoice ?: Answer.SingleChoice()).copy(answerId = answerId)
        }
        state.copy(answers = state.answers + (questionId to new))
    }

    /** Focusing an option's detail field selects the option (without unselecting it). */
    private fun select(questionId: String, answerId: String) = updateState { state ->
        val old = state.answers[questionId]
        // The question's type decides the answer's kind: CHECK gives multiple choice. Any other
        // type, or a question id not in the list, is treated as single choice.
        val question = state.questions.firstOrNull { it.id == questionId }
        val new = if (question?.type == SurveyData.Question.Type.CHECK) {
            val multi = old as? Answer.MultipleChoice ?: Answer.MultipleChoice()
            // Adding to a set never unselects: focusing the field of an option that is already
            // selected leaves {a, b} unchanged.
            multi.copy(answerIds = multi.answerIds + answerId)
        } else {
            (old as? Answer.SingleChoice ?: Answer.SingleChoice()).copy(answerId = answerId)
        }
        state.copy(answers = state.answers + (questionId to new))
    }

    /**
     * A detailed text is stored under its option whether or not that option is selected.
     * Completion sends the texts of selected options only, so in {a} with text for b, b's text
     * stays unsent.
     */
    private fun detail(questionId: String, answerId: String, text: String) = updateState { state ->
        val new = when (val old = state.answers[questionId]) {
            is Answer.MultipleChoice -> old.copy(detailedAnswers = old.detailedAnswers + (answerId to text))
            is Answer.SingleChoice -> old.copy(detailedAnswers = old.detailedAnswers + (answerId to text))
            else -> if (state.questions.firstOrNull { it.id == questionId }?.type == SurveyData.Question.Type.CHECK) {
                // When the question has no choice yet, typing a detail also selects that option.
                Answer.MultipleChoice(setOf(answerId), mapOf(answerId to text))
            } else {
                Answer.SingleChoice(answerId, mapOf(answerId to text))
            }
        }
        state.copy(answers = state.answers + (questionId to new))
    }

    /** Back goes to the previous page; from the first page to the info blocks, if any, else it closes. */
    private fun back() {
        val state = readOnlyState.value
        val page = state.currentPageId
        when {
            // Example: from question page 2, Back shows page 1.
            page != null && page > 0 -> updateState { it.copy(currentPageId = page - 1) }
            // From the first question, Back returns to the info page only if there are info
            // blocks. Otherwise, and also from the info page itself (null), the screen closes.
            page == 0 && state.infos.isNotEmpty() -> updateState { it.copy(currentPageId = null) }
            else -> closeScreen()
        }
    }

    /**
     * The state is read before the coroutine starts, so the answers sent are those present at the
     * tap. isSubmitting disables the info page's primary button while the request runs.
     */
    private fun submit() {
        val state = readOnlyState.value
        scope.launch {
            try {
                updateState { it.copy(isSubmitting = true) }
                val message = surveyRepository.completeSurvey(payload.surveyId, state.completion())
                // Returning to the info page with a non-null message ("" when the server sends
                // none) marks the survey as sent.
                updateState { it.copy(isSubmitting = false, currentPageId = null, message = message.orEmpty()) }
            } catch (ex: Throwable) {
                // This error dialog only dismisses itself, and the answers stay, so the person can
                // submit again.
                updateState { it.copy(isSubmitting = false, dialog = ex.getDialog({ updateState { s -> s.copy(dialog = null) } })) }
                onError(ex)
            }
        }
    }

    private fun decline() {
        scope.launch {
            // A failed skip is only logged, and the screen closes either way.
            runCatching { surveyRepository.skipSurvey(payload.surveyId) }.onFailure(::onError)
            closeScreen()
        }
    }

    private fun closeScreen() = addUiEvent(SurveyEffect.CloseScreen)

    /** The gallery of the survey's images, opened at the tapped one. */
    private fun openImage(infoId: String) {
        // The position is counted among image blocks only. For infos [text, image x, text, image
        // y], tapping y opens the gallery at 1. An id that is not among the images opens nothing.
        val images = readOnlyState.value.infos.filter { it.type == SurveyData.Info.Type.IMAGE }
        val position = images.indexOfFirst { it.id == infoId }
        if (position >= 0) addUiEvent(SurveyEffect.OpenGallery(images.map { it.imageUrl }, position))
    }

    /** The answers as the server takes them: one value per answered question, and the options' detailed texts. */
    private fun SurveyState.completion(): SurveyCompletion {
        val values = mutableListOf<SurveyCompletion.Answer>()
        val details = mutableListOf<SurveyCompletion.DetailedAnswer>()
        // Entries are turned into server values one by one, and some kinds can add nothing.
        answers.forEach { (questionId, answer) ->
            fun add(value: SurveyAnswerValue) = values.add(SurveyCompletion.Answer(questionId, value))
            when (answer) {
                is Answer.Text -> add(SurveyAnswerValue.StringValue(answer.value))
                is Answer.Number -> answer.value.replace(',', '.').toDoubleOrNull()?.let { add(SurveyAnswerValue.NumberValue(it)) }
                is Answer.Date -> add(SurveyAnswerValue.StringValue(answer.value.normalize() ?: answer.value))
                is Answer.BooleanValue -> if (answer.isSelected) add(SurveyAnswerValue.BooleanValue(answer.value))
                is Answer.Scale -> if (answer.isSelected) add(SurveyAnswerValue.NumberValue(answer.value))
                is Answer.SingleChoice -> if (answer.answerId.isNotEmpty()) {
                    // A single choice with an empty answerId sends nothing. Otherwise only the
                    // selected option's detailed text goes with it.
                    add(SurveyAnswerValue.StringValue(answer.answerId))
                    answer.detailedAnswers[answer.answerId]?.let { details.add(SurveyCompletion.DetailedAnswer(questionId, answer.answerId, it)) }
                }
                is Answer.MultipleChoice -> answer.answerIds.forEach { id ->
                    add(SurveyAnswerValue.StringValue(id))
                    // Each selected option adds its own value entry for the same question, and a
                    // detailed text is sent only for selected options.
                    answer.detailedAnswers[id]?.let { details.add(SurveyCompletion.DetailedAnswer(questionId, id, it)) }
                }
            }
        }
        return SurveyCompletion(values, details)
    }
}
