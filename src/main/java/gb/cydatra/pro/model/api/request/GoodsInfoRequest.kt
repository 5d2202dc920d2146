/*
 * Request body carrying an item code and an optional demo flag for Gson serialization.
 */
package gb.cydatra.pro.model.api.request

import com.google.gson.annotations.SerializedName

data class GoodsInfoRequest(@SerializedName("article") private val code: String,
                            @SerializedName("demo") private val isDemo: Boolean? = null)
