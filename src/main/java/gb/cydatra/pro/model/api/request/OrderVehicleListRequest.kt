/*
 * Request body sending one vehicle reference with the order identifiers tied to it.
 */
package gb.cydatra.pro.model.api.request

import com.google.gson.annotations.SerializedName

data class OrderVehicleListRequest(@SerializedName("Автомобиль") val autoRef: String,
                                   @SerializedName("СписокЗаказов") val orderIds: List<String>)
