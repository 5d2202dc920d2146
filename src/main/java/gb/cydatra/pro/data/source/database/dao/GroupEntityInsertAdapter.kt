/*
 * Stores GroupEntity rows: bind maps eight fields onto the createQuery placeholders, converting
 * the nullable parent and the boolean flag into forms SQLite accepts.
 */
package gb.cydatra.pro.data.source.database.dao

import androidx.room.EntityInsertAdapter

import gb.cydatra.pro.data.source.database.entity.GroupEntity

import androidx.sqlite.SQLiteStatement

internal class GroupEntityInsertAdapter : EntityInsertAdapter<GroupEntity>() {
  protected override fun createQuery(): String {
    return "INSERT OR REPLACE INTO `GroupEntity` (`shopId`,`code`,`parentCode`,`name`,`order`,`count`,`url`,`isLoyalty`) VALUES (?,?,?,?,?,?,?,?)"
  }

  protected override fun bind(statement: SQLiteStatement, entity: GroupEntity) {
    statement.bindText(1, entity.shopId)
    statement.bindText(2, entity.code)
    // A null parentCode is written as SQL NULL; the local copy lets the non-null branch use it as
    // String.
    val _tmpParentCode: String? = entity.parentCode
    if (_tmpParentCode == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpParentCode)
    }
    statement.bindText(4, entity.name)
    // order and count are widened to Long for bindLong.
    statement.bindLong(5, entity.order.toLong())
    statement.bindLong(6, entity.count.toLong())
    statement.bindText(7, entity.url)
    // SQLite has no boolean type, so isLoyalty is stored as 1 for true and 0 for false, and
    // readers must decode it the same way.
    val _tmp: Int = if (entity.isLoyalty) 1 else 0
    statement.bindLong(8, _tmp.toLong())
  }
}
