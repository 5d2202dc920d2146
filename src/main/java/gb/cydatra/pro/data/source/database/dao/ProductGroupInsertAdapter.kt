/*
 * Writes a product group row with INSERT OR REPLACE, so a row whose key already exists is replaced
 * instead of raising a conflict.
 */
package gb.cydatra.pro.data.source.database.dao

import androidx.room.EntityInsertAdapter

import gb.cydatra.pro.data.source.database.entity.ProductGroupEntity

import androidx.sqlite.SQLiteStatement

class ProductGroupInsertAdapter() : EntityInsertAdapter<ProductGroupEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `ProductGroupEntity` (`shopId`,`groupCode`,`productId`) VALUES (?,?,?)"

    /**
     * Positions 1 to 3 match the column list shopId, groupCode, productId in createQuery.
     */
    protected override fun bind(statement: SQLiteStatement, entity: ProductGroupEntity) {
        statement.bindText(1, entity.shopId)
        statement.bindText(2, entity.groupCode)
        statement.bindText(3, entity.productId)
    }
}
