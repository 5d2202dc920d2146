/*
 * Gson body naming the article whose ratings are to be preloaded.
 */
package gb.cydatra.pro.data.source.api.request.ratings

import com.google.gson.annotations.SerializedName

data class PreloadRatingsRequest(
    @SerializedName("Артикул")
    private val article: String
)
