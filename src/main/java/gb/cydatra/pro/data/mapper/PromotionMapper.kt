/*
 * Turns the promotions response into PromotionInfo, and a missing data block or any missing field
 * becomes an empty string.
 */
package gb.cydatra.pro.data.mapper

import gb.cydatra.pro.data.source.api.response.GetPromotionsForApp
import gb.cydatra.pro.domain.model.catalog.PromotionInfo

fun GetPromotionsForApp.toPromotionInfo(): PromotionInfo {
    return PromotionInfo(
        description = data?.description.orEmpty(),
        title = data?.title.orEmpty(),
        banner = data?.banner.orEmpty()
    )
}
