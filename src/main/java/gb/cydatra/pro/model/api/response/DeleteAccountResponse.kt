package gb.cydatra.pro.model.api.response

import com.google.gson.annotations.SerializedName

/**
 * Adds the "Caption" text to the shared success and message fields.
 */
data class DeleteAccountResponse(
    @SerializedName("Caption")
    val caption: String
) : BaseResponse()
