/*
 * Implements NotificationTypeDao with Room for NotificationTypeEntity rows, mapping the four text
 * columns reference, name, description and defaultValue to and from the entity. Every public
 * method hands its work to performSuspending on db. Reads run read-only and outside a transaction,
 * while every write runs in a writable transaction, so a whole list is applied as one unit. Writes
 * go through four adapters created once per instance, each pairing its SQL with a bind step that
 * fills the placeholders from entity fields in column order. Reads prepare a statement, step
 * through it, build entities and close the statement in a finally block.
 */
package gb.cydatra.pro.data.source.database.dao.shop

import kotlin.reflect.KClass
import androidx.room.RoomDatabase
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomRawQuery
import androidx.room.RoomSQLiteQuery
import gb.cydatra.pro.data.source.database.entity.shop.NotificationTypeEntity
import androidx.room.util.performSuspending
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/**
 * Takes the RoomDatabase that every query and write in this class runs against.
 */
@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
public class NotificationTypeDao_Impl(
  private val db: RoomDatabase,
) : NotificationTypeDao {
  /**
   * When an insert clashes with an existing row on a unique or primary key, OR REPLACE replaces
   * that row instead of failing.
   */
  private val insertAdapter: EntityInsertAdapter<NotificationTypeEntity> = object : EntityInsertAdapter<NotificationTypeEntity>()
       {
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `NotificationTypeEntity` (`reference`,`name`,`description`,`defaultValue`) VALUES (?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: NotificationTypeEntity) {
      statement.bindText(1, entity.reference)
      statement.bindText(2, entity.name)
      statement.bindText(3, entity.description)
      // Indexes 1 to 4 must stay in the same order as the column list in createQuery, or values
      // land in the wrong columns.
      statement.bindText(4, entity.defaultValue)
    }
  }

  /**
   * Matches on reference alone, so the entity's other fields have no effect on which row is
   * deleted.
   */
  private val deleteAdapter: EntityDeleteOrUpdateAdapter<NotificationTypeEntity> = object : EntityDeleteOrUpdateAdapter<NotificationTypeEntity>()
       {
    protected override fun createQuery(): String = "DELETE FROM `NotificationTypeEntity` WHERE `reference` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: NotificationTypeEntity) {
      statement.bindText(1, entity.reference)
    }
  }

  private val updateAdapter: EntityDeleteOrUpdateAdapter<NotificationTypeEntity> = object : EntityDeleteOrUpdateAdapter<NotificationTypeEntity>()
       {
    // The fifth placeholder binds reference again for the WHERE clause. The row is found by the
    // entity's own reference, and its reference is rewritten to the same value. OR ABORT makes a
    // constraint violation throw and undo that statement.
    protected override fun createQuery(): String = "UPDATE OR ABORT `NotificationTypeEntity` SET `reference` = ?,`name` = ?,`description` = ?,`defaultValue` = ? WHERE `reference` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: NotificationTypeEntity) {
      statement.bindText(1, entity.reference)
      statement.bindText(2, entity.name)
      statement.bindText(3, entity.description)
      statement.bindText(4, entity.defaultValue)
      statement.bindText(5, entity.reference)
    }
  }

  /**
   * The upsert runs the plain insert first and falls back to the update below when the insert hits
   * a unique constraint conflict.
   */
  private val upsertAdapter: EntityUpsertAdapter<NotificationTypeEntity> =
      EntityUpsertAdapter(object : EntityInsertAdapter<NotificationTypeEntity>() {
    protected override fun createQuery(): String = "INSERT INTO `NotificationTypeEntity` (`reference`,`name`,`description`,`defaultValue`) VALUES (?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: NotificationTypeEntity) {
      statement.bindText(1, entity.reference)
      statement.bindText(2, entity.name)
      statement.bindText(3, entity.description)
      statement.bindText(4, entity.defaultValue)
    }
  }, object : EntityDeleteOrUpdateAdapter<NotificationTypeEntity>() {
    // This uses SQLite's default conflict handling, which is ABORT, instead of the explicit OR
    // ABORT in updateAdapter.
    protected override fun createQuery(): String = "UPDATE `NotificationTypeEntity` SET `reference` = ?,`name` = ?,`description` = ?,`defaultValue` = ? WHERE `reference` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: NotificationTypeEntity) {
      statement.bindText(1, entity.reference)
      statement.bindText(2, entity.name)
      statement.bindText(3, entity.description)
      statement.bindText(4, entity.defaultValue)
      statement.bindText(5, entity.reference)
    }
  })

  public override suspend fun getNotificationTypeByReference(referenceId: String): NotificationTypeEntity? {
    // LIMIT 1 means at most one row comes back, even if several rows share the reference.
    val _sql: String = "SELECT * FROM notificationtypeentity WHERE reference = ? LIMIT 1"
    return performSuspending(db, true, false) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, referenceId)
        // Column indexes are resolved before stepping, so a missing column throws even when no row
        // matches.
        val _columnIndexOfReference: Int = getColumnIndexOrThrow(_stmt, "reference")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfDefaultValue: Int = getColumnIndexOrThrow(_stmt, "defaultValue")
        val _result: NotificationTypeEntity?
        if (_stmt.step()) {
          val _tmpReference: String
          _tmpReference = _stmt.getText(_columnIndexOfReference)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpDefaultValue: String
          _tmpDefaultValue = _stmt.getText(_columnIndexOfDefaultValue)
          _result = NotificationTypeEntity(_tmpReference,_tmpName,_tmpDescription,_tmpDefaultValue)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getCountByRawQuery(rawQuery: androidx.sqlite.db.SupportSQLiteQuery): Int {
    // Copies the caller's query into a RoomRawQuery, whose binding function later applies the
    // caller's arguments to the prepared statement.
    val _sqlQuery: RoomRawQuery = RoomSQLiteQuery.copyFrom(rawQuery).toRoomRawQuery()
    val _sql: String = _sqlQuery.sql
    return performSuspending(db, true, false) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _sqlQuery.getBindingFunction().invoke(_stmt)
        val _result: Int
        if (_stmt.step()) {
          // Reads only the first column of the first row, as a Long truncated to Int. For example,
          // a COUNT of 3 gives 3, while a value above Int.MAX_VALUE wraps around.
          _result = _stmt.getLong(0).toInt()
        } else {
          // A query that returns no rows yields 0 instead of throwing.
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getItemsByRawQuery(rawQuery: androidx.sqlite.db.SupportSQLiteQuery): List<NotificationTypeEntity> {
    val _sqlQuery: RoomRawQuery = RoomSQLiteQuery.copyFrom(rawQuery).toRoomRawQuery()
    val _sql: String = _sqlQuery.sql
    return performSuspending(db, true, false) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _sqlQuery.getBindingFunction().invoke(_stmt)
        val _result: MutableList<NotificationTypeEntity> = mutableListOf<NotificationTypeEntity>()
        // Rows are read until step returns false, so an empty result gives an empty list.
        while (_stmt.step()) {
          val _item: NotificationTypeEntity
          val _tmpReference: String
          // The shape of a raw query is not fixed, so each column is looked up by name on every
          // row. An index of -1 means the column is absent, and error throws IllegalStateException
          // because the entity field cannot be null.
          val _columnIndexOfReference: Int = getColumnIndex(_stmt, "reference")
          if (_columnIndexOfReference == -1) {
            error("Missing column 'reference' for a NON-NULL value, column not found in result.")
          }
          _tmpReference = _stmt.getText(_columnIndexOfReference)
          val _tmpName: String
          val _columnIndexOfName: Int = getColumnIndex(_stmt, "name")
          if (_columnIndexOfName == -1) {
            error("Missing column 'name' for a NON-NULL value, column not found in result.")
          }
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpDescription: String
          val _columnIndexOfDescription: Int = getColumnIndex(_stmt, "description")
          if (_columnIndexOfDescription == -1) {
            error("Missing column 'description' for a NON-NULL value, column not found in result.")
          }
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpDefaultValue: String
          val _columnIndexOfDefaultValue: Int = getColumnIndex(_stmt, "defaultValue")
          if (_columnIndexOfDefaultValue == -1) {
            error("Missing column 'defaultValue' for a NON-NULL value, column not found in result.")
          }
          _tmpDefaultValue = _stmt.getText(_columnIndexOfDefaultValue)
          _item = NotificationTypeEntity(_tmpReference,_tmpName,_tmpDescription,_tmpDefaultValue)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the total number of rows deleted. Entities with no matching reference add 0, and an
   * empty list gives 0.
   */
  public override suspend fun deleteList(entities: List<NotificationTypeEntity>): Int {
    return performSuspending(db, false, true) { _connection: SQLiteConnection ->
      deleteAdapter.handleMultiple(_connection, entities)
    }
  }

  /**
   * Returns one row id per entity, in input order. Because of OR REPLACE, a replaced row counts as
   * a fresh insert.
   */
  public override suspend fun insertList(entities: List<NotificationTypeEntity>): List<Long> {
    return performSuspending(db, false, true) { _connection: SQLiteConnection ->
      insertAdapter.insertAndReturnIdsList(_connection, entities)
    }
  }

  /**
   * Returns the summed count of rows changed. The transaction means an abort on any entity rolls
   * back the earlier updates in the list.
   */
  public override suspend fun updateList(entities: List<NotificationTypeEntity>): Int {
    return performSuspending(db, false, true) { _connection: SQLiteConnection ->
      updateAdapter.handleMultiple(_connection, entities)
    }
  }

  /**
   * Returns one row id per entity, whether that entity was inserted or updated.
   */
  public override suspend fun upsertList(entities: List<NotificationTypeEntity>): List<Long> {
    return performSuspending(db, false, true) { _connection: SQLiteConnection ->
      upsertAdapter.upsertAndReturnIdsList(_connection, entities)
    }
  }

  public override suspend fun delete(entity: NotificationTypeEntity): Int {
    // Returns 1 if a row with the entity's reference was deleted, otherwise 0.
    return performSuspending(db, false, true) { _connection: SQLiteConnection -> deleteAdapter.handle(_connection, entity) }
  }

  /**
   * Returns the SQLite row id of the inserted or replacing row.
   */
  public override suspend fun insert(entity: NotificationTypeEntity): Long {
    return performSuspending(db, false, true) { _connection: SQLiteConnection ->
      insertAdapter.insertAndReturnId(_connection, entity)
    }
  }

  public override suspend fun update(entity: NotificationTypeEntity): Int {
    // Returns the number of rows changed, which is 0 when no row has the entity's reference.
    return performSuspending(db, false, true) { _connection: SQLiteConnection -> updateAdapter.handle(_connection, entity) }
  }

  public companion object {
    /**
     * No type converters are needed, because every column is bound and read as text.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
