/*
 * Gson fills this reply from the JSON keys Data and Caption.
 */
package gb.cydatra.pro.model.api.response

import com.google.gson.annotations.SerializedName

data class UserRatingResponse (
        @SerializedName("Data") val userData: Ratings, @SerializedName("Caption") val caption: String
) : BaseResponse()
