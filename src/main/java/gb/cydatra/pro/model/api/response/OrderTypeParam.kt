/*
 * Holds one order type read by Gson: a reference, a name, and a sort field with its direction,
 * each null when its key is absent.
 */
package gb.cydatra.pro.model.api.response

import com.google.gson.annotations.SerializedName

data class OrderTypeParam(
    @SerializedName("Ссылка")
    val ref: String?,

    @SerializedName("Наименование")
    val name: String?,

    @SerializedName("ПолеСортировки")
    val field: String?,

    @SerializedName("НаправлениеСортировки")
    val direction: String?
)
