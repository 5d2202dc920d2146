/*
 * Saves PromoProductEntity rows: bind maps eight fields onto the createQuery placeholders,
 * widening numbers to Long and turning both boolean flags into integers, and a conflicting row is
 * replaced.
 */
package gb.cydatra.pro.data.source.database.dao

import androidx.room.EntityInsertAdapter

import gb.cydatra.pro.data.source.database.entity.PromoProductEntity

import androidx.sqlite.SQLiteStatement

internal class PromoProductEntityInsertAdapter : EntityInsertAdapter<PromoProductEntity>() {
  protected override fun createQuery(): String {
    return "INSERT OR REPLACE INTO `PromoProductEntity` (`shopId`,`promotionCode`,`productId`,`article`,`isBonusPromotion`,`rating`,`description`,`showDiscountInRub`) VALUES (?,?,?,?,?,?,?,?)"
  }

  protected override fun bind(statement: SQLiteStatement, entity: PromoProductEntity) {
    statement.bindText(1, entity.shopId)
    // promotionCode is bound as an integer, while productId and article that follow are text.
    statement.bindLong(2, entity.promotionCode.toLong())
    statement.bindText(3, entity.productId)
    statement.bindText(4, entity.article)
    // isBonusPromotion becomes 1 when true and 0 when false, since SQLite stores booleans as
    // integers.
    val _tmp: Int = if (entity.isBonusPromotion) 1 else 0
    statement.bindLong(5, _tmp.toLong())
    statement.bindLong(6, entity.rating.toLong())
    statement.bindText(7, entity.description)
    // showDiscountInRub uses the same 1 or 0 encoding, in its own local so each flag keeps its own
    // value.
    val _tmp_1: Int = if (entity.showDiscountInRub) 1 else 0
    statement.bindLong(8, _tmp_1.toLong())
  }
}
