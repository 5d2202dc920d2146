/*
 * Insert step of the product group upsert. It has no conflict clause, so an existing key raises a
 * constraint error, and that error is what switches the upsert to its update step.
 */
package gb.cydatra.pro.data.source.database.dao

import androidx.room.EntityInsertAdapter

import gb.cydatra.pro.data.source.database.entity.ProductGroupEntity

import androidx.sqlite.SQLiteStatement

class ProductGroupUpsertInsertAdapter() : EntityInsertAdapter<ProductGroupEntity>() {
    protected override fun createQuery(): String =
        "INSERT INTO `ProductGroupEntity` (`shopId`,`groupCode`,`productId`) VALUES (?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: ProductGroupEntity) {
        statement.bindText(1, entity.shopId)
        statement.bindText(2, entity.groupCode)
        statement.bindText(3, entity.productId)
    }
}
