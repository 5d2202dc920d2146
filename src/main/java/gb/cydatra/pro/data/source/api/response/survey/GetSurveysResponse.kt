/*
 * Gson fills these classes from a survey list reply, with SerializedName tying each JSON key to
 * its Kotlin property.
 */
package gb.cydatra.pro.data.source.api.response.survey

import com.google.gson.annotations.SerializedName
import gb.cydatra.pro.data.source.api.response.BaseResponse

/**
 * Every property is nullable, so a reply lacking the Data key gives null data rather than an empty
 * list, and callers must handle both.
 */
data class GetSurveysResponse(
    @SerializedName("Data") val data: List<Data>?
) : BaseResponse() {

    data class Data(
        @SerializedName("Ссылка") val id: String?,
        @SerializedName("Обязательный") val isMandatory: Boolean?,
        @SerializedName("ЧислоПоказов") val showCount: Int?,
        @SerializedName("СтраницаПоказа") val showPage: String?,
        @SerializedName("ТекстУведомления") val notificationText: String?,
        @SerializedName("ПоследовательноеПрохождениеВопросов") val sequentialQuestions: Boolean?
    )
}
