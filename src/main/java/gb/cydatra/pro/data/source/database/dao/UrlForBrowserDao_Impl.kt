/*
 * Maps Room DAO calls for UrlForBrowserEntity, whose table holds a single url column, onto SQL run
 * through the RoomDatabase passed in. The init block builds one statement adapter for each kind of
 * write. Each write method then hands a connection from performSuspending to the matching adapter.
 * Read methods prepare, step and close a statement themselves, and raw-query reads turn rows into
 * entities through the private converter, which finds the url column by name. saveUrlsForBrowser
 * wraps the interface's own logic in a single transaction.
 */
package gb.cydatra.pro.data.source.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndex
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteQuery
import gb.cydatra.pro.data.source.database.entity.UrlForBrowserEntity
import kotlin.reflect.KClass

// region Executions

public class UrlForBrowserDao_Impl(
  __db: RoomDatabase,
) : UrlForBrowserDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfUrlForBrowserEntity: EntityInsertAdapter<UrlForBrowserEntity>

  private val __deleteAdapterOfUrlForBrowserEntity: EntityDeleteOrUpdateAdapter<UrlForBrowserEntity>

  private val __updateAdapterOfUrlForBrowserEntity: EntityDeleteOrUpdateAdapter<UrlForBrowserEntity>

  private val __upsertAdapterOfUrlForBrowserEntity: EntityUpsertAdapter<UrlForBrowserEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfUrlForBrowserEntity = object : EntityInsertAdapter<UrlForBrowserEntity>() {
      // OR REPLACE means inserting a url that already exists swaps in the new row rather than
      // failing, and insertAndReturnId then yields the new rowid.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `UrlForBrowserEntity` (`url`) VALUES (?)"

      protected override fun bind(statement: SQLiteStatement, entity: UrlForBrowserEntity) {
        statement.bindText(1, entity.url)
      }
    }
    this.__deleteAdapterOfUrlForBrowserEntity = object : EntityDeleteOrUpdateAdapter<UrlForBrowserEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `UrlForBrowserEntity` WHERE `url` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: UrlForBrowserEntity) {
        statement.bindText(1, entity.url)
      }
    }
    this.__updateAdapterOfUrlForBrowserEntity = object : EntityDeleteOrUpdateAdapter<UrlForBrowserEntity>() {
      protected override fun createQuery(): String = "UPDATE OR ABORT `UrlForBrowserEntity` SET `url` = ? WHERE `url` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: UrlForBrowserEntity) {
        // Both placeholders take the same url, so the row is found by its url and that same value
        // is written back; the returned count is 0 when no such row exists.
        statement.bindText(1, entity.url)
        statement.bindText(2, entity.url)
      }
    }
    // The upsert pairs a plain INSERT with an UPDATE: Room tries the insert first and runs the
    // update for an entity whose insert hits a uniqueness conflict, giving one id per list
    // element.
    this.__upsertAdapterOfUrlForBrowserEntity= EntityUpsertAdapter<UrlForBrowserEntity>(object : EntityInsertAdapter<UrlForBrowserEntity>() {
      protected override fun createQuery(): String = "INSERT INTO `UrlForBrowserEntity` (`url`) VALUES (?)"

      protected override fun bind(statement: SQLiteStatement, entity: UrlForBrowserEntity) {
        statement.bindText(1, entity.url)
      }
    }, object : EntityDeleteOrUpdateAdapter<UrlForBrowserEntity>() {
      protected override fun createQuery(): String = "UPDATE `UrlForBrowserEntity` SET `url` = ? WHERE `url` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: UrlForBrowserEntity) {
        statement.bindText(1, entity.url)
        statement.bindText(2, entity.url)
      }
    })
  }

  public override suspend fun delete(entity: UrlForBrowserEntity): Int {
    // The flags are read-only false and in-transaction true, so each write runs in its own write
    // transaction; the read methods below pass the reverse.
    return performSuspending(__db, false, true) { _connection ->
        __deleteAdapterOfUrlForBrowserEntity.handle(_connection, entity)
    }
  }

  public override suspend fun insert(entity: UrlForBrowserEntity): Long {
    return performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfUrlForBrowserEntity.insertAndReturnId(_connection, entity)
    }
  }

  public override suspend fun update(entity: UrlForBrowserEntity): Int {
    return performSuspending(__db, false, true) { _connection ->
        __updateAdapterOfUrlForBrowserEntity.handle(_connection, entity)
    }
  }

  public override suspend fun upsertList(entity: List<UrlForBrowserEntity>): List<Long> {
    return performSuspending(__db, false, true) { _connection ->
        __upsertAdapterOfUrlForBrowserEntity.upsertAndReturnIdsList(_connection, entity)
    }
  }

  public override suspend fun insertList(entity: List<UrlForBrowserEntity>): List<Long> {
    return performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfUrlForBrowserEntity.insertAndReturnIdsList(_connection, entity)
    }
  }

  /**
   * handleMultiple runs the update once per element and returns the summed count of changed rows,
   * e.g. three entities of which two exist give 2.
   */
  public override suspend fun updateList(entity: List<UrlForBrowserEntity>): Int {
    return performSuspending(__db, false, true) { _connection ->
        __updateAdapterOfUrlForBrowserEntity.handleMultiple(_connection, entity)
    }
  }

  public override suspend fun deleteList(entity: List<UrlForBrowserEntity>): Int {
    return performSuspending(__db, false, true) { _connection ->
        __deleteAdapterOfUrlForBrowserEntity.handleMultiple(_connection, entity)
    }
  }

  override suspend fun getUrlsForBrowser(): List<String> {
    // The url is read at index 0 because it is the only selected column; an empty table yields an
    // empty list.
    val _sql: String = "SELECT url FROM urlforbrowserentity"
    return performSuspending(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            buildList {
                while (_stmt.step()) {
                    val _item: String = _stmt.getText(0)
                    add(_item)
                }
            }
        } finally {
            // Closing in finally frees the prepared statement even when stepping throws.
            _stmt.close()
        }
    }
  }

  // Runs the interface's default implementation inside one transaction.
  override suspend fun saveUrlsForBrowser(items: List<UrlForBrowserEntity>) {
    // If the block throws, the transaction is rolled back and the exception propagates to the
    // caller.
    return performInTransactionSuspending(__db) {
        super@UrlForBrowserDao_Impl.saveUrlsForBrowser(items)
    }
  }

  override suspend fun getItemsByRawQuery(query: SupportSQLiteQuery): List<UrlForBrowserEntity> {
    // The caller's query is copied into a RoomRawQuery so its SQL and argument bindings can be
    // applied to a statement prepared on the connection that performSuspending supplies.
    val _mask: RoomRawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
    val _sql: String = _mask.sql
    return performSuspending(__db, true, false) { _connection ->
        val _argsBlocks: (SQLiteStatement) -> Unit = _mask.getBindingFunction()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            // Arguments are bound after prepare and before the first step.
            _argsBlocks.invoke(_stmt)
            buildList {
                while (_stmt.step()) {
                    val _item: UrlForBrowserEntity = __entityStatementConverter_gbCydatraProDataSourceDatabaseEntityUrlForBrowserEntity(_stmt)
                    add(_item)
                }
            }
        } finally {
            _stmt.close()
        }
    }
  }

  override suspend fun getCountByRawQuery(query: SupportSQLiteQuery): Int {
    val _mask: RoomRawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
    val _sql: String = _mask.sql
    return performSuspending(__db, true, false) { _connection ->
        val _argsBlocks: (SQLiteStatement) -> Unit = _mask.getBindingFunction()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            _argsBlocks.invoke(_stmt)
            // Only the first row's first column is read; a query with no rows gives 0, and a count
            // beyond Int range is truncated by toInt.
            if (_stmt.step()) {
              _stmt.getLong(0).toInt()
            } else {
              0
            }
        } finally {
            _stmt.close()
        }
    }
  }

  public override suspend fun deleteAll() {
    val _sql: String = "DELETE FROM urlforbrowserentity"
    return performSuspending(__db, false, true) { _connection ->
        val query: SQLiteStatement = _connection.prepare(_sql)
        try {
            // One step executes the delete; it returns no rows, so the step result is ignored.
            query.step()
        } finally {
            query.close()
        }
    }
  }

  private fun __entityStatementConverter_gbCydatraProDataSourceDatabaseEntityUrlForBrowserEntity(statement: SQLiteStatement): UrlForBrowserEntity {
    val _columnIndexOfUrl: Int = getColumnIndex(statement, "url")
    // getColumnIndex returns -1 when the result has no url column, e.g. a raw query selecting only
    // rowid, and that case ends in an IllegalStateException from error.
    if (_columnIndexOfUrl == -1) {
      error("Missing column 'url' for a NON-NULL value, column not found in result.")
    }
    val _tmpUrl: String = statement.getText(_columnIndexOfUrl)
    return UrlForBrowserEntity(_tmpUrl)
  }

  public companion object {
    /**
     * The entity uses no type converters, so this list is empty.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
// endregion Executions
