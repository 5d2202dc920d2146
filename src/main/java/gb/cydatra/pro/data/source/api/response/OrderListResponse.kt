/*
 * Maps a JSON order-list reply onto Kotlin objects through Gson, with each property bound to its
 * Cyrillic JSON key by @SerializedName. The outer object holds shop-level fields and a list of
 * Order entries, which Gson fills element by element. Every property is nullable, so a key missing
 * from the JSON leaves its value null.
 */
package gb.cydatra.pro.data.source.api.response

import com.google.gson.annotations.SerializedName

/**
 * Gson also fills any fields that BaseResponse declares, because it reads superclass fields along
 * with this class's own.
 */
data class OrderListResponse(
    @SerializedName("Магазин") val shopId: String?,
    @SerializedName("ЕстьНеотгруженныеТовары") val hasUnshippedGoods: Boolean?,
    @SerializedName("Заказы") val orders: List<Order>?
) : BaseResponse() {

    /**
     * This hasUnshippedGoods reads the same JSON key as the outer one but at order level, and
     * nothing in this code ties the two values together.
     */
    data class Order(
        @SerializedName("Автомобиль") val autoId: String?,
        @SerializedName("ДатаОтгрузки") val shippingDate: String?,
        @SerializedName("Водитель") val driverId: String?,
        @SerializedName("Сумма") val orderPrice: Float?,
        @SerializedName("ОписаниеАвтомобиля") val autoDescription: String?,
        @SerializedName("СтатусЗаказа") val orderStatus: String?,
        @SerializedName("ПричинаОтмены") val cancellationReason: String?,
        @SerializedName("ЕстьНеотгруженныеТовары") val hasUnshippedGoods: Boolean?,
        @SerializedName("ТипОплаты") val paymentType: String?,
        @SerializedName("ДоговорКонтрагента") val contractName: String?,
        @SerializedName("ТипДоговора") val contractType: Int?,
        @SerializedName("ДоговорGUID") val contractId: String?,
        @SerializedName("ДоговорЗакрыт") val isContractClosed: Boolean?,
        @SerializedName("ПроцентОтгрузки") val shippingPercent: Int?,
        @SerializedName("ПревьюТоваров") val goodsPhotos: List<String>?,
        @SerializedName("СписокЗаказов") val orderIds: List<String>?,
        @SerializedName("КоличествоТоваров") val goodsQuantity: Int?,
        @SerializedName("ПотраченныеБонусы") val orderBonusPrice: Int?
    )
}
