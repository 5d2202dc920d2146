package gb.cydatra.pro.data.source.database.dao

import androidx.room.EntityInsertAdapter

import gb.cydatra.pro.data.source.database.entity.ActionEntity

import l3.d_2

internal class ActionEntityInsertAdapter : EntityInsertAdapter<ActionEntity>() {
  protected override fun createQuery(): String {
    return "INSERT OR REPLACE INTO `ActionEntity` (`code`,`shopId`,`name`) VALUES (?,?,?)"
  }

  protected override fun bind(statement: d_2, entity: ActionEntity) {
    // code comes first here, at position 1, unlike the tables where shopId or id leads.
    statement.f(1, entity.code.toLong())
    statement.E(2, entity.shopId)
    statement.E(3, entity.name)
  }
}
