/*
 * Stores CategoryGroupEntity rows: Room prepares createQuery once and calls bind for each entity,
 * and a row that conflicts with an existing key replaces it.
 */
package gb.cydatra.pro.data.source.database.dao

import androidx.room.EntityInsertAdapter

import gb.cydatra.pro.data.source.database.entity.CategoryGroupEntity

import androidx.sqlite.SQLiteStatement

internal class CategoryGroupEntityInsertAdapter : EntityInsertAdapter<CategoryGroupEntity>() {
  protected override fun createQuery(): String {
    // order is quoted with backticks because ORDER is an SQL keyword and would not parse as a bare
    // column name.
    return "INSERT OR REPLACE INTO `CategoryGroupEntity` (`shopId`,`code`,`name`,`parentCode`,`count`,`order`) VALUES (?,?,?,?,?,?)"
  }

  protected override fun bind(statement: SQLiteStatement, entity: CategoryGroupEntity) {
    statement.bindText(1, entity.shopId)
    statement.bindText(2, entity.code)
    statement.bindText(3, entity.name)
    // parentCode is nullable, so it is copied to a local that can be smart-cast after the null
    // check; null is written as SQL NULL, not as text.
    val _tmpParentCode: String? = entity.parentCode
    if (_tmpParentCode == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpParentCode)
    }
    // Both counters are widened to Long for bindLong.
    statement.bindLong(5, entity.count.toLong())
    statement.bindLong(6, entity.order.toLong())
  }
}
