/*
 * Gson body for creating an order template, carrying a title, a description and its product lines.
 */
package gb.cydatra.pro.data.source.api.request.dalterio

import com.google.gson.annotations.SerializedName

data class CreateOrderTemplateRequest(
    @SerializedName("Заголовок") val name: String,
    @SerializedName("ОписаниеШаблона") val description: String,
    @SerializedName("МассивТоваров") val products: List<OrderTemplateProductRequest>
)
