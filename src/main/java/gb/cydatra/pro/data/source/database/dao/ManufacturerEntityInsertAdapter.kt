/*
 * Writes ManufacturerEntity rows: bind fills the four placeholders of the createQuery statement,
 * and OR REPLACE makes a conflicting row overwrite the existing one.
 */
package gb.cydatra.pro.data.source.database.dao

import androidx.room.EntityInsertAdapter

import gb.cydatra.pro.data.source.database.entity.ManufacturerEntity

import androidx.sqlite.SQLiteStatement

internal class ManufacturerEntityInsertAdapter : EntityInsertAdapter<ManufacturerEntity>() {
  protected override fun createQuery(): String {
    return "INSERT OR REPLACE INTO `ManufacturerEntity` (`id`,`code`,`shopId`,`name`) VALUES (?,?,?,?)"
  }

  protected override fun bind(statement: SQLiteStatement, entity: ManufacturerEntity) {
    statement.bindText(1, entity.id)
    // code is the only numeric column here and is widened to Long; the other three values are
    // bound as text.
    statement.bindLong(2, entity.code.toLong())
    statement.bindText(3, entity.shopId)
    statement.bindText(4, entity.name)
  }
}
