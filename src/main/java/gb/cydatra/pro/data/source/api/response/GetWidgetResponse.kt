/*
 * Describes a widget response body as Gson-mapped data classes. The top-level Data holds a list of
 * Widget entries, and each Widget may carry its own list of WidgetData rows with titles and
 * amounts. Every field is nullable, so a key missing from the JSON becomes null rather than
 * causing a parse failure.
 */
package gb.cydatra.pro.data.source.api.response

import com.google.gson.annotations.SerializedName

data class GetWidgetResponse(
    @SerializedName("Data")
    val data: Data?
) : BaseResponse() {

    data class Data(
        @SerializedName("Виджеты")
        val widgets: List<Widget>?
    )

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
        val data: List<WidgetData>?,

        @SerializedName("URLотчета")
        val reportUrl: String?
    )

    /**
     * The limit and available sum are typed as strings, unlike percent, so whatever text the
     * server sends is stored as-is without numeric parsing.
     */
    data class WidgetData(
        @SerializedName("ЗаголовокЛимит")
        val limitTitle: String?,

        @SerializedName("ЗаголовокДоступно")
        val availableTitle: String?,

        @SerializedName("Договор")
        val name: String?,

        @SerializedName("Процент")
        val percent: Double?,

        @SerializedName("ЛимитДоговора")
        val limit: String?,

        @SerializedName("ДоступнаяСумма")
        val availableSum: String?,

        @SerializedName("ПредставлениеДанных")
        val dataPresentation: String?
    )
}
