/*
 * Holds one product record that Gson decodes from JSON with Cyrillic keys, each mapped onto a
 * Kotlin property through @SerializedName. Every property is nullable, so a key missing from the
 * JSON leaves its property null and does not break a non-null guarantee.
 */
package gb.cydatra.pro.data.source.api.response

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equality and copy use every listed property. Quantities such as quantum,
 * amountInPackage and maxCount are Float, so fractional values decode without rounding.
 */
data class ProductResponse(
    @SerializedName("Артикул")
    val article: String?,

    @SerializedName("Наименование")
    val name: String?,

    @SerializedName("URL")
    val photoUrl: String?,

    @SerializedName("ЕдИзм")
    val unit: String?,

    @SerializedName("Квант")
    val quantum: Float?,

    @SerializedName("Цена")
    val price: Double?,

    @SerializedName("ценаСоСкидкой")
    val priceWithSale: Double?,

    @SerializedName("Производитель")
    val manufacturer: Int?,

    @SerializedName("ВМесте")
    val amountInPackage: Float?,

    @SerializedName("Подгруппа")
    val subgroups: List<String>?,

    @SerializedName("Бренд")
    val brand: Int?,

    @SerializedName("Страна")
    val country: Int?,

    @SerializedName("Вес")
    val weight: Double?,

    @SerializedName("ХитПродаж")
    val isBestseller: Boolean?,

    @SerializedName("Избранный")
    val isFavorite: Boolean?,

    @SerializedName("История")
    val historyDate: String?,

    @SerializedName("Новинка")
    val isNew: Boolean?,

    @SerializedName("ДатаОкончания")
    val actionEndDate: String?,

    @SerializedName("СрокГодности")
    val expireInDays: Int?,

    @SerializedName("Новизна")
    val noveltyDate: String?,

    @SerializedName("Популярность")
    val popularity: Int?,

    @SerializedName("МаксКолво")
    val maxCount: Float?,

    @SerializedName("Рейтинг")
    val rating: Float?,

    @SerializedName("Отзывов")
    val reviewsCount: Int?,

    @SerializedName("Заморозка")
    val isFrozen: Boolean?,

    @SerializedName("СуммаВБаллах")
    val bonusPrice: Int?,

    @SerializedName("Теги")
    val tags: List<Int>?
) {
    companion object {
        /**
         * This compile-time constant in the companion object can be read without an instance, and
         * Gson skips it because it is static.
         */
        const val TABLE_NAME = "Каталог"
    }
}
