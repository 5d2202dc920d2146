package gb.cydatra.pro.model.api.response

import com.google.gson.annotations.SerializedName

/**
 * Adds an optional "Caption" text to the shared status fields.
 */
data class DeleteOrderResponse(
    @SerializedName("Caption")
    val caption: String?
) : BaseResponse()
