/*
 * Gson body submitting a survey's answers, both plain ones and detailed ones that attach text to
 * an answer.
 */
package gb.cydatra.pro.data.source.api.request.survey

import com.google.gson.annotations.SerializedName

data class CompleteSurveyRequest(
    @SerializedName("Опрос")
    val id: String,
    @SerializedName("Ответы")
    private val answers: List<Answer>,
    @SerializedName("РазвернутыеОтветы")
    private val bigAnswers: List<BigAnswer>
) {
    data class Answer(
        @SerializedName("Вопрос")
        private val id: String,
        @SerializedName("Ответ")
        private val answer: Any
    )

    data class BigAnswer(
        @SerializedName("Вопрос")
        private val id: String,
        @SerializedName("Ответ")
        private val answerId: String,
        @SerializedName("Текст")
        private val text: String
    )
}
