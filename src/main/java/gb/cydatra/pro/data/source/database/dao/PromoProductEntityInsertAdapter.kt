package gb.cydatra.pro.data.source.database.dao

import androidx.room.EntityInsertAdapter

import gb.cydatra.pro.data.source.database.entity.PromoProductEntity

import l3.d_2

internal class PromoProductEntityInsertAdapter : EntityInsertAdapter<PromoProductEntity>() {
  protected override fun createQuery(): String {
    return "INSERT OR REPLACE INTO `PromoProductEntity` (`shopId`,`promotionCode`,`productId`,`article`,`isBonusPromotion`,`rating`,`description`,`showDiscountInRub`) VALUES (?,?,?,?,?,?,?,?)"
  }

  protected override fun bind(statement: d_2, entity: PromoProductEntity) {
    statement.E(1, entity.shopId)
    statement.f(2, entity.promotionCode.toLong())
    statement.E(3, entity.productId)
    statement.E(4, entity.article)
    // Both flags are stored as integers at positions 5 and 8: true gives 1 and false gives 0.
    val _tmp: Int = if (entity.isBonusPromotion) 1 else 0
    statement.f(5, _tmp.toLong())
    // rating, like promotionCode, is widened to Long before binding. The stored number equals the
    // field's value.
    statement.f(6, entity.rating.toLong())
    statement.E(7, entity.description)
    val _tmp_1: Int = if (entity.showDiscountInRub) 1 else 0
    statement.f(8, _tmp_1.toLong())
  }
}
