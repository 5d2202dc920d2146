/*
 * Gson fills this reply with product article strings read from the JSON key Data.
 */
package gb.cydatra.pro.data.source.api.response

import com.google.gson.annotations.SerializedName

data class GetSelectionProductsArticlesResponse(
    @SerializedName("Data")
    val productArticles: List<String>,
):BaseResponse()
