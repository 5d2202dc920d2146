/*
 * Gson maps the main-page popup settings: a show flag, document id, background colour, page type
 * and close-icon flag. Content blocks and buttons arrive as separate lists, both nullable.
 */
package gb.cydatra.pro.model.api.response.dataContainer

import com.google.gson.annotations.SerializedName

data class PopupForMainPageDataContainer(
    @SerializedName("ПоказыватьВсплывающееСообщение")
    val showMainPopup: Boolean?,
    @SerializedName("ДокументСсылка")
    val documentId: String?,
    @SerializedName("ЦветФона")
    val bgColor: String?,
    @SerializedName("ТипОтображенияУведомления")
    val pageType: String?,
    @SerializedName("ОтображатьКрестикДляЗакрытияОкна")
    val isShowCloseIcon: Boolean?,
    @SerializedName("Контент")
    val contents: List<InfoBlockResponse>?,
    @SerializedName("Кнопки")
    val buttons: List<InfoButtonResponse>?
)
