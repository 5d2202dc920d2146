/*
 * Gson maps one review from the JSON response onto these fields using the Cyrillic keys in the
 * annotations. Text, dates and the photo list come through as received, and ratings and vote
 * counts arrive as whole numbers.
 */
package gb.cydatra.pro.model.api.response

import com.google.gson.annotations.SerializedName

data class Ratings(
    @field:SerializedName(value = "Ссылка")
    val reference: String,
    @field:SerializedName(value = "Оценка")
    val rating: Int,
    @field:SerializedName(value = "ИмяПользователя")
    val name: String,
    @field:SerializedName(value = "ЭтоМойОтзыв")
    val isUserRating: Boolean,
    @field:SerializedName(value = "ДатаОтзыва")
    val date: String,
    @field:SerializedName(value = "Плюсы")
    val pluses: String,
    @field:SerializedName(value = "Минусы")
    val minuses: String,
    @field:SerializedName(value = "Комментарий")
    val comment: String,
    @field:SerializedName(value = "Демо")
    val demo: Boolean,
    @field:SerializedName(value = "Полезность")
    val helpfulness: Int,
    @field:SerializedName(value = "Бесполезность")
    val unhelplesness: Int,
    @field:SerializedName(value = "Фотографии")
    val photos: List<PhotosContainer>
)
