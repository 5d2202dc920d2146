/*
 * Builds the SQL and binds the values Room needs to write one ProductEntity row.
 * ProductEntityInsertAdapter supplies the statement text and hands binding to bindProductEntity,
 * which fills the 34 placeholders in column order. Nullable values pass through bindNullable,
 * which picks a NULL, integer or text binding by the value's runtime type. The column list in
 * createQuery and the positions in bindProductEntity must change together, or values land in the
 * wrong columns.
 */
package gb.cydatra.pro.data.source.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import gb.cydatra.pro.data.source.database.entity.ProductEntity
import gb.cydatra.pro.data.source.database.typeconverter.DateConverter

/**
 * INSERT OR REPLACE of a ProductEntity row (the column list of the ProductEntity table); the dates
 * go through DateConverter as epoch milliseconds. With replace = false it is the plain INSERT of
 * the upsert pair.
 */
internal class ProductEntityInsertAdapter(
  private val replace: Boolean = true,
) : EntityInsertAdapter<ProductEntity>() {
  /**
   * One converter per adapter, passed into bindProductEntity so the free function keeps no state
   * of its own.
   */
  private val __dateConverter: DateConverter = DateConverter()

  /**
   * With replace = true a row whose key already exists is removed and written again; with false
   * the same key makes SQLite reject the INSERT with a constraint error.
   */
  protected override fun createQuery(): String =
      (if (replace) "INSERT OR REPLACE INTO" else "INSERT INTO") + " `ProductEntity` (`id`,`shopId`,`name`,`article`,`imageUrl`,`price`,`priceWithSale`,`sale`,`countInPlace`,`bonusPrice`,`unit`,`weight`,`actionEndDate`,`quantum`,`isBestseller`,`isNew`,`isFavorite`,`historyDate`,`noveltyDate`,`popularity`,`maxCount`,`rating`,`ratingsCount`,`manufacturer`,`brand`,`country`,`manufacturerId`,`brandId`,`countryId`,`tagId`,`isFrozen`,`expireInDays`,`promotionDesc`,`showDiscountInRub`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: ProductEntity) {
    bindProductEntity(statement, entity, __dateConverter)
  }
}

/**
 * Binds the 34 ProductEntity columns at positions 1 to 34, in the column order of the table.
 */
internal fun bindProductEntity(statement: SQLiteStatement, entity: ProductEntity, __dateConverter: DateConverter) {
  statement.bindText(1, entity.id)
  statement.bindText(2, entity.shopId)
  statement.bindText(3, entity.name)
  statement.bindText(4, entity.article)
  statement.bindText(5, entity.imageUrl)
  statement.bindDouble(6, entity.price)
  statement.bindDouble(7, entity.priceWithSale)
  statement.bindDouble(8, entity.sale)
  // countInPlace, quantum and maxCount are widened to Double, so they are bound as REAL.
  statement.bindDouble(9, entity.countInPlace.toDouble())
  statement.bindLong(10, entity.bonusPrice.toLong())
  statement.bindText(11, entity.unit)
  statement.bindDouble(12, entity.weight)
  // Whatever dateToTimestamp returns is routed by bindNullable: null becomes SQL NULL, a Long an
  // INTEGER.
  bindNullable(statement, 13, __dateConverter.dateToTimestamp(entity.actionEndDate))
  statement.bindDouble(14, entity.quantum.toDouble())
  // Booleans are stored as 1 or 0.
  statement.bindLong(15, if (entity.isBestseller) 1L else 0L)
  statement.bindLong(16, if (entity.isNew) 1L else 0L)
  statement.bindLong(17, if (entity.isFavorite) 1L else 0L)
  bindNullable(statement, 18, __dateConverter.dateToTimestamp(entity.historyDate))
  bindNullable(statement, 19, __dateConverter.dateToTimestamp(entity.noveltyDate))
  statement.bindLong(20, entity.popularity.toLong())
  statement.bindDouble(21, entity.maxCount.toDouble())
  statement.bindDouble(22, entity.rating.toDouble())
  statement.bindLong(23, entity.ratingsCount.toLong())
  // Widening to Long matters: bindNullable binds only Long as INTEGER, so an Int passed directly
  // would be stored as its text.
  bindNullable(statement, 24, entity.manufacturer?.toLong())
  bindNullable(statement, 25, entity.brand?.toLong())
  bindNullable(statement, 26, entity.country?.toLong())
  // These go in unconverted, so their runtime type decides the binding: a Long becomes INTEGER and
  // any other non-null value becomes its toString() text.
  bindNullable(statement, 27, entity.manufacturerId)
  bindNullable(statement, 28, entity.brandId)
  bindNullable(statement, 29, entity.countryId)
  bindNullable(statement, 30, entity.tagId)
  statement.bindLong(31, if (entity.isFrozen) 1L else 0L)
  statement.bindLong(32, entity.expireInDays.toLong())
  bindNullable(statement, 33, entity.promotionDesc)
  statement.bindLong(34, if (entity.showDiscountInRub) 1L else 0L)
}

/**
 * Only null and Long get typed bindings; an Int or Double falls to the else branch and is stored
 * as text, for example 5 as "5".
 */
private fun bindNullable(statement: SQLiteStatement, index: Int, value: Any?) {
  when (value) {
    null -> statement.bindNull(index)
    is Long -> statement.bindLong(index, value)
    else -> statement.bindText(index, value.toString())
  }
}
