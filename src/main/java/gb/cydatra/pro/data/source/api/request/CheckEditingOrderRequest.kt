/*
 * Request body listing the order ids to check, sent under one key.
 */
package gb.cydatra.pro.data.source.api.request

import com.google.gson.annotations.SerializedName

data class CheckEditingOrderRequest(
    @SerializedName("СписокЗаказов")
    val orderIds: List<String>,
)
