/*
 * Builds a one-question SurveyState for each case and asks SurveyAnswers.canProceed whether Next
 * is allowed. The answers map holds at most one answer, keyed by the question's id "q". Each
 * assertion maps a list of answers to the expected list of results, in the same order.
 */
package survey

import app.survey.components.SurveyAnswers
import gb.cydatra.pro.domain.model.survey.SurveyData
import org.junit.Assert.assertEquals
import org.junit.Test

/** When a survey page's answer lets the survey go on (the Next button). */
class SurveyAnswersTest {
    /**
     * Only type and maxValue vary between cases; every other question field is fixed.
     */
    private fun question(type: SurveyData.Question.Type, maxValue: Double = 0.0) =
        SurveyData.Question("q", "?", type, true, maxValue, 0, "", false)

    /**
     * Option a-2 is the one flagged true. The radio case shows it needs a detail text before the
     * survey can go on.
     */
    private val options = listOf(SurveyData.Answer("q", "", "Да", false, "a-1"), SurveyData.Answer("q", "", "Нет", true, "a-2"))

    /**
     * listOfNotNull turns a null answer into an empty map, and associateBy puts any answer under
     * "q".
     */
    private fun proceeds(question: SurveyData.Question, answer: Answer?) = SurveyAnswers.canProceed(
        SurveyState(questions = listOf(question), options = options, answers = listOfNotNull(answer).associateBy { "q" }), question)

    @Test
    fun aMandatoryChoiceNeedsAnOptionAndTheDetailItAsksFor() {
        val radio = question(SurveyData.Question.Type.RADIO)
        // No answer, a-1, a-2 without its text, and a-2 with its text, in that order.
        assertEquals(listOf(false, true, false, true), listOf(null, Answer.SingleChoice("a-1"), Answer.SingleChoice("a-2"),
            Answer.SingleChoice("a-2", mapOf("a-2" to "Мало фильтров"))).map { proceeds(radio, it) })
    }

    @Test
    fun aNumberOverTheMaximumOrAPartDateIsRefused() {
        val number = question(SurveyData.Question.Type.NUMBER, maxValue = 10.0)
        // 11 is over the maximum of 10; "7,5" is accepted with a comma decimal; an empty string is
        // refused.
        assertEquals(listOf(false, true, false), listOf("11", "7,5", "").map { proceeds(number, Answer.Number(it)) })
        val date = question(SurveyData.Question.Type.DATE)
        // "3112", with no separators, counts as a partial date and is refused.
        assertEquals(listOf(false, true), listOf("3112", "31.12.2025").map { proceeds(date, Answer.Date(it)) })
    }
}
