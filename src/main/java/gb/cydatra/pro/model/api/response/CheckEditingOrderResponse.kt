/*
 * Gson model nesting edit permission details under "Data", alongside the status fields from
 * BaseResponse.
 */
package gb.cydatra.pro.model.api.response

import com.google.gson.annotations.SerializedName

data class CheckEditingOrderResponse(
    @SerializedName("Data")
    val data: Data?
): BaseResponse() {
    /**
     * All three fields may be null, and endDate stays an unparsed string.
     */
    data class Data(
        @SerializedName("ДатаОкончанияРедактирования")
        val endDate: String?,

        @SerializedName("МожноРедактировать")
        val canEdit: Boolean?,

        @SerializedName("Сообщение")
        val message: String?
    )
}
