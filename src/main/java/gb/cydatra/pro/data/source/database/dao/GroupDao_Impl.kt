/*
 * Implements GroupDao on a RoomDatabase, reading and writing GroupEntity rows keyed by shopId and
 * code. Each read method builds its SQL, runs inside performSuspending as a read-only block
 * without a transaction, and prepares a statement on the connection it is given. It then binds
 * arguments in placeholder order, resolves column indexes once, steps rows into GroupEntity
 * objects and closes the statement in finally. Each write method hands its entity or list to one
 * of four statement adapters inside a write transaction, so when a statement throws, the rows
 * already written by that call are rolled back. The two raw-query methods take caller-built SQL;
 * one maps its rows through entityStatementConverter, which tolerates missing optional columns.
 */
package gb.cydatra.pro.data.source.database.dao

import kotlin.reflect.KClass
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.RoomSQLiteQuery
import gb.cydatra.pro.data.source.database.entity.GroupEntity
import androidx.room.util.performSuspending
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.appendPlaceholders
import androidx.sqlite.SQLiteStatement

/**
 * Keeps only the database and the adapters built in init; every connection comes from
 * performSuspending per call, so no connection or statement is held between calls.
 */
class GroupDao_Impl(
        private val __db: RoomDatabase,
) : GroupDao {
    /**
     * INSERT OR REPLACE: a row that already has the same shopId and code is removed and the new
     * one written, so insert and insertList do not fail on a duplicate key.
     */
    private val __insertAdapterOfGroupEntity: EntityInsertAdapter<GroupEntity>
    /**
     * Matches on shopId and code only; the other fields of the entity passed in play no part in
     * which row is deleted.
     */
    private val __deleteAdapterOfGroupEntity: EntityDeleteOrUpdateAdapter<GroupEntity>
    /**
     * Rewrites all eight columns of the row matched by the entity's own shopId and code.
     */
    private val __updateAdapterOfGroupEntity: EntityDeleteOrUpdateAdapter<GroupEntity>
    /**
     * Pairs a plain insert with an update; see the comment in init for how they combine.
     */
    private val __upsertAdapterOfGroupEntity: EntityUpsertAdapter<GroupEntity>
    init {
        __insertAdapterOfGroupEntity = object : EntityInsertAdapter<GroupEntity>() {
            // The column order in VALUES fixes the positions 1 to 8 used in bind below, so adding
            // or moving a column means changing both together.
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `GroupEntity` (`shopId`,`code`,`parentCode`,`name`,`order`,`count`,`url`,`isLoyalty`) VALUES (?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: GroupEntity) {
                statement.bindText(1, entity.shopId)
                statement.bindText(2, entity.code)
                val _tmpParentCode: String? = entity.parentCode
                // A null parentCode is stored as SQL NULL, which is the value getRootGroups
                // selects with IS NULL to find top-level groups.
                if (_tmpParentCode == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpParentCode)
                }
                statement.bindText(4, entity.name)
                // order and count are widened to Long because SQLite integers are bound as 64-bit
                // values.
                statement.bindLong(5, entity.order.toLong())
                statement.bindLong(6, entity.count.toLong())
                statement.bindText(7, entity.url)
                // The Boolean is stored as 1 or 0; getLoyaltyGroup filters on isLoyalty = 1, so
                // this encoding must stay in step with that query.
                val _tmp: Int = if (entity.isLoyalty) 1 else 0
                statement.bindLong(8, _tmp.toLong())
            }
        }
        __deleteAdapterOfGroupEntity = object : EntityDeleteOrUpdateAdapter<GroupEntity>() {
            // Both key columns must match, so a group with the same code under another shopId is
            // left untouched.
            protected override fun createQuery(): String = "DELETE FROM `GroupEntity` WHERE `shopId` = ? AND `code` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: GroupEntity) {
                statement.bindText(1, entity.shopId)
                statement.bindText(2, entity.code)
            }
        }
        __updateAdapterOfGroupEntity = object : EntityDeleteOrUpdateAdapter<GroupEntity>() {
            // OR ABORT makes a constraint violation fail this statement with an exception, which
            // the write transaction opened by update and updateList lets propagate.
            protected override fun createQuery(): String = "UPDATE OR ABORT `GroupEntity` SET `shopId` = ?,`code` = ?,`parentCode` = ?,`name` = ?,`order` = ?,`count` = ?,`url` = ?,`isLoyalty` = ? WHERE `shopId` = ? AND `code` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: GroupEntity) {
                statement.bindText(1, entity.shopId)
                statement.bindText(2, entity.code)
                val _tmpParentCode: String? = entity.parentCode
                if (_tmpParentCode == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpParentCode)
                }
                statement.bindText(4, entity.name)
                statement.bindLong(5, entity.order.toLong())
                statement.bindLong(6, entity.count.toLong())
                statement.bindText(7, entity.url)
                val _tmp: Int = if (entity.isLoyalty) 1 else 0
                statement.bindLong(8, _tmp.toLong())
                // Positions 9 and 10 fill the WHERE clause from the same entity as SET positions 1
                // and 2, so an update never moves a row to another key. For example, entity
                // ("s1","A") rewrites only row ("s1","A"); changing shopId or code takes a delete
                // plus an insert.
                statement.bindText(9, entity.shopId)
                statement.bindText(10, entity.code)
            }
        }
        // Upsert: plain insert first, update by primary key when the insert conflicts.
        __upsertAdapterOfGroupEntity = EntityUpsertAdapter<GroupEntity>(object : EntityInsertAdapter<GroupEntity>() {
            // No OR REPLACE here, so a key conflict raises an error instead of silently replacing
            // the row; that error is what sends the entity on to the update below.
            protected override fun createQuery(): String = "INSERT INTO `GroupEntity` (`shopId`,`code`,`parentCode`,`name`,`order`,`count`,`url`,`isLoyalty`) VALUES (?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: GroupEntity) {
                statement.bindText(1, entity.shopId)
                statement.bindText(2, entity.code)
                val _tmpParentCode: String? = entity.parentCode
                if (_tmpParentCode == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpParentCode)
                }
                statement.bindText(4, entity.name)
                statement.bindLong(5, entity.order.toLong())
                statement.bindLong(6, entity.count.toLong())
                statement.bindText(7, entity.url)
                val _tmp: Int = if (entity.isLoyalty) 1 else 0
                statement.bindLong(8, _tmp.toLong())
            }
        }, object : EntityDeleteOrUpdateAdapter<GroupEntity>() {
            // Same SET and WHERE layout as the plain update adapter, again taking the key for both
            // halves from one entity.
            protected override fun createQuery(): String = "UPDATE `GroupEntity` SET `shopId` = ?,`code` = ?,`parentCode` = ?,`name` = ?,`order` = ?,`count` = ?,`url` = ?,`isLoyalty` = ? WHERE `shopId` = ? AND `code` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: GroupEntity) {
                statement.bindText(1, entity.shopId)
                statement.bindText(2, entity.code)
                val _tmpParentCode: String? = entity.parentCode
                if (_tmpParentCode == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpParentCode)
                }
                statement.bindText(4, entity.name)
                statement.bindLong(5, entity.order.toLong())
                statement.bindLong(6, entity.count.toLong())
                statement.bindText(7, entity.url)
                val _tmp: Int = if (entity.isLoyalty) 1 else 0
                statement.bindLong(8, _tmp.toLong())
                statement.bindText(9, entity.shopId)
                statement.bindText(10, entity.code)
            }
        })
    }

    // Reads a row of an arbitrary raw query; missing optional columns fall back to defaults.
    private fun entityStatementConverter(statement: SQLiteStatement): GroupEntity {
        // getColumnIndex returns -1 for a column the query did not select instead of throwing, so
        // a raw query may return only some of the columns.
        val _columnIndexOfShopId: Int = getColumnIndex(statement, "shopId")
        val _columnIndexOfCode: Int = getColumnIndex(statement, "code")
        val _columnIndexOfParentCode: Int = getColumnIndex(statement, "parentCode")
        val _columnIndexOfName: Int = getColumnIndex(statement, "name")
        val _columnIndexOfOrder: Int = getColumnIndex(statement, "order")
        val _columnIndexOfCount: Int = getColumnIndex(statement, "count")
        val _columnIndexOfUrl: Int = getColumnIndex(statement, "url")
        val _columnIndexOfIsLoyalty: Int = getColumnIndex(statement, "isLoyalty")
        // shopId, code, name and url are required: any of them missing throws
        // IllegalStateException and ends the whole raw-query read, not just this row.
        if (_columnIndexOfShopId == -1) {
            throw IllegalStateException("Missing column 'shopId' for a NON-NULL value, column not found in result.")
        }
        val _tmpShopId: String
        _tmpShopId = statement.getText(_columnIndexOfShopId)
        if (_columnIndexOfCode == -1) {
            throw IllegalStateException("Missing column 'code' for a NON-NULL value, column not found in result.")
        }
        val _tmpCode: String
        _tmpCode = statement.getText(_columnIndexOfCode)
        val _tmpParentCode: String?
        if (_columnIndexOfParentCode == -1 || statement.isNull(_columnIndexOfParentCode)) {
            _tmpParentCode = null
        } else {
            _tmpParentCode = statement.getText(_columnIndexOfParentCode)
        }
        if (_columnIndexOfName == -1) {
            throw IllegalStateException("Missing column 'name' for a NON-NULL value, column not found in result.")
        }
        val _tmpName: String
        _tmpName = statement.getText(_columnIndexOfName)
        val _tmpOrder: Int
        if (_columnIndexOfOrder == -1) {
            _tmpOrder = 0
        } else {
            // toInt keeps only the low 32 bits, so a stored 4294967297 would read back as 1; the
            // same holds for count below.
            _tmpOrder = statement.getLong(_columnIndexOfOrder).toInt()
        }
        val _tmpCount: Int
        if (_columnIndexOfCount == -1) {
            _tmpCount = 0
        } else {
            _tmpCount = statement.getLong(_columnIndexOfCount).toInt()
        }
        if (_columnIndexOfUrl == -1) {
            throw IllegalStateException("Missing column 'url' for a NON-NULL value, column not found in result.")
        }
        val _tmpUrl: String
        _tmpUrl = statement.getText(_columnIndexOfUrl)
        val _tmpIsLoyalty: Boolean
        if (_columnIndexOfIsLoyalty != -1) {
            val _tmp: Int
            _tmp = statement.getLong(_columnIndexOfIsLoyalty).toInt()
            // Any nonzero value reads as true, so a stored 2 gives true, while an absent column
            // gives false.
            _tmpIsLoyalty = _tmp != 0
        } else {
            _tmpIsLoyalty = false
        }
        return GroupEntity(_tmpShopId,_tmpCode,_tmpParentCode,_tmpName,_tmpOrder,_tmpCount,_tmpUrl,_tmpIsLoyalty)
    }

    /**
     * Returns the top-level groups of one shop, sorted for display.
     */
    public override suspend fun getRootGroups(shopId: String): List<GroupEntity> {
        // IS NULL is needed because a comparison with = NULL never matches any row in SQL.
        var _sql: String = "SELECT * FROM groupentity WHERE shopId =? AND parentCode is NULL"
        // `order` is quoted because ORDER is an SQL keyword. Sorting by order, then name: rows
        // (2,"B"), (1,"C"), (1,"A") come out as (1,"A"), (1,"C"), (2,"B").
        _sql += " ORDER BY `order`, name"
        // The two flags are isReadOnly = true and inTransaction = false: a plain read with no
        // transaction around it.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, shopId)
                // Indexes are looked up once before the loop rather than per row;
                // getColumnIndexOrThrow fails when a name is not in the result, whereas the
                // raw-query converter falls back to -1.
                val _columnIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shopId")
                val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
                val _columnIndexOfParentCode: Int = getColumnIndexOrThrow(_stmt, "parentCode")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
                val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "count")
                val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
                val _columnIndexOfIsLoyalty: Int = getColumnIndexOrThrow(_stmt, "isLoyalty")
                val _result: MutableList<GroupEntity> = ArrayList<GroupEntity>()
                // step returns false after the last row, so a shop with no root groups yields an
                // empty list, never null.
                while (_stmt.step()) {
                    val _item: GroupEntity
                    val _tmpShopId: String
                    _tmpShopId = _stmt.getText(_columnIndexOfShopId)
                    val _tmpCode: String
                    _tmpCode = _stmt.getText(_columnIndexOfCode)
                    val _tmpParentCode: String?
                    if (_stmt.isNull(_columnIndexOfParentCode)) {
                        _tmpParentCode = null
                    } else {
                        _tmpParentCode = _stmt.getText(_columnIndexOfParentCode)
                    }
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpOrder: Int
                    _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
                    val _tmpCount: Int
                    _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
                    val _tmpUrl: String
                    _tmpUrl = _stmt.getText(_columnIndexOfUrl)
                    val _tmpIsLoyalty: Boolean
                    val _tmp: Int
                    // The 1/0 encoding written by the adapters is turned back into a Boolean here;
                    // any nonzero value counts as true.
                    _tmp = _stmt.getLong(_columnIndexOfIsLoyalty).toInt()
                    _tmpIsLoyalty = _tmp != 0
                    _item = GroupEntity(_tmpShopId,_tmpCode,_tmpParentCode,_tmpName,_tmpOrder,_tmpCount,_tmpUrl,_tmpIsLoyalty)
                    _result.add(_item)
                }
                _result
            } finally {
                // Closing in finally releases the statement even when a read or a column lookup
                // throws.
                _stmt.close()
            }
        }
    }

    /**
     * Returns the loyalty group of a shop, or null when none has isLoyalty = 1.
     */
    public override suspend fun getLoyaltyGroup(shopId: String): GroupEntity? {
        val _sql: String = "SELECT * FROM groupentity WHERE shopId =? AND isLoyalty = 1"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, shopId)
                val _columnIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shopId")
                val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
                val _columnIndexOfParentCode: Int = getColumnIndexOrThrow(_stmt, "parentCode")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
                val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "count")
                val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
                val _columnIndexOfIsLoyalty: Int = getColumnIndexOrThrow(_stmt, "isLoyalty")
                val _result: GroupEntity?
                if (_stmt.step()) {
                    val _tmpShopId: String
                    _tmpShopId = _stmt.getText(_columnIndexOfShopId)
                    val _tmpCode: String
                    _tmpCode = _stmt.getText(_columnIndexOfCode)
                    val _tmpParentCode: String?
                    if (_stmt.isNull(_columnIndexOfParentCode)) {
                        _tmpParentCode = null
                    } else {
                        _tmpParentCode = _stmt.getText(_columnIndexOfParentCode)
                    }
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpOrder: Int
                    _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
                    val _tmpCount: Int
                    _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
                    val _tmpUrl: String
                    _tmpUrl = _stmt.getText(_columnIndexOfUrl)
                    val _tmpIsLoyalty: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsLoyalty).toInt()
                    _tmpIsLoyalty = _tmp != 0
                    _result = GroupEntity(_tmpShopId,_tmpCode,_tmpParentCode,_tmpName,_tmpOrder,_tmpCount,_tmpUrl,_tmpIsLoyalty)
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
     * shopId and code together are the key the update and delete adapters match on, so at most one
     * row is found.
     */
    public override suspend fun getGroupByCode(shopId: String, code: String): GroupEntity? {
        val _sql: String = "SELECT * FROM groupentity WHERE shopId =? AND code =?"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, shopId)
                _argIndex = 2
                if (code == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, code)
                }
                val _columnIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shopId")
                val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
                val _columnIndexOfParentCode: Int = getColumnIndexOrThrow(_stmt, "parentCode")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
                val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "count")
                val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
                val _columnIndexOfIsLoyalty: Int = getColumnIndexOrThrow(_stmt, "isLoyalty")
                val _result: GroupEntity?
                if (_stmt.step()) {
                    val _tmpShopId: String
                    _tmpShopId = _stmt.getText(_columnIndexOfShopId)
                    val _tmpCode: String
                    _tmpCode = _stmt.getText(_columnIndexOfCode)
                    val _tmpParentCode: String?
                    if (_stmt.isNull(_columnIndexOfParentCode)) {
                        _tmpParentCode = null
                    } else {
                        _tmpParentCode = _stmt.getText(_columnIndexOfParentCode)
                    }
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpOrder: Int
                    _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
                    val _tmpCount: Int
                    _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
                    val _tmpUrl: String
                    _tmpUrl = _stmt.getText(_columnIndexOfUrl)
                    val _tmpIsLoyalty: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsLoyalty).toInt()
                    _tmpIsLoyalty = _tmp != 0
                    _result = GroupEntity(_tmpShopId,_tmpCode,_tmpParentCode,_tmpName,_tmpOrder,_tmpCount,_tmpUrl,_tmpIsLoyalty)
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
     * Fetches the groups of one shop whose code is in the given list.
     */
    public override suspend fun getGroupsByCodes(shopId: String, codes: List<String>): List<GroupEntity> {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT * FROM groupentity WHERE shopId =")
        _stringBuilder.append("?")
        _stringBuilder.append(" AND code IN (")
        // For codes ["A","B","C"] the SQL ends in "code IN (?,?,?)", with shopId bound at 1 and
        // the codes at 2 to 4. An empty list gives "IN ()", which SQLite accepts as matching
        // nothing. A list longer than SQLite's host-parameter limit makes prepare fail.
        val _inputSize: Int = codes.size
        // One "?" placeholder per requested code.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, shopId)
                _argIndex = 2
                // Codes are bound in list order starting at 2, matching the placeholders appended
                // above.
                for (_item: String in codes) {
                    _stmt.bindText(_argIndex, _item)
                    _argIndex++
                }
                val _columnIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shopId")
                val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
                val _columnIndexOfParentCode: Int = getColumnIndexOrThrow(_stmt, "parentCode")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
                val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "count")
                val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
                val _columnIndexOfIsLoyalty: Int = getColumnIndexOrThrow(_stmt, "isLoyalty")
                // Rows come back in whatever order SQLite yields them, not the order of codes;
                // codes without a row are simply absent, and a code listed twice still yields its
                // row once.
                val _result: MutableList<GroupEntity> = ArrayList<GroupEntity>()
                while (_stmt.step()) {
                    val _item_1: GroupEntity
                    val _tmpShopId: String
                    _tmpShopId = _stmt.getText(_columnIndexOfShopId)
                    val _tmpCode: String
                    _tmpCode = _stmt.getText(_columnIndexOfCode)
                    val _tmpParentCode: String?
                    if (_stmt.isNull(_columnIndexOfParentCode)) {
                        _tmpParentCode = null
                    } else {
                        _tmpParentCode = _stmt.getText(_columnIndexOfParentCode)
                    }
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpOrder: Int
                    _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
                    val _tmpCount: Int
                    _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
                    val _tmpUrl: String
                    _tmpUrl = _stmt.getText(_columnIndexOfUrl)
                    val _tmpIsLoyalty: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsLoyalty).toInt()
                    _tmpIsLoyalty = _tmp != 0
                    _item_1 = GroupEntity(_tmpShopId,_tmpCode,_tmpParentCode,_tmpName,_tmpOrder,_tmpCount,_tmpUrl,_tmpIsLoyalty)
                    _result.add(_item_1)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns only the direct children of parentCode in one shop, not deeper descendants, sorted
     * the same way as getRootGroups.
     */
    public override suspend fun getSubGroups(shopId: String, parentCode: String): List<GroupEntity> {
        var _sql: String = "SELECT * FROM groupentity WHERE shopId =? AND parentCode =?"
        _sql += " ORDER BY `order`, name"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, shopId)
                _argIndex = 2
                _stmt.bindText(_argIndex, parentCode)
                val _columnIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shopId")
                val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
                val _columnIndexOfParentCode: Int = getColumnIndexOrThrow(_stmt, "parentCode")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
                val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "count")
                val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
                val _columnIndexOfIsLoyalty: Int = getColumnIndexOrThrow(_stmt, "isLoyalty")
                val _result: MutableList<GroupEntity> = ArrayList<GroupEntity>()
                while (_stmt.step()) {
                    val _item: GroupEntity
                    val _tmpShopId: String
                    _tmpShopId = _stmt.getText(_columnIndexOfShopId)
                    val _tmpCode: String
                    _tmpCode = _stmt.getText(_columnIndexOfCode)
                    val _tmpParentCode: String?
                    if (_stmt.isNull(_columnIndexOfParentCode)) {
                        _tmpParentCode = null
                    } else {
                        _tmpParentCode = _stmt.getText(_columnIndexOfParentCode)
                    }
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpOrder: Int
                    _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
                    val _tmpCount: Int
                    _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
                    val _tmpUrl: String
                    _tmpUrl = _stmt.getText(_columnIndexOfUrl)
                    val _tmpIsLoyalty: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsLoyalty).toInt()
                    _tmpIsLoyalty = _tmp != 0
                    _item = GroupEntity(_tmpShopId,_tmpCode,_tmpParentCode,_tmpName,_tmpOrder,_tmpCount,_tmpUrl,_tmpIsLoyalty)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * isReadOnly = false and inTransaction = true, so all deletes of the list run in one
     * transaction. The result is the total number of rows deleted; an entity with no matching row
     * adds 0.
     */
    public override suspend fun deleteList(list: List<GroupEntity>): Int = performSuspending(__db, false, true) { _connection ->
        __deleteAdapterOfGroupEntity.handleMultiple(_connection, list)
    }

    /**
     * All updates share one transaction; the result is the total number of rows changed, and an
     * entity whose key has no row adds 0.
     */
    public override suspend fun updateList(list: List<GroupEntity>): Int = performSuspending(__db, false, true) { _connection ->
        __updateAdapterOfGroupEntity.handleMultiple(_connection, list)
    }

    /**
     * Each entity goes through the insert-then-update pair inside one transaction, and one Long is
     * returned per entity.
     */
    public override suspend fun upsertList(list: List<GroupEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
        __upsertAdapterOfGroupEntity.upsertAndReturnIdsList(_connection, list)
    }

    /**
     * Returns 1 when the keyed row existed and 0 when it did not.
     */
    public override suspend fun delete(entity: GroupEntity): Int = performSuspending(__db, false, true) { _connection ->
        __deleteAdapterOfGroupEntity.handle(_connection, entity)
    }

    /**
     * Returns the row id of the written row; because of OR REPLACE, a duplicate key replaces the
     * old row instead of failing.
     */
    public override suspend fun insert(entity: GroupEntity): Long = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfGroupEntity.insertAndReturnId(_connection, entity)
    }

    /**
     * All inserts run in one transaction and return one row id per entity, in list order.
     */
    public override suspend fun insertList(list: List<GroupEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfGroupEntity.insertAndReturnIdsList(_connection, list)
    }

    /**
     * Returns 0 when no row has the entity's shopId and code; nothing is inserted in that case.
     */
    public override suspend fun update(entity: GroupEntity): Int = performSuspending(__db, false, true) { _connection ->
        __updateAdapterOfGroupEntity.handle(_connection, entity)
    }

    /**
     * Runs caller-supplied SQL as is and maps columns by name, so it can select any subset that
     * includes the required columns.
     */
    public override suspend fun getItemsByRawQuery(query: androidx.sqlite.db.SupportSQLiteQuery): List<GroupEntity> {
        // The query is copied into a RoomRawQuery so its SQL text and its binding function can be
        // applied to a statement prepared on this connection.
        val _sqlQuery: RoomRawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
        val _sql: String = _sqlQuery.sql
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Binds the raw query's arguments to the prepared statement.
                _sqlQuery.getBindingFunction().invoke(_stmt)
                val _result: MutableList<GroupEntity> = ArrayList<GroupEntity>()
                // entityStatementConverter looks up the column indexes again for every row, then
                // builds one entity per row.
                while(_stmt.step()) {
                    val _item: GroupEntity
                    _item = entityStatementConverter(_stmt)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns a single number computed by caller-supplied SQL, such as a COUNT(*) query.
     */
    public override suspend fun getCountByRawQuery(query: androidx.sqlite.db.SupportSQLiteQuery): Int {
        val _sqlQuery: RoomRawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
        val _sql: String = _sqlQuery.sql
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _sqlQuery.getBindingFunction().invoke(_stmt)
                val _result: Int
                if (_stmt.step()) {
                    // Only column 0 of the first row is read, so the count must be the first
                    // selected column and any further rows are ignored.
                    _result = _stmt.getLong(0).toInt()
                } else {
                    // A query that returns no row gives 0 rather than null.
                    _result = 0
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object {
        /**
         * An empty list: every column is stored as text or an integer, so no type converter is
         * needed.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
