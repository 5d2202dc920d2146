package gb.cydatra.pro.data.source.database.dao

import androidx.room.EntityInsertAdapter

import gb.cydatra.pro.data.source.database.entity.BrandEntity

import l3.d_2

internal class BrandEntityInsertAdapter : EntityInsertAdapter<BrandEntity>() {
  protected override fun createQuery(): String {
    return "INSERT OR REPLACE INTO `BrandEntity` (`id`,`code`,`shopId`,`name`) VALUES (?,?,?,?)"
  }

  /**
   * Positions are 1-based and mirror the column list: id 1, code 2, shopId 3, name 4.
   */
  protected override fun bind(statement: d_2, entity: BrandEntity) {
    statement.E(1, entity.id)
    statement.f(2, entity.code.toLong())
    statement.E(3, entity.shopId)
    statement.E(4, entity.name)
  }
}
