package gb.cydatra.pro.data.source.api.response

import com.google.gson.annotations.SerializedName

/**
 * Ответ сервера - Оценка
 */
data class Ratings(
    /**
     * Ссылка
     */
    @SerializedName("Ссылка") val reference: String,
    /**
     * Оценка
     */
    @SerializedName("Оценка") val rating: Int,
    /**
     * Имя пользователя
     */
    @SerializedName("ИмяПользователя") val name: String,
    /**
     * Это мой отзыв?
     */
    @SerializedName("ЭтоМойОтзыв") val isUserRating: Boolean,
    /**
     * Дата отзыва
     */
    @SerializedName("ДатаОтзыва") val date: String,
    /**
     * Плюсы
     */
    @SerializedName("Плюсы") val pluses: String,
    /**
     * Минусы
     */
    @SerializedName("Минусы") val minuses: String,
    /**
     * Комментарий
     */
    @SerializedName("Комментарий") val comment: String,
    /**
     * Это демо-отзыв?
     */
    @SerializedName("Демо") val demo: Boolean,
    /**
     * Полезность
     */
    @SerializedName("Полезность") val helpfulness: Int,
    /**
     * Бесполезность
     */
    @SerializedName("Бесполезность") val unhelplesness: Int,
    /**
     * Фотографии
     */
    @SerializedName("Фотографии") val photos: List<PhotosContainer>
)
