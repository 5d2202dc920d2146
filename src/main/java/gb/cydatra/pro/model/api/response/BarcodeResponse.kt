/*
 * Gson model whose "Data" key holds a list of strings, extending the imported BaseResponse.
 */
package gb.cydatra.pro.model.api.response

import gb.cydatra.pro.data.source.api.response.BaseResponse
import com.google.gson.annotations.SerializedName

data class BarcodeResponse(
    @SerializedName("Data")
    val dataContainer: List<String>

) : BaseResponse()
