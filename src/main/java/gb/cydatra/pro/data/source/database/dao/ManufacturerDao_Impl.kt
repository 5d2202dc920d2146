/*
 * Maps ManufacturerEntity rows to and from SQLite through a RoomDatabase for the ManufacturerDao
 * interface. Four statement adapters, built once in init, hold the insert, delete, update and
 * upsert SQL along with their bindings. Each write method passes one adapter to performSuspending,
 * which runs it in a write transaction and returns row ids or affected-row counts. Read methods
 * run read-only without a transaction: they prepare a statement, bind arguments, step rows into
 * entities and close the statement in finally. Raw-query reads locate columns by name on every row
 * through __readManufacturerEntity, while the code-filtered query resolves column positions once
 * before its loop.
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
import gb.cydatra.pro.data.source.database.entity.ManufacturerEntity
import kotlin.reflect.KClass

/**
 * The database is used only as the target of performSuspending calls, and the four adapter fields
 * are assigned once in init and never reassigned.
 */
class ManufacturerDao_Impl(private val __db: RoomDatabase) : ManufacturerDao {
    /**
     * Used by insert and insertList; its SQL replaces on conflict, so inserting an entity whose id
     * already exists overwrites that row instead of failing.
     */
    private val __insertAdapterOfManufacturerEntity: EntityInsertAdapter<ManufacturerEntity>

    /**
     * Matches rows by id alone, so only the id of the passed entity affects which row is deleted.
     */
    private val __deleteAdapterOfManufacturerEntity: EntityDeleteOrUpdateAdapter<ManufacturerEntity>

    /**
     * Used by update and updateList; an entity whose id has no row changes nothing and counts 0.
     */
    private val __updateAdapterOfManufacturerEntity: EntityDeleteOrUpdateAdapter<ManufacturerEntity>

    /**
     * Pairs a plain INSERT with a plain UPDATE; upsertList tries the insert first and falls back
     * to the update when the insert hits a uniqueness conflict.
     */
    private val __upsertAdapterOfManufacturerEntity: EntityUpsertAdapter<ManufacturerEntity>

    init {
        this.__insertAdapterOfManufacturerEntity = object : EntityInsertAdapter<ManufacturerEntity>() {
            protected override fun createQuery(): String {
                return "INSERT OR REPLACE INTO `ManufacturerEntity` (`id`,`code`,`shopId`,`name`) VALUES (?,?,?,?)"
            }

            protected override fun bind(statement: SQLiteStatement, entity: ManufacturerEntity) {
                statement.bindText(1, entity.id)
                // code is an Int widened to Long for binding; reads narrow it back with toInt, so
                // a stored value outside Int range would wrap.
                statement.bindLong(2, entity.code.toLong())
                statement.bindText(3, entity.shopId)
                statement.bindText(4, entity.name)
            }
        }
        this.__deleteAdapterOfManufacturerEntity = object :
            EntityDeleteOrUpdateAdapter<ManufacturerEntity>() {
            protected override fun createQuery(): String {
                return "DELETE FROM `ManufacturerEntity` WHERE `id` = ?"
            }

            protected override fun bind(statement: SQLiteStatement, entity: ManufacturerEntity) {
                statement.bindText(1, entity.id)
            }
        }
        this.__updateAdapterOfManufacturerEntity = object :
            EntityDeleteOrUpdateAdapter<ManufacturerEntity>() {
            protected override fun createQuery(): String {
                // OR ABORT stops the statement on a constraint conflict and undoes its change, and
                // the resulting exception propagates out of performSuspending.
                return "UPDATE OR ABORT `ManufacturerEntity` SET `id` = ?,`code` = ?,`shopId` = ?,`name` = ? WHERE `id` = ?"
            }

            protected override fun bind(statement: SQLiteStatement, entity: ManufacturerEntity) {
                statement.bindText(1, entity.id)
                statement.bindLong(2, entity.code.toLong())
                statement.bindText(3, entity.shopId)
                statement.bindText(4, entity.name)
                // The fifth binding is the WHERE key and reuses entity.id: for id "m1" the
                // statement sets id = "m1" where id = "m1", so update can never move a row to a
                // new id.
                statement.bindText(5, entity.id)
            }
        }
        this.__upsertAdapterOfManufacturerEntity = EntityUpsertAdapter<ManufacturerEntity>(
            object : EntityInsertAdapter<ManufacturerEntity>() {
                protected override fun createQuery(): String {
                    // Has no conflict clause, unlike the insert adapter, so a duplicate id raises
                    // the conflict that sends the item down the update path.
                    return "INSERT INTO `ManufacturerEntity` (`id`,`code`,`shopId`,`name`) VALUES (?,?,?,?)"
                }

                protected override fun bind(statement: SQLiteStatement, entity: ManufacturerEntity) {
                    statement.bindText(1, entity.id)
                    statement.bindLong(2, entity.code.toLong())
                    statement.bindText(3, entity.shopId)
                    statement.bindText(4, entity.name)
                }
            },
            object : EntityDeleteOrUpdateAdapter<ManufacturerEntity>() {
                protected override fun createQuery(): String {
                    return "UPDATE `ManufacturerEntity` SET `id` = ?,`code` = ?,`shopId` = ?,`name` = ? WHERE `id` = ?"
                }

                protected override fun bind(statement: SQLiteStatement, entity: ManufacturerEntity) {
                    statement.bindText(1, entity.id)
                    statement.bindLong(2, entity.code.toLong())
                    statement.bindText(3, entity.shopId)
                    statement.bindText(4, entity.name)
                    statement.bindText(5, entity.id)
                }
            })
    }

