/*
 * Maps ProductCategoryEntity rows, each a shopId, code and article text triple, to and from SQLite
 * through Room statement adapters and raw queries. The constructor builds one adapter per kind of
 * write. Each write method gets a writable connection inside a transaction through
 * performSuspending and hands it to the matching adapter. The two raw-query methods copy a
 * caller's SupportSQLiteQuery, run it read-only without a transaction and close the statement in a
 * finally block, reading rows through one converter that finds columns by name.
 */
package gb.cydatra.pro.data.source.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndex
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SimpleSQLiteQuery
import gb.cydatra.pro.data.source.database.entity.ProductCategoryEntity
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
public class ProductCategoryDao_Impl(
  __db: RoomDatabase,
) : ProductCategoryDao {
  /**
   * Every method passes this to performSuspending for a connection instead of holding one itself.
   */
  private val __db: RoomDatabase

  private val __insertAdapterOfProductCategoryEntity: EntityInsertAdapter<ProductCategoryEntity>

  private val __deleteAdapterOfProductCategoryEntity:
      EntityDeleteOrUpdateAdapter<ProductCategoryEntity>

  private val __updateAdapterOfProductCategoryEntity:
      EntityDeleteOrUpdateAdapter<ProductCategoryEntity>

  private val __upsertAdapterOfProductCategoryEntity: EntityUpsertAdapter<ProductCategoryEntity>

  init {
    this.__db = __db
    // On a key conflict this replaces the existing row instead of failing, so inserting the same
    // triple twice leaves one row; insert and insertList use it.
    this.__insertAdapterOfProductCategoryEntity = object : EntityInsertAdapter<ProductCategoryEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `ProductCategoryEntity` (`shopId`,`code`,`article`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ProductCategoryEntity) {
        // Parameter indexes start at 1 and follow the column order in the query text.
        statement.bindText(1, entity.shopId)
        statement.bindText(2, entity.code)
        statement.bindText(3, entity.article)
      }
    }
    // Matches on all three columns, so only a row equal to the entity in every field is removed; a
    // row that differs only in code stays.
    this.__deleteAdapterOfProductCategoryEntity = object :
        EntityDeleteOrUpdateAdapter<ProductCategoryEntity>() {
      protected override fun createQuery(): String =
          "DELETE FROM `ProductCategoryEntity` WHERE `shopId` = ? AND `code` = ? AND `article` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ProductCategoryEntity) {
        statement.bindText(1, entity.shopId)
        statement.bindText(2, entity.code)
        statement.bindText(3, entity.article)
      }
    }
    // OR ABORT turns a constraint violation into an exception, which leaves the enclosing
    // transaction opened by performSuspending without committing.
    this.__updateAdapterOfProductCategoryEntity = object :
        EntityDeleteOrUpdateAdapter<ProductCategoryEntity>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `ProductCategoryEntity` SET `shopId` = ?,`code` = ?,`article` = ? WHERE `shopId` = ? AND `code` = ? AND `article` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ProductCategoryEntity) {
        statement.bindText(1, entity.shopId)
        statement.bindText(2, entity.code)
        statement.bindText(3, entity.article)
        // Positions 4 to 6 fill the WHERE clause with the same values as the SET part, so the row
        // is located by the entity's own triple.
        statement.bindText(4, entity.shopId)
        statement.bindText(5, entity.code)
        statement.bindText(6, entity.article)
      }
    }
    // Pairs a plain INSERT with an UPDATE: the insert is tried first, and the update runs for an
    // entity whose insert hits a unique constraint conflict.
    this.__upsertAdapterOfProductCategoryEntity = EntityUpsertAdapter<ProductCategoryEntity>(object :
        EntityInsertAdapter<ProductCategoryEntity>() {
      protected override fun createQuery(): String =
          "INSERT INTO `ProductCategoryEntity` (`shopId`,`code`,`article`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ProductCategoryEntity) {
        statement.bindText(1, entity.shopId)
        statement.bindText(2, entity.code)
        statement.bindText(3, entity.article)
      }
    }, object : EntityDeleteOrUpdateAdapter<ProductCategoryEntity>() {
      protected override fun createQuery(): String =
          "UPDATE `ProductCategoryEntity` SET `shopId` = ?,`code` = ?,`article` = ? WHERE `shopId` = ? AND `code` = ? AND `article` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ProductCategoryEntity) {
        statement.bindText(1, entity.shopId)
        statement.bindText(2, entity.code)
        statement.bindText(3, entity.article)
        statement.bindText(4, entity.shopId)
        statement.bindText(5, entity.code)
        statement.bindText(6, entity.article)
      }
    })
  }


  /**
   * Looks each column up by name, so a raw query may return them in any order; SELECT article,
   * code, shopId still maps correctly. A missing column makes error() throw IllegalStateException.
   */
  private fun __entityStatementConverter_gbCydatraProDataSourceDatabaseEntityProductCategoryEntity(statement: SQLiteStatement): ProductCategoryEntity {
    val _columnIndexOfShopId: Int = getColumnIndex(statement, "shopId")
    val _columnIndexOfCode: Int = getColumnIndex(statement, "code")
    val _columnIndexOfArticle: Int = getColumnIndex(statement, "article")
    val _result: ProductCategoryEntity
    if (_columnIndexOfShopId == -1) {
      error("Missing column 'shopId' for a NON-NULL value, column not found in result.")
    }
    val _tmpShopId: String
    _tmpShopId = statement.getText(_columnIndexOfShopId)
    val _tmpCode: String
    if (_columnIndexOfCode == -1) {
      error("Missing column 'code' for a NON-NULL value, column not found in result.")
    }
    _tmpCode = statement.getText(_columnIndexOfCode)
    val _tmpArticle: String
    if (_columnIndexOfArticle == -1) {
      error("Missing column 'article' for a NON-NULL value, column not found in result.")
    }
    _tmpArticle = statement.getText(_columnIndexOfArticle)
    _result = ProductCategoryEntity(_tmpShopId,_tmpCode,_tmpArticle)
    return _result
  }

  /**
   * Returns the SQLite row id of the row written.
   */
  public override suspend fun insert(entity: ProductCategoryEntity): Long = performSuspending(__db,
      false, true) { _connection->
    val _result: Long = __insertAdapterOfProductCategoryEntity.insertAndReturnId(_connection,
        entity)
    _result
  }

  /**
   * Ids come back in list order, and the whole batch shares one transaction.
   */
  public override suspend fun insertList(list: List<ProductCategoryEntity>): List<Long> =
      performSuspending(__db, false, true) { _connection->
    val _result: List<Long> =
        __insertAdapterOfProductCategoryEntity.insertAndReturnIdsList(_connection, list)
    _result
  }

  /**
   * Returns the number of removed rows, 0 when no row matches the triple.
   */
  public override suspend fun delete(entity: ProductCategoryEntity): Int = performSuspending(__db,
      false, true) { _connection->
    val _result: Int = __deleteAdapterOfProductCategoryEntity.handle(_connection, entity)
    _result
  }

  /**
   * Sums the removed rows over the list; an empty list returns 0.
   */
  public override suspend fun deleteList(list: List<ProductCategoryEntity>): Int =
      performSuspending(__db, false, true) { _connection->
    val _result: Int = __deleteAdapterOfProductCategoryEntity.handleMultiple(_connection, list)
    _result
  }

  public override suspend fun update(entity: ProductCategoryEntity): Int = performSuspending(__db,
      false, true) { _connection->
    val _result: Int = __updateAdapterOfProductCategoryEntity.handle(_connection, entity)
    _result
  }

  /**
   * Returns the summed match count; one aborting entity stops the entire list.
   */
  public override suspend fun updateList(list: List<ProductCategoryEntity>): Int =
      performSuspending(__db, false, true) { _connection->
    val _result: Int = __updateAdapterOfProductCategoryEntity.handleMultiple(_connection, list)
    _result
  }

  /**
   * Each entity goes through the insert-then-update pair, and one id is returned per entity in
   * list order.
   */
  public override suspend fun upsertList(list: List<ProductCategoryEntity>): List<Long> =
      performSuspending(__db, false, true) { _connection->
    val _result: List<Long> =
        __upsertAdapterOfProductCategoryEntity.upsertAndReturnIdsList(_connection, list)
    _result
  }

  /**
   * copyFrom takes the query's SQL and bindings so they can be replayed on the new statement. Only
   * the first column of the first row is read, as a Long narrowed to Int: a COUNT(*) of 7 gives 7,
   * and a query with no row gives 0.
   */
  public override suspend fun getCountByRawQuery(query: androidx.sqlite.db.SupportSQLiteQuery): Int {
    val _internalQuery: androidx.room.RoomRawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
    val _sql: String = _internalQuery.sql
    return performSuspending(__db, true, false) { _connection->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _internalQuery.getBindingFunction().invoke(_stmt)
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int?
          val _tmp_1: Long
          _tmp_1 = _stmt.getLong(0)
          _tmp = _tmp_1.toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        // Runs after success and after a binding or step failure alike, so the prepared statement
        // is released.
        _stmt.close()
      }
    }
  }

  /**
   * Converts every result row; a query with no rows returns an empty list. The result columns must
   * be named shopId, code and article.
   */
  public override suspend fun getItemsByRawQuery(query: androidx.sqlite.db.SupportSQLiteQuery):
      List<ProductCategoryEntity> {
    val _internalQuery: androidx.room.RoomRawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
    val _sql: String = _internalQuery.sql
    return performSuspending(__db, true, false) { _connection->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _internalQuery.getBindingFunction().invoke(_stmt)
        val _result: MutableList<ProductCategoryEntity> = ArrayList<ProductCategoryEntity>()
        while (_stmt.step()) {
          val _item: ProductCategoryEntity
          _item =
              __entityStatementConverter_gbCydatraProDataSourceDatabaseEntityProductCategoryEntity(_stmt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because every column is bound and read as text.
     */
    public val requiredConverters: List<KClass<*>>
      get() = emptyList()
  }
}
