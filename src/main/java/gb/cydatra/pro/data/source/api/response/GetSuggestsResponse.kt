/*
 * Gson reads a "Data" object holding two string lists, "suggest" and "ids"; either list is null
 * when its key is absent.
 */
package gb.cydatra.pro.data.source.api.response

import com.google.gson.annotations.SerializedName

data class GetSuggestsResponse(
    @SerializedName("Data")
    val data: Data?
) : BaseResponse() {

    data class Data(
        @SerializedName("suggest")
        val suggests: List<String>?,

        @SerializedName("ids")
        val ids: List<String>?
    )
}
