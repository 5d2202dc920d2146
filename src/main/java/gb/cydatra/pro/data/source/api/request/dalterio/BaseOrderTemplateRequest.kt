/*
 * Gson body that names one order template by its id alone.
 */
package gb.cydatra.pro.data.source.api.request.dalterio

import com.google.gson.annotations.SerializedName

data class BaseOrderTemplateRequest(
    @SerializedName("Ссылка") val id: String,
)
