/*
 * Models a response whose "Data" key holds a list of items. Each item's status string is decoded
 * into the Status enum, and every field stays null when its key is absent.
 */
package gb.cydatra.pro.data.source.api.response.belvidor

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import gb.cydatra.pro.data.source.api.response.BaseResponse

@Keep
data class GetBelviDorRequestsResponse(
    @SerializedName("Data") val data: List<Item>?
): BaseResponse() {

    /**
     * SendBelviDorRequestResponse reuses this class, so changing a key here changes both
     * responses.
     */
    @Keep
    data class Item(
        @SerializedName("GUID") val id: String?,
        @SerializedName("НомерДокументаНаВозврат") val documentNumber: String?,
        @SerializedName("ДатаВозврата") val date: String?,
        @SerializedName("СтатусДокумента") val status: Status?,
        @SerializedName("КоличествоМарок") val marksCount: Int?,
        @SerializedName("Комментарий") val comment: String?
    )

    @Keep
    enum class Status {
        /**
         * Gson matches JSON values against these serialized names, not the constant names. A
         * status string outside these three leaves Item.status null instead of failing the parse.
         */
        @SerializedName("НаРассмотрении")
        NEW,

        @SerializedName("ВПроцессе")
        IN_PROCESS,

        @SerializedName("Закрыт")
        CLOSED
    }
}
