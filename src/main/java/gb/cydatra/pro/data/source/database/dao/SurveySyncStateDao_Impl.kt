/*
 * Stores and reads per-shop survey sync records in one SQLite table through Room, mapping each
 * SurveySyncStateEntity to three columns: shopId as text, state as the enum constant's name, and
 * lastSyncDate as a Long produced by DateConverter. The init block builds one adapter each for
 * insert, update and delete, and a paired insert/update adapter for upsert. Each of these holds
 * its SQL and its parameter binding. Every suspend method runs either one adapter or one prepared
 * statement inside performSuspending on the shared RoomDatabase. Reads reverse the mapping through
 * the string-to-enum helper and DateConverter.fromTimestamp. The raw-query methods accept
 * caller-built SQL, so rows there are mapped by column lookups that tolerate absent columns.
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

import gb.cydatra.pro.data.source.database.entity.SurveySyncStateEntity
import gb.cydatra.pro.data.source.database.typeconverter.DateConverter

import java.util.Date

import kotlin.reflect.KClass

@Suppress("ArrayInDataClass", "CAST_NEVER_SUCCEEDS", "LocalVariableName", "PackageDirectoryMismatch", "RedundantVisibilityModifier", "UNCHECKED_CAST", "REDUNDANT_PROJECTION")
public class SurveySyncStateDao_Impl(
  __db: RoomDatabase,
) : SurveySyncStateDao {
  /**
   * Database that every method runs against; it is assigned in init from the constructor
   * parameter.
   */
  private val __db: RoomDatabase

  /**
   * One converter instance shared by all binders and row readers; whenever it yields a null Long,
   * the date column is bound as SQL NULL.
   */
  private val __dateConverter: DateConverter = DateConverter()

  /**
   * Uses INSERT OR REPLACE, so a new row that conflicts with an existing row on a unique
   * constraint makes SQLite delete the old row and insert this one instead of failing.
   */
  private val __insertAdapterOfSurveySyncStateEntity: EntityInsertAdapter<SurveySyncStateEntity>

  private val __deleteAdapterOfSurveySyncStateEntity: EntityDeleteOrUpdateAdapter<SurveySyncStateEntity>

  private val __updateAdapterOfSurveySyncStateEntity: EntityDeleteOrUpdateAdapter<SurveySyncStateEntity>

  private val __upsertAdapterOfSurveySyncStateEntity: EntityUpsertAdapter<SurveySyncStateEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfSurveySyncStateEntity = object : EntityInsertAdapter<SurveySyncStateEntity>() {
      // The column order here fixes the bind indexes: 1 is shopId, 2 is state, 3 is lastSyncDate.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `SurveySyncStateEntity` (`shopId`,`state`,`lastSyncDate`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SurveySyncStateEntity) {
        statement.bindText(1, entity.shopId)
        // A null state is stored as NULL; otherwise it is stored as the constant's name text, for
        // example "FAILED".
        val _tmpState: SurveySyncStateEntity.SyncState? = entity.state
        if (_tmpState == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, __SyncState_enumToString(_tmpState))
        }
        val _tmpLastSyncDate: Date? = entity.lastSyncDate
        val _tmp: Long? = __dateConverter.dateToTimestamp(_tmpLastSyncDate)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmp)
        }
      }
    }
    this.__deleteAdapterOfSurveySyncStateEntity = object : EntityDeleteOrUpdateAdapter<SurveySyncStateEntity>() {
      // Only shopId is bound, so the entity's state and date play no part in which row is removed.
      protected override fun createQuery(): String = "DELETE FROM `SurveySyncStateEntity` WHERE `shopId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: SurveySyncStateEntity) {
        statement.bindText(1, entity.shopId)
      }
    }
    this.__updateAdapterOfSurveySyncStateEntity = object : EntityDeleteOrUpdateAdapter<SurveySyncStateEntity>() {
      // OR ABORT makes a constraint violation cancel this statement. The fourth parameter locates
      // the row by the entity's own shopId, so shopId is rewritten to the same value.
      protected override fun createQuery(): String = "UPDATE OR ABORT `SurveySyncStateEntity` SET `shopId` = ?,`state` = ?,`lastSyncDate` = ? WHERE `shopId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: SurveySyncStateEntity) {
        statement.bindText(1, entity.shopId)
        val _tmpState: SurveySyncStateEntity.SyncState? = entity.state
        if (_tmpState == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, __SyncState_enumToString(_tmpState))
        }
        val _tmpLastSyncDate: Date? = entity.lastSyncDate
        val _tmp: Long? = __dateConverter.dateToTimestamp(_tmpLastSyncDate)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmp)
        }
        // Bind index 4 is the WHERE key, not a column value.
        statement.bindText(4, entity.shopId)
      }
    }
    // Upsert pairs a plain INSERT, which raises on a constraint conflict rather than replacing the
    // row, with an UPDATE keyed by shopId. Room's upsert adapter runs the UPDATE when the INSERT
    // hits a unique-constraint conflict.
    this.__upsertAdapterOfSurveySyncStateEntity = EntityUpsertAdapter<SurveySyncStateEntity>(object : EntityInsertAdapter<SurveySyncStateEntity>() {
        protected override fun createQuery(): String = "INSERT INTO `SurveySyncStateEntity` (`shopId`,`state`,`lastSyncDate`) VALUES (?,?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: SurveySyncStateEntity) {
          statement.bindText(1, entity.shopId)
          val _tmpState: SurveySyncStateEntity.SyncState? = entity.state
          if (_tmpState == null) {
            statement.bindNull(2)
          } else {
            statement.bindText(2, __SyncState_enumToString(_tmpState))
          }
          val _tmpLastSyncDate: Date? = entity.lastSyncDate
          val _tmp: Long? = __dateConverter.dateToTimestamp(_tmpLastSyncDate)
          if (_tmp == null) {
            statement.bindNull(3)
          } else {
            statement.bindLong(3, _tmp)
          }
        }
      }, object : EntityDeleteOrUpdateAdapter<SurveySyncStateEntity>() {
        protected override fun createQuery(): String = "UPDATE `SurveySyncStateEntity` SET `shopId` = ?,`state` = ?,`lastSyncDate` = ? WHERE `shopId` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: SurveySyncStateEntity) {
          statement.bindText(1, entity.shopId)
          val _tmpState: SurveySyncStateEntity.SyncState? = entity.state
          if (_tmpState == null) {
            statement.bindNull(2)
          } else {
            statement.bindText(2, __SyncState_enumToString(_tmpState))
          }
          val _tmpLastSyncDate: Date? = entity.lastSyncDate
          val _tmp: Long? = __dateConverter.dateToTimestamp(_tmpLastSyncDate)
          if (_tmp == null) {
            statement.bindNull(3)
          } else {
            statement.bindLong(3, _tmp)
          }
          statement.bindText(4, entity.shopId)
        }
      })
  }

  /**
   * The flags request a writable connection inside a transaction. The returned Long is the SQLite
   * rowid of the inserted row.
   */
  public override suspend fun insert(entity: SurveySyncStateEntity): Long = performSuspending(__db, false, true) { _connection -> __insertAdapterOfSurveySyncStateEntity.insertAndReturnId(_connection, entity) }

  /**
   * The whole list is written in a single transaction, and the returned ids follow the input
   * order.
   */
  public override suspend fun insertList(entity: List<SurveySyncStateEntity>): List<Long> = performSuspending(__db, false, true) { _connection -> __insertAdapterOfSurveySyncStateEntity.insertAndReturnIdsList(_connection, entity) }

  /**
   * Returns the number of rows changed, which is 0 when no row has this shopId.
   */
  public override suspend fun update(entity: SurveySyncStateEntity): Int = performSuspending(__db, false, true) { _connection -> __updateAdapterOfSurveySyncStateEntity.handle(_connection, entity) }

  /**
   * Returns the sum of rows changed over all entities in the list.
   */
  public override suspend fun updateList(entity: List<SurveySyncStateEntity>): Int = performSuspending(__db, false, true) { _connection -> __updateAdapterOfSurveySyncStateEntity.handleMultiple(_connection, entity) }

  public override suspend fun delete(entity: SurveySyncStateEntity): Int = performSuspending(__db, false, true) { _connection -> __deleteAdapterOfSurveySyncStateEntity.handle(_connection, entity) }

  /**
   * Returns how many rows were removed in total; entities whose shopId is absent add 0.
   */
  public override suspend fun deleteList(entity: List<SurveySyncStateEntity>): Int = performSuspending(__db, false, true) { _connection -> __deleteAdapterOfSurveySyncStateEntity.handleMultiple(_connection, entity) }

  public override suspend fun upsertList(entity: List<SurveySyncStateEntity>): List<Long> = performSuspending(__db, false, true) { _connection -> __upsertAdapterOfSurveySyncStateEntity.upsertAndReturnIdsList(_connection, entity) }

  public override suspend fun getAll(): List<SurveySyncStateEntity> {
    val _sql: String = "SELECT * FROM SurveySyncStateEntity"
    // Read-only connection and no transaction, unlike the write methods above.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indexes are resolved once before the loop; a missing column throws here instead of
        // partway through the rows.
        val _columnIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shopId")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfLastSyncDate: Int = getColumnIndexOrThrow(_stmt, "lastSyncDate")
        val _result: MutableList<SurveySyncStateEntity> = mutableListOf<SurveySyncStateEntity>()
        while (_stmt.step()) {
          val _item: SurveySyncStateEntity
          val _tmpShopId: String
          _tmpShopId = _stmt.getText(_columnIndexOfShopId)
          val _tmpState: SurveySyncStateEntity.SyncState?
          if (_stmt.isNull(_columnIndexOfState)) {
            _tmpState = null
          } else {
            // A stored value other than the two known names throws and aborts the whole read.
            _tmpState = __SyncState_stringToEnum(_stmt.getText(_columnIndexOfState))
          }
          val _tmpLastSyncDate: Date?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfLastSyncDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfLastSyncDate)
          }
          // A NULL column reaches the converter as null rather than being skipped.
          _tmpLastSyncDate = __dateConverter.fromTimestamp(_tmp)
          _item = SurveySyncStateEntity(_tmpShopId,_tmpState,_tmpLastSyncDate)
          _result.add(_item)
        }
        // An empty table yields an empty list, not null.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getItemsByRawQuery(query: SupportSQLiteQuery): List<SurveySyncStateEntity> {
    // Copies the caller's query into Room's form so that its SQL text and its bind arguments can
    // be used separately.
    val _sqliteQuery: RoomRawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
    val _sql: String = _sqliteQuery.sql
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Arguments must be bound before the first step, or the placeholders run as NULL.
        _sqliteQuery.getBindingFunction().invoke(_stmt)
        val _result: MutableList<SurveySyncStateEntity> = mutableListOf<SurveySyncStateEntity>()
        while (_stmt.step()) {
          val _entity: SurveySyncStateEntity
          // The caller's SQL may select any subset of columns, so rows go through the tolerant
          // converter below instead of fixed indexes.
          _entity = __entityStatementConverter_gbCydatraProDataSourceDatabaseEntitySurveySyncStateEntity(_stmt)
          _result.add(_entity)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getCountByRawQuery(query: SupportSQLiteQuery): Int {
    val _sqliteQuery: RoomRawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
    val _sql: String = _sqliteQuery.sql
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _sqliteQuery.getBindingFunction().invoke(_stmt)
        val _result: Int
        // Only column 0 of the first row is read. For "SELECT COUNT(*) ..." returning 7, the
        // result is 7, and a query that returns no rows gives 0. toInt keeps only the low 32 bits
        // of the Long.
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The when is exhaustive over the enum, so adding a SyncState constant requires a branch here
   * and a matching one in stringToEnum.
   */
  private fun __SyncState_enumToString(_value: SurveySyncStateEntity.SyncState): String {
    val _tmp: String = when (_value) {
      SurveySyncStateEntity.SyncState.SUCCESS -> "SUCCESS"
      SurveySyncStateEntity.SyncState.FAILED -> "FAILED"
    }
    return _tmp
  }

  /**
   * Matching is exact and case-sensitive: "success" throws rather than mapping to SUCCESS.
   */
  private fun __SyncState_stringToEnum(_value: String): SurveySyncStateEntity.SyncState {
    when (_value) {
      "SUCCESS" -> return SurveySyncStateEntity.SyncState.SUCCESS
      "FAILED" -> return SurveySyncStateEntity.SyncState.FAILED
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
  }

  /**
   * Builds one entity from the current row of a statement whose column set is unknown. Each column
   * is looked up by name, and -1 marks an absent column.
   */
  private
      fun __entityStatementConverter_gbCydatraProDataSourceDatabaseEntitySurveySyncStateEntity(_stmt: SQLiteStatement): SurveySyncStateEntity {
    var _drvIndexShopId: Int = -1
    var _drvIndexState: Int = -1
    var _drvIndexLastSyncDate: Int = -1
    _drvIndexShopId = getColumnIndex(_stmt, "shopId")
    _drvIndexState = getColumnIndex(_stmt, "state")
    _drvIndexLastSyncDate = getColumnIndex(_stmt, "lastSyncDate")
    val _result: SurveySyncStateEntity
    val _tmpShopId: String
    // shopId is non-null in the entity, so a result set without it cannot be mapped and fails at
    // once.
    if (_drvIndexShopId == -1) {
      error("Missing column 'shopId' for a NON-NULL value, column not found in result.")
    } else {
      _tmpShopId = _stmt.getText(_drvIndexShopId)
    }
    val _tmpState: SurveySyncStateEntity.SyncState?
    if (_drvIndexState == -1) {
      _tmpState = null
    } else {
      _tmpState = if (_stmt.isNull(_drvIndexState)) {
        null
      } else {
        __SyncState_stringToEnum(_stmt.getText(_drvIndexState))
      }
    }
    val _tmpLastSyncDate: Date?
    if (_drvIndexLastSyncDate == -1) {
      _tmpLastSyncDate = null
    } else {
      val _tmp: Long?
      if (_stmt.isNull(_drvIndexLastSyncDate)) {
        _tmp = null
      } else {
        _tmp = _stmt.getLong(_drvIndexLastSyncDate)
      }
      _tmpLastSyncDate = __dateConverter.fromTimestamp(_tmp)
    }
    _result = SurveySyncStateEntity(_tmpShopId,_tmpState,_tmpLastSyncDate)
    return _result
  }

  public companion object {
    /**
     * Returns an empty list, since the only converter used here is instantiated directly in this
     * class.
     */
    public val requiredConverters: List<KClass<*>>
      get() = emptyList()
  }
}
