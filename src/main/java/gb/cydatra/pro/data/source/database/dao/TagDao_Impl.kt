/*
 * Persists TagEntity rows in SQLite through four statement adapters and maps result rows back into
 * TagEntity objects. Insert, delete, update and upsert calls, single or list, hand the entity to
 * the matching adapter. That adapter binds each property to a placeholder and runs the statement
 * inside a write transaction, on a connection supplied by performSuspending. Reads prepare a
 * statement, bind arguments, step through rows and build entities column by column, closing the
 * statement in a finally block. Every write binds the same eight columns in the same order, with
 * the boolean border stored as 1 or 0 and code widened from Int to Long.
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
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteQuery
import gb.cydatra.pro.data.source.database.entity.TagEntity
import java.util.ArrayList
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class TagDao_Impl(private val __db: RoomDatabase) : TagDao {
    /**
     * INSERT OR REPLACE means a row that clashes on a unique or primary-key constraint is deleted
     * and replaced by the new values instead of the insert failing.
     */
    private val __insertAdapterOfTagEntity: EntityInsertAdapter<TagEntity> =
        object : EntityInsertAdapter<TagEntity>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `TagEntity` (`id`,`code`,`shopId`,`tagText`,`borderColor`,`textColor`,`iconUrl`,`border`) VALUES (?,?,?,?,?,?,?,?)"

            // Placeholder indexes are 1-based and must follow the column list in createQuery;
            // reordering one without the other writes values into the wrong columns.
            protected override fun bind(statement: SQLiteStatement, entity: TagEntity) {
                statement.bindText(index = 1, value = entity.id)
                statement.bindLong(index = 2, value = entity.code.toLong())
                statement.bindText(index = 3, value = entity.shopId)
                statement.bindText(index = 4, value = entity.tagText)
                statement.bindText(index = 5, value = entity.borderColor)
                statement.bindText(index = 6, value = entity.textColor)
                statement.bindText(index = 7, value = entity.iconUrl)
                // SQLite has no boolean type, so true is stored as 1 and false as 0; the readers
                // below treat any nonzero value as true.
                val _tmp: Int = if (entity.border) 1 else 0
                statement.bindLong(index = 8, value = _tmp.toLong())
            }
        }

    /**
     * Rows are matched by id alone, so only the id of the passed entity matters and its other
     * properties are ignored.
     */
    private val __deleteAdapterOfTagEntity: EntityDeleteOrUpdateAdapter<TagEntity> =
        object : EntityDeleteOrUpdateAdapter<TagEntity>() {
            protected override fun createQuery(): String = "DELETE FROM `TagEntity` WHERE `id` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: TagEntity) {
                statement.bindText(index = 1, value = entity.id)
            }
        }

    /**
     * UPDATE OR ABORT stops the statement and raises an error on a constraint conflict, such as
     * setting id to a value another row already holds.
     */
    private val __updateAdapterOfTagEntity: EntityDeleteOrUpdateAdapter<TagEntity> =
        object : EntityDeleteOrUpdateAdapter<TagEntity>() {
            protected override fun createQuery(): String =
                "UPDATE OR ABORT `TagEntity` SET `id` = ?,`code` = ?,`shopId` = ?,`tagText` = ?,`borderColor` = ?,`textColor` = ?,`iconUrl` = ?,`border` = ? WHERE `id` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: TagEntity) {
                statement.bindText(index = 1, value = entity.id)
                statement.bindLong(index = 2, value = entity.code.toLong())
                statement.bindText(index = 3, value = entity.shopId)
                statement.bindText(index = 4, value = entity.tagText)
                statement.bindText(index = 5, value = entity.borderColor)
                statement.bindText(index = 6, value = entity.textColor)
                statement.bindText(index = 7, value = entity.iconUrl)
                val _tmp: Int = if (entity.border) 1 else 0
                statement.bindLong(index = 8, value = _tmp.toLong())
                // Index 9 fills the WHERE clause with the same entity.id as index 1, so the row is
                // located by its id and keeps it.
                statement.bindText(index = 9, value = entity.id)
            }
        }

    // Upsert tries a plain insert first and falls back to the update statement on conflict
    private val __upsertAdapterOfTagEntity: EntityUpsertAdapter<TagEntity> = EntityUpsertAdapter<TagEntity>(object : EntityInsertAdapter<TagEntity>() {
        // A plain INSERT fails on a conflict rather than replacing, unlike the insert adapter, and
        // that failure is what lets the upsert detect an existing row.
        protected override fun createQuery(): String =
            "INSERT INTO `TagEntity` (`id`,`code`,`shopId`,`tagText`,`borderColor`,`textColor`,`iconUrl`,`border`) VALUES (?,?,?,?,?,?,?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: TagEntity) {
            statement.bindText(index = 1, value = entity.id)
            statement.bindLong(index = 2, value = entity.code.toLong())
            statement.bindText(index = 3, value = entity.shopId)
            statement.bindText(index = 4, value = entity.tagText)
            statement.bindText(index = 5, value = entity.borderColor)
            statement.bindText(index = 6, value = entity.textColor)
            statement.bindText(index = 7, value = entity.iconUrl)
            val _tmp: Int = if (entity.border) 1 else 0
            statement.bindLong(index = 8, value = _tmp.toLong())
        }
    }

    , object : EntityDeleteOrUpdateAdapter<TagEntity>() {
        // The upsert runs this update half for entities whose insert conflicted; it binds the same
        // nine values as the standalone update adapter.
        protected override fun createQuery(): String =
            "UPDATE `TagEntity` SET `id` = ?,`code` = ?,`shopId` = ?,`tagText` = ?,`borderColor` = ?,`textColor` = ?,`iconUrl` = ?,`border` = ? WHERE `id` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: TagEntity) {
            statement.bindText(index = 1, value = entity.id)
            statement.bindLong(index = 2, value = entity.code.toLong())
            statement.bindText(index = 3, value = entity.shopId)
            statement.bindText(index = 4, value = entity.tagText)
            statement.bindText(index = 5, value = entity.borderColor)
            statement.bindText(index = 6, value = entity.textColor)
            statement.bindText(index = 7, value = entity.iconUrl)
            val _tmp: Int = if (entity.border) 1 else 0
            statement.bindLong(index = 8, value = _tmp.toLong())
            statement.bindText(index = 9, value = entity.id)
        }
    }

    )

    /**
     * Passing false, true runs the block on a writable connection inside a transaction; the
     * returned value is the row id SQLite reports for the inserted row.
     */
    public override suspend fun insert(entity: TagEntity): Long = performSuspending(__db, false, true) { _connection: SQLiteConnection ->
        this@TagDao_Impl.__insertAdapterOfTagEntity.insertAndReturnId(_connection, entity)
    }

    /**
     * Returns the number of rows deleted, which is 0 when no row has the entity's id.
     */
    public suspend override fun delete(entity: TagEntity): Int = performSuspending(__db, false, true) { _connection: SQLiteConnection ->
        this@TagDao_Impl.__deleteAdapterOfTagEntity.handle(_connection, entity)
    }

    /**
     * Returns the number of rows changed, so a missing row gives 0 rather than an error.
     */
    public suspend override fun update(entity: TagEntity): Int = performSuspending(__db, false, true) { _connection: SQLiteConnection ->
        this@TagDao_Impl.__updateAdapterOfTagEntity.handle(_connection, entity)
    }

    public suspend override fun getTag(id: String): TagEntity? {
        // SQLite matches table names case-insensitively, so tagentity refers to the TagEntity
        // table.
        val _sql: String = "SELECT * FROM tagentity WHERE id = ?"
        // Passing true, false opens a read-only connection without a transaction.
        return performSuspending(__db, true, false) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(index = _argIndex, value = id)
                // Column positions are looked up by name on the prepared statement; if SELECT *
                // lacks any of them the call throws instead of reading a wrong index.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
                val _columnIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shopId")
                val _columnIndexOfTagText: Int = getColumnIndexOrThrow(_stmt, "tagText")
                val _columnIndexOfBorderColor: Int = getColumnIndexOrThrow(_stmt, "borderColor")
                val _columnIndexOfTextColor: Int = getColumnIndexOrThrow(_stmt, "textColor")
                val _columnIndexOfIconUrl: Int = getColumnIndexOrThrow(_stmt, "iconUrl")
                val _columnIndexOfBorder: Int = getColumnIndexOrThrow(_stmt, "border")
                val _result: TagEntity?
                if (_stmt.step()) {
                    val _tmpId: String
                    _tmpId = _stmt.getText(index = _columnIndexOfId)
                    val _tmpCode: Int
                    // code is stored as a 64-bit integer and narrowed back with toInt, so any
                    // value written from an Int comes back unchanged.
                    _tmpCode = _stmt.getLong(index = _columnIndexOfCode).toInt()
                    val _tmpShopId: String
                    _tmpShopId = _stmt.getText(index = _columnIndexOfShopId)
                    val _tmpTagText: String
                    _tmpTagText = _stmt.getText(index = _columnIndexOfTagText)
                    val _tmpBorderColor: String
                    _tmpBorderColor = _stmt.getText(index = _columnIndexOfBorderColor)
                    val _tmpTextColor: String
                    _tmpTextColor = _stmt.getText(index = _columnIndexOfTextColor)
                    val _tmpIconUrl: String
                    _tmpIconUrl = _stmt.getText(index = _columnIndexOfIconUrl)
                    val _tmpBorder: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(index = _columnIndexOfBorder).toInt()
                    // Any nonzero stored value, e.g. 1 or 2, becomes true; only 0 becomes false.
                    _tmpBorder = _tmp != 0
                    _result = TagEntity(id = _tmpId, code = _tmpCode, shopId = _tmpShopId,
                            tagText = _tmpTagText, borderColor = _tmpBorderColor, textColor = _tmpTextColor,
                            iconUrl = _tmpIconUrl, border = _tmpBorder)
                } else {
                    _result = null
                }
                return@performSuspending _result
            } finally {
                // Closing in finally releases the prepared statement even when a column lookup or
                // read throws.
                _stmt.close()
            }
        }
    }

    public override suspend fun getItemsByRawQuery(query: SupportSQLiteQuery): List<TagEntity> {
        // copyFrom takes the SQL and bound arguments of the caller's query, and the binding
        // function later applies those arguments to the prepared statement.
        val _rawQuery: RoomRawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
        val _sql: String = _rawQuery.sql
        return performSuspending(__db, true, false) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _rawQuery.getBindingFunction().invoke(_stmt)
                val _result: MutableList<TagEntity> = ArrayList()
                // Each step advances one row, so an empty result returns an empty list rather than
                // null.
                while (_stmt.step()) {
                    _result.add(__entityStatementConverter_gbCydatraProDataSourceDatabaseEntityTagEntity(_stmt))
                }
                return@performSuspending _result
            } finally {
                _stmt.close()
            }
        }
    }

    // Raw query results may lack columns: non-null text columns fail, code and border fall back to defaults
    private fun __entityStatementConverter_gbCydatraProDataSourceDatabaseEntityTagEntity(statement: SQLiteStatement): TagEntity {
        var _result: TagEntity? = null
        // getColumnIndex returns -1 for an absent column instead of throwing, which lets each
        // property choose between failing and a default.
        val _columnIndexOfId: Int = getColumnIndex(statement, "id")
        val _columnIndexOfCode: Int = getColumnIndex(statement, "code")
        val _columnIndexOfShopId: Int = getColumnIndex(statement, "shopId")
        val _columnIndexOfTagText: Int = getColumnIndex(statement, "tagText")
        val _columnIndexOfBorderColor: Int = getColumnIndex(statement, "borderColor")
        val _columnIndexOfTextColor: Int = getColumnIndex(statement, "textColor")
        val _columnIndexOfIconUrl: Int = getColumnIndex(statement, "iconUrl")
        val _columnIndexOfBorder: Int = getColumnIndex(statement, "border")
        val _tmpId: String
        if (_columnIndexOfId == -1) {
            // error throws IllegalStateException, which escapes the row loop and fails the whole
            // raw query, not just this row.
            error(message = "Missing column 'id' for a NON-NULL value, column not found in result.")
        } else {
            _tmpId = (statement.getText(index = _columnIndexOfId))
        }
        val _tmpCode: Int
        if (_columnIndexOfCode == -1) {
            // For example, a query selecting id, shopId, tagText, borderColor, textColor and
            // iconUrl but not code or border still builds tags, with code 0 and border false.
            _tmpCode = (0)
        } else {
            _tmpCode = (statement.getLong(index = _columnIndexOfCode).toInt())
        }
        val _tmpShopId: String
        if (_columnIndexOfShopId == -1) {
            error(message = "Missing column 'shopId' for a NON-NULL value, column not found in result.")
        } else {
            _tmpShopId = (statement.getText(index = _columnIndexOfShopId))
        }
        val _tmpTagText: String
        if (_columnIndexOfTagText == -1) {
            error(message = "Missing column 'tagText' for a NON-NULL value, column not found in result.")
        } else {
            _tmpTagText = (statement.getText(index = _columnIndexOfTagText))
        }
        val _tmpBorderColor: String
        if (_columnIndexOfBorderColor == -1) {
            error(message = "Missing column 'borderColor' for a NON-NULL value, column not found in result.")
        } else {
            _tmpBorderColor = (statement.getText(index = _columnIndexOfBorderColor))
        }
        val _tmpTextColor: String
        if (_columnIndexOfTextColor == -1) {
            error(message = "Missing column 'textColor' for a NON-NULL value, column not found in result.")
        } else {
            _tmpTextColor = (statement.getText(index = _columnIndexOfTextColor))
        }
        val _tmpIconUrl: String
        if (_columnIndexOfIconUrl == -1) {
            error(message = "Missing column 'iconUrl' for a NON-NULL value, column not found in result.")
        } else {
            _tmpIconUrl = (statement.getText(index = _columnIndexOfIconUrl))
        }
        val _tmpBorder: Boolean
        if (_columnIndexOfBorder == -1) {
            _tmpBorder = false
        } else {
            val _tmp_1: Int
            _tmp_1 = (statement.getLong(index = _columnIndexOfBorder).toInt())
            _tmpBorder = _tmp_1 != 0
        }
        // The entity is built only after every required column was found, so a missing column
        // never yields a partly filled tag.
        _result = TagEntity(id = _tmpId, code = _tmpCode, shopId = _tmpShopId, tagText =
                _tmpTagText, borderColor = _tmpBorderColor, textColor = _tmpTextColor, iconUrl =
                _tmpIconUrl, border = _tmpBorder)
        return _result
    }

    /**
     * All inserts run in one transaction and return one row id per entity in list order; a failure
     * partway rolls back the rows already written.
     */
    public override suspend fun insertList(list: List<TagEntity>): List<Long> = performSuspending(__db, false, true) { _connection: SQLiteConnection ->
        this@TagDao_Impl.__insertAdapterOfTagEntity.insertAndReturnIdsList(_connection, list)
    }

    /**
     * Returns the total rows deleted across the list, and entities whose id matches no row add 0.
     */
    public override suspend fun deleteList(list: List<TagEntity>): Int = performSuspending(__db, false, true) { _connection: SQLiteConnection ->
        this@TagDao_Impl.__deleteAdapterOfTagEntity.handleMultiple(_connection, list)
    }

    /**
     * Sums the rows changed by each update, and one aborted update fails the whole transaction.
     */
    public override suspend fun updateList(list: List<TagEntity>): Int = performSuspending(__db, false, true) { _connection: SQLiteConnection ->
        this@TagDao_Impl.__updateAdapterOfTagEntity.handleMultiple(_connection, list)
    }

    /**
     * Each entity is inserted or, on conflict, updated, all within one transaction, and the
     * returned list has one entry per entity.
     */
    public override suspend fun upsertList(list: List<TagEntity>): List<Long> = performSuspending(__db, false, true) { _connection: SQLiteConnection ->
        this@TagDao_Impl.__upsertAdapterOfTagEntity.upsertAndReturnIdsList(_connection, list)
    }

    public override suspend fun getCountByRawQuery(query: SupportSQLiteQuery): Int {
        val _rawQuery: RoomRawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
        val _sql: String = _rawQuery.sql
        return performSuspending(__db, true, false) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Column 0 of the first row is read, so the query must put the count first, e.g.
                // SELECT COUNT(*) FROM TagEntity WHERE shopId = ?.
                _rawQuery.getBindingFunction().invoke(_stmt)
                val _result: Int
                if (_stmt.step()) {
                    val _tmp: Int
                    _tmp = _stmt.getLong(index = 0).toInt()
                    _result = _tmp
                } else {
                    // A result with no rows gives 0, the same value as a genuine zero count.
                    _result = 0
                }
                return@performSuspending _result
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object {
        /**
         * The list is empty because every TagEntity property maps directly to a text or integer
         * column.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
