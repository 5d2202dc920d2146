/*
 * Gson request body with a search query, and receiveGoods set to true when the caller does not
 * pass it.
 */
package gb.cydatra.pro.model.api.request

import com.google.gson.annotations.SerializedName

data class GetSuggestsRequest(

        @SerializedName("СтрокаПоиска")
        val query: String,

        @SerializedName("ПолучатьТовары")
        val receiveGoods: Boolean = true

)
