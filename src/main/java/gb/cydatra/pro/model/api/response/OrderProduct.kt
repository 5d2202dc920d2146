/*
 * Holds one ordered product line read from JSON by Gson, with each constructor property bound to
 * its JSON key by @SerializedName. Every property is nullable, so a key missing from the response
 * leaves that value null.
 */
package gb.cydatra.pro.model.api.response

import com.google.gson.annotations.SerializedName
import gb.cydatra.pro.model.database.dbo.Goods

data class OrderProduct(
    @SerializedName("ДатаОтгрузки")
    val shippingDate: String?,

    @SerializedName("Артикул")
    val article: String?,

    @SerializedName("Номенклатура")
    val nomenclature: String?,

    @SerializedName("ЕдиницаИзмерения")
    val unit: String?,

    @SerializedName("Цена")
    val price: Float?,

    @SerializedName("КоличествоЗаказ")
    val countOrder: Float?,

    @SerializedName("Сумма")
    val cost: Float?,

    @SerializedName("КоличествоРеализация")
    val countRealisation: Float?,

    @SerializedName("КоличествоПодтвержденное")
    val countConfirmed: Float?,

    @SerializedName("Превью")
    val photo: String?
) {
    /**
     * Declared outside the constructor, so the data-class equals, hashCode, copy and toString
     * ignore it; it starts null until something assigns it.
     */
    var goods: Goods? = null
}
