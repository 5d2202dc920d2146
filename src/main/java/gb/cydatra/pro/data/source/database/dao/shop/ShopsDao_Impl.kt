/*
 * Implements the shop DAO on Room for five tables: shops, notification settings, notification
 * types, partners and shop settings. Three helpers serve them all. execute runs one write
 * statement, queryAll maps every result row through a per-table lambda, and insertAll passes a
 * list to a REPLACE insert adapter. Each insert adapter is a ReplaceAdapter that pairs a fixed SQL
 * string with a binder lambda. getShopsSnapshot and saveShopsData run the interface's bodies
 * inside one transaction, so their reads or writes act as one unit.
 */
package gb.cydatra.pro.data.source.database.dao.shop

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import gb.cydatra.pro.data.source.database.entity.shop.NotificationSettingEntity
import gb.cydatra.pro.data.source.database.entity.shop.NotificationTypeEntity
import gb.cydatra.pro.data.source.database.entity.shop.PartnerEntity
import gb.cydatra.pro.data.source.database.entity.shop.ShopEntity
import gb.cydatra.pro.data.source.database.entity.shop.ShopSettingsEntity
import gb.cydatra.pro.data.source.database.pojo.ShopsMapped
import kotlin.reflect.KClass

/**
 * Room implementation of ShopsDao: whole-table reads, deletes and REPLACE inserts of the five shop
 * tables; getShopsSnapshot and saveShopsData run the interface's bodies in one transaction.
 */
