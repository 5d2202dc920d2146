/*
 * Holds one integer helpfulness rating, serialized by Gson, extending BaseResponse.
 */
package gb.cydatra.pro.data.source.api.response

import com.google.gson.annotations.SerializedName

data class SetRatingProductRequest (
    @SerializedName(value = "Полезность")
    val helpfulness: Int
): BaseResponse()
