/*
 * Sends a search string plus a goods flag that defaults to true when omitted.
 */
package gb.cydatra.pro.data.source.api.request

import com.google.gson.annotations.SerializedName

data class GetSuggestsRequest(
    @SerializedName("СтрокаПоиска") val query: String,
    @SerializedName("ПолучатьТовары") val receiveGoods: Boolean = true,
)
