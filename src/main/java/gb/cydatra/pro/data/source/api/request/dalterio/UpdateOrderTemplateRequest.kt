/*
 * Gson body for updating an order template; the id is required, while name and products are
 * nullable.
 */
package gb.cydatra.pro.data.source.api.request.dalterio

import com.google.gson.annotations.SerializedName

data class UpdateOrderTemplateRequest(
    @SerializedName("Ссылка") val id: String,
    @SerializedName("Заголовок") val name: String?,
    @SerializedName("МассивТоваров") val products: List<OrderTemplateProductRequest>?
)
