/*
 * Gson body carrying one article; Gson serializes the private field anyway.
 */
package gb.cydatra.pro.data.source.api.request.ratings

import com.google.gson.annotations.SerializedName

data class GetMyRateRequest(
    @SerializedName("Артикул")
    private val article: String
)
