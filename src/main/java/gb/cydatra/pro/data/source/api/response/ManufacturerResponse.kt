/*
 * Gson model of one manufacturer with a nullable code and name, plus a compile-time TABLE_NAME
 * constant.
 */
package gb.cydatra.pro.data.source.api.response

import com.google.gson.annotations.SerializedName

data class ManufacturerResponse(
    @SerializedName("Код")
    val code: Int?,
    @SerializedName("Наименование")
    val name: String?
) {
    companion object {
        const val TABLE_NAME = "Производитель"
    }
}
