/*
 * Names a document and a button, both as strings Gson writes to JSON.
 */
package gb.cydatra.pro.data.source.api.request

import com.google.gson.annotations.SerializedName

data class LogButtonPressPopupRequest(
    @SerializedName("Документ") val documentId: String,
    @SerializedName("Кнопка") val buttonId: String,
)
