/*
 * Reads and writes ProductEntity rows. Writes go through the insert, update, delete and upsert
 * adapters, or through execute for raw UPDATE statements. Reads prepare a statement, bind it with
 * bindArgs and turn each row into a ProductEntity with __entityStatementConverter; the
 * ProductWithTag queries then load the tags in a second query on the same connection. Every
 * statement is closed in a finally block, and methods that take a SupportSQLiteQuery copy its SQL
 * and arguments and run them unchanged.
 */
package gb.cydatra.pro.data.source.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import gb.cydatra.pro.data.source.database.entity.BrandEntity
import gb.cydatra.pro.data.source.database.entity.CountryEntity
import gb.cydatra.pro.data.source.database.entity.ManufacturerEntity
import gb.cydatra.pro.data.source.database.entity.ProductEntity
import gb.cydatra.pro.data.source.database.entity.PromoProductEntity
import gb.cydatra.pro.data.source.database.entity.TagEntity
import gb.cydatra.pro.data.source.database.pojo.ProductWithDetails
import gb.cydatra.pro.data.source.database.pojo.ProductWithTag
import gb.cydatra.pro.data.source.database.typeconverter.DateConverter
import kotlin.reflect.KClass

/**
 * Room implementation of ProductDao. The relations of ProductWithTag and ProductWithDetails are
 * loaded by key after the product rows: the tag by ProductEntity.tagId = TagEntity.id, brand,
 * country and manufacturer by their *Id columns, promo rows by PromoProductEntity.productId =
 * ProductEntity.id.
 */
