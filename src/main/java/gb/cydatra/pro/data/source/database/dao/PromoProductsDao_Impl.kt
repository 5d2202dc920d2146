package gb.cydatra.pro.data.source.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndex
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteQuery
import gb.cydatra.pro.data.source.database.entity.PromoProductEntity
import javax.annotation.processing.Generated
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "NAME_SHADOWING", "LocalVariableName", "RemoveRedundantSpreadOperator")
@Generated(value = ["androidx.room.RoomProcessor"])
public class PromoProductsDao_Impl(
  private val __db: RoomDatabase,
) : PromoProductsDao {
  private val insertAdapterOfPromoProductEntity: EntityInsertAdapter<PromoProductEntity>

  private val deleteAdapterOfPromoProductEntity: EntityDeleteOrUpdateAdapter<PromoProductEntity>

  private val updateAdapterOfPromoProductEntity: EntityDeleteOrUpdateAdapter<PromoProductEntity>

  private val upsertAdapterOfPromoProductEntity: EntityUpsertAdapter<PromoProductEntity>
  init {
    this.insertAdapterOfPromoProductEntity = object :
        EntityInsertAdapter<PromoProductEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `PromoProductEntity` (`shopId`,`promotionCode`,`productId`,`article`,`isBonusPromotion`,`rating`,`description`,`showDiscountInRub`) VALUES (?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PromoProductEntity) {
        statement.bindText(1, entity.shopId)
        statement.bindLong(2, entity.promotionCode.toLong())
        statement.bindText(3, entity.productId)
        statement.bindText(4, entity.article)
        val _tmp: Int = if (entity.isBonusPromotion) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        statement.bindLong(6, entity.rating.toLong())
        statement.bindText(7, entity.description)
        val _tmp_1: Int = if (entity.showDiscountInRub) 1 else 0
        statement.bindLong(8, _tmp_1.toLong())
      }
    }
    this.deleteAdapterOfPromoProductEntity = object :
        EntityDeleteOrUpdateAdapter<PromoProductEntity>() {
      protected override fun createQuery(): String =
          "DELETE FROM `PromoProductEntity` WHERE `shopId` = ? AND `promotionCode` = ? AND `productId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: PromoProductEntity) {
        statement.bindText(1, entity.shopId)
        statement.bindLong(2, entity.promotionCode.toLong())
        statement.bindText(3, entity.productId)
      }
    }
    this.updateAdapterOfPromoProductEntity = object :
        EntityDeleteOrUpdateAdapter<PromoProductEntity>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `PromoProductEntity` SET `shopId` = ?,`promotionCode` = ?,`productId` = ?,`article` = ?,`isBonusPromotion` = ?,`rating` = ?,`description` = ?,`showDiscountInRub` = ? WHERE `shopId` = ? AND `promotionCode` = ? AND `productId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: PromoProductEntity) {
        statement.bindText(1, entity.shopId)
        statement.bindLong(2, entity.promotionCode.toLong())
        statement.bindText(3, entity.productId)
        statement.bindText(4, entity.article)
        val _tmp: Int = if (entity.isBonusPromotion) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        statement.bindLong(6, entity.rating.toLong())
        statement.bindText(7, entity.description)
        val _tmp_1: Int = if (entity.showDiscountInRub) 1 else 0
        statement.bindLong(8, _tmp_1.toLong())
        statement.bindText(9, entity.shopId)
        statement.bindLong(10, entity.promotionCode.toLong())
        statement.bindText(11, entity.productId)
      }
    }
    this.upsertAdapterOfPromoProductEntity = EntityUpsertAdapter<PromoProductEntity>(object :
        EntityInsertAdapter<PromoProductEntity>() {
      protected override fun createQuery(): String =
          "INSERT INTO `PromoProductEntity` (`shopId`,`promotionCode`,`productId`,`article`,`isBonusPromotion`,`rating`,`description`,`showDiscountInRub`) VALUES (?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PromoProductEntity) {
        statement.bindText(1, entity.shopId)
        statement.bindLong(2, entity.promotionCode.toLong())
        statement.bindText(3, entity.productId)
        statement.bindText(4, entity.article)
        val _tmp: Int = if (entity.isBonusPromotion) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        statement.bindLong(6, entity.rating.toLong())
        statement.bindText(7, entity.description)
        val _tmp_1: Int = if (entity.showDiscountInRub) 1 else 0
        statement.bindLong(8, _tmp_1.toLong())
      }
    }, object : EntityDeleteOrUpdateAdapter<PromoProductEntity>() {
      protected override fun createQuery(): String =
          "UPDATE `PromoProductEntity` SET `shopId` = ?,`promotionCode` = ?,`productId` = ?,`article` = ?,`isBonusPromotion` = ?,`rating` = ?,`description` = ?,`showDiscountInRub` = ? WHERE `shopId` = ? AND `promotionCode` = ? AND `productId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: PromoProductEntity) {
        statement.bindText(1, entity.shopId)
        statement.bindLong(2, entity.promotionCode.toLong())
        statement.bindText(3, entity.productId)
        statement.bindText(4, entity.article)
        val _tmp: Int = if (entity.isBonusPromotion) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        statement.bindLong(6, entity.rating.toLong())
        statement.bindText(7, entity.description)
        val _tmp_1: Int = if (entity.showDiscountInRub) 1 else 0
        statement.bindLong(8, _tmp_1.toLong())
        statement.bindText(9, entity.shopId)
        statement.bindLong(10, entity.promotionCode.toLong())
        statement.bindText(11, entity.productId)
      }
    })
  }

  public override suspend fun insert(entity: PromoProductEntity): Long {
    val _result: Long = performSuspending(__db, false, true) { _connection ->
      val _result: Long = insertAdapterOfPromoProductEntity.insertAndReturnId(_connection, entity)
      _result
    }
    return _result
  }

  public override suspend fun update(entity: PromoProductEntity): Int {
    val _result: Int = performSuspending(__db, false, true) { _connection ->
      val _result: Int = updateAdapterOfPromoProductEntity.handle(_connection, entity)
      _result
    }
    return _result
  }

  public override suspend fun delete(entity: PromoProductEntity): Int {
    val _result: Int = performSuspending(__db, false, true) { _connection ->
      val _result: Int = deleteAdapterOfPromoProductEntity.handle(_connection, entity)
      _result
    }
    return _result
  }

  public override suspend fun insertList(list: List<PromoProductEntity>): List<Long> {
    val _result: List<Long> = performSuspending(__db, false, true) { _connection ->
      val _result: List<Long> = insertAdapterOfPromoProductEntity.insertAndReturnIdsList(_connection, list)
      _result
    }
    return _result
  }

  public override suspend fun updateList(list: List<PromoProductEntity>): Int {
    val _result: Int = performSuspending(__db, false, true) { _connection ->
      val _result: Int = updateAdapterOfPromoProductEntity.handleMultiple(_connection, list)
      _result
    }
    return _result
  }

  public override suspend fun deleteList(list: List<PromoProductEntity>): Int {
    val _result: Int = performSuspending(__db, false, true) { _connection ->
      val _result: Int = deleteAdapterOfPromoProductEntity.handleMultiple(_connection, list)
      _result
    }
    return _result
  }

  public override suspend fun upsertList(list: List<PromoProductEntity>): List<Long> {
    val _result: List<Long> = performSuspending(__db, false, true) { _connection ->
      val _result: List<Long> = upsertAdapterOfPromoProductEntity.upsertAndReturnIdsList(_connection, list)
      _result
    }
    return _result
  }

  public override suspend fun getItemsByRawQuery(query: SupportSQLiteQuery): List<PromoProductEntity> {
    val query: RoomRawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
    val _result: List<PromoProductEntity> = performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(query.sql)
      try {
        query.getBindingFunction().invoke(_stmt)
        val _result: MutableList<PromoProductEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: PromoProductEntity
          _item = __entityStatementConverter_gbCydatraProDataSourceDatabaseEntityPromoProductEntity(_stmt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
    return _result
  }

  public override suspend fun getCountByRawQuery(query: SupportSQLiteQuery): Int {
    val query: RoomRawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
    val _result: Int = performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(query.sql)
      try {
        query.getBindingFunction().invoke(_stmt)
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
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
    return _result
  }

  // Columns missing from a raw query result fall back to defaults, except the non-null text ones.
  private fun __entityStatementConverter_gbCydatraProDataSourceDatabaseEntityPromoProductEntity(statement: SQLiteStatement): PromoProductEntity {
    val _entity: PromoProductEntity
    val _columnIndexOfShopId: Int = getColumnIndex(statement, "shopId")
    val _columnIndexOfPromotionCode: Int = getColumnIndex(statement, "promotionCode")
    val _columnIndexOfProductId: Int = getColumnIndex(statement, "productId")
    val _columnIndexOfArticle: Int = getColumnIndex(statement, "article")
    val _columnIndexOfIsBonusPromotion: Int = getColumnIndex(statement, "isBonusPromotion")
    val _columnIndexOfRating: Int = getColumnIndex(statement, "rating")
    val _columnIndexOfDescription: Int = getColumnIndex(statement, "description")
    val _columnIndexOfShowDiscountInRub: Int = getColumnIndex(statement, "showDiscountInRub")
    val _tmpShopId: String
    if (_columnIndexOfShopId == -1) {
      error("Missing column 'shopId' for a NON-NULL value, column not found in result.")
    } else {
      _tmpShopId = statement.getText(_columnIndexOfShopId)
    }
    val _tmpPromotionCode: Int
    if (_columnIndexOfPromotionCode == -1) {
      _tmpPromotionCode = 0
    } else {
      _tmpPromotionCode = statement.getLong(_columnIndexOfPromotionCode).toInt()
    }
    val _tmpProductId: String
    if (_columnIndexOfProductId == -1) {
      error("Missing column 'productId' for a NON-NULL value, column not found in result.")
    } else {
      _tmpProductId = statement.getText(_columnIndexOfProductId)
    }
    val _tmpArticle: String
    if (_columnIndexOfArticle == -1) {
      error("Missing column 'article' for a NON-NULL value, column not found in result.")
    } else {
      _tmpArticle = statement.getText(_columnIndexOfArticle)
    }
    val _tmpIsBonusPromotion: Boolean
    if (_columnIndexOfIsBonusPromotion == -1) {
      _tmpIsBonusPromotion = false
    } else {
      val _tmp: Int = statement.getLong(_columnIndexOfIsBonusPromotion).toInt()
      _tmpIsBonusPromotion = _tmp != 0
    }
    val _tmpRating: Int
    if (_columnIndexOfRating == -1) {
      _tmpRating = 0
    } else {
      _tmpRating = statement.getLong(_columnIndexOfRating).toInt()
    }
    val _tmpDescription: String
    if (_columnIndexOfDescription == -1) {
      error("Missing column 'description' for a NON-NULL value, column not found in result.")
    } else {
      _tmpDescription = statement.getText(_columnIndexOfDescription)
    }
    val _tmpShowDiscountInRub: Boolean
    if (_columnIndexOfShowDiscountInRub == -1) {
      _tmpShowDiscountInRub = false
    } else {
      val _tmp_1: Int = statement.getLong(_columnIndexOfShowDiscountInRub).toInt()
      _tmpShowDiscountInRub = _tmp_1 != 0
    }
    _entity =
        PromoProductEntity(_tmpShopId,_tmpPromotionCode,_tmpProductId,_tmpArticle,_tmpIsBonusPromotion,_tmpRating,_tmpDescription,_tmpShowDiscountInRub)
    return _entity
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
