package gb.cydatra.pro.data.source.database.dao

import androidx.room.EntityInsertAdapter

import gb.cydatra.pro.data.source.database.entity.TagEntity

import l3.d_2

internal class TagEntityInsertAdapter : EntityInsertAdapter<TagEntity>() {
  protected override fun createQuery(): String {
    // Eight columns take eight placeholders, numbered from 1 in list order, so code binds at 2 and
    // border at 8.
    return "INSERT OR REPLACE INTO `TagEntity` (`id`,`code`,`shopId`,`tagText`,`borderColor`,`textColor`,`iconUrl`,`border`) VALUES (?,?,?,?,?,?,?,?)"
  }

  protected override fun bind(statement: d_2, entity: TagEntity) {
    statement.E(1, entity.id)
    statement.f(2, entity.code.toLong())
    statement.E(3, entity.shopId)
    statement.E(4, entity.tagText)
    statement.E(5, entity.borderColor)
    statement.E(6, entity.textColor)
    statement.E(7, entity.iconUrl)
    // border is written as 1 or 0.
    val _tmp: Int = if (entity.border) 1 else 0
    statement.f(8, _tmp.toLong())
  }
}
