/*
 * Gson model for the reply to creating an order template, carrying only the new template's
 * identifier.
 */
package gb.cydatra.pro.data.source.api.response.dalterio

import com.google.gson.annotations.SerializedName

import gb.cydatra.pro.data.source.api.response.BaseResponse

data class CreateOrderTemplateResponse(

    @SerializedName("Data")
    val data: Data?

) : BaseResponse() {

    data class Data(

        @SerializedName("Ссылка")
        val orderTemplateId: String?

    )
}