    override suspend fun insert(item: ManufacturerEntity): Long {
        // The flags request a writable connection inside a transaction; the returned Long is the
        // SQLite rowid of the inserted row, not the text id.
        return performSuspending(__db, false, true) { _connection ->
            val _result: Long =
                __insertAdapterOfManufacturerEntity.insertAndReturnId(_connection, item)
            _result
        }
    }

    override suspend fun insertList(items: List<ManufacturerEntity>): List<Long> {
        // All items share one transaction, so a failure on any item rolls back the whole list; the
        // result holds one rowid per item in input order.
        return performSuspending(__db, false, true) { _connection ->
            val _result: List<Long> =
                __insertAdapterOfManufacturerEntity.insertAndReturnIdsList(_connection, items)
            _result
        }
    }

    override suspend fun delete(item: ManufacturerEntity): Int {
        // handle returns how many rows the DELETE changed: 1 when the id existed, 0 otherwise.
        return performSuspending(__db, false, true) { _connection ->
            val _total: Int = __deleteAdapterOfManufacturerEntity.handle(_connection, item)
            _total
        }
    }

    override suspend fun deleteList(items: List<ManufacturerEntity>): Int {
        // handleMultiple runs the DELETE once per item and sums the changes; a repeated id counts
        // only once, because the second run finds no row.
        return performSuspending(__db, false, true) { _connection ->
            val _total: Int = __deleteAdapterOfManufacturerEntity.handleMultiple(_connection, items)
            _total
        }
    }

    override suspend fun update(item: ManufacturerEntity): Int {
        return performSuspending(__db, false, true) { _connection ->
            val _total: Int = __updateAdapterOfManufacturerEntity.handle(_connection, item)
            _total
        }
    }

    override suspend fun updateList(items: List<ManufacturerEntity>): Int {
        // Counts are summed over all items in one transaction, so an abort on a later item also
        // undoes earlier updates in the list.
        return performSuspending(__db, false, true) { _connection ->
            val _total: Int = __updateAdapterOfManufacturerEntity.handleMultiple(_connection, items)
            _total
        }
    }

    override suspend fun upsertList(items: List<ManufacturerEntity>): List<Long> {
        return performSuspending(__db, false, true) { _connection ->
            val _result: List<Long> =
                __upsertAdapterOfManufacturerEntity.upsertAndReturnIdsList(_connection, items)
            _result
        }
    }

