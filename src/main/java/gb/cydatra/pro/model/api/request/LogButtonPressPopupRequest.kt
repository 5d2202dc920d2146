/*
 * Request body pairing a document identifier with a button identifier, both sent as strings.
 */
package gb.cydatra.pro.model.api.request

import com.google.gson.annotations.SerializedName

data class LogButtonPressPopupRequest(@SerializedName("Документ") val documentId: String,
                                      @SerializedName("Кнопка") val buttonId: String)
