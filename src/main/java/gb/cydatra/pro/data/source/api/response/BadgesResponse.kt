/*
 * Gson maps one nullable order count, which is null when the key is missing.
 */
package gb.cydatra.pro.data.source.api.response

import com.google.gson.annotations.SerializedName

data class BadgesResponse(
    @SerializedName(
        value = "КоличествоЗаказов"
    )
    val orderCount: Int?,
)
