/*
 * Deletes one product feed row per entity, matching it by shopId, place and feedName; any other
 * entity fields play no part in the match.
 */
package gb.cydatra.pro.data.source.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter

import gb.cydatra.pro.data.source.database.entity.ProductFeedEntity

import androidx.sqlite.SQLiteStatement

class ProductFeedDeleteAdapter() : EntityDeleteOrUpdateAdapter<ProductFeedEntity>() {
    
    protected override fun createQuery(): String =
        "DELETE FROM `ProductFeedEntity` WHERE `shopId` = ? AND `place` = ? AND `feedName` = ?"
    
    /**
     * Binding order must follow the placeholders in createQuery: 1 shopId, 2 place, 3 feedName.
     */
    protected override fun bind(statement: SQLiteStatement, entity: ProductFeedEntity) {
        statement.bindText(1, entity.shopId)
        statement.bindText(2, entity.place)
        statement.bindText(3, entity.feedName)
    }
}
