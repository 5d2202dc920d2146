/*
 * Request body linking one vehicle identifier to a list of order identifiers.
 */
package gb.cydatra.pro.model.api.request

import com.google.gson.annotations.SerializedName

data class OrderDriverRequest(@SerializedName("Автомобиль") val autoId: String,
                              @SerializedName("СписокЗаказов") val orderIds: List<String>)
