/*
 * Binds one vehicle id to a list of order ids in one JSON body.
 */
package gb.cydatra.pro.data.source.api.request

import com.google.gson.annotations.SerializedName

data class OrderDriverRequest(
    @SerializedName("Автомобиль") val autoId: String,
    @SerializedName("СписокЗаказов") val orderIds: List<String>,
)
