/*
 * Request body naming the orders to delete as a list of ids.
 */
package gb.cydatra.pro.data.source.api.request

import com.google.gson.annotations.SerializedName

data class DeleteOrderRequest(
    @SerializedName("СписокЗаказов")
    val orderIds: List<String>,
)
