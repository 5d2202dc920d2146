/*
 * Updates a product group row found by all three of its columns. Because SET binds the same three
 * values as WHERE, a matched row keeps its content and the change count only shows whether it
 * exists.
 */
package gb.cydatra.pro.data.source.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter

import gb.cydatra.pro.data.source.database.entity.ProductGroupEntity

import androidx.sqlite.SQLiteStatement

class ProductGroupUpdateAdapter() : EntityDeleteOrUpdateAdapter<ProductGroupEntity>() {
    
    /**
     * OR ABORT makes a constraint violation abort this statement and raise an error.
     */
    protected override fun createQuery(): String =
        "UPDATE OR ABORT `ProductGroupEntity` SET `shopId` = ?,`groupCode` = ?,`productId` = ? WHERE `shopId` = ? AND `groupCode` = ? AND `productId` = ?"
    
    /**
     * Positions 1 to 3 feed SET and positions 4 to 6 feed WHERE, using the same fields in both.
     */
    protected override fun bind(statement: SQLiteStatement, entity: ProductGroupEntity) {
        statement.bindText(1, entity.shopId)
        statement.bindText(2, entity.groupCode)
        statement.bindText(3, entity.productId)
        statement.bindText(4, entity.shopId)
        statement.bindText(5, entity.groupCode)
        statement.bindText(6, entity.productId)
    }
}
