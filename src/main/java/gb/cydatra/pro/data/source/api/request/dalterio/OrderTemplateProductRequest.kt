/*
 * One product line that pairs an article string with a Float amount, so fractional quantities fit.
 */
package gb.cydatra.pro.data.source.api.request.dalterio

import com.google.gson.annotations.SerializedName

data class OrderTemplateProductRequest(
    @SerializedName("Артикул") val article: String,
    @SerializedName("Количество") val amount: Float
)
