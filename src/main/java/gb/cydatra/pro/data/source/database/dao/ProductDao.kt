/*
 * Declares product queries for Room. Annotated methods run fixed SQL. The default methods build
 * SELECT text around a condition from the caller and pass it as a SimpleSQLiteQuery to the
 * raw-query methods. The counting helpers share one pattern, a flag filter ANDed with the caller's
 * condition, and saveFavorites chains two updates inside a transaction.
 */
package gb.cydatra.pro.data.source.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.sqlite.db.SimpleSQLiteQuery
import gb.cydatra.pro.data.source.database.entity.ProductEntity
import gb.cydatra.pro.data.source.database.pojo.ProductWithDetails
import gb.cydatra.pro.data.source.database.pojo.ProductWithTag

@Dao
interface ProductDao : BaseDao<ProductEntity> {
    /**
     * The condition goes into the SQL text as written, in parentheses so an OR inside it cannot
     * bypass the historyDate filter; args fill its ? placeholders in order. EXISTS yields 1 or 0,
     * read back as true or false.
     */
    suspend fun anyHistoryProducts(condition: String, args: List<Any>): Boolean {
        val query = """
            SELECT EXISTS(
                SELECT 1 FROM productentity p
                WHERE p.historyDate IS NOT NULL AND ($condition)
            )
            """.trimIndent()
        return hasHistoryProductsByQuery(SimpleSQLiteQuery(query, args.toTypedArray()))
    }

    /**
     * Returns null when no product of that shop has the article.
     */
    @Query("SELECT * FROM productentity WHERE shopId = :shopId AND article = :article")
    suspend fun getProduct(article: String, shopId: String): ProductWithTag?

    @Query("SELECT * FROM productentity WHERE shopId = :shopId AND article IN (:articles)")
    suspend fun getProductsByArticles(
        articles: List<String>,
        shopId: String,
    ): List<ProductWithTag>

    @RawQuery
    suspend fun getProductsByQuery(query: SimpleSQLiteQuery): List<ProductWithTag>

    @RawQuery
    suspend fun hasHistoryProductsByQuery(query: SimpleSQLiteQuery): Boolean

    @Transaction
    @Query("SELECT * FROM productentity WHERE shopId = :shopId AND article = :article")
    suspend fun getProductWithDetails(article: String, shopId: String): ProductWithDetails

    /**
     * The carousel join adds no columns. It only lets rows through when the shop has a
     * carouselentity row with id 2. A product appears once per matching tag row, ordered by that
     * tag's order.
     */
    @Query(
        "SELECT p.* FROM productentity p JOIN producttagentity t " +
                "ON t.productId = p.article INNER JOIN carouselentity c ON c.shopId = :shopId AND c.id = 2 " +
                "WHERE p.shopId = :shopId AND t.endDate >= :currentTimeMillis ORDER BY t.`order`",
    )
    suspend fun getPopularPromoProducts(
        shopId: String,
        currentTimeMillis: Long,
    ): List<ProductWithTag>

    /**
     * Besides a tag whose endDate is not yet past, a product needs an active, visible category
     * whose parent category is active, visible and has id 1. It also needs shopAmount above 0 and
     * basePrice equal to price, and the shop's carousel row with id 3 must have isOn set to 1.
     */
    @Query(
        "SELECT p.* FROM productentity p JOIN productCategoryEntity pc ON pc.shopId = :shopId " +
                "AND pc.article = p.article JOIN categoryentity c ON c.shopId = :shopId " +
                "AND c.code = pc.code JOIN categoryentity s ON s.shopId = :shopId " +
                "AND s.code = c.parent JOIN producttagentity t " +
                "ON t.productId = p.article INNER JOIN carouselentity ca ON ca.shopId = :shopId AND ca.id = 3 " +
                "WHERE t.endDate >= :currentTimeMillis AND c.isActive = 1 AND c.isHidden = 0 " +
                "AND s.id = 1 AND s.isActive = 1 AND s.isHidden = 0 AND p.shopAmount > 0 " +
                "AND p.basePrice = p.price " +
                "AND 1 = ca.isOn ORDER BY t.`order`",
    )
    suspend fun getRatedPromoProducts(
        shopId: String,
        currentTimeMillis: Long,
    ): List<ProductWithTag>

    /**
     * Example: condition "p.shopId = ?" with args ["s1"] counts only the favorites of shop s1.
     */
    suspend fun getFavoriteProductsCount(condition: String, args: List<Any>): Int {
        val query = """
            SELECT COUNT(*) FROM productentity p
            WHERE p.isFavorite = 1 AND ($condition)
            """.trimIndent()
        return getCountByRawQuery(SimpleSQLiteQuery(query, args.toTypedArray()))
    }

    suspend fun getBestsellerProductsCount(condition: String, args: List<Any>): Int {
        val query = """
            SELECT COUNT(*) FROM productentity p
            WHERE p.isBestseller = 1 AND ($condition)
            """.trimIndent()
        return getCountByRawQuery(SimpleSQLiteQuery(query, args.toTypedArray()))
    }

    suspend fun getNewProductsCount(condition: String, args: List<Any>): Int {
        val query = """
            SELECT COUNT(*) FROM productentity p
            WHERE p.isNew = 1 AND ($condition)
            """.trimIndent()
        return getCountByRawQuery(SimpleSQLiteQuery(query, args.toTypedArray()))
    }

    @Query("UPDATE productentity SET isFavorite = 1 WHERE article IN (:articles)")
    suspend fun updateFavorites(articles: List<String>)

    @Query("UPDATE productentity SET isFavorite = 0")
    suspend fun resetFavorites()

    /**
     * Clears the flag on every row first, so only the listed articles remain favorites, and an
     * empty list leaves none. The transaction makes both updates one unit, so a failure in the
     * second also undoes the reset.
     */
    @Transaction
    suspend fun saveFavorites(articles: List<String>) {
        resetFavorites()
        if (articles.isEmpty())
            return
        updateFavorites(articles)
    }

    /**
     * Unlike updateFavorites, this can also clear the flag, and it changes every row with that
     * article whatever its shopId.
     */
    @Query("UPDATE productentity SET isFavorite = :isFavorite WHERE article = :article")
    suspend fun updateFavorite(article: String, isFavorite: Boolean)
}
