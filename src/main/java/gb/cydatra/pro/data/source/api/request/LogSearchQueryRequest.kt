/*
 * Wraps one text string that Gson writes as the only JSON field.
 */
package gb.cydatra.pro.data.source.api.request

import com.google.gson.annotations.SerializedName

data class LogSearchQueryRequest(
    @SerializedName("Текст") val text: String,
)
