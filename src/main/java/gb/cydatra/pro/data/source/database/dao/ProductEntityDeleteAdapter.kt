/*
 * Deletes a ProductEntity row by its id alone, binding the entity's id as text to the single
 * placeholder for Room's delete-or-update handling.
 */
package gb.cydatra.pro.data.source.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import gb.cydatra.pro.data.source.database.entity.ProductEntity

internal class ProductEntityDeleteAdapter : EntityDeleteOrUpdateAdapter<ProductEntity>() {
  protected override fun createQuery(): String = "DELETE FROM `ProductEntity` WHERE `id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: ProductEntity) {
    statement.bindText(1, entity.id)
  }
}
