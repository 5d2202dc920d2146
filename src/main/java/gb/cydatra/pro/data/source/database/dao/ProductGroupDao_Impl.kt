/*
 * Implements ProductGroupDao on a RoomDatabase by running every operation through
 * performSuspending. Writes pass isReadOnly false and inTransaction true, and reads pass true and
 * false. Entity writes go through one of four adapters built once in init. deleteAll and the two
 * raw-query reads prepare their own statements and close them in finally blocks, so each statement
 * is released even when binding or stepping throws.
 */
package gb.cydatra.pro.data.source.database.dao

import kotlin.reflect.KClass

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.RoomSQLiteQuery
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter

import androidx.room.util.getColumnIndex
import androidx.room.util.performSuspending

import gb.cydatra.pro.data.source.database.entity.ProductGroupEntity

import androidx.sqlite.SQLiteStatement

import androidx.sqlite.db.SupportSQLiteQuery

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
public class ProductGroupDao_Impl(
    __db: RoomDatabase,
) : ProductGroupDao {
    public companion object {
        /**
         * No type converters are needed, because all three entity columns are bound and read as
         * plain text.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }

    /**
     * Serves insert and insertList with INSERT OR REPLACE, so an entity whose key already exists
     * overwrites that row instead of failing.
     */
    private val __insertAdapterOfProductGroupEntity: EntityInsertAdapter<ProductGroupEntity>

    /**
     * Serves delete and deleteList; a row is removed only when all three of its columns match the
     * entity.
     */
    private val __deleteAdapterOfProductGroupEntity: EntityDeleteOrUpdateAdapter<ProductGroupEntity>

    private val __updateAdapterOfProductGroupEntity: EntityDeleteOrUpdateAdapter<ProductGroupEntity>

    /**
     * Room's upsert adapter runs the plain INSERT first and runs the UPDATE only when that insert
     * fails on a unique-constraint conflict.
     */
    private val __upsertAdapterOfProductGroupEntity: EntityUpsertAdapter<ProductGroupEntity>

    private val __db: RoomDatabase

    init {
        this.__db = __db
        this.__insertAdapterOfProductGroupEntity =
            ProductGroupInsertAdapter()
        this.__deleteAdapterOfProductGroupEntity = ProductGroupDeleteAdapter()
        this.__updateAdapterOfProductGroupEntity = ProductGroupUpdateAdapter()
        this.__upsertAdapterOfProductGroupEntity =
            EntityUpsertAdapter(ProductGroupUpsertInsertAdapter(), ProductGroupUpsertUpdateAdapter())
    }

    /**
     * The whole list is handled in one transaction, so a failure part way through rolls back the
     * rows already written by the same call.
     */
    override suspend fun upsertList(list: List<ProductGroupEntity>): List<Long> = performSuspending(__db, false,
            true) { __connection ->
        __upsertAdapterOfProductGroupEntity.upsertAndReturnIdsList(__connection, list)
    }

    /**
     * Removes every group row of the shop, whatever its groupCode or productId; a shop with no
     * rows leaves the table unchanged.
     */
    public override suspend fun deleteAll(shopId: String): Unit = performSuspending(__db, false, true) { _connection
            ->
        val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM productgroupentity WHERE shopId = ?")
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, shopId)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Steps once and reads column 0 of the first row as a Long narrowed to Int, so the query must
     * return the count first, as SELECT COUNT(*) does. A query that yields no row returns 0.
     */
    public override suspend fun getCountByRawQuery(sql: SupportSQLiteQuery): Int {
        val _sqliteQuery: RoomRawQuery = RoomSQLiteQuery.copyFrom(sql).toRoomRawQuery()
        val _sql: String = _sqliteQuery.sql
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _sqliteQuery.getBindingFunction().invoke(_stmt)
                if (_stmt.step()) {
                    val _result: Int
                    _result = _stmt.getLong(0).toInt()
                    _result
                } else  {
                    0
                }
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Maps rows through entityStatementConverter in result order. An empty result gives an empty
     * list, and a result lacking shopId, groupCode or productId throws on its first row.
     */
    public override suspend fun getItemsByRawQuery(sql: SupportSQLiteQuery): List<ProductGroupEntity> {
        val _sqliteQuery: RoomRawQuery = RoomSQLiteQuery.copyFrom(sql).toRoomRawQuery()
        val _sql: String = _sqliteQuery.sql
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _sqliteQuery.getBindingFunction().invoke(_stmt)
                buildList {
                    while (_stmt.step()) {
                        add(_stmt.entityStatementConverter())
                    }
                }
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns one row id per entity in list order, all written in one transaction.
     */
    override suspend fun insertList(list: List<ProductGroupEntity>): List<Long> = performSuspending(__db, false,
            true) { __connection ->
        __insertAdapterOfProductGroupEntity.insertAndReturnIdsList(__connection, list)
    }

    /**
     * Returns the total number of rows matched across the list. An entity with no stored row adds
     * 0, so for three entities of which two exist the result is 2.
     */
    public override suspend fun updateList(list: List<ProductGroupEntity>): Int = performSuspending(__db,
            false, true) { __connection ->
        __updateAdapterOfProductGroupEntity.handleMultiple(__connection, list)
    }

    /**
     * Returns how many rows were deleted; entities without a matching row add nothing.
     */
    public override suspend fun deleteList(list: List<ProductGroupEntity>): Int = performSuspending(__db,
            false, true) { __connection ->
        __deleteAdapterOfProductGroupEntity.handleMultiple(__connection, list)
    }

    override suspend fun insert(entity: ProductGroupEntity): Long = performSuspending(__db, false,
            true) { __connection ->
        __insertAdapterOfProductGroupEntity.insertAndReturnId(__connection, entity)
    }

    public override suspend fun update(entity: ProductGroupEntity): Int = performSuspending(__db, false,
            true) { __connection ->
        __updateAdapterOfProductGroupEntity.handle(__connection, entity)
    }

    public override suspend fun delete(entity: ProductGroupEntity): Int = performSuspending(__db, false,
            true) { __connection ->
        __deleteAdapterOfProductGroupEntity.handle(__connection, entity)
    }

    /**
     * Looks up each column by name rather than by position, so a raw query may list its columns in
     * any order. A missing column raises IllegalStateException through error.
     */
    private fun SQLiteStatement.entityStatementConverter(): ProductGroupEntity {
        val _columnIndexOfShopId: Int = getColumnIndex(this, "shopId")
        val _columnIndexOfGroupCode: Int = getColumnIndex(this, "groupCode")
        val _columnIndexOfProductId: Int = getColumnIndex(this, "productId")
        return ProductGroupEntity(
            shopId = if (_columnIndexOfShopId == -1) {
                error("Missing column 'shopId' for a NON-NULL value, column not found in result.")
            } else {
                getText(_columnIndexOfShopId)
            },
            groupCode = if (_columnIndexOfGroupCode == -1) {
                error("Missing column 'groupCode' for a NON-NULL value, column not found in result.")
            } else {
                getText(_columnIndexOfGroupCode)
            },
            productId = if (_columnIndexOfProductId == -1) {
                error("Missing column 'productId' for a NON-NULL value, column not found in result.")
            } else {
                getText(_columnIndexOfProductId)
            },
        )
    }
}
