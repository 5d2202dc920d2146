/*
 * Maps a seller-list reply's nullable Data into SellerListDataContainer, extending the explicitly
 * imported data.source BaseResponse.
 */
package gb.cydatra.pro.model.api.response

import gb.cydatra.pro.data.source.api.response.BaseResponse
import com.google.gson.annotations.SerializedName

import gb.cydatra.pro.model.api.response.dataContainer.SellerListDataContainer

data class GetSellerListResponse(
    @SerializedName("Data")
    val dataContainer: SellerListDataContainer?
) : BaseResponse()
