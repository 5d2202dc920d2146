/*
 * Groups a completed survey's results into two lists: a typed value per question, and answer
 * entries with ids and text.
 */
package gb.cydatra.pro.domain.model.survey

data class SurveyCompletion(
    val answers: List<Answer>,
    val detailedAnswers: List<DetailedAnswer>
) {
    data class Answer(
        val questionId: String,
        val value: SurveyAnswerValue,
    )

    data class DetailedAnswer(
        val questionId: String,
        val answerId: String,
        val text: String,
    )
}
