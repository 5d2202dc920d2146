/*
 * Gson body sending an integer rating and a comment for the entity identified by id.
 */
package gb.cydatra.pro.data.source.api.request

import com.google.gson.annotations.SerializedName

data class SendReviewRequest(
    @SerializedName("ФизЛицо")
    val id: String,
    @SerializedName("Оценка")
    val rating: Int,
    @SerializedName("Комментарий")
    val comment: String,
)
