/*
 * Carries the list of URLs found under the Data key.
 */
package gb.cydatra.pro.model.api.response

import com.google.gson.annotations.SerializedName

data class UrlsForBrowserResponse(
    @SerializedName("Data") val urls: List<String>
) : BaseResponse()
