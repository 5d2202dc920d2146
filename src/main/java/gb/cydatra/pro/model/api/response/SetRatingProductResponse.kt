/*
 * Maps the server's reply after a review is rated: its text parts, score, photo list, and the
 * helpful and unhelpful tallies.
 */
package gb.cydatra.pro.model.api.response

import com.google.gson.annotations.SerializedName

data class SetRatingProductResponse(
        @SerializedName("Caption") val caption: String,
        @SerializedName("Оценка") val rating: Int,
        @SerializedName("Плюсы") val pluses: String,
        @SerializedName("Минусы") val minuses: String,
        @SerializedName("Комментарий") val comment: String,
        @SerializedName("Фотографии[]") val photos: List<PhotosContainer>,
        @SerializedName("Полезность") val helpful: Int,
        @SerializedName("Бесполезность") val unhelpful: Int,
        @SerializedName("Ссылка") val reference: String,
        @SerializedName("ДатаИзменения") val ratingDate: String
): BaseResponse() {
}
