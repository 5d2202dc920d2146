/*
 * Implements the app's SQLite database on top of Room's RoomDatabase. On first use, each DAO
 * accessor builds its implementation with this database and then reuses it. createOpenDelegate
 * returns the hooks that the base class calls to create, drop, open, migrate and validate the
 * schema. createInvalidationTracker names the tables whose changes observers can follow. The same
 * table names appear in the same order in clearAllTables, createAllTables, dropAllTables, the
 * validation blocks and the tracker list. Adding, renaming or reshaping a table therefore means
 * editing all of them together with the identity hash.
 */
package gb.cydatra.pro.data.source.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.TableInfo.ForeignKey
import androidx.room.util.TableInfo.Index
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import gb.cydatra.pro.data.source.database.dao.ActionDao
import gb.cydatra.pro.data.source.database.dao.ActionDao_Impl
import gb.cydatra.pro.data.source.database.dao.BrandDao
import gb.cydatra.pro.data.source.database.dao.BrandDao_Impl
import gb.cydatra.pro.data.source.database.dao.CatalogDao
import gb.cydatra.pro.data.source.database.dao.CatalogDao_Impl
import gb.cydatra.pro.data.source.database.dao.CatalogSyncStateDao
import gb.cydatra.pro.data.source.database.dao.CatalogSyncStateDao_Impl
import gb.cydatra.pro.data.source.database.dao.CategoryGroupDao
import gb.cydatra.pro.data.source.database.dao.CategoryGroupDao_Impl
import gb.cydatra.pro.data.source.database.dao.CountryDao
import gb.cydatra.pro.data.source.database.dao.CountryDao_Impl
import gb.cydatra.pro.data.source.database.dao.FavoriteBrandDao
import gb.cydatra.pro.data.source.database.dao.FavoriteBrandDao_Impl
import gb.cydatra.pro.data.source.database.dao.GroupDao
import gb.cydatra.pro.data.source.database.dao.GroupDao_Impl
import gb.cydatra.pro.data.source.database.dao.ManufacturerDao
import gb.cydatra.pro.data.source.database.dao.ManufacturerDao_Impl
import gb.cydatra.pro.data.source.database.dao.ProductCategoryDao
import gb.cydatra.pro.data.source.database.dao.ProductCategoryDao_Impl
import gb.cydatra.pro.data.source.database.dao.ProductDao
import gb.cydatra.pro.data.source.database.dao.ProductDao_Impl
import gb.cydatra.pro.data.source.database.dao.ProductFeedsDao
import gb.cydatra.pro.data.source.database.dao.ProductFeedsDao_Impl
import gb.cydatra.pro.data.source.database.dao.ProductGroupDao
import gb.cydatra.pro.data.source.database.dao.ProductGroupDao_Impl
import gb.cydatra.pro.data.source.database.dao.PromoProductsDao
import gb.cydatra.pro.data.source.database.dao.PromoProductsDao_Impl
import gb.cydatra.pro.data.source.database.dao.SettingsDao
import gb.cydatra.pro.data.source.database.dao.SettingsDao_Impl
import gb.cydatra.pro.data.source.database.dao.SurveyDao
import gb.cydatra.pro.data.source.database.dao.SurveyDao_Impl
import gb.cydatra.pro.data.source.database.dao.SurveySyncStateDao
import gb.cydatra.pro.data.source.database.dao.SurveySyncStateDao_Impl
import gb.cydatra.pro.data.source.database.dao.TagDao
import gb.cydatra.pro.data.source.database.dao.TagDao_Impl
import gb.cydatra.pro.data.source.database.dao.UrlForBrowserDao
import gb.cydatra.pro.data.source.database.dao.UrlForBrowserDao_Impl
import gb.cydatra.pro.data.source.database.dao.shop.NotificationSettingDao
import gb.cydatra.pro.data.source.database.dao.shop.NotificationSettingDao_Impl
import gb.cydatra.pro.data.source.database.dao.shop.NotificationTypeDao
import gb.cydatra.pro.data.source.database.dao.shop.NotificationTypeDao_Impl
import gb.cydatra.pro.data.source.database.dao.shop.PartnerDao
import gb.cydatra.pro.data.source.database.dao.shop.PartnerDao_Impl
import gb.cydatra.pro.data.source.database.dao.shop.ShopDao
import gb.cydatra.pro.data.source.database.dao.shop.ShopDao_Impl
import gb.cydatra.pro.data.source.database.dao.shop.ShopSettingsDao
import gb.cydatra.pro.data.source.database.dao.shop.ShopSettingsDao_Impl
import gb.cydatra.pro.data.source.database.dao.shop.ShopsDao
import gb.cydatra.pro.data.source.database.dao.shop.ShopsDao_Impl
import kotlin.reflect.KClass

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "REDUNDANT_PROJECTION", "RemoveRedundantQualifierName",
    "UNCHECKED_CAST", "LocalVariableName", "REMOVAL", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "MemberVisibilityCanBePrivate", "ConstPropertyName", "LocalVariableName", "unused",
    "MemberVisibilityCanBePrivate", "RedundantVisibilityModifier"])
/**
 * Concrete database class. Its DAO accessors hand out implementations built on first use. Its
 * schema hooks and table list are passed up to the RoomDatabase base class. Every DAO
 * implementation receives this database as its constructor argument, so they all work through the
 * one object that owns the invalidation tracker and the open delegate.
 */
public class AppDatabase_Impl : AppDatabase() {
    /**
     * Kotlin's lazy initialises under a lock by default. Even if several threads call productDao()
     * at once, ProductDao_Impl is constructed a single time and every later call gets that same
     * instance. A DAO whose accessor is never called is never constructed. The fields below follow
     * this same pattern, one per accessor.
     */
    private val _productDao: Lazy<ProductDao> = lazy {
        ProductDao_Impl(this)
    }

    /**
     * Backs productGroupDao(). It is built with this database on the first call and cached for the
     * lifetime of this instance.
     */
    private val _productGroupDao: Lazy<ProductGroupDao> = lazy {
        ProductGroupDao_Impl(this)
    }

    /**
     * Backs promoProductsDao(). It is created lazily like every other DAO field here.
     */
    private val _promoProductsDao: Lazy<PromoProductsDao> = lazy {
        PromoProductsDao_Impl(this)
    }

    /**
     * Backs groupDao(). It is created on first request and reused afterwards.
     */
    private val _groupDao: Lazy<GroupDao> = lazy {
        GroupDao_Impl(this)
    }

    private val _categoryGroupDao: Lazy<CategoryGroupDao> = lazy {
        CategoryGroupDao_Impl(this)
    }

    private val _productCategoryDao: Lazy<ProductCategoryDao> = lazy {
        ProductCategoryDao_Impl(this)
    }

    /**
     * Backs settingsDao(). One instance is kept per database object, so two AppDatabase_Impl
     * instances would each build their own.
     */
    private val _settingsDao: Lazy<SettingsDao> = lazy {
        SettingsDao_Impl(this)
    }

    private val _catalogSyncStateDao: Lazy<CatalogSyncStateDao> = lazy {
        CatalogSyncStateDao_Impl(this)
    }

    private val _manufacturerDao: Lazy<ManufacturerDao> = lazy {
        ManufacturerDao_Impl(this)
    }

    private val _brandDao: Lazy<BrandDao> = lazy {
        BrandDao_Impl(this)
    }

    private val _countryDao: Lazy<CountryDao> = lazy {
        CountryDao_Impl(this)
    }

    private val _favoriteBrandDao: Lazy<FavoriteBrandDao> = lazy {
        FavoriteBrandDao_Impl(this)
    }

    private val _tagDao: Lazy<TagDao> = lazy {
        TagDao_Impl(this)
    }

    private val _actionDao: Lazy<ActionDao> = lazy {
        ActionDao_Impl(this)
    }

    /**
     * Backs catalogDao(). No table is named after it; the class still gets an entry in
     * getRequiredTypeConverterClasses like every other DAO.
     */
    private val _catalogDao: Lazy<CatalogDao> = lazy {
        CatalogDao_Impl(this)
    }

    /**
     * Backs shopDao(). It is a separate field from _shopsDao further down, so the two accessors
     * never share an object.
     */
    private val _shopDao: Lazy<ShopDao> = lazy {
        ShopDao_Impl(this)
    }

    private val _notificationSettingDao: Lazy<NotificationSettingDao> = lazy {
        NotificationSettingDao_Impl(this)
    }

    private val _notificationTypeDao: Lazy<NotificationTypeDao> = lazy {
        NotificationTypeDao_Impl(this)
    }

    private val _partnerDao: Lazy<PartnerDao> = lazy {
        PartnerDao_Impl(this)
    }

    private val _shopSettingsDao: Lazy<ShopSettingsDao> = lazy {
        ShopSettingsDao_Impl(this)
    }

    /**
     * Backs shopsDao(). It has its own lazy instance, independent of _shopDao.
     */
    private val _shopsDao: Lazy<ShopsDao> = lazy {
        ShopsDao_Impl(this)
    }

    private val _productFeedsDao: Lazy<ProductFeedsDao> = lazy {
        ProductFeedsDao_Impl(this)
    }

    private val _urlForBrowserDao: Lazy<UrlForBrowserDao> = lazy {
        UrlForBrowserDao_Impl(this)
    }

    private val _surveyDao: Lazy<SurveyDao> = lazy {
        SurveyDao_Impl(this)
    }

