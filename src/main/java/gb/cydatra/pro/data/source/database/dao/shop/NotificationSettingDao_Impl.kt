package gb.cydatra.pro.data.source.database.dao.shop

import Ba.u_2
import Va.c_2
import androidx.room.B_2
import androidx.room.K_2
import androidx.room.M_2
import androidx.room.f_2
import androidx.room.g_2
import androidx.room.h_2
import gb.cydatra.pro.data.source.database.entity.shop.NotificationSettingEntity
import l3.d_2
import m3.a_2

internal class NotificationSettingDao_Impl(
    __db: B_2
) : NotificationSettingDao {
    private val __db : B_2

    private val __insertAdapterOfNotificationSettingEntity : g_2<NotificationSettingEntity>

    private val __deleteAdapterOfNotificationSettingEntity : f_2<NotificationSettingEntity>

    private val __updateAdapterOfNotificationSettingEntity : f_2<NotificationSettingEntity>

    private val __upsertAdapterOfNotificationSettingEntity : h_2<NotificationSettingEntity>
    init {
        this.__db = __db
        this.__insertAdapterOfNotificationSettingEntity = object : g_2<NotificationSettingEntity>() {
            override fun createQuery(): String {
                // With OR REPLACE, a row that has the same key is removed and this one is written
                // in its place, so a duplicate never fails the insert.
                return "INSERT OR REPLACE INTO `NotificationSettingEntity` (`shopId`,`notificationTypeReference`,`notificationVariant`,`sendOnEmail`) VALUES (?,?,?,?)"
            }

            override fun bind(statement: d_2, entity: NotificationSettingEntity) {
                statement.E(1, entity.shopId)
                statement.E(2, entity.notificationTypeReference)
                statement.E(3, entity.notificationVariant)
                // The boolean is stored as 1 or 0. On read, any value other than 0 counts as true.
                val _tmp: Int = (if (entity.sendOnEmail) 1 else 0)
                statement.f(4, _tmp.toLong())
            }
        }
        this.__deleteAdapterOfNotificationSettingEntity = object : f_2<NotificationSettingEntity>() {
            override fun createQuery(): String {
                // Both key columns must match. Other rows for the same shopId are left alone.
                return "DELETE FROM `NotificationSettingEntity` WHERE `shopId` = ? AND `notificationTypeReference` = ?"
            }

            override fun bind(statement: d_2, entity: NotificationSettingEntity) {
                statement.E(1, entity.shopId)
                statement.E(2, entity.notificationTypeReference)
            }
        }
        this.__updateAdapterOfNotificationSettingEntity = object : f_2<NotificationSettingEntity>() {
            override fun createQuery(): String {
                // OR ABORT makes the statement fail if the new values collide with another row's
                // shopId and notificationTypeReference. The WHERE clause matches on the same two
                // columns, so an entity whose key changed matches no row and updates nothing.
                return "UPDATE OR ABORT `NotificationSettingEntity` SET `shopId` = ?,`notificationTypeReference` = ?,`notificationVariant` = ?,`sendOnEmail` = ? WHERE `shopId` = ? AND `notificationTypeReference` = ?"
            }

            override fun bind(statement: d_2, entity: NotificationSettingEntity) {
                statement.E(1, entity.shopId)
                statement.E(2, entity.notificationTypeReference)
                statement.E(3, entity.notificationVariant)
                val _tmp: Int = (if (entity.sendOnEmail) 1 else 0)
                statement.f(4, _tmp.toLong())
                // Positions 5 and 6 fill the WHERE clause and must keep its order: shopId first,
                // then notificationTypeReference. They repeat positions 1 and 2, so the key
                // columns are rewritten to their own values.
                statement.E(5, entity.shopId)
                statement.E(6, entity.notificationTypeReference)
            }
        }
        // Upsert: plain insert first, update by primary key when the insert conflicts
        this.__upsertAdapterOfNotificationSettingEntity = h_2<NotificationSettingEntity>(object : g_2<NotificationSettingEntity>() {
            override fun createQuery(): String {
                // There is no OR REPLACE here, so a duplicate key makes the insert fail instead of
                // replacing the row. That conflict is what lets the update path run.
                return "INSERT INTO `NotificationSettingEntity` (`shopId`,`notificationTypeReference`,`notificationVariant`,`sendOnEmail`) VALUES (?,?,?,?)"
            }

            override fun bind(statement: d_2, entity: NotificationSettingEntity) {
                statement.E(1, entity.shopId)
                statement.E(2, entity.notificationTypeReference)
                statement.E(3, entity.notificationVariant)
                val _tmp: Int = (if (entity.sendOnEmail) 1 else 0)
                statement.f(4, _tmp.toLong())
            }
        }, object : f_2<NotificationSettingEntity>() {
            override fun createQuery(): String {
                return "UPDATE `NotificationSettingEntity` SET `shopId` = ?,`notificationTypeReference` = ?,`notificationVariant` = ?,`sendOnEmail` = ? WHERE `shopId` = ? AND `notificationTypeReference` = ?"
            }

            override fun bind(statement: d_2, entity: NotificationSettingEntity) {
                statement.E(1, entity.shopId)
                statement.E(2, entity.notificationTypeReference)
                statement.E(3, entity.notificationVariant)
                val _tmp: Int = (if (entity.sendOnEmail) 1 else 0)
                statement.f(4, _tmp.toLong())
                statement.E(5, entity.shopId)
                statement.E(6, entity.notificationTypeReference)
            }
        })
    }

    companion object {
        fun getRequiredConverters(): List<c_2> {
            return u_2.n()
        }
    }

    public override suspend fun deleteList(entity: List<NotificationSettingEntity>): Int = h3.a_2.e(__db, false, true) { _connection ->
        __deleteAdapterOfNotificationSettingEntity.handleMultiple(_connection, entity)
    }

    public override suspend fun getCountByRawQuery(query: a_2): Int {
        val _query: K_2 = M_2.i.b(query).p()
        val _sql: String = _query.d()
        return h3.a_2.e(__db, true, false) { _connection ->
            val _stmt: d_2 = _connection.M0(_sql)
            try {
                // Bind the raw query's arguments to the prepared statement
                _query.c().invoke(_stmt)
                val _result: Int
                // Only the first column of the first row is read. An empty result gives 0.
                if (_stmt.J0()) {
                    val _tmp: Long
                    _tmp = _stmt.getLong(0)
                    // toInt keeps the low 32 bits, so a count above Int.MAX_VALUE would wrap.
                    _result = _tmp.toInt()
                } else {
                    _result = 0
                }
                _result
            } finally {
                // The statement is closed even when binding or reading throws.
                _stmt.close()
            }
        }
    }

    public override suspend fun getItemsByRawQuery(query: a_2): List<NotificationSettingEntity> {
        val _query: K_2 = M_2.i.b(query).p()
        val _sql: String = _query.d()
        return h3.a_2.e(__db, true, false) { _connection ->
            val _stmt: d_2 = _connection.M0(_sql)
            try {
                // Bind the raw query's arguments to the prepared statement
                _query.c().invoke(_stmt)
                buildList {
                    while (_stmt.J0()) {
                        val _item: NotificationSettingEntity
                        val _tmpShopId: String
                        // A raw query's columns are not known in advance, so each name is looked
                        // up by text, and -1 means the column is absent from the result.
                        val _columnIndexOfShopId: Int = h3.l_2.c(_stmt, "shopId")
                        val _tmpNotificationTypeReference: String
                        val _columnIndexOfNotificationTypeReference: Int = h3.l_2.c(_stmt, "notificationTypeReference")
                        val _tmpNotificationVariant: String
                        val _columnIndexOfNotificationVariant: Int = h3.l_2.c(_stmt, "notificationVariant")
                        val _tmpSendOnEmail: Boolean
                        val _columnIndexOfSendOnEmail: Int = h3.l_2.c(_stmt, "sendOnEmail")
                        // The checks are nested, so the first missing column in the order shopId,
                        // notificationTypeReference, notificationVariant decides the error. A row
                        // is added only when all three are present.
                        if (_columnIndexOfShopId == -1) {
                            error("Missing column 'shopId' for a NON-NULL value, column not found in result.")
                        } else {
                            _tmpShopId = _stmt.w0(_columnIndexOfShopId)
                            if (_columnIndexOfNotificationTypeReference == -1) {
                                _tmpNotificationTypeReference = error("Missing column 'notificationTypeReference' for a NON-NULL value, column not found in result.")
                            } else {
                                _tmpNotificationTypeReference = _stmt.w0(_columnIndexOfNotificationTypeReference)
                                if (_columnIndexOfNotificationVariant == -1) {
                                    _tmpNotificationVariant = error("Missing column 'notificationVariant' for a NON-NULL value, column not found in result.")
                                } else {
                                    _tmpNotificationVariant = _stmt.w0(_columnIndexOfNotificationVariant)
                                    // If sendOnEmail is not in the result, it reads as false
                                    // instead of failing. A raw query may leave it out, but it may
                                    // not leave out the other three columns.
                                    _tmpSendOnEmail = if (_columnIndexOfSendOnEmail == -1) false else _stmt.getLong(_columnIndexOfSendOnEmail).toInt() != 0
                                    _item = NotificationSettingEntity(_tmpShopId, _tmpNotificationTypeReference, _tmpNotificationVariant, _tmpSendOnEmail)
                                    add(_item)
                                }
                            }
                        }
                    }
                }
            } finally {
                // The statement is closed even when a missing-column error is thrown partway
                // through building the list.
                _stmt.close()
            }
        }
    }

    public override suspend fun getNotificationSettingsForShop(entity: String): List<NotificationSettingEntity> {
        // SQLite matches table names regardless of case, so this lower-case name refers to
        // NotificationSettingEntity.
        val _sql: String = "SELECT * FROM notificationsettingentity WHERE shopId = ?"
        return h3.a_2.e(__db, true, false) { _connection ->
            val _stmt: d_2 = _connection.M0(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.E(_argIndex, entity)
                // The column set of this fixed query does not change from row to row, so each
                // index is looked up once, before any row is read.
                val _columnIndexOfShopId: Int = h3.l_2.d(_stmt, "shopId")
                val _columnIndexOfNotificationTypeReference: Int = h3.l_2.d(_stmt, "notificationTypeReference")
                val _columnIndexOfNotificationVariant: Int = h3.l_2.d(_stmt, "notificationVariant")
                val _columnIndexOfSendOnEmail: Int = h3.l_2.d(_stmt, "sendOnEmail")
                buildList {
                    while (_stmt.J0()) {
                        val _item: NotificationSettingEntity
                        val _tmpShopId: String
                        _tmpShopId = _stmt.w0(_columnIndexOfShopId)
                        val _tmpNotificationTypeReference: String
                        _tmpNotificationTypeReference = _stmt.w0(_columnIndexOfNotificationTypeReference)
                        val _tmpNotificationVariant: String
                        _tmpNotificationVariant = _stmt.w0(_columnIndexOfNotificationVariant)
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

    public override suspend fun insertList(entity: List<NotificationSettingEntity>): List<Long> = h3.a_2.e(__db, false, true) { _connection ->
        __insertAdapterOfNotificationSettingEntity.insertAndReturnIdsList(_connection, entity)
    }

    public override suspend fun updateList(entity: List<NotificationSettingEntity>): Int = h3.a_2.e(__db, false, true) { _connection ->
        __updateAdapterOfNotificationSettingEntity.handleMultiple(_connection, entity)
    }

    public override suspend fun upsertList(entity: List<NotificationSettingEntity>): List<Long> = h3.a_2.e(__db, false, true) { _connection ->
        __upsertAdapterOfNotificationSettingEntity.b(_connection, entity)
    }

    public override suspend fun delete(entity: NotificationSettingEntity): Int = h3.a_2.e(__db, false, true) { _connection ->
        __deleteAdapterOfNotificationSettingEntity.handle(_connection, entity)
    }

    public override suspend fun insert(entity: NotificationSettingEntity): Long = h3.a_2.e(__db, false, true) { _connection ->
        __insertAdapterOfNotificationSettingEntity.insertAndReturnId(_connection, entity)
    }

    public override suspend fun update(entity: NotificationSettingEntity): Int = h3.a_2.e(__db, false, true) { _connection ->
        __updateAdapterOfNotificationSettingEntity.handle(_connection, entity)
    }
}
