/*
 * Room DAO for product feed rows: it replaces all of a shop's feeds in one transaction and reads a
 * shop's feeds for one place.
 */
package gb.cydatra.pro.data.source.database.dao

import androidx.room.Query
import androidx.room.Transaction

import gb.cydatra.pro.data.source.database.entity.ProductFeedEntity

@androidx.room.Dao
interface ProductFeedsDao: BaseDao<ProductFeedEntity> {
    @Query("DELETE FROM productfeedentity WHERE shopId = :shopId")
    suspend fun deleteAllByShopId(shopId: String)

    /**
     * The delete runs before the insert in the same transaction, so if insertList throws, the
     * shop's old feeds are restored. List entries carrying another shopId are inserted without
     * that shop being cleared first.
     */
    @Transaction
    suspend fun insertProductFeeds(shopId: String, list: List<ProductFeedEntity>){
        deleteAllByShopId(shopId)
        insertList(list)
    }

    /**
     * Rows come back sorted by position, so callers can use list order directly.
     */
    @Query("SELECT * FROM productfeedentity WHERE shopId = :shopId AND place = :place ORDER BY position ASC")
    suspend fun getProductFeedsForPlace(shopId: String, place: String): List<ProductFeedEntity>
}
