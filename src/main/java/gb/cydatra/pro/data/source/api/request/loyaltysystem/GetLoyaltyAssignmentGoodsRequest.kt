/*
 * Gson request body that sends assignmentId under a Cyrillic JSON key.
 */
package gb.cydatra.pro.data.source.api.request.loyaltysystem

import com.google.gson.annotations.SerializedName

data class GetLoyaltyAssignmentGoodsRequest(
    @SerializedName("Ссылка")
    val assignmentId: String
)
