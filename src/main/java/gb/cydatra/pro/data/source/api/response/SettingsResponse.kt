/*
 * Gson settings model with one nullable flag; unlike the other replies here, it does not extend
 * BaseResponse.
 */
package gb.cydatra.pro.data.source.api.response

import com.google.gson.annotations.SerializedName

data class SettingsResponse(
    @SerializedName(value = "ОтображатьКаталогПлиткой")
    val isTileAppearance: Boolean?
) {
    companion object {
        const val TABLE_NAME = "Настройки"
    }
}
