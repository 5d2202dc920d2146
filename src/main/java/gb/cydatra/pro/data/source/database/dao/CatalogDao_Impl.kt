/*
 * Writes a shop's catalog tables. Each table has a delete that removes the rows of one shop id and
 * an insert that writes a list through its entity adapter, and each of these runs as its own write
 * transaction. saveCatalog and clearDataForShop run the interface's default bodies inside one
 * outer transaction, so their work commits together or rolls back as a whole. The adapters are
 * built once per DAO instance and shared by all calls.
 */
package gb.cydatra.pro.data.source.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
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
import kotlin.reflect.KClass

/**
 * Room implementation of CatalogDao: per-shop deletes and REPLACE inserts through the entity insert
 * adapters; saveCatalog and clearDataForShop run the interface's bodies in one transaction.
 */
public class CatalogDao_Impl(
  __db: RoomDatabase,
) : CatalogDao {
  /**
   * The database every call runs on; performSuspending and performInTransactionSuspending take
   * their connection from it.
   */
  private val __db: RoomDatabase = __db

  /**
   * There is one insert adapter per catalog entity; each knows its table's INSERT and how to bind
   * an entity's columns, and it is reused for every list written to that table.
   */
  private val __insertAdapterOfProductEntity: EntityInsertAdapter<ProductEntity> = ProductEntityInsertAdapter()

  private val __insertAdapterOfProductGroupEntity: EntityInsertAdapter<ProductGroupEntity> = ProductGroupEntityInsertAdapter()

  private val __insertAdapterOfManufacturerEntity: EntityInsertAdapter<ManufacturerEntity> = ManufacturerEntityInsertAdapter()

  private val __insertAdapterOfBrandEntity: EntityInsertAdapter<BrandEntity> = BrandEntityInsertAdapter()

  private val __insertAdapterOfGroupEntity: EntityInsertAdapter<GroupEntity> = GroupEntityInsertAdapter()

  private val __insertAdapterOfCountryEntity: EntityInsertAdapter<CountryEntity> = CountryEntityInsertAdapter()

  private val __insertAdapterOfTagEntity: EntityInsertAdapter<TagEntity> = TagEntityInsertAdapter()

  private val __insertAdapterOfPromoProductEntity: EntityInsertAdapter<PromoProductEntity> = PromoProductEntityInsertAdapter()

  private val __insertAdapterOfActionEntity: EntityInsertAdapter<ActionEntity> = ActionEntityInsertAdapter()

  private val __insertAdapterOfFavoriteBrandEntity: EntityInsertAdapter<FavoriteBrandEntity> = FavoriteBrandEntityInsertAdapter()

  private val __insertAdapterOfProductCategoryEntity: EntityInsertAdapter<ProductCategoryEntity> = ProductCategoryEntityInsertAdapter()

  private val __insertAdapterOfCategoryGroupEntity: EntityInsertAdapter<CategoryGroupEntity> = CategoryGroupEntityInsertAdapter()

  private val __insertAdapterOfSettingsEntity: EntityInsertAdapter<SettingsEntity> = SettingsEntityInsertAdapter()

  /**
   * Shared body of every deleteAll method. The flags ask for a writable connection inside a
   * transaction, and the SQL must have exactly one placeholder, which is bound to the shop id.
   * Example: deleteAllBrands("s1") removes only the BrandEntity rows whose shopId is s1.
   */
  private suspend fun deleteForShop(_sql: String, shop: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.bindText(1, shop)
      // One step runs the whole DELETE, which yields no rows, so nothing is read back.
      _stmt.step()
    } finally {
      // The statement is closed even when binding or stepping throws, so the connection is not
      // left holding it.
      _stmt.close()
    }
  }

  /**
   * Writes the whole list in one writable transaction through the given adapter, and an empty list
   * writes nothing.
   */
  private suspend fun <T> insertAll(adapter: EntityInsertAdapter<T>, items: List<T>): Unit = performSuspending(__db, false, true) { _connection ->
    adapter.insert(_connection, items)
  }

  /**
   * The deletes match on shopId alone, so an insert done before the delete for the same shop would
   * be removed along with the old rows; refresh a table by deleting first.
   */
  public override suspend fun deleteAllProducts(shop: String): Unit = deleteForShop("DELETE FROM ProductEntity WHERE shopId = ?", shop)

  public override suspend fun insertProducts(items: List<ProductEntity>): Unit = insertAll(__insertAdapterOfProductEntity, items)

  public override suspend fun deleteAllProductGroups(shop: String): Unit = deleteForShop("DELETE FROM ProductGroupEntity WHERE shopId = ?", shop)

  public override suspend fun insertProductGroups(items: List<ProductGroupEntity>): Unit = insertAll(__insertAdapterOfProductGroupEntity, items)

  public override suspend fun deleteAllManufacturers(shop: String): Unit = deleteForShop("DELETE FROM ManufacturerEntity WHERE shopId = ?", shop)

  public override suspend fun insertManufacturers(items: List<ManufacturerEntity>): Unit = insertAll(__insertAdapterOfManufacturerEntity, items)

  public override suspend fun deleteAllBrands(shop: String): Unit = deleteForShop("DELETE FROM BrandEntity WHERE shopId = ?", shop)

  public override suspend fun insertBrands(items: List<BrandEntity>): Unit = insertAll(__insertAdapterOfBrandEntity, items)

  public override suspend fun deleteAllGroups(shop: String): Unit = deleteForShop("DELETE FROM GroupEntity WHERE shopId = ?", shop)

  public override suspend fun insertGroups(items: List<GroupEntity>): Unit = insertAll(__insertAdapterOfGroupEntity, items)

  public override suspend fun deleteAllCountries(shop: String): Unit = deleteForShop("DELETE FROM CountryEntity WHERE shopId = ?", shop)

  public override suspend fun insertCountries(items: List<CountryEntity>): Unit = insertAll(__insertAdapterOfCountryEntity, items)

  public override suspend fun deleteAllTags(shop: String): Unit = deleteForShop("DELETE FROM TagEntity WHERE shopId = ?", shop)

  public override suspend fun insertTags(items: List<TagEntity>): Unit = insertAll(__insertAdapterOfTagEntity, items)

  public override suspend fun deleteAllPromoProducts(shop: String): Unit = deleteForShop("DELETE FROM PromoProductEntity WHERE shopId = ?", shop)

  public override suspend fun insertPromoProducts(items: List<PromoProductEntity>): Unit = insertAll(__insertAdapterOfPromoProductEntity, items)

  public override suspend fun deleteAllActions(shop: String): Unit = deleteForShop("DELETE FROM ActionEntity WHERE shopId = ?", shop)

  public override suspend fun insertActions(items: List<ActionEntity>): Unit = insertAll(__insertAdapterOfActionEntity, items)

  /**
   * The GarlaLor pair reads and writes the FavoriteBrandEntity table.
   */
  public override suspend fun deleteAllGarlaLor(shop: String): Unit = deleteForShop("DELETE FROM FavoriteBrandEntity WHERE shopId = ?", shop)

  public override suspend fun insertGarlaLor(items: List<FavoriteBrandEntity>): Unit = insertAll(__insertAdapterOfFavoriteBrandEntity, items)

  public override suspend fun deleteAllProductCategories(shop: String): Unit = deleteForShop("DELETE FROM ProductCategoryEntity WHERE shopId = ?", shop)

  public override suspend fun insertProductCategories(items: List<ProductCategoryEntity>): Unit = insertAll(__insertAdapterOfProductCategoryEntity, items)

  public override suspend fun deleteAllCategoryGroups(shop: String): Unit = deleteForShop("DELETE FROM CategoryGroupEntity WHERE shopId = ?", shop)

  public override suspend fun insertCategoryGroups(items: List<CategoryGroupEntity>): Unit = insertAll(__insertAdapterOfCategoryGroupEntity, items)

  public override suspend fun deleteAllSettings(shop: String): Unit = deleteForShop("DELETE FROM SettingsEntity WHERE shopId = ?", shop)

  public override suspend fun insertSettings(items: List<SettingsEntity>): Unit = insertAll(__insertAdapterOfSettingsEntity, items)

  /**
   * ProductFeedEntity has a delete here but no matching insert in this DAO.
   */
  public override suspend fun deleteAllProductFeeds(shop: String): Unit = deleteForShop("DELETE FROM ProductFeedEntity WHERE shopId = ?", shop)

  /**
   * Runs the interface's default saveCatalog inside one transaction, so what it writes commits at
   * once or, if it throws, rolls back entirely; onProgress is passed through unchanged.
   */
  public override suspend fun saveCatalog(mapped: CatalogMapped, shop: String, onProgress: suspend (Int) -> Unit): Unit = performInTransactionSuspending(__db) {
    super.saveCatalog(mapped, shop, onProgress)
  }

  /**
   * Clearing a shop is wrapped the same way, so a failure part way through leaves that shop's data
   * as it was.
   */
  public override suspend fun clearDataForShop(shop: String): Unit = performInTransactionSuspending(__db) {
    super.clearDataForShop(shop)
  }

  /**
   * This DAO needs no type converters, so the list is empty.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
