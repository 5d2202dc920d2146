/*
 * Declares the shop reads and the single-field updates on top of the shared BaseDao operations for
 * ShopEntity. Most reads return ShopWithPartner, but getShopById returns the bare ShopEntity.
 */
package gb.cydatra.pro.data.source.database.dao.shop

import gb.cydatra.pro.data.source.database.dao.BaseDao
import gb.cydatra.pro.data.source.database.entity.shop.ShopEntity
import gb.cydatra.pro.data.source.database.pojo.ShopWithPartner

interface ShopDao : BaseDao<ShopEntity> {
    suspend fun getShops(): List<ShopWithPartner>

    suspend fun getShop(name: String): ShopWithPartner?

    suspend fun getShopById(id:String): ShopEntity?

    suspend fun getShopByCode(code: Int): ShopWithPartner?

    suspend fun getShopByPartnerCode(partnerCode: Int, withDemo: Boolean = false): ShopWithPartner?

    suspend fun getNoDemoShop(): ShopWithPartner?

    suspend fun updateShopName(shopId: String, name: String)

    /**
     * Changes only the email of the shop with this id.
     */
    suspend fun updateShopEmail(shopId: String, email: String)
}
