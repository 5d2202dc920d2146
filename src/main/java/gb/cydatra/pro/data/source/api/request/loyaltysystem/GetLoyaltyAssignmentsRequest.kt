/*
 * Gson request body that sends a single article string under a Cyrillic JSON key.
 */
package gb.cydatra.pro.data.source.api.request.loyaltysystem

import com.google.gson.annotations.SerializedName

data class GetLoyaltyAssignmentsRequest(
    @SerializedName("Артикул")
    val article: String
)
