/*
 * Gson maps a row with a nullable integer code and name, and keeps its table name as a companion
 * constant.
 */
package gb.cydatra.pro.data.source.api.response

import com.google.gson.annotations.SerializedName

data class BrandResponse(
    @SerializedName(
        value = "Код"
    )
    val code: Int?,
    @SerializedName(
        value = "Наименование"
    )
    val name: String?,
) {

    companion object {
        const val TABLE_NAME = "Бренды"
    }
}
