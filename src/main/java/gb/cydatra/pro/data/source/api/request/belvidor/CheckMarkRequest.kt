/*
 * Gson request body that carries a single mark string under a Cyrillic JSON key.
 */
package gb.cydatra.pro.data.source.api.request.belvidor

import com.google.gson.annotations.SerializedName

data class CheckMarkRequest(
    @SerializedName(value = "Марка")
    val mark: String
)
