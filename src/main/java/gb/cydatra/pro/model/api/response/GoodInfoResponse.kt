/*
 * Wraps the goods-info reply's "Data" array, and although the list is typed non-null, Gson leaves
 * it null when that key is missing.
 */
package gb.cydatra.pro.model.api.response

import com.google.gson.annotations.SerializedName
import gb.cydatra.pro.model.api.response.dataContainer.GoodInfoDataContainer

data class GoodInfoResponse(
    @SerializedName("Data")
    private val dataContainer: List<GoodInfoDataContainer>
) : BaseResponse() {

    fun getDataContainer(): List<GoodInfoDataContainer> {
        return dataContainer
    }
}
