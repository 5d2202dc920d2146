/*
 * Persists SettingsEntity rows: bind writes shopId and a flag, and OR REPLACE means saving
 * settings under an existing key overwrites the previous row.
 */
package gb.cydatra.pro.data.source.database.dao

import androidx.room.EntityInsertAdapter

import gb.cydatra.pro.data.source.database.entity.SettingsEntity

import androidx.sqlite.SQLiteStatement

internal class SettingsEntityInsertAdapter : EntityInsertAdapter<SettingsEntity>() {
  protected override fun createQuery(): String {
    return "INSERT OR REPLACE INTO `SettingsEntity` (`shopId`,`isTileAppearance`) VALUES (?,?)"
  }

  protected override fun bind(statement: SQLiteStatement, entity: SettingsEntity) {
    statement.bindText(1, entity.shopId)
    // isTileAppearance is stored as 1 for true and 0 for false, because SQLite has no boolean
    // column type.
    val _tmp: Int = if (entity.isTileAppearance) 1 else 0
    statement.bindLong(2, _tmp.toLong())
  }
}
