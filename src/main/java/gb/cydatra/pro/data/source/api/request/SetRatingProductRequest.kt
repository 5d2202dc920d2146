/*
 * Gson body carrying one integer helpfulness score, unchecked here, under a Cyrillic JSON key.
 */
package gb.cydatra.pro.data.source.api.request

import com.google.gson.annotations.SerializedName

import gb.cydatra.pro.data.source.api.response.BaseResponse

data class SetRatingProductRequest(
    @SerializedName("Полезность") val helpfulness: Int
) : BaseResponse()
