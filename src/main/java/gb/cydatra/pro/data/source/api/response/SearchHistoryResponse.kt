/*
 * Gson model of a search history reply, whose entries sit under "Data".
 */
package gb.cydatra.pro.data.source.api.response

import com.google.gson.annotations.SerializedName

data class SearchHistoryResponse(
    @SerializedName(value = "Data")
    val data: List<Item>?
): BaseResponse() {

    /**
     * Either field is null when its key is absent from the entry.
     */
    data class Item(
        @SerializedName(value = "Идентификатор")
        val id: String?,
        @SerializedName(value = "Текст")
        val text: String?
    )
}
