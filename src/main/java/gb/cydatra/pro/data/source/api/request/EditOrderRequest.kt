/*
 * Body for editing orders: the order ids, the contract id, an optional new shipment date and
 * payment type, and the product lines sent as nested objects.
 */
package gb.cydatra.pro.data.source.api.request

import com.google.gson.annotations.SerializedName

data class EditOrderRequest(
    @SerializedName("СписокЗаказов")
    val orderIds: List<String>,
    @SerializedName("Договор")
    val contractId: String,
    @SerializedName("ДатаОтгрузкиНовая")
    val shipmentDate: String?,
    @SerializedName("ТипОплаты")
    val payment: String?,
    @SerializedName("Товары")
    val products: List<Product>,
) {
    /**
     * One product line; count is a Float, so fractional quantities can be sent, and forBonuses is
     * set for each line.
     */
    data class Product(
        @SerializedName("Артикул")
        val article: String,
        @SerializedName("Количество")
        val count: Float,
        @SerializedName("ЗаБонусы")
        val forBonuses: Boolean,
    )
}
