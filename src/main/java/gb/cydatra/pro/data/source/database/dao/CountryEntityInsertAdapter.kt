/*
 * Writes CountryEntity rows through Room: bind fills the four placeholders of the createQuery
 * statement, and OR REPLACE overwrites any existing row with a conflicting key.
 */
package gb.cydatra.pro.data.source.database.dao

import androidx.room.EntityInsertAdapter

import gb.cydatra.pro.data.source.database.entity.CountryEntity

import androidx.sqlite.SQLiteStatement

internal class CountryEntityInsertAdapter : EntityInsertAdapter<CountryEntity>() {
  protected override fun createQuery(): String {
    return "INSERT OR REPLACE INTO `CountryEntity` (`id`,`code`,`shopId`,`name`) VALUES (?,?,?,?)"
  }

  protected override fun bind(statement: SQLiteStatement, entity: CountryEntity) {
    statement.bindText(1, entity.id)
    // Index 2 carries the numeric code, widened to Long; ids and names go in as text.
    statement.bindLong(2, entity.code.toLong())
    statement.bindText(3, entity.shopId)
    statement.bindText(4, entity.name)
  }
}
