/*
 * Immutable model of one survey as three separate lists: info blocks, questions and answer
 * options, with no validation or linking done here.
 */
package gb.cydatra.pro.domain.model.survey

data class SurveyData(
    val infos: List<Info>,
    val questions: List<Question>,
    val answers: List<Answer>,
){
    data class Info(
        val id: String,
        val imageUrl: String,
        val type: Type,
        val title: String,
        val text: String,
        val expandImage: Boolean,
        val formattedText: Boolean
    ){
        enum class Type {
            TITLE, TEXT, IMAGE;
        }
    }

    data class Question(
        val id: String,
        val text: String,
        val type: Type,
        val mandatory: Boolean,
        val maxValue: Double,
        val maxLength: Int,
        val description: String,
        val double: Boolean,
    ){
        enum class Type {
            STRING, BOOLEAN, NUMBER, DATE, SCALE, RADIO, CHECK
        }
    }

    /**
     * Answers are not nested under questions; each points back through questionId, matched against
     * Question.id in the same SurveyData.
     */
    data class Answer(
        val questionId: String,
        val description: String,
        val text: String,
        val detailed: Boolean,
        val answerId: String,
    )

}