public class ShopsDao_Impl(
  __db: RoomDatabase,
) : ShopsDao {
  private val __db: RoomDatabase = __db

  /**
   * Runs whatever query it is given; the name fits only because every instance here passes INSERT
   * OR REPLACE. The binder's positions must match that query's column list.
   */
  private class ReplaceAdapter<T>(
    private val query: String,
    private val binder: (SQLiteStatement, T) -> Unit,
  ) : EntityInsertAdapter<T>() {
    protected override fun createQuery(): String = query

    protected override fun bind(statement: SQLiteStatement, entity: T) {
      binder(statement, entity)
    }
  }

  private val __insertAdapterOfShopEntity: EntityInsertAdapter<ShopEntity> = ReplaceAdapter(
    "INSERT OR REPLACE INTO `ShopEntity` (`shopId`,`agentCode`,`name`,`email`,`code`,`partnerCode`,`isAvocado`,`isAnalogsAvailable`,`latitude`,`longitude`,`isDemo`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
  ) { statement, entity ->
    statement.bindText(1, entity.shopId)
    // Int fields are widened to Long for an INTEGER binding and narrowed back with toInt() in
    // getShops.
    statement.bindLong(2, entity.agentCode.toLong())
    statement.bindText(3, entity.name)
    statement.bindText(4, entity.email)
    statement.bindLong(5, entity.code.toLong())
    statement.bindLong(6, entity.partnerCode.toLong())
    // Booleans are written with bindBoolean and read back with getBoolean in the matching query.
    statement.bindBoolean(7, entity.isAvocado)
    statement.bindBoolean(8, entity.isAnalogsAvailable)
    statement.bindDouble(9, entity.latitude)
    statement.bindDouble(10, entity.longitude)
    statement.bindBoolean(11, entity.isDemo)
  }

  private val __insertAdapterOfNotificationSettingEntity: EntityInsertAdapter<NotificationSettingEntity> = ReplaceAdapter(
    "INSERT OR REPLACE INTO `NotificationSettingEntity` (`shopId`,`notificationTypeReference`,`notificationVariant`,`sendOnEmail`) VALUES (?,?,?,?)"
  ) { statement, entity ->
    statement.bindText(1, entity.shopId)
    statement.bindText(2, entity.notificationTypeReference)
    statement.bindText(3, entity.notificationVariant)
    statement.bindBoolean(4, entity.sendOnEmail)
  }

  private val __insertAdapterOfNotificationTypeEntity: EntityInsertAdapter<NotificationTypeEntity> = ReplaceAdapter(
    "INSERT OR REPLACE INTO `NotificationTypeEntity` (`reference`,`name`,`description`,`defaultValue`) VALUES (?,?,?,?)"
  ) { statement, entity ->
    statement.bindText(1, entity.reference)
    statement.bindText(2, entity.name)
    statement.bindText(3, entity.description)
    statement.bindText(4, entity.defaultValue)
  }

  /**
   * order is an SQL keyword, so the backticks around the column names are required, not just
   * style.
   */
  private val __insertAdapterOfPartnerEntity: EntityInsertAdapter<PartnerEntity> = ReplaceAdapter(
    "INSERT OR REPLACE INTO `PartnerEntity` (`code`,`name`,`logo`,`order`,`shareText`,`demoShopReference`,`contactEmail`,`toolbarIconUrl`,`registrationText`,`wialonServer`,`belviDorAvailable`,`significantEconomyPercent`,`canRedeemBonuses`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"
  ) { statement, entity ->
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
    statement.bindBoolean(11, entity.belviDorAvailable)
    statement.bindLong(12, entity.significantEconomyPercent.toLong())
    statement.bindBoolean(13, entity.canRedeemBonuses)
  }

  private val __insertAdapterOfShopSettingsEntity: EntityInsertAdapter<ShopSettingsEntity> = ReplaceAdapter(
    "INSERT OR REPLACE INTO `ShopSettingsEntity` (`id`,`fontFixingAvailable`) VALUES (?,?)"
  ) { statement, entity ->
    statement.bindLong(1, entity.id.toLong())
    statement.bindBoolean(2, entity.fontFixingAvailable)
  }

  /**
   * Each call is a separate write transaction. Here it only runs DELETE statements without WHERE,
   * which empty the whole table.
   */
  private suspend fun execute(_sql: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * The column lambda calls getColumnIndexOrThrow on each lookup, once per column per row, so a
   * missing column fails the whole read. An empty table gives an empty list.
   */
  private suspend fun <T> queryAll(_sql: String, converter: (SQLiteStatement, (String) -> Int) -> T): List<T> =
      performSuspending(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          val _columnIndex: (String) -> Int = { name -> getColumnIndexOrThrow(_stmt, name) }
          buildList {
            while (_stmt.step()) {
              add(converter(_stmt, _columnIndex))
            }
          }
        } finally {
          _stmt.close()
        }
      }

  /**
   * The whole list is written in one write transaction. With REPLACE, a later item with the same
   * key overwrites an earlier one.
   */
  private suspend fun <T> insertAll(adapter: EntityInsertAdapter<T>, items: List<T>): Unit = performSuspending(__db, false, true) { _connection ->
    adapter.insert(_connection, items)
  }

  /**
   * Running the interface's body in one transaction keeps all its reads on one consistent state of
   * the tables.
   */
  public override suspend fun getShopsSnapshot(): ShopsMapped = performInTransactionSuspending(__db) {
    super.getShopsSnapshot()
  }

  /**
   * If any step of the interface's save throws, the transaction rolls back and the tables keep
   * their earlier contents.
   */
  public override suspend fun saveShopsData(mapped: ShopsMapped): Unit = performInTransactionSuspending(__db) {
    super.saveShopsData(mapped)
  }

  public override suspend fun deleteAllShops(): Unit = execute("DELETE FROM ShopEntity")

  /**
   * Each field is read by column name; agentCode, code and partnerCode come back as Long and are
   * narrowed to Int.
   */
  public override suspend fun getShops(): List<ShopEntity> = queryAll("SELECT * FROM ShopEntity") { s, c ->
    ShopEntity(s.getText(c("shopId")), s.getLong(c("agentCode")).toInt(), s.getText(c("name")), s.getText(c("email")),
        s.getLong(c("code")).toInt(), s.getLong(c("partnerCode")).toInt(), s.getBoolean(c("isAvocado")),
        s.getBoolean(c("isAnalogsAvailable")), s.getDouble(c("latitude")), s.getDouble(c("longitude")), s.getBoolean(c("isDemo")))
  }

  /**
   * Keys already stored are replaced rather than rejected.
   */
  public override suspend fun insertShops(shops: List<ShopEntity>): Unit = insertAll(__insertAdapterOfShopEntity, shops)

  public override suspend fun deleteAllNotificationSettings(): Unit = execute("DELETE FROM NotificationSettingEntity")

  public override suspend fun getNotificationSettings(): List<NotificationSettingEntity> = queryAll("SELECT * FROM NotificationSettingEntity") { s, c ->
    NotificationSettingEntity(s.getText(c("shopId")), s.getText(c("notificationTypeReference")), s.getText(c("notificationVariant")),
        s.getBoolean(c("sendOnEmail")))
  }

  public override suspend fun insertNotificationSettings(notificationSettings: List<NotificationSettingEntity>): Unit =
      insertAll(__insertAdapterOfNotificationSettingEntity, notificationSettings)

  public override suspend fun deleteAllNotificationTypes(): Unit = execute("DELETE FROM NotificationTypeEntity")

  public override suspend fun getNotificationTypes(): List<NotificationTypeEntity> = queryAll("SELECT * FROM NotificationTypeEntity") { s, c ->
    NotificationTypeEntity(s.getText(c("reference")), s.getText(c("name")), s.getText(c("description")), s.getText(c("defaultValue")))
  }

  public override suspend fun insertNotificationTypes(notificationTypes: List<NotificationTypeEntity>): Unit =
      insertAll(__insertAdapterOfNotificationTypeEntity, notificationTypes)

  public override suspend fun deleteAllPartners(): Unit = execute("DELETE FROM PartnerEntity")

  /**
   * The constructor arguments are positional, so their order must follow PartnerEntity's
   * constructor, not the table's column order.
   */
  public override suspend fun getPartners(): List<PartnerEntity> = queryAll("SELECT * FROM PartnerEntity") { s, c ->
    PartnerEntity(s.getLong(c("code")).toInt(), s.getText(c("name")), s.getText(c("logo")), s.getLong(c("order")).toInt(),
        s.getText(c("shareText")), s.getText(c("demoShopReference")), s.getText(c("contactEmail")), s.getText(c("toolbarIconUrl")),
        s.getText(c("registrationText")), s.getText(c("wialonServer")), s.getBoolean(c("belviDorAvailable")),
        s.getLong(c("significantEconomyPercent")).toInt(), s.getBoolean(c("canRedeemBonuses")))
  }

  public override suspend fun insertPartners(partners: List<PartnerEntity>): Unit = insertAll(__insertAdapterOfPartnerEntity, partners)

  public override suspend fun deleteAllShopSettings(): Unit = execute("DELETE FROM ShopSettingsEntity")

  /**
   * Each row is rebuilt from its id and one flag; no rows gives an empty list.
   */
  public override suspend fun getShopSettings(): List<ShopSettingsEntity> = queryAll("SELECT * FROM ShopSettingsEntity") { s, c ->
    ShopSettingsEntity(s.getLong(c("id")).toInt(), s.getBoolean(c("fontFixingAvailable")))
  }

  public override suspend fun insertShopSettings(shopSettings: List<ShopSettingsEntity>): Unit =
      insertAll(__insertAdapterOfShopSettingsEntity, shopSettings)

  public companion object {
    // No classes are listed, so this DAO needs no converter instance supplied from outside.
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
