/*
 * Gson reads a nullable Ratings object from the "Data" key on top of BaseResponse.
 */
package gb.cydatra.pro.data.source.api.response

import com.google.gson.annotations.SerializedName

data class UserRatingResponse(
    @SerializedName("Data") val data: Ratings?
) : BaseResponse()
