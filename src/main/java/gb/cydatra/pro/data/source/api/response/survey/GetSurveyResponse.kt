/*
 * Describes the JSON body of a survey response for Gson to read, using @SerializedName keys
 * written in Russian. The outer object holds one nullable Data, which carries three separate
 * lists: information blocks, questions and answer options. Every property is nullable, so a key
 * missing from the body leaves its property null. The two nested enums map server strings to
 * constants through annotations on each constant.
 */
package gb.cydatra.pro.data.source.api.response.survey

import com.google.gson.annotations.SerializedName
import gb.cydatra.pro.data.source.api.response.BaseResponse

/**
 * Inherits from BaseResponse; only data is declared here, under the key Data.
 */
data class GetSurveyResponse(
    @SerializedName("Data")
    val data: Data?
) : BaseResponse() {

    data class Data(
        @SerializedName("ИнформационныеБлоки")
        val data: List<Info>?,

        @SerializedName("Вопросы")
        val questions: List<Question>?,

        @SerializedName("ВариантыОтветов")
        val answers: List<Answer>?,
    )

    data class Question(
        @SerializedName("Ссылка")
        val id: String?,

        @SerializedName("ТекстВопроса")
        val text: String?,

        @SerializedName("ТипОтвета")
        val type: Type?,

        @SerializedName("Обязательный")
        val mandatory: Boolean?,

        @SerializedName("МаксимальноеЗначениеОтветаЧисло")
        val maxValue: Double?,

        @SerializedName("МаксимальнаяДлинаОтветаСтрока")
        val maxLength: Int?,

        @SerializedName("Пояснение")
        val description: String?,

        @SerializedName("Дробное")
        val double: Boolean?,
    ) {

        /**
         * Gson matches the annotated string on each constant, not the constant name, and a string
         * that matches none leaves type null.
         */
        enum class Type {
            @SerializedName("Строка")
            STRING,

            @SerializedName("Булево")
            BOOLEAN,

            @SerializedName("Число")
            NUMBER,

            @SerializedName("Дата")
            DATE,

            @SerializedName("Шкала")
            SCALE,

            @SerializedName("ВыборВарианта")
            RADIO,

            @SerializedName("ВыборНесколькихВариантов")
            CHECK,
        }
    }

    /**
     * Options arrive in one flat list rather than nested under their questions, so questionId is
     * the only link to a question in this structure.
     */
    data class Answer(
        @SerializedName("Вопрос")
        val questionId: String?,

        @SerializedName("Пояснение")
        val description: String?,

        @SerializedName("ТекстОтвета")
        val text: String?,

        @SerializedName("Развернутый")
        val detailed: Boolean?,

        @SerializedName("ВариантОтвета")
        val answerId: String?,
    )

    data class Info(
        @SerializedName("Ссылка")
        val id: String?,

        @SerializedName("URLКартинки")
        val imageUrl: String?,

        @SerializedName("ВидБлока")
        val type: Type?,

        @SerializedName("ТекстЗаголовка")
        val title: String?,

        @SerializedName("Текст")
        val text: String?,

        @SerializedName("РастягиватьКартинку")
        val expandImage: Boolean?,

        @SerializedName("ФорматированныйТекст")
        val formattedText: Boolean?,
    ) {

        /**
         * Uses the same mapping as Question.Type, so an unmatched block kind also gives a null
         * type.
         */
        enum class Type {
            @SerializedName("Заголовок")
            TITLE,

            @SerializedName("Текст")
            TEXT,

            @SerializedName("Картинка")
            IMAGE,
        }
    }
}
