/*
 * Request body listing order identifiers, which defaults to an empty list when none are given.
 */
package gb.cydatra.pro.model.api.request

import com.google.gson.annotations.SerializedName

data class OrderItemsListRequest(@SerializedName("СписокЗаказов") val orderIds: List<String> = emptyList())
