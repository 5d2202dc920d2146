/*
 * Gson model for a response whose Data key holds a list of buttons; each Cyrillic JSON key maps to
 * a nullable property.
 */
package gb.cydatra.pro.data.source.api.response

import com.google.gson.annotations.SerializedName

data class GetButtonsAvocadoResponse(
    @SerializedName("Data")
    val data: List<Button>?
): BaseResponse(){

    /**
     * Every field is nullable, so a key missing from the JSON leaves null rather than a default.
     */
    data class Button(
        @SerializedName("Наименование")
        val name: String?,
        @SerializedName("УРЛКартинки")
        val imageUrl: String?,
        @SerializedName("ВидОтображения")
        val viewType: String?,
        @SerializedName("Ссылка")
        val url: String?,
        @SerializedName("Артикулы")
        val articles: List<String>?,
        @SerializedName("Истории")
        val stories: List<String>?,
        @SerializedName("История")
        val story: String?
    )
}
