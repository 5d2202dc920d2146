/*
 * Parses search history as a nullable list under "Data", on top of BaseResponse's fields.
 */
package gb.cydatra.pro.model.api.response

import com.google.gson.annotations.SerializedName

data class SearchHistoryResponse(
    @SerializedName("Data")
    val data: List<Item>?
) : BaseResponse() {
    /**
     * One history entry with a nullable id and text.
     */
    data class Item(
        @SerializedName("Идентификатор")
        val id: String?,
        @SerializedName("Текст")
        val text: String?
    )
}
