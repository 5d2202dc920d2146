/*
 * Gson fills this reply for shop rating ordering: Data holds named tables, each listing sort
 * options.
 */
package gb.cydatra.pro.data.source.api.response

import com.google.gson.annotations.SerializedName

data class GetShopsForRatingsOrderTypeResponse(
    @SerializedName("Data")
    val data: List<Table>?
) : BaseResponse() {
    /**
     * The inner list reuses the key Data one level down from the outer Data.
     */
    data class Table(
        @SerializedName("TableName")
        val name: String?,
        @SerializedName("Data")
        val data: List<OrderTypeParam>?
    )

    /**
     * One sort choice: a reference, a display name, the field to sort by and its direction, all
     * kept as raw strings.
     */
    data class OrderTypeParam(
        @SerializedName("Ссылка")
        val ref: String?,
        @SerializedName("Наименование")
        val name: String?,
        @SerializedName("ПолеСортировки")
        val field: String?,
        @SerializedName("НаправлениеСортировки")
        val direction: String?
    )
}
