/*
 * Room result that pairs a shop row with the partner row sharing its partner_id value; partner is
 * null when no partner row matches.
 */
package gb.cydatra.pro.data.source.database.pojo

import androidx.room.Embedded
import androidx.room.Relation
import gb.cydatra.pro.data.source.database.entity.shop.PartnerEntity
import gb.cydatra.pro.data.source.database.entity.shop.ShopEntity

data class ShopWithPartner(
        @Embedded
        val shop: ShopEntity,

        @Relation(
                parentColumn = "partner_id",
                entityColumn = "partner_id"
        )
        val partner: PartnerEntity?
)
