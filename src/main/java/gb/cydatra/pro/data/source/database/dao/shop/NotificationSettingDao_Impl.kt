/*
 * Stores and reads notification settings in a Room database, one row per shop and notification
 * type, with each row found by shopId and notificationTypeReference together. The constructor
 * builds four statement adapters once, and each pairs an SQL string with a bind function that
 * copies entity fields into numbered placeholders. Write methods pass entities to these adapters
 * inside performSuspending as a write transaction. Read methods run read-only, prepare one
 * statement per call, step through the rows and close the statement in a finally block.
 * sendOnEmail is stored as integer 1 or 0 and is read back as true for any nonzero value.
 */
package gb.cydatra.pro.data.source.database.dao.shop

import kotlin.reflect.KClass
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.RoomSQLiteQuery
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import gb.cydatra.pro.data.source.database.entity.shop.NotificationSettingEntity
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * Every DAO method depends on the adapters assigned in init, so they must exist before any query
 * runs.
 */
internal class NotificationSettingDao_Impl(
    __db: RoomDatabase
) : NotificationSettingDao {
    private val __db : RoomDatabase

    /**
     * Uses INSERT OR REPLACE, so a row whose shopId and notificationTypeReference already exist is
     * removed and written again instead of failing.
     */
    private val __insertAdapterOfNotificationSettingEntity : EntityInsertAdapter<NotificationSettingEntity>

    private val __deleteAdapterOfNotificationSettingEntity : EntityDeleteOrUpdateAdapter<NotificationSettingEntity>

    /**
     * Uses UPDATE OR ABORT, so a constraint conflict stops the statement and throws instead of
     * skipping the row.
     */
    private val __updateAdapterOfNotificationSettingEntity : EntityDeleteOrUpdateAdapter<NotificationSettingEntity>

    private val __upsertAdapterOfNotificationSettingEntity : EntityUpsertAdapter<NotificationSettingEntity>
    init {
        this.__db = __db
        this.__insertAdapterOfNotificationSettingEntity = object : EntityInsertAdapter<NotificationSettingEntity>() {
            override fun createQuery(): String {
                return "INSERT OR REPLACE INTO `NotificationSettingEntity` (`shopId`,`notificationTypeReference`,`notificationVariant`,`sendOnEmail`) VALUES (?,?,?,?)"
            }

            override fun bind(statement: SQLiteStatement, entity: NotificationSettingEntity) {
                statement.bindText(1, entity.shopId)
                statement.bindText(2, entity.notificationTypeReference)
                statement.bindText(3, entity.notificationVariant)
                // SQLite has no boolean column type, so true is stored as 1 and false as 0.
                val _tmp: Int = (if (entity.sendOnEmail) 1 else 0)
                statement.bindLong(4, _tmp.toLong())
            }
        }
        this.__deleteAdapterOfNotificationSettingEntity = object : EntityDeleteOrUpdateAdapter<NotificationSettingEntity>() {
            override fun createQuery(): String {
                return "DELETE FROM `NotificationSettingEntity` WHERE `shopId` = ? AND `notificationTypeReference` = ?"
            }

            override fun bind(statement: SQLiteStatement, entity: NotificationSettingEntity) {
                statement.bindText(1, entity.shopId)
                statement.bindText(2, entity.notificationTypeReference)
            }
        }
        this.__updateAdapterOfNotificationSettingEntity = object : EntityDeleteOrUpdateAdapter<NotificationSettingEntity>() {
            override fun createQuery(): String {
                // Placeholders 1 to 4 take the new values and 5 to 6 take the key from the same
                // entity, so the key columns are rewritten with their own values and a row cannot
                // be moved to a new key this way.
                return "UPDATE OR ABORT `NotificationSettingEntity` SET `shopId` = ?,`notificationTypeReference` = ?,`notificationVariant` = ?,`sendOnEmail` = ? WHERE `shopId` = ? AND `notificationTypeReference` = ?"
            }

            override fun bind(statement: SQLiteStatement, entity: NotificationSettingEntity) {
                statement.bindText(1, entity.shopId)
                statement.bindText(2, entity.notificationTypeReference)
                statement.bindText(3, entity.notificationVariant)
                val _tmp: Int = (if (entity.sendOnEmail) 1 else 0)
                statement.bindLong(4, _tmp.toLong())
                statement.bindText(5, entity.shopId)
                statement.bindText(6, entity.notificationTypeReference)
            }
        }
        // Upsert: plain insert first, update by primary key when the insert conflicts
        this.__upsertAdapterOfNotificationSettingEntity = EntityUpsertAdapter<NotificationSettingEntity>(object : EntityInsertAdapter<NotificationSettingEntity>() {
            override fun createQuery(): String {
                // This insert has no conflict clause, so a duplicate key raises a constraint
                // error, and that error is what lets the upsert fall back to the update below.
                return "INSERT INTO `NotificationSettingEntity` (`shopId`,`notificationTypeReference`,`notificationVariant`,`sendOnEmail`) VALUES (?,?,?,?)"
            }

            override fun bind(statement: SQLiteStatement, entity: NotificationSettingEntity) {
                statement.bindText(1, entity.shopId)
                statement.bindText(2, entity.notificationTypeReference)
                statement.bindText(3, entity.notificationVariant)
                val _tmp: Int = (if (entity.sendOnEmail) 1 else 0)
                statement.bindLong(4, _tmp.toLong())
            }
        }, object : EntityDeleteOrUpdateAdapter<NotificationSettingEntity>() {
            override fun createQuery(): String {
                return "UPDATE `NotificationSettingEntity` SET `shopId` = ?,`notificationTypeReference` = ?,`notificationVariant` = ?,`sendOnEmail` = ? WHERE `shopId` = ? AND `notificationTypeReference` = ?"
            }

            override fun bind(statement: SQLiteStatement, entity: NotificationSettingEntity) {
                statement.bindText(1, entity.shopId)
                statement.bindText(2, entity.notificationTypeReference)
                statement.bindText(3, entity.notificationVariant)
                val _tmp: Int = (if (entity.sendOnEmail) 1 else 0)
                statement.bindLong(4, _tmp.toLong())
                statement.bindText(5, entity.shopId)
                statement.bindText(6, entity.notificationTypeReference)
            }
        })
    }

    companion object {
        /**
         * Returns an empty list because every column maps straight to String or Boolean and needs
         * no type converter.
         */
        fun getRequiredConverters(): List<KClass<*>> {
            return emptyList()
        }
    }

    /**
     * Returns the number of rows deleted, summed over the list, so entities with no matching row
     * add 0 and an empty list gives 0; one transaction covers the whole list, so a failure rolls
     * all of it back.
     */
    public override suspend fun deleteList(entity: List<NotificationSettingEntity>): Int = performSuspending(__db, false, true) { _connection ->
        __deleteAdapterOfNotificationSettingEntity.handleMultiple(_connection, entity)
    }

    /**
     * Reads only the first column of the first row, so a query such as SELECT COUNT(*) that yields
     * 42 returns 42; if there are no rows the result is 0, and a Long beyond Int range is cut down
     * by toInt.
     */
    public override suspend fun getCountByRawQuery(query: SupportSQLiteQuery): Int {
        val _query: RoomRawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
        val _sql: String = _query.sql
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Bind the raw query's arguments to the prepared statement
                _query.getBindingFunction().invoke(_stmt)
                val _result: Int
                if (_stmt.step()) {
                    val _tmp: Long
                    _tmp = _stmt.getLong(0)
                    _result = _tmp.toInt()
                } else {
                    _result = 0
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun getItemsByRawQuery(query: SupportSQLiteQuery): List<NotificationSettingEntity> {
        val _query: RoomRawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
        val _sql: String = _query.sql
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Bind the raw query's arguments to the prepared statement
                _query.getBindingFunction().invoke(_stmt)
                buildList {
                    while (_stmt.step()) {
                        val _item: NotificationSettingEntity
                        val _tmpShopId: String
                        // Column positions are looked up inside the loop because a raw query's
                        // result shape is not fixed; getColumnIndex returns -1 when the column is
                        // absent.
                        val _columnIndexOfShopId: Int = getColumnIndex(_stmt, "shopId")
                        val _tmpNotificationTypeReference: String
                        val _columnIndexOfNotificationTypeReference: Int = getColumnIndex(_stmt, "notificationTypeReference")
                        val _tmpNotificationVariant: String
                        val _columnIndexOfNotificationVariant: Int = getColumnIndex(_stmt, "notificationVariant")
                        val _tmpSendOnEmail: Boolean
                        val _columnIndexOfSendOnEmail: Int = getColumnIndex(_stmt, "sendOnEmail")
                        // A missing shopId, notificationTypeReference or notificationVariant
                        // column throws IllegalStateException and fails the whole call; the
                        // nesting checks them in that order.
                        if (_columnIndexOfShopId == -1) {
                            error("Missing column 'shopId' for a NON-NULL value, column not found in result.")
                        } else {
                            _tmpShopId = _stmt.getText(_columnIndexOfShopId)
                            if (_columnIndexOfNotificationTypeReference == -1) {
                                _tmpNotificationTypeReference = error("Missing column 'notificationTypeReference' for a NON-NULL value, column not found in result.")
                            } else {
                                _tmpNotificationTypeReference = _stmt.getText(_columnIndexOfNotificationTypeReference)
                                if (_columnIndexOfNotificationVariant == -1) {
                                    _tmpNotificationVariant = error("Missing column 'notificationVariant' for a NON-NULL value, column not found in result.")
                                } else {
                                    _tmpNotificationVariant = _stmt.getText(_columnIndexOfNotificationVariant)
                                    // A missing sendOnEmail column yields false instead of an
                                    // error, and a stored 2 also reads as true.
                                    _tmpSendOnEmail = if (_columnIndexOfSendOnEmail == -1) false else _stmt.getLong(_columnIndexOfSendOnEmail).toInt() != 0
                                    _item = NotificationSettingEntity(_tmpShopId, _tmpNotificationTypeReference, _tmpNotificationVariant, _tmpSendOnEmail)
                                    add(_item)
                                }
                            }
                        }
                    }
                }
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * entity is the shop id to match; the result is empty when the shop has no settings. The
     * lowercase table name still matches because SQLite identifiers ignore case.
     */
    public override suspend fun getNotificationSettingsForShop(entity: String): List<NotificationSettingEntity> {
        val _sql: String = "SELECT * FROM notificationsettingentity WHERE shopId = ?"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, entity)
                // The SELECT * shape is fixed, so positions are resolved once before the loop, and
                // getColumnIndexOrThrow fails at once if the table lacks a column.
                val _columnIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shopId")
                val _columnIndexOfNotificationTypeReference: Int = getColumnIndexOrThrow(_stmt, "notificationTypeReference")
                val _columnIndexOfNotificationVariant: Int = getColumnIndexOrThrow(_stmt, "notificationVariant")
                val _columnIndexOfSendOnEmail: Int = getColumnIndexOrThrow(_stmt, "sendOnEmail")
                buildList {
                    while (_stmt.step()) {
                        val _item: NotificationSettingEntity
                        val _tmpShopId: String
                        _tmpShopId = _stmt.getText(_columnIndexOfShopId)
                        val _tmpNotificationTypeReference: String
                        _tmpNotificationTypeReference = _stmt.getText(_columnIndexOfNotificationTypeReference)
                        val _tmpNotificationVariant: String
                        _tmpNotificationVariant = _stmt.getText(_columnIndexOfNotificationVariant)
                        val _tmpSendOnEmail: Boolean
                        _tmpSendOnEmail = _stmt.getLong(_columnIndexOfSendOnEmail).toInt() != 0
                        _item = NotificationSettingEntity(_tmpShopId, _tmpNotificationTypeReference, _tmpNotificationVariant, _tmpSendOnEmail)
                        add(_item)
                    }
                }
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns one rowid per entity in list order, and an empty list gives an empty result; with OR
     * REPLACE a duplicate key yields the rowid of the newly written row.
     */
    public override suspend fun insertList(entity: List<NotificationSettingEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfNotificationSettingEntity.insertAndReturnIdsList(_connection, entity)
    }

    /**
     * Returns the total number of rows changed; an abort on conflict throws and rolls back the
     * whole list.
     */
    public override suspend fun updateList(entity: List<NotificationSettingEntity>): Int = performSuspending(__db, false, true) { _connection ->
        __updateAdapterOfNotificationSettingEntity.handleMultiple(_connection, entity)
    }

    /**
     * Returns one id per entity; rows that took the update path report -1 instead of a rowid.
     */
    public override suspend fun upsertList(entity: List<NotificationSettingEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
        __upsertAdapterOfNotificationSettingEntity.upsertAndReturnIdsList(_connection, entity)
    }

    /**
     * Returns 1 when a row with the entity's key existed and 0 when none did.
     */
    public override suspend fun delete(entity: NotificationSettingEntity): Int = performSuspending(__db, false, true) { _connection ->
        __deleteAdapterOfNotificationSettingEntity.handle(_connection, entity)
    }

    /**
     * Returns the rowid of the written row, which replaces any existing row with the same key.
     */
    public override suspend fun insert(entity: NotificationSettingEntity): Long = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfNotificationSettingEntity.insertAndReturnId(_connection, entity)
    }

    /**
     * Returns 0 when no row has the entity's shopId and notificationTypeReference, so nothing is
     * created.
     */
    public override suspend fun update(entity: NotificationSettingEntity): Int = performSuspending(__db, false, true) { _connection ->
        __updateAdapterOfNotificationSettingEntity.handle(_connection, entity)
    }
}