public class ProductDao_Impl(
  __db: RoomDatabase,
) : ProductDao {
  private val __db: RoomDatabase = __db

  /**
   * Turns the nullable timestamp columns actionEndDate, historyDate and noveltyDate into dates on
   * read, and is handed to bindProductEntity when binding an update.
   */
  private val __dateConverter: DateConverter = DateConverter()

  private val __insertAdapterOfProductEntity: EntityInsertAdapter<ProductEntity> = ProductEntityInsertAdapter()

  private val __deleteAdapterOfProductEntity: EntityDeleteOrUpdateAdapter<ProductEntity> = ProductEntityDeleteAdapter()

  /**
   * Builds the UPDATE for one product with the given conflict clause: " OR ABORT" for update and
   * updateList, and no clause for the upsert's fallback.
   */
  private inner class ProductUpdateAdapter(private val conflict: String) : EntityDeleteOrUpdateAdapter<ProductEntity>() {
    // The SET list has 34 placeholders, so the WHERE id placeholder is the 35th; adding a column
    // to this list moves that index.
    protected override fun createQuery(): String =
        "UPDATE$conflict `ProductEntity` SET `id` = ?,`shopId` = ?,`name` = ?,`article` = ?,`imageUrl` = ?,`price` = ?,`priceWithSale` = ?,`sale` = ?,`countInPlace` = ?,`bonusPrice` = ?,`unit` = ?,`weight` = ?,`actionEndDate` = ?,`quantum` = ?,`isBestseller` = ?,`isNew` = ?,`isFavorite` = ?,`historyDate` = ?,`noveltyDate` = ?,`popularity` = ?,`maxCount` = ?,`rating` = ?,`ratingsCount` = ?,`manufacturer` = ?,`brand` = ?,`country` = ?,`manufacturerId` = ?,`brandId` = ?,`countryId` = ?,`tagId` = ?,`isFrozen` = ?,`expireInDays` = ?,`promotionDesc` = ?,`showDiscountInRub` = ? WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: ProductEntity) {
      bindProductEntity(statement, entity, __dateConverter)
      // The entity's own id picks the row to overwrite, so an entity whose id has no row changes
      // nothing and counts 0.
      statement.bindText(35, entity.id)
    }
  }

  private val __updateAdapterOfProductEntity: EntityDeleteOrUpdateAdapter<ProductEntity> = ProductUpdateAdapter(" OR ABORT")

  /**
   * The upsert first tries a plain insert through the insert adapter built with replace = false,
   * and when that hits a unique-key conflict it updates the existing row through the UPDATE that
   * has no conflict clause.
   */
  private val __upsertAdapterOfProductEntity: EntityUpsertAdapter<ProductEntity> =
      EntityUpsertAdapter(ProductEntityInsertAdapter(replace = false), ProductUpdateAdapter(""))

  /**
   * Writable and in a transaction; returns the row id the insert adapter reports.
   */
  public override suspend fun insert(data: ProductEntity): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfProductEntity.insertAndReturnId(_connection, data)
  }

  public override suspend fun insertList(data: List<ProductEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfProductEntity.insertAndReturnIdsList(_connection, data)
  }

  /**
   * Returns the number of rows changed: 1 when a product with that id exists, otherwise 0.
   */
  public override suspend fun update(data: ProductEntity): Int = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfProductEntity.handle(_connection, data)
  }

  public override suspend fun updateList(data: List<ProductEntity>): Int = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfProductEntity.handleMultiple(_connection, data)
  }

  public override suspend fun delete(data: ProductEntity): Int = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfProductEntity.handle(_connection, data)
  }

  public override suspend fun deleteList(data: List<ProductEntity>): Int = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfProductEntity.handleMultiple(_connection, data)
  }

  /**
   * Returns one id per entity; as with Room's upsert, an entry is -1 when that row was updated
   * rather than inserted.
   */
  public override suspend fun upsertList(data: List<ProductEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfProductEntity.upsertAndReturnIdsList(_connection, data)
  }

  /**
   * Expects a query whose first column is a count. It returns 0 when the query yields no row,
   * narrows the Long to Int, and runs read-only outside a transaction.
   */
  public override suspend fun getCountByRawQuery(query: SupportSQLiteQuery): Int {
    // copyFrom takes the query's SQL and its bound arguments, and the binding function below puts
    // them onto the prepared statement.
    val _rawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_rawQuery.sql)
      try {
        _rawQuery.getBindingFunction().invoke(_stmt)
        if (_stmt.step()) _stmt.getLong(0).toInt() else 0
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Rows come back as bare ProductEntity objects without tags, and the query must select every
   * non-null ProductEntity column or the converter throws.
   */
  public override suspend fun getItemsByRawQuery(query: SupportSQLiteQuery): List<ProductEntity> {
    val _rawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_rawQuery.sql)
      try {
        _rawQuery.getBindingFunction().invoke(_stmt)
        buildList {
          while (_stmt.step()) {
            add(__entityStatementConverter(_stmt))
          }
        }
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the first matching row, or null when the article is not in that shop.
   */
  public override suspend fun getProduct(article: String, shopId: String): ProductWithTag? =
      queryProductsWithTag("SELECT * FROM productentity WHERE shopId = ? AND article = ?", listOf(shopId, article)).firstOrNull()

  /**
   * Arguments follow the placeholders' order: shopId first, then one per article. Example:
   * articles a and b give article IN (?,?), bound to shopId, a and b.
   */
  public override suspend fun getProductsByArticles(articles: List<String>, shopId: String): List<ProductWithTag> {
    val _stringBuilder = StringBuilder("SELECT * FROM productentity WHERE shopId = ? AND article IN (")
    appendPlaceholders(_stringBuilder, articles.size)
    _stringBuilder.append(")")
    return queryProductsWithTag(_stringBuilder.toString(), listOf(shopId) + articles)
  }

  public override suspend fun getProductsByQuery(query: SimpleSQLiteQuery): List<ProductWithTag> {
    val _rawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
    // Read-only but in a transaction, so the product rows and the tag query that follows see the
    // same data.
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_rawQuery.sql)
      try {
        _rawQuery.getBindingFunction().invoke(_stmt)
        readProductsWithTag(_connection, _stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * True only when the query yields a row whose first column is not 0; no row gives false.
   */
  public override suspend fun hasHistoryProductsByQuery(query: SimpleSQLiteQuery): Boolean {
    val _rawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_rawQuery.sql)
      try {
        _rawQuery.getBindingFunction().invoke(_stmt)
        _stmt.step() && _stmt.getLong(0) != 0L
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The outer transaction keeps the product, its brand, country and manufacturer rows and its
   * promo rows consistent with each other.
   */
  public override suspend fun getProductWithDetails(article: String, shopId: String): ProductWithDetails =
      performInTransactionSuspending(__db) {
        performSuspending(__db, true, true) { _connection ->
          val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM productentity WHERE shopId = ? AND article = ?")
          try {
            _stmt.bindText(1, shopId)
            _stmt.bindText(2, article)
            // A missing product throws an IllegalStateException instead of returning null.
            val _productWithTag = readProductsWithTag(_connection, _stmt).firstOrNull()
                ?: error("The query result was empty, but expected a single row to return a NON-NULL object of type <gb.cydatra.pro.data.source.database.pojo.ProductWithDetails>.")
            val _product = _productWithTag.product
            // Brand, country and manufacturer are null when the product's matching id column is
            // null or no row has that id. The promo list holds every PromoProductEntity row with
            // this product id and may be empty.
            ProductWithDetails(
              _productWithTag,
              fetchById(_connection, "BrandEntity", _product.brandId) { s, c -> BrandEntity(s.getText(c("id")), s.getLong(c("code")).toInt(), s.getText(c("shopId")), s.getText(c("name"))) },
              fetchById(_connection, "CountryEntity", _product.countryId) { s, c -> CountryEntity(s.getText(c("id")), s.getLong(c("code")).toInt(), s.getText(c("shopId")), s.getText(c("name"))) },
              fetchById(_connection, "ManufacturerEntity", _product.manufacturerId) { s, c -> ManufacturerEntity(s.getText(c("id")), s.getLong(c("code")).toInt(), s.getText(c("shopId")), s.getText(c("name"))) },
              fetchAll(_connection, "SELECT * FROM `PromoProductEntity` WHERE `productId` = ?", listOf(_product.id)) { s, c ->
                PromoProductEntity(s.getText(c("shopId")), s.getLong(c("promotionCode")).toInt(), s.getText(c("productId")), s.getText(c("article")),
                    s.getBoolean(c("isBonusPromotion")), s.getLong(c("rating")).toInt(), s.getText(c("description")), s.getBoolean(c("showDiscountInRub")))
              },
            )
          } finally {
            _stmt.close()
          }
        }
      }

  /**
   * Returns products that have a tag row (producttagentity.productId matched to the product's
   * article) whose endDate is not before the given time, in the tag's order. The join with the
   * shop's carouselentity row of id 2 puts no condition on the product, so the query returns
   * nothing while that row is absent. The arguments are shopId for the carousel, shopId for the
   * product, then the time.
   */
  public override suspend fun getPopularPromoProducts(shopId: String, currentTimeMillis: Long): List<ProductWithTag> =
      queryProductsWithTag("SELECT p.* FROM productentity p JOIN producttagentity t " +
          "ON t.productId = p.article INNER JOIN carouselentity c ON c.shopId = ? AND c.id = 2 " +
          "WHERE p.shopId = ? AND t.endDate >= ? ORDER BY t.`order`", listOf(shopId, shopId, currentTimeMillis))

  /**
   * Like the popular query, but the product must sit in an active, visible category whose parent
   * has id 1 and is active and visible. It must also have shopAmount above 0 and basePrice equal
   * to price, and the shop's carousel 3 must be on. The five arguments fill the placeholders as
   * shopId four times, then the time.
   */
  public override suspend fun getRatedPromoProducts(shopId: String, currentTimeMillis: Long): List<ProductWithTag> =
      queryProductsWithTag("SELECT p.* FROM productentity p JOIN productCategoryEntity pc ON pc.shopId = ? " +
          "AND pc.article = p.article JOIN categoryentity c ON c.shopId = ? " +
          "AND c.code = pc.code JOIN categoryentity s ON s.shopId = ? " +
          "AND s.code = c.parent JOIN producttagentity t " +
          "ON t.productId = p.article INNER JOIN carouselentity ca ON ca.shopId = ? AND ca.id = 3 " +
          "WHERE t.endDate >= ? AND c.isActive = 1 AND c.isHidden = 0 " +
          "AND s.id = 1 AND s.isActive = 1 AND s.isHidden = 0 AND p.shopAmount > 0 " +
          "AND p.basePrice = p.price " +
          "AND 1 = ca.isOn ORDER BY t.`order`", listOf(shopId, shopId, shopId, shopId, currentTimeMillis))

  /**
   * The WHERE has no shopId, so the flag is set on the listed articles in every shop, and products
   * not listed keep their flag.
   */
  public override suspend fun updateFavorites(articles: List<String>) {
    val _stringBuilder = StringBuilder("UPDATE productentity SET isFavorite = 1 WHERE article IN (")
    appendPlaceholders(_stringBuilder, articles.size)
    _stringBuilder.append(")")
    execute(_stringBuilder.toString(), articles)
  }

  /**
   * Clears the flag on every product of every shop.
   */
  public override suspend fun resetFavorites(): Unit = execute("UPDATE productentity SET isFavorite = 0", emptyList())

  /**
   * Whatever the interface's default saveFavorites writes commits at once or not at all.
   */
  public override suspend fun saveFavorites(articles: List<String>): Unit = performInTransactionSuspending(__db) {
    super.saveFavorites(articles)
  }

  /**
   * The Boolean is passed as 1L or 0L because bindArgs binds only Long and Int as integers; the
   * Boolean itself would be bound as the text true.
   */
  public override suspend fun updateFavorite(article: String, isFavorite: Boolean): Unit =
      execute("UPDATE productentity SET isFavorite = ? WHERE article = ?", listOf(if (isFavorite) 1L else 0L, article))

  /**
   * Runs one writing statement with positional arguments, and nothing is read back.
   */
  private suspend fun execute(_sql: String, args: List<Any>): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      bindArgs(_stmt, args)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Shared path of the ProductWithTag queries, where the arguments must match the SQL's
   * placeholders in number and order.
   */
  private suspend fun queryProductsWithTag(_sql: String, args: List<Any>): List<ProductWithTag> =
      performSuspending(__db, true, true) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          bindArgs(_stmt, args)
          readProductsWithTag(_connection, _stmt)
        } finally {
          _stmt.close()
        }
      }

  /**
   * Placeholders are 1-based, so the list's index 0 binds to the first ?. Long and Int bind as
   * integers, and any other value binds as its toString text.
   */
  private fun bindArgs(statement: SQLiteStatement, args: List<Any>) {
    args.forEachIndexed { index, arg ->
      when (arg) {
        is Long -> statement.bindLong(index + 1, arg)
        is Int -> statement.bindLong(index + 1, arg.toLong())
        else -> statement.bindText(index + 1, arg.toString())
      }
    }
  }

  /**
   * Reads every row of the statement as a product and attaches the tag whose id is the product's
   * tagId (null when there is none).
   */
  private fun readProductsWithTag(_connection: SQLiteConnection, _stmt: SQLiteStatement): List<ProductWithTag> {
    val _products = buildList {
      while (_stmt.step()) {
        add(__entityStatementConverter(_stmt))
      }
    }
    // Only distinct non-null tag ids are looked up, so products that share a tag need one key
    // between them.
    val _tagIds = _products.mapNotNull { it.tagId }.distinct()
    val _tags = HashMap<String, TagEntity>()
    // Chunks of 999 keep each IN list within SQLite's default limit on bound parameters; for
    // example, 2500 ids run as queries of 999, 999 and 502.
    _tagIds.chunked(999).forEach { _keys ->
      val _sql = StringBuilder("SELECT * FROM `TagEntity` WHERE `id` IN (")
      appendPlaceholders(_sql, _keys.size)
      _sql.append(")")
      fetchAll(_connection, _sql.toString(), _keys) { s, c ->
        TagEntity(s.getText(c("id")), s.getLong(c("code")).toInt(), s.getText(c("shopId")), s.getText(c("tagText")),
            s.getText(c("borderColor")), s.getText(c("textColor")), s.getText(c("iconUrl")), s.getBoolean(c("border")))
      }.forEach { _tags[it.id] = it }
    }
    // A product whose tagId is null, or whose tag row was not found, gets a null tag.
    return _products.map { ProductWithTag(it, it.tagId?.let { _id -> _tags[_id] }) }
  }

  /**
   * A null id skips the query; otherwise the result is the first row with that id, or null when
   * there is none.
   */
  private fun <T> fetchById(_connection: SQLiteConnection, table: String, id: String?, converter: (SQLiteStatement, (String) -> Int) -> T): T? =
      if (id == null) null else fetchAll(_connection, "SELECT * FROM `$table` WHERE `id` = ?", listOf(id), converter).firstOrNull()

  private fun <T> fetchAll(_connection: SQLiteConnection, _sql: String, args: List<Any>, converter: (SQLiteStatement, (String) -> Int) -> T): List<T> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      bindArgs(_stmt, args)
      // The converter looks columns up by name, so the column order of SELECT * does not matter,
      // and a name missing from the result gives -1.
      val _columnIndex: (String) -> Int = { name -> getColumnIndex(_stmt, name) }
      return buildList {
        while (_stmt.step()) {
          add(converter(_stmt, _columnIndex))
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Required columns go through column(), which throws when a name is absent from the result.
   * Nullable ones go through text() and long(), which give null both for a missing column and for
   * SQL NULL.
   */
  private fun __entityStatementConverter(statement: SQLiteStatement): ProductEntity {
    fun column(name: String): Int = getColumnIndex(statement, name).also {
      if (it == -1) error("Missing column '$name' for a NON-NULL value, column not found in result.")
    }
    fun text(name: String): String? = getColumnIndex(statement, name).let { if (it == -1 || statement.isNull(it)) null else statement.getText(it) }
    fun long(name: String): Long? = getColumnIndex(statement, name).let { if (it == -1 || statement.isNull(it)) null else statement.getLong(it) }
    // showDiscountInRub comes out false for a null value and true for any non-zero one.
    return ProductEntity(
      id = statement.getText(column("id")),
      shopId = statement.getText(column("shopId")),
      name = statement.getText(column("name")),
      article = statement.getText(column("article")),
      imageUrl = statement.getText(column("imageUrl")),
      price = statement.getDouble(column("price")),
      priceWithSale = statement.getDouble(column("priceWithSale")),
      sale = statement.getDouble(column("sale")),
      countInPlace = statement.getFloat(column("countInPlace")),
      bonusPrice = statement.getLong(column("bonusPrice")).toInt(),
      unit = statement.getText(column("unit")),
      weight = statement.getDouble(column("weight")),
      actionEndDate = __dateConverter.fromTimestamp(long("actionEndDate")),
      quantum = statement.getFloat(column("quantum")),
      isBestseller = statement.getBoolean(column("isBestseller")),
      isNew = statement.getBoolean(column("isNew")),
      isFavorite = statement.getBoolean(column("isFavorite")),
      historyDate = __dateConverter.fromTimestamp(long("historyDate")),
      noveltyDate = __dateConverter.fromTimestamp(long("noveltyDate")),
      popularity = statement.getLong(column("popularity")).toInt(),
      maxCount = statement.getFloat(column("maxCount")),
      rating = statement.getFloat(column("rating")),
      ratingsCount = statement.getLong(column("ratingsCount")).toInt(),
      manufacturer = long("manufacturer")?.toInt(),
      brand = long("brand")?.toInt(),
      country = long("country")?.toInt(),
      manufacturerId = text("manufacturerId"),
      brandId = text("brandId"),
      countryId = text("countryId"),
      tagId = text("tagId"),
      isFrozen = statement.getBoolean(column("isFrozen")),
      expireInDays = statement.getLong(column("expireInDays")).toInt(),
      promotionDesc = text("promotionDesc"),
      showDiscountInRub = long("showDiscountInRub")?.let { it != 0L } ?: false,
    )
  }

  /**
   * Empty, since the date converter is built inside this class rather than supplied to it.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
