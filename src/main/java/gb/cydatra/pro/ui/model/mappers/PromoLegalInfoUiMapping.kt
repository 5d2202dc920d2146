/*
 * Maps a promo's legal details, organization name, inn, erid and comment, from the domain model to
 * the UI model.
 */
package gb.cydatra.pro.ui.model.mappers

import gb.cydatra.pro.domain.model.promolegalinfo.PromoLegalInfo
import gb.cydatra.pro.ui.model.promolegalinfo.PromoLegalInfoUiModel

/**
 * Every field is copied unchanged.
 */
fun PromoLegalInfo.toUiModel(): PromoLegalInfoUiModel {
    return PromoLegalInfoUiModel(
        organizationName = this.organizationName,
        inn = this.inn,
        erid = this.erid,
        comment = this.comment
    )
}
