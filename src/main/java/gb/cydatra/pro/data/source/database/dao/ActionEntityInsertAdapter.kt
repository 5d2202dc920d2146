/*
 * Maps one ActionEntity to one SQLite row: Room prepares the statement from createQuery, then
 * calls bind for each entity to fill its three placeholders.
 */
package gb.cydatra.pro.data.source.database.dao

import androidx.room.EntityInsertAdapter

import gb.cydatra.pro.data.source.database.entity.ActionEntity

import androidx.sqlite.SQLiteStatement

internal class ActionEntityInsertAdapter : EntityInsertAdapter<ActionEntity>() {
  protected override fun createQuery(): String {
    return "INSERT OR REPLACE INTO `ActionEntity` (`code`,`shopId`,`name`) VALUES (?,?,?)"
  }

  protected override fun bind(statement: SQLiteStatement, entity: ActionEntity) {
    // Placeholder indexes are 1-based and must follow the column order listed in createQuery; code
    // is widened because bindLong takes a Long.
    statement.bindLong(1, entity.code.toLong())
    statement.bindText(2, entity.shopId)
    statement.bindText(3, entity.name)
  }
}
