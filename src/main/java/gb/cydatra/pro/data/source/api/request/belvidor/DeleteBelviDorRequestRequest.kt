/*
 * Gson request body that carries the id string, serialized under the JSON key "GUID".
 */
package gb.cydatra.pro.data.source.api.request.belvidor

import com.google.gson.annotations.SerializedName

data class DeleteBelviDorRequestRequest(
    @SerializedName(value = "GUID")
    val id: String
)
