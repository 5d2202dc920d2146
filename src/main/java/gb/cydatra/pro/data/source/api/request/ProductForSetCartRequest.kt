/*
 * Gson body describing one cart line: article, list price and discounted price, quantity, weight,
 * promo discount and bonus flag.
 */
package gb.cydatra.pro.data.source.api.request

import com.google.gson.annotations.SerializedName

/**
 * promoDiscount defaults to 0.0, but forBonuses follows it without a default, so skipping it needs
 * named arguments; count is a Float, so quantities can be fractional.
 */
data class ProductForSetCartRequest
    (
    @SerializedName("Артикул")
    val article: String,
    @SerializedName("Цена")
    val price: Double,
    @SerializedName("ЦенаСоСкидкой")
    val priceWithSale: Double,
    @SerializedName("Количество")
    val count: Float,
    @SerializedName("Вес")
    val weight: Double,
    @SerializedName("СкидкаПоПромокоду")
    val promoDiscount: Double = 0.0,
    @SerializedName("ТоварЗаБонусы")
    val forBonuses: Boolean
)
