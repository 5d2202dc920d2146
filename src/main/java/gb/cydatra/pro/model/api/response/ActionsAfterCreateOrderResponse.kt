/*
 * Gson model pairing an ActionAfterCreateOrder with its title and text; any missing key, or an
 * unmatched action string, leaves null.
 */
package gb.cydatra.pro.model.api.response

import com.google.gson.annotations.SerializedName

data class ActionsAfterCreateOrderResponse(
    @SerializedName("ИмяДействия")
    val action: ActionAfterCreateOrder?,

    @SerializedName("Заголовок")
    val title: String?,

    @SerializedName("Текст")
    val message: String?
)
