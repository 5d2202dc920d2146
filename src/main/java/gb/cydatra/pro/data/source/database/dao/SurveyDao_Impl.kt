/*
 * Stores and reads survey rows in the `SurveyEntity` table of the `RoomDatabase` passed in,
 * implementing `SurveyDao`. Entity writes go through adapters built once in `init`; each binds the
 * entity's fields to its SQL in table column order, with booleans stored as 1 or 0. Every method
 * runs its work through `performSuspending` on the same database: writes are read-write inside a
 * transaction, and reads are read-only without one. Query methods prepare a statement per call and
 * close it in `finally`, even when binding or reading throws. Fixed queries demand every column,
 * while the two raw-query methods accept whatever projection the caller supplies.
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
import gb.cydatra.pro.data.source.database.entity.SurveyEntity
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class SurveyDao_Impl(
  __db: RoomDatabase,
) : SurveyDao {
  /**
   * The single database handle; every public method hands it to `performSuspending`, so all
   * statements run on connections that Room supplies for this database.
   */
  private val __db: RoomDatabase

  /**
   * Uses `INSERT OR REPLACE`, so inserting an entity whose `id` already exists swaps out the
   * stored row instead of failing.
   */
  private val __insertAdapterOfSurveyEntity: EntityInsertAdapter<SurveyEntity>

  /**
   * Matches on `id` alone; the other fields of the entity passed in play no part in choosing the
   * row to delete.
   */
  private val __deleteAdapterOfSurveyEntity: EntityDeleteOrUpdateAdapter<SurveyEntity>

  /**
   * `UPDATE OR ABORT` keyed on `id`; a constraint conflict aborts the statement instead of being
   * resolved.
   */
  private val __updateAdapterOfSurveyEntity: EntityDeleteOrUpdateAdapter<SurveyEntity>

  /**
   * Pairs a plain `INSERT` with a plain `UPDATE`; Room's upsert adapter runs the update for an
   * entity whose insert hits a key conflict.
   */
  private val __upsertAdapterOfSurveyEntity: EntityUpsertAdapter<SurveyEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfSurveyEntity = object : EntityInsertAdapter<SurveyEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `SurveyEntity` (`id`,`surveyId`,`shopId`,`isMandatory`,`showCount`,`screen`,`notificationText`,`sequentialQuestions`) VALUES (?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SurveyEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.surveyId)
        statement.bindText(3, entity.shopId)
        // SQLite has no boolean type, so `true` binds as 1 and `false` as 0.
        val _tmp: Int = if (entity.isMandatory) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        statement.bindLong(5, entity.showCount.toLong())
        statement.bindText(6, entity.screen)
        statement.bindText(7, entity.notificationText)
        val _tmp_1: Int = if (entity.sequentialQuestions) 1 else 0
        statement.bindLong(8, _tmp_1.toLong())
      }
    }
    this.__deleteAdapterOfSurveyEntity = object : EntityDeleteOrUpdateAdapter<SurveyEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `SurveyEntity` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: SurveyEntity) {
        statement.bindText(1, entity.id)
      }
    }
    this.__updateAdapterOfSurveyEntity = object : EntityDeleteOrUpdateAdapter<SurveyEntity>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `SurveyEntity` SET `id` = ?,`surveyId` = ?,`shopId` = ?,`isMandatory` = ?,`showCount` = ?,`screen` = ?,`notificationText` = ?,`sequentialQuestions` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: SurveyEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.surveyId)
        statement.bindText(3, entity.shopId)
        val _tmp: Int = if (entity.isMandatory) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        statement.bindLong(5, entity.showCount.toLong())
        statement.bindText(6, entity.screen)
        statement.bindText(7, entity.notificationText)
        val _tmp_1: Int = if (entity.sequentialQuestions) 1 else 0
        statement.bindLong(8, _tmp_1.toLong())
        // Parameter 9 feeds the `WHERE` clause with the same `id` bound to parameter 1, so an
        // update rewrites the row's id to its existing value and cannot move a row to a new id.
        statement.bindText(9, entity.id)
      }
    }
    this.__upsertAdapterOfSurveyEntity = EntityUpsertAdapter<SurveyEntity>(
      entityInsertAdapter = object : EntityInsertAdapter<SurveyEntity>() {
        protected override fun createQuery(): String =
            "INSERT INTO `SurveyEntity` (`id`,`surveyId`,`shopId`,`isMandatory`,`showCount`,`screen`,`notificationText`,`sequentialQuestions`) VALUES (?,?,?,?,?,?,?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: SurveyEntity) {
          statement.bindText(1, entity.id)
          statement.bindText(2, entity.surveyId)
          statement.bindText(3, entity.shopId)
          val _tmp: Int = if (entity.isMandatory) 1 else 0
          statement.bindLong(4, _tmp.toLong())
          statement.bindLong(5, entity.showCount.toLong())
          statement.bindText(6, entity.screen)
          statement.bindText(7, entity.notificationText)
          val _tmp_1: Int = if (entity.sequentialQuestions) 1 else 0
          statement.bindLong(8, _tmp_1.toLong())
        }
      },
      updateAdapter = object : EntityDeleteOrUpdateAdapter<SurveyEntity>() {
        protected override fun createQuery(): String =
            "UPDATE `SurveyEntity` SET `id` = ?,`surveyId` = ?,`shopId` = ?,`isMandatory` = ?,`showCount` = ?,`screen` = ?,`notificationText` = ?,`sequentialQuestions` = ? WHERE `id` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: SurveyEntity) {
          statement.bindText(1, entity.id)
          statement.bindText(2, entity.surveyId)
          statement.bindText(3, entity.shopId)
          val _tmp: Int = if (entity.isMandatory) 1 else 0
          statement.bindLong(4, _tmp.toLong())
          statement.bindLong(5, entity.showCount.toLong())
          statement.bindText(6, entity.screen)
          statement.bindText(7, entity.notificationText)
          val _tmp_1: Int = if (entity.sequentialQuestions) 1 else 0
          statement.bindLong(8, _tmp_1.toLong())
          statement.bindText(9, entity.id)
        }
      }
    )
  }

  // Maps a row of a raw query; missing optional columns fall back to defaults.
  private fun __entityStatementConverter_gbCydatraProDataSourceDatabaseEntitySurveyEntity(statement: SQLiteStatement): SurveyEntity {
    // `getColumnIndex` returns -1 for an absent column instead of throwing, which lets a raw
    // projection leave out columns; the checks below decide which absences are tolerated.
    val _columnIndexOfId: Int = getColumnIndex(statement, "id")
    val _columnIndexOfSurveyId: Int = getColumnIndex(statement, "surveyId")
    val _columnIndexOfShopId: Int = getColumnIndex(statement, "shopId")
    val _columnIndexOfIsMandatory: Int = getColumnIndex(statement, "isMandatory")
    val _columnIndexOfShowCount: Int = getColumnIndex(statement, "showCount")
    val _columnIndexOfScreen: Int = getColumnIndex(statement, "screen")
    val _columnIndexOfNotificationText: Int = getColumnIndex(statement, "notificationText")
    val _columnIndexOfSequentialQuestions: Int = getColumnIndex(statement, "sequentialQuestions")
    val _result: SurveyEntity
    // The five text columns have no fallback value, so a raw query that omits any of them fails
    // here with an `IllegalStateException` from `error`.
    if (_columnIndexOfId == -1) {
      error("Missing column 'id' for a NON-NULL value, column not found in result.")
    } else {
      val _tmpId: String
      _tmpId = statement.getText(_columnIndexOfId)
      val _tmpSurveyId: String
      if (_columnIndexOfSurveyId == -1) {
        error("Missing column 'surveyId' for a NON-NULL value, column not found in result.")
      } else {
        _tmpSurveyId = statement.getText(_columnIndexOfSurveyId)
      }
      val _tmpShopId: String
      if (_columnIndexOfShopId == -1) {
        error("Missing column 'shopId' for a NON-NULL value, column not found in result.")
      } else {
        _tmpShopId = statement.getText(_columnIndexOfShopId)
      }
      val _tmpIsMandatory: Boolean
      if (_columnIndexOfIsMandatory != -1) {
        // Any nonzero stored value reads as `true`; for example, 2 maps to `true` and 0 to
        // `false`.
        _tmpIsMandatory = statement.getLong(_columnIndexOfIsMandatory).toInt() != 0
      } else {
        // Defaults stand in when the column is missing from the projection: `false` here, 0 for
        // `showCount`, `false` for `sequentialQuestions`.
        _tmpIsMandatory = false
      }
      val _tmpShowCount: Int
      if (_columnIndexOfShowCount != -1) {
        _tmpShowCount = statement.getLong(_columnIndexOfShowCount).toInt()
      } else {
        _tmpShowCount = 0
      }
      val _tmpScreen: String
      if (_columnIndexOfScreen == -1) {
        error("Missing column 'screen' for a NON-NULL value, column not found in result.")
      } else {
        _tmpScreen = statement.getText(_columnIndexOfScreen)
      }
      val _tmpNotificationText: String
      if (_columnIndexOfNotificationText == -1) {
        error("Missing column 'notificationText' for a NON-NULL value, column not found in result.")
      } else {
        _tmpNotificationText = statement.getText(_columnIndexOfNotificationText)
      }
      val _tmpSequentialQuestions: Boolean
      if (_columnIndexOfSequentialQuestions != -1) {
        _tmpSequentialQuestions = statement.getLong(_columnIndexOfSequentialQuestions).toInt() != 0
      } else {
        _tmpSequentialQuestions = false
      }
      _result =
          SurveyEntity(_tmpId,_tmpSurveyId,_tmpShopId,_tmpIsMandatory,_tmpShowCount,_tmpScreen,_tmpNotificationText,_tmpSequentialQuestions)
    }
    return _result
  }

  /**
   * Deletes the whole list in one transaction and returns the total number of rows removed; an
   * entity whose id matches no row adds 0 to that total.
   */
  public override suspend fun deleteList(l: List<SurveyEntity>): Int = performSuspending(__db,
      false, true) { _connection ->
    __deleteAdapterOfSurveyEntity.handleMultiple(_connection, l)
  }

  /**
   * Removes every row whose `surveyId` and `shopId` both match; the number of deleted rows is not
   * reported to the caller.
   */
  public override suspend fun deleteSurvey(surveyId: String, shopId: String) {
    val _sql: String = "DELETE FROM SurveyEntity WHERE surveyId = ? AND shopId = ?"
    return performSuspending(__db, false, true) m@ {
      _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, surveyId)
        _argIndex = 2
        _stmt.bindText(_argIndex, shopId)
        // A single `step` is enough to run a `DELETE`, because it produces no result rows to walk
        // through.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes all surveys of one shop; when no row matches, nothing changes and no error is raised.
   */
  public override suspend fun deleteSurveysForShop(shopId: String) {
    val _sql: String = "DELETE FROM SurveyEntity WHERE shopId = ?"
    return performSuspending(__db, false, true) m@ {
      _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, shopId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Copies the caller's query into a `RoomRawQuery` so its SQL and argument bindings can be
   * replayed on a statement prepared from Room's connection.
   */
  public override suspend fun getCountByRawQuery(query: SupportSQLiteQuery): Int {
    val _rawQuery: RoomRawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
    val _sql: String = _rawQuery.sql
    return performSuspending(__db, true, false) m@ {
      _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The caller's arguments must be bound before `step`, or the placeholders would run
        // unbound.
        _rawQuery.getBindingFunction().invoke(_stmt)
        val _result: Int
        // Only column 0 of the first row is read; for example, `SELECT COUNT(*) FROM SurveyEntity
        // WHERE shopId = ?` yields the count, and a query that returns no rows yields 0.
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
   * Rows are mapped by the lenient converter, so a projection lacking `isMandatory`, `showCount`
   * or `sequentialQuestions` still maps; a query matching nothing returns an empty list.
   */
  public override suspend fun getItemsByRawQuery(query: SupportSQLiteQuery): List<SurveyEntity> {
    val _rawQuery: RoomRawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
    val _sql: String = _rawQuery.sql
    return performSuspending(__db, true, false) m@ {
      _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _rawQuery.getBindingFunction().invoke(_stmt)
        val _result: MutableList<SurveyEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SurveyEntity
          _item = __entityStatementConverter_gbCydatraProDataSourceDatabaseEntitySurveyEntity(_stmt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * `LIMIT 1` has no `ORDER BY`, so when several rows share the screen and shop, the query does
   * not fix which one comes back; the method returns null when none match.
   */
  public override suspend fun getSurveyForScreen(screen: String, shopId: String): SurveyEntity? {
    val _sql: String = "SELECT * FROM SurveyEntity WHERE screen = ? AND shopId = ? LIMIT 1"
    return performSuspending(__db, true, false) m@ {
      _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, screen)
        _argIndex = 2
        _stmt.bindText(_argIndex, shopId)
        // Indices are resolved once, before stepping, and reused for every row;
        // `getColumnIndexOrThrow` throws if `SELECT *` lacks a named column.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSurveyId: Int = getColumnIndexOrThrow(_stmt, "surveyId")
        val _columnIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shopId")
        val _columnIndexOfIsMandatory: Int = getColumnIndexOrThrow(_stmt, "isMandatory")
        val _columnIndexOfShowCount: Int = getColumnIndexOrThrow(_stmt, "showCount")
        val _columnIndexOfScreen: Int = getColumnIndexOrThrow(_stmt, "screen")
        val _columnIndexOfNotificationText: Int = getColumnIndexOrThrow(_stmt, "notificationText")
        val _columnIndexOfSequentialQuestions: Int = getColumnIndexOrThrow(_stmt, "sequentialQuestions")
        val _result: SurveyEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpSurveyId: String
          _tmpSurveyId = _stmt.getText(_columnIndexOfSurveyId)
          val _tmpShopId: String
          _tmpShopId = _stmt.getText(_columnIndexOfShopId)
          val _tmpIsMandatory: Boolean
          _tmpIsMandatory = _stmt.getLong(_columnIndexOfIsMandatory).toInt() != 0
          val _tmpShowCount: Int
          _tmpShowCount = _stmt.getLong(_columnIndexOfShowCount).toInt()
          val _tmpScreen: String
          _tmpScreen = _stmt.getText(_columnIndexOfScreen)
          val _tmpNotificationText: String
          _tmpNotificationText = _stmt.getText(_columnIndexOfNotificationText)
          val _tmpSequentialQuestions: Boolean
          _tmpSequentialQuestions =
              _stmt.getLong(_columnIndexOfSequentialQuestions).toInt() != 0
          _result =
              SurveyEntity(_tmpId,_tmpSurveyId,_tmpShopId,_tmpIsMandatory,_tmpShowCount,_tmpScreen,_tmpNotificationText,_tmpSequentialQuestions)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every row for the shop in whatever order SQLite yields them, or an empty list when
   * none match.
   */
  public override suspend fun getSurveysByShop(shopId: String): List<SurveyEntity> {
    val _sql: String = "SELECT * FROM SurveyEntity WHERE shopId = ?"
    return performSuspending(__db, true, false) m@ {
      _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, shopId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSurveyId: Int = getColumnIndexOrThrow(_stmt, "surveyId")
        val _columnIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shopId")
        val _columnIndexOfIsMandatory: Int = getColumnIndexOrThrow(_stmt, "isMandatory")
        val _columnIndexOfShowCount: Int = getColumnIndexOrThrow(_stmt, "showCount")
        val _columnIndexOfScreen: Int = getColumnIndexOrThrow(_stmt, "screen")
        val _columnIndexOfNotificationText: Int = getColumnIndexOrThrow(_stmt, "notificationText")
        val _columnIndexOfSequentialQuestions: Int = getColumnIndexOrThrow(_stmt, "sequentialQuestions")
        val _result: MutableList<SurveyEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SurveyEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpSurveyId: String
          _tmpSurveyId = _stmt.getText(_columnIndexOfSurveyId)
          val _tmpShopId: String
          _tmpShopId = _stmt.getText(_columnIndexOfShopId)
          val _tmpIsMandatory: Boolean
          _tmpIsMandatory = _stmt.getLong(_columnIndexOfIsMandatory).toInt() != 0
          val _tmpShowCount: Int
          _tmpShowCount = _stmt.getLong(_columnIndexOfShowCount).toInt()
          val _tmpScreen: String
          _tmpScreen = _stmt.getText(_columnIndexOfScreen)
          val _tmpNotificationText: String
          _tmpNotificationText = _stmt.getText(_columnIndexOfNotificationText)
          val _tmpSequentialQuestions: Boolean
          _tmpSequentialQuestions =
              _stmt.getLong(_columnIndexOfSequentialQuestions).toInt() != 0
          _item =
              SurveyEntity(_tmpId,_tmpSurveyId,_tmpShopId,_tmpIsMandatory,_tmpShowCount,_tmpScreen,_tmpNotificationText,_tmpSequentialQuestions)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns one row id per entity, in list order, all inserted in one transaction; because of
   * `REPLACE`, an existing id is overwritten and does not fail.
   */
  public override suspend fun insertList(l: List<SurveyEntity>): List<Long> =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSurveyEntity.insertAndReturnIdsList(_connection, l)
  }

  /**
   * Returns how many rows the updates changed; an entity whose id is not stored contributes 0.
   */
  public override suspend fun updateList(l: List<SurveyEntity>): Int = performSuspending(__db,
      false, true) { _connection ->
    __updateAdapterOfSurveyEntity.handleMultiple(_connection, l)
  }

  /**
   * Inserts new entities and updates existing ones in one transaction, returning one id entry per
   * entity in list order.
   */
  public override suspend fun upsertList(l: List<SurveyEntity>): List<Long> =
      performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfSurveyEntity.upsertAndReturnIdsList(_connection, l)
  }

  /**
   * Returns 1 when a row with the entity's id was removed and 0 when none existed.
   */
  public override suspend fun delete(t: SurveyEntity): Int = performSuspending(__db, false, true)
      { _connection ->
    __deleteAdapterOfSurveyEntity.handle(_connection, t)
  }

  /**
   * Returns the row id SQLite assigned to the inserted or replacing row.
   */
  public override suspend fun insert(t: SurveyEntity): Long = performSuspending(__db, false, true)
      { _connection ->
    __insertAdapterOfSurveyEntity.insertAndReturnId(_connection, t)
  }

  /**
   * Returns 1 when the entity's row existed and was rewritten, 0 otherwise.
   */
  public override suspend fun update(t: SurveyEntity): Int = performSuspending(__db, false, true)
      { _connection ->
    __updateAdapterOfSurveyEntity.handle(_connection, t)
  }

  public companion object {
    /**
     * Empty because every field maps directly to a column: `String` to text, and `Int` and
     * `Boolean` to integers.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
