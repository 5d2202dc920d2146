/*
 * Gson model of an order reply that fills buttonsResponse from key "Buttons" or "buttons", and
 * leaves it null when neither appears.
 */
package gb.cydatra.pro.data.source.api.response

import com.google.gson.annotations.SerializedName

import gb.cydatra.pro.data.source.api.response.buttons.ResponseButtons

data class MakeOrderResponse(
    @SerializedName(value = "Buttons", alternate = ["buttons"])
    var buttonsResponse: ResponseButtons? = null
) : BaseResponse()
