/*
 * Gson maps one row of a table whose JSON keys are Cyrillic names. The row has a code, a name, a
 * parent code, a group flag and a bonus flag. Every field is nullable, so a missing key leaves
 * null.
 */
package gb.cydatra.pro.data.source.api.response

import com.google.gson.annotations.SerializedName

data class ActionResponse(
    @SerializedName(
        value = "Код"
    )
    val code: Int?,
    @SerializedName(
        value = "Наименование"
    )
    val name: String?,
    @SerializedName(
        value = "Родитель"
    )
    val parent: Int?,
    @SerializedName(
        value = "ЭтоГруппа"
    )
    val isGroup: Boolean?,
    @SerializedName(
        value = "Бонусная"
    )
    val isBonus: Boolean?,
) {

    companion object {
        /**
         * Table name constant, reachable through the companion object without an instance.
         */
        const val TABLE_NAME = "Акции"
    }
}
