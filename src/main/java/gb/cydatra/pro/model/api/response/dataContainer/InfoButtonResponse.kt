/*
 * A button entry reuses InfoBlockResponse's position, type and data JSON keys, adds buttonId, and
 * keeps every field nullable.
 */
package gb.cydatra.pro.model.api.response.dataContainer

import com.google.gson.annotations.SerializedName

data class InfoButtonResponse(
    @SerializedName("Порядок")
    val position: Int?,
    @SerializedName("ТипБлока")
    val type: String?,
    @SerializedName("БлокСсылка")
    val buttonId: String?,
    @SerializedName("Данные")
    val data: ButtonDataResponse?
)
