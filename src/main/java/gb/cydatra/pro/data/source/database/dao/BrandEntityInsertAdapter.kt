/*
 * Writes BrandEntity rows: createQuery supplies the statement and bind fills it per entity, and OR
 * REPLACE makes a row that conflicts with an existing key overwrite that row instead of failing.
 */
package gb.cydatra.pro.data.source.database.dao

import androidx.room.EntityInsertAdapter

import gb.cydatra.pro.data.source.database.entity.BrandEntity

import androidx.sqlite.SQLiteStatement

internal class BrandEntityInsertAdapter : EntityInsertAdapter<BrandEntity>() {
  protected override fun createQuery(): String {
    return "INSERT OR REPLACE INTO `BrandEntity` (`id`,`code`,`shopId`,`name`) VALUES (?,?,?,?)"
  }

  protected override fun bind(statement: SQLiteStatement, entity: BrandEntity) {
    statement.bindText(1, entity.id)
    // The numeric code is widened to Long, the only integer width bindLong accepts.
    statement.bindLong(2, entity.code.toLong())
    statement.bindText(3, entity.shopId)
    statement.bindText(4, entity.name)
  }
}
