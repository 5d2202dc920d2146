/*
 * Gson request body that pairs a comment with a list of mark strings under Cyrillic keys; Gson
 * writes the list as a JSON array.
 */
package gb.cydatra.pro.data.source.api.request.belvidor

import com.google.gson.annotations.SerializedName

data class SendBelviDorRequestRequest(
    @SerializedName(value = "Комментарий")
    val comment: String,
    @SerializedName(value = "СписокМарок")
    val marks: List<String>
)
