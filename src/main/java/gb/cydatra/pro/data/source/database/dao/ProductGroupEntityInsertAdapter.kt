/*
 * Stores ProductGroupEntity rows, each tying a productId to a groupCode within a shopId; bind
 * fills three text placeholders, and OR REPLACE overwrites a row with a conflicting key.
 */
package gb.cydatra.pro.data.source.database.dao

import androidx.room.EntityInsertAdapter

import gb.cydatra.pro.data.source.database.entity.ProductGroupEntity

import androidx.sqlite.SQLiteStatement

internal class ProductGroupEntityInsertAdapter : EntityInsertAdapter<ProductGroupEntity>() {
  protected override fun createQuery(): String {
    return "INSERT OR REPLACE INTO `ProductGroupEntity` (`shopId`,`groupCode`,`productId`) VALUES (?,?,?)"
  }

  protected override fun bind(statement: SQLiteStatement, entity: ProductGroupEntity) {
    statement.bindText(1, entity.shopId)
    statement.bindText(2, entity.groupCode)
    statement.bindText(3, entity.productId)
  }
}
