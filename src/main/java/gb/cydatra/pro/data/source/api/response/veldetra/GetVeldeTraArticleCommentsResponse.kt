/*
 * Gson maps a JSON article-comments reply onto these classes, with the comment list under "Data"
 * beside whatever BaseResponse adds; every field is nullable because Gson leaves absent keys null.
 */
package gb.cydatra.pro.data.source.api.response.veldetra

import com.google.gson.annotations.SerializedName
import gb.cydatra.pro.data.source.api.response.BaseResponse

data class GetVeldeTraArticleCommentsResponse(
    @SerializedName("Data")
    val data: List<Comment>?
) : BaseResponse() {

  /**
   * Only the SerializedName strings must match the server's keys, so the Kotlin property names can
   * change safely.
   */
  data class Comment(
      @SerializedName("Комментарий")
      val commentId: String?,
      @SerializedName("Автор")
      val authorName: String?,
      @SerializedName("Дата")
      val date: String?,
      @SerializedName("Изменен")
      val isChanged: Boolean?,
      @SerializedName("Текст")
      val comment: String?,
      @SerializedName("КоличествоЛайков")
      val likesAmount: Int?,
      @SerializedName("КоличествоДизлайков")
      val dislikesAmount: Int?,
      @SerializedName("КоличествоПоделиться")
      val sharesAmount: Int?,
      @SerializedName("МоиРеакции")
      val userReactions: UserReactions?
  )
}
