/*
 * Immutable data for one main-info page: display flags, background colour, page type, content
 * blocks, buttons and nullable promo legal info.
 */
package gb.cydatra.pro.domain.model.maininfo

import gb.cydatra.pro.domain.model.promolegalinfo.PromoLegalInfo

data class MainInfo(
    val showMainPopup: Boolean,
    val documentId: String,
    val bgColor: String,
    val pageType: MainInfoType,
    val isShowCloseIcon: Boolean,
    val contents: List<MainInfoBlock>,
    val buttons: List<MainInfoButton>,
    val promoLegalInfo: PromoLegalInfo?
)
