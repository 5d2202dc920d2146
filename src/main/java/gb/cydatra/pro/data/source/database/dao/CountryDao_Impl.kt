/*
 * Maps CountryEntity objects to and from the CountryEntity SQLite table through Room, using four
 * statement adapters for writes and one row converter for reads. Each write method hands its
 * adapter a connection from performSuspending inside a write transaction. The two raw-query
 * readers run read-only, prepare the caller's SQL themselves and close the statement when done.
 * The write adapters bind columns in the same order (id, code, shopId, name), storing the Int code
 * as a Long, and the converter reads them back by column name. Delete, update and upsert all match
 * rows by id.
 */
package gb.cydatra.pro.`data`.source.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndex
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteQuery
import gb.cydatra.pro.`data`.source.database.entity.CountryEntity
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class CountryDao_Impl(
    private val __db: RoomDatabase,
) : CountryDao {
  /**
   * With OR REPLACE, a row whose id already exists is removed and the new values are written, so
   * insert never fails on a duplicate id.
   */
  private val insertAdapter: EntityInsertAdapter<CountryEntity> = object : EntityInsertAdapter<CountryEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `CountryEntity` (`id`,`code`,`shopId`,`name`) VALUES (?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: CountryEntity) {
      statement.bindText(1, entity.id)
      statement.bindLong(2, entity.code.toLong())
      statement.bindText(3, entity.shopId)
      statement.bindText(4, entity.name)
    }
  }

  private val deleteAdapter: EntityDeleteOrUpdateAdapter<CountryEntity> = object : EntityDeleteOrUpdateAdapter<CountryEntity>() {
    protected override fun createQuery(): String = "DELETE FROM `CountryEntity` WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: CountryEntity) {
      statement.bindText(1, entity.id)
    }
  }

  /**
   * The id is bound twice, once as a new value and once in the WHERE clause, so the row keeps its
   * id. An entity whose id has no row changes nothing and counts 0.
   */
  private val updateAdapter: EntityDeleteOrUpdateAdapter<CountryEntity> = object : EntityDeleteOrUpdateAdapter<CountryEntity>() {
    protected override fun createQuery(): String =
        "UPDATE OR ABORT `CountryEntity` SET `id` = ?,`code` = ?,`shopId` = ?,`name` = ? WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: CountryEntity) {
      statement.bindText(1, entity.id)
      statement.bindLong(2, entity.code.toLong())
      statement.bindText(3, entity.shopId)
      statement.bindText(4, entity.name)
      statement.bindText(5, entity.id)
    }
  }

  /**
   * Room tries the plain INSERT first and, when it hits a uniqueness conflict, runs the UPDATE for
   * that entity instead.
   */
  private val upsertAdapter: EntityUpsertAdapter<CountryEntity> = EntityUpsertAdapter<CountryEntity>(object : EntityInsertAdapter<CountryEntity>() {
    protected override fun createQuery(): String =
        "INSERT INTO `CountryEntity` (`id`,`code`,`shopId`,`name`) VALUES (?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: CountryEntity) {
      statement.bindText(1, entity.id)
      statement.bindLong(2, entity.code.toLong())
      statement.bindText(3, entity.shopId)
      statement.bindText(4, entity.name)
    }
  }, object : EntityDeleteOrUpdateAdapter<CountryEntity>() {
    protected override fun createQuery(): String =
        "UPDATE `CountryEntity` SET `id` = ?,`code` = ?,`shopId` = ?,`name` = ? WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: CountryEntity) {
      statement.bindText(1, entity.id)
      statement.bindLong(2, entity.code.toLong())
      statement.bindText(3, entity.shopId)
      statement.bindText(4, entity.name)
      statement.bindText(5, entity.id)
    }
  })

  /**
   * Column indexes are looked up by name on every call, so a raw query may return the columns in
   * any order or add extra ones. id, shopId and name must be present, or the read fails with
   * IllegalStateException.
   */
  private fun entityStatementConverter(statement: SQLiteStatement): CountryEntity {
    val _columnIndexOfId: Int = getColumnIndex(statement, "id")
    val _columnIndexOfCode: Int = getColumnIndex(statement, "code")
    val _columnIndexOfShopId: Int = getColumnIndex(statement, "shopId")
    val _columnIndexOfName: Int = getColumnIndex(statement, "name")
    if (_columnIndexOfId == -1) {
      error("Missing column 'id' for a NON-NULL value, column not found in result.")
    }
    val _tmpId: String = statement.getText(_columnIndexOfId)
    // A missing code column falls back to 0 instead of failing.
    val _tmpCode: Int = if (_columnIndexOfCode == -1) {
      0
    } else {
      // code was stored from an Int, so narrowing the Long back to Int restores the same value.
      statement.getLong(_columnIndexOfCode).toInt()
    }
    if (_columnIndexOfShopId == -1) {
      error("Missing column 'shopId' for a NON-NULL value, column not found in result.")
    }
    val _tmpShopId: String = statement.getText(_columnIndexOfShopId)
    if (_columnIndexOfName == -1) {
      error("Missing column 'name' for a NON-NULL value, column not found in result.")
    }
    val _tmpName: String = statement.getText(_columnIndexOfName)
    return CountryEntity(
      id = _tmpId,
      code = _tmpCode,
      shopId = _tmpShopId,
      name = _tmpName,
    )
  }

  /**
   * The second and third arguments mark the call as not read-only and run it in a transaction. The
   * returned Long is the SQLite row id of the inserted row.
   */
  public override suspend fun insert(entity: CountryEntity): Long = performSuspending(__db, false, true) {
    _connection ->
    insertAdapter.insertAndReturnId(_connection, entity)
  }

  public override suspend fun insertList(list: List<CountryEntity>): List<Long> = performSuspending(__db, false, true) {
    _connection ->
    insertAdapter.insertAndReturnIdsList(_connection, list)
  }

  public override suspend fun delete(entity: CountryEntity): Int = performSuspending(__db, false, true) {
    _connection ->
    deleteAdapter.handle(_connection, entity)
  }

  /**
   * Deletes each entity by its id and returns the total number of rows removed. Entities with no
   * matching row add 0 to that total.
   */
  public override suspend fun deleteList(list: List<CountryEntity>): Int = performSuspending(__db, false, true) {
    _connection ->
    deleteAdapter.handleMultiple(_connection, list)
  }

  public override suspend fun update(entity: CountryEntity): Int = performSuspending(__db, false, true) {
    _connection ->
    updateAdapter.handle(_connection, entity)
  }

  public override suspend fun updateList(list: List<CountryEntity>): Int = performSuspending(__db, false, true) {
    _connection ->
    updateAdapter.handleMultiple(_connection, list)
  }

  /**
   * Runs insert-or-update for each entity in one transaction and returns one Long for each entity.
   */
  public override suspend fun upsertList(list: List<CountryEntity>): List<Long> = performSuspending(__db, false, true) {
    _connection ->
    upsertAdapter.upsertAndReturnIdsList(_connection, list)
  }

  public override suspend fun getCountByRawQuery(rawQuery: SupportSQLiteQuery): Int {
    // The binding function taken from this query is applied to the statement prepared on Room's
    // connection, so the caller's arguments reach that statement.
    val _rawStmt: RoomRawQuery = RoomSQLiteQuery.copyFrom(rawQuery).toRoomRawQuery()
    val _sql: String = _rawStmt.sql
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _rawStmt.getBindingFunction().invoke(_stmt)
        // Only the first column of the first row is read, so the query should return a single
        // count. An empty result gives 0, not an error.
        val _result: Int = if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _tmp
        } else {
          0
        }
        _result
      } finally {
        // Closing in finally releases the statement even when binding, stepping or reading throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun getItemsByRawQuery(rawQuery: SupportSQLiteQuery): List<CountryEntity> {
    val _rawStmt: RoomRawQuery = RoomSQLiteQuery.copyFrom(rawQuery).toRoomRawQuery()
    val _sql: String = _rawStmt.sql
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _rawStmt.getBindingFunction().invoke(_stmt)
        val _result: MutableList<CountryEntity> = mutableListOf()
        // Each step moves to the next row and converts it. A query that matches nothing returns an
        // empty list.
        while (_stmt.step()) {
          _result.add(entityStatementConverter(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * The list is empty because every column is stored as text or an integer, so no type
     * converters are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
