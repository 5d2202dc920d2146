/*
 * Stores and reads rows of the ShopEntity table through Room's SQLiteConnection API, and pairs
 * each shop with the PartnerEntity whose code equals the shop's partnerCode. Four statement
 * adapters, built once in the init block, hold the SQL and the column binding for insert, delete,
 * update and upsert. The write methods pass them a connection that performSuspending opens inside
 * a transaction. The read methods prepare their own statements, map columns by name onto
 * ShopEntity fields and close the statement in a finally block. The methods that return
 * ShopWithPartner read their shop rows twice: a first pass gathers partner codes, one shared
 * helper loads all matching partners with a single IN query, and a second pass pairs each shop
 * with its partner or with null.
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
import gb.cydatra.pro.data.source.database.pojo.ShopWithPartner
import kotlin.reflect.KClass

/**
 * Implements ShopDao over a single RoomDatabase and holds no mutable state. Each call gets its
 * connection from performSuspending, and the adapters carry only SQL text and binding code.
 */
@Suppress("NAME_SHADOWING", "LocalVariableName")
public class ShopDao_Impl(
  __db: RoomDatabase,
) : ShopDao {
  /**
   * The database whose connections performSuspending hands out; every DAO method passes it as the
   * first argument.
   */
  private val __db: RoomDatabase

  /**
   * Uses INSERT OR REPLACE, so when a row with the same shopId already exists it is removed and
   * the new row is written. Inserting a duplicate shopId therefore replaces the row instead of
   * failing. shopId is the key that the delete and update statements match on.
   */
  private val __insertAdapterOfShopEntity: EntityInsertAdapter<ShopEntity>

  /**
   * Matches on shopId alone and ignores the entity's other fields. An entity that carries only the
   * right shopId still deletes the stored row.
   */
  private val __deleteAdapterOfShopEntity: EntityDeleteOrUpdateAdapter<ShopEntity>

  /**
   * Full-row update matched by shopId; update and updateList both use it.
   */
  private val __updateAdapterOfShopEntity: EntityDeleteOrUpdateAdapter<ShopEntity>

  /**
   * An insert adapter paired with an update adapter, used by upsertList. The plain INSERT runs
   * first, and when it hits a uniqueness conflict the UPDATE runs for the same entity instead.
   */
  private val __upsertAdapterOfShopEntity: EntityUpsertAdapter<ShopEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfShopEntity = object : EntityInsertAdapter<ShopEntity>() {
      // The column order in this list must match bind indexes 1 to 11 below. Adding a ShopEntity
      // column means changing this list, the placeholder count and every bind method in the init
      // block together.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `ShopEntity` (`shopId`,`agentCode`,`name`,`email`,`code`,`partnerCode`,`isAvocado`,`isAnalogsAvailable`,`latitude`,`longitude`,`isDemo`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      // Int fields are widened to Long for SQLite, and Booleans are stored as 1 or 0. The read
      // methods undo this with getLong().toInt() and != 0.
      protected override fun bind(statement: SQLiteStatement, `entity`: ShopEntity) {
        statement.bindText(1, entity.shopId)
        statement.bindLong(2, entity.agentCode.toLong())
        statement.bindText(3, entity.name)
        statement.bindText(4, entity.email)
        statement.bindLong(5, entity.code.toLong())
        statement.bindLong(6, entity.partnerCode.toLong())
        statement.bindBoolean(7, entity.isAvocado)
        statement.bindBoolean(8, entity.isAnalogsAvailable)
        statement.bindDouble(9, entity.latitude)
        statement.bindDouble(10, entity.longitude)
        statement.bindBoolean(11, entity.isDemo)
      }
    }
    this.__deleteAdapterOfShopEntity = object : EntityDeleteOrUpdateAdapter<ShopEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `ShopEntity` WHERE `shopId` = ?"

      protected override fun bind(statement: SQLiteStatement, `entity`: ShopEntity) {
        // Binds the only placeholder, the WHERE shopId; nothing else of the entity reaches SQLite.
        statement.bindText(1, entity.shopId)
      }
    }
    this.__updateAdapterOfShopEntity = object : EntityDeleteOrUpdateAdapter<ShopEntity>() {
      // With UPDATE OR ABORT, a constraint violation stops the statement and throws. Because
      // update and updateList run inside a transaction, that exception also undoes rows already
      // updated earlier in the same updateList call.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `ShopEntity` SET `shopId` = ?,`agentCode` = ?,`name` = ?,`email` = ?,`code` = ?,`partnerCode` = ?,`isAvocado` = ?,`isAnalogsAvailable` = ?,`latitude` = ?,`longitude` = ?,`isDemo` = ? WHERE `shopId` = ?"

      protected override fun bind(statement: SQLiteStatement, `entity`: ShopEntity) {
        statement.bindText(1, entity.shopId)
        statement.bindLong(2, entity.agentCode.toLong())
        statement.bindText(3, entity.name)
        statement.bindText(4, entity.email)
        statement.bindLong(5, entity.code.toLong())
        statement.bindLong(6, entity.partnerCode.toLong())
        statement.bindBoolean(7, entity.isAvocado)
        statement.bindBoolean(8, entity.isAnalogsAvailable)
        statement.bindDouble(9, entity.latitude)
        statement.bindDouble(10, entity.longitude)
        statement.bindBoolean(11, entity.isDemo)
        // Slot 12 feeds the WHERE clause. Slot 1 therefore rewrites shopId to the same value, and
        // this statement cannot move a row to a new key. A shopId that is not in the table updates
        // 0 rows.
        statement.bindText(12, entity.shopId)
      }
    }
    this.__upsertAdapterOfShopEntity = EntityUpsertAdapter<ShopEntity>(object :
        EntityInsertAdapter<ShopEntity>() {
      // A plain INSERT with no conflict clause, so a duplicate shopId raises the constraint error
      // that makes the upsert adapter switch to the UPDATE below. OR REPLACE here would resolve
      // the conflict itself, and the update path would never run.
      protected override fun createQuery(): String =
          "INSERT INTO `ShopEntity` (`shopId`,`agentCode`,`name`,`email`,`code`,`partnerCode`,`isAvocado`,`isAnalogsAvailable`,`latitude`,`longitude`,`isDemo`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, `entity`: ShopEntity) {
        statement.bindText(1, entity.shopId)
        statement.bindLong(2, entity.agentCode.toLong())
        statement.bindText(3, entity.name)
        statement.bindText(4, entity.email)
        statement.bindLong(5, entity.code.toLong())
        statement.bindLong(6, entity.partnerCode.toLong())
        statement.bindBoolean(7, entity.isAvocado)
        statement.bindBoolean(8, entity.isAnalogsAvailable)
        statement.bindDouble(9, entity.latitude)
        statement.bindDouble(10, entity.longitude)
        statement.bindBoolean(11, entity.isDemo)
      }
    }, object : EntityDeleteOrUpdateAdapter<ShopEntity>() {
      // The fallback half of the upsert. Like the update adapter, it binds shopId in both slot 1
      // and slot 12, so the existing row keeps its key.
      protected override fun createQuery(): String =
          "UPDATE `ShopEntity` SET `shopId` = ?,`agentCode` = ?,`name` = ?,`email` = ?,`code` = ?,`partnerCode` = ?,`isAvocado` = ?,`isAnalogsAvailable` = ?,`latitude` = ?,`longitude` = ?,`isDemo` = ? WHERE `shopId` = ?"

      protected override fun bind(statement: SQLiteStatement, `entity`: ShopEntity) {
        statement.bindText(1, entity.shopId)
        statement.bindLong(2, entity.agentCode.toLong())
        statement.bindText(3, entity.name)
        statement.bindText(4, entity.email)
        statement.bindLong(5, entity.code.toLong())
        statement.bindLong(6, entity.partnerCode.toLong())
        statement.bindBoolean(7, entity.isAvocado)
        statement.bindBoolean(8, entity.isAnalogsAvailable)
        statement.bindDouble(9, entity.latitude)
        statement.bindDouble(10, entity.longitude)
        statement.bindBoolean(11, entity.isDemo)
        statement.bindText(12, entity.shopId)
      }
    })
  }

  /**
   * Returns the SQLite rowid of the written row, not shopId. Since OR REPLACE deletes and
   * reinserts, a replaced shop may end up with a different rowid. The arguments false and true
   * mean not read-only and run in a transaction.
   */
  public override suspend fun insert(entity: ShopEntity): Long = performSuspending(__db, false,
      true) { _connection ->
    __insertAdapterOfShopEntity.insertAndReturnId(_connection, entity)
  }

  /**
   * Inserts the entities in list order inside one transaction and returns their rowids in the same
   * order. An empty list gives an empty list, and an exception partway through rolls back the
   * inserts already done.
   */
  public override suspend fun insertList(orders: List<ShopEntity>): List<Long> =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfShopEntity.insertAndReturnIdsList(_connection, orders)
  }

  /**
   * Returns the number of deleted rows, which is 0 when no row has the entity's shopId.
   */
  public override suspend fun delete(entity: ShopEntity): Int = performSuspending(__db, false, true)
      { _connection ->
    var _result: Int = 0
    // handle returns the changed-row count of this one statement; adding it to 0 makes that count
    // the result.
    _result += __deleteAdapterOfShopEntity.handle(_connection, entity)
    _result
  }

  /**
   * Runs SQL built by the caller, read-only and outside a transaction, and returns column 0 of the
   * first row as an Int. For example, a SELECT COUNT(*) that yields 42 returns 42. copyFrom takes
   * over the query's SQL and its bind arguments.
   */
  public override suspend fun getCountByRawQuery(query: SupportSQLiteQuery): Int {
    val _rawQuery: RoomRawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
    val _sql: String = _rawQuery.sql
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Applies the caller's bind arguments to the prepared statement; this has to happen before
        // the first step().
        _rawQuery.getBindingFunction().invoke(_stmt)
        val _result: Int
        // A statement that produces no row at all yields 0 here rather than an error.
        if (_stmt.step()) {
          val _tmp: Int
          // toInt() keeps only the low 32 bits, so a value above Int.MAX_VALUE would come back
          // wrapped.
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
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
   * Maps every row of caller-built SQL through the name-based converter, so the query may select
   * only some ShopEntity columns. No rows gives an empty list. Unlike getShops, no partner is
   * attached.
   */
  public override suspend fun getItemsByRawQuery(query: SupportSQLiteQuery): List<ShopEntity> {
    val _rawQuery: RoomRawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
    val _sql: String = _rawQuery.sql
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _rawQuery.getBindingFunction().invoke(_stmt)
        val _result: MutableList<ShopEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ShopEntity
          // Called once per row, and it looks up column indexes again on every call.
          _item = __entityStatementConverter_gbCydatraProDataSourceDatabaseEntityShopShopEntity(_stmt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads every shop together with its partner. It runs as a read-only transaction so that the
   * shop query and the partner query see the same database state.
   */
  public override suspend fun getShops(): List<ShopWithPartner> = performSuspending(__db, true, true)
      { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM shopentity")
    try {
      // Column indexes are resolved by name once, before stepping. If a column is missing, this
      // throws before any row is read.
      val _columnIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shopId")
      val _columnIndexOfAgentCode: Int = getColumnIndexOrThrow(_stmt, "agentCode")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
      val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
      val _columnIndexOfPartnerCode: Int = getColumnIndexOrThrow(_stmt, "partnerCode")
      val _columnIndexOfIsAvocado: Int = getColumnIndexOrThrow(_stmt, "isAvocado")
      val _columnIndexOfIsAnalogsAvailable: Int = getColumnIndexOrThrow(_stmt, "isAnalogsAvailable")
      val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
      val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
      val _columnIndexOfIsDemo: Int = getColumnIndexOrThrow(_stmt, "isDemo")
      // Keys are partner codes widened to Long, and their values start as null placeholders that
      // the fetch helper fills. A put on an existing key keeps a single entry, so shops that share
      // a partner need only one lookup. For example, partner codes 3, 3 and 7 give the keys {3,
      // 7}.
      val _collectionPartner: LongSparseArray<PartnerEntity?> = LongSparseArray<PartnerEntity?>()
      // First pass: it collects keys only and builds no ShopEntity yet.
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_columnIndexOfPartnerCode)
        _collectionPartner.put(_tmpKey, null)
      }
      // Rewinds the statement so the second loop sees the same rows from the start. Without it,
      // step() would report no further rows and the result would be empty.
      _stmt.reset()
      // Must run after the keys are collected and before the second pass, because the second pass
      // only reads the filled map.
      __fetchRelationshipPartnerEntityAsgbCydatraProDataSourceDatabaseEntityShopPartnerEntity(_connection,
          _collectionPartner)
      val _result: MutableList<ShopWithPartner> = mutableListOf()
      while (_stmt.step()) {
        val _item: ShopWithPartner
        val _tmpShop: ShopEntity
        val _tmpShopId: String
        _tmpShopId = _stmt.getText(_columnIndexOfShopId)
        val _tmpAgentCode: Int
        // Stored integers are narrowed back to Int, the reverse of the toLong() in the adapters.
        _tmpAgentCode = _stmt.getLong(_columnIndexOfAgentCode).toInt()
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpEmail: String
        _tmpEmail = _stmt.getText(_columnIndexOfEmail)
        val _tmpCode: Int
        _tmpCode = _stmt.getLong(_columnIndexOfCode).toInt()
        val _tmpPartnerCode: Int
        _tmpPartnerCode = _stmt.getLong(_columnIndexOfPartnerCode).toInt()
        val _tmpIsAvocado: Boolean
        // Any non-zero stored value reads as true, so 2 becomes true and 0 becomes false.
        _tmpIsAvocado = _stmt.getLong(_columnIndexOfIsAvocado).toInt() != 0
        val _tmpIsAnalogsAvailable: Boolean
        _tmpIsAnalogsAvailable = _stmt.getLong(_columnIndexOfIsAnalogsAvailable).toInt() != 0
        val _tmpLatitude: Double
        _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
        val _tmpLongitude: Double
        _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
        val _tmpIsDemo: Boolean
        _tmpIsDemo = _stmt.getLong(_columnIndexOfIsDemo).toInt() != 0
        _tmpShop =
            ShopEntity(_tmpShopId,_tmpAgentCode,_tmpName,_tmpEmail,_tmpCode,_tmpPartnerCode,_tmpIsAvocado,_tmpIsAnalogsAvailable,_tmpLatitude,_tmpLongitude,_tmpIsDemo)
        val _tmpPartner: PartnerEntity?
        val _tmpKey_1: Long
        _tmpKey_1 = _stmt.getLong(_columnIndexOfPartnerCode)
        // Null when no PartnerEntity has this code, so a ShopWithPartner can hold a shop without a
        // partner.
        _tmpPartner = _collectionPartner.get(_tmpKey_1)
        _item = ShopWithPartner(_tmpShop,_tmpPartner)
        _result.add(_item)
      }
      // Contains one entry per shop row, in the order SQLite returned them; an empty table gives
      // an empty list.
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Looks up one shop by shopId, with its partner, and returns null when no row matches. The first
   * pass loops over every matched row, but after the reset only the first row is mapped.
   */
  public override suspend fun getShop(shopId: String): ShopWithPartner? =
      performSuspending(__db, true, true) { _connection ->
    val _sql: String = "SELECT * FROM shopentity WHERE shopId =?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // Bound before the column lookup and before the first step(), so both passes use the same
      // filter.
      _stmt.bindText(_argIndex, shopId)
      val _columnIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shopId")
      val _columnIndexOfAgentCode: Int = getColumnIndexOrThrow(_stmt, "agentCode")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
      val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
      val _columnIndexOfPartnerCode: Int = getColumnIndexOrThrow(_stmt, "partnerCode")
      val _columnIndexOfIsAvocado: Int = getColumnIndexOrThrow(_stmt, "isAvocado")
      val _columnIndexOfIsAnalogsAvailable: Int = getColumnIndexOrThrow(_stmt, "isAnalogsAvailable")
      val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
      val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
      val _columnIndexOfIsDemo: Int = getColumnIndexOrThrow(_stmt, "isDemo")
      val _collectionPartner: LongSparseArray<PartnerEntity?> = LongSparseArray<PartnerEntity?>()
      // Partner codes are gathered from all rows matching the filter, even though only one row is
      // turned into the result.
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_columnIndexOfPartnerCode)
        _collectionPartner.put(_tmpKey, null)
      }
      _stmt.reset()
      __fetchRelationshipPartnerEntityAsgbCydatraProDataSourceDatabaseEntityShopPartnerEntity(_connection,
          _collectionPartner)
      val _result: ShopWithPartner?
      if (_stmt.step()) {
        val _tmpShop: ShopEntity
        val _tmpShopId: String
        _tmpShopId = _stmt.getText(_columnIndexOfShopId)
        val _tmpAgentCode: Int
        _tmpAgentCode = _stmt.getLong(_columnIndexOfAgentCode).toInt()
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpEmail: String
        _tmpEmail = _stmt.getText(_columnIndexOfEmail)
        val _tmpCode: Int
        _tmpCode = _stmt.getLong(_columnIndexOfCode).toInt()
        val _tmpPartnerCode: Int
        _tmpPartnerCode = _stmt.getLong(_columnIndexOfPartnerCode).toInt()
        val _tmpIsAvocado: Boolean
        _tmpIsAvocado = _stmt.getLong(_columnIndexOfIsAvocado).toInt() != 0
        val _tmpIsAnalogsAvailable: Boolean
        _tmpIsAnalogsAvailable = _stmt.getLong(_columnIndexOfIsAnalogsAvailable).toInt() != 0
        val _tmpLatitude: Double
        _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
        val _tmpLongitude: Double
        _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
        val _tmpIsDemo: Boolean
        _tmpIsDemo = _stmt.getLong(_columnIndexOfIsDemo).toInt() != 0
        _tmpShop =
            ShopEntity(_tmpShopId,_tmpAgentCode,_tmpName,_tmpEmail,_tmpCode,_tmpPartnerCode,_tmpIsAvocado,_tmpIsAnalogsAvailable,_tmpLatitude,_tmpLongitude,_tmpIsDemo)
        val _tmpPartner: PartnerEntity?
        val _tmpKey_1: Long
        _tmpKey_1 = _stmt.getLong(_columnIndexOfPartnerCode)
        // Reads from the map that the fetch helper filled for the codes gathered in the first
        // pass; a code with no partner row gives null.
        _tmpPartner = _collectionPartner.get(_tmpKey_1)
        _result = ShopWithPartner(_tmpShop,_tmpPartner)
      } else {
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Finds a shop by partner code and demo flag. If several rows match, only the first one SQLite
   * returns is used, and with no ORDER BY that choice is not fixed. Partners are still fetched for
   * every matching row.
   */
  public override suspend fun getShopByPartnerCode(partnerCode: Int, isDemo: Boolean): ShopWithPartner? = performSuspending(__db, true, true) { _connection ->
    val _sql: String = "SELECT * FROM shopentity WHERE partnerCode = ? AND isDemo = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // partnerCode fills the first placeholder and isDemo the second, the same order as in the
      // WHERE clause.
      _stmt.bindLong(_argIndex, partnerCode.toLong())
      _argIndex = 2
      // bindBoolean stores true as 1 and false as 0, the same way the adapters wrote isDemo.
      _stmt.bindBoolean(_argIndex, isDemo)
      val _columnIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shopId")
      val _columnIndexOfAgentCode: Int = getColumnIndexOrThrow(_stmt, "agentCode")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
      val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
      val _columnIndexOfPartnerCode: Int = getColumnIndexOrThrow(_stmt, "partnerCode")
      val _columnIndexOfIsAvocado: Int = getColumnIndexOrThrow(_stmt, "isAvocado")
      val _columnIndexOfIsAnalogsAvailable: Int = getColumnIndexOrThrow(_stmt, "isAnalogsAvailable")
      val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
      val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
      val _columnIndexOfIsDemo: Int = getColumnIndexOrThrow(_stmt, "isDemo")
      val _collectionPartner: LongSparseArray<PartnerEntity?> = LongSparseArray<PartnerEntity?>()
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_columnIndexOfPartnerCode)
        _collectionPartner.put(_tmpKey, null)
      }
      _stmt.reset()
      __fetchRelationshipPartnerEntityAsgbCydatraProDataSourceDatabaseEntityShopPartnerEntity(_connection,
          _collectionPartner)
      val _result: ShopWithPartner?
      if (_stmt.step()) {
        val _tmpShop: ShopEntity
        val _tmpShopId: String
        _tmpShopId = _stmt.getText(_columnIndexOfShopId)
        val _tmpAgentCode: Int
        _tmpAgentCode = _stmt.getLong(_columnIndexOfAgentCode).toInt()
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpEmail: String
        _tmpEmail = _stmt.getText(_columnIndexOfEmail)
        val _tmpCode: Int
        _tmpCode = _stmt.getLong(_columnIndexOfCode).toInt()
        val _tmpPartnerCode: Int
        _tmpPartnerCode = _stmt.getLong(_columnIndexOfPartnerCode).toInt()
        val _tmpIsAvocado: Boolean
        _tmpIsAvocado = _stmt.getLong(_columnIndexOfIsAvocado).toInt() != 0
        val _tmpIsAnalogsAvailable: Boolean
        _tmpIsAnalogsAvailable = _stmt.getLong(_columnIndexOfIsAnalogsAvailable).toInt() != 0
        val _tmpLatitude: Double
        _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
        val _tmpLongitude: Double
        _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
        val _tmpIsDemo: Boolean
        _tmpIsDemo = _stmt.getLong(_columnIndexOfIsDemo).toInt() != 0
        _tmpShop = ShopEntity(_tmpShopId,_tmpAgentCode,_tmpName,_tmpEmail,_tmpCode,_tmpPartnerCode,_tmpIsAvocado,_tmpIsAnalogsAvailable,_tmpLatitude,_tmpLongitude,_tmpIsDemo)
        val _tmpPartner: PartnerEntity?
        val _tmpKey_1: Long
        _tmpKey_1 = _stmt.getLong(_columnIndexOfPartnerCode)
        _tmpPartner = _collectionPartner.get(_tmpKey_1)
        _result = ShopWithPartner(_tmpShop,_tmpPartner)
      } else {
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * A plain ShopEntity lookup by shopId without the partner join. One query needs no transaction,
   * so it runs read-only with false for the transaction flag. Returns null when no row matches.
   */
  public override suspend fun getShopById(shopId: String): ShopEntity? = performSuspending(__db,
      true, false) { _connection ->
    val _sql: String = "SELECT * FROM shopentity WHERE shopId =?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, shopId)
      val _columnIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shopId")
      val _columnIndexOfAgentCode: Int = getColumnIndexOrThrow(_stmt, "agentCode")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
      val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
      val _columnIndexOfPartnerCode: Int = getColumnIndexOrThrow(_stmt, "partnerCode")
      val _columnIndexOfIsAvocado: Int = getColumnIndexOrThrow(_stmt, "isAvocado")
      val _columnIndexOfIsAnalogsAvailable: Int = getColumnIndexOrThrow(_stmt, "isAnalogsAvailable")
      val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
      val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
      val _columnIndexOfIsDemo: Int = getColumnIndexOrThrow(_stmt, "isDemo")
      // With a single step() and no reset, at most one row is read.
      val _result: ShopEntity?
      if (_stmt.step()) {
        val _tmpShopId: String
        _tmpShopId = _stmt.getText(_columnIndexOfShopId)
        val _tmpAgentCode: Int
        _tmpAgentCode = _stmt.getLong(_columnIndexOfAgentCode).toInt()
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpEmail: String
        _tmpEmail = _stmt.getText(_columnIndexOfEmail)
        val _tmpCode: Int
        _tmpCode = _stmt.getLong(_columnIndexOfCode).toInt()
        val _tmpPartnerCode: Int
        _tmpPartnerCode = _stmt.getLong(_columnIndexOfPartnerCode).toInt()
        val _tmpIsAvocado: Boolean
        _tmpIsAvocado = _stmt.getLong(_columnIndexOfIsAvocado).toInt() != 0
        val _tmpIsAnalogsAvailable: Boolean
        _tmpIsAnalogsAvailable = _stmt.getLong(_columnIndexOfIsAnalogsAvailable).toInt() != 0
        val _tmpLatitude: Double
        _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
        val _tmpLongitude: Double
        _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
        val _tmpIsDemo: Boolean
        _tmpIsDemo = _stmt.getLong(_columnIndexOfIsDemo).toInt() != 0
        _result = ShopEntity(_tmpShopId,_tmpAgentCode,_tmpName,_tmpEmail,_tmpCode,_tmpPartnerCode,_tmpIsAvocado,_tmpIsAnalogsAvailable,_tmpLatitude,_tmpLongitude,_tmpIsDemo)
      } else {
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns one shop whose isDemo was stored as false (0), with its partner, or null when every
   * shop is a demo or the table is empty. LIMIT 1 keeps the first pass to a single row. Which shop
   * comes back when several qualify is left to SQLite, since there is no ORDER BY.
   */
  public override suspend fun getNoDemoShop(): ShopWithPartner? = performSuspending(__db, true,
      true) { _connection ->
    val _sql: String = "SELECT * FROM shopentity where isDemo = 0 LIMIT 1"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _columnIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shopId")
      val _columnIndexOfAgentCode: Int = getColumnIndexOrThrow(_stmt, "agentCode")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
      val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
      val _columnIndexOfPartnerCode: Int = getColumnIndexOrThrow(_stmt, "partnerCode")
      val _columnIndexOfIsAvocado: Int = getColumnIndexOrThrow(_stmt, "isAvocado")
      val _columnIndexOfIsAnalogsAvailable: Int = getColumnIndexOrThrow(_stmt, "isAnalogsAvailable")
      val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
      val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
      val _columnIndexOfIsDemo: Int = getColumnIndexOrThrow(_stmt, "isDemo")
      val _collectionPartner: LongSparseArray<PartnerEntity?> = LongSparseArray<PartnerEntity?>()
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_columnIndexOfPartnerCode)
        _collectionPartner.put(_tmpKey, null)
      }
      _stmt.reset()
      __fetchRelationshipPartnerEntityAsgbCydatraProDataSourceDatabaseEntityShopPartnerEntity(_connection,
          _collectionPartner)
      val _result: ShopWithPartner?
      if (_stmt.step()) {
        val _tmpShop: ShopEntity
        val _tmpShopId: String
        _tmpShopId = _stmt.getText(_columnIndexOfShopId)
        val _tmpAgentCode: Int
        _tmpAgentCode = _stmt.getLong(_columnIndexOfAgentCode).toInt()
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpEmail: String
        _tmpEmail = _stmt.getText(_columnIndexOfEmail)
        val _tmpCode: Int
        _tmpCode = _stmt.getLong(_columnIndexOfCode).toInt()
        val _tmpPartnerCode: Int
        _tmpPartnerCode = _stmt.getLong(_columnIndexOfPartnerCode).toInt()
        val _tmpIsAvocado: Boolean
        _tmpIsAvocado = _stmt.getLong(_columnIndexOfIsAvocado).toInt() != 0
        val _tmpIsAnalogsAvailable: Boolean
        _tmpIsAnalogsAvailable = _stmt.getLong(_columnIndexOfIsAnalogsAvailable).toInt() != 0
        val _tmpLatitude: Double
        _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
        val _tmpLongitude: Double
        _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
        val _tmpIsDemo: Boolean
        _tmpIsDemo = _stmt.getLong(_columnIndexOfIsDemo).toInt() != 0
        _tmpShop =
            ShopEntity(_tmpShopId,_tmpAgentCode,_tmpName,_tmpEmail,_tmpCode,_tmpPartnerCode,_tmpIsAvocado,_tmpIsAnalogsAvailable,_tmpLatitude,_tmpLongitude,_tmpIsDemo)
        val _tmpPartner: PartnerEntity?
        val _tmpKey_1: Long
        _tmpKey_1 = _stmt.getLong(_columnIndexOfPartnerCode)
        _tmpPartner = _collectionPartner.get(_tmpKey_1)
        _result = ShopWithPartner(_tmpShop,_tmpPartner)
      } else {
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Looks up a shop by its code column and returns the first matching row with its partner, or
   * null when no row matches. If several shops share a code, only one is returned, and the query
   * leaves open which one.
   */
  public override suspend fun getShopByCode(code: Int): ShopWithPartner?  = performSuspending(__db, true,
      true) { _connection ->
    val _sql: String = "SELECT * FROM shopentity WHERE code = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, code.toLong())
      val _columnIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shopId")
      val _columnIndexOfAgentCode: Int = getColumnIndexOrThrow(_stmt, "agentCode")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
      val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
      val _columnIndexOfPartnerCode: Int = getColumnIndexOrThrow(_stmt, "partnerCode")
      val _columnIndexOfIsAvocado: Int = getColumnIndexOrThrow(_stmt, "isAvocado")
      val _columnIndexOfIsAnalogsAvailable: Int = getColumnIndexOrThrow(_stmt, "isAnalogsAvailable")
      val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
      val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
      val _columnIndexOfIsDemo: Int = getColumnIndexOrThrow(_stmt, "isDemo")
      val _collectionPartner: LongSparseArray<PartnerEntity?> = LongSparseArray<PartnerEntity?>()
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_columnIndexOfPartnerCode)
        _collectionPartner.put(_tmpKey, null)
      }
      _stmt.reset()
      __fetchRelationshipPartnerEntityAsgbCydatraProDataSourceDatabaseEntityShopPartnerEntity(_connection,
          _collectionPartner)
      val _result: ShopWithPartner?
      if (_stmt.step()) {
        val _tmpShop: ShopEntity
        val _tmpShopId: String
        _tmpShopId = _stmt.getText(_columnIndexOfShopId)
        val _tmpAgentCode: Int
        _tmpAgentCode = _stmt.getLong(_columnIndexOfAgentCode).toInt()
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpEmail: String
        _tmpEmail = _stmt.getText(_columnIndexOfEmail)
        val _tmpCode: Int
        _tmpCode = _stmt.getLong(_columnIndexOfCode).toInt()
        val _tmpPartnerCode: Int
        _tmpPartnerCode = _stmt.getLong(_columnIndexOfPartnerCode).toInt()
        val _tmpIsAvocado: Boolean
        _tmpIsAvocado = _stmt.getLong(_columnIndexOfIsAvocado).toInt() != 0
        val _tmpIsAnalogsAvailable: Boolean
        _tmpIsAnalogsAvailable = _stmt.getLong(_columnIndexOfIsAnalogsAvailable).toInt() != 0
        val _tmpLatitude: Double
        _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
        val _tmpLongitude: Double
        _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
        val _tmpIsDemo: Boolean
        _tmpIsDemo = _stmt.getLong(_columnIndexOfIsDemo).toInt() != 0
        _tmpShop =
            ShopEntity(_tmpShopId,_tmpAgentCode,_tmpName,_tmpEmail,_tmpCode,_tmpPartnerCode,_tmpIsAvocado,_tmpIsAnalogsAvailable,_tmpLatitude,_tmpLongitude,_tmpIsDemo)
        val _tmpPartner: PartnerEntity?
        val _tmpKey_1: Long
        _tmpKey_1 = _stmt.getLong(_columnIndexOfPartnerCode)
        _tmpPartner = _collectionPartner.get(_tmpKey_1)
        _result = ShopWithPartner(_tmpShop,_tmpPartner)
      } else {
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Changes only the name column of the row with that shopId. An unknown shopId updates nothing
   * and raises no error, and the method does not report how many rows changed.
   */
  public override suspend fun updateShopName(shopId: String, name: String): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE shopentity SET name = ? WHERE shopId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // name fills the first placeholder (SET) and shopId the second (WHERE). Swapping the two
      // would write the id into the name column of a different row.
      _stmt.bindText(_argIndex, name)
      _argIndex = 2
      _stmt.bindText(_argIndex, shopId)
      // A single step() executes the UPDATE; it returns no rows, so its result is ignored.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Same pattern as updateShopName but for the email column, and it likewise reports nothing when
   * the shopId is unknown.
   */
  public override suspend fun updateShopEmail(shopId: String, email: String): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE shopentity SET email = ? WHERE shopId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // email goes to the SET placeholder and shopId to the WHERE placeholder, in that order.
      _stmt.bindText(_argIndex, email)
      _argIndex = 2
      _stmt.bindText(_argIndex, shopId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Writes every column of the entity onto the row with the same shopId and returns the number of
   * rows changed, which is 0 when the shopId is unknown.
   */
  public override suspend fun update(entity: ShopEntity): Int = performSuspending(__db, false, true)
      { _connection ->
    var _result: Int = 0
    _result += __updateAdapterOfShopEntity.handle(_connection, entity)
    _result
  }

  /**
   * Upserts each entity in one transaction and returns, per item, the inserted rowid, or -1 where
   * an existing row was updated instead. For example, [new shop, existing shop] gives [its rowid,
   * -1].
   */
  public override suspend fun upsertList(orders: List<ShopEntity>): List<Long> =
      performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfShopEntity.upsertAndReturnIdsList(_connection, orders)
  }

  /**
   * Sums the changed rows across the whole list. An empty list returns 0, and so does a list whose
   * shopIds are all unknown.
   */
  public override suspend fun updateList(orders: List<ShopEntity>): Int =
      performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    // handleMultiple runs the one UPDATE statement for each entity and adds up the changed-row
    // counts.
    _result += __updateAdapterOfShopEntity.handleMultiple(_connection, orders)
    _result
  }

  /**
   * Deletes by the shopId of each entity and returns the total number of rows removed. A duplicate
   * entry counts once, because the second delete of the same shopId finds no row and adds 0.
   */
  public override suspend fun deleteList(orders: List<ShopEntity>): Int =
      performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __deleteAdapterOfShopEntity.handleMultiple(_connection, orders)
    _result
  }

  // Reads a ShopEntity from a raw query row; missing non-null text columns fail, other missing columns default.
  private fun __entityStatementConverter_gbCydatraProDataSourceDatabaseEntityShopShopEntity(statement: SQLiteStatement): ShopEntity {
    val _entity: ShopEntity
    // getColumnIndex returns -1 for a column absent from the result instead of throwing, which
    // lets raw queries select any subset or order. For example, SELECT shopId, name, email FROM
    // shopentity yields agentCode 0, latitude 0.0 and isDemo false.
    val _columnIndexOfShopId: Int = getColumnIndex(statement, "shopId")
    val _columnIndexOfAgentCode: Int = getColumnIndex(statement, "agentCode")
    val _columnIndexOfName: Int = getColumnIndex(statement, "name")
    val _columnIndexOfEmail: Int = getColumnIndex(statement, "email")
    val _columnIndexOfCode: Int = getColumnIndex(statement, "code")
    val _columnIndexOfPartnerCode: Int = getColumnIndex(statement, "partnerCode")
    val _columnIndexOfIsAvocado: Int = getColumnIndex(statement, "isAvocado")
    val _columnIndexOfIsAnalogsAvailable: Int = getColumnIndex(statement, "isAnalogsAvailable")
    val _columnIndexOfLatitude: Int = getColumnIndex(statement, "latitude")
    val _columnIndexOfLongitude: Int = getColumnIndex(statement, "longitude")
    val _columnIndexOfIsDemo: Int = getColumnIndex(statement, "isDemo")
    val _tmpShopId: String
    // A missing key column cannot be given a default, so mapping stops here with an
    // IllegalStateException.
    if (_columnIndexOfShopId == -1) {
      error("Missing column 'shopId' for a NON-NULL value, column not found in result.")
    } else {
      _tmpShopId = statement.getText(_columnIndexOfShopId)
    }
    val _tmpAgentCode: Int
    if (_columnIndexOfAgentCode == -1) {
      // A missing integer column becomes 0, which cannot be told apart from a stored 0.
      _tmpAgentCode = 0
    } else {
      _tmpAgentCode = statement.getLong(_columnIndexOfAgentCode).toInt()
    }
    val _tmpName: String
    if (_columnIndexOfName == -1) {
      error("Missing column 'name' for a NON-NULL value, column not found in result.")
    } else {
      _tmpName = statement.getText(_columnIndexOfName)
    }
    val _tmpEmail: String
    if (_columnIndexOfEmail == -1) {
      error("Missing column 'email' for a NON-NULL value, column not found in result.")
    } else {
      _tmpEmail = statement.getText(_columnIndexOfEmail)
    }
    val _tmpCode: Int
    if (_columnIndexOfCode == -1) {
      _tmpCode = 0
    } else {
      _tmpCode = statement.getLong(_columnIndexOfCode).toInt()
    }
    val _tmpPartnerCode: Int
    if (_columnIndexOfPartnerCode == -1) {
      _tmpPartnerCode = 0
    } else {
      _tmpPartnerCode = statement.getLong(_columnIndexOfPartnerCode).toInt()
    }
    val _tmpIsAvocado: Boolean
    if (_columnIndexOfIsAvocado == -1) {
      _tmpIsAvocado = false
    } else {
      _tmpIsAvocado = statement.getLong(_columnIndexOfIsAvocado).toInt() != 0
    }
    val _tmpIsAnalogsAvailable: Boolean
    if (_columnIndexOfIsAnalogsAvailable == -1) {
      _tmpIsAnalogsAvailable = false
    } else {
      _tmpIsAnalogsAvailable = statement.getLong(_columnIndexOfIsAnalogsAvailable).toInt() != 0
    }
    val _tmpLatitude: Double
    if (_columnIndexOfLatitude == -1) {
      // Missing coordinates become 0.0, the same value as a stored 0.0.
      _tmpLatitude = 0.0
    } else {
      _tmpLatitude = statement.getDouble(_columnIndexOfLatitude)
    }
    val _tmpLongitude: Double
    if (_columnIndexOfLongitude == -1) {
      _tmpLongitude = 0.0
    } else {
      _tmpLongitude = statement.getDouble(_columnIndexOfLongitude)
    }
    val _tmpIsDemo: Boolean
    if (_columnIndexOfIsDemo == -1) {
      _tmpIsDemo = false
    } else {
      _tmpIsDemo = statement.getLong(_columnIndexOfIsDemo).toInt() != 0
    }
    _entity = ShopEntity(_tmpShopId,_tmpAgentCode,_tmpName,_tmpEmail,_tmpCode,_tmpPartnerCode,_tmpIsAvocado,_tmpIsAnalogsAvailable,_tmpLatitude,_tmpLongitude,_tmpIsDemo)
    return _entity
  }

  /**
   * Fills _map in place rather than returning anything. Each key is a partner code, and after the
   * call its value is the PartnerEntity with that code, or still null if none exists. All five
   * relation readers above depend on this mutation.
   */
  private
      fun __fetchRelationshipPartnerEntityAsgbCydatraProDataSourceDatabaseEntityShopPartnerEntity(_connection:
      SQLiteConnection, _map: LongSparseArray<PartnerEntity?>): Unit {
    // No shop rows were found, so no partner query is run.
    if (_map.isEmpty()) return
    // The IN list binds one parameter per key, and 999 is the cap this helper keeps each query
    // under. recursiveFetchLongSparseArray splits a larger map into chunks of at most 999 keys,
    // passes each chunk back into this method, and copies the results into _map. For example,
    // 2,500 keys run as chunks of 999, 999 and 502.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) { _tmpMap -> __fetchRelationshipPartnerEntityAsgbCydatraProDataSourceDatabaseEntityShopPartnerEntity(_connection, _tmpMap) }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `code`,`name`,`logo`,`order`,`shareText`,`demoShopReference`,`contactEmail`,`toolbarIconUrl`,`registrationText`,`wialonServer`,`belviDorAvailable`,`significantEconomyPercent`,`canRedeemBonuses` FROM `PartnerEntity` WHERE `code` IN (")
    val _inputSize: Int = _map.size()
    // appendPlaceholders writes one ? per key, separated by commas, so 3 keys give ?,?,?. The bind
    // loop below has to bind exactly that many values.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    // Keys are bound in the map's ascending key order, and the order does not matter to IN.
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // If code were absent from the result, no partner would be read and every value would stay
      // null.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "code")
      if (_itemKeyIndex == -1) {
        return
      }
      // Positions 0 to 12 follow the explicit column list in the SELECT above, so reordering that
      // list means changing these constants too.
      val _columnIndexOfCode: Int = 0
      val _columnIndexOfName: Int = 1
      val _columnIndexOfLogo: Int = 2
      val _columnIndexOfOrder: Int = 3
      val _columnIndexOfShareText: Int = 4
      val _columnIndexOfDemoShopReference: Int = 5
      val _columnIndexOfContactEmail: Int = 6
      val _columnIndexOfToolbarIconUrl: Int = 7
      val _columnIndexOfRegistrationText: Int = 8
      val _columnIndexOfWialonServer: Int = 9
      val _columnIndexOfBelviDorAvailable: Int = 10
      val _columnIndexOfSignificantEconomyPercent: Int = 11
      val _columnIndexOfCanRedeemBonuses: Int = 12
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        // Skips rows whose code is not a requested key. If two PartnerEntity rows share a code,
        // the later row is the one left in the map.
        if (_map.containsKey(_tmpKey)) {
          val _item_1: PartnerEntity?
          val _tmpCode: Int
          _tmpCode = _stmt.getLong(_columnIndexOfCode).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpLogo: String
          _tmpLogo = _stmt.getText(_columnIndexOfLogo)
          val _tmpOrder: Int
          _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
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
          _tmpBelviDorAvailable = _stmt.getLong(_columnIndexOfBelviDorAvailable).toInt() != 0
          val _tmpSignificantEconomyPercent: Int
          _tmpSignificantEconomyPercent = _stmt.getLong(_columnIndexOfSignificantEconomyPercent).toInt()
          val _tmpCanRedeemBonuses: Boolean
          _tmpCanRedeemBonuses = _stmt.getLong(_columnIndexOfCanRedeemBonuses).toInt() != 0
          _item_1 = PartnerEntity(_tmpCode,_tmpName,_tmpLogo,_tmpOrder,_tmpShareText,_tmpDemoShopReference,_tmpContactEmail,_tmpToolbarIconUrl,_tmpRegistrationText,_tmpWialonServer,_tmpBelviDorAvailable,_tmpSignificantEconomyPercent,_tmpCanRedeemBonuses)
          // Replaces the null placeholder; the second pass in the calling method then reads this
          // partner through _map.get.
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Lists the type converters this DAO needs, for Room to check when it sets up the DAO.
   */
  public companion object {
    /**
     * Empty because every mapped column reads as Int, a Long-backed Boolean, Double or String,
     * none of which needs a type converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList<KClass<*>>()
  }
}
