/*
 * Gson maps one article record, keyed by Cyrillic JSON names, onto nullable properties. Links and
 * text stay strings, the four counters are nullable Ints, and the user's own reactions nest as a
 * UserReactions object.
 */
package gb.cydatra.pro.data.source.api.response.veldetra

import com.google.gson.annotations.SerializedName

data class ArticleInfo(
    @SerializedName("Новость") val articleId: String?,
    @SerializedName("ДатаНачала") val startDate: String?,
    @SerializedName("ДатаОкончания") val endDate: String?,
    @SerializedName("URLКартинки") val image: String?,
    @SerializedName("Заголовок") val title: String?,
    @SerializedName("Описание") val description: String?,
    @SerializedName("СсылкаПоделиться") val shareLink: String?,
    @SerializedName("КоличествоЛайков") val likesAmount: Int?,
    @SerializedName("КоличествоДизлайков") val dislikesAmount: Int?,
    @SerializedName("КоличествоПоделиться") val sharesAmount: Int?,
    @SerializedName("КоличествоКомментариев") val commentsAmount: Int?,
    @SerializedName("МоиРеакции") val userReactions: UserReactions?
)
