package gb.cydatra.pro.data.source.database.dao

import androidx.room.EntityInsertAdapter

import gb.cydatra.pro.data.source.database.entity.FavoriteBrandEntity

import l3.d_2

internal class FavoriteBrandEntityInsertAdapter : EntityInsertAdapter<FavoriteBrandEntity>() {
  protected override fun createQuery(): String {
    return "INSERT OR REPLACE INTO `FavoriteBrandEntity` (`shopId`,`code`,`name`,`imageUrl`,`rating`,`brandCode`,`count`) VALUES (?,?,?,?,?,?,?)"
  }

  protected override fun bind(statement: d_2, entity: FavoriteBrandEntity) {
    statement.E(1, entity.shopId)
    // Four numeric fields are widened to Long: code at 2, rating at 5, brandCode at 6 and count at
    // 7. Strings fill 1, 3 and 4.
    statement.f(2, entity.code.toLong())
    statement.E(3, entity.name)
    statement.E(4, entity.imageUrl)
    statement.f(5, entity.rating.toLong())
    statement.f(6, entity.brandCode.toLong())
    statement.f(7, entity.count.toLong())
  }
}
