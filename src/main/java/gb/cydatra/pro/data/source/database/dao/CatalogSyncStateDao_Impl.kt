/*
 * Reads and writes CatalogSyncStateEntity rows in SQLite for the CatalogSyncStateDao interface,
 * one row per shopId with a nullable sync state and a nullable last sync date. Writes go through
 * four statement adapters built once in init, and each binds an entity's fields in the same column
 * order (shopId, state, lastSyncDate). Reads prepare a statement, step through its rows and
 * rebuild entities from them. Every public DAO method runs inside performSuspending on the
 * RoomDatabase passed to the constructor: writes as non-read-only transactions, reads as read-only
 * work without a transaction. The state enum is stored as its constant name, and dates pass
 * through one shared DateConverter instance.
 */
package gb.cydatra.pro.data.source.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteQuery
import gb.cydatra.pro.data.source.database.entity.CatalogSyncStateEntity
import gb.cydatra.pro.data.source.database.typeconverter.DateConverter
import java.util.Date
import kotlin.reflect.KClass

@Suppress("ClassName", "CanBeVal", "LocalVariableName", "PrivatePropertyName")
public class CatalogSyncStateDao_Impl(
  __db: RoomDatabase,
) : CatalogSyncStateDao {
  private val __db: RoomDatabase

  /**
   * One converter instance is shared by every adapter and reader, so dates are converted the same
   * way on writes and reads; it is created here directly, in line with the empty list returned by
   * getRequiredConverters.
   */
  private val __dateConverter: DateConverter = DateConverter()

  private val __insertAdapterOfCatalogSyncStateEntity: EntityInsertAdapter<CatalogSyncStateEntity>
  private val __deleteAdapterOfCatalogSyncStateEntity: EntityDeleteOrUpdateAdapter<CatalogSyncStateEntity>
  private val __updateAdapterOfCatalogSyncStateEntity: EntityDeleteOrUpdateAdapter<CatalogSyncStateEntity>
  private val __upsertAdapterOfCatalogSyncStateEntity: EntityUpsertAdapter<CatalogSyncStateEntity>
  init {
    this.__db = __db
    // With OR REPLACE, an insert that hits a uniqueness conflict deletes the conflicting row and
    // inserts the new one instead of failing, so insert can overwrite a stored row.
    this.__insertAdapterOfCatalogSyncStateEntity = object : EntityInsertAdapter<CatalogSyncStateEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `CatalogSyncStateEntity` (`shopId`,`state`,`lastSyncDate`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: CatalogSyncStateEntity) {
        statement.bindText(1, entity.shopId)
        val _tmpState: CatalogSyncStateEntity.SyncState? = entity.state
        // Parameter indices follow the column list in the query, 1 shopId, 2 state, 3
        // lastSyncDate; a null state becomes SQL NULL rather than text.
        if (_tmpState == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, __SyncState_enumToString(_tmpState))
        }
        val _tmpLastSyncDate: Date? = entity.lastSyncDate
        // The converter's Long result, not the Date itself, decides between a NULL bind and a
        // numeric bind, so whatever the converter returns for a Date is what gets stored.
        val _tmpLastSyncDate_1: Long? = __dateConverter.dateToTimestamp(_tmpLastSyncDate)
        if (_tmpLastSyncDate_1 == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpLastSyncDate_1)
        }
      }
    }
    // Rows are matched only on shopId and the entity's other fields are ignored, so deleting with
    // a stale state or date still removes the row.
    this.__deleteAdapterOfCatalogSyncStateEntity = object : EntityDeleteOrUpdateAdapter<CatalogSyncStateEntity>() {
      protected override fun createQuery(): String =
          "DELETE FROM `CatalogSyncStateEntity` WHERE `shopId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: CatalogSyncStateEntity) {
        statement.bindText(1, entity.shopId)
      }
    }
    // OR ABORT makes a constraint violation fail this statement with an error; an entity whose
    // shopId matches no row changes nothing and is not inserted.
    this.__updateAdapterOfCatalogSyncStateEntity = object : EntityDeleteOrUpdateAdapter<CatalogSyncStateEntity>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `CatalogSyncStateEntity` SET `shopId` = ?,`state` = ?,`lastSyncDate` = ? WHERE `shopId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: CatalogSyncStateEntity) {
        statement.bindText(1, entity.shopId)
        val _tmpState: CatalogSyncStateEntity.SyncState? = entity.state
        if (_tmpState == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, __SyncState_enumToString(_tmpState))
        }
        val _tmpLastSyncDate: Date? = entity.lastSyncDate
        val _tmpLastSyncDate_1: Long? = __dateConverter.dateToTimestamp(_tmpLastSyncDate)
        if (_tmpLastSyncDate_1 == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpLastSyncDate_1)
        }
        // Parameter 4 is the WHERE key, and because it is bound from the same shopId as parameter
        // 1, an update never changes a row's shopId.
        statement.bindText(4, entity.shopId)
      }
    }
    // The upsert pair tries the plain INSERT first and, when that fails on a uniqueness conflict,
    // runs the UPDATE for that entity instead; this INSERT has no OR REPLACE, so the conflict
    // reaches the update path.
    this.__upsertAdapterOfCatalogSyncStateEntity = EntityUpsertAdapter<CatalogSyncStateEntity>(
        object : EntityInsertAdapter<CatalogSyncStateEntity>() {
          protected override fun createQuery(): String =
              "INSERT INTO `CatalogSyncStateEntity` (`shopId`,`state`,`lastSyncDate`) VALUES (?,?,?)"

          protected override fun bind(statement: SQLiteStatement, entity: CatalogSyncStateEntity) {
            statement.bindText(1, entity.shopId)
            val _tmpState: CatalogSyncStateEntity.SyncState? = entity.state
            if (_tmpState == null) {
              statement.bindNull(2)
            } else {
              statement.bindText(2, __SyncState_enumToString(_tmpState))
            }
            val _tmpLastSyncDate: Date? = entity.lastSyncDate
            val _tmpLastSyncDate_1: Long? = __dateConverter.dateToTimestamp(_tmpLastSyncDate)
            if (_tmpLastSyncDate_1 == null) {
              statement.bindNull(3)
            } else {
              statement.bindLong(3, _tmpLastSyncDate_1)
            }
          }
        },
        object : EntityDeleteOrUpdateAdapter<CatalogSyncStateEntity>() {
          protected override fun createQuery(): String =
              "UPDATE `CatalogSyncStateEntity` SET `shopId` = ?,`state` = ?,`lastSyncDate` = ? WHERE `shopId` = ?"

          protected override fun bind(statement: SQLiteStatement, entity: CatalogSyncStateEntity) {
            statement.bindText(1, entity.shopId)
            val _tmpState: CatalogSyncStateEntity.SyncState? = entity.state
            if (_tmpState == null) {
              statement.bindNull(2)
            } else {
              statement.bindText(2, __SyncState_enumToString(_tmpState))
            }
            val _tmpLastSyncDate: Date? = entity.lastSyncDate
            val _tmpLastSyncDate_1: Long? = __dateConverter.dateToTimestamp(_tmpLastSyncDate)
            if (_tmpLastSyncDate_1 == null) {
              statement.bindNull(3)
            } else {
              statement.bindLong(3, _tmpLastSyncDate_1)
            }
            statement.bindText(4, entity.shopId)
          }
        },
    )
  }

  /**
   * Read-only false and transaction true run the insert as a write inside a transaction; the
   * returned Long is the SQLite row id of the inserted row.
   */
  public override suspend fun insert(entity: CatalogSyncStateEntity): Long {
    val _result: Long = performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfCatalogSyncStateEntity.insertAndReturnId(_connection, entity)
    }
    return _result
  }

  /**
   * All entities are inserted in one transaction, so an exception on any entity rolls back the
   * ones before it; ids come back in list order.
   */
  public override suspend fun insertList(list: List<CatalogSyncStateEntity>): List<Long> {
    val _result: List<Long> = performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfCatalogSyncStateEntity.insertAndReturnIdsList(_connection, list)
    }
    return _result
  }

  /**
   * Returns the number of rows removed, which is 0 when no row has the entity's shopId.
   */
  public override suspend fun delete(entity: CatalogSyncStateEntity): Int {
    val _result: Int = performSuspending(__db, false, true) { _connection ->
      __deleteAdapterOfCatalogSyncStateEntity.handle(_connection, entity)
    }
    return _result
  }

  /**
   * handleMultiple runs the delete once per entity and sums the affected counts, so three entities
   * where one has no stored row return 2.
   */
  public override suspend fun deleteList(list: List<CatalogSyncStateEntity>): Int {
    val _result: Int = performSuspending(__db, false, true) { _connection ->
      __deleteAdapterOfCatalogSyncStateEntity.handleMultiple(_connection, list)
    }
    return _result
  }

  /**
   * Returns the count of updated rows; 0 means the shopId is not stored.
   */
  public override suspend fun update(entity: CatalogSyncStateEntity): Int {
    val _result: Int = performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfCatalogSyncStateEntity.handle(_connection, entity)
    }
    return _result
  }

  public override suspend fun updateList(list: List<CatalogSyncStateEntity>): Int {
    val _result: Int = performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfCatalogSyncStateEntity.handleMultiple(_connection, list)
    }
    return _result
  }

  /**
   * Runs the insert-then-update pair in one transaction, so a list that mixes new and existing
   * shopIds is written in a single call.
   */
  public override suspend fun upsertList(list: List<CatalogSyncStateEntity>): List<Long> {
    val _result: List<Long> = performSuspending(__db, false, true) { _connection ->
      __upsertAdapterOfCatalogSyncStateEntity.upsertAndReturnIdsList(_connection, list)
    }
    return _result
  }

  public override suspend fun getCountByRawQuery(query: SupportSQLiteQuery): Int {
    // The caller's query and its bindings are copied into Room's own query form so the arguments
    // can be bound to the statement prepared on the connection below.
    val _rawQuery: RoomRawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
    val _sql: String = _rawQuery.sql
    // Raw reads run read-only and without a transaction.
    val _result: Int = performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _rawQuery.getBindingFunction().invoke(_stmt)
        val _result_1: Int
        // Only the first column of the first row is read, and an empty result yields 0; the Long
        // is narrowed with toInt, so 2147483648 would come back as -2147483648.
        if (_stmt.step()) {
          val _tmp: Long = _stmt.getLong(0)
          _result_1 = _tmp.toInt()
        } else {
          _result_1 = 0
        }
        _result_1
      } finally {
        // Closing in finally releases the statement even when binding or stepping throws.
        _stmt.close()
      }
    }
    return _result
  }

  public override suspend fun getItemsByRawQuery(query: SupportSQLiteQuery): List<CatalogSyncStateEntity> {
    val _rawQuery: RoomRawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
    val _sql: String = _rawQuery.sql
    val _result: MutableList<CatalogSyncStateEntity> = performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The caller's arguments are bound before the first step; each row is then mapped by
        // column name, so the raw SQL may return columns in any order.
        _rawQuery.getBindingFunction().invoke(_stmt)
        val _result_1: MutableList<CatalogSyncStateEntity> = mutableListOf()
        while (_stmt.step()) {
          _result_1.add(__entityStatementConverter_gbCydatraProDataSourceDatabaseEntityCatalogSyncStateEntity(_stmt))
        }
        _result_1
      } finally {
        _stmt.close()
      }
    }
    return _result
  }

  /**
   * A fixed query over the whole table, run read-only; an empty table gives an empty list.
   */
  public override suspend fun getAll(): List<CatalogSyncStateEntity> {
    val _sql: String = "SELECT * FROM CatalogSyncStateEntity"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Unlike the raw-query path, these lookups throw if a column is missing, and they are
        // resolved once before the loop rather than once per row.
        val _columnIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shopId")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfLastSyncDate: Int = getColumnIndexOrThrow(_stmt, "lastSyncDate")
        val _result: MutableList<CatalogSyncStateEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: CatalogSyncStateEntity
          val _tmpShopId: String
          _tmpShopId = _stmt.getText(_columnIndexOfShopId)
          val _tmpState: CatalogSyncStateEntity.SyncState?
          if (_stmt.isNull(_columnIndexOfState)) {
            _tmpState = null
          } else {
            val _tmp: String
            _tmp = _stmt.getText(_columnIndexOfState)
            // Stored text that is neither SUCCESS nor FAILED throws here and aborts the whole
            // read, not just that row.
            _tmpState = __SyncState_stringToEnum(_tmp)
          }
          val _tmpLastSyncDate: Date?
          val _tmpLastSyncDate_1: Long?
          if (_stmt.isNull(_columnIndexOfLastSyncDate)) {
            _tmpLastSyncDate_1 = null
          } else {
            _tmpLastSyncDate_1 = _stmt.getLong(_columnIndexOfLastSyncDate)
          }
          _tmpLastSyncDate = __dateConverter.fromTimestamp(_tmpLastSyncDate_1)
          _item = CatalogSyncStateEntity(_tmpShopId,_tmpState,_tmpLastSyncDate)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The exhaustive when stores each constant under its own name, for example SUCCESS as "SUCCESS";
   * adding a constant to SyncState stops this from compiling until a branch is added.
   */
  private fun __SyncState_enumToString(_value: CatalogSyncStateEntity.SyncState): String  {
    val _tmp: String = when (_value) {
      CatalogSyncStateEntity.SyncState.SUCCESS -> "SUCCESS"
      CatalogSyncStateEntity.SyncState.FAILED -> "FAILED"
    }
    return _tmp
  }

  /**
   * This reverses __SyncState_enumToString with exact, case-sensitive matching, so "success"
   * throws IllegalArgumentException.
   */
  private fun __SyncState_stringToEnum(_value: String): CatalogSyncStateEntity.SyncState  {
    when (_value) {
      "SUCCESS" -> return CatalogSyncStateEntity.SyncState.SUCCESS
      "FAILED" -> return CatalogSyncStateEntity.SyncState.FAILED
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
  }

  // Reads one row of a raw query; only shopId is required, missing optional columns become null.
  private fun __entityStatementConverter_gbCydatraProDataSourceDatabaseEntityCatalogSyncStateEntity(statement: SQLiteStatement): CatalogSyncStateEntity {
    // Column indices are looked up again for every row because any raw query can shape its result;
    // -1 marks an absent column.
    val _columnIndexOfShopId: Int = getColumnIndex(statement, "shopId")
    val _columnIndexOfState: Int = getColumnIndex(statement, "state")
    val _columnIndexOfLastSyncDate: Int = getColumnIndex(statement, "lastSyncDate")
    val _entity: CatalogSyncStateEntity
    // shopId is required, so a raw query that omits it fails with IllegalStateException from
    // error() instead of building a partial entity.
    if (_columnIndexOfShopId == -1) {
      error("Missing column 'shopId' for a NON-NULL value, column not found in result.")
    } else {
      val _tmpShopId: String
      _tmpShopId = statement.getText(_columnIndexOfShopId)
      val _tmpState: CatalogSyncStateEntity.SyncState?
      if (_columnIndexOfState == -1) {
        _tmpState = null
      } else {
        if (statement.isNull(_columnIndexOfState)) {
          _tmpState = null
        } else {
          val _tmp: String
          _tmp = statement.getText(_columnIndexOfState)
          _tmpState = __SyncState_stringToEnum(_tmp)
        }
      }
      val _tmpLastSyncDate: Date?
      if (_columnIndexOfLastSyncDate == -1) {
        _tmpLastSyncDate = null
      } else {
        val _tmpLastSyncDate_1: Long?
        if (statement.isNull(_columnIndexOfLastSyncDate)) {
          _tmpLastSyncDate_1 = null
        } else {
          _tmpLastSyncDate_1 = statement.getLong(_columnIndexOfLastSyncDate)
        }
        _tmpLastSyncDate = __dateConverter.fromTimestamp(_tmpLastSyncDate_1)
      }
      _entity = CatalogSyncStateEntity(_tmpShopId,_tmpState,_tmpLastSyncDate)
    }
    return _entity
  }

  public companion object {
    /**
     * Empty because DateConverter is built inside this class, so no converter instance has to be
     * supplied from outside.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
