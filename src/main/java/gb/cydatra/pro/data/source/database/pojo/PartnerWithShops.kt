/*
 * Pairs one partner record with a list of shop records, which may be empty.
 */
package gb.cydatra.pro.data.source.database.pojo

import gb.cydatra.pro.data.source.database.entity.shop.PartnerEntity
import gb.cydatra.pro.data.source.database.entity.shop.ShopEntity

data class PartnerWithShops(
    val partner: PartnerEntity,
    val shops: List<ShopEntity>
)
