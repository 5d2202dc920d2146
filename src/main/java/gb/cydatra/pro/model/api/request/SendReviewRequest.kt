/*
 * Holds a rating and comment for a review, which Gson serializes under the annotated JSON keys.
 */
package gb.cydatra.pro.model.api.request

import com.google.gson.annotations.SerializedName

data class SendReviewRequest(
    @SerializedName("ФизЛицо") val personReference: String,
    @SerializedName("Оценка") val rating: Int,
    @SerializedName("Комментарий") val comment: String
)
