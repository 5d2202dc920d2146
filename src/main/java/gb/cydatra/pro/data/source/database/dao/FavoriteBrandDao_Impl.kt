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
import androidx.sqlite.db.SimpleSQLiteQuery
import gb.cydatra.pro.data.source.database.entity.FavoriteBrandEntity
import javax.annotation.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class FavoriteBrandDao_Impl(
  private val __db: RoomDatabase,
) : FavoriteBrandDao {
  private val __insertAdapterOfFavoriteBrandEntity: EntityInsertAdapter<FavoriteBrandEntity> = object : EntityInsertAdapter<FavoriteBrandEntity>() {
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `FavoriteBrandEntity` (`shopId`,`code`,`name`,`imageUrl`,`rating`,`brandCode`,`count`) VALUES (?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: FavoriteBrandEntity) {
      statement.bindText(1, entity.shopId)
      statement.bindLong(2, entity.code.toLong())
      statement.bindText(3, entity.name)
      statement.bindText(4, entity.imageUrl)
      statement.bindLong(5, entity.rating.toLong())
      statement.bindLong(6, entity.brandCode.toLong())
      statement.bindLong(7, entity.count.toLong())
    }
  }

  private val __deleteAdapterOfFavoriteBrandEntity: EntityDeleteOrUpdateAdapter<FavoriteBrandEntity> = object :
      EntityDeleteOrUpdateAdapter<FavoriteBrandEntity>() {
    protected override fun createQuery(): String = "DELETE FROM `FavoriteBrandEntity` WHERE `shopId` = ? AND `brandCode` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: FavoriteBrandEntity) {
      statement.bindText(1, entity.shopId)
      statement.bindLong(2, entity.brandCode.toLong())
    }
  }

  private val __updateAdapterOfFavoriteBrandEntity: EntityDeleteOrUpdateAdapter<FavoriteBrandEntity> = object :
      EntityDeleteOrUpdateAdapter<FavoriteBrandEntity>() {
    protected override fun createQuery(): String = "UPDATE OR ABORT `FavoriteBrandEntity` SET `shopId` = ?,`code` = ?,`name` = ?,`imageUrl` = ?,`rating` = ?,`brandCode` = ?,`count` = ? WHERE `shopId` = ? AND `brandCode` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: FavoriteBrandEntity) {
      statement.bindText(1, entity.shopId)
      statement.bindLong(2, entity.code.toLong())
      statement.bindText(3, entity.name)
      statement.bindText(4, entity.imageUrl)
      statement.bindLong(5, entity.rating.toLong())
      statement.bindLong(6, entity.brandCode.toLong())
      statement.bindLong(7, entity.count.toLong())
      statement.bindText(8, entity.shopId)
      statement.bindLong(9, entity.brandCode.toLong())
    }
  }

  private val __upsertAdapterOfFavoriteBrandEntity: EntityUpsertAdapter<FavoriteBrandEntity> = EntityUpsertAdapter<FavoriteBrandEntity>(object : EntityInsertAdapter<FavoriteBrandEntity>() {
    protected override fun createQuery(): String = "INSERT INTO `FavoriteBrandEntity` (`shopId`,`code`,`name`,`imageUrl`,`rating`,`brandCode`,`count`) VALUES (?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: FavoriteBrandEntity) {
      statement.bindText(1, entity.shopId)
      statement.bindLong(2, entity.code.toLong())
      statement.bindText(3, entity.name)
      statement.bindText(4, entity.imageUrl)
      statement.bindLong(5, entity.rating.toLong())
      statement.bindLong(6, entity.brandCode.toLong())
      statement.bindLong(7, entity.count.toLong())
    }
  },
  object : EntityDeleteOrUpdateAdapter<FavoriteBrandEntity>() {
    protected override fun createQuery(): String = "UPDATE `FavoriteBrandEntity` SET `shopId` = ?,`code` = ?,`name` = ?,`imageUrl` = ?,`rating` = ?,`brandCode` = ?,`count` = ? WHERE `shopId` = ? AND `brandCode` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: FavoriteBrandEntity) {
      statement.bindText(1, entity.shopId)
      statement.bindLong(2, entity.code.toLong())
      statement.bindText(3, entity.name)
      statement.bindText(4, entity.imageUrl)
      statement.bindLong(5, entity.rating.toLong())
      statement.bindLong(6, entity.brandCode.toLong())
      statement.bindLong(7, entity.count.toLong())
      statement.bindText(8, entity.shopId)
      statement.bindLong(9, entity.brandCode.toLong())
    }
  })

  private fun __entityFromStatement(st: SQLiteStatement): FavoriteBrandEntity {
    val _columnIndexOfShopId: Int = getColumnIndex(st, "shopId")
    val _columnIndexOfCode: Int = getColumnIndex(st, "code")
    val _columnIndexOfName: Int = getColumnIndex(st, "name")
    val _columnIndexOfImageUrl: Int = getColumnIndex(st, "imageUrl")
    val _columnIndexOfRating: Int = getColumnIndex(st, "rating")
    val _columnIndexOfBrandCode: Int = getColumnIndex(st, "brandCode")
    val _columnIndexOfCount: Int = getColumnIndex(st, "count")
    val _result: FavoriteBrandEntity
    val _tmpShopId: String
    if (_columnIndexOfShopId == -1) {
      error("Missing column 'shopId' for a NON-NULL value, column not found in result.")
    } else {
      _tmpShopId = st.getText(_columnIndexOfShopId)
    }
    val _tmpCode: Int
    if (_columnIndexOfCode == -1) {
      _tmpCode = 0
    } else {
      _tmpCode = st.getLong(_columnIndexOfCode).toInt()
    }
    val _tmpName: String
    if (_columnIndexOfName == -1) {
      error("Missing column 'name' for a NON-NULL value, column not found in result.")
    } else {
      _tmpName = st.getText(_columnIndexOfName)
    }
    val _tmpImageUrl: String
    if (_columnIndexOfImageUrl == -1) {
      error("Missing column 'imageUrl' for a NON-NULL value, column not found in result.")
    } else {
      _tmpImageUrl = st.getText(_columnIndexOfImageUrl)
    }
    val _tmpRating: Int
    if (_columnIndexOfRating == -1) {
      _tmpRating = 0
    } else {
      _tmpRating = st.getLong(_columnIndexOfRating).toInt()
    }
    val _tmpBrandCode: Int
    if (_columnIndexOfBrandCode == -1) {
      _tmpBrandCode = 0
    } else {
      _tmpBrandCode = st.getLong(_columnIndexOfBrandCode).toInt()
    }
    val _tmpCount: Int
    if (_columnIndexOfCount == -1) {
      _tmpCount = 0
    } else {
      _tmpCount = st.getLong(_columnIndexOfCount).toInt()
    }
    _result = FavoriteBrandEntity(_tmpShopId,_tmpCode,_tmpName,_tmpImageUrl,_tmpRating,_tmpBrandCode,_tmpCount)
    return _result
  }

  public override suspend fun insert(entity: FavoriteBrandEntity): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfFavoriteBrandEntity.insertAndReturnId(_connection, entity)
  }

  public override suspend fun insertList(entities: List<FavoriteBrandEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfFavoriteBrandEntity.insertAndReturnIdsList(_connection, entities)
  }

  public override suspend fun delete(entity: FavoriteBrandEntity): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __deleteAdapterOfFavoriteBrandEntity.handle(_connection, entity)
    _result
  }

  public override suspend fun deleteList(entities: List<FavoriteBrandEntity>): Int = performSuspending(__db, false, true) { _connection ->
    var _total: Int = 0
    _total += __deleteAdapterOfFavoriteBrandEntity.handleMultiple(_connection, entities)
    _total
  }

  public override suspend fun update(entity: FavoriteBrandEntity): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __updateAdapterOfFavoriteBrandEntity.handle(_connection, entity)
    _result
  }

  public override suspend fun updateList(entities: List<FavoriteBrandEntity>): Int = performSuspending(__db, false, true) { _connection ->
    var _total: Int = 0
    _total += __updateAdapterOfFavoriteBrandEntity.handleMultiple(_connection, entities)
    _total
  }

  public override suspend fun upsertList(upsertionAdapter: List<FavoriteBrandEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfFavoriteBrandEntity.upsertAndReturnIdsList(_connection, upsertionAdapter)
  }

  public override suspend fun getFavoriteList(shopId: String): List<FavoriteBrandEntity> {
    val _sql: String = "SELECT * FROM favoritebrandentity WHERE shopId = ? ORDER BY rating DESC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, shopId)
        val _columnIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shopId")
        val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
        val _columnIndexOfRating: Int = getColumnIndexOrThrow(_stmt, "rating")
        val _columnIndexOfBrandCode: Int = getColumnIndexOrThrow(_stmt, "brandCode")
        val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "count")
        val _result: MutableList<FavoriteBrandEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: FavoriteBrandEntity
          val _tmpShopId: String = _stmt.getText(_columnIndexOfShopId)
          val _tmpCode: Int = _stmt.getLong(_columnIndexOfCode).toInt()
          val _tmpName: String = _stmt.getText(_columnIndexOfName)
          val _tmpImageUrl: String = _stmt.getText(_columnIndexOfImageUrl)
          val _tmpRating: Int = _stmt.getLong(_columnIndexOfRating).toInt()
          val _tmpBrandCode: Int = _stmt.getLong(_columnIndexOfBrandCode).toInt()
          val _tmpCount: Int = _stmt.getLong(_columnIndexOfCount).toInt()
          _item = FavoriteBrandEntity(_tmpShopId,_tmpCode,_tmpName,_tmpImageUrl,_tmpRating,_tmpBrandCode,_tmpCount)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getGarlaLorCodes(shopId: String, code: Int): List<Int> {
    val _sql: String = "SELECT brandCode FROM favoritebrandentity WHERE shopId = ? AND code = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, shopId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, code.toLong())
        val _result: MutableList<Int> = mutableListOf()
        while (_stmt.step()) {
          val _item: Int
          _item = _stmt.getLong(0).toInt()
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  @Suppress(names = ["UNCHECKED_CAST"])
  public override suspend fun getCountByRawQuery(params: androidx.sqlite.db.SupportSQLiteQuery): Int {
    val _rawQuery: RoomRawQuery = RoomSQLiteQuery.copyFrom(params).toRoomRawQuery()
    val _resultSql: String = _rawQuery.sql
    return performSuspending(__db, true, false) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_resultSql)
      try {
        _rawQuery.getBindingFunction().invoke(_stmt)
        val _result: Int
        _result = if (_stmt.step()) {
          _stmt.getLong(0).toInt()
        } else {
          0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  @Suppress(names = ["UNCHECKED_CAST"])
  public override suspend fun getItemsByRawQuery(params: androidx.sqlite.db.SupportSQLiteQuery): List<FavoriteBrandEntity> {
    val _rawQuery: RoomRawQuery = RoomSQLiteQuery.copyFrom(params).toRoomRawQuery()
    val _resultSql: String = _rawQuery.sql
    return performSuspending(__db, true, false) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_resultSql)
      try {
        _rawQuery.getBindingFunction().invoke(_stmt)
        val _result: MutableList<FavoriteBrandEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: FavoriteBrandEntity
          _item = __entityFromStatement(_stmt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public val requiredConverters: List<KClass<*>>
      get() = emptyList()
  }
}
