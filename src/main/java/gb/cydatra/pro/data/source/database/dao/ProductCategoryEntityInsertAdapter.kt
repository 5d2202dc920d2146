/*
 * Stores ProductCategoryEntity rows of three text values, shopId, code and article, filled into
 * the createQuery statement by bind; a conflicting row is replaced rather than duplicated.
 */
package gb.cydatra.pro.data.source.database.dao

import androidx.room.EntityInsertAdapter

import gb.cydatra.pro.data.source.database.entity.ProductCategoryEntity

import androidx.sqlite.SQLiteStatement

internal class ProductCategoryEntityInsertAdapter : EntityInsertAdapter<ProductCategoryEntity>() {
  protected override fun createQuery(): String {
    return "INSERT OR REPLACE INTO `ProductCategoryEntity` (`shopId`,`code`,`article`) VALUES (?,?,?)"
  }

  protected override fun bind(statement: SQLiteStatement, entity: ProductCategoryEntity) {
    statement.bindText(1, entity.shopId)
    statement.bindText(2, entity.code)
    statement.bindText(3, entity.article)
  }
}
