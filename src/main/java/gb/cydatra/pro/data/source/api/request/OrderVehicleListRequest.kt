/*
 * Gson serializes this body, pairing one vehicle reference with a list of order identifiers.
 */
package gb.cydatra.pro.data.source.api.request

import com.google.gson.annotations.SerializedName

data class OrderVehicleListRequest(
    @SerializedName("Автомобиль")
    val autoRef: String,
    @SerializedName("СписокЗаказов")
    val orderIds: List<String>,
)
