/*
 * Gson fills this holder with one info block's display settings: photo URL, text, text colour,
 * size, style flags, font, alignment and a top margin.
 */
package gb.cydatra.pro.model.api.response.dataContainer

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a JSON key that is absent arrives as null and the code rendering
 * the block must choose defaults.
 */
data class InfoBlockDataResponse(
    @SerializedName("УрлФото")
    val photoUrl: String?,
    @SerializedName("Текст")
    val text: String?,
    @SerializedName("ЦветТекста")
    val textColor: String?,
    @SerializedName("РазмерШрифта")
    val textSize: Int?,
    @SerializedName("ТекстЖирный")
    val isTextBold: Boolean?,
    @SerializedName("ТекстКурсивом")
    val isTextItalic: Boolean?,
    @SerializedName("ТекстПодчеркнутый")
    val isTextUnderline: Boolean?,
    @SerializedName("НачертаниеТекста")
    val textFont: String?,
    @SerializedName("ВыравниваниеТекста")
    val textAlignment: String?,
    @SerializedName("ВысотаОтступаВПикселях")
    val blockMarginTop: Int?,
)
