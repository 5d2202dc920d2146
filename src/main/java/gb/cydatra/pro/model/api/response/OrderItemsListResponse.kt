/*
 * Describes the JSON body of an order-details reply so Gson can turn it into objects: each
 * property is bound to a server key by @SerializedName, and the orderGoods key becomes a list of
 * nested Product rows. Every property is nullable, so a key missing from the JSON leaves its
 * property null.
 */
package gb.cydatra.pro.model.api.response

import com.google.gson.annotations.SerializedName

/**
 * Holds the order-level fields. Amounts and the contract type arrive as numbers, while dates, ids
 * and statuses stay raw strings that are not parsed here. orderGoods is a MutableList, so the
 * parsed rows can be changed in place.
 */
data class OrderItemsListResponse(
    @SerializedName("Магазин")
    val shopId: String?,
    @SerializedName("ДатаОтгрузки")
    val shippingDate: String?,
    @SerializedName("СтатусЗаказа")
    val orderStatus: String?,
    @SerializedName("АдресДоставки")
    val deliveryAddress: String?,
    @SerializedName("Автомобиль")
    val autoId: String?,
    @SerializedName("ЭтоИсторияПродаж")
    val isHistory: Boolean?,
    @SerializedName("СуммаЗаказа")
    val orderPrice: Float?,
    @SerializedName("СуммаПодтвержденное")
    val orderPriceConfirmed: Float?,
    @SerializedName("ДоговорКонтрагента")
    val contractName: String?,
    @SerializedName("ТипДоговора")
    val contractType: Int?,
    @SerializedName("ТипОплаты")
    val paymentType: String?,
    @SerializedName("ДоговорGUID")
    val contractId: String?,
    @SerializedName("ДоговорЗакрыт")
    val isContractClosed: Boolean?,
    @SerializedName("МожноРедактироватьЗаказ")
    val canEditOrder: Boolean?,
    @SerializedName("ПричинаОтмены")
    val cancellationReason: String?,
    @SerializedName("ТоварыЗаказов")
    val orderGoods: MutableList<Product>?
) : BaseResponse() {

    /**
     * Keys are matched within this class, so a key shared with the order, such as the order sum,
     * fills this row's own field. Quantities and sums come in three variants side by side: order,
     * realisation and confirmed.
     */
    data class Product(
        @SerializedName("СуммаЗаказа")
        val totalOrder: Float?,
        @SerializedName("СуммаРеализация")
        val totalRealisation: Float?,
        @SerializedName("СуммаПодтвержденное")
        val totalConfirmed: Float?,
        @SerializedName("Автомобиль")
        val autoId: String?,
        @SerializedName("ЕстьНеотгруженныеТовары")
        val hasUnshippedGoods: Boolean?,
        @SerializedName("Цена")
        val price: Float?,
        @SerializedName("КоличествоЗаказ")
        val countOrder: Float?,
        @SerializedName("КоличествоРеализация")
        val countRealisation: Float?,
        @SerializedName("КоличествоПодтвержденное")
        val countConfirmed: Float?,
        @SerializedName("Артикул")
        val article: String?,
        @SerializedName("Граммовка")
        val productWeight: Float?,
        @SerializedName("ЕдиницыДляГраммовки")
        val productWeightUnit: String?,
        @SerializedName("Номенклатура")
        val name: String?,
        @SerializedName("ЕдиницаИзмерения")
        val unit: String?,
        @SerializedName("Превью")
        val photo: String?,
        @SerializedName("СтатусНабора")
        val status: String?
    )
}
