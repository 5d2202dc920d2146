/*
 * Gson model for one brand entry: its own code, name, image URL, rating, a separate brand code and
 * a count of goods.
 */
package gb.cydatra.pro.data.source.api.response

import com.google.gson.annotations.SerializedName

data class FavoriteBrandResponse (

    @SerializedName("Код") val code: Int?,
    @SerializedName("Наименование") val name: String?,
    @SerializedName("УРЛКартинки") val imageUrl: String?,
    @SerializedName("Рейтинг") val rating: Int?,
    @SerializedName("БрендКод") val brandCode: Int?,
    @SerializedName("КоличествоТоваров") val count: Int?,
) {

    /**
     * Every field is nullable, so Kotlin callers must handle absent values.
     */
    companion object {
        const val TABLE_NAME = "ЛюбимыеБренды"
    }
}
