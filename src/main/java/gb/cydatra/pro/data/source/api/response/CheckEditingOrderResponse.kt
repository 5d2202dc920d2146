/*
 * Carries the answer to whether an order may still be edited, with the end date of editing kept as
 * a raw string and a message; every field is nullable.
 */
package gb.cydatra.pro.data.source.api.response

import com.google.gson.annotations.SerializedName

data class CheckEditingOrderResponse(
    @SerializedName("Data") val data: Data?
): BaseResponse() {
    data class Data(
        @SerializedName("ДатаОкончанияРедактирования") val endDate: String?,
        @SerializedName("МожноРедактировать") val canEdit: Boolean?,
        @SerializedName("Сообщение") val message: String?
    )
}
