/*
 * Deletes a product group row only when shopId, groupCode and productId all match the entity. The
 * delete reports 0 changed rows when no such row exists.
 */
package gb.cydatra.pro.data.source.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter

import gb.cydatra.pro.data.source.database.entity.ProductGroupEntity

import androidx.sqlite.SQLiteStatement

class ProductGroupDeleteAdapter() : EntityDeleteOrUpdateAdapter<ProductGroupEntity>() {
    
    protected override fun createQuery(): String =
        "DELETE FROM `ProductGroupEntity` WHERE `shopId` = ? AND `groupCode` = ? AND `productId` = ?"
    
    /**
     * Binding order must follow the placeholders: 1 shopId, 2 groupCode, 3 productId.
     */
    protected override fun bind(statement: SQLiteStatement, entity: ProductGroupEntity) {
        statement.bindText(1, entity.shopId)
        statement.bindText(2, entity.groupCode)
        statement.bindText(3, entity.productId)
    }
}
