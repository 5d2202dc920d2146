/*
 * Stores and reads per-shop settings rows in the SettingsEntity table through a Room database.
 * Four statement adapters hold the SQL and bind an entity's fields to positional parameters. Each
 * write method runs one adapter through performSuspending on a writable connection inside a
 * transaction. The read methods prepare their own statement on a read-only connection, bind it,
 * step through the rows and close it in a finally block. isTileAppearance is stored as the integer
 * 1 or 0 and read back as true for any nonzero value, and delete, update and getSettings all match
 * rows by shopId.
 */
package gb.cydatra.pro.data.source.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteQuery
import gb.cydatra.pro.data.source.database.entity.SettingsEntity
import kotlin.reflect.KClass

class SettingsDao_Impl(private val db: RoomDatabase) : SettingsDao {
    /**
     * With INSERT OR REPLACE, a row that conflicts with an existing one on a unique or primary key
     * replaces that row instead of failing; insert and insertList use this adapter.
     */
    private val insertAdapter = object : EntityInsertAdapter<SettingsEntity>() {
        override fun createQuery(): String = "INSERT OR REPLACE INTO `SettingsEntity` (`shopId`,`isTileAppearance`) VALUES (?,?)"

        override fun bind(s: SQLiteStatement, m: SettingsEntity) {
            s.bindText(1, m.shopId)
            // SQLite has no boolean type, so true binds as 1 and false as 0; every read path
            // reverses this with != 0, so a stored 5 also reads as true.
            s.bindLong(2, if (m.isTileAppearance) 1L else 0L)
        }
    }

    private val deleteAdapter = object : EntityDeleteOrUpdateAdapter<SettingsEntity>() {
        override fun createQuery(): String = "DELETE FROM `SettingsEntity` WHERE `shopId` = ?"

        override fun bind(s: SQLiteStatement, m: SettingsEntity) {
            s.bindText(1, m.shopId)
        }
    }

    private val updateAdapter = object : EntityDeleteOrUpdateAdapter<SettingsEntity>() {
        // shopId is bound twice, once as the new value and once in WHERE, so the key stays the
        // same and only isTileAppearance changes; OR ABORT undoes just this statement if it breaks
        // a constraint.
        override fun createQuery(): String = "UPDATE OR ABORT `SettingsEntity` SET `shopId` = ?,`isTileAppearance` = ? WHERE `shopId` = ?"

        override fun bind(s: SQLiteStatement, m: SettingsEntity) {
            s.bindText(1, m.shopId)
            s.bindLong(2, if (m.isTileAppearance) 1L else 0L)
            s.bindText(3, m.shopId)
        }
    }

    /**
     * Pairs a plain insert with an update: Room's upsert tries the insert first and, on a
     * unique-constraint conflict, runs the update for that entity, which keeps the existing row
     * instead of deleting it as INSERT OR REPLACE does.
     */
    private val upsertAdapter = EntityUpsertAdapter<SettingsEntity>(
        object : EntityInsertAdapter<SettingsEntity>() {
            override fun createQuery(): String = "INSERT INTO `SettingsEntity` (`shopId`,`isTileAppearance`) VALUES (?,?)"

            override fun bind(s: SQLiteStatement, m: SettingsEntity) {
                s.bindText(1, m.shopId)
                s.bindLong(2, if (m.isTileAppearance) 1L else 0L)
            }
        },
        object : EntityDeleteOrUpdateAdapter<SettingsEntity>() {
            override fun createQuery(): String = "UPDATE `SettingsEntity` SET `shopId` = ?,`isTileAppearance` = ? WHERE `shopId` = ?"

            override fun bind(s: SQLiteStatement, m: SettingsEntity) {
                s.bindText(1, m.shopId)
                s.bindLong(2, if (m.isTileAppearance) 1L else 0L)
                s.bindText(3, m.shopId)
            }
        },
    )

    // Reads a row by column name; a missing isTileAppearance column reads as false.
    private fun __entityStatementConverter_gbCydatraProDataSourceDatabaseEntitySettingsEntity(statement: SQLiteStatement): SettingsEntity {
        val _columnIndexOfShopId = getColumnIndex(statement, "shopId")
        val _columnIndexOfIsTileAppearance = getColumnIndex(statement, "isTileAppearance")
        val _tmpShopId: String
        // shopId is a non-null String in the entity, so a result without that column cannot be
        // mapped and error() throws IllegalStateException.
        if (_columnIndexOfShopId == -1) {
            error("Missing column 'shopId' for a NON-NULL value, column not found in result.")
        } else {
            _tmpShopId = statement.getText(_columnIndexOfShopId)
        }
        val _tmpIsTileAppearance: Boolean
        if (_columnIndexOfIsTileAppearance == -1) {
            _tmpIsTileAppearance = false
        } else {
            val _tmp: Int
            _tmp = statement.getLong(_columnIndexOfIsTileAppearance).toInt()
            _tmpIsTileAppearance = _tmp != 0
        }
        return SettingsEntity(
            shopId = _tmpShopId,
            isTileAppearance = _tmpIsTileAppearance,
        )
    }

