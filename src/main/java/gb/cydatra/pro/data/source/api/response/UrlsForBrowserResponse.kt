/*
 * Gson reads a nullable list of URL strings from the "Data" key on top of BaseResponse.
 */
package gb.cydatra.pro.data.source.api.response

import com.google.gson.annotations.SerializedName

data class UrlsForBrowserResponse(
    @SerializedName("Data") val urls: List<String>?
) : BaseResponse()
