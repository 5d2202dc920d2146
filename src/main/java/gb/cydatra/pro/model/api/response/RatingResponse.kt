/*
 * Gson maps ratings data and a caption onto BaseResponse fields.
 */
package gb.cydatra.pro.model.api.response

import com.google.gson.annotations.SerializedName

data class RatingResponse(
        @SerializedName("Data") val data: RatingsData,
        @SerializedName("Caption") val caption: String
) : BaseResponse()
