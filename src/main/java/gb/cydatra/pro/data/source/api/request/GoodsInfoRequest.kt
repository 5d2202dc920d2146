/*
 * Both fields are private, so Gson reads them but Kotlin callers cannot.
 */
package gb.cydatra.pro.data.source.api.request

import com.google.gson.annotations.SerializedName

data class GoodsInfoRequest(
    @SerializedName("article") private val code: String,
    @SerializedName("demo") private val isDemo: Boolean? = null,
)
