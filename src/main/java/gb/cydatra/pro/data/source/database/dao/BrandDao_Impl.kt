/*
 * Stores and reads `BrandEntity` rows through Room, with every statement run on the database kept
 * in `__db`. The four adapters are built once in `init` and reused by the write methods. Each
 * write method hands its entity or list to one adapter inside `performSuspending(__db, false,
 * true)`, which runs the work on a writable connection in a transaction. The queries run read-only
 * without a transaction: they prepare SQL, bind arguments, step through the result rows and map
 * each row's columns into a `BrandEntity`. Every prepared statement is closed in a `finally`
 * block, so a failed bind or read does not leak it.
 */
package gb.cydatra.pro.data.source.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteQuery
import gb.cydatra.pro.data.source.database.entity.BrandEntity
import kotlin.reflect.KClass

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "NAME_SHADOWING", "REDUNDANT_PROJECTION", "RemoveExplicitTypeArguments", "USELESS_CAST"])
public class BrandDao_Impl(
  __db: RoomDatabase,
) : BrandDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfBrandEntity: EntityInsertAdapter<BrandEntity>

  private val __deleteAdapterOfBrandEntity: EntityDeleteOrUpdateAdapter<BrandEntity>

  private val __updateAdapterOfBrandEntity: EntityDeleteOrUpdateAdapter<BrandEntity>

  private val __upsertAdapterOfBrandEntity: EntityUpsertAdapter<BrandEntity>
  init {
    this.__db = __db
    // `INSERT OR REPLACE` replaces a row whose `id` already exists instead of failing.
    // Placeholders 1 to 4 follow the column list, and `code` is widened to Long because SQLite
    // binds integers as 64-bit values.
    this.__insertAdapterOfBrandEntity = object : EntityInsertAdapter<BrandEntity>() {
      protected override fun createQuery(): String {
        return "INSERT OR REPLACE INTO `BrandEntity` (`id`,`code`,`shopId`,`name`) VALUES (?,?,?,?)"
      }

      protected override fun bind(statement: SQLiteStatement, entity: BrandEntity) {
        statement.bindText(1, entity.id)
        statement.bindLong(2, entity.code.toLong())
        statement.bindText(3, entity.shopId)
        statement.bindText(4, entity.name)
      }
    }
    // The row is matched on `id` alone, so the other fields of the passed entity have no effect on
    // which row is deleted.
    this.__deleteAdapterOfBrandEntity = object : EntityDeleteOrUpdateAdapter<BrandEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `BrandEntity` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: BrandEntity) {
        statement.bindText(1, entity.id)
      }
    }
    // The fifth placeholder binds `id` again for the WHERE clause, so the row is found by the
    // entity's own `id` and that column is rewritten with the same value. `OR ABORT` makes a
    // constraint violation fail the statement.
    this.__updateAdapterOfBrandEntity = object : EntityDeleteOrUpdateAdapter<BrandEntity>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `BrandEntity` SET `id` = ?,`code` = ?,`shopId` = ?,`name` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: BrandEntity) {
        statement.bindText(1, entity.id)
        statement.bindLong(2, entity.code.toLong())
        statement.bindText(3, entity.shopId)
        statement.bindText(4, entity.name)
        statement.bindText(5, entity.id)
      }
    }
    // Room's upsert tries the plain `INSERT` first and falls back to the paired `UPDATE` when the
    // insert hits a uniqueness conflict on an existing key. The fallback update binds in the same
    // order as the update adapter above.
    this.__upsertAdapterOfBrandEntity = EntityUpsertAdapter<BrandEntity>(object : EntityInsertAdapter<BrandEntity>() {
      protected override fun createQuery(): String {
        return "INSERT INTO `BrandEntity` (`id`,`code`,`shopId`,`name`) VALUES (?,?,?,?)"
      }

      protected override fun bind(statement: SQLiteStatement, entity: BrandEntity) {
        statement.bindText(1, entity.id)
        statement.bindLong(2, entity.code.toLong())
        statement.bindText(3, entity.shopId)
        statement.bindText(4, entity.name)
      }
    }, object : EntityDeleteOrUpdateAdapter<BrandEntity>() {
      protected override fun createQuery(): String =
          "UPDATE `BrandEntity` SET `id` = ?,`code` = ?,`shopId` = ?,`name` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: BrandEntity) {
        statement.bindText(1, entity.id)
        statement.bindLong(2, entity.code.toLong())
        statement.bindText(3, entity.shopId)
        statement.bindText(4, entity.name)
        statement.bindText(5, entity.id)
      }
    })
  }

  /**
   * Returns the rowid that SQLite assigns to the inserted or replacing row.
   */
  override suspend fun insert(entity: BrandEntity): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfBrandEntity.insertAndReturnId(_connection, entity)
  }

  /**
   * Returns one rowid per entity, in the order of `list`.
   */
  override suspend fun insertList(list: List<BrandEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfBrandEntity.insertAndReturnIdsList(_connection, list)
  }

  /**
   * Returns the number of rows changed, which is 0 when no row has the entity's `id`.
   */
  override suspend fun update(entity: BrandEntity): Int = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfBrandEntity.handle(_connection, entity)
  }

  /**
   * Runs the update once per entity and returns the total number of rows changed across the whole
   * list.
   */
  override suspend fun updateList(list: List<BrandEntity>): Int = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfBrandEntity.handleMultiple(_connection, list)
  }

  override suspend fun upsertList(list: List<BrandEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfBrandEntity.upsertAndReturnIdsList(_connection, list)
  }

  override suspend fun delete(entity: BrandEntity): Int = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfBrandEntity.handle(_connection, entity)
  }

  /**
   * Returns the total number of rows deleted, and an `id` that is not present adds 0.
   */
  override suspend fun deleteList(list: List<BrandEntity>): Int = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfBrandEntity.handleMultiple(_connection, list)
  }

  /**
   * The SQL is built on each call because the `IN` list needs one placeholder per code. For
   * example, codes [3, 7] give `... shopId = ? AND code IN (?,?) ORDER BY name`, with `shopId`
   * bound at index 1, 3 at index 2 and 7 at index 3. With an empty list, no placeholders are
   * appended.
   */
  public override suspend fun getBrandsByCodes(shopId: String, codes: List<Int>): List<BrandEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM brandentity WHERE shopId = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND code IN (")
    val _inputSize: Int = codes.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.append(" ORDER BY name")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, shopId)
        // Index 1 already holds `shopId`, so the codes start at 2.
        _argIndex = 2
        for (_item: Int in codes) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        // Column positions are resolved once before the loop. A missing column throws here rather
        // than mapping wrong data.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
        val _columnIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shopId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _result: MutableList<BrandEntity> = mutableListOf<BrandEntity>()
        while (_stmt.step()) {
          val _item_1: BrandEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpCode: Int
          // SQLite returns integers as Long, and the value is narrowed back to the entity's Int
          // field.
          _tmpCode = _stmt.getLong(_columnIndexOfCode).toInt()
          val _tmpShopId: String
          _tmpShopId = _stmt.getText(_columnIndexOfShopId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          _item_1 = BrandEntity(_tmpId,_tmpCode,_tmpShopId,_tmpName)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun getItemsByRawQuery(query: SupportSQLiteQuery): List<BrandEntity> {
    // The caller's query is copied into a Room raw query, whose SQL and binding function are used
    // below.
    val _roomSQLiteQuery: RoomRawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
    val _sql: String = _roomSQLiteQuery.sql
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Applies the caller's bound arguments to the prepared statement before stepping.
        _roomSQLiteQuery.getBindingFunction().invoke(_stmt)
        val _result: MutableList<BrandEntity> = mutableListOf<BrandEntity>()
        while (_stmt.step()) {
          val _item: BrandEntity
          _item = _stmt.toBrandEntity()
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun getCountByRawQuery(query: SupportSQLiteQuery): Int {
    val _roomSQLiteQuery: RoomRawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
    val _sql: String = _roomSQLiteQuery.sql
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _roomSQLiteQuery.getBindingFunction().invoke(_stmt)
        // The count is taken from the first column of the first row. A query that yields no row
        // gives 0.
        if (_stmt.step()) {
          val _result: Int
          _result = _stmt.getLong(0).toInt()
          _result
        } else  {
          val _result: Int = 0
          _result
        }
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks up columns by name for each row, because a raw query may return any set of columns. A
   * missing `id`, `shopId` or `name` raises an `IllegalStateException` through `error`, while a
   * missing `code` becomes 0.
   */
  private fun SQLiteStatement.toBrandEntity(): BrandEntity {
    val _columnIndexOfId: Int = getColumnIndex(this, "id")
    val _columnIndexOfCode: Int = getColumnIndex(this, "code")
    val _columnIndexOfShopId: Int = getColumnIndex(this, "shopId")
    val _columnIndexOfName: Int = getColumnIndex(this, "name")
    val _tmpId: String
    if (_columnIndexOfId == -1) {
      error("Missing column 'id' for a NON-NULL value, column not found in result.")
    } else  {
      _tmpId = getText(_columnIndexOfId)
    }
    val _tmpCode: Int
    if (_columnIndexOfCode == -1) {
      _tmpCode = 0
    } else  {
      _tmpCode = getLong(_columnIndexOfCode).toInt()
    }
    val _tmpShopId: String
    if (_columnIndexOfShopId == -1) {
      error("Missing column 'shopId' for a NON-NULL value, column not found in result.")
    } else  {
      _tmpShopId = getText(_columnIndexOfShopId)
    }
    val _tmpName: String
    if (_columnIndexOfName == -1) {
      error("Missing column 'name' for a NON-NULL value, column not found in result.")
    } else  {
      _tmpName = getText(_columnIndexOfName)
    }
    return BrandEntity(id = _tmpId,
        code = _tmpCode, shopId = _tmpShopId, name = _tmpName)
  }

  /**
   * The list is empty because every field maps directly to SQLite text or integer columns without
   * a type converter.
   */
  public companion object {
    public val requiredConverters: List<KClass<*>>
      get() = emptyList()
  }
}
