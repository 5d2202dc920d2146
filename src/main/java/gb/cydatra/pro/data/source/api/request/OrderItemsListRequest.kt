/*
 * Lists order ids for Gson to write; the default is an empty list.
 */
package gb.cydatra.pro.data.source.api.request

import com.google.gson.annotations.SerializedName

data class OrderItemsListRequest(
    @SerializedName("СписокЗаказов") val orderIds: List<String> = listOf()
)
