/*
 * Gson maps one tag record, keyed by Cyrillic JSON names, onto nullable properties, so any missing
 * key yields null instead of an error.
 */
package gb.cydatra.pro.data.source.api.response

import com.google.gson.annotations.SerializedName

data class TagResponse(
    @SerializedName("Код") val code: Int?,
    @SerializedName("ТекстТега") val tagText: String?,
    @SerializedName("ЦветОбводки") val borderColor: String?,
    @SerializedName("ЦветТекста") val textColor: String?,
    @SerializedName("URLИконкиТега") val iconUrl: String?,
    @SerializedName("Обводка") val border: Boolean?
) {
    /**
     * The table name is a compile-time constant and is not part of the parsed JSON.
     */
    companion object { const val TABLE_NAME = "Теги" }
}