    override suspend fun getSettings(shopId: String): SettingsEntity? {
        // SQLite matches table names without regard to case, so the lowercase name reaches the
        // same table the adapters write to.
        val _sql = "SELECT * FROM settingsentity WHERE shopId =?"

        return performSuspending(db, true, false) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, shopId)
                // Unlike the by-name converter, this path throws when a column is absent; SELECT *
                // returns both columns.
                val _columnIndexOfShopId = getColumnIndexOrThrow(_stmt, "shopId")
                val _columnIndexOfIsTileAppearance = getColumnIndexOrThrow(_stmt, "isTileAppearance")
                val _result: SettingsEntity?
                if (_stmt.step()) {
                    val _tmpShopId: String
                    _tmpShopId = _stmt.getText(_columnIndexOfShopId)
                    val _tmpIsTileAppearance: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsTileAppearance).toInt()
                    _tmpIsTileAppearance = _tmp != 0
                    _result = SettingsEntity(
                        shopId = _tmpShopId,
                        isTileAppearance = _tmpIsTileAppearance,
                    )
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    override suspend fun getCountByRawQuery(query: SupportSQLiteQuery): Int {
        // Converts the caller's query into Room's raw form, which supplies the SQL text and a
        // function that binds its arguments to the prepared statement.
        val _preppedQuery = RoomSQLiteQuery.copyFrom(query)
            .toRoomRawQuery()

        val _sql = _preppedQuery.sql
        return performSuspending(db, true, false) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                _preppedQuery.getBindingFunction()
                    .invoke(_stmt)
                // The count is read from column 0 of the first row, so the query has to select it
                // first; with no rows the result is 0, and toInt() keeps only the low 32 bits of a
                // larger value.
                val _result: Int = if (_stmt.step()) {
                    val _tmp: Int = _stmt.getLong(0).toInt()
                    _tmp
                } else {
                    0
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    override suspend fun getItemsByRawQuery(query: SupportSQLiteQuery): List<SettingsEntity> {
        val _preppedQuery = RoomSQLiteQuery.copyFrom(query)
            .toRoomRawQuery()

        val _sql = _preppedQuery.sql
        return performSuspending(db, true, false) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                _preppedQuery.getBindingFunction()
                    .invoke(_stmt)

                val _result: MutableList<SettingsEntity> = ArrayList<SettingsEntity>()
                // Each row is mapped by column name, so a raw query can omit isTileAppearance as
                // long as it returns shopId; a query that returns no rows gives an empty list.
                while (_stmt.step()) {
                    val _item: SettingsEntity
                    _item = __entityStatementConverter_gbCydatraProDataSourceDatabaseEntitySettingsEntity(_stmt)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns the number of rows deleted, which is 0 when no row has that shopId.
     */
    override suspend fun delete(t: SettingsEntity): Int = performSuspending(db, false, true) { _connection ->
        deleteAdapter.handle(_connection , t)
    }

    /**
     * Returns the SQLite rowid of the row that was inserted or that replaced an existing one.
     */
    override suspend fun insert(t: SettingsEntity): Long = performSuspending(db, false, true) { _connection ->
        insertAdapter.insertAndReturnId(_connection , t)
    }

    override suspend fun update(t: SettingsEntity): Int = performSuspending(db, false, true) { _connection ->
        updateAdapter.handle(_connection , t)
    }

    /**
     * Runs one delete per entity and sums the counts, so a shopId listed twice adds 1 and then 0.
     */
    override suspend fun deleteList(t: List<SettingsEntity>): Int = performSuspending(db, false, true) { _connection ->
        deleteAdapter.handleMultiple(_connection , t)
    }

    override suspend fun insertList(t: List<SettingsEntity>): List<Long> = performSuspending(db, false, true) { _connection ->
        insertAdapter.insertAndReturnIdsList(_connection , t)
    }

    override suspend fun updateList(t: List<SettingsEntity>): Int = performSuspending(db, false, true) { _connection ->
        updateAdapter.handleMultiple(_connection , t)
    }

    /**
     * Returns one id per entity in list order; an entity that took the update path is reported as
     * -1 instead of a rowid.
     */
    override suspend fun upsertList(t: List<SettingsEntity>): List<Long> = performSuspending(db, false, true) { _connection ->
        upsertAdapter.upsertAndReturnIdsList(_connection , t)
    }
    companion object {
        /**
         * Both columns use built-in SQLite types, so no type converters are listed.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
