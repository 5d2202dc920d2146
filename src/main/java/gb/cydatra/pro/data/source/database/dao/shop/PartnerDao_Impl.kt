/*
 * Reads and writes rows of the `PartnerEntity` table through Room's SQLite connection API, and
 * attaches each partner's rows from `ShopEntity`. The constructor builds four statement adapters
 * once. The single-row and list write methods each pass one entity or a list to one of those
 * adapters inside a write transaction, and the adapters match rows by `code`. Each read prepares a
 * statement, binds arguments, steps through the rows and closes the statement in a finally block.
 * getPartnersWithShops reads the partner rows twice, once before and once after fetchShopEntities
 * fills per-partner shop lists held in a LongSparseArray keyed by partner code.
 */
package gb.cydatra.pro.data.source.database.dao.shop

import androidx.collection.LongSparseArray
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
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteQuery
import gb.cydatra.pro.data.source.database.entity.shop.PartnerEntity
import gb.cydatra.pro.data.source.database.entity.shop.ShopEntity
import gb.cydatra.pro.data.source.database.pojo.PartnerWithShops
import kotlin.reflect.KClass

/**
 * Implements PartnerDao against a single RoomDatabase. Every method suspends and gets its
 * connection from performSuspending, so callers must call it from a coroutine. The second and
 * third arguments of performSuspending choose a read-only or writable connection and whether the
 * block runs inside a transaction.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "ArrayInDataClass",
    "RemoveRedundantQualifierName", "LocalVariableName")
public class PartnerDao_Impl(
    __db: RoomDatabase,
) : PartnerDao {
    /**
     * Source of every connection. Each method passes it to performSuspending together with its
     * read-only and transaction flags.
     */
    private val __db: RoomDatabase

    /**
     * Adapter behind insert and insertList. With INSERT OR REPLACE, SQLite deletes any existing
     * row that breaks a uniqueness constraint before it writes the new one, so re-inserting a
     * partner overwrites that row instead of failing.
     */
    private val __insertAdapter: EntityInsertAdapter<PartnerEntity>

    /**
     * Adapter behind delete and deleteList. It matches rows only by `code`, so the other fields of
     * the entity passed in have no effect on which row is removed.
     */
    private val __deleteAdapter: EntityDeleteOrUpdateAdapter<PartnerEntity>

    /**
     * Adapter behind update and updateList. With UPDATE OR ABORT, a constraint violation stops the
     * statement with an error, and that error leaves the surrounding transaction uncommitted.
     */
    private val __updateAdapter: EntityDeleteOrUpdateAdapter<PartnerEntity>

    /**
     * Adapter behind upsertList. It pairs a plain INSERT with a plain UPDATE and runs the update
     * for an entity only when its insert hits a uniqueness conflict.
     */
    private val __upsertAdapter: EntityUpsertAdapter<PartnerEntity>

    /**
     * All four adapters are built here once and reused by every write method. Only their SQL text
     * and binding code live here; the connection is supplied on each call.
     */
    init {
        this.__db = __db
        this.__insertAdapter = object : EntityInsertAdapter<PartnerEntity>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `PartnerEntity` (`code`,`name`,`logo`,`order`,`shareText`,`demoShopReference`,`contactEmail`,`toolbarIconUrl`,`registrationText`,`wialonServer`,`belviDorAvailable`,`significantEconomyPercent`,`canRedeemBonuses`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

            // Parameter indexes 1 through 13 follow the column list of the INSERT above, position
            // by position. Reordering either the columns or the binds without changing the other
            // would write values into the wrong columns.
            protected override fun bind(statement: SQLiteStatement, entity: PartnerEntity) {
                statement.bindLong(1, entity.code.toLong())
                statement.bindText(2, entity.name)
                statement.bindText(3, entity.logo)
                statement.bindLong(4, entity.order.toLong())
                statement.bindText(5, entity.shareText)
                statement.bindText(6, entity.demoShopReference)
                statement.bindText(7, entity.contactEmail)
                statement.bindText(8, entity.toolbarIconUrl)
                statement.bindText(9, entity.registrationText)
                statement.bindText(10, entity.wialonServer)
                // SQLite has no boolean type, so true is stored as 1 and false as 0.
                val _tmp: Int = if (entity.belviDorAvailable) 1 else 0
                statement.bindLong(11, _tmp.toLong())
                statement.bindLong(12, entity.significantEconomyPercent.toLong())
                val _tmp_1: Int = if (entity.canRedeemBonuses) 1 else 0
                statement.bindLong(13, _tmp_1.toLong())
            }
        }
        this.__deleteAdapter = object : EntityDeleteOrUpdateAdapter<PartnerEntity>() {
            protected override fun createQuery(): String = "DELETE FROM `PartnerEntity` WHERE `code` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: PartnerEntity) {
                statement.bindLong(1, entity.code.toLong())
            }
        }
        this.__updateAdapter = object : EntityDeleteOrUpdateAdapter<PartnerEntity>() {
            protected override fun createQuery(): String =
                "UPDATE OR ABORT `PartnerEntity` SET `code` = ?,`name` = ?,`logo` = ?,`order` = ?,`shareText` = ?,`demoShopReference` = ?,`contactEmail` = ?,`toolbarIconUrl` = ?,`registrationText` = ?,`wialonServer` = ?,`belviDorAvailable` = ?,`significantEconomyPercent` = ?,`canRedeemBonuses` = ? WHERE `code` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: PartnerEntity) {
                statement.bindLong(1, entity.code.toLong())
                statement.bindText(2, entity.name)
                statement.bindText(3, entity.logo)
                statement.bindLong(4, entity.order.toLong())
                statement.bindText(5, entity.shareText)
                statement.bindText(6, entity.demoShopReference)
                statement.bindText(7, entity.contactEmail)
                statement.bindText(8, entity.toolbarIconUrl)
                statement.bindText(9, entity.registrationText)
                statement.bindText(10, entity.wialonServer)
                val _tmp: Int = if (entity.belviDorAvailable) 1 else 0
                statement.bindLong(11, _tmp.toLong())
                statement.bindLong(12, entity.significantEconomyPercent.toLong())
                val _tmp_1: Int = if (entity.canRedeemBonuses) 1 else 0
                statement.bindLong(13, _tmp_1.toLong())
                // The fourteenth parameter fills the WHERE clause with the same code that the
                // first writes into the row. An update can therefore only rewrite the row that
                // already has this entity's code. When no such row exists it changes nothing and
                // reports 0.
                statement.bindLong(14, entity.code.toLong())
            }
        }
        // The insert half uses plain INSERT, not INSERT OR REPLACE. The upsert needs a duplicate
        // key to raise a conflict so that it can switch to the update below. The update then
        // rewrites the existing row in place instead of deleting and re-creating it.
        this.__upsertAdapter = EntityUpsertAdapter<PartnerEntity>(object : EntityInsertAdapter<PartnerEntity>() {
            protected override fun createQuery(): String =
                "INSERT INTO `PartnerEntity` (`code`,`name`,`logo`,`order`,`shareText`,`demoShopReference`,`contactEmail`,`toolbarIconUrl`,`registrationText`,`wialonServer`,`belviDorAvailable`,`significantEconomyPercent`,`canRedeemBonuses`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: PartnerEntity) {
                statement.bindLong(1, entity.code.toLong())
                statement.bindText(2, entity.name)
                statement.bindText(3, entity.logo)
                statement.bindLong(4, entity.order.toLong())
                statement.bindText(5, entity.shareText)
                statement.bindText(6, entity.demoShopReference)
                statement.bindText(7, entity.contactEmail)
                statement.bindText(8, entity.toolbarIconUrl)
                statement.bindText(9, entity.registrationText)
                statement.bindText(10, entity.wialonServer)
                val _tmp: Int = if (entity.belviDorAvailable) 1 else 0
                statement.bindLong(11, _tmp.toLong())
                statement.bindLong(12, entity.significantEconomyPercent.toLong())
                val _tmp_1: Int = if (entity.canRedeemBonuses) 1 else 0
                statement.bindLong(13, _tmp_1.toLong())
            }
        }, object : EntityDeleteOrUpdateAdapter<PartnerEntity>() {
            // Uses the same fourteen-parameter layout as the update adapter. It runs only for
            // entities whose insert conflicted.
            protected override fun createQuery(): String =
                "UPDATE `PartnerEntity` SET `code` = ?,`name` = ?,`logo` = ?,`order` = ?,`shareText` = ?,`demoShopReference` = ?,`contactEmail` = ?,`toolbarIconUrl` = ?,`registrationText` = ?,`wialonServer` = ?,`belviDorAvailable` = ?,`significantEconomyPercent` = ?,`canRedeemBonuses` = ? WHERE `code` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: PartnerEntity) {
                statement.bindLong(1, entity.code.toLong())
                statement.bindText(2, entity.name)
                statement.bindText(3, entity.logo)
                statement.bindLong(4, entity.order.toLong())
                statement.bindText(5, entity.shareText)
                statement.bindText(6, entity.demoShopReference)
                statement.bindText(7, entity.contactEmail)
                statement.bindText(8, entity.toolbarIconUrl)
                statement.bindText(9, entity.registrationText)
                statement.bindText(10, entity.wialonServer)
                val _tmp: Int = if (entity.belviDorAvailable) 1 else 0
                statement.bindLong(11, _tmp.toLong())
                statement.bindLong(12, entity.significantEconomyPercent.toLong())
                val _tmp_1: Int = if (entity.canRedeemBonuses) 1 else 0
                statement.bindLong(13, _tmp_1.toLong())
                statement.bindLong(14, entity.code.toLong())
            }
        })
    }

    /**
     * Returns the number of rows whose code matched, which is 0 when none did. The flags request a
     * writable connection inside a transaction.
     */
    public override suspend fun delete(entity: PartnerEntity): Int = performSuspending(__db, false, true) { __conn ->
        var _result: Int = 0
        _result = __deleteAdapter.handle(__conn, entity)
        _result
    }

    /**
     * Returns the row id that SQLite reports for the row just written.
     */
    public override suspend fun insert(entity: PartnerEntity): Long = performSuspending(__db, false, true) { __conn ->
        var _result: Long = 0L
        _result = __insertAdapter.insertAndReturnId(__conn, entity)
        _result
    }

    /**
     * Returns how many rows the update changed. A result of 0 means no row had the entity's code.
     */
    public override suspend fun update(entity: PartnerEntity): Int = performSuspending(__db, false, true) { __conn ->
        var _result: Int = 0
        _result = __updateAdapter.handle(__conn, entity)
        _result
    }

    /**
     * Deletes the entities one after another inside a single transaction and returns the sum of
     * the per-entity counts. An empty list returns 0 and changes no row.
     */
    public override suspend fun deleteList(list: List<PartnerEntity>): Int = performSuspending(__db, false, true) { __conn ->
        var _result: Int = 0
        _result = __deleteAdapter.handleMultiple(__conn, list)
        _result
    }

    /**
     * Returns one row id per entity, in list order. All inserts share one transaction, so an error
     * on any entity propagates and the transaction is not committed.
     */
    public override suspend fun insertList(list: List<PartnerEntity>): List<Long> = performSuspending(__db, false, true) { __conn ->
        var _result: List<Long> = listOf()
        _result = __insertAdapter.insertAndReturnIdsList(__conn, list)
        _result
    }

    /**
     * Sums the changed-row counts of the individual updates. An entity whose code has no row adds
     * 0 to the total.
     */
    public override suspend fun updateList(list: List<PartnerEntity>): Int = performSuspending(__db, false, true) { __conn ->
        var _result: Int = 0
        _result = __updateAdapter.handleMultiple(__conn, list)
        _result
    }

    /**
     * Returns one id per entity, in list order: the new row id for an entity that was inserted,
     * and -1 for one that conflicted and was updated instead. For example, upserting [new,
     * existing] gives [id, -1].
     */
    public override suspend fun upsertList(list: List<PartnerEntity>): List<Long> = performSuspending(__db, false, true) { __conn ->
        var _result: List<Long> = listOf()
        _result = __upsertAdapter.upsertAndReturnIdsList(__conn, list)
        _result
    }

    /**
     * Runs a caller-built query and returns the first column of its first row as a count. The
     * SupportSQLiteQuery is copied into a RoomRawQuery so that its SQL text and its argument
     * binding can be replayed on the connection. It runs read-only and outside a transaction.
     */
    public override suspend fun getCountByRawQuery(supportQuery: SupportSQLiteQuery): Int {
        val _myCompiledQuery: RoomRawQuery = RoomSQLiteQuery.copyFrom(supportQuery).toRoomRawQuery()
        val _sql: String = _myCompiledQuery.sql
        return performSuspending(__db, true, false) { __conn ->
            val _stmt: SQLiteStatement = __conn.prepare(_sql)
            // The statement is closed in finally, so it is released even when binding, stepping or
            // reading throws.
            try {
                _myCompiledQuery.getBindingFunction().invoke(_stmt)
                // Only the first row is read. A query that returns no rows yields 0 rather than an
                // error; for example, a COUNT(*) query returning 42 gives 42.
                val _result: Int = if (_stmt.step()) {
                    val _tmp: Int
                    val _tmp_1: Long
                    _tmp_1 = _stmt.getLong(0)
                    // toInt keeps only the low 32 bits, so a value above Int.MAX_VALUE wraps;
                    // 4294967297, for example, becomes 1. Every Int column read in this class
                    // through getLong and toInt follows the same rule.
                    _tmp = _tmp_1.toInt()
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

    /**
     * Maps every row of a caller-built query to a PartnerEntity through readPartnerEntity. The
     * query may select fewer columns than the table has, within the limits that function enforces.
     * An empty result gives an empty list.
     */
    public override suspend fun getItemsByRawQuery(supportQuery: SupportSQLiteQuery): List<PartnerEntity> {
        val _myCompiledQuery: RoomRawQuery = RoomSQLiteQuery.copyFrom(supportQuery).toRoomRawQuery()
        val _sql: String = _myCompiledQuery.sql
        return performSuspending(__db, true, false) { __conn ->
            val _stmt: SQLiteStatement = __conn.prepare(_sql)
            try {
                _myCompiledQuery.getBindingFunction().invoke(_stmt)
                val _result: MutableList<PartnerEntity> = mutableListOf()
                while (_stmt.step()) {
                    // readPartnerEntity looks up the column indexes by name on every call, which
                    // means once for each row.
                    val _item: PartnerEntity = readPartnerEntity(_stmt)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Looks up one partner by code and returns null when no row matches. Unlike readPartnerEntity,
     * it needs every column to be present: getColumnIndexOrThrow fails on a missing name before
     * any row is stepped.
     */
    public override suspend fun getPartnerByCode(partnerCode: Int): PartnerEntity? {
        // The lowercase table name still matches `PartnerEntity` because SQLite compares
        // identifiers without regard to case.
        val _sql: String = "SELECT * FROM partnerentity WHERE code = ?"
        return performSuspending(__db, true, false) { __conn ->
            val _stmt: SQLiteStatement = __conn.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, partnerCode.toLong())
                val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfLogo: Int = getColumnIndexOrThrow(_stmt, "logo")
                val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
                val _columnIndexOfShareText: Int = getColumnIndexOrThrow(_stmt, "shareText")
                val _columnIndexOfDemoShopReference: Int = getColumnIndexOrThrow(_stmt, "demoShopReference")
                val _columnIndexOfContactEmail: Int = getColumnIndexOrThrow(_stmt, "contactEmail")
                val _columnIndexOfToolbarIconUrl: Int = getColumnIndexOrThrow(_stmt, "toolbarIconUrl")
                val _columnIndexOfRegistrationText: Int = getColumnIndexOrThrow(_stmt, "registrationText")
                val _columnIndexOfWialonServer: Int = getColumnIndexOrThrow(_stmt, "wialonServer")
                val _columnIndexOfBelviDorAvailable: Int = getColumnIndexOrThrow(_stmt, "belviDorAvailable")
                val _columnIndexOfSignificantEconomyPercent: Int = getColumnIndexOrThrow(_stmt, "significantEconomyPercent")
                val _columnIndexOfCanRedeemBonuses: Int = getColumnIndexOrThrow(_stmt, "canRedeemBonuses")
                val _result: PartnerEntity?
                if (_stmt.step()) {
                    val _tmpCode: Int
                    val _tmp: Long
                    _tmp = _stmt.getLong(_columnIndexOfCode)
                    _tmpCode = _tmp.toInt()
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpLogo: String
                    _tmpLogo = _stmt.getText(_columnIndexOfLogo)
                    val _tmpOrder: Int
                    val _tmp_1: Long
                    _tmp_1 = _stmt.getLong(_columnIndexOfOrder)
                    _tmpOrder = _tmp_1.toInt()
                    val _tmpShareText: String
                    _tmpShareText = _stmt.getText(_columnIndexOfShareText)
                    val _tmpDemoShopReference: String
                    _tmpDemoShopReference = _stmt.getText(_columnIndexOfDemoShopReference)
                    val _tmpContactEmail: String
                    _tmpContactEmail = _stmt.getText(_columnIndexOfContactEmail)
                    val _tmpToolbarIconUrl: String
                    _tmpToolbarIconUrl = _stmt.getText(_columnIndexOfToolbarIconUrl)
                    val _tmpRegistrationText: String
                    _tmpRegistrationText = _stmt.getText(_columnIndexOfRegistrationText)
                    val _tmpWialonServer: String
                    _tmpWialonServer = _stmt.getText(_columnIndexOfWialonServer)
                    val _tmpBelviDorAvailable: Boolean
                    val _tmp_2: Int
                    val _tmp_3: Long
                    _tmp_3 = _stmt.getLong(_columnIndexOfBelviDorAvailable)
                    _tmp_2 = _tmp_3.toInt()
                    // Any non-zero integer reads as true: a stored 2 yields true, and only 0
                    // yields false.
                    _tmpBelviDorAvailable = _tmp_2 != 0
                    val _tmpSignificantEconomyPercent: Int
                    val _tmp_4: Long
                    _tmp_4 = _stmt.getLong(_columnIndexOfSignificantEconomyPercent)
                    _tmpSignificantEconomyPercent = _tmp_4.toInt()
                    val _tmpCanRedeemBonuses: Boolean
                    val _tmp_5: Int
                    val _tmp_6: Long
                    _tmp_6 = _stmt.getLong(_columnIndexOfCanRedeemBonuses)
                    _tmp_5 = _tmp_6.toInt()
                    _tmpCanRedeemBonuses = _tmp_5 != 0
                    _result = PartnerEntity(_tmpCode,_tmpName,_tmpLogo,_tmpOrder,_tmpShareText,_tmpDemoShopReference,_tmpContactEmail,_tmpToolbarIconUrl,_tmpRegistrationText,_tmpWialonServer,_tmpBelviDorAvailable,_tmpSignificantEconomyPercent,_tmpCanRedeemBonuses)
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
     * Returns every partner paired with its shops, or an empty list when the table is empty. The
     * flags request a read-only connection inside a transaction, so both passes over the partner
     * rows and the shop query in between see the same data.
     */
    public override suspend fun getPartnersWithShops(): List<PartnerWithShops> {
        val _sql: String = "SELECT * FROM partnerentity"
        return performSuspending(__db, true, true) { __conn ->
            val _stmt: SQLiteStatement = __conn.prepare(_sql)
            try {
                // The indexes are resolved once and serve both passes, because reset rewinds the
                // same statement without changing its columns.
                val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfLogo: Int = getColumnIndexOrThrow(_stmt, "logo")
                val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
                val _columnIndexOfShareText: Int = getColumnIndexOrThrow(_stmt, "shareText")
                val _columnIndexOfDemoShopReference: Int = getColumnIndexOrThrow(_stmt, "demoShopReference")
                val _columnIndexOfContactEmail: Int = getColumnIndexOrThrow(_stmt, "contactEmail")
                val _columnIndexOfToolbarIconUrl: Int = getColumnIndexOrThrow(_stmt, "toolbarIconUrl")
                val _columnIndexOfRegistrationText: Int = getColumnIndexOrThrow(_stmt, "registrationText")
                val _columnIndexOfWialonServer: Int = getColumnIndexOrThrow(_stmt, "wialonServer")
                val _columnIndexOfBelviDorAvailable: Int = getColumnIndexOrThrow(_stmt, "belviDorAvailable")
                val _columnIndexOfSignificantEconomyPercent: Int = getColumnIndexOrThrow(_stmt, "significantEconomyPercent")
                val _columnIndexOfCanRedeemBonuses: Int = getColumnIndexOrThrow(_stmt, "canRedeemBonuses")
                // Maps each partner code to the list that its shops will be added to. Codes are
                // kept here as Long keys and converted to Int only when the entity is built.
                val _collectionShops: LongSparseArray<ArrayList<ShopEntity>> = LongSparseArray<ArrayList<ShopEntity>>()
                while (_stmt.step()) {
                    val _tmpKey: Long
                    _tmpKey = _stmt.getLong(_columnIndexOfCode)
                    // Each distinct code gets exactly one empty list. A partner with no shops
                    // therefore ends up with an empty list rather than a missing entry.
                    if (!_collectionShops.containsKey(_tmpKey)) {
                        _collectionShops.put(_tmpKey, arrayListOf<ShopEntity>())
                    }
                }
                // Rewind so the partner rows can be read again after the shops are loaded
                _stmt.reset()
                // Fills the lists in place and leaves the map's keys unchanged, which the lookup
                // in the second pass relies on.
                fetchShopEntities(__conn, _collectionShops)
                val _result: MutableList<PartnerWithShops> = mutableListOf()
                // The second pass walks the same rows now that every list holds its shops.
                while (_stmt.step()) {
                    val _item_1: PartnerWithShops
                    val _tmpPartner: PartnerEntity
                    val _tmpCode: Int
                    val _tmp: Long
                    _tmp = _stmt.getLong(_columnIndexOfCode)
                    _tmpCode = _tmp.toInt()
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpLogo: String
                    _tmpLogo = _stmt.getText(_columnIndexOfLogo)
                    val _tmpOrder: Int
                    val _tmp_1: Long
                    _tmp_1 = _stmt.getLong(_columnIndexOfOrder)
                    _tmpOrder = _tmp_1.toInt()
                    val _tmpShareText: String
                    _tmpShareText = _stmt.getText(_columnIndexOfShareText)
                    val _tmpDemoShopReference: String
                    _tmpDemoShopReference = _stmt.getText(_columnIndexOfDemoShopReference)
                    val _tmpContactEmail: String
                    _tmpContactEmail = _stmt.getText(_columnIndexOfContactEmail)
                    val _tmpToolbarIconUrl: String
                    _tmpToolbarIconUrl = _stmt.getText(_columnIndexOfToolbarIconUrl)
                    val _tmpRegistrationText: String
                    _tmpRegistrationText = _stmt.getText(_columnIndexOfRegistrationText)
                    val _tmpWialonServer: String
                    _tmpWialonServer = _stmt.getText(_columnIndexOfWialonServer)
                    val _tmpBelviDorAvailable: Boolean
                    val _tmp_2: Int
                    val _tmp_3: Long
                    _tmp_3 = _stmt.getLong(_columnIndexOfBelviDorAvailable)
                    _tmp_2 = _tmp_3.toInt()
                    _tmpBelviDorAvailable = _tmp_2 != 0
                    val _tmpSignificantEconomyPercent: Int
                    val _tmp_4: Long
                    _tmp_4 = _stmt.getLong(_columnIndexOfSignificantEconomyPercent)
                    _tmpSignificantEconomyPercent = _tmp_4.toInt()
                    val _tmpCanRedeemBonuses: Boolean
                    val _tmp_5: Int
                    val _tmp_6: Long
                    _tmp_6 = _stmt.getLong(_columnIndexOfCanRedeemBonuses)
                    _tmp_5 = _tmp_6.toInt()
                    _tmpCanRedeemBonuses = _tmp_5 != 0
                    _tmpPartner = PartnerEntity(_tmpCode,_tmpName,_tmpLogo,_tmpOrder,_tmpShareText,_tmpDemoShopReference,_tmpContactEmail,_tmpToolbarIconUrl,_tmpRegistrationText,_tmpWialonServer,_tmpBelviDorAvailable,_tmpSignificantEconomyPercent,_tmpCanRedeemBonuses)
                    val _tmpShopsCollection: ArrayList<ShopEntity>
                    val _tmpKey_1: Long
                    _tmpKey_1 = _stmt.getLong(_columnIndexOfCode)
                    // Every code seen in this pass was added as a key in the first pass, and the
                    // enclosing transaction keeps the rows the same, so checkNotNull finds a list
                    // for each code.
                    _tmpShopsCollection = checkNotNull(_collectionShops.get(_tmpKey_1))
                    _item_1 = PartnerWithShops(_tmpPartner,_tmpShopsCollection)
                    _result.add(_item_1)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Loads every shop whose partnerCode is a key of the map and appends it to that key's list.
     * The caller must put a list under every key beforehand. Keys that have no shops keep whatever
     * list they already hold.
     */
    private fun fetchShopEntities(_connection: SQLiteConnection, map: LongSparseArray<ArrayList<ShopEntity>>) {
        // An empty map returns at once, without preparing any statement.
        if (map.isEmpty()) {
            return
        }
        // Too many keys for one IN clause: load them in batches
        if (map.size() > 999) {
            recursiveFetchLongSparseArray(map, true) { _tmpMap ->
                fetchShopEntities(_connection, _tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        // The column order of this SELECT fixes the constant indexes 0 to 10 below. Reordering the
        // SELECT means renumbering those indexes to match.
        _stringBuilder.append("SELECT `shopId`,`agentCode`,`name`,`email`,`code`,`partnerCode`,`isAvocado`,`isAnalogsAvailable`,`latitude`,`longitude`,`isDemo` FROM `ShopEntity` WHERE `partnerCode` IN (")
        val _inputSize: Int = map.size()
        // appendPlaceholders writes one ? per key, separated by commas; for three keys the clause
        // becomes IN (?,?,?).
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        // Keys are bound in the map's index order starting at parameter 1, so each placeholder
        // receives one key.
        for (_mapIndex in 0 until map.size()) {
            val _item: Long = map.keyAt(_mapIndex)
            _stmt.bindLong(_argIndex, _item)
            _argIndex++
        }
        try {
            // The key column is found by name rather than through its fixed position 5. If the
            // name were absent, the method would return without adding shops; that return still
            // runs the finally block, so the statement is closed.
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "partnerCode")
            if (_itemKeyIndex == -1) {
                return
            }
            val _columnIndexOfShopId: Int = 0
            val _columnIndexOfAgentCode: Int = 1
            val _columnIndexOfName: Int = 2
            val _columnIndexOfEmail: Int = 3
            val _columnIndexOfCode: Int = 4
            val _columnIndexOfPartnerCode: Int = 5
            val _columnIndexOfIsAvocado: Int = 6
            val _columnIndexOfIsAnalogsAvailable: Int = 7
            val _columnIndexOfLatitude: Int = 8
            val _columnIndexOfLongitude: Int = 9
            val _columnIndexOfIsDemo: Int = 10
            while (_stmt.step()) {
                val _tmpKey: Long
                _tmpKey = _stmt.getLong(_itemKeyIndex)
                // A row whose partnerCode is not a key of the map is skipped.
                val _tmpRelation: ArrayList<ShopEntity>? = map.get(_tmpKey)
                if (_tmpRelation != null) {
                    val _item_1: ShopEntity
                    val _tmpShopId: String
                    _tmpShopId = _stmt.getText(_columnIndexOfShopId)
                    val _tmpAgentCode: Int
                    val _tmp: Long
                    _tmp = _stmt.getLong(_columnIndexOfAgentCode)
                    _tmpAgentCode = _tmp.toInt()
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpEmail: String
                    _tmpEmail = _stmt.getText(_columnIndexOfEmail)
                    val _tmpCode: Int
                    val _tmp_1: Long
                    _tmp_1 = _stmt.getLong(_columnIndexOfCode)
                    _tmpCode = _tmp_1.toInt()
                    val _tmpPartnerCode: Int
                    val _tmp_2: Long
                    _tmp_2 = _stmt.getLong(_columnIndexOfPartnerCode)
                    _tmpPartnerCode = _tmp_2.toInt()
                    val _tmpIsAvocado: Boolean
                    val _tmp_3: Int
                    val _tmp_4: Long
                    _tmp_4 = _stmt.getLong(_columnIndexOfIsAvocado)
                    _tmp_3 = _tmp_4.toInt()
                    _tmpIsAvocado = _tmp_3 != 0
                    val _tmpIsAnalogsAvailable: Boolean
                    val _tmp_5: Int
                    val _tmp_6: Long
                    _tmp_6 = _stmt.getLong(_columnIndexOfIsAnalogsAvailable)
                    _tmp_5 = _tmp_6.toInt()
                    _tmpIsAnalogsAvailable = _tmp_5 != 0
                    val _tmpLatitude: Double
                    // Coordinates are read directly as doubles. The other numeric shop columns go
                    // through getLong and toInt, the same way as the partner fields.
                    _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
                    val _tmpLongitude: Double
                    _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
                    val _tmpIsDemo: Boolean
                    val _tmp_7: Int
                    val _tmp_8: Long
                    _tmp_8 = _stmt.getLong(_columnIndexOfIsDemo)
                    _tmp_7 = _tmp_8.toInt()
                    _tmpIsDemo = _tmp_7 != 0
                    _item_1 = ShopEntity(_tmpShopId,_tmpAgentCode,_tmpName,_tmpEmail,_tmpCode,_tmpPartnerCode,_tmpIsAvocado,_tmpIsAnalogsAvailable,_tmpLatitude,_tmpLongitude,_tmpIsDemo)
                    // Adding to the list taken from the map changes the caller's collection
                    // directly. This is how the shops reach getPartnersWithShops, since the method
                    // returns nothing.
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Builds a PartnerEntity from the current row of any statement and finds each column by name,
     * so a raw query may reorder columns or leave some out. A missing Int column becomes 0 and a
     * missing Boolean column becomes false. A missing String column fails with error, which throws
     * IllegalStateException and ends the whole raw query. For example, a query selecting only
     * code, name and logo fails at shareText, while a query that lacks only `order` yields
     * entities with order 0.
     */
    private fun readPartnerEntity(_stmt: SQLiteStatement): PartnerEntity {
        val _columnIndexOfCode: Int = getColumnIndex(_stmt, "code")
        val _columnIndexOfName: Int = getColumnIndex(_stmt, "name")
        val _columnIndexOfLogo: Int = getColumnIndex(_stmt, "logo")
        val _columnIndexOfOrder: Int = getColumnIndex(_stmt, "order")
        val _columnIndexOfShareText: Int = getColumnIndex(_stmt, "shareText")
        val _columnIndexOfDemoShopReference: Int = getColumnIndex(_stmt, "demoShopReference")
        val _columnIndexOfContactEmail: Int = getColumnIndex(_stmt, "contactEmail")
        val _columnIndexOfToolbarIconUrl: Int = getColumnIndex(_stmt, "toolbarIconUrl")
        val _columnIndexOfRegistrationText: Int = getColumnIndex(_stmt, "registrationText")
        val _columnIndexOfWialonServer: Int = getColumnIndex(_stmt, "wialonServer")
        val _columnIndexOfBelviDorAvailable: Int = getColumnIndex(_stmt, "belviDorAvailable")
        val _columnIndexOfSignificantEconomyPercent: Int = getColumnIndex(_stmt, "significantEconomyPercent")
        val _columnIndexOfCanRedeemBonuses: Int = getColumnIndex(_stmt, "canRedeemBonuses")
        val _tmpCode: Int
        // A missing code column yields code 0 rather than an error, so several such entities would
        // share that code.
        if (_columnIndexOfCode == -1) {
            _tmpCode = 0
        } else {
            val _tmp: Long
            _tmp = _stmt.getLong(_columnIndexOfCode)
            _tmpCode = _tmp.toInt()
        }
        val _tmpName: String
        if (_columnIndexOfName == -1) {
            error("Missing column 'name' for a NON-NULL value, column not found in result.")
        } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
        }
        val _tmpLogo: String
        if (_columnIndexOfLogo == -1) {
            error("Missing column 'logo' for a NON-NULL value, column not found in result.")
        } else {
            _tmpLogo = _stmt.getText(_columnIndexOfLogo)
        }
        val _tmpOrder: Int
        if (_columnIndexOfOrder == -1) {
            _tmpOrder = 0
        } else {
            val _tmp_1: Long
            _tmp_1 = _stmt.getLong(_columnIndexOfOrder)
            _tmpOrder = _tmp_1.toInt()
        }
        val _tmpShareText: String
        if (_columnIndexOfShareText == -1) {
            error("Missing column 'shareText' for a NON-NULL value, column not found in result.")
        } else {
            _tmpShareText = _stmt.getText(_columnIndexOfShareText)
        }
        val _tmpDemoShopReference: String
        if (_columnIndexOfDemoShopReference == -1) {
            error("Missing column 'demoShopReference' for a NON-NULL value, column not found in result.")
        } else {
            _tmpDemoShopReference = _stmt.getText(_columnIndexOfDemoShopReference)
        }
        val _tmpContactEmail: String
        if (_columnIndexOfContactEmail == -1) {
            error("Missing column 'contactEmail' for a NON-NULL value, column not found in result.")
        } else {
            _tmpContactEmail = _stmt.getText(_columnIndexOfContactEmail)
        }
        val _tmpToolbarIconUrl: String
        if (_columnIndexOfToolbarIconUrl == -1) {
            error("Missing column 'toolbarIconUrl' for a NON-NULL value, column not found in result.")
        } else {
            _tmpToolbarIconUrl = _stmt.getText(_columnIndexOfToolbarIconUrl)
        }
        val _tmpRegistrationText: String
        if (_columnIndexOfRegistrationText == -1) {
            error("Missing column 'registrationText' for a NON-NULL value, column not found in result.")
        } else {
            _tmpRegistrationText = _stmt.getText(_columnIndexOfRegistrationText)
        }
        val _tmpWialonServer: String
        if (_columnIndexOfWialonServer == -1) {
            error("Missing column 'wialonServer' for a NON-NULL value, column not found in result.")
        } else {
            _tmpWialonServer = _stmt.getText(_columnIndexOfWialonServer)
        }
        val _tmpBelviDorAvailable: Boolean
        if (_columnIndexOfBelviDorAvailable == -1) {
            _tmpBelviDorAvailable = false
        } else {
            val _tmp_2: Int
            val _tmp_3: Long
            _tmp_3 = _stmt.getLong(_columnIndexOfBelviDorAvailable)
            _tmp_2 = _tmp_3.toInt()
            _tmpBelviDorAvailable = _tmp_2 != 0
        }
        val _tmpSignificantEconomyPercent: Int
        if (_columnIndexOfSignificantEconomyPercent == -1) {
            _tmpSignificantEconomyPercent = 0
        } else {
            val _tmp_4: Long
            _tmp_4 = _stmt.getLong(_columnIndexOfSignificantEconomyPercent)
            _tmpSignificantEconomyPercent = _tmp_4.toInt()
        }
        val _tmpCanRedeemBonuses: Boolean
        if (_columnIndexOfCanRedeemBonuses == -1) {
            _tmpCanRedeemBonuses = false
        } else {
            val _tmp_5: Int
            val _tmp_6: Long
            _tmp_6 = _stmt.getLong(_columnIndexOfCanRedeemBonuses)
            _tmp_5 = _tmp_6.toInt()
            _tmpCanRedeemBonuses = _tmp_5 != 0
        }
        return PartnerEntity(_tmpCode,_tmpName,_tmpLogo,_tmpOrder,_tmpShareText,_tmpDemoShopReference,_tmpContactEmail,_tmpToolbarIconUrl,_tmpRegistrationText,_tmpWialonServer,_tmpBelviDorAvailable,_tmpSignificantEconomyPercent,_tmpCanRedeemBonuses)
    }

    public companion object {
        /**
         * Reports that no type converters are required, because every column here is bound and
         * read directly as an integer, text or double.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
