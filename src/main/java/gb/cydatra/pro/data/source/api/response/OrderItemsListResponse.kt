/*
 * Gson models for one order response: an order header with its lines nested as a list of Product,
 * filled from JSON objects whose keys are the @SerializedName strings. Each property maps to
 * exactly one key, so renaming a Kotlin property is safe, but changing an annotation string
 * changes which JSON key is read.
 */
package gb.cydatra.pro.data.source.api.response

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable because Gson sets a missing key to null and does not enforce Kotlin
 * non-null types. Money totals are Float, but orderBonusPrice and contractType are Int, so a
 * fractional JSON value there fails to parse. orderGoods is null, not empty, when its key is
 * absent.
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
    val orderGoods: List<Product>?,
    @SerializedName("СуммаПотраченныеБонусы")
    val orderBonusPrice: Int?
) : BaseResponse() {

    /**
     * One order line. It has parallel amount fields (totalOrder, totalRealisation, totalConfirmed)
     * and matching count fields (countOrder, countRealisation, countConfirmed), read from separate
     * keys. Counts are Float, so fractional quantities parse.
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
        val status: String?,
        @SerializedName("ЗаБонусы")
        val forBonuses: Boolean?
    )
}
