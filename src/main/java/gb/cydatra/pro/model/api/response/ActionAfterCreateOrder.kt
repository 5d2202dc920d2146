/*
 * Follow-up actions a reply can name; Gson maps each serialized string to one constant.
 */
package gb.cydatra.pro.model.api.response

import com.google.gson.annotations.SerializedName

/* ДействиеПослеСозданияЗаказа */
enum class ActionAfterCreateOrder {
    @SerializedName("ОценитьПриложение")
    ACTION_REVIEW,

    @SerializedName("ПоделитьсяПриложением")
    ACTION_SHARE
}
