/*
 * Holds one route entry from JSON: shop and person references, weekday and week parity. Every
 * field is nullable, so absent keys stay null.
 */
package gb.cydatra.pro.model.api.response

import com.google.gson.annotations.SerializedName

data class RouteModel(
    @SerializedName("Магазин")
    val shopReference:String?,
    @SerializedName("ФизЛицо")
    val personReference:String?,
    @SerializedName("ДеньНедели")
    val dayOfWeek:Int?,
    @SerializedName("ЧетностьНедели")
    val parityOfWeek:String?
)
