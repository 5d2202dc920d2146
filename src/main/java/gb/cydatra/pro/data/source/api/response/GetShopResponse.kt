/*
 * Gson response type whose "Data" object is read into a coordinates container, extending
 * BaseResponse.
 */
package gb.cydatra.pro.data.source.api.response

import com.google.gson.annotations.SerializedName
import gb.cydatra.pro.data.source.api.response.dataContainer.CoordinatesDataContainer

data class GetShopResponse(
    @SerializedName(value = "Data")
    val dataContainer: CoordinatesDataContainer
) : BaseResponse()
