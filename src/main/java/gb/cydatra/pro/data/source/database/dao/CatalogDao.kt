/*
 * Room DAO that keeps catalog tables for each shop, where every table has a delete-by-shop query
 * and a replace-on-conflict bulk insert. saveCatalog rewrites one shop's catalog by clearing and
 * refilling each table in a fixed order, calling onProgress after each step. clearDataForShop runs
 * only the deletes, and it also clears ProductFeedEntity. Because both default methods are marked
 * @Transaction, Room runs each body as a single database transaction.
 */
package gb.cydatra.pro.data.source.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import gb.cydatra.pro.data.source.database.entity.ActionEntity
import gb.cydatra.pro.data.source.database.entity.BrandEntity
import gb.cydatra.pro.data.source.database.entity.CategoryGroupEntity
import gb.cydatra.pro.data.source.database.entity.CountryEntity
import gb.cydatra.pro.data.source.database.entity.FavoriteBrandEntity
import gb.cydatra.pro.data.source.database.entity.GroupEntity
import gb.cydatra.pro.data.source.database.entity.ManufacturerEntity
import gb.cydatra.pro.data.source.database.entity.ProductCategoryEntity
import gb.cydatra.pro.data.source.database.entity.ProductEntity
import gb.cydatra.pro.data.source.database.entity.ProductGroupEntity
import gb.cydatra.pro.data.source.database.entity.PromoProductEntity
import gb.cydatra.pro.data.source.database.entity.SettingsEntity
import gb.cydatra.pro.data.source.database.entity.TagEntity
import gb.cydatra.pro.data.source.database.pojo.CatalogMapped

/**
 * Every delete query filters on shopId equal to its argument, so rewriting or clearing one shop
 * leaves rows stored under other shop ids untouched.
 */
@Dao
interface CatalogDao {

    // Products
    @Query("DELETE FROM ProductEntity WHERE shopId = :shop")
    suspend fun deleteAllProducts(shop: String)

