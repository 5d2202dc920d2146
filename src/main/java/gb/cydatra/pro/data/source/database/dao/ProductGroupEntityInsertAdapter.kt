package gb.cydatra.pro.data.source.database.dao

import androidx.room.EntityInsertAdapter

import gb.cydatra.pro.data.source.database.entity.ProductGroupEntity

import l3.d_2

internal class ProductGroupEntityInsertAdapter : EntityInsertAdapter<ProductGroupEntity>() {
  protected override fun createQuery(): String {
    // The three placeholders are bound in list order: shopId 1, groupCode 2, productId 3. A column
    // change must shift these together.
    return "INSERT OR REPLACE INTO `ProductGroupEntity` (`shopId`,`groupCode`,`productId`) VALUES (?,?,?)"
  }

  protected override fun bind(statement: d_2, entity: ProductGroupEntity) {
    statement.E(1, entity.shopId)
    statement.E(2, entity.groupCode)
    statement.E(3, entity.productId)
  }
}
