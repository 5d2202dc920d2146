/*
 * Models the order reply: Gson fills the buttons from either "Buttons" or "buttons", and fills the
 * cart data from "Data".
 */
package gb.cydatra.pro.model.api.response

import com.google.gson.annotations.SerializedName
import gb.cydatra.pro.model.api.response.buttons.ResponseButtons
import gb.cydatra.pro.model.api.response.dataContainer.SyncCartDataContainer

/**
 * If a reply carried both key spellings, Gson would keep the one it read last.
 */
data class MakeOrderResponse(
    @SerializedName(value = "Buttons", alternate = ["buttons"])
    var buttonsResponse: ResponseButtons? = null,
    @SerializedName("Data")
    private val dataContainer: SyncCartDataContainer?
) : BaseResponse() {

    fun getDataContainer(): SyncCartDataContainer? {
        return dataContainer
    }
}
