/*
 * Maps a cart response for Gson: the body's Data array becomes a list of named tables whose rows
 * stay as raw JsonElement values. CartProduct and Gift are nested row shapes whose Cyrillic JSON
 * keys map to nullable properties.
 */
package gb.cydatra.pro.data.source.api.response.cart

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

import gb.cydatra.pro.data.source.api.response.BaseResponse

data class GetCartResponse(
    @SerializedName("Data") val data: List<Table> = ArrayList(),
) : BaseResponse() {
    /**
     * Rows stay as JsonElement, so tables with different row shapes fit in one list, and a caller
     * must convert each row itself.
     */
    data class Table(
        @SerializedName("TableName") val tableName: String?,
        @SerializedName("Data") val items: List<JsonElement>?,
    )

    /**
     * Every field is nullable because Gson leaves a property null when its key is absent from a
     * row.
     */
    data class CartProduct(
        @SerializedName("Магазин") val shopId: String?,
        @SerializedName("Артикул") val article: String?,
        @SerializedName("Цена") val price: Double?,
        @SerializedName("Количество") val count: Float?,
        @SerializedName("Вес") val weight: Double?,
        @SerializedName("ЦенаСоСкидкой") val priceWithSale: Double?,
        @SerializedName("СкидкаПоПромокоду") val promoDiscount: Double?,
        @SerializedName("Скидка") val sale: Float?,
        @SerializedName("ТоварЗаБонусы") val forBonuses: Boolean?,
    )

    /**
     * Unlike CartProduct, a Gift row carries a name but no weight or discount fields.
     */
    data class Gift(
        @SerializedName("Магазин") val shopId: String?,
        @SerializedName("Артикул") val article: String?,
        @SerializedName("Цена") val price: Double?,
        @SerializedName("Количество") val count: Float?,
        @SerializedName("Наименование") val name: String?,
    )
}
