package gb.cydatra.pro.data.source.api.response

import com.google.gson.annotations.SerializedName

/**
 * Ответ сервера - Акционный товар
 */
data class PromoProductResponse(
    /**
     * Артикул товара
     */
    @SerializedName("Артикул") val article: String?,
    /**
     * Код акции
     */
    @SerializedName("КодАкции") val promotionCode: Int?,
    /**
     * Это бонусная акция?
     */
    @SerializedName("ЭтоБонуснаяАкция") val isBonusPromotion: Boolean?,
    /**
     * Рейтинг
     */
    @SerializedName("Рейтинг") val rating: Int?,
    /**
     * Описание
     */
    @SerializedName("Описание") val description: String?,
    /**
     * Отображать скидку в рублях
     */
    @SerializedName("ОтображатьСкидкуВРублях") val showDiscountInRub: Boolean?
) {
    /**
     * Every field is nullable, so callers must handle keys missing from the server row, which Gson
     * leaves null. TABLE_NAME is the server table these rows come from.
     */
    companion object {
        /**
         * Наименование таблицы на сервере
         */
        const val TABLE_NAME = "ТоварыАкций"
    }
}
