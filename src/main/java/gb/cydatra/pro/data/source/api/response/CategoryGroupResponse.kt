/*
 * Describes one category group record. It links to its parent group by code and carries a product
 * count and a sort order. Any field may be null when the JSON omits it.
 */
package gb.cydatra.pro.data.source.api.response

import com.google.gson.annotations.SerializedName

data class CategoryGroupResponse(

    @SerializedName("Код")
    val code: String?,
    @SerializedName("Наименование")
    val name: String?,
    @SerializedName("РодительКод")
    val parentCode: String?,

    @SerializedName("КоличествоТоваров")
    val count: Int?,
    @SerializedName("Порядок")
    val order: Int?
) {
    companion object {
        const val TABLE_NAME = "ГруппыКатегорий"
    }
}
