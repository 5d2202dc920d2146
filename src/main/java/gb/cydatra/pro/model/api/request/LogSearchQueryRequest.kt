/*
 * Request body wrapping one search text under a single serialized key.
 */
package gb.cydatra.pro.model.api.request

import com.google.gson.annotations.SerializedName

data class LogSearchQueryRequest(@SerializedName("Текст") val text: String)
