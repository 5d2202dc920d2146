/*
 * Gson maps one content block here, with its position, type string and nested display data, each
 * possibly null.
 */
package gb.cydatra.pro.model.api.response.dataContainer

import com.google.gson.annotations.SerializedName

data class InfoBlockResponse(
    @SerializedName("Порядок")
    val position: Int?,
    @SerializedName("ТипБлока")
    val type: String?,
    @SerializedName("Данные")
    val data: InfoBlockDataResponse?
)
