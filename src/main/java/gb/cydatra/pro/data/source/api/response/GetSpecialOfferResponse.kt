/*
 * Gson maps the JSON reply onto these nested classes: the top-level "Data" object holds a list of
 * widgets, each with display fields and an optional plan/fact pair. Every property is nullable, so
 * any absent key leaves null.
 */
package gb.cydatra.pro.data.source.api.response

import com.google.gson.annotations.SerializedName

data class GetSpecialOfferResponse(
    @SerializedName("Data")
    val data: Data?
) : BaseResponse() {

    data class Data(
        @SerializedName("Виджеты")
        val widgets: List<Widget>?
    )

    /**
     * Percent is a Double, unlike the Int counts in WidgetData, so fractional values such as 12.5
     * parse here.
     */
    data class Widget(
        @SerializedName("Тип")
        val type: String?,

        @SerializedName("ВидОтображения")
        val viewType: String?,

        @SerializedName("Авокадо")
        val isAvocado: Boolean?,

        @SerializedName("Заголовок")
        val title: String?,

        @SerializedName("Процент")
        val percent: Double?,

        @SerializedName("ПредставлениеДанных")
        val dataPresentation: String?,

        @SerializedName("Данные")
        val data: WidgetData?,

        @SerializedName("URLотчета")
        val reportUrl: String?,
    )

    data class WidgetData(
        @SerializedName("План")
        val plan: Int?,

        @SerializedName("Факт")
        val fact: Int?
    )
}
