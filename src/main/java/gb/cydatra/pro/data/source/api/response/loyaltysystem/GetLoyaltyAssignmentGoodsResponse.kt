/*
 * Maps a response whose "Data" object holds a list of goods article strings. A missing object or
 * list decodes as null, not as an empty value.
 */
package gb.cydatra.pro.data.source.api.response.loyaltysystem

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import gb.cydatra.pro.data.source.api.response.BaseResponse

@Keep
data class GetLoyaltyAssignmentGoodsResponse(
    @SerializedName("Data") val data: GoodsArticles?
) : BaseResponse() {

    @Keep
    data class GoodsArticles(
        @SerializedName("МассивТоваров") val goodsArticles: List<String>?
    )
}
