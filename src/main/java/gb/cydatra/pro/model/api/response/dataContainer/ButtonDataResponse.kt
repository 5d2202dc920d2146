/*
 * Describes one button's look and action as sent by the server: text, colors, font size and style
 * flags, border, action, URL and menu item. Every property is nullable, so Gson leaves any missing
 * key as null, and callers must supply their own defaults.
 */
package gb.cydatra.pro.model.api.response.dataContainer

import com.google.gson.annotations.SerializedName

data class ButtonDataResponse(@SerializedName("Текст") val text: String?,
                         @SerializedName("ЦветТекста") val textColor: String?,
                         @SerializedName("РазмерШрифта") val textSize: Int?,
                         @SerializedName("ТекстЖирный") val isTextBold: Boolean?,
                         @SerializedName("ТекстКурсивом") val isTextItalic: Boolean?,
                         @SerializedName("ТекстПодчеркнутый") val isTextUnderline: Boolean?,
                         @SerializedName("НачертаниеТекста") val textFont: String?,
                         @SerializedName("ЦветОкантовки") val borderColor: String?,
                         @SerializedName("КолвоПикселейВОкантовке") val borderWidth: Int?,
                         @SerializedName("ДействиеКнопки") val buttonAction: String?,
                         @SerializedName("УрлКнопки") val buttonUrl: String?,
                         @SerializedName("ПунктМеню") val menuItem: String?,
                         @SerializedName("ЦветКнопки") val buttonColor: String?
)
