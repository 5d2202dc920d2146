/*
 * Gson model of a product review reply: score, pros and cons, comment, photos, vote counts, a link
 * and a change date.
 */
package gb.cydatra.pro.data.source.api.response

import com.google.gson.annotations.SerializedName

data class SetRatingProductResponse(
    @SerializedName(value = "Оценка")
    val rating: Int,
    @SerializedName(value = "Плюсы")
    val pluses: String,
    @SerializedName(value = "Минусы")
    val minuses: String,
    @SerializedName(value = "Комментарий")
    val comment: String,
    @SerializedName(value = "Фотографии[]")
    val photos: List<PhotosContainer>,
    @SerializedName(value = "Полезность")
    val helpful: Int,
    @SerializedName(value = "Бесполезность")
    val unhelpful: Int,
    @SerializedName(value = "Ссылка")
    val reference: String,
    @SerializedName(value = "ДатаИзменения")
    val ratingDate: String
): BaseResponse()
