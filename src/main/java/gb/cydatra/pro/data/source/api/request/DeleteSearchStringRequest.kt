/*
 * Request body carrying the single id of the search string to delete.
 */
package gb.cydatra.pro.data.source.api.request

import com.google.gson.annotations.SerializedName

data class DeleteSearchStringRequest(
    @SerializedName("ИдЗапросаПоиска")
    val id: String,
)
