/*
 * Gson model for the order template list: the top-level Data object wraps an array of
 * OrderTemplate records mapped from Cyrillic JSON keys.
 */
package gb.cydatra.pro.data.source.api.response.dalterio

import com.google.gson.annotations.SerializedName

import gb.cydatra.pro.data.source.api.response.BaseResponse

data class GetDalteRioResponse(

    @SerializedName("Data")
    val data: Data?

) : BaseResponse() {

    data class Data(

        @SerializedName("ШаблоныЗаказа")
        val dalteRio: List<OrderTemplate>?

    ) {

        /**
         * Every field is nullable, so an absent key reads as null. The date stays a raw string,
         * and productImages may be null or empty.
         */
        data class OrderTemplate(

            @SerializedName("Ссылка")
            val id: String?,

            @SerializedName("Заголовок")
            val name: String?,

            @SerializedName("ОписаниеШаблона")
            val description: String?,

            @SerializedName("ДатаСоздания")
            val updateDate: String?,

            @SerializedName("КоличествоТоваров")
            val productsAmount: Int?,

            @SerializedName("ПревьюТоваров")
            val productImages: List<String>?,

            @SerializedName("Информация")
            val info: String?

        )
    }
}
