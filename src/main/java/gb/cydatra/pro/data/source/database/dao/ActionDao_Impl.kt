/*
 * Implements ActionDao over a RoomDatabase, storing ActionEntity rows that are matched by the pair
 * of code and shopId. Each write method hands its entity or list to one of four statement
 * adapters, which are built once per instance. That call runs inside performSuspending on a
 * writable connection within a transaction. Each read method prepares SQL on a read-only
 * connection, binds arguments, steps through the rows and closes the statement in a finally block.
 * The two raw-query reads copy the caller's SupportSQLiteQuery first, and the item read maps rows
 * through a converter that tolerates column subsets.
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
import gb.cydatra.pro.data.source.database.entity.ActionEntity
import kotlin.reflect.KClass

public class ActionDao_Impl(
    __db: RoomDatabase,
) : ActionDao {
    private val __db: RoomDatabase

    init {
        this.__db = __db
    }

    /**
     * Uses INSERT OR REPLACE, so a row that conflicts on a unique constraint is deleted and
     * replaced by the new one rather than raising an error.
     */
    private val __insertAdapterOfActionEntity: EntityInsertAdapter<ActionEntity> =
        object : EntityInsertAdapter<ActionEntity>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `ActionEntity` (`code`,`shopId`,`name`) VALUES (?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: ActionEntity) {
                // The Int code is widened to Long because SQLite binds every integer as a 64-bit
                // value.
                statement.bindLong(1, entity.code.toLong())
                statement.bindText(2, entity.shopId)
                statement.bindText(3, entity.name)
            }
        }

    /**
     * Only code and shopId are bound, so a row is deleted whenever those two match, whatever its
     * name.
     */
    private val __deleteAdapterOfActionEntity: EntityDeleteOrUpdateAdapter<ActionEntity> =
        object : EntityDeleteOrUpdateAdapter<ActionEntity>() {
            protected override fun createQuery(): String =
                "DELETE FROM `ActionEntity` WHERE `code` = ? AND `shopId` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: ActionEntity) {
                statement.bindLong(1, entity.code.toLong())
                statement.bindText(2, entity.shopId)
            }
        }

    /**
     * Parameters 4 and 5 repeat code and shopId for the WHERE clause, so SET rewrites the key with
     * its own values and in effect only name changes. With OR ABORT, a constraint violation throws
     * instead of being ignored.
     */
    private val __updateAdapterOfActionEntity: EntityDeleteOrUpdateAdapter<ActionEntity> =
        object : EntityDeleteOrUpdateAdapter<ActionEntity>() {
            protected override fun createQuery(): String =
                "UPDATE OR ABORT `ActionEntity` SET `code` = ?,`shopId` = ?,`name` = ? WHERE `code` = ? AND `shopId` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: ActionEntity) {
                statement.bindLong(1, entity.code.toLong())
                statement.bindText(2, entity.shopId)
                statement.bindText(3, entity.name)
                statement.bindLong(4, entity.code.toLong())
                statement.bindText(5, entity.shopId)
            }
        }

    /**
     * Pairs a plain INSERT with an UPDATE on the same key. EntityUpsertAdapter tries the insert
     * first and falls back to the update when the insert hits a unique-constraint conflict. Unlike
     * the OR REPLACE adapter, the existing row is therefore kept rather than deleted and
     * reinserted.
     */
    private val __upsertAdapterOfActionEntity: EntityUpsertAdapter<ActionEntity> =
        EntityUpsertAdapter(
            object : EntityInsertAdapter<ActionEntity>() {
                protected override fun createQuery(): String =
                    "INSERT INTO `ActionEntity` (`code`,`shopId`,`name`) VALUES (?,?,?)"

                protected override fun bind(statement: SQLiteStatement, entity: ActionEntity) {
                    statement.bindLong(1, entity.code.toLong())
                    statement.bindText(2, entity.shopId)
                    statement.bindText(3, entity.name)
                }
            },
            object : EntityDeleteOrUpdateAdapter<ActionEntity>() {
                protected override fun createQuery(): String =
                    "UPDATE `ActionEntity` SET `code` = ?,`shopId` = ?,`name` = ? WHERE `code` = ? AND `shopId` = ?"

                protected override fun bind(statement: SQLiteStatement, entity: ActionEntity) {
                    statement.bindLong(1, entity.code.toLong())
                    statement.bindText(2, entity.shopId)
                    statement.bindText(3, entity.name)
                    statement.bindLong(4, entity.code.toLong())
                    statement.bindText(5, entity.shopId)
                }
            },
        )

    /**
     * Returns the number of rows removed, which is 0 when no row has this code and shopId.
     */
    public override suspend fun delete(entity: ActionEntity): Int = performSuspending(__db, false, true) { __connection ->
        this@ActionDao_Impl.__deleteAdapterOfActionEntity.handle(__connection, entity)
    }

    /**
     * handleMultiple runs the delete once per entity and sums the counts, so an empty list returns
     * 0.
     */
    public override suspend fun deleteList(list: List<ActionEntity>): Int = performSuspending(__db, false, true) { __connection ->
        this@ActionDao_Impl.__deleteAdapterOfActionEntity.handleMultiple(__connection, list)
    }

    /**
     * Returns the rowid of the inserted or replacing row.
     */
    public override suspend fun insert(entity: ActionEntity): Long = performSuspending(__db, false, true) { __connection ->
        this@ActionDao_Impl.__insertAdapterOfActionEntity.insertAndReturnId(__connection, entity)
    }

    /**
     * Yields one id per entity, in the list's order.
     */
    public override suspend fun insertList(list: List<ActionEntity>): List<Long> = performSuspending(__db, false, true) { __connection ->
        this@ActionDao_Impl.__insertAdapterOfActionEntity.insertAndReturnIdsList(__connection, list)
    }

    /**
     * Returns 0 when no stored row has the entity's code and shopId.
     */
    public override suspend fun update(entity: ActionEntity): Int = performSuspending(__db, false, true) { __connection ->
        this@ActionDao_Impl.__updateAdapterOfActionEntity.handle(__connection, entity)
    }

    public override suspend fun updateList(list: List<ActionEntity>): Int = performSuspending(__db, false, true) { __connection ->
        this@ActionDao_Impl.__updateAdapterOfActionEntity.handleMultiple(__connection, list)
    }

    /**
     * The whole list goes through a single transaction, so if one entity fails, the earlier ones
     * in the same call are rolled back as well.
     */
    public override suspend fun upsertList(list: List<ActionEntity>): List<Long> = performSuspending(__db, false, true) { __connection ->
        this@ActionDao_Impl.__upsertAdapterOfActionEntity.upsertAndReturnIdsList(__connection, list)
    }

    public override suspend fun getActionByCode(shopId: String, code: Int): ActionEntity? {
        val _sql: String = "SELECT * FROM actionentity WHERE shopId = ? AND code = ?"
        // The flags request a read-only connection and no transaction.
        return performSuspending(__db, true, false) { __connection ->
            val _stmt: SQLiteStatement = __connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, shopId)
                _argIndex = 2
                _stmt.bindLong(_argIndex, code.toLong())
                // getColumnIndexOrThrow fails at once if the table lacks a column, unlike the
                // tolerant lookup used for raw queries.
                val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
                val _columnIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shopId")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _result: ActionEntity?
                if (_stmt.step()) {
                    val _tmpCode: Int
                    _tmpCode = _stmt.getLong(_columnIndexOfCode).toInt()
                    val _tmpShopId: String
                    _tmpShopId = _stmt.getText(_columnIndexOfShopId)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    _result = ActionEntity(shopId = _tmpShopId, code = _tmpCode, name = _tmpName)
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun getItemsByRawQuery(query: SupportSQLiteQuery): MutableList<ActionEntity> {
        // copyFrom takes the SQL and its bound arguments from the caller's query. The binding
        // function applied below replays those arguments onto the prepared statement.
        val _internalQuery: RoomRawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
        val _sql: String = _internalQuery.sql
        return performSuspending(__db, true, false) { __connection ->
            val _stmt: SQLiteStatement = __connection.prepare(_sql)
            try {
                _internalQuery.getBindingFunction().invoke(_stmt)
                val _result: MutableList<ActionEntity> = mutableListOf()
                // Every result row is converted, and a query that matches nothing returns an empty
                // list.
                while (_stmt.step()) {
                    val _item: ActionEntity = __entityStatementConverter_gbCydatraProDataSourceDatabaseEntityActionEntity(_stmt)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun getCountByRawQuery(query: SupportSQLiteQuery): Int {
        val _internalQuery: RoomRawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
        val _sql: String = _internalQuery.sql
        return performSuspending(__db, true, false) { __connection ->
            val _stmt: SQLiteStatement = __connection.prepare(_sql)
            try {
                _internalQuery.getBindingFunction().invoke(_stmt)
                val _result: Int
                if (_stmt.step()) {
                    // Reads only column 0 of the first row, so the query must put the count there,
                    // as SELECT COUNT(*) does. A query with no rows yields 0.
                    _result = _stmt.getLong(0).toInt()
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
     * Looks columns up with getColumnIndex, which returns -1 instead of throwing, so a raw query
     * may select a subset of columns. A missing code becomes 0; for example, SELECT shopId, name
     * gives entities with code 0. A missing shopId or name throws IllegalStateException through
     * error(), because those fields cannot be null.
     */
    private fun __entityStatementConverter_gbCydatraProDataSourceDatabaseEntityActionEntity(_stmt: SQLiteStatement): ActionEntity {
        val _columnIndexOfCode: Int = getColumnIndex(_stmt, "code")
        val _columnIndexOfShopId: Int = getColumnIndex(_stmt, "shopId")
        val _columnIndexOfName: Int = getColumnIndex(_stmt, "name")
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
        return ActionEntity(
            shopId = _tmpShopId,
            code = _tmpCode,
            name = _tmpName,
        )
    }

    public companion object {
        /**
         * The list is empty because the mapping above uses only built-in integer and text reads.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
