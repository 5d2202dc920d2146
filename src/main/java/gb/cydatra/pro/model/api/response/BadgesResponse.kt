/*
 * Gson model for the order count; null when the key is absent.
 */
package gb.cydatra.pro.model.api.response

import com.google.gson.annotations.SerializedName

data class BadgesResponse(
    @SerializedName("КоличествоЗаказов")
    val orderCount: Int?
)
