/*
 * Implements the feed DAO on Room. Writes go through adapters that share one binder for the seven
 * ProductFeedEntity columns. Reads rebuild each result row through __entityStatementConverter. The
 * products list is stored as a single text value through ListOfStringsConverter. Each call gets
 * its connection from performSuspending, read-only without a transaction for queries and as a
 * write inside a transaction for changes. insertProductFeeds wraps the interface's own body in one
 * transaction.
 */
package gb.cydatra.pro.data.source.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndex
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteQuery
import gb.cydatra.pro.data.source.database.entity.ProductFeedEntity
import gb.cydatra.pro.data.source.database.typeconverter.ListOfStringsConverter
import kotlin.reflect.KClass

/**
 * Room implementation of ProductFeedsDao. The products list is stored as one comma-joined TEXT
 * column through ListOfStringsConverter.
 */
public class ProductFeedsDao_Impl(
  __db: RoomDatabase,
) : ProductFeedsDao {
  private val __db: RoomDatabase = __db

  private val __listOfStringsConverter: ListOfStringsConverter = ListOfStringsConverter()

  /**
   * The conflict text goes straight after INSERT, so it needs its leading space: " OR REPLACE"
   * gives "INSERT OR REPLACE INTO" and "" gives plain "INSERT INTO".
   */
  private inner class FeedInsertAdapter(private val conflict: String) : EntityInsertAdapter<ProductFeedEntity>() {
    protected override fun createQuery(): String =
        "INSERT$conflict INTO `ProductFeedEntity` (`shopId`,`place`,`feedName`,`productsCount`,`formingAlgorithm`,`products`,`position`) VALUES (?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: ProductFeedEntity) {
      bindValues(statement, entity)
    }
  }

  /**
   * All seven columns are set again, and the row is matched by shopId, place and feedName, bound
   * at positions 8 to 10 after the shared values.
   */
  private inner class FeedUpdateAdapter(private val conflict: String) : EntityDeleteOrUpdateAdapter<ProductFeedEntity>() {
    protected override fun createQuery(): String =
        "UPDATE$conflict `ProductFeedEntity` SET `shopId` = ?,`place` = ?,`feedName` = ?,`productsCount` = ?,`formingAlgorithm` = ?,`products` = ?,`position` = ? WHERE `shopId` = ? AND `place` = ? AND `feedName` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: ProductFeedEntity) {
      bindValues(statement, entity)
      statement.bindText(8, entity.shopId)
      statement.bindText(9, entity.place)
      statement.bindText(10, entity.feedName)
    }
  }

  /**
   * Shared by the insert and update adapters, so positions 1 to 7 must follow the column order of
   * both statements.
   */
  private fun bindValues(statement: SQLiteStatement, entity: ProductFeedEntity) {
    statement.bindText(1, entity.shopId)
    statement.bindText(2, entity.place)
    statement.bindText(3, entity.feedName)
    statement.bindLong(4, entity.productsCount)
    statement.bindText(5, entity.formingAlgorithm)
    // The whole products list becomes one TEXT value; __entityStatementConverter splits it back
    // with fromString.
    statement.bindText(6, __listOfStringsConverter.subgroupsToString(entity.products))
    statement.bindLong(7, entity.position.toLong())
  }

  // Like every BaseDao insert, a row with a stored key replaces it.
  private val __insertAdapterOfProductFeedEntity: EntityInsertAdapter<ProductFeedEntity> = FeedInsertAdapter(" OR REPLACE")

  private val __deleteAdapterOfProductFeedEntity: EntityDeleteOrUpdateAdapter<ProductFeedEntity> = ProductFeedDeleteAdapter()

  /**
   * OR ABORT: a constraint violation undoes only this statement and raises an error; handle
   * returns the number of rows changed, 0 if no row has the key.
   */
  private val __updateAdapterOfProductFeedEntity: EntityDeleteOrUpdateAdapter<ProductFeedEntity> = FeedUpdateAdapter(" OR ABORT")

  /**
   * Both halves have no conflict clause, so a duplicate key makes the INSERT fail, and that
   * failure is what sends the row on to the UPDATE.
   */
  private val __upsertAdapterOfProductFeedEntity: EntityUpsertAdapter<ProductFeedEntity> =
      EntityUpsertAdapter(FeedInsertAdapter(""), FeedUpdateAdapter(""))

  /**
   * Returns the rowid of the written row. With OR REPLACE an existing row with the same key is
   * removed first.
   */
  public override suspend fun insert(data: ProductFeedEntity): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfProductFeedEntity.insertAndReturnId(_connection, data)
  }

  public override suspend fun insertList(data: List<ProductFeedEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfProductFeedEntity.insertAndReturnIdsList(_connection, data)
  }

  public override suspend fun update(data: ProductFeedEntity): Int = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfProductFeedEntity.handle(_connection, data)
  }

  public override suspend fun updateList(data: List<ProductFeedEntity>): Int = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfProductFeedEntity.handleMultiple(_connection, data)
  }

  public override suspend fun delete(data: ProductFeedEntity): Int = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfProductFeedEntity.handle(_connection, data)
  }

  public override suspend fun deleteList(data: List<ProductFeedEntity>): Int = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfProductFeedEntity.handleMultiple(_connection, data)
  }

  public override suspend fun upsertList(data: List<ProductFeedEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfProductFeedEntity.upsertAndReturnIdsList(_connection, data)
  }

  /**
   * Table names in SQLite are case-insensitive, so the lowercase name reaches ProductFeedEntity.
   * The statement is closed in finally even if step throws.
   */
  public override suspend fun deleteAllByShopId(shopId: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM productfeedentity WHERE shopId = ?")
    try {
      _stmt.bindText(1, shopId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * The interface's body runs in one transaction, so if any of its steps throws, none of its
   * writes are kept.
   */
  public override suspend fun insertProductFeeds(shopId: String, list: List<ProductFeedEntity>): Unit = performInTransactionSuspending(__db) {
    super.insertProductFeeds(shopId, list)
  }

  /**
   * Rows come back in ascending position order; no match gives an empty list.
   */
  public override suspend fun getProductFeedsForPlace(shopId: String, place: String): List<ProductFeedEntity> {
    val _sql: String = "SELECT * FROM productfeedentity WHERE shopId = ? AND place = ? ORDER BY position ASC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, shopId)
        _stmt.bindText(2, place)
        buildList {
          while (_stmt.step()) {
            add(__entityStatementConverter(_stmt))
          }
        }
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getItemsByRawQuery(query: SupportSQLiteQuery): List<ProductFeedEntity> {
    // Copies the caller's SQL and bind arguments into a RoomRawQuery. Its binding function then
    // applies them to the prepared statement.
    val _rawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_rawQuery.sql)
      try {
        _rawQuery.getBindingFunction().invoke(_stmt)
        // The query must return every column __entityStatementConverter looks up by name, or each
        // row fails with an error.
        buildList {
          while (_stmt.step()) {
            add(__entityStatementConverter(_stmt))
          }
        }
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getCountByRawQuery(query: SupportSQLiteQuery): Int {
    val _rawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_rawQuery.sql)
      try {
        _rawQuery.getBindingFunction().invoke(_stmt)
        // Reads the first column of the first row only and narrows it to Int. For "SELECT COUNT(*)
        // …" that is the count; a query returning no row gives 0.
        if (_stmt.step()) _stmt.getLong(0).toInt() else 0
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Columns are found by name, so their order in the result doesn't matter. A missing column
   * throws IllegalStateException through error().
   */
  private fun __entityStatementConverter(statement: SQLiteStatement): ProductFeedEntity {
    fun column(name: String): Int = getColumnIndex(statement, name).also {
      if (it == -1) error("Missing column '$name' for a NON-NULL value, column not found in result.")
    }
    return ProductFeedEntity(
      statement.getText(column("shopId")),
      statement.getText(column("place")),
      statement.getText(column("feedName")),
      statement.getLong(column("productsCount")),
      statement.getText(column("formingAlgorithm")),
      __listOfStringsConverter.fromString(statement.getText(column("products"))),
      statement.getLong(column("position")).toInt(),
    )
  }

  public companion object {
    /**
     * No classes are listed, so no converter instance has to be supplied from outside;
     * ListOfStringsConverter is created in this class.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
