/*
 * Gson body for one reaction on an article or comment, plus a Boolean status flag; the nested
 * enums supply the strings sent to the server.
 */
package gb.cydatra.pro.data.source.api.request.veldetra

import com.google.gson.annotations.SerializedName

data class SetVeldeTraArticleUserReactionRequest(
    @SerializedName("ОбъектОбсуждения") val discussionObjectId: String,
    @SerializedName("ТипОбъекта") val discussionObjectType: String,
    @SerializedName("ВидРеакции") val reactionType: String,
    @SerializedName("Статус") val isApplied: Boolean
) {
    /**
     * Both type fields are plain Strings, so callers pass each enum's value property.
     */
    enum class ObjectType(val value: String) {
        ARTICLE("Новость"),
        COMMENT("Комментарий")
    }

    enum class ReactionType(val value: String) {
        LIKE("Лайк"),
        DISLIKE("Дизлайк"),
        SHARE("Поделиться")
    }
}
