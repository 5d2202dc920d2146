/*
 * Gson reads promo code availability from a nested Data object; a missing object or flag yields
 * null rather than false.
 */
package gb.cydatra.pro.data.source.api.response.promocode

import gb.cydatra.pro.data.source.api.response.BaseResponse
import com.google.gson.annotations.SerializedName

data class GetAvailabilityPromoCodeResponse(
    @SerializedName("Data")
    val data: Data?,
) : BaseResponse() {

    data class Data(
        @SerializedName("ДоступныПромокоды")
        val isAvailable: Boolean?,
    )
}
