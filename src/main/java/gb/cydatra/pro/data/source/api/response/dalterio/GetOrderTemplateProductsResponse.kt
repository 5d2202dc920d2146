/*
 * Gson model for order template products: the top-level Data object wraps an array of
 * OrderTemplateProduct entries mapped from Cyrillic JSON keys.
 */
package gb.cydatra.pro.data.source.api.response.dalterio

import com.google.gson.annotations.SerializedName

import gb.cydatra.pro.data.source.api.response.BaseResponse

data class GetOrderTemplateProductsResponse(

    @SerializedName("Data")
    val data: Data?

) : BaseResponse() {

    data class Data(

        @SerializedName("МассивТоваров")
        val orderTemplateProducts: List<OrderTemplateProduct>?

    ) {

        /**
         * Quantity is a Float, so fractional amounts survive parsing. Every field is nullable, so
         * a missing key reads as null.
         */
        data class OrderTemplateProduct(

            @SerializedName("Артикул")
            val article: String?,

            @SerializedName("Количество")
            val amount: Float?,

            @SerializedName("URLПревью")
            val image: String?,

            @SerializedName("Наименование")
            val name: String?

        )
    }
}
