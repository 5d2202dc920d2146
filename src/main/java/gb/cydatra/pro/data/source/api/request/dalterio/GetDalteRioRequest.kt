/*
 * Gson body that wraps a list of article strings under one JSON key.
 */
package gb.cydatra.pro.data.source.api.request.dalterio

import com.google.gson.annotations.SerializedName

data class GetDalteRioRequest(
    @SerializedName("Артикулы") val articles: List<String>
)
