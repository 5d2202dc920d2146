package gb.cydatra.pro.data.source.database.dao

import androidx.room.EntityInsertAdapter

import gb.cydatra.pro.data.source.database.entity.ProductCategoryEntity

import l3.d_2

internal class ProductCategoryEntityInsertAdapter : EntityInsertAdapter<ProductCategoryEntity>() {
  /**
   * With OR REPLACE, a row that clashes on a unique constraint is deleted and this one is written
   * in its place.
   */
  protected override fun createQuery(): String {
    return "INSERT OR REPLACE INTO `ProductCategoryEntity` (`shopId`,`code`,`article`) VALUES (?,?,?)"
  }

  protected override fun bind(statement: d_2, entity: ProductCategoryEntity) {
    statement.E(1, entity.shopId)
    statement.E(2, entity.code)
    statement.E(3, entity.article)
  }
}
