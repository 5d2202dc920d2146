/*
 * Holds a shop's latitude, longitude and address read from the JSON; unlike its sibling responses
 * it does not extend BaseResponse.
 */
package gb.cydatra.pro.model.api.response

import com.google.gson.annotations.SerializedName

data class ShopCoordinateResponse(
    @SerializedName("ГеографическаяШирота")
    var latitude: Double,
    @SerializedName("ГеографическаяДолгота")
    val longitude: Double,
    @SerializedName("ФактАдрес")
    val address: String)
