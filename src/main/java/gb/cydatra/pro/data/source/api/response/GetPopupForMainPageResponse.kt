/*
 * Describes the JSON body of the main-page popup reply, which Gson turns into these nested data
 * classes by matching each field to the Cyrillic key in its @SerializedName. The top-level Data
 * holds the popup's flags, colours and page type, an ordered list of content blocks, a list of
 * buttons and the promo legal info. Every field is nullable, so a key missing from the JSON is
 * read as null and not as an error. Callers must null-check every level, from data down to each
 * block's styling values.
 */
package gb.cydatra.pro.data.source.api.response

import com.google.gson.annotations.SerializedName
import gb.cydatra.pro.data.source.api.response.promolegalinfo.PromoLegalInfoResponse

/**
 * A null data means the reply carried no "Data" object, so no popup fields can be read.
 */
data class GetPopupForMainPageResponse(
        @SerializedName("Data") val data: Data?
) : BaseResponse() {

    /**
     * The null checks on these Boolean flags decide whether the popup shows and whether it has a
     * close icon.
     */
    data class Data(
            @SerializedName("ПоказыватьВсплывающееСообщение") val showMainPopup: Boolean?,
            @SerializedName("ДокументСсылка") val documentId: String?,
            @SerializedName("ЦветФона") val bgColor: String?,
            @SerializedName("ТипОтображенияУведомления") val pageType: String?,
            @SerializedName("ОтображатьКрестикДляЗакрытияОкна") val isShowCloseIcon: Boolean?,
            @SerializedName("Контент") val contents: List<InfoBlockResponse>?,
            @SerializedName("Кнопки") val buttons: List<InfoButtonResponse>?,
            @SerializedName("ДанныеРекламногоСообщения") val promoLegalInfo: PromoLegalInfoResponse?
    )

    /**
     * A position is sent with each block, so the order of the JSON list need not be the display
     * order.
     */
    data class InfoBlockResponse(
            @SerializedName("Порядок") val position: Int?,
            @SerializedName("ТипБлока") val type: String?,
            @SerializedName("Данные") val data: InfoBlockDataResponse?
    )

    /**
     * Buttons use the same order and type keys as content blocks, plus their own buttonId.
     */
    data class InfoButtonResponse(
            @SerializedName("Порядок") val position: Int?,
            @SerializedName("ТипБлока") val type: String?,
            @SerializedName("БлокСсылка") val buttonId: String?,
            @SerializedName("Данные") val data: ButtonDataResponse?
    )

    /**
     * Colours and the font name are kept as raw strings, and sizes and margin as raw integers,
     * with no parsing.
     */
    data class InfoBlockDataResponse(
            @SerializedName("УрлФото") val photoUrl: String?,
            @SerializedName("Текст") val text: String?,
            @SerializedName("ЦветТекста") val textColor: String?,
            @SerializedName("РазмерШрифта") val textSize: Int?,
            @SerializedName("ТекстЖирный") val isTextBold: Boolean?,
            @SerializedName("ТекстКурсивом") val isTextItalic: Boolean?,
            @SerializedName("ТекстПодчеркнутый") val isTextUnderline: Boolean?,
            @SerializedName("НачертаниеТекста") val textFont: String?,
            @SerializedName("ВыравниваниеТекста") val textAlignment: String?,
            @SerializedName("ВысотаОтступаВПикселях") val blockMarginTop: Int?
    )

    /**
     * Has the same text styling keys as block data, plus border, action, target and an article
     * list for the button.
     */
    data class ButtonDataResponse(
            @SerializedName("Текст") val text: String?,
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
            @SerializedName("Идентификатор") val id: String?,
            @SerializedName("ЦветКнопки") val buttonColor: String?,
            @SerializedName("СписокАртикулов") val articles: List<String>?
    )

}
