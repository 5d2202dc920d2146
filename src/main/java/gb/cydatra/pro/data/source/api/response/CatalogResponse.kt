/*
 * Wraps one shop's catalog payload together with the shop's id, on top of the shared base
 * response.
 */
package gb.cydatra.pro.data.source.api.response

import com.google.gson.annotations.SerializedName

data class CatalogResponse(
    @SerializedName("Магазин") var shopId: String,
    @SerializedName("Data") var data: CatalogData
):BaseResponse()
