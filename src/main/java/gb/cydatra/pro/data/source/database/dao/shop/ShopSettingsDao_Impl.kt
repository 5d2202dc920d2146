/*
 * Stores and reads ShopSettingsEntity rows, each made of an integer id and a Boolean
 * fontFixingAvailable flag kept as 1 or 0. Writes go through adapters built once per instance, and
 * each adapter binds entity fields to a fixed statement. Every call runs its block through
 * performSuspending: reads pass read-only true with no transaction, and writes pass read-only
 * false inside a transaction. Read methods prepare SQL on the given connection, step through the
 * rows, rebuild entities, and close the statement in finally even if reading throws.
 */
package gb.cydatra.pro.data.source.database.dao.shop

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
import gb.cydatra.pro.data.source.database.entity.shop.ShopSettingsEntity
import kotlin.reflect.KClass

public class ShopSettingsDao_Impl(
  private val db: RoomDatabase,
) : ShopSettingsDao {
  /**
   * Uses INSERT OR REPLACE, so inserting an entity whose id already exists overwrites that row
   * instead of failing; the flag is bound as 1 for true and 0 for false.
   */
  private val insertAdapter: EntityInsertAdapter<ShopSettingsEntity> = object : EntityInsertAdapter<ShopSettingsEntity>() {
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `ShopSettingsEntity` (`id`,`fontFixingAvailable`) VALUES (?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: ShopSettingsEntity) {
      statement.bindLong(1, entity.id.toLong())
      val _tmp: Long = if (entity.fontFixingAvailable) 1L else 0L
      statement.bindLong(2, _tmp)
    }
  }

  /**
   * Matches rows by id alone, so the flag value of the passed entity plays no part in which row is
   * removed.
   */
  private val deleteAdapter: EntityDeleteOrUpdateAdapter<ShopSettingsEntity> = object : EntityDeleteOrUpdateAdapter<ShopSettingsEntity>() {
    protected override fun createQuery(): String = "DELETE FROM `ShopSettingsEntity` WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: ShopSettingsEntity) {
      statement.bindLong(1, entity.id.toLong())
    }
  }

  /**
   * The id is bound twice, as the new value and in the WHERE clause, so an update never moves a
   * row to another id; an id with no row changes nothing.
   */
  private val updateAdapter: EntityDeleteOrUpdateAdapter<ShopSettingsEntity> = object : EntityDeleteOrUpdateAdapter<ShopSettingsEntity>() {
    protected override fun createQuery(): String =
        "UPDATE OR ABORT `ShopSettingsEntity` SET `id` = ?,`fontFixingAvailable` = ? WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: ShopSettingsEntity) {
      statement.bindLong(1, entity.id.toLong())
      val _tmp: Long = if (entity.fontFixingAvailable) 1L else 0L
      statement.bindLong(2, _tmp)
      statement.bindLong(3, entity.id.toLong())
    }
  }

  /**
   * The insert half is a plain INSERT without OR REPLACE, so a clash on an existing id makes the
   * upsert adapter fall back to the paired UPDATE instead of replacing the row.
   */
  private val upsertAdapter: EntityUpsertAdapter<ShopSettingsEntity> = EntityUpsertAdapter<ShopSettingsEntity>(
    object : EntityInsertAdapter<ShopSettingsEntity>() {
      protected override fun createQuery(): String = "INSERT INTO `ShopSettingsEntity` (`id`,`fontFixingAvailable`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ShopSettingsEntity) {
        statement.bindLong(1, entity.id.toLong())
        val _tmp: Long = if (entity.fontFixingAvailable) 1L else 0L
        statement.bindLong(2, _tmp)
      }
    }, object : EntityDeleteOrUpdateAdapter<ShopSettingsEntity>() {
      protected override fun createQuery(): String = "UPDATE `ShopSettingsEntity` SET `id` = ?,`fontFixingAvailable` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ShopSettingsEntity) {
        statement.bindLong(1, entity.id.toLong())
        val _tmp: Long = if (entity.fontFixingAvailable) 1L else 0L
        statement.bindLong(2, _tmp)
        statement.bindLong(3, entity.id.toLong())
      }
    })

  public override suspend fun getShopSettings(): ShopSettingsEntity? {
    // With no ORDER BY, which row LIMIT 1 returns is not fixed when the table holds several rows.
    val _sql: String = "SELECT * FROM shopsettingsentity LIMIT 1"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Throws if the result has no such column, unlike the raw-query converter, which falls
        // back to defaults.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfFontFixingAvailable: Int = getColumnIndexOrThrow(_stmt, "fontFixingAvailable")
        val _result: ShopSettingsEntity?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpFontFixingAvailable: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfFontFixingAvailable).toInt()
          // Any nonzero stored value reads as true, so a stored 2 gives true and only 0 gives
          // false.
          _tmpFontFixingAvailable = _tmp != 0
          _result = ShopSettingsEntity(_tmpId,_tmpFontFixingAvailable)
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
   * Reads only the first column of the first row as a Long and narrows it to Int; a query that
   * returns no rows gives 0.
   */
  public override suspend fun getCountByRawQuery(query: SupportSQLiteQuery): Int {
    val _rawQuery: RoomRawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
    val _sql: String = _rawQuery.sql
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Arguments from the caller's query must be bound before step, or the placeholders run as
        // NULL.
        _rawQuery.getBindingFunction().invoke(_stmt)
        val _result: Int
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

  public override suspend fun getItemsByRawQuery(query: SupportSQLiteQuery): List<ShopSettingsEntity> {
    val _rawQuery: RoomRawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
    val _sql: String = _rawQuery.sql
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _rawQuery.getBindingFunction().invoke(_stmt)
        val _result: MutableList<ShopSettingsEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ShopSettingsEntity
          // Each row goes through the lenient converter, so a raw query that selects only some
          // columns still yields entities.
          _item = __entityStatementConverter_gbCydatraProDataSourceDatabaseEntityShopShopSettingsEntity(_stmt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the rowid that SQLite reports for the inserted or replaced row.
   */
  public override suspend fun insert(entity: ShopSettingsEntity): Long = performSuspending(db,
      false, true) { _connection ->
    insertAdapter.insertAndReturnId(_connection, entity)
  }

  public override suspend fun insertList(list: List<ShopSettingsEntity>): List<Long> =
      performSuspending(db, false, true) { _connection ->
    insertAdapter.insertAndReturnIdsList(_connection, list)
  }

  public override suspend fun delete(entity: ShopSettingsEntity): Int = performSuspending(db,
      false, true) { _connection ->
    var _result: Int = 0
    // Adds the number of rows deleted, which is 0 when no row has that id.
    _result += deleteAdapter.handle(_connection, entity)
    _result
  }

  public override suspend fun deleteList(list: List<ShopSettingsEntity>): Int =
      performSuspending(db, false, true) { _connection ->
    var _result: Int = 0
    // Sums the deleted counts over the list; for two entities where only one exists, the result is
    // 1.
    _result += deleteAdapter.handleMultiple(_connection, list)
    _result
  }

  public override suspend fun update(entity: ShopSettingsEntity): Int = performSuspending(db,
      false, true) { _connection ->
    var _result: Int = 0
    // Returns the number of rows changed; a missing id gives 0 and does not throw.
    _result += updateAdapter.handle(_connection, entity)
    _result
  }

  public override suspend fun updateList(list: List<ShopSettingsEntity>): Int =
      performSuspending(db, false, true) { _connection ->
    var _result: Int = 0
    // All updates in the list run inside the single transaction opened by performSuspending.
    _result += updateAdapter.handleMultiple(_connection, list)
    _result
  }

  /**
   * Returns one id per input entity, in the order of the list.
   */
  public override suspend fun upsertList(list: List<ShopSettingsEntity>): List<Long> =
      performSuspending(db, false, true) { _connection ->
    upsertAdapter.upsertAndReturnIdsList(_connection, list)
  }

  // Columns missing from a raw query result fall back to default values.
  private fun __entityStatementConverter_gbCydatraProDataSourceDatabaseEntityShopShopSettingsEntity(statement: SQLiteStatement): ShopSettingsEntity {
    val _entity: ShopSettingsEntity
    val _columnIndexOfId: Int = getColumnIndex(statement, "id")
    val _columnIndexOfFontFixingAvailable: Int = getColumnIndex(statement, "fontFixingAvailable")
    val _tmpId: Int
    // For example, a query selecting only fontFixingAvailable gives index -1 here, so the entity
    // gets id 0.
    if (_columnIndexOfId == -1) {
      _tmpId = 0
    } else {
      _tmpId = statement.getLong(_columnIndexOfId).toInt()
    }
    val _tmpFontFixingAvailable: Boolean
    if (_columnIndexOfFontFixingAvailable == -1) {
      // A result with no flag column gives false, the same value as a stored 0.
      _tmpFontFixingAvailable = false
    } else {
      val _tmp: Int
      _tmp = statement.getLong(_columnIndexOfFontFixingAvailable).toInt()
      _tmpFontFixingAvailable = _tmp != 0
    }
    _entity = ShopSettingsEntity(_tmpId,_tmpFontFixingAvailable)
    return _entity
  }

  public companion object {
    /**
     * Returns no converter classes, since both fields map straight to SQLite integers.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
