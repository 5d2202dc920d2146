/*
 * Gson body for adding, editing or deleting a comment; the other fields are optional and set per
 * action.
 */
package gb.cydatra.pro.data.source.api.request.veldetra

import com.google.gson.annotations.SerializedName

data class UpdateVeldeTraCommentRequest(
    @SerializedName("Действие") val actionType: ActionType,
    @SerializedName("ОбъектОбсуждения") val discussionObjectId: String? = null,
    @SerializedName("ТекущийКомментарий") val commentId: String? = null,
    @SerializedName("Текст") val comment: String? = null
) {
    enum class ActionType(val value: String) {
        @SerializedName("Добавить") ADD("Добавить"),
        @SerializedName("Изменить") UPDATE("Изменить"),
        @SerializedName("Удалить") DELETE("Удалить")
    }
}
