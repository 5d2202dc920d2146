/*
 * Maps a single group record from JSON with Gson, with every field nullable, and keeps a
 * table-name constant alongside it.
 */
package gb.cydatra.pro.data.source.api.response

import com.google.gson.annotations.SerializedName

/**
 * Order and count are Int, so Gson rejects a fractional number in those keys instead of rounding
 * it.
 */
data class GroupResponse(
    @SerializedName("Код")
    val code: String?,

    @SerializedName("Родитель")
    val parentCode: String?,

    @SerializedName("Наименование")
    val name: String?,

    @SerializedName("Порядок")
    val order: Int?,

    @SerializedName("КоличествоТоваров")
    val count: Int?,

    @SerializedName("URL")
    val url: String?,

    @SerializedName("Лояльность")
    val isLoyalty: Boolean?
) {
    companion object {
        const val TABLE_NAME = "Группы"
    }
}
