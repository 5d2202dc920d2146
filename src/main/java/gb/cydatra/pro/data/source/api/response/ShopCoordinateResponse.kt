/*
 * One shop location as Gson reads it: latitude and longitude doubles plus an address string.
 */
package gb.cydatra.pro.data.source.api.response

import com.google.gson.annotations.SerializedName

data class ShopCoordinateResponse(
    @SerializedName(value = "ГеографическаяШирота")
    var latitude: Double,
    @SerializedName(value = "ГеографическаяДолгота")
    val longitude: Double,
    @SerializedName(value = "ФактАдрес")
    val address: String
)