    override suspend fun getCountByRawQuery(query: SupportSQLiteQuery): Int {
        // The query is copied into a RoomSQLiteQuery before the suspending call, so its SQL and
        // bound arguments are captured up front and later replayed onto the prepared statement
        // through getBindingFunction.
        val _androidx_room_RoomRawQuery: RoomRawQuery =
            RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
        val _sql: String = _androidx_room_RoomRawQuery.sql
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _androidx_room_RoomRawQuery.getBindingFunction().invoke(_stmt)
                val _result: Int
                // Only column 0 of the first row is used; a query that returns no rows gives 0,
                // and any further rows are ignored.
                if (_stmt.step()) {
                    // getLong followed by toInt narrows the value, so a count above Int.MAX_VALUE
                    // would wrap.
                    _result = _stmt.getLong(0).toInt()
                } else {
                    _result = 0
                }
                _result
            } finally {
                // Closing in finally releases the prepared statement even when binding or stepping
                // throws.
                _stmt.close()
            }
        }
    }

    override suspend fun getItemsByRawQuery(query: SupportSQLiteQuery): List<ManufacturerEntity> {
        val _androidx_room_RoomRawQuery: RoomRawQuery =
            RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
        val _sql: String = _androidx_room_RoomRawQuery.sql
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _androidx_room_RoomRawQuery.getBindingFunction().invoke(_stmt)
                val _result: MutableList<ManufacturerEntity> = mutableListOf<ManufacturerEntity>()
                // Each row is read by column name through __readManufacturerEntity, so the raw
                // query may return columns in any order but must include id, shopId and name.
                while (_stmt.step()) {
                    val _item: ManufacturerEntity
                    _item = __readManufacturerEntity(_stmt)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    override suspend fun getManufacturersByCodes(
        shopId: String,
        codes: List<Int>
    ): List<ManufacturerEntity> {
        val _stringBuilder: StringBuilder = StringBuilder()
        // The lowercase table name still matches ManufacturerEntity because SQLite table names are
        // case-insensitive.
        _stringBuilder.append("SELECT * FROM manufacturerentity WHERE shopId = ")
        _stringBuilder.append("?")
        _stringBuilder.append(" AND code IN (")
        val _inputSize: Int = codes.size
        // Adds one placeholder per code: for codes [3, 7] the SQL ends in "code IN (?,?) ORDER BY
        // name", with shopId bound at 1, 3 at 2 and 7 at 3; an empty list adds no placeholders.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(") ORDER BY name")
        val _sql: String = _stringBuilder.toString()
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, shopId)
                _argIndex = 2
                // Binding order must follow placeholder order: shopId takes index 1 and the codes
                // fill indices 2 through codes.size + 1.
                for (_item: Int in codes) {
                    _stmt.bindLong(_argIndex, _item.toLong())
                    _argIndex++
                }
                // Column positions are resolved once before stepping, and a missing column throws
                // here rather than partway through the rows.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
                val _columnIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shopId")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _result: MutableList<ManufacturerEntity> = mutableListOf<ManufacturerEntity>()
                while (_stmt.step()) {
                    val _item_1: ManufacturerEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpCode: Int
                    _tmpCode = _stmt.getLong(_columnIndexOfCode).toInt()
                    val _tmpShopId: String
                    _tmpShopId = _stmt.getText(_columnIndexOfShopId)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    _item_1 = ManufacturerEntity(_tmpId, _tmpCode, _tmpShopId, _tmpName)
                    _result.add(_item_1)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    // Reads the current row; a missing "code" column falls back to 0.
    private fun __readManufacturerEntity(_stmt: SQLiteStatement): ManufacturerEntity {
        // Indices are looked up on every call, which means once per row when called from
        // getItemsByRawQuery; getColumnIndex returns -1 instead of throwing when a name is absent.
        val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
        val _columnIndexOfCode: Int = getColumnIndex(_stmt, "code")
        val _columnIndexOfShopId: Int = getColumnIndex(_stmt, "shopId")
        val _columnIndexOfName: Int = getColumnIndex(_stmt, "name")
        val _tmpId: String
        if (_columnIndexOfId == -1) {
            // id, shopId and name are non-null in the entity, so their absence raises
            // IllegalStateException through error instead of falling back to a default.
            error("Missing column 'id' for a NON-NULL value, column not found in result.")
        } else {
            _tmpId = _stmt.getText(_columnIndexOfId)
        }
        val _tmpCode: Int
        if (_columnIndexOfCode == -1) {
            _tmpCode = 0
        } else {
            _tmpCode = _stmt.getLong(_columnIndexOfCode).toInt()
        }
        val _tmpShopId: String
        if (_columnIndexOfShopId == -1) {
            error("Missing column 'shopId' for a NON-NULL value, column not found in result.")
        } else {
            _tmpShopId = _stmt.getText(_columnIndexOfShopId)
        }
        val _tmpName: String
        if (_columnIndexOfName == -1) {
            error("Missing column 'name' for a NON-NULL value, column not found in result.")
        } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
        }
        return ManufacturerEntity(
            id = _tmpId,
            code = _tmpCode,
            shopId = _tmpShopId,
            name = _tmpName
        )
    }

    companion object {
        /**
         * Every column is a String or an Int that SQLite binds directly, so no type converters are
         * listed.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
