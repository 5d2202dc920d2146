/*
 * Saves FavoriteBrandEntity rows: Room runs the createQuery statement and bind copies seven entity
 * fields into it, with conflicting rows replaced rather than rejected.
 */
package gb.cydatra.pro.data.source.database.dao

import androidx.room.EntityInsertAdapter

import gb.cydatra.pro.data.source.database.entity.FavoriteBrandEntity

import androidx.sqlite.SQLiteStatement

internal class FavoriteBrandEntityInsertAdapter : EntityInsertAdapter<FavoriteBrandEntity>() {
  protected override fun createQuery(): String {
    return "INSERT OR REPLACE INTO `FavoriteBrandEntity` (`shopId`,`code`,`name`,`imageUrl`,`rating`,`brandCode`,`count`) VALUES (?,?,?,?,?,?,?)"
  }

  /**
   * Each bind index must match the column position in createQuery, e.g. index 5 is rating, so
   * reordering the column list means renumbering these calls.
   */
  protected override fun bind(statement: SQLiteStatement, entity: FavoriteBrandEntity) {
    statement.bindText(1, entity.shopId)
    statement.bindLong(2, entity.code.toLong())
    statement.bindText(3, entity.name)
    statement.bindText(4, entity.imageUrl)
    // rating, brandCode and count are all widened to Long because SQLite binds integers only
    // through bindLong.
    statement.bindLong(5, entity.rating.toLong())
    statement.bindLong(6, entity.brandCode.toLong())
    statement.bindLong(7, entity.count.toLong())
  }
}