    /**
     * Backs surveySyncStateDao(), the last of the DAO fields. Each field has a matching accessor
     * at the end of the class.
     */
    private val _surveySyncStateDao: Lazy<SurveySyncStateDao> = lazy {
        SurveySyncStateDao_Impl(this)
    }

    /**
     * Deletes the rows of every listed table through the base class's performClear. The tables,
     * their indices and room_master_table stay in place. The false first argument says no foreign
     * keys need handling, which matches the empty foreign-key sets that onValidateSchema declares
     * for every table. A table missing from this list would keep its rows after a clear, so the
     * list has to follow createAllTables whenever a table is added.
     */
    override fun clearAllTables() {
        super.performClear(
                false,
                "ProductEntity",
                "ProductGroupEntity",
                "ManufacturerEntity",
                "BrandEntity",
                "GroupEntity",
                "CountryEntity",
                "TagEntity",
                "PromoProductEntity",
                "ActionEntity",
                "ProductCategoryEntity",
                "CategoryGroupEntity",
                "FavoriteBrandEntity",
                "SettingsEntity",
                "CatalogSyncStateEntity",
                "ShopEntity",
                "NotificationSettingEntity",
                "NotificationTypeEntity",
                "PartnerEntity",
                "ShopSettingsEntity",
                "ProductFeedEntity",
                "UrlForBrowserEntity",
                "SurveyEntity",
                "SurveySyncStateEntity"
            )
    }

