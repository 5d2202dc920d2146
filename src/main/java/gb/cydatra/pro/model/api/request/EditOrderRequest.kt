/*
 * Gson request body for editing orders: the order IDs, contract, new shipment date and payment
 * type, all as strings, plus a list of product lines.
 */
package gb.cydatra.pro.model.api.request

import com.google.gson.annotations.SerializedName

data class EditOrderRequest(

        @SerializedName("СписокЗаказов")
        val orderIds: List<String>,

        @SerializedName("Договор")
        val contractId: String,

        @SerializedName("ДатаОтгрузкиНовая")
        val shipmentDate: String,

        @SerializedName("ТипОплаты")
        val payment: String,

        @SerializedName("Товары")
        val products: List<Product>
) {

    /**
     * One product line: an article and a quantity sent as a Float, so it can be fractional.
     */
    data class Product(

            @SerializedName("Артикул")
            val article: String,


            @SerializedName("Количество")
            val count: Float


    )

}
