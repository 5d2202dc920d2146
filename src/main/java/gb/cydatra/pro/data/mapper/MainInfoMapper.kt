/*
 * Turns the main-page popup response into the domain MainInfo tree. Missing strings become empty
 * strings and missing flags become false, so those domain fields are never null. toMainInfo maps
 * each content block through toMainInfoBlock and each button through toMainInfoButton, and each of
 * those maps its own nested data object. Numeric fields pass through NumberConverter, and
 * enum-like fields are resolved by their types' fromString or fromValue.
 */
package gb.cydatra.pro.data.mapper

import gb.cydatra.pro.data.source.api.response.GetPopupForMainPageResponse
import gb.cydatra.pro.domain.model.maininfo.MainInfo
import gb.cydatra.pro.domain.model.maininfo.MainInfoBlock
import gb.cydatra.pro.domain.model.maininfo.MainInfoBlockData
import gb.cydatra.pro.domain.model.maininfo.MainInfoButton
import gb.cydatra.pro.domain.model.maininfo.MainInfoButtonActionType
import gb.cydatra.pro.domain.model.maininfo.MainInfoButtonData
import gb.cydatra.pro.domain.model.maininfo.MainInfoMenuActionType
import gb.cydatra.pro.domain.model.maininfo.MainInfoType
import util.NumberConverter

/**
 * Missing contents or buttons become empty lists, but a missing promoLegalInfo stays null. A
 * present promoLegalInfo goes through toPromoLegalInfo, which reports a blank organization name,
 * INN or erid and still returns a value.
 */
fun GetPopupForMainPageResponse.Data.toMainInfo(): MainInfo {
    return MainInfo(
        showMainPopup = showMainPopup ?: false,
        documentId = documentId ?: "",
        bgColor = bgColor ?: "",
        pageType = MainInfoType.fromString(pageType),
        isShowCloseIcon = isShowCloseIcon ?: false,
        contents = contents?.map { it.toMainInfoBlock() }.orEmpty(),
        buttons = buttons?.map { it.toMainInfoButton() }.orEmpty(),
        promoLegalInfo = promoLegalInfo?.let { it.toPromoLegalInfo() }
    )
}

/**
 * Block data stays null when absent instead of getting a default object, and position is converted
 * by NumberConverter.
 */
fun GetPopupForMainPageResponse.InfoBlockResponse.toMainInfoBlock(): MainInfoBlock {
    return MainInfoBlock(
        position = NumberConverter.convert(position),
        type = type ?: "",
        data = data?.let { it.toMainInfoBlockData() }
    )
}

fun GetPopupForMainPageResponse.InfoButtonResponse.toMainInfoButton(): MainInfoButton {
    return MainInfoButton(
        position = NumberConverter.convert(position),
        type = type ?: "",
        buttonId = buttonId ?: "",
        data = data?.let { it.toMainInfoButtonData() }
    )
}

fun GetPopupForMainPageResponse.InfoBlockDataResponse.toMainInfoBlockData(): MainInfoBlockData {
    return MainInfoBlockData(
        photoUrl = photoUrl ?: "",
        text = text ?: "",
        textColor = textColor ?: "",
        textSize = NumberConverter.convert(textSize),
        isTextBold = isTextBold ?: false,
        isTextItalic = isTextItalic ?: false,
        isTextUnderline = isTextUnderline ?: false,
        textFont = textFont ?: "",
        textAlignment = textAlignment ?: "",
        blockMarginTop = NumberConverter.convert(blockMarginTop)
    )
}

/**
 * buttonAction and menuItem are resolved from their raw values by
 * MainInfoButtonActionType.fromValue and MainInfoMenuActionType.fromString, and a missing articles
 * list becomes an empty list.
 */
fun GetPopupForMainPageResponse.ButtonDataResponse.toMainInfoButtonData(): MainInfoButtonData {
    return MainInfoButtonData(
        text = text ?: "",
        textColor = textColor ?: "",
        textSize = NumberConverter.convert(textSize),
        isTextBold = isTextBold ?: false,
        isTextItalic = isTextItalic ?: false,
        isTextUnderline = isTextUnderline ?: false,
        textFont = textFont ?: "",
        borderColor = borderColor ?: "",
        borderWidth = NumberConverter.convert(borderWidth),
        buttonAction = MainInfoButtonActionType.fromValue(buttonAction),
        buttonUrl = buttonUrl ?: "",
        menuItem = MainInfoMenuActionType.fromString(menuItem),
        buttonColor = buttonColor ?: "",
        id = id ?: "",
        articles = articles ?: emptyList()
    )
}
