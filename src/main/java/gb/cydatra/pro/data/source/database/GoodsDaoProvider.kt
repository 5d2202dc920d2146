/*
 * Groups nine goods-related DAO references into one read-only value, so a consumer can take them
 * as a single parameter rather than nine separate ones.
 */
package gb.cydatra.pro.data.source.database

import gb.cydatra.pro.data.source.database.dao.ActionDAO
import gb.cydatra.pro.data.source.database.dao.BrandDAO
import gb.cydatra.pro.data.source.database.dao.CategoryDAO
import gb.cydatra.pro.data.source.database.dao.CategoryGroupDAO
import gb.cydatra.pro.data.source.database.dao.GoodsDAO
import gb.cydatra.pro.data.source.database.dao.GroupDAO
import gb.cydatra.pro.data.source.database.dao.PromotionGoodsDAO
import gb.cydatra.pro.data.source.database.dao.TagEntityDAO
import gb.cydatra.pro.data.source.database.dao.virtual.GoodsVirtualDAO

/**
 * As a data class, its equals, hashCode and toString are built from all nine DAOs, and copy can
 * replace one DAO while keeping the rest.
 */
data class GoodsDaoProvider(
    val actionDAO: ActionDAO,
    val brandDAO: BrandDAO,
    val categoryDAO: CategoryDAO,
    val categoryGroupDAO: CategoryGroupDAO,
    val goodsDAO: GoodsDAO,
    val goodsVirtualDAO: GoodsVirtualDAO,
    val groupDAO: GroupDAO,
    val promotionGoodsDAO: PromotionGoodsDAO,
    val tagDao: TagEntityDAO
)
