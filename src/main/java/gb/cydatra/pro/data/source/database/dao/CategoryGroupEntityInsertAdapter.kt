package gb.cydatra.pro.data.source.database.dao

import androidx.room.EntityInsertAdapter

import gb.cydatra.pro.data.source.database.entity.CategoryGroupEntity

import l3.d_2

internal class CategoryGroupEntityInsertAdapter : EntityInsertAdapter<CategoryGroupEntity>() {
  protected override fun createQuery(): String {
    // The column list fixes the bind positions, so shopId is 1 and order is 6; reordering columns
    // means renumbering every bind below.
    return "INSERT OR REPLACE INTO `CategoryGroupEntity` (`shopId`,`code`,`name`,`parentCode`,`count`,`order`) VALUES (?,?,?,?,?,?)"
  }

  protected override fun bind(statement: d_2, entity: CategoryGroupEntity) {
    statement.E(1, entity.shopId)
    statement.E(2, entity.code)
    statement.E(3, entity.name)
    // parentCode is nullable, so the null case at position 4 takes its own branch.
    val _tmpParentCode: String? = entity.parentCode
    if (_tmpParentCode == null) {
      statement.i(4)
    } else {
      statement.E(4, _tmpParentCode)
    }
    statement.f(5, entity.count.toLong())
    statement.f(6, entity.order.toLong())
  }
}
