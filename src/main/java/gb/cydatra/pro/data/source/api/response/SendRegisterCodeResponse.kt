/*
 * Gson model of a register code reply, whose "Data" object is parsed as GetShopListDataContainer
 * and may be null.
 */
package gb.cydatra.pro.data.source.api.response

import com.google.gson.annotations.SerializedName

import gb.cydatra.pro.data.source.api.response.dataContainer.GetShopListDataContainer

data class SendRegisterCodeResponse(
    @SerializedName(value = "Data")
    val dataContainer: GetShopListDataContainer? = null
): BaseResponse()
