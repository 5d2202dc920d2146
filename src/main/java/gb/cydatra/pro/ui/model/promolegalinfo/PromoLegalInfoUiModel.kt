/*
 * Holds a promo's legal details for display. The composable toTooltipString turns them into
 * tooltip text and must be called from composition, because it reads string resources.
 */
package gb.cydatra.pro.ui.model.promolegalinfo

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import gb.cydatra.pro.domain.model.promolegalinfo.PromoLegalInfo
import gb.cydatra.pro.ui.model.mappers.toUiModel
import app.res.ResourceIds

data class PromoLegalInfoUiModel(
    val organizationName: String,
    val inn: String,
    val erid: String,
    val comment: String?,
) {
    @Composable
    fun toTooltipString(): String {
        var result = stringResource(ResourceIds.promo_legal_info_tooltip, organizationName, inn, erid)
        // The comment fragment is appended only when the comment is non-null and not blank, so an
        // empty or whitespace-only comment adds nothing.
        comment?.takeIf { it.isNotBlank() }?.let { result += stringResource(ResourceIds.promo_legal_info_tooltip_comment, it) }
        return result
    }

    companion object {
        val testItem = PromoLegalInfo.testItem.toUiModel()
    }
}
