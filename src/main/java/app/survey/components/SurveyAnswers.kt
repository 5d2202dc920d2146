package app.survey.components

import gb.cydatra.pro.domain.model.survey.SurveyData
import survey.Answer
import survey.SurveyState

/** What a question page offers and whether its answer lets the survey go on. */
object SurveyAnswers {
    /** The options of a choice question, in the survey's order. */
    fun selectedOptions(uiState: SurveyState, questionId: String): List<SurveyData.Answer> =
        uiState.options.filter { it.questionId == questionId }

    /**
     * An optional question may be left unanswered; a mandatory one needs an answer: a non-blank text,
     * a number (within maxValue when it has one), a whole date, a choice (with its detailed text when
     * the option asks for one).
     */
    fun canProceed(uiState: SurveyState, question: SurveyData.Question): Boolean {
        val answer = uiState.answers[question.id]
        val detailed = uiState.options.filter { it.questionId == question.id && it.detailed }.map { it.answerId }
        val number = (answer as? Answer.Number)?.value?.replace(',', '.')
        return when (answer) {
            is Answer.Number -> number!!.isEmpty() && !question.mandatory ||
                number.toDoubleOrNull()?.let { question.maxValue <= 0 || it <= question.maxValue } == true
            is Answer.Date -> answer.value.isEmpty() && !question.mandatory || answer.value.filter(Char::isDigit).length == 8
            is Answer.Text -> !question.mandatory || answer.value.isNotBlank()
            is Answer.BooleanValue -> !question.mandatory || answer.isSelected
            is Answer.Scale -> !question.mandatory || answer.isSelected
            is Answer.SingleChoice -> (!question.mandatory || answer.answerId.isNotEmpty()) &&
                (answer.answerId !in detailed || !answer.detailedAnswers[answer.answerId].isNullOrBlank())
            is Answer.MultipleChoice -> (!question.mandatory || answer.answerIds.isNotEmpty()) &&
                answer.answerIds.filter { it in detailed }.all { !answer.detailedAnswers[it].isNullOrBlank() }
            null -> !question.mandatory
        }
    }
}
