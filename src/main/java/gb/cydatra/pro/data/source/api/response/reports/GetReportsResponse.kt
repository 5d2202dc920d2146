/*
 * Gson parses a reports reply into a list of tables, each with a name and its own list of report
 * rows. Every field is nullable, so callers must handle missing keys at each level.
 */
package gb.cydatra.pro.data.source.api.response.reports

import com.google.gson.annotations.SerializedName
import gb.cydatra.pro.data.source.api.response.BaseResponse

data class GetReportsResponse(
    @SerializedName("Data")
    val data: List<Data>?
) : BaseResponse() {

    /**
     * The JSON key "Data" is used at both levels: in the outer class it holds these tables, and
     * here it holds the report rows.
     */
    data class Data(
        @SerializedName("TableName")
        val name: String?,
        @SerializedName("Data")
        val data: List<Report>?
    ) {
        data class Report(
            @SerializedName("Отчет")
            val id: String?,
            @SerializedName("Наименование")
            val name: String?,
            @SerializedName("URL")
            val url: String?,
            @SerializedName("Код")
            val code: Int?,
            @SerializedName("Родитель")
            val parent: String?,
            @SerializedName("ЭтоГруппа")
            val isGroup: Boolean?,
        )
    }
}
