/*
 * Carries a single helpfulness integer under one Cyrillic key, subclassing BaseResponse.
 */
package gb.cydatra.pro.model.api.response

import com.google.gson.annotations.SerializedName

data class SetRatingProductRequest(@SerializedName("Полезность") val helpfulness: Int) : BaseResponse()