    /**
     * With REPLACE, a row whose primary key matches an existing row overwrites it. The deletes run
     * first, so such conflicts mostly come from duplicates within one list, and the later element
     * wins. An empty list inserts nothing and leaves that table empty for the shop.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertProducts(items: List<ProductEntity>)

    // Product Groups
    @Query("DELETE FROM ProductGroupEntity WHERE shopId = :shop")
    suspend fun deleteAllProductGroups(shop: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertProductGroups(items: List<ProductGroupEntity>)


    // Manufacturers
    @Query("DELETE FROM ManufacturerEntity WHERE shopId = :shop")
    suspend fun deleteAllManufacturers(shop: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertManufacturers(items: List<ManufacturerEntity>)

    // Brands
    @Query("DELETE FROM BrandEntity WHERE shopId = :shop")
    suspend fun deleteAllBrands(shop: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBrands(items: List<BrandEntity>)

    // Groups
    @Query("DELETE FROM GroupEntity WHERE shopId = :shop")
    suspend fun deleteAllGroups(shop: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertGroups(items: List<GroupEntity>)

    // Countries
    @Query("DELETE FROM CountryEntity WHERE shopId = :shop")
    suspend fun deleteAllCountries(shop: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCountries(items: List<CountryEntity>)


    // Tags
    @Query("DELETE FROM TagEntity WHERE shopId = :shop")
    suspend fun deleteAllTags(shop: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTags(items: List<TagEntity>)


    // Promo Products
    @Query("DELETE FROM PromoProductEntity WHERE shopId = :shop")
    suspend fun deleteAllPromoProducts(shop: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPromoProducts(items: List<PromoProductEntity>)

    // Actions
    @Query("DELETE FROM ActionEntity WHERE shopId = :shop")
    suspend fun deleteAllActions(shop: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertActions(items: List<ActionEntity>)

    // Favorite Brands
    @Query("DELETE FROM FavoriteBrandEntity WHERE shopId = :shop")
    suspend fun deleteAllGarlaLor(shop: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertGarlaLor(items: List<FavoriteBrandEntity>)

    // Product Categories
    @Query("DELETE FROM ProductCategoryEntity WHERE shopId = :shop")
    suspend fun deleteAllProductCategories(shop: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertProductCategories(items: List<ProductCategoryEntity>)

    // Category Groups
    @Query("DELETE FROM CategoryGroupEntity WHERE shopId = :shop")
    suspend fun deleteAllCategoryGroups(shop: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCategoryGroups(items: List<CategoryGroupEntity>)

    // Settings
    @Query("DELETE FROM SettingsEntity WHERE shopId = :shop")
    suspend fun deleteAllSettings(shop: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSettings(items: List<SettingsEntity>)

    // Product Feeds
    @Query("DELETE FROM ProductFeedEntity WHERE shopId = :shop")
    suspend fun deleteAllProductFeeds(shop: String)



    // Транзакция для полной перезаписи всех каталогов
    @Transaction
    suspend fun saveCatalog(mapped: CatalogMapped, shop: String, onProgress: suspend (Int) -> Unit) {
        // --- Обновляем основные коллекции (50%) ---
        // Products
        deleteAllProducts(shop)
        // Both product tables are cleared before either is refilled, so product groups are never
        // inserted next to stale products.
        deleteAllProductGroups(shop)
        insertProducts(mapped.products)
        insertProductGroups(mapped.productGroups)
        // Progress reporting starts at 50 here, not at 0, and then rises in steps of 5 up to 100.
        // The callback runs inside the open transaction, so a slow onProgress keeps that
        // transaction open for longer.
        onProgress(50)

        deleteAllManufacturers(shop)
        insertManufacturers(mapped.manufacturers)
        onProgress(55)

        deleteAllBrands(shop)
        insertBrands(mapped.brands)
        onProgress(60)

        deleteAllGroups(shop)
        insertGroups(mapped.groups)
        onProgress(65)

        deleteAllCountries(shop)
        insertCountries(mapped.countries)
        onProgress(70)

        deleteAllTags(shop)
        insertTags(mapped.tags)
        // Tags and promo products share one progress step, which is why 75 covers two delete and
        // insert pairs.
        deleteAllPromoProducts(shop)
        insertPromoProducts(mapped.promoProducts)
        onProgress(75)

        deleteAllActions(shop)
        insertActions(mapped.actions)
        onProgress(80)

        deleteAllGarlaLor(shop)
        insertGarlaLor(mapped.garlaLor)
        onProgress(85)

        deleteAllProductCategories(shop)
        insertProductCategories(mapped.productCategories)
        onProgress(90)

        deleteAllCategoryGroups(shop)
        insertCategoryGroups(mapped.categoryGroups)
        onProgress(95)

        deleteAllSettings(shop)
        insertSettings(mapped.settings)
        // If any delete or insert above throws, the transaction is rolled back and the shop keeps
        // its earlier rows. In that case onProgress(100) is never reached.
        onProgress(100) // завершение
    }

    // Полное удаление всех данных по shop
    @Transaction
    suspend fun clearDataForShop(shop: String) {
        // The deletes run in one transaction, so the shop is either wiped from all these tables
        // or, on failure, left as it was.
        deleteAllProducts(shop)
        deleteAllProductGroups(shop)
        deleteAllManufacturers(shop)
        deleteAllBrands(shop)
        deleteAllGroups(shop)
        deleteAllCountries(shop)
        deleteAllPromoProducts(shop)
        deleteAllActions(shop)
        deleteAllGarlaLor(shop)
        deleteAllProductCategories(shop)
        deleteAllCategoryGroups(shop)
        deleteAllSettings(shop)
        deleteAllTags(shop)
        // ProductFeedEntity rows are deleted here but are not written by saveCatalog. After a
        // saveCatalog call, the shop's product feed rows stay as they were.
        deleteAllProductFeeds(shop)
    }

}
