/*
 * Gson maps one step to take after an order is created: an ActionAfterCreateOrder value plus title
 * and message text, each null when absent.
 */
package gb.cydatra.pro.data.source.api.response

import com.google.gson.annotations.SerializedName

data class ActionsAfterCreateOrderResponse(
    @SerializedName(
        value = "ИмяДействия"
    )
    val action: ActionAfterCreateOrder?,
    @SerializedName(
        value = "Заголовок"
    )
    val title: String?,
    @SerializedName(
        value = "Текст"
    )
    val message: String?,
)
