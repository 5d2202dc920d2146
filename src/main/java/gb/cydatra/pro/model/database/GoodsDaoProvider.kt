/*
 * Groups nine DAO references into one value, so code that needs all of them can take a single
 * object.
 */
package gb.cydatra.pro.model.database

import gb.cydatra.pro.model.database.dao.ActionDAO
import gb.cydatra.pro.model.database.dao.BrandDAO
import gb.cydatra.pro.model.database.dao.CartGoodsDAO
import gb.cydatra.pro.model.database.dao.CategoryDAO
import gb.cydatra.pro.model.database.dao.CategoryGroupDAO
import gb.cydatra.pro.model.database.dao.GoodsDAO
import gb.cydatra.pro.model.database.dao.GroupDAO
import gb.cydatra.pro.model.database.dao.PromotionGoodsDAO
import gb.cydatra.pro.model.database.dao.virtual.GoodsVirtualDAO

/**
 * As a data class with only val properties, it cannot be changed after construction; equality and
 * hashCode rely on each DAO's own equals and hashCode, and copy() can replace one DAO while
 * keeping the others.
 */
data class GoodsDaoProvider(
    val actionDAO: ActionDAO,
    val brandDAO: BrandDAO,
    val categoryDAO: CategoryDAO,
    val categoryGroupDAO: CategoryGroupDAO,
    val cartGoodsDAO: CartGoodsDAO,
    val goodsDAO: GoodsDAO,
    val goodsVirtualDAO: GoodsVirtualDAO,
    val groupDAO: GroupDAO,
    val promotionGoodsDAO: PromotionGoodsDAO,
)
