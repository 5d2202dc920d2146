/*
 * Maps a shop reply's Data object into CoordinatesDataContainer, declared non-null unlike the
 * other responses here.
 */
package gb.cydatra.pro.model.api.response

import com.google.gson.annotations.SerializedName

import gb.cydatra.pro.model.api.response.dataContainer.CoordinatesDataContainer

data class GetShopResponse(
    @SerializedName("Data")
    val dataContainer: CoordinatesDataContainer
) : BaseResponse()
