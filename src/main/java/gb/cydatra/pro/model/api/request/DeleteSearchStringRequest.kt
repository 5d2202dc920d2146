/*
 * Gson request body that sends a single search-string ID under the annotated key.
 */
package gb.cydatra.pro.model.api.request

import com.google.gson.annotations.SerializedName

data class DeleteSearchStringRequest(

        @SerializedName("ИдЗапросаПоиска")
        val id: String

)