    /**
     * Builds the RoomOpenDelegate that the base class drives when it opens the file. The delegate
     * is an anonymous object inside this database, so its onOpen calls
     * internalInitInvalidationTracker on this very instance. That instance also produced the
     * tracker in createInvalidationTracker. The delegate is returned as is, with no further setup.
     */
    protected override fun createOpenDelegate(): RoomOpenDelegate {
        // The arguments are the schema version 1 and two hash strings. The first string is the
        // identity hash that createAllTables also writes into room_master_table, so both copies
        // must stay identical. Neither auto-migration method below contributes anything for moving
        // between versions.
        val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
                "44c8a323536382142966079de87fdd3c", "d550474f3ab588147f8e2d0d8e282c74") {
            // Runs against a connection to a new file. Every statement uses IF NOT EXISTS, so a
            // table or index that is already present is skipped instead of raising an error. Each
            // index is created right after its table, since CREATE INDEX needs the table to exist.
            // The room_master_table row is written last, after all entity tables exist.
            public override fun createAllTables(connection: SQLiteConnection) {
                // Products are keyed by the text id. SQLite has no boolean type, so flag columns
                // such as isBestseller, isNew, isFavorite and isFrozen are INTEGER NOT NULL. The
                // columns named actionEndDate, historyDate and noveltyDate are INTEGER without NOT
                // NULL, so they accept null. So do manufacturer, brand, country, the three
                // matching Id columns, tagId and promotionDesc. Any change here must be mirrored
                // in the ProductEntity column map in onValidateSchema.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `ProductEntity` (`id` TEXT NOT NULL, `shopId` TEXT NOT NULL, `name` TEXT NOT NULL, `article` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `price` REAL NOT NULL, `priceWithSale` REAL NOT NULL, `sale` REAL NOT NULL, `countInPlace` REAL NOT NULL, `bonusPrice` INTEGER NOT NULL, `unit` TEXT NOT NULL, `weight` REAL NOT NULL, `actionEndDate` INTEGER, `quantum` REAL NOT NULL, `isBestseller` INTEGER NOT NULL, `isNew` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `historyDate` INTEGER, `noveltyDate` INTEGER, `popularity` INTEGER NOT NULL, `maxCount` REAL NOT NULL, `rating` REAL NOT NULL, `ratingsCount` INTEGER NOT NULL, `manufacturer` INTEGER, `brand` INTEGER, `country` INTEGER, `manufacturerId` TEXT, `brandId` TEXT, `countryId` TEXT, `tagId` TEXT, `isFrozen` INTEGER NOT NULL, `expireInDays` INTEGER NOT NULL, `promotionDesc` TEXT, `showDiscountInRub` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // This unique index rejects a second row with the same shopId and article, even
                // when its id differs. For example, rows (id a, shop 1, article X) and (id b, shop
                // 1, article X) cannot coexist, while article X under shop 2 can. Whether such an
                // insert fails or replaces the old row depends on the conflict strategy of the
                // inserting statement.
                connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ProductEntity_shopId_article` ON `ProductEntity` (`shopId`, `article`)")
                // The table holds nothing but its three-column key. Each (shopId, groupCode,
                // productId) triple is stored once, so one product may sit in many groups and one
                // group may hold many products, but a pair appears once per shop.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `ProductGroupEntity` (`shopId` TEXT NOT NULL, `groupCode` TEXT NOT NULL, `productId` TEXT NOT NULL, PRIMARY KEY(`shopId`, `groupCode`, `productId`))")
                // Manufacturers are keyed by a text id and also carry an integer code. The unique
                // index on the next line stops one shop from holding two manufacturers with the
                // same code.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `ManufacturerEntity` (`id` TEXT NOT NULL, `code` INTEGER NOT NULL, `shopId` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))")
                connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ManufacturerEntity_shopId_code` ON `ManufacturerEntity` (`shopId`, `code`)")
                // Brands use the same four-column layout as manufacturers: text id key, integer
                // code, shopId and name.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `BrandEntity` (`id` TEXT NOT NULL, `code` INTEGER NOT NULL, `shopId` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))")
                // Like the manufacturer index, this makes (shopId, code) unique among brands.
                // Inserting a brand whose code is already used in that shop conflicts even if the
                // id is new.
                connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_BrandEntity_shopId_code` ON `BrandEntity` (`shopId`, `code`)")
                // Groups are keyed by (shopId, code) instead of a single id, and parentCode is the
                // only nullable column. `order` must stay in backticks because ORDER is an SQL
                // keyword; without quoting, this statement would not parse.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `GroupEntity` (`shopId` TEXT NOT NULL, `code` TEXT NOT NULL, `parentCode` TEXT, `name` TEXT NOT NULL, `order` INTEGER NOT NULL, `count` INTEGER NOT NULL, `url` TEXT NOT NULL, `isLoyalty` INTEGER NOT NULL, PRIMARY KEY(`shopId`, `code`))")
                // This index is non-unique, so many groups can share one parent. It lets queries
                // filtering on shopId and parentCode use the index instead of scanning the table.
                // SQLite indexes rows with a null parentCode as well.
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_GroupEntity_shopId_parentCode` ON `GroupEntity` (`shopId`, `parentCode`)")
                // Countries repeat the manufacturer and brand layout: text id key, integer code,
                // shopId, name.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `CountryEntity` (`id` TEXT NOT NULL, `code` INTEGER NOT NULL, `shopId` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))")
                // This makes (shopId, code) unique for countries, in the same way as for
                // manufacturers and brands.
                connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_CountryEntity_shopId_code` ON `CountryEntity` (`shopId`, `code`)")
                // Tags have the same id, code and shopId columns as brands, but no index is
                // created on (shopId, code). Only id is unique here, so two tags in one shop may
                // share a code. The remaining columns are required TEXT values plus the INTEGER
                // border.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `TagEntity` (`id` TEXT NOT NULL, `code` INTEGER NOT NULL, `shopId` TEXT NOT NULL, `tagText` TEXT NOT NULL, `borderColor` TEXT NOT NULL, `textColor` TEXT NOT NULL, `iconUrl` TEXT NOT NULL, `border` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // Promo products use a three-part key (shopId, promotionCode, productId). The same
                // product may appear in several promotions of one shop, but only once in each
                // promotion. promotionCode is INTEGER, unlike the TEXT codes of groups.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `PromoProductEntity` (`shopId` TEXT NOT NULL, `promotionCode` INTEGER NOT NULL, `productId` TEXT NOT NULL, `article` TEXT NOT NULL, `isBonusPromotion` INTEGER NOT NULL, `rating` INTEGER NOT NULL, `description` TEXT NOT NULL, `showDiscountInRub` INTEGER NOT NULL, PRIMARY KEY(`shopId`, `promotionCode`, `productId`))")
                // This index is non-unique on (shopId, article). Unlike in ProductEntity, several
                // promo rows may share an article, for example the same article listed under two
                // promotion codes.
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_PromoProductEntity_shopId_article` ON `PromoProductEntity` (`shopId`, `article`)")
                // The primary key is (code, shopId) with code first. It is the only shop-scoped
                // composite key here where shopId does not lead, and the validation block below
                // mirrors that order.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `ActionEntity` (`code` INTEGER NOT NULL, `shopId` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`code`, `shopId`))")
                // This table consists only of its key, so a given article is recorded at most once
                // for each (shopId, code).
                connection.execSQL("CREATE TABLE IF NOT EXISTS `ProductCategoryEntity` (`shopId` TEXT NOT NULL, `code` TEXT NOT NULL, `article` TEXT NOT NULL, PRIMARY KEY(`shopId`, `code`, `article`))")
                // Category groups have the GroupEntity shape without url and isLoyalty: they are
                // keyed by (shopId, code), parentCode is nullable, and `order` is quoted for the
                // same keyword reason.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `CategoryGroupEntity` (`shopId` TEXT NOT NULL, `code` TEXT NOT NULL, `name` TEXT NOT NULL, `parentCode` TEXT, `count` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`shopId`, `code`))")
                // A non-unique index on (shopId, parentCode) for category groups, so many entries
                // may share a parent.
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_CategoryGroupEntity_shopId_parentCode` ON `CategoryGroupEntity` (`shopId`, `parentCode`)")
                // The key is (shopId, brandCode), while code is an ordinary column. Two rows for
                // the same shop and brandCode therefore cannot coexist even if their code values
                // differ.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `FavoriteBrandEntity` (`shopId` TEXT NOT NULL, `code` INTEGER NOT NULL, `name` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `rating` INTEGER NOT NULL, `brandCode` INTEGER NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`shopId`, `brandCode`))")
                // Keyed by shopId alone, so each shop has at most one row. isTileAppearance is a
                // required INTEGER.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `SettingsEntity` (`shopId` TEXT NOT NULL, `isTileAppearance` INTEGER NOT NULL, PRIMARY KEY(`shopId`))")
                // One row per shopId. state and lastSyncDate have no NOT NULL, so a row can be
                // stored with either or both left null.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `CatalogSyncStateEntity` (`shopId` TEXT NOT NULL, `state` TEXT, `lastSyncDate` INTEGER, PRIMARY KEY(`shopId`))")
                // Shops are keyed by shopId and every column is NOT NULL. latitude and longitude
                // are REAL, and the flag-like columns are INTEGER.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `ShopEntity` (`shopId` TEXT NOT NULL, `agentCode` INTEGER NOT NULL, `name` TEXT NOT NULL, `email` TEXT NOT NULL, `code` INTEGER NOT NULL, `partnerCode` INTEGER NOT NULL, `isAvocado` INTEGER NOT NULL, `isAnalogsAvailable` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `isDemo` INTEGER NOT NULL, PRIMARY KEY(`shopId`))")
                // Keyed by (shopId, notificationTypeReference), allowing one row for each
                // combination of shop and reference.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `NotificationSettingEntity` (`shopId` TEXT NOT NULL, `notificationTypeReference` TEXT NOT NULL, `notificationVariant` TEXT NOT NULL, `sendOnEmail` INTEGER NOT NULL, PRIMARY KEY(`shopId`, `notificationTypeReference`))")
                // Keyed by the text reference. This table has no shopId column, so its rows are
                // shared by all shops rather than split per shop.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `NotificationTypeEntity` (`reference` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `defaultValue` TEXT NOT NULL, PRIMARY KEY(`reference`))")
                // Partners are keyed by an integer code and, like NotificationTypeEntity, carry no
                // shopId. `order` is backtick-quoted here too. All thirteen columns are NOT NULL.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `PartnerEntity` (`code` INTEGER NOT NULL, `name` TEXT NOT NULL, `logo` TEXT NOT NULL, `order` INTEGER NOT NULL, `shareText` TEXT NOT NULL, `demoShopReference` TEXT NOT NULL, `contactEmail` TEXT NOT NULL, `toolbarIconUrl` TEXT NOT NULL, `registrationText` TEXT NOT NULL, `wialonServer` TEXT NOT NULL, `belviDorAvailable` INTEGER NOT NULL, `significantEconomyPercent` INTEGER NOT NULL, `canRedeemBonuses` INTEGER NOT NULL, PRIMARY KEY(`code`))")
                // Keyed by a single INTEGER id. In SQLite such a key column becomes an alias for
                // the rowid. Besides id, only fontFixingAvailable is stored.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `ShopSettingsEntity` (`id` INTEGER NOT NULL, `fontFixingAvailable` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // Keyed by (shopId, place, feedName). products is one NOT NULL TEXT value per row
                // rather than a set of rows, and position is a required INTEGER.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `ProductFeedEntity` (`shopId` TEXT NOT NULL, `place` TEXT NOT NULL, `feedName` TEXT NOT NULL, `productsCount` INTEGER NOT NULL, `formingAlgorithm` TEXT NOT NULL, `products` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`shopId`, `place`, `feedName`))")
                // The url is the whole row and its own primary key, so each distinct string is
                // stored at most once.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `UrlForBrowserEntity` (`url` TEXT NOT NULL, PRIMARY KEY(`url`))")
                // Surveys are keyed by a text id, with surveyId stored as an ordinary column.
                // Several rows may therefore carry the same surveyId.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `SurveyEntity` (`id` TEXT NOT NULL, `surveyId` TEXT NOT NULL, `shopId` TEXT NOT NULL, `isMandatory` INTEGER NOT NULL, `showCount` INTEGER NOT NULL, `screen` TEXT NOT NULL, `notificationText` TEXT NOT NULL, `sequentialQuestions` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // This unique index allows at most one survey row per (shopId, screen). A second
                // row for the same shop and screen conflicts even with a different id or surveyId.
                connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_SurveyEntity_shopId_screen` ON `SurveyEntity` (`shopId`, `screen`)")
                // Same layout as CatalogSyncStateEntity: one row per shopId, with nullable state
                // and lastSyncDate.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `SurveySyncStateEntity` (`shopId` TEXT NOT NULL, `state` TEXT, `lastSyncDate` INTEGER, PRIMARY KEY(`shopId`))")
                // Room's bookkeeping table. clearAllTables does not list it and dropAllTables does
                // not drop it.
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // INSERT OR REPLACE keeps a single row under id 42, overwriting any earlier value.
                // It stores the same identity hash that the delegate constructor receives, so a
                // later open can compare the stored hash with the expected one.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '44c8a323536382142966079de87fdd3c')")
            }

            // Drops every entity table. The base class calls this when it discards the schema, for
            // example under a destructive migration. Index names are not listed because dropping a
            // table in SQLite also removes its indices. room_master_table is left alone.
            public override fun dropAllTables(connection: SQLiteConnection) {
                connection.execSQL("DROP TABLE IF EXISTS `ProductEntity`")
                connection.execSQL("DROP TABLE IF EXISTS `ProductGroupEntity`")
                connection.execSQL("DROP TABLE IF EXISTS `ManufacturerEntity`")
                connection.execSQL("DROP TABLE IF EXISTS `BrandEntity`")
                connection.execSQL("DROP TABLE IF EXISTS `GroupEntity`")
                connection.execSQL("DROP TABLE IF EXISTS `CountryEntity`")
                connection.execSQL("DROP TABLE IF EXISTS `TagEntity`")
                connection.execSQL("DROP TABLE IF EXISTS `PromoProductEntity`")
                connection.execSQL("DROP TABLE IF EXISTS `ActionEntity`")
                connection.execSQL("DROP TABLE IF EXISTS `ProductCategoryEntity`")
                connection.execSQL("DROP TABLE IF EXISTS `CategoryGroupEntity`")
                connection.execSQL("DROP TABLE IF EXISTS `FavoriteBrandEntity`")
                connection.execSQL("DROP TABLE IF EXISTS `SettingsEntity`")
                connection.execSQL("DROP TABLE IF EXISTS `CatalogSyncStateEntity`")
                connection.execSQL("DROP TABLE IF EXISTS `ShopEntity`")
                connection.execSQL("DROP TABLE IF EXISTS `NotificationSettingEntity`")
                connection.execSQL("DROP TABLE IF EXISTS `NotificationTypeEntity`")
                connection.execSQL("DROP TABLE IF EXISTS `PartnerEntity`")
                connection.execSQL("DROP TABLE IF EXISTS `ShopSettingsEntity`")
                connection.execSQL("DROP TABLE IF EXISTS `ProductFeedEntity`")
                connection.execSQL("DROP TABLE IF EXISTS `UrlForBrowserEntity`")
                connection.execSQL("DROP TABLE IF EXISTS `SurveyEntity`")
                connection.execSQL("DROP TABLE IF EXISTS `SurveySyncStateEntity`")
            }

            // No extra work is needed after the tables are first created.
            public override fun onCreate(connection: SQLiteConnection) {
            }

            // Runs each time the database is opened. It passes the connection to
            // internalInitInvalidationTracker so the tracker from createInvalidationTracker can
            // watch the listed tables on that connection. Skipping it would leave observers
            // without change notifications.
            public override fun onOpen(connection: SQLiteConnection) {
                internalInitInvalidationTracker(connection)
            }

            // Runs before migrations. dropFtsSyncTriggers removes triggers that keep
            // full-text-search tables in sync. The shadow-table map in createInvalidationTracker
            // is empty, so this schema declares no such tables.
            public override fun onPreMigrate(connection: SQLiteConnection) {
                dropFtsSyncTriggers(connection)
            }

            // Nothing happens after migrations; schema checks live in onValidateSchema.
            public override fun onPostMigrate(connection: SQLiteConnection) {
            }

            // Checks the tables of an open file against the expected schema, in the
            // createAllTables order. For each table it builds a TableInfo from a column map, a
            // foreign-key set and an index set, reads the actual TableInfo from the connection,
            // and compares the two. The first mismatch returns an invalid result whose message
            // names the table and its entity class, and later tables are not checked. A valid
            // result with no message comes back only after every table has matched.
            public override fun onValidateSchema(connection: SQLiteConnection):
                    RoomOpenDelegate.ValidationResult {
                // Column arguments are the name, SQLite type, not-null flag, position in the
                // primary key (0 for a non-key column, 1 upward for key columns), default value
                // and a final value that every column here sets to 1. For example, id is TEXT, not
                // null and at position 1, matching PRIMARY KEY(`id`).
                val _columnsProductEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsProductEntity.put("id", Column("id", "TEXT", true, 1, null, 1))
                _columnsProductEntity.put("shopId", Column("shopId", "TEXT", true, 0, null, 1))
                _columnsProductEntity.put("name", Column("name", "TEXT", true, 0, null, 1))
                _columnsProductEntity.put("article", Column("article", "TEXT", true, 0, null, 1))
                _columnsProductEntity.put("imageUrl", Column("imageUrl", "TEXT", true, 0, null, 1))
                _columnsProductEntity.put("price", Column("price", "REAL", true, 0, null, 1))
                // The REAL columns price, priceWithSale, sale, countInPlace, weight, quantum,
                // maxCount and rating must be declared REAL here, just as in the CREATE statement;
                // a different type string would fail the comparison.
                _columnsProductEntity.put("priceWithSale", Column("priceWithSale", "REAL", true, 0,
                        null, 1))
                _columnsProductEntity.put("sale", Column("sale", "REAL", true, 0, null, 1))
                _columnsProductEntity.put("countInPlace", Column("countInPlace", "REAL", true, 0,
                        null, 1))
                _columnsProductEntity.put("bonusPrice", Column("bonusPrice", "INTEGER", true, 0,
                        null, 1))
                _columnsProductEntity.put("unit", Column("unit", "TEXT", true, 0, null, 1))
                _columnsProductEntity.put("weight", Column("weight", "REAL", true, 0, null, 1))
                // actionEndDate is the first nullable column: notNull is false, matching the
                // missing NOT NULL in the CREATE statement. Changing either side alone makes
                // ProductEntity fail validation.
                _columnsProductEntity.put("actionEndDate", Column("actionEndDate", "INTEGER", false,
                        0, null, 1))
                _columnsProductEntity.put("quantum", Column("quantum", "REAL", true, 0, null, 1))
                _columnsProductEntity.put("isBestseller", Column("isBestseller", "INTEGER", true, 0,
                        null, 1))
                _columnsProductEntity.put("isNew", Column("isNew", "INTEGER", true, 0, null, 1))
                _columnsProductEntity.put("isFavorite", Column("isFavorite", "INTEGER", true, 0,
                        null, 1))
                _columnsProductEntity.put("historyDate", Column("historyDate", "INTEGER", false, 0,
                        null, 1))
                _columnsProductEntity.put("noveltyDate", Column("noveltyDate", "INTEGER", false, 0,
                        null, 1))
                _columnsProductEntity.put("popularity", Column("popularity", "INTEGER", true, 0,
                        null, 1))
                _columnsProductEntity.put("maxCount", Column("maxCount", "REAL", true, 0, null, 1))
                _columnsProductEntity.put("rating", Column("rating", "REAL", true, 0, null, 1))
                _columnsProductEntity.put("ratingsCount", Column("ratingsCount", "INTEGER", true, 0,
                        null, 1))
                // manufacturer, brand and country are nullable INTEGER columns. Their TEXT
                // counterparts manufacturerId, brandId and countryId follow and are also nullable.
                _columnsProductEntity.put("manufacturer", Column("manufacturer", "INTEGER", false, 0,
                        null, 1))
                _columnsProductEntity.put("brand", Column("brand", "INTEGER", false, 0, null, 1))
                _columnsProductEntity.put("country", Column("country", "INTEGER", false, 0, null, 1))
                _columnsProductEntity.put("manufacturerId", Column("manufacturerId", "TEXT", false,
                        0, null, 1))
                _columnsProductEntity.put("brandId", Column("brandId", "TEXT", false, 0, null, 1))
                _columnsProductEntity.put("countryId", Column("countryId", "TEXT", false, 0, null,
                        1))
                _columnsProductEntity.put("tagId", Column("tagId", "TEXT", false, 0, null, 1))
                _columnsProductEntity.put("isFrozen", Column("isFrozen", "INTEGER", true, 0, null, 1))
                _columnsProductEntity.put("expireInDays", Column("expireInDays", "INTEGER", true, 0,
                        null, 1))
                _columnsProductEntity.put("promotionDesc", Column("promotionDesc", "TEXT", false, 0,
                        null, 1))
                _columnsProductEntity.put("showDiscountInRub", Column("showDiscountInRub",
                        "INTEGER", true, 0, null, 1))
                // No table declares foreign keys, so every foreign-key set in this method stays
                // empty. A constraint added to the SQL without a matching entry here would produce
                // a mismatch.
                val _foreignKeysProductEntity: MutableSet<ForeignKey> = mutableSetOf()
                val _indicesProductEntity: MutableSet<Index> = mutableSetOf()
                // Index arguments are the name, unique flag, column list and one sort order per
                // column. The name must equal the one used in CREATE UNIQUE INDEX, and true must
                // match UNIQUE.
                _indicesProductEntity.add(Index("index_ProductEntity_shopId_article", true,
                        listOf("shopId", "article"), listOf("ASC", "ASC")))
                val _infoProductEntity: TableInfo = TableInfo("ProductEntity", _columnsProductEntity,
                        _foreignKeysProductEntity, _indicesProductEntity)
                // read queries the named table's current columns, foreign keys and indices through
                // this connection, giving the Found side of the comparison.
                val _existingProductEntity: TableInfo = read(connection, "ProductEntity")
                // The comparison covers the table name, the columns matched by name (so their
                // order is irrelevant), the foreign keys and the indices. One column differing in
                // type, nullability or key position is enough to fail.
                if (!_infoProductEntity.equals(_existingProductEntity)) {
                    // trimMargin strips the leading | markers. The message lists the table with
                    // its entity class, then Expected: with the built description, then Found:
                    // with the one read from the file.
                    return RoomOpenDelegate.ValidationResult(false,
                            """
                            |ProductEntity(gb.cydatra.pro.data.source.database.entity.ProductEntity).
                            | Expected:
                            |""".trimMargin() + _infoProductEntity + """
                            |
                            | Found:
                            |""".trimMargin() + _existingProductEntity)
                }
                // Key positions 1, 2 and 3 follow PRIMARY KEY(`shopId`, `groupCode`, `productId`).
                // Giving groupCode position 1 would no longer match, even though the same three
                // columns form the key.
                val _columnsProductGroupEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsProductGroupEntity.put("shopId", Column("shopId", "TEXT", true, 1, null, 1))
                _columnsProductGroupEntity.put("groupCode", Column("groupCode", "TEXT", true, 2, null,
                        1))
                _columnsProductGroupEntity.put("productId", Column("productId", "TEXT", true, 3, null,
                        1))
                val _foreignKeysProductGroupEntity: MutableSet<ForeignKey> = mutableSetOf()
                // ProductGroupEntity has no index, so this set stays empty. An index added only in
                // SQL would make this table fail validation.
                val _indicesProductGroupEntity: MutableSet<Index> = mutableSetOf()
                val _infoProductGroupEntity: TableInfo = TableInfo("ProductGroupEntity",
                        _columnsProductGroupEntity, _foreignKeysProductGroupEntity,
                        _indicesProductGroupEntity)
                val _existingProductGroupEntity: TableInfo = read(connection, "ProductGroupEntity")
                if (!_infoProductGroupEntity.equals(_existingProductGroupEntity)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            """
                            |ProductGroupEntity(gb.cydatra.pro.data.source.database.entity.ProductGroupEntity).
                            | Expected:
                            |""".trimMargin() + _infoProductGroupEntity + """
                            |
                            | Found:
                            |""".trimMargin() + _existingProductGroupEntity)
                }
                // Only id carries a key position. code and shopId are ordinary not-null columns
                // whose pair is made unique by the index added just below.
                val _columnsManufacturerEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsManufacturerEntity.put("id", Column("id", "TEXT", true, 1, null, 1))
                _columnsManufacturerEntity.put("code", Column("code", "INTEGER", true, 0, null, 1))
                _columnsManufacturerEntity.put("shopId", Column("shopId", "TEXT", true, 0, null, 1))
                _columnsManufacturerEntity.put("name", Column("name", "TEXT", true, 0, null, 1))
                val _foreignKeysManufacturerEntity: MutableSet<ForeignKey> = mutableSetOf()
                val _indicesManufacturerEntity: MutableSet<Index> = mutableSetOf()
                _indicesManufacturerEntity.add(Index("index_ManufacturerEntity_shopId_code", true,
                        listOf("shopId", "code"), listOf("ASC", "ASC")))
                val _infoManufacturerEntity: TableInfo = TableInfo("ManufacturerEntity",
                        _columnsManufacturerEntity, _foreignKeysManufacturerEntity,
                        _indicesManufacturerEntity)
                val _existingManufacturerEntity: TableInfo = read(connection,
                        "ManufacturerEntity")
                if (!_infoManufacturerEntity.equals(_existingManufacturerEntity)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            """
                            |ManufacturerEntity(gb.cydatra.pro.data.source.database.entity.ManufacturerEntity).
                            | Expected:
                            |""".trimMargin() + _infoManufacturerEntity + """
                            |
                            | Found:
                            |""".trimMargin() + _existingManufacturerEntity)
                }
                // The brand check has the same shape as the manufacturer check; only the table and
                // index names differ.
                val _columnsBrandEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsBrandEntity.put("id", Column("id", "TEXT", true, 1, null, 1))
                _columnsBrandEntity.put("code", Column("code", "INTEGER", true, 0, null, 1))
                _columnsBrandEntity.put("shopId", Column("shopId", "TEXT", true, 0, null, 1))
                _columnsBrandEntity.put("name", Column("name", "TEXT", true, 0, null, 1))
                val _foreignKeysBrandEntity: MutableSet<ForeignKey> = mutableSetOf()
                val _indicesBrandEntity: MutableSet<Index> = mutableSetOf()
                _indicesBrandEntity.add(Index("index_BrandEntity_shopId_code", true,
                        listOf("shopId", "code"), listOf("ASC", "ASC")))
                val _infoBrandEntity: TableInfo = TableInfo("BrandEntity", _columnsBrandEntity,
                        _foreignKeysBrandEntity, _indicesBrandEntity)
                val _existingBrandEntity: TableInfo = read(connection, "BrandEntity")
                if (!_infoBrandEntity.equals(_existingBrandEntity)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            """
                            |BrandEntity(gb.cydatra.pro.data.source.database.entity.BrandEntity).
                            | Expected:
                            |""".trimMargin() + _infoBrandEntity + """
                            |
                            | Found:
                            |""".trimMargin() + _existingBrandEntity)
                }
                // shopId and code hold key positions 1 and 2, and parentCode is the only column
                // with notNull false.
                val _columnsGroupEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsGroupEntity.put("shopId", Column("shopId", "TEXT", true, 1, null, 1))
                _columnsGroupEntity.put("code", Column("code", "TEXT", true, 2, null, 1))
                _columnsGroupEntity.put("parentCode", Column("parentCode", "TEXT", false, 0, null, 1))
                _columnsGroupEntity.put("name", Column("name", "TEXT", true, 0, null, 1))
                _columnsGroupEntity.put("order", Column("order", "INTEGER", true, 0, null, 1))
                _columnsGroupEntity.put("count", Column("count", "INTEGER", true, 0, null, 1))
                _columnsGroupEntity.put("url", Column("url", "TEXT", true, 0, null, 1))
                _columnsGroupEntity.put("isLoyalty", Column("isLoyalty", "INTEGER", true, 0, null, 1))
                val _foreignKeysGroupEntity: MutableSet<ForeignKey> = mutableSetOf()
                val _indicesGroupEntity: MutableSet<Index> = mutableSetOf()
                // The false flag matches the plain CREATE INDEX for GroupEntity. Passing true
                // would clash with the non-unique index actually in the file.
                _indicesGroupEntity.add(Index("index_GroupEntity_shopId_parentCode", false,
                        listOf("shopId", "parentCode"), listOf("ASC", "ASC")))
                val _infoGroupEntity: TableInfo = TableInfo("GroupEntity", _columnsGroupEntity,
                        _foreignKeysGroupEntity, _indicesGroupEntity)
                val _existingGroupEntity: TableInfo = read(connection, "GroupEntity")
                if (!_infoGroupEntity.equals(_existingGroupEntity)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            """
                            |GroupEntity(gb.cydatra.pro.data.source.database.entity.GroupEntity).
                            | Expected:
                            |""".trimMargin() + _infoGroupEntity + """
                            |
                            | Found:
                            |""".trimMargin() + _existingGroupEntity)
                }
                // The country check mirrors the brand check: id at position 1, plus a unique
                // (shopId, code) index.
                val _columnsCountryEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsCountryEntity.put("id", Column("id", "TEXT", true, 1, null, 1))
                _columnsCountryEntity.put("code", Column("code", "INTEGER", true, 0, null, 1))
                _columnsCountryEntity.put("shopId", Column("shopId", "TEXT", true, 0, null, 1))
                _columnsCountryEntity.put("name", Column("name", "TEXT", true, 0, null, 1))
                val _foreignKeysCountryEntity: MutableSet<ForeignKey> = mutableSetOf()
                val _indicesCountryEntity: MutableSet<Index> = mutableSetOf()
                _indicesCountryEntity.add(Index("index_CountryEntity_shopId_code", true,
                        listOf("shopId", "code"), listOf("ASC", "ASC")))
                val _infoCountryEntity: TableInfo = TableInfo("CountryEntity",
                        _columnsCountryEntity, _foreignKeysCountryEntity, _indicesCountryEntity)
                val _existingCountryEntity: TableInfo = read(connection, "CountryEntity")
                if (!_infoCountryEntity.equals(_existingCountryEntity)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            """
                            |CountryEntity(gb.cydatra.pro.data.source.database.entity.CountryEntity).
                            | Expected:
                            |""".trimMargin() + _infoCountryEntity + """
                            |
                            | Found:
                            |""".trimMargin() + _existingCountryEntity)
                }
                // TagEntity gets no index entry, matching the absence of any CREATE INDEX for it.
                val _columnsTagEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsTagEntity.put("id", Column("id", "TEXT", true, 1, null, 1))
                _columnsTagEntity.put("code", Column("code", "INTEGER", true, 0, null, 1))
                _columnsTagEntity.put("shopId", Column("shopId", "TEXT", true, 0, null, 1))
                _columnsTagEntity.put("tagText", Column("tagText", "TEXT", true, 0, null, 1))
                _columnsTagEntity.put("borderColor", Column("borderColor", "TEXT", true, 0, null, 1))
                _columnsTagEntity.put("textColor", Column("textColor", "TEXT", true, 0, null, 1))
                _columnsTagEntity.put("iconUrl", Column("iconUrl", "TEXT", true, 0, null, 1))
                _columnsTagEntity.put("border", Column("border", "INTEGER", true, 0, null, 1))
                val _foreignKeysTagEntity: MutableSet<ForeignKey> = mutableSetOf()
                val _indicesTagEntity: MutableSet<Index> = mutableSetOf()
                val _infoTagEntity: TableInfo = TableInfo("TagEntity", _columnsTagEntity,
                        _foreignKeysTagEntity, _indicesTagEntity)
                val _existingTagEntity: TableInfo = read(connection, "TagEntity")
                if (!_infoTagEntity.equals(_existingTagEntity)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            """
                            |TagEntity(gb.cydatra.pro.data.source.database.entity.TagEntity).
                            | Expected:
                            |""".trimMargin() + _infoTagEntity + """
                            |
                            | Found:
                            |""".trimMargin() + _existingTagEntity)
                }
                // promotionCode is INTEGER and sits at key position 2, between shopId at 1 and
                // productId at 3.
                val _columnsPromoProductEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsPromoProductEntity.put("shopId", Column("shopId", "TEXT", true, 1, null, 1))
                _columnsPromoProductEntity.put("promotionCode", Column("promotionCode", "INTEGER",
                        true, 2, null, 1))
                _columnsPromoProductEntity.put("productId", Column("productId", "TEXT", true, 3,
                        null, 1))
                _columnsPromoProductEntity.put("article", Column("article", "TEXT", true, 0, null, 1))
                _columnsPromoProductEntity.put("isBonusPromotion", Column("isBonusPromotion",
                        "INTEGER", true, 0, null, 1))
                _columnsPromoProductEntity.put("rating", Column("rating", "INTEGER", true, 0, null, 1))
                _columnsPromoProductEntity.put("description", Column("description", "TEXT", true, 0,
                        null, 1))
                _columnsPromoProductEntity.put("showDiscountInRub", Column("showDiscountInRub",
                        "INTEGER", true, 0, null, 1))
                val _foreignKeysPromoProductEntity: MutableSet<ForeignKey> = mutableSetOf()
                val _indicesPromoProductEntity: MutableSet<Index> = mutableSetOf()
                // The false flag reflects that promo rows may share a (shopId, article) pair.
                _indicesPromoProductEntity.add(Index("index_PromoProductEntity_shopId_article", false,
                        listOf("shopId", "article"), listOf("ASC", "ASC")))
                val _infoPromoProductEntity: TableInfo = TableInfo("PromoProductEntity",
                        _columnsPromoProductEntity, _foreignKeysPromoProductEntity,
                        _indicesPromoProductEntity)
                val _existingPromoProductEntity: TableInfo = read(connection,
                        "PromoProductEntity")
                if (!_infoPromoProductEntity.equals(_existingPromoProductEntity)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            """
                            |PromoProductEntity(gb.cydatra.pro.data.source.database.entity.PromoProductEntity).
                            | Expected:
                            |""".trimMargin() + _infoPromoProductEntity + """
                            |
                            | Found:
                            |""".trimMargin() + _existingPromoProductEntity)
                }
                // code at position 1 and shopId at 2 reflect PRIMARY KEY(`code`, `shopId`);
                // swapping the two positions would fail validation.
                val _columnsActionEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsActionEntity.put("code", Column("code", "INTEGER", true, 1, null, 1))
                _columnsActionEntity.put("shopId", Column("shopId", "TEXT", true, 2, null, 1))
                _columnsActionEntity.put("name", Column("name", "TEXT", true, 0, null, 1))
                val _foreignKeysActionEntity: MutableSet<ForeignKey> = mutableSetOf()
                val _indicesActionEntity: MutableSet<Index> = mutableSetOf()
                val _infoActionEntity: TableInfo = TableInfo("ActionEntity", _columnsActionEntity,
                        _foreignKeysActionEntity, _indicesActionEntity)
                val _existingActionEntity: TableInfo = read(connection, "ActionEntity")
                if (!_infoActionEntity.equals(_existingActionEntity)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            """
                            |ActionEntity(gb.cydatra.pro.data.source.database.entity.ActionEntity).
                            | Expected:
                            |""".trimMargin() + _infoActionEntity + """
                            |
                            | Found:
                            |""".trimMargin() + _existingActionEntity)
                }
                // All three columns are key columns, at positions 1 to 3.
                val _columnsProductCategoryEntity: MutableMap<String, TableInfo.Column> =
                        mutableMapOf()
                _columnsProductCategoryEntity.put("shopId", Column("shopId", "TEXT", true, 1, null,
                        1))
                _columnsProductCategoryEntity.put("code", Column("code", "TEXT", true, 2, null, 1))
                _columnsProductCategoryEntity.put("article", Column("article", "TEXT", true, 3, null,
                        1))
                val _foreignKeysProductCategoryEntity: MutableSet<ForeignKey> = mutableSetOf()
                val _indicesProductCategoryEntity: MutableSet<Index> = mutableSetOf()
                val _infoProductCategoryEntity: TableInfo = TableInfo("ProductCategoryEntity",
                        _columnsProductCategoryEntity, _foreignKeysProductCategoryEntity,
                        _indicesProductCategoryEntity)
                val _existingProductCategoryEntity: TableInfo = read(connection,
                        "ProductCategoryEntity")
                if (!_infoProductCategoryEntity.equals(_existingProductCategoryEntity)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            """
                            |ProductCategoryEntity(gb.cydatra.pro.data.source.database.entity.ProductCategoryEntity).
                            | Expected:
                            |""".trimMargin() + _infoProductCategoryEntity + """
                            |
                            | Found:
                            |""".trimMargin() + _existingProductCategoryEntity)
                }
                // The columns are put in a different order from GroupEntity's. This does not
                // matter, because columns are compared by name.
                val _columnsCategoryGroupEntity: MutableMap<String, TableInfo.Column> =
                        mutableMapOf()
                _columnsCategoryGroupEntity.put("shopId", Column("shopId", "TEXT", true, 1, null, 1))
                _columnsCategoryGroupEntity.put("code", Column("code", "TEXT", true, 2, null, 1))
                _columnsCategoryGroupEntity.put("name", Column("name", "TEXT", true, 0, null, 1))
                _columnsCategoryGroupEntity.put("parentCode", Column("parentCode", "TEXT", false, 0,
                        null, 1))
                _columnsCategoryGroupEntity.put("count", Column("count", "INTEGER", true, 0, null, 1))
                _columnsCategoryGroupEntity.put("order", Column("order", "INTEGER", true, 0, null, 1))
                val _foreignKeysCategoryGroupEntity: MutableSet<ForeignKey> = mutableSetOf()
                val _indicesCategoryGroupEntity: MutableSet<Index> = mutableSetOf()
                // This matches the non-unique CREATE INDEX for CategoryGroupEntity.
                _indicesCategoryGroupEntity.add(Index("index_CategoryGroupEntity_shopId_parentCode",
                        false, listOf("shopId", "parentCode"), listOf("ASC", "ASC")))
                val _infoCategoryGroupEntity: TableInfo = TableInfo("CategoryGroupEntity",
                        _columnsCategoryGroupEntity, _foreignKeysCategoryGroupEntity,
                        _indicesCategoryGroupEntity)
                val _existingCategoryGroupEntity: TableInfo = read(connection,
                        "CategoryGroupEntity")
                if (!_infoCategoryGroupEntity.equals(_existingCategoryGroupEntity)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            """
                            |CategoryGroupEntity(gb.cydatra.pro.data.source.database.entity.CategoryGroupEntity).
                            | Expected:
                            |""".trimMargin() + _infoCategoryGroupEntity + """
                            |
                            | Found:
                            |""".trimMargin() + _existingCategoryGroupEntity)
                }
                // brandCode is the sixth column added yet carries key position 2, right after
                // shopId. The position follows the PRIMARY KEY clause, not where the column sits
                // in the table.
                val _columnsFavoriteBrandEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsFavoriteBrandEntity.put("shopId", Column("shopId", "TEXT", true, 1, null, 1))
                _columnsFavoriteBrandEntity.put("code", Column("code", "INTEGER", true, 0, null, 1))
                _columnsFavoriteBrandEntity.put("name", Column("name", "TEXT", true, 0, null, 1))
                _columnsFavoriteBrandEntity.put("imageUrl", Column("imageUrl", "TEXT", true, 0, null,
                        1))
                _columnsFavoriteBrandEntity.put("rating", Column("rating", "INTEGER", true, 0, null,
                        1))
                _columnsFavoriteBrandEntity.put("brandCode", Column("brandCode", "INTEGER", true, 2,
                        null, 1))
                _columnsFavoriteBrandEntity.put("count", Column("count", "INTEGER", true, 0, null, 1))
                val _foreignKeysFavoriteBrandEntity: MutableSet<ForeignKey> = mutableSetOf()
                val _indicesFavoriteBrandEntity: MutableSet<Index> = mutableSetOf()
                val _infoFavoriteBrandEntity: TableInfo = TableInfo("FavoriteBrandEntity",
                        _columnsFavoriteBrandEntity, _foreignKeysFavoriteBrandEntity,
                        _indicesFavoriteBrandEntity)
                val _existingFavoriteBrandEntity: TableInfo = read(connection,
                        "FavoriteBrandEntity")
                if (!_infoFavoriteBrandEntity.equals(_existingFavoriteBrandEntity)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            """
                            |FavoriteBrandEntity(gb.cydatra.pro.data.source.database.entity.FavoriteBrandEntity).
                            | Expected:
                            |""".trimMargin() + _infoFavoriteBrandEntity + """
                            |
                            | Found:
                            |""".trimMargin() + _existingFavoriteBrandEntity)
                }
                // shopId is the sole key column, and isTileAppearance must be not null.
                val _columnsSettingsEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsSettingsEntity.put("shopId", Column("shopId", "TEXT", true, 1, null, 1))
                _columnsSettingsEntity.put("isTileAppearance", Column("isTileAppearance", "INTEGER",
                        true, 0, null, 1))
                val _foreignKeysSettingsEntity: MutableSet<ForeignKey> = mutableSetOf()
                val _indicesSettingsEntity: MutableSet<Index> = mutableSetOf()
                val _infoSettingsEntity: TableInfo = TableInfo("SettingsEntity",
                        _columnsSettingsEntity, _foreignKeysSettingsEntity, _indicesSettingsEntity)
                val _existingSettingsEntity: TableInfo = read(connection, "SettingsEntity")
                if (!_infoSettingsEntity.equals(_existingSettingsEntity)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            """
                            |SettingsEntity(gb.cydatra.pro.data.source.database.entity.SettingsEntity).
                            | Expected:
                            |""".trimMargin() + _infoSettingsEntity + """
                            |
                            | Found:
                            |""".trimMargin() + _existingSettingsEntity)
                }
                // state and lastSyncDate pass notNull false, matching their nullable columns.
                val _columnsCatalogSyncStateEntity: MutableMap<String, TableInfo.Column> =
                        mutableMapOf()
                _columnsCatalogSyncStateEntity.put("shopId", Column("shopId", "TEXT", true, 1, null,
                        1))
                _columnsCatalogSyncStateEntity.put("state", Column("state", "TEXT", false, 0, null, 1))
                _columnsCatalogSyncStateEntity.put("lastSyncDate", Column("lastSyncDate", "INTEGER",
                        false, 0, null, 1))
                val _foreignKeysCatalogSyncStateEntity: MutableSet<ForeignKey> = mutableSetOf()
                val _indicesCatalogSyncStateEntity: MutableSet<Index> = mutableSetOf()
                val _infoCatalogSyncStateEntity: TableInfo = TableInfo("CatalogSyncStateEntity",
                        _columnsCatalogSyncStateEntity, _foreignKeysCatalogSyncStateEntity,
                        _indicesCatalogSyncStateEntity)
                val _existingCatalogSyncStateEntity: TableInfo = read(connection,
                        "CatalogSyncStateEntity")
                if (!_infoCatalogSyncStateEntity.equals(_existingCatalogSyncStateEntity)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            """
                            |CatalogSyncStateEntity(gb.cydatra.pro.data.source.database.entity.CatalogSyncStateEntity).
                            | Expected:
                            |""".trimMargin() + _infoCatalogSyncStateEntity + """
                            |
                            | Found:
                            |""".trimMargin() + _existingCatalogSyncStateEntity)
                }
                // Every shop column is not null, and latitude and longitude are REAL.
                val _columnsShopEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsShopEntity.put("shopId", Column("shopId", "TEXT", true, 1, null, 1))
                _columnsShopEntity.put("agentCode", Column("agentCode", "INTEGER", true, 0, null, 1))
                _columnsShopEntity.put("name", Column("name", "TEXT", true, 0, null, 1))
                _columnsShopEntity.put("email", Column("email", "TEXT", true, 0, null, 1))
                _columnsShopEntity.put("code", Column("code", "INTEGER", true, 0, null, 1))
                _columnsShopEntity.put("partnerCode", Column("partnerCode", "INTEGER", true, 0, null,
                        1))
                _columnsShopEntity.put("isAvocado", Column("isAvocado", "INTEGER", true, 0, null, 1))
                _columnsShopEntity.put("isAnalogsAvailable", Column("isAnalogsAvailable", "INTEGER",
                        true, 0, null, 1))
                _columnsShopEntity.put("latitude", Column("latitude", "REAL", true, 0, null, 1))
                _columnsShopEntity.put("longitude", Column("longitude", "REAL", true, 0, null, 1))
                _columnsShopEntity.put("isDemo", Column("isDemo", "INTEGER", true, 0, null, 1))
                val _foreignKeysShopEntity: MutableSet<ForeignKey> = mutableSetOf()
                val _indicesShopEntity: MutableSet<Index> = mutableSetOf()
                val _infoShopEntity: TableInfo = TableInfo("ShopEntity", _columnsShopEntity,
                        _foreignKeysShopEntity, _indicesShopEntity)
                val _existingShopEntity: TableInfo = read(connection, "ShopEntity")
                if (!_infoShopEntity.equals(_existingShopEntity)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            """
                            |ShopEntity(gb.cydatra.pro.data.source.database.entity.shop.ShopEntity).
                            | Expected:
                            |""".trimMargin() + _infoShopEntity + """
                            |
                            | Found:
                            |""".trimMargin() + _existingShopEntity)
                }
                // shopId and notificationTypeReference hold key positions 1 and 2.
                val _columnsNotificationSettingEntity: MutableMap<String, TableInfo.Column> =
                        mutableMapOf()
                _columnsNotificationSettingEntity.put("shopId", Column("shopId", "TEXT", true, 1,
                        null, 1))
                _columnsNotificationSettingEntity.put("notificationTypeReference",
                        Column("notificationTypeReference", "TEXT", true, 2, null, 1))
                _columnsNotificationSettingEntity.put("notificationVariant", Column("notificationVariant",
                        "TEXT", true, 0, null, 1))
                _columnsNotificationSettingEntity.put("sendOnEmail", Column("sendOnEmail", "INTEGER",
                        true, 0, null, 1))
                val _foreignKeysNotificationSettingEntity: MutableSet<ForeignKey> = mutableSetOf()
                val _indicesNotificationSettingEntity: MutableSet<Index> = mutableSetOf()
                val _infoNotificationSettingEntity: TableInfo = TableInfo("NotificationSettingEntity",
                        _columnsNotificationSettingEntity, _foreignKeysNotificationSettingEntity,
                        _indicesNotificationSettingEntity)
                val _existingNotificationSettingEntity: TableInfo = read(connection,
                        "NotificationSettingEntity")
                if (!_infoNotificationSettingEntity.equals(_existingNotificationSettingEntity)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            """
                            |NotificationSettingEntity(gb.cydatra.pro.data.source.database.entity.shop.NotificationSettingEntity).
                            | Expected:
                            |""".trimMargin() + _infoNotificationSettingEntity + """
                            |
                            | Found:
                            |""".trimMargin() + _existingNotificationSettingEntity)
                }
                // reference is the only key column, and there is no shopId in this table.
                val _columnsNotificationTypeEntity: MutableMap<String, TableInfo.Column> =
                        mutableMapOf()
                _columnsNotificationTypeEntity.put("reference", Column("reference", "TEXT", true, 1,
                        null, 1))
                _columnsNotificationTypeEntity.put("name", Column("name", "TEXT", true, 0, null, 1))
                _columnsNotificationTypeEntity.put("description", Column("description", "TEXT", true,
                        0, null, 1))
                _columnsNotificationTypeEntity.put("defaultValue", Column("defaultValue", "TEXT", true,
                        0, null, 1))
                val _foreignKeysNotificationTypeEntity: MutableSet<ForeignKey> = mutableSetOf()
                val _indicesNotificationTypeEntity: MutableSet<Index> = mutableSetOf()
                val _infoNotificationTypeEntity: TableInfo = TableInfo("NotificationTypeEntity",
                        _columnsNotificationTypeEntity, _foreignKeysNotificationTypeEntity,
                        _indicesNotificationTypeEntity)
                val _existingNotificationTypeEntity: TableInfo = read(connection,
                        "NotificationTypeEntity")
                if (!_infoNotificationTypeEntity.equals(_existingNotificationTypeEntity)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            """
                            |NotificationTypeEntity(gb.cydatra.pro.data.source.database.entity.shop.NotificationTypeEntity).
                            | Expected:
                            |""".trimMargin() + _infoNotificationTypeEntity + """
                            |
                            | Found:
                            |""".trimMargin() + _existingNotificationTypeEntity)
                }
                // code is the integer key at position 1; every other partner column is not null
                // with no key position.
                val _columnsPartnerEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsPartnerEntity.put("code", Column("code", "INTEGER", true, 1, null, 1))
                _columnsPartnerEntity.put("name", Column("name", "TEXT", true, 0, null, 1))
                _columnsPartnerEntity.put("logo", Column("logo", "TEXT", true, 0, null, 1))
                _columnsPartnerEntity.put("order", Column("order", "INTEGER", true, 0, null, 1))
                _columnsPartnerEntity.put("shareText", Column("shareText", "TEXT", true, 0, null, 1))
                _columnsPartnerEntity.put("demoShopReference", Column("demoShopReference", "TEXT", true,
                        0, null, 1))
                _columnsPartnerEntity.put("contactEmail", Column("contactEmail", "TEXT", true, 0, null,
                        1))
                _columnsPartnerEntity.put("toolbarIconUrl", Column("toolbarIconUrl", "TEXT", true, 0,
                        null, 1))
                _columnsPartnerEntity.put("registrationText", Column("registrationText", "TEXT", true,
                        0, null, 1))
                _columnsPartnerEntity.put("wialonServer", Column("wialonServer", "TEXT", true, 0, null,
                        1))
                _columnsPartnerEntity.put("belviDorAvailable", Column("belviDorAvailable",
                        "INTEGER", true, 0, null, 1))
                _columnsPartnerEntity.put("significantEconomyPercent",
                        Column("significantEconomyPercent", "INTEGER", true, 0, null, 1))
                _columnsPartnerEntity.put("canRedeemBonuses", Column("canRedeemBonuses", "INTEGER", true,
                        0, null, 1))
                val _foreignKeysPartnerEntity: MutableSet<ForeignKey> = mutableSetOf()
                val _indicesPartnerEntity: MutableSet<Index> = mutableSetOf()
                val _infoPartnerEntity: TableInfo = TableInfo("PartnerEntity", _columnsPartnerEntity,
                        _foreignKeysPartnerEntity, _indicesPartnerEntity)
                val _existingPartnerEntity: TableInfo = read(connection, "PartnerEntity")
                if (!_infoPartnerEntity.equals(_existingPartnerEntity)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            """
                            |PartnerEntity(gb.cydatra.pro.data.source.database.entity.shop.PartnerEntity).
                            | Expected:
                            |""".trimMargin() + _infoPartnerEntity + """
                            |
                            | Found:
                            |""".trimMargin() + _existingPartnerEntity)
                }
                // id is INTEGER at key position 1, and fontFixingAvailable is the only other
                // column.
                val _columnsShopSettingsEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsShopSettingsEntity.put("id", Column("id", "INTEGER", true, 1, null, 1))
                _columnsShopSettingsEntity.put("fontFixingAvailable", Column("fontFixingAvailable",
                        "INTEGER", true, 0, null, 1))
                val _foreignKeysShopSettingsEntity: MutableSet<ForeignKey> = mutableSetOf()
                val _indicesShopSettingsEntity: MutableSet<Index> = mutableSetOf()
                val _infoShopSettingsEntity: TableInfo = TableInfo("ShopSettingsEntity",
                        _columnsShopSettingsEntity, _foreignKeysShopSettingsEntity,
                        _indicesShopSettingsEntity)
                val _existingShopSettingsEntity: TableInfo = read(connection,
                        "ShopSettingsEntity")
                if (!_infoShopSettingsEntity.equals(_existingShopSettingsEntity)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            """
                            |ShopSettingsEntity(gb.cydatra.pro.data.source.database.entity.shop.ShopSettingsEntity).
                            | Expected:
                            |""".trimMargin() + _infoShopSettingsEntity + """
                            |
                            | Found:
                            |""".trimMargin() + _existingShopSettingsEntity)
                }
                // shopId, place and feedName hold key positions 1 to 3; products is checked as a
                // required TEXT column.
                val _columnsProductFeedEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsProductFeedEntity.put("shopId", Column("shopId", "TEXT", true, 1, null, 1))
                _columnsProductFeedEntity.put("place", Column("place", "TEXT", true, 2, null, 1))
                _columnsProductFeedEntity.put("feedName", Column("feedName", "TEXT", true, 3, null, 1))
                _columnsProductFeedEntity.put("productsCount", Column("productsCount", "INTEGER", true,
                        0, null, 1))
                _columnsProductFeedEntity.put("formingAlgorithm", Column("formingAlgorithm", "TEXT", true,
                        0, null, 1))
                _columnsProductFeedEntity.put("products", Column("products", "TEXT", true, 0, null, 1))
                _columnsProductFeedEntity.put("position", Column("position", "INTEGER", true, 0, null, 1))
                val _foreignKeysProductFeedEntity: MutableSet<ForeignKey> = mutableSetOf()
                val _indicesProductFeedEntity: MutableSet<Index> = mutableSetOf()
                val _infoProductFeedEntity: TableInfo = TableInfo("ProductFeedEntity",
                        _columnsProductFeedEntity, _foreignKeysProductFeedEntity,
                        _indicesProductFeedEntity)
                val _existingProductFeedEntity: TableInfo = read(connection, "ProductFeedEntity")
                if (!_infoProductFeedEntity.equals(_existingProductFeedEntity)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            """
                            |ProductFeedEntity(gb.cydatra.pro.data.source.database.entity.ProductFeedEntity).
                            | Expected:
                            |""".trimMargin() + _infoProductFeedEntity + """
                            |
                            | Found:
                            |""".trimMargin() + _existingProductFeedEntity)
                }
                // The single url column is also key position 1.
                val _columnsUrlForBrowserEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsUrlForBrowserEntity.put("url", Column("url", "TEXT", true, 1, null, 1))
                val _foreignKeysUrlForBrowserEntity: MutableSet<ForeignKey> = mutableSetOf()
                val _indicesUrlForBrowserEntity: MutableSet<Index> = mutableSetOf()
                val _infoUrlForBrowserEntity: TableInfo = TableInfo("UrlForBrowserEntity",
                        _columnsUrlForBrowserEntity, _foreignKeysUrlForBrowserEntity,
                        _indicesUrlForBrowserEntity)
                val _existingUrlForBrowserEntity: TableInfo = read(connection,
                        "UrlForBrowserEntity")
                if (!_infoUrlForBrowserEntity.equals(_existingUrlForBrowserEntity)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            """
                            |UrlForBrowserEntity(gb.cydatra.pro.data.source.database.entity.UrlForBrowserEntity).
                            | Expected:
                            |""".trimMargin() + _infoUrlForBrowserEntity + """
                            |
                            | Found:
                            |""".trimMargin() + _existingUrlForBrowserEntity)
                }
                // The unique (shopId, screen) index is added below with true, matching CREATE
                // UNIQUE INDEX.
                val _columnsSurveyEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsSurveyEntity.put("id", Column("id", "TEXT", true, 1, null, 1))
                _columnsSurveyEntity.put("surveyId", Column("surveyId", "TEXT", true, 0, null, 1))
                _columnsSurveyEntity.put("shopId", Column("shopId", "TEXT", true, 0, null, 1))
                _columnsSurveyEntity.put("isMandatory", Column("isMandatory", "INTEGER", true, 0, null,
                        1))
                _columnsSurveyEntity.put("showCount", Column("showCount", "INTEGER", true, 0, null, 1))
                _columnsSurveyEntity.put("screen", Column("screen", "TEXT", true, 0, null, 1))
                _columnsSurveyEntity.put("notificationText", Column("notificationText", "TEXT", true, 0,
                        null, 1))
                _columnsSurveyEntity.put("sequentialQuestions", Column("sequentialQuestions", "INTEGER",
                        true, 0, null, 1))
                val _foreignKeysSurveyEntity: MutableSet<ForeignKey> = mutableSetOf()
                val _indicesSurveyEntity: MutableSet<Index> = mutableSetOf()
                _indicesSurveyEntity.add(Index("index_SurveyEntity_shopId_screen", true,
                        listOf("shopId", "screen"), listOf("ASC", "ASC")))
                val _infoSurveyEntity: TableInfo = TableInfo("SurveyEntity", _columnsSurveyEntity,
                        _foreignKeysSurveyEntity, _indicesSurveyEntity)
                val _existingSurveyEntity: TableInfo = read(connection, "SurveyEntity")
                if (!_infoSurveyEntity.equals(_existingSurveyEntity)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            """
                            |SurveyEntity(gb.cydatra.pro.data.source.database.entity.SurveyEntity).
                            | Expected:
                            |""".trimMargin() + _infoSurveyEntity + """
                            |
                            | Found:
                            |""".trimMargin() + _existingSurveyEntity)
                }
                // Same check as CatalogSyncStateEntity: state and lastSyncDate are nullable.
                val _columnsSurveySyncStateEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsSurveySyncStateEntity.put("shopId", Column("shopId", "TEXT", true, 1, null, 1))
                _columnsSurveySyncStateEntity.put("state", Column("state", "TEXT", false, 0, null, 1))
                _columnsSurveySyncStateEntity.put("lastSyncDate", Column("lastSyncDate", "INTEGER",
                        false, 0, null, 1))
                val _foreignKeysSurveySyncStateEntity: MutableSet<ForeignKey> = mutableSetOf()
                val _indicesSurveySyncStateEntity: MutableSet<Index> = mutableSetOf()
                val _infoSurveySyncStateEntity: TableInfo = TableInfo("SurveySyncStateEntity",
                        _columnsSurveySyncStateEntity, _foreignKeysSurveySyncStateEntity,
                        _indicesSurveySyncStateEntity)
                val _existingSurveySyncStateEntity: TableInfo = read(connection,
                        "SurveySyncStateEntity")
                if (!_infoSurveySyncStateEntity.equals(_existingSurveySyncStateEntity)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            """
                            |SurveySyncStateEntity(gb.cydatra.pro.data.source.database.entity.SurveySyncStateEntity).
                            | Expected:
                            |""".trimMargin() + _infoSurveySyncStateEntity + """
                            |
                            | Found:
                            |""".trimMargin() + _existingSurveySyncStateEntity)
                }
                // Reached only when no table returned early.
                return RoomOpenDelegate.ValidationResult(true, null)
            }
        }
        // The base class keeps this delegate for the create, open, migrate and validate steps.
        return _openDelegate
    }

    /**
     * Builds the tracker through which observers learn that the listed tables changed. Both maps
     * are empty: no FTS shadow tables and no views are declared. A table left out of the trailing
     * list could not be observed, so it must stay in step with createAllTables.
     */
    protected override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "ProductEntity",
                "ProductGroupEntity", "ManufacturerEntity", "BrandEntity", "GroupEntity",
                "CountryEntity", "TagEntity", "PromoProductEntity", "ActionEntity",
                "ProductCategoryEntity", "CategoryGroupEntity", "FavoriteBrandEntity",
                "SettingsEntity", "CatalogSyncStateEntity", "ShopEntity", "NotificationSettingEntity",
                "NotificationTypeEntity", "PartnerEntity", "ShopSettingsEntity", "ProductFeedEntity",
                "UrlForBrowserEntity", "SurveyEntity", "SurveySyncStateEntity")
    }

    /**
     * Maps each DAO interface to the converter classes its implementation reports as required, so
     * the base class can match them against the converters it holds. Some entries read
     * requiredConverters as a property and others call getRequiredConverters(); both yield the
     * list stored for that DAO.
     */
    protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
        _typeConvertersMap.put(ProductDao::class, ProductDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(ProductGroupDao::class, ProductGroupDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(PromoProductsDao::class, PromoProductsDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(GroupDao::class, GroupDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(CategoryGroupDao::class, CategoryGroupDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(ProductCategoryDao::class,
                ProductCategoryDao_Impl.requiredConverters)
        _typeConvertersMap.put(SettingsDao::class, SettingsDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(CatalogSyncStateDao::class,
                CatalogSyncStateDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(ManufacturerDao::class, ManufacturerDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(BrandDao::class, BrandDao_Impl.requiredConverters)
        _typeConvertersMap.put(CountryDao::class, CountryDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(FavoriteBrandDao::class, FavoriteBrandDao_Impl.requiredConverters)
        _typeConvertersMap.put(TagDao::class, TagDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(ActionDao::class, ActionDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(CatalogDao::class, CatalogDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(ShopDao::class, ShopDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(NotificationSettingDao::class,
                NotificationSettingDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(NotificationTypeDao::class,
                NotificationTypeDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(PartnerDao::class, PartnerDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(ShopSettingsDao::class, ShopSettingsDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(ShopsDao::class, ShopsDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(ProductFeedsDao::class, ProductFeedsDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(UrlForBrowserDao::class, UrlForBrowserDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(SurveyDao::class, SurveyDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(SurveySyncStateDao::class, SurveySyncStateDao_Impl.requiredConverters)
        return _typeConvertersMap
    }

    /**
     * No auto-migration specs are required, so the set is returned empty.
     */
    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
        return _autoMigrationSpecsSet
    }

    /**
     * Returns an empty list, so this class supplies no automatic migrations; the spec map passed
     * in is not read.
     */
    public override fun createAutoMigrations(autoMigrationSpecs:
            Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        return _autoMigrations
    }

    /**
     * Each accessor returns its lazy field's value. The first call constructs the DAO and every
     * later call returns the same object.
     */
    public override fun productDao(): ProductDao = _productDao.value

    public override fun productGroupDao(): ProductGroupDao = _productGroupDao.value

    public override fun promoProductsDao(): PromoProductsDao = _promoProductsDao.value

    public override fun groupDao(): GroupDao = _groupDao.value

    public override fun categoryGroupDao(): CategoryGroupDao = _categoryGroupDao.value

    public override fun productCategoryDao(): ProductCategoryDao = _productCategoryDao.value

    public override fun settingsDao(): SettingsDao = _settingsDao.value

    public override fun catalogSyncStateDao(): CatalogSyncStateDao = _catalogSyncStateDao.value

    public override fun manufacturerDao(): ManufacturerDao = _manufacturerDao.value

    public override fun brandDao(): BrandDao = _brandDao.value

    public override fun countryDao(): CountryDao = _countryDao.value

    public override fun favoriteBrandDao(): FavoriteBrandDao = _favoriteBrandDao.value

    public override fun tagDao(): TagDao = _tagDao.value

    public override fun actionDao(): ActionDao = _actionDao.value

    public override fun catalogDao(): CatalogDao = _catalogDao.value

    /**
     * shopDao() and shopsDao() return different DAO types backed by separate lazy fields, so they
     * never share an instance.
     */
    public override fun shopDao(): ShopDao = _shopDao.value

    public override fun notificationSettingDao(): NotificationSettingDao =
            _notificationSettingDao.value

    public override fun notificationTypeDao(): NotificationTypeDao = _notificationTypeDao.value

    public override fun partnerDao(): PartnerDao = _partnerDao.value

    public override fun shopSettingsDao(): ShopSettingsDao = _shopSettingsDao.value

    public override fun shopsDao(): ShopsDao = _shopsDao.value

    public override fun productFeedsDao(): ProductFeedsDao = _productFeedsDao.value

    public override fun urlForBrowserDao(): UrlForBrowserDao = _urlForBrowserDao.value

    public override fun surveyDao(): SurveyDao = _surveyDao.value

    /**
     * This is the last accessor. Every DAO field above has exactly one matching public accessor.
     */
    public override fun surveySyncStateDao(): SurveySyncStateDao = _surveySyncStateDao.value
}
