package gb.cydatra.pro.data.source.database.dao

import androidx.room.EntityInsertAdapter

import gb.cydatra.pro.data.source.database.entity.CountryEntity

import l3.d_2

internal class CountryEntityInsertAdapter : EntityInsertAdapter<CountryEntity>() {
  protected override fun createQuery(): String {
    // Conflicting rows are replaced whole, so every column, name included, is rewritten from the
    // entity each time.
    return "INSERT OR REPLACE INTO `CountryEntity` (`id`,`code`,`shopId`,`name`) VALUES (?,?,?,?)"
  }

  protected override fun bind(statement: d_2, entity: CountryEntity) {
    statement.E(1, entity.id)
    statement.f(2, entity.code.toLong())
    statement.E(3, entity.shopId)
    statement.E(4, entity.name)
  }
}
