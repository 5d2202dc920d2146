/*
 * Writes TagEntity rows: bind maps eight fields onto the createQuery placeholders, binding the
 * numeric code as Long, the text fields as text and the border flag as an integer.
 */
package gb.cydatra.pro.data.source.database.dao

import androidx.room.EntityInsertAdapter

import gb.cydatra.pro.data.source.database.entity.TagEntity

import androidx.sqlite.SQLiteStatement

internal class TagEntityInsertAdapter : EntityInsertAdapter<TagEntity>() {
  protected override fun createQuery(): String {
    return "INSERT OR REPLACE INTO `TagEntity` (`id`,`code`,`shopId`,`tagText`,`borderColor`,`textColor`,`iconUrl`,`border`) VALUES (?,?,?,?,?,?,?,?)"
  }

  protected override fun bind(statement: SQLiteStatement, entity: TagEntity) {
    // Text columns here are bound without null checks, unlike nullable columns elsewhere that use
    // bindNull.
    statement.bindText(1, entity.id)
    statement.bindLong(2, entity.code.toLong())
    statement.bindText(3, entity.shopId)
    statement.bindText(4, entity.tagText)
    statement.bindText(5, entity.borderColor)
    statement.bindText(6, entity.textColor)
    statement.bindText(7, entity.iconUrl)
    // The border flag becomes 1 when true and 0 when false.
    val _tmp: Int = if (entity.border) 1 else 0
    statement.bindLong(8, _tmp.toLong())
  }
}
