package gb.cydatra.pro.data.source.database.dao

import androidx.room.EntityInsertAdapter

import gb.cydatra.pro.data.source.database.entity.ManufacturerEntity

import l3.d_2

internal class ManufacturerEntityInsertAdapter : EntityInsertAdapter<ManufacturerEntity>() {
  protected override fun createQuery(): String {
    // A conflicting row is replaced whole, and code is numeric, widened to Long at position 2.
    return "INSERT OR REPLACE INTO `ManufacturerEntity` (`id`,`code`,`shopId`,`name`) VALUES (?,?,?,?)"
  }

  protected override fun bind(statement: d_2, entity: ManufacturerEntity) {
    statement.E(1, entity.id)
    statement.f(2, entity.code.toLong())
    statement.E(3, entity.shopId)
    statement.E(4, entity.name)
  }
}
