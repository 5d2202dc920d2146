/*
 * Gson model for one country row with a numeric code and a name, plus a constant TABLE_NAME
 * string.
 */
package gb.cydatra.pro.data.source.api.response

import com.google.gson.annotations.SerializedName

data class CountryResponse(
    @SerializedName("Код") val code: Int?,
    @SerializedName("Наименование") val name: String?,
) {
    companion object {
        const val TABLE_NAME = "Страны"
    }
}
