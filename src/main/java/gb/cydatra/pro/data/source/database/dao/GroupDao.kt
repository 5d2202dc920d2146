/*
 * Reads a shop's product groups as a tree: root groups have no parentCode, subgroups match a
 * parent's code, and both lists sort by "order" then name. Lookups of a single group return null
 * when no row matches. getRootGroupsForProducts builds its SQL at run time and runs it through
 * getItemsByRawQuery.
 */
package gb.cydatra.pro.data.source.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.sqlite.db.SimpleSQLiteQuery
import gb.cydatra.pro.data.source.database.entity.GroupEntity

@Dao
interface GroupDao : BaseDao<GroupEntity> {
    
    /**
     * "order" is quoted because ORDER is an SQL keyword.
     */
    @Query("SELECT * FROM groupentity WHERE shopId = :shopId AND parentCode IS NULL ORDER BY \"order\", name")
    suspend fun getRootGroups(shopId: String): List<GroupEntity>
    
    @Query("SELECT * FROM groupentity WHERE shopId = :shopId AND parentCode = :parentCode ORDER BY \"order\", name")
    suspend fun getSubGroups(shopId: String, parentCode: String): List<GroupEntity>
    
    @Query("SELECT * FROM groupentity WHERE shopId = :shopId AND code = :code LIMIT 1")
    suspend fun getGroupByCode(shopId: String, code: String): GroupEntity?
    
    @Query("SELECT * FROM groupentity WHERE shopId = :shopId AND code IN (:codes)")
    suspend fun getGroupsByCodes(shopId: String, codes: List<String>): List<GroupEntity>

    /**
     * With several loyalty rows and no ORDER BY, which row LIMIT 1 returns is not fixed.
     */
    @Query("""
        SELECT * FROM groupentity
        WHERE shopId = :shopId
        AND isLoyalty = 1
        LIMIT 1
    """)
    suspend fun getLoyaltyGroup(shopId: String): GroupEntity?

    /**
     * Get only root groups that have products matching the given filter
     * @param productFilter SQL WHERE clause for filtering products
     * @param extraArgs Arguments for the filter clause (in order)
     * @param shopId The shop ID
     */
    suspend fun getRootGroupsForProducts(
        productFilter: String,
        extraArgs: List<Any>,
        shopId: String
    ): List<GroupEntity> {
        // productFilter is pasted into the SQL text as is, so its ? placeholders must match
        // extraArgs in order.
        val baseQuery = """
            SELECT * FROM `groupentity`
            WHERE shopId = ?
            AND parentCode IS NULL
            AND isLoyalty = 0
            AND code NOT IN ('NEWS_', 'ACTIONS_')
            AND code IN (
                SELECT DISTINCT groupCode FROM productgroupentity
                WHERE shopId = ?
                AND productId IN (SELECT p.id FROM productentity p WHERE ($productFilter))
            )
            ORDER BY `order`, name
            """.trimIndent()
        // Arguments bind in placeholder order. For example, the filter "p.price > ?" with
        // extraArgs [100] binds shopId, shopId, 100.
        val query = SimpleSQLiteQuery(baseQuery, arrayOf(shopId, shopId, *extraArgs.toTypedArray()))
        return getItemsByRawQuery(query)
    }
}
