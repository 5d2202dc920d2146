/*
 * Holds a shop id and a nullable list of OrderProduct lines, both read by Gson from their keys,
 * and extends BaseResponse.
 */
package gb.cydatra.pro.model.api.response

import com.google.gson.annotations.SerializedName

data class OrderUnshippedItemsListResponse(
    @SerializedName("Магазин")
    val shopId: String?,

    @SerializedName("НеотгруженыеТовары")
    val list: List<OrderProduct>?
) : BaseResponse()
