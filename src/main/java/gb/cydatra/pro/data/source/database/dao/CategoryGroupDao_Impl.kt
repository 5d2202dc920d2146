/*
 * Implements CategoryGroupDao on top of a RoomDatabase, storing CategoryGroupEntity rows that are
 * keyed by the pair shopId and code. Four write adapters are built once in init, and each binds an
 * entity's six columns by position. The write methods pass an entity or list to one of these
 * adapters inside performSuspending with (false, true), which gives a writable connection inside a
 * transaction. The read methods use (true, false): they prepare SQL, bind arguments, step through
 * the rows, map each row to an entity and close the statement in finally. Caller-built raw queries
 * are mapped by column name, so optional columns may be left out.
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
import gb.cydatra.pro.data.source.database.entity.CategoryGroupEntity
import kotlin.reflect.KClass

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName")
public class CategoryGroupDao_Impl(
  __db: RoomDatabase,
) : CategoryGroupDao {
  /**
   * Every DAO method passes this database to performSuspending, which supplies the connection its
   * statements run on.
   */
  private val __db: RoomDatabase

  /**
   * Uses INSERT OR REPLACE, so a row that breaks a uniqueness constraint on insert is deleted and
   * the new row takes its place instead of the call failing.
   */
  private val __insertAdapterOfCategoryGroupEntity: EntityInsertAdapter<CategoryGroupEntity>

  /**
   * Binds only shopId and code, so the other fields of the passed entity play no part in choosing
   * which row is deleted.
   */
  private val __deleteAdapterOfCategoryGroupEntity: EntityDeleteOrUpdateAdapter<CategoryGroupEntity>

  /**
   * Uses UPDATE OR ABORT with eight parameters: the first six set the columns and the last two
   * select the row by its current key.
   */
  private val __updateAdapterOfCategoryGroupEntity: EntityDeleteOrUpdateAdapter<CategoryGroupEntity>

  /**
   * Pairs a plain INSERT with a plain UPDATE; the upsert adapter tries the insert first and runs
   * the update when a uniqueness constraint conflict occurs.
   */
  private val __upsertAdapterOfCategoryGroupEntity: EntityUpsertAdapter<CategoryGroupEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfCategoryGroupEntity = object : EntityInsertAdapter<CategoryGroupEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `CategoryGroupEntity` (`shopId`,`code`,`name`,`parentCode`,`count`,`order`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: CategoryGroupEntity) {
        statement.bindText(1, entity.shopId)
        statement.bindText(2, entity.code)
        statement.bindText(3, entity.name)
        // A null parentCode is stored as SQL NULL, which is the value getRootCategoryGroups
        // filters on with "is NULL" to find top-level groups.
        val _tmpParentCode: String? = entity.parentCode
        if (_tmpParentCode == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpParentCode)
        }
        // The Int fields count and order are widened to Long for binding, and the read methods
        // narrow them back with toInt().
        statement.bindLong(5, entity.count.toLong())
        statement.bindLong(6, entity.order.toLong())
      }
    }
    this.__deleteAdapterOfCategoryGroupEntity = object : EntityDeleteOrUpdateAdapter<CategoryGroupEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `CategoryGroupEntity` WHERE `shopId` = ? AND `code` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: CategoryGroupEntity) {
        statement.bindText(1, entity.shopId)
        statement.bindText(2, entity.code)
      }
    }
    this.__updateAdapterOfCategoryGroupEntity = object : EntityDeleteOrUpdateAdapter<CategoryGroupEntity>() {
      protected override fun createQuery(): String = "UPDATE OR ABORT `CategoryGroupEntity` SET `shopId` = ?,`code` = ?,`name` = ?,`parentCode` = ?,`count` = ?,`order` = ? WHERE `shopId` = ? AND `code` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: CategoryGroupEntity) {
        statement.bindText(1, entity.shopId)
        statement.bindText(2, entity.code)
        statement.bindText(3, entity.name)
        val _tmpParentCode: String? = entity.parentCode
        if (_tmpParentCode == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpParentCode)
        }
        statement.bindLong(5, entity.count.toLong())
        statement.bindLong(6, entity.order.toLong())
        // Positions 7 and 8 repeat the entity's own shopId and code for the WHERE clause, so the
        // SET of those two columns writes back the values it matched on.
        statement.bindText(7, entity.shopId)
        statement.bindText(8, entity.code)
      }
    }
    this.__upsertAdapterOfCategoryGroupEntity = EntityUpsertAdapter<CategoryGroupEntity>(object : EntityInsertAdapter<CategoryGroupEntity>() {
      protected override fun createQuery(): String = "INSERT INTO `CategoryGroupEntity` (`shopId`,`code`,`name`,`parentCode`,`count`,`order`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: CategoryGroupEntity) {
        statement.bindText(1, entity.shopId)
        statement.bindText(2, entity.code)
        statement.bindText(3, entity.name)
        val _tmpParentCode: String? = entity.parentCode
        if (_tmpParentCode == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpParentCode)
        }
        statement.bindLong(5, entity.count.toLong())
        statement.bindLong(6, entity.order.toLong())
      }
    }, object : EntityDeleteOrUpdateAdapter<CategoryGroupEntity>() {
      // This update is the fallback half of the upsert, and it has no OR ABORT clause, so SQLite's
      // default conflict handling applies.
      protected override fun createQuery(): String = "UPDATE `CategoryGroupEntity` SET `shopId` = ?,`code` = ?,`name` = ?,`parentCode` = ?,`count` = ?,`order` = ? WHERE `shopId` = ? AND `code` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: CategoryGroupEntity) {
        statement.bindText(1, entity.shopId)
        statement.bindText(2, entity.code)
        statement.bindText(3, entity.name)
        val _tmpParentCode: String? = entity.parentCode
        if (_tmpParentCode == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpParentCode)
        }
        statement.bindLong(5, entity.count.toLong())
        statement.bindLong(6, entity.order.toLong())
        statement.bindText(7, entity.shopId)
        statement.bindText(8, entity.code)
      }
    })
  }

  /**
   * Returns the SQLite rowid of the written row, as reported by insertAndReturnId.
   */
  public override suspend fun insert(entity: CategoryGroupEntity): Long = performSuspending(__db, false, true) { __connection ->
    val _result: Long = __insertAdapterOfCategoryGroupEntity.insertAndReturnId(__connection, entity)
    _result
  }

  /**
   * Returns one id per entity, in list order. All inserts share one transaction, so an exception
   * partway through rolls back the earlier rows.
   */
  public override suspend fun insertList(list: List<CategoryGroupEntity>): List<Long> = performSuspending(__db, false, true) { __connection ->
    val _result: List<Long> = __insertAdapterOfCategoryGroupEntity.insertAndReturnIdsList(__connection, list)
    _result
  }

  /**
   * Returns the number of rows changed, which is 0 when no stored row matches the entity's shopId
   * and code.
   */
  public override suspend fun update(entity: CategoryGroupEntity): Int = performSuspending(__db, false, true) { __connection ->
    val _result: Int = __updateAdapterOfCategoryGroupEntity.handle(__connection, entity)
    _result
  }

  /**
   * handleMultiple adds up the per-entity counts; for example, three entities of which only two
   * exist in the table give 2.
   */
  public override suspend fun updateList(list: List<CategoryGroupEntity>): Int = performSuspending(__db, false, true) { __connection ->
    val _result: Int = __updateAdapterOfCategoryGroupEntity.handleMultiple(__connection, list)
    _result
  }

  /**
   * Returns 0 when no row has this entity's key, otherwise the number of rows deleted.
   */
  public override suspend fun delete(entity: CategoryGroupEntity): Int = performSuspending(__db, false, true) { __connection ->
    val _result: Int = __deleteAdapterOfCategoryGroupEntity.handle(__connection, entity)
    _result
  }

  public override suspend fun deleteList(list: List<CategoryGroupEntity>): Int = performSuspending(__db, false, true) { __connection ->
    val _result: Int = __deleteAdapterOfCategoryGroupEntity.handleMultiple(__connection, list)
    _result
  }

  /**
   * Each element is inserted, or updated on a uniqueness conflict; for elements that went through
   * the update path the returned list holds -1 instead of a rowid.
   */
  public override suspend fun upsertList(list: List<CategoryGroupEntity>): List<Long> = performSuspending(__db, false, true) { __connection ->
    val _result: List<Long> = __upsertAdapterOfCategoryGroupEntity.upsertAndReturnIdsList(__connection, list)
    _result
  }

  public override suspend fun getSubCategoryGroups(shopId: String, parentCode: String): List<CategoryGroupEntity> {
    // SQLite matches table names without regard to case, so the lowercase name reaches the
    // CategoryGroupEntity table. Rows sort by order and then by name; for example, (order 1 "B"),
    // (order 1 "A") and (order 0 "C") come back as C, A, B.
    val _sql: String = "SELECT * FROM categorygroupentity WHERE shopId =? AND parentCode =? ORDER BY `order`, name"
    return performSuspending(__db, true, false) { __connection ->
      val _stmt: SQLiteStatement = __connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, shopId)
        _argIndex = 2
        _stmt.bindText(_argIndex, parentCode)
        // Column positions are looked up once before the loop; getColumnIndexOrThrow throws if the
        // result has no column with that name.
        val _columnIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shopId")
        val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfParentCode: Int = getColumnIndexOrThrow(_stmt, "parentCode")
        val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "count")
        val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
        val _result: MutableList<CategoryGroupEntity> = mutableListOf()
        // step() returns false once the rows are exhausted, so a parent with no children yields an
        // empty list rather than null.
        while (_stmt.step()) {
          val _item: CategoryGroupEntity
          val _tmpShopId: String
          _tmpShopId = _stmt.getText(_columnIndexOfShopId)
          val _tmpCode: String
          _tmpCode = _stmt.getText(_columnIndexOfCode)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpParentCode: String?
          if (_stmt.isNull(_columnIndexOfParentCode)) {
            _tmpParentCode = null
          } else {
            _tmpParentCode = _stmt.getText(_columnIndexOfParentCode)
          }
          val _tmpCount: Int
          _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
          val _tmpOrder: Int
          _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
          _item = CategoryGroupEntity(_tmpShopId, _tmpCode, _tmpName, _tmpParentCode, _tmpCount, _tmpOrder)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getRootCategoryGroups(shopId: String): List<CategoryGroupEntity> {
    // Top-level groups are those whose parentCode is NULL. The query has no ORDER BY, so rows
    // arrive in whatever order SQLite produces, unlike getSubCategoryGroups.
    val _sql: String = "SELECT * FROM categorygroupentity WHERE shopId =? AND parentCode is NULL"
    return performSuspending(__db, true, false) { __connection ->
      val _stmt: SQLiteStatement = __connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, shopId)
        val _columnIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shopId")
        val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfParentCode: Int = getColumnIndexOrThrow(_stmt, "parentCode")
        val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "count")
        val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
        val _result: MutableList<CategoryGroupEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: CategoryGroupEntity
          val _tmpShopId: String
          _tmpShopId = _stmt.getText(_columnIndexOfShopId)
          val _tmpCode: String
          _tmpCode = _stmt.getText(_columnIndexOfCode)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpParentCode: String?
          if (_stmt.isNull(_columnIndexOfParentCode)) {
            _tmpParentCode = null
          } else {
            _tmpParentCode = _stmt.getText(_columnIndexOfParentCode)
          }
          val _tmpCount: Int
          _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
          val _tmpOrder: Int
          _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
          _item = CategoryGroupEntity(_tmpShopId, _tmpCode, _tmpName, _tmpParentCode, _tmpCount, _tmpOrder)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getCategoryGroupByCode(shopId: String, code: String?): CategoryGroupEntity? {
    // Looks up a single group by its full key within one shop.
    val _sql: String = "SELECT * FROM categorygroupentity WHERE shopId =? AND code =?"
    return performSuspending(__db, true, false) { __connection ->
      val _stmt: SQLiteStatement = __connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, shopId)
        _argIndex = 2
        // A null code is bound as NULL, and "code = NULL" is never true in SQL, so a null code
        // always leads to a null result.
        if (code == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, code)
        }
        val _columnIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shopId")
        val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfParentCode: Int = getColumnIndexOrThrow(_stmt, "parentCode")
        val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "count")
        val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
        val _result: CategoryGroupEntity?
        if (_stmt.step()) {
          val _tmpShopId: String
          _tmpShopId = _stmt.getText(_columnIndexOfShopId)
          val _tmpCode: String
          _tmpCode = _stmt.getText(_columnIndexOfCode)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpParentCode: String?
          if (_stmt.isNull(_columnIndexOfParentCode)) {
            _tmpParentCode = null
          } else {
            _tmpParentCode = _stmt.getText(_columnIndexOfParentCode)
          }
          val _tmpCount: Int
          _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
          val _tmpOrder: Int
          _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
          _result = CategoryGroupEntity(_tmpShopId, _tmpCode, _tmpName, _tmpParentCode, _tmpCount, _tmpOrder)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getItemsByRawQuery(query: SupportSQLiteQuery): List<CategoryGroupEntity> {
    // Converts the caller's query into a RoomRawQuery whose SQL text is prepared below and whose
    // binding function supplies the arguments.
    val _compiledStatement: RoomRawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
    val _sql: String = _compiledStatement.sql
    return performSuspending(__db, true, false) { __connection ->
      val _stmt: SQLiteStatement = __connection.prepare(_sql)
      try {
        // The caller's arguments must be bound before the first step() call, or the placeholders
        // would stay unbound.
        _compiledStatement.getBindingFunction().invoke(_stmt)
        val _result: MutableList<CategoryGroupEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: CategoryGroupEntity
          // Because raw SQL may select any set of columns, each row is mapped by name lookup
          // rather than by the fixed positions used in the typed queries.
          _item = __entityStatementConverter_gbCydatraProDataSourceDatabaseEntityCategoryGroupEntity(_stmt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads column 0 of the first row as an Int, for example from a "SELECT COUNT(*) ..." query; a
   * query that returns no rows gives 0.
   */
  public override suspend fun getCountByRawQuery(query: SupportSQLiteQuery): Int {
    val _compiledStatement: RoomRawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
    val _sql: String = _compiledStatement.sql
    return performSuspending(__db, true, false) { __connection ->
      val _stmt: SQLiteStatement = __connection.prepare(_sql)
      try {
        _compiledStatement.getBindingFunction().invoke(_stmt)
        val _result: Int
        if (_stmt.step()) {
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

  private
   /**
    * getColumnIndex returns -1 for a column that is absent from the result. A missing shopId, code
    * or name raises IllegalStateException through error(). A missing parentCode becomes null, and
    * a missing count or order becomes 0; for example, "SELECT shopId, code, name" maps to
    * parentCode null, count 0 and order 0. The lookups run again for every row.
    */
   fun __entityStatementConverter_gbCydatraProDataSourceDatabaseEntityCategoryGroupEntity(_stmt: SQLiteStatement): CategoryGroupEntity {
    val _columnIndexOfShopId: Int = getColumnIndex(_stmt, "shopId")
    val _columnIndexOfCode: Int = getColumnIndex(_stmt, "code")
    val _columnIndexOfName: Int = getColumnIndex(_stmt, "name")
    val _columnIndexOfParentCode: Int = getColumnIndex(_stmt, "parentCode")
    val _columnIndexOfCount: Int = getColumnIndex(_stmt, "count")
    val _columnIndexOfOrder: Int = getColumnIndex(_stmt, "order")
    val _result: CategoryGroupEntity
    val _tmpShopId: String
    if (_columnIndexOfShopId == -1) {
      error("Missing column 'shopId' for a NON-NULL value, column not found in result.")
    } else {
      _tmpShopId = _stmt.getText(_columnIndexOfShopId)
    }
    val _tmpCode: String
    if (_columnIndexOfCode == -1) {
      error("Missing column 'code' for a NON-NULL value, column not found in result.")
    } else {
      _tmpCode = _stmt.getText(_columnIndexOfCode)
    }
    val _tmpName: String
    if (_columnIndexOfName == -1) {
      error("Missing column 'name' for a NON-NULL value, column not found in result.")
    } else {
      _tmpName = _stmt.getText(_columnIndexOfName)
    }
    val _tmpParentCode: String?
    if (_columnIndexOfParentCode == -1) {
      _tmpParentCode = null
    } else {
      if (_stmt.isNull(_columnIndexOfParentCode)) {
        _tmpParentCode = null
      } else {
        _tmpParentCode = _stmt.getText(_columnIndexOfParentCode)
      }
    }
    val _tmpCount: Int
    if (_columnIndexOfCount == -1) {
      _tmpCount = 0
    } else {
      _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
    }
    val _tmpOrder: Int
    if (_columnIndexOfOrder == -1) {
      _tmpOrder = 0
    } else {
      _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
    }
    _result = CategoryGroupEntity(_tmpShopId, _tmpCode, _tmpName, _tmpParentCode, _tmpCount, _tmpOrder)
    return _result
  }

  public companion object {
    /**
     * Returns an empty list because no entity field here needs a type converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
