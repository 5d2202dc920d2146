/*
 * Manages the app's SQLite database through OrmLite. It creates every entity table on a fresh
 * install, moves an older schema forward one version step at a time on upgrade, and hands out DAOs
 * chosen by the DaoImpl enum. clearDB and clearDataForShop delete rows but keep the tables. Most
 * column changes are delegated to DatabaseMigration, which is built with this helper. The
 * upgrading flag records whether an upgrade dropped and recreated the groups or goods tables, and
 * callers can read or reset it. SQL errors are logged and swallowed everywhere except onUpgrade,
 * which rethrows them.
 */
package gb.cydatra.pro.data.source.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import gb.cydatra.pro.data.source.database.dbo.Action;
import gb.cydatra.pro.data.source.database.dbo.Brand;
import gb.cydatra.pro.data.source.database.dbo.CatalogSettings;
import gb.cydatra.pro.data.source.database.dbo.CatalogSyncState;
import gb.cydatra.pro.data.source.database.dbo.Category;
import gb.cydatra.pro.data.source.database.dbo.CategoryGroup;
import gb.cydatra.pro.data.source.database.dbo.ContactInformation;
import gb.cydatra.pro.data.source.database.dbo.ContactInformationDetails;
import gb.cydatra.pro.data.source.database.dbo.Country;
import gb.cydatra.pro.data.source.database.dbo.Delivery;
import gb.cydatra.pro.data.source.database.dbo.FavoriteBrand;
import gb.cydatra.pro.data.source.database.dbo.Goods;
import gb.cydatra.pro.data.source.database.dbo.Group;
import gb.cydatra.pro.data.source.database.dbo.Manufacturer;
import gb.cydatra.pro.data.source.database.dbo.NotificationSetting;
import gb.cydatra.pro.data.source.database.dbo.NotificationType;
import gb.cydatra.pro.data.source.database.dbo.Partner;
import gb.cydatra.pro.data.source.database.dbo.PartnerReference;
import gb.cydatra.pro.data.source.database.dbo.ProductFeedEntity;
import gb.cydatra.pro.data.source.database.dbo.PromotionGoods;
import gb.cydatra.pro.data.source.database.dbo.Shop;
import gb.cydatra.pro.data.source.database.dbo.ShopGroup;
import gb.cydatra.pro.data.source.database.dbo.ShopSettings;
import gb.cydatra.pro.data.source.database.dbo.TagEntity;
import gb.cydatra.pro.data.source.database.dbo.UrlForBrowser;
import gb.cydatra.pro.data.source.database.dbo.temp.ActionTemp;
import gb.cydatra.pro.data.source.database.dbo.temp.BrandTemp;
import gb.cydatra.pro.data.source.database.dbo.temp.CatalogSettingsTemp;
import gb.cydatra.pro.data.source.database.dbo.temp.CategoryGroupTemp;
import gb.cydatra.pro.data.source.database.dbo.temp.CategoryTemp;
import gb.cydatra.pro.data.source.database.dbo.temp.CountryTemp;
import gb.cydatra.pro.data.source.database.dbo.temp.FavoriteBrandTemp;
import gb.cydatra.pro.data.source.database.dbo.temp.GoodsTemp;
import gb.cydatra.pro.data.source.database.dbo.temp.GroupTemp;
import gb.cydatra.pro.data.source.database.dbo.temp.ManufacturerTemp;
import gb.cydatra.pro.data.source.database.dbo.temp.PromotionGoodsTemp;
import gb.cydatra.pro.data.source.database.dbo.temp.TagEntityTemp;
import gb.cydatra.pro.data.source.database.dbo.virtual.GoodsVirtual;
import gb.cydatra.pro.utils.ExceptionLogger;

import java.sql.SQLException;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

	public static final String DB_NAME = "smart_pro.db";
	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade with the stored version as
	 * oldVersion, so each increase needs a matching "oldVersion < N" block there.
	 */
	public static final int DB_VERSION = 26;
	/**
	 * Receives this helper in the constructor and holds the alterTableForN steps; in this class
	 * only onUpgrade calls it.
	 */
	private final DatabaseMigration migration;
	
	/**
	 * Set to false by onCreate and at the start of onUpgrade. It becomes true once an upgrade from
	 * below 7, 9 or 10 has dropped and recreated the groups or goods tables empty, and it stays
	 * true until setUpgrading changes it.
	 */
	private boolean upgrading;

	public DatabaseHelper(Context context) {
		// The cursor factory is null, so the default one is used. The database file is opened
		// lazily on first use, so onCreate or onUpgrade runs then, not in this constructor.
		super(context, DB_NAME, null, DB_VERSION);
		migration = new DatabaseMigration(this);
	}
	
	/**
	 * Empties every entity and temp table while keeping their schema. The calls share one try and
	 * run outside a transaction. A SQLException on one table is logged, and every table listed
	 * after it keeps its rows.
	 */
	public void clearDB()
	{
		try {
			TableUtils.clearTable(getConnectionSource(), Shop.class);
			TableUtils.clearTable(getConnectionSource(), NotificationSetting.class);
			TableUtils.clearTable(getConnectionSource(), NotificationType.class);
			TableUtils.clearTable(getConnectionSource(), Delivery.class);
			TableUtils.clearTable(getConnectionSource(), Goods.class);
			TableUtils.clearTable(getConnectionSource(), Manufacturer.class);
			TableUtils.clearTable(getConnectionSource(), Brand.class);
			TableUtils.clearTable(getConnectionSource(), Group.class);
			TableUtils.clearTable(getConnectionSource(), Country.class);
			TableUtils.clearTable(getConnectionSource(), TagEntity.class);
			TableUtils.clearTable(getConnectionSource(), CatalogSyncState.class);
			TableUtils.clearTable(getConnectionSource(), Action.class);
			TableUtils.clearTable(getConnectionSource(), PromotionGoods.class);
			TableUtils.clearTable(getConnectionSource(), Partner.class);
			TableUtils.clearTable(getConnectionSource(), PartnerReference.class);
			TableUtils.clearTable(getConnectionSource(), Category.class);
			TableUtils.clearTable(getConnectionSource(), CategoryGroup.class);
			TableUtils.clearTable(getConnectionSource(), ShopSettings.class);
			TableUtils.clearTable(getConnectionSource(), FavoriteBrand.class);
			TableUtils.clearTable(getConnectionSource(), ShopGroup.class);
			TableUtils.clearTable(getConnectionSource(), ContactInformation.class);
			TableUtils.clearTable(getConnectionSource(), ContactInformationDetails.class);
			TableUtils.clearTable(getConnectionSource(), CatalogSettings.class);

			TableUtils.clearTable(getConnectionSource(), GoodsTemp.class);
			TableUtils.clearTable(getConnectionSource(), ManufacturerTemp.class);
			TableUtils.clearTable(getConnectionSource(), BrandTemp.class);
			TableUtils.clearTable(getConnectionSource(), GroupTemp.class);
			TableUtils.clearTable(getConnectionSource(), CountryTemp.class);
			TableUtils.clearTable(getConnectionSource(), TagEntityTemp.class);
			TableUtils.clearTable(getConnectionSource(), ActionTemp.class);
			TableUtils.clearTable(getConnectionSource(), PromotionGoodsTemp.class);
			TableUtils.clearTable(getConnectionSource(), CategoryTemp.class);
			TableUtils.clearTable(getConnectionSource(), CategoryGroupTemp.class);
			TableUtils.clearTable(getConnectionSource(), FavoriteBrandTemp.class);
			TableUtils.clearTable(getConnectionSource(), CatalogSettingsTemp.class);
			TableUtils.clearTable(getConnectionSource(), UrlForBrowser.class);
			TableUtils.clearTable(getConnectionSource(), ProductFeedEntity.class);
		} catch (SQLException e) {
			ExceptionLogger.logException(e);
		}
	}

	/**
	 * Runs DELETE FROM the table of clazz WHERE field = shopId. field must be a column name of
	 * that entity. For example, with shopId "7" only rows whose field column holds "7" are
	 * removed. Errors are only logged and nothing is returned, so the caller cannot tell whether
	 * the delete happened.
	 */
	public <T> void clearDataForShop(Class<T> clazz, String shopId, String field)
	{
		try {
			// Uses the base helper's getDao and assumes the entity's id type is String, as the
			// Dao<T, String> type states.
			Dao<T, String> dao = getDao(clazz);
			DeleteBuilder<T, String> deleteBuilder = dao.deleteBuilder();
			deleteBuilder.where().eq(field, shopId);
			deleteBuilder.delete();
		} catch (SQLException e) {
			ExceptionLogger.logException(e);
		}
	}

	/**
	 * Maps each DaoImpl constant to one entity class and builds its DAO through
	 * DaoManager.createDao, which caches DAOs per connection source and class. The raw BaseDaoImpl
	 * return type means callers must cast. The result is null if creation throws a SQLException
	 * (which is logged) or if a constant has no case. To add an entity, add its constant and case
	 * here, a createTable call in onCreate, an upgrade block, and a clearTable call in clearDB.
	 */
	public BaseDaoImpl getDaoImplementation(DaoImpl type) {
		BaseDaoImpl result = null;
		try {
			switch (type) {
			case SHOP:
				result = (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), Shop.class);
				break;
			case SHOP_SETTINGS:
				result = (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), ShopSettings.class);
				break;
			case SHOP_GROUP:
				result = (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), ShopGroup.class);
				break;
			case NOTIFICATION_SETTING:
				result = (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), NotificationSetting.class);
				break;
			case NOTIFICATION_TYPE:
				result = (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), NotificationType.class);
				break;
			case DELIVERY:
				result = (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), Delivery.class);
				break;
			case GOODS:
				result = (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), Goods.class);
				break;
			case MANUFACTURER:
				result = (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), Manufacturer.class);
				break;
			case BRAND:
				result = (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), Brand.class);
				break;
			case FAVORITE_BRAND:
				result = (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), FavoriteBrand.class);
				break;
			case GROUP:
				result = (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), Group.class);
				break;
			case GOODS_VIRTUAL:
				result = (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), GoodsVirtual.class);
				break;
			case CATALOG_SYNC_STATE:
				result = (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), CatalogSyncState.class);
				break;
			case COUNTRY:
				result = (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), Country.class);
				break;
			case ACTION:
				result = (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), Action.class);
				break;
			// ACTION_GOODS resolves to PromotionGoods, the non-temp counterpart of
			// PROMOTION_GOODS_TEMP.
			case ACTION_GOODS:
				result = (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), PromotionGoods.class);
				break;
			case CATEGORY:
				result = (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), Category.class);
				break;
			case CATEGORY_GROUP:
				result = (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), CategoryGroup.class);
				break;
			case TAG:
				result = (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), TagEntity.class);
				break;
			case GOODS_TEMP:
				result = (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), GoodsTemp.class);
				break;
			case MANUFACTURER_TEMP:
				result = (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), ManufacturerTemp.class);
				break;
			case BRAND_TEMP:
				result = (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), BrandTemp.class);
				break;
			case FAVORITE_BRAND_TEMP:
				result = (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), FavoriteBrandTemp.class);
				break;
			case GROUP_TEMP:
				result = (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), GroupTemp.class);
				break;
			case COUNTRY_TEMP:
				result = (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), CountryTemp.class);
				break;
			case ACTION_TEMP:
				result = (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), ActionTemp.class);
				break;
			case TAG_TEMP:
				result = (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), TagEntityTemp.class);
				break;
			case PROMOTION_GOODS_TEMP:
				result = (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), PromotionGoodsTemp.class);
				break;
			case CATEGORY_TEMP:
				result = (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), CategoryTemp.class);
				break;
			case CATEGORY_GROUP_TEMP:
				result = (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), CategoryGroupTemp.class);
				break;
			case PARTNER:
				result = (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), Partner.class);
				break;
			case PARTNER_REFERENCE:
				result = (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), PartnerReference.class);
				break;
			case CONTACT_INFORMATION:
				result = (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), ContactInformation.class);
				break;
			case CONTACT_INFORMATION_DETAILS:
				result = (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), ContactInformationDetails.class);
				break;
			case CATALOG_SETTINGS:
				result = (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), CatalogSettings.class);
				break;
			case CATALOG_SETTINGS_TEMP:
				result = (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), CatalogSettingsTemp.class);
				break;
			case URL_FOR_BROWSER:
				result = (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), UrlForBrowser.class);
				break;
			case PRODUCT_FEED:
				result = (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), ProductFeedEntity.class);
				break;
			// Every current constant has a case, so this branch is reached only by a constant
			// added to DaoImpl without one, and null is returned.
			default:
				break;
			}
		} catch (SQLException e) {
			ExceptionLogger.logException(e);
		}
		return result;
	}

	public boolean isUpgrading() {
		return upgrading;
	}

	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
		upgrading = false;
		try {
			TableUtils.createTable(connectionSource, Shop.class);
			TableUtils.createTable(connectionSource, NotificationSetting.class);
			TableUtils.createTable(connectionSource, NotificationType.class);
			TableUtils.createTable(connectionSource, Delivery.class);
			TableUtils.createTable(connectionSource, Goods.class);
			TableUtils.createTable(connectionSource, Manufacturer.class);
			TableUtils.createTable(connectionSource, Brand.class);
			TableUtils.createTable(connectionSource, Group.class);
			TableUtils.createTable(connectionSource, Country.class);
			TableUtils.createTable(connectionSource, TagEntity.class);
			TableUtils.createTable(connectionSource, CatalogSyncState.class);
			TableUtils.createTable(connectionSource, Action.class);
			TableUtils.createTable(connectionSource, PromotionGoods.class);
			TableUtils.createTable(connectionSource, Partner.class);
			TableUtils.createTable(connectionSource, PartnerReference.class);
			TableUtils.createTable(connectionSource, Category.class);
			TableUtils.createTable(connectionSource, CategoryGroup.class);

			TableUtils.createTable(connectionSource, GoodsTemp.class);
			TableUtils.createTable(connectionSource, ManufacturerTemp.class);
			TableUtils.createTable(connectionSource, BrandTemp.class);
			TableUtils.createTable(connectionSource, GroupTemp.class);
			TableUtils.createTable(connectionSource, CountryTemp.class);
			TableUtils.createTable(connectionSource, TagEntityTemp.class);
			TableUtils.createTable(connectionSource, ActionTemp.class);
			TableUtils.createTable(connectionSource, PromotionGoodsTemp.class);
			TableUtils.createTable(connectionSource, CategoryTemp.class);
			TableUtils.createTable(connectionSource, CategoryGroupTemp.class);
			TableUtils.createTable(connectionSource, FavoriteBrandTemp.class);
			TableUtils.createTable(connectionSource, ShopSettings.class);
			TableUtils.createTable(connectionSource, FavoriteBrand.class);
			TableUtils.createTable(connectionSource, ShopGroup.class);
			TableUtils.createTable(connectionSource, ContactInformation.class);
			TableUtils.createTable(connectionSource, ContactInformationDetails.class);
			TableUtils.createTable(connectionSource, CatalogSettings.class);
			TableUtils.createTable(connectionSource, CatalogSettingsTemp.class);
			TableUtils.createTable(connectionSource, UrlForBrowser.class);
			TableUtils.createTable(connectionSource, ProductFeedEntity.class);
		} catch (SQLException e) {
			ExceptionLogger.logException(e);
		}
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
		// Reset first, so only table drops done by this upgrade can set the flag.
		upgrading = false;
		// One try covers every step, so a SQLException skips all later blocks, is logged and
		// rethrown, so the upgrade is rolled back and the next open runs it again.
		try {
			if (oldVersion < 3)
			{
				migration.alterTableFor3();
			}
			if (oldVersion < 4)
			{
				migration.alterTableFor4();
			}
			if (oldVersion < 5)
			{
				migration.alterTableFor5();
			}
			if (oldVersion < 6)
			{
				migration.alterTableFor6();
				// Installs older than 6 get the catalog settings tables if they are absent. A
				// table that already exists is left untouched.
				TableUtils.createTableIfNotExists(connectionSource, CatalogSettings.class);
				TableUtils.createTableIfNotExists(connectionSource, CatalogSettingsTemp.class);
			}
			if (oldVersion < 7)
			{
				// The group tables are dropped and recreated empty instead of altered, and
				// upgrading = true records that their rows are gone. The DAO serves only to run
				// raw SQL on the shared connection.
				getDaoImplementation(DaoImpl.GROUP).executeRaw("DROP TABLE IF EXISTS groups");
				getDaoImplementation(DaoImpl.GROUP_TEMP).executeRaw("DROP TABLE IF EXISTS groups_temp");
				TableUtils.createTable(connectionSource, Group.class);
				TableUtils.createTable(connectionSource, GroupTemp.class);
				upgrading = true;
			}
			if (oldVersion < 8)
			{
				// This is the only migration step that receives oldVersion.
				migration.alterTableFor8(oldVersion);
			}
			if (oldVersion < 9)
			{
				// The goods tables are recreated from the current Goods and GoodsTemp mappings, so
				// their earlier rows are discarded.
				getDaoImplementation(DaoImpl.GOODS).executeRaw("DROP TABLE IF EXISTS goods");
		        getDaoImplementation(DaoImpl.GOODS_TEMP).executeRaw("DROP TABLE IF EXISTS goods_temp");
		        TableUtils.createTable(connectionSource, Goods.class);
		        TableUtils.createTable(connectionSource, GoodsTemp.class);
		        upgrading = true;
			}
			if (oldVersion < 10)
			{
				// These raw drops all go through the GOODS DAO even though the tables are
				// unrelated to it, because executeRaw runs on the connection that every DAO
				// shares. 'order' is quoted because ORDER is an SQL keyword.
				getDaoImplementation(DaoImpl.GOODS).executeRaw("DROP TABLE IF EXISTS barcode");
				getDaoImplementation(DaoImpl.GOODS).executeRaw("DROP TABLE IF EXISTS barcode_temp");
				getDaoImplementation(DaoImpl.GOODS).executeRaw("DROP TABLE IF EXISTS 'order'");
				getDaoImplementation(DaoImpl.GOODS).executeRaw("DROP TABLE IF EXISTS order_product");
				getDaoImplementation(DaoImpl.GOODS).executeRaw("DROP TABLE IF EXISTS goods");
		        getDaoImplementation(DaoImpl.GOODS_TEMP).executeRaw("DROP TABLE IF EXISTS goods_temp");
				TableUtils.createTable(connectionSource, Goods.class);
		        TableUtils.createTable(connectionSource, GoodsTemp.class);
				upgrading = true;
			}
			if (oldVersion < 11)
			{
				// These drops remove tables that no entity in this helper maps.
				getDaoImplementation(DaoImpl.GOODS).executeRaw("DROP TABLE IF EXISTS route");
				getDaoImplementation(DaoImpl.GOODS).executeRaw("DROP TABLE IF EXISTS seller_representative");
			}
			if (oldVersion < 12)
			{
				// createTableIfNotExists leaves an existing table as it is.
				TableUtils.createTableIfNotExists(connectionSource, UrlForBrowser.class);
			}
			// There is no "< 13" block, so an upgrade from 12 goes straight from the < 12 step to
			// this one.
			if (oldVersion < 14)
			{
				getDaoImplementation(DaoImpl.GOODS).executeRaw("DROP TABLE IF EXISTS story");
				getDaoImplementation(DaoImpl.GOODS).executeRaw("DROP TABLE IF EXISTS story_goods");
				getDaoImplementation(DaoImpl.GOODS).executeRaw("DROP TABLE IF EXISTS story_page");
			}
			if (oldVersion < 15)
			{
				migration.alterTableFor15();
			}
			if (oldVersion < 16)
			{
				migration.alterTableFor16();
			}
			if (oldVersion < 17)
			{
				migration.alterTableFor17();
			}
			if (oldVersion < 18)
			{
				getDaoImplementation(DaoImpl.GOODS).executeRaw("DROP TABLE IF EXISTS cart_goods");
			    getDaoImplementation(DaoImpl.GOODS).executeRaw("DROP TABLE IF EXISTS bonus");
			}
			if (oldVersion < 19)
			{
				getDaoImplementation(DaoImpl.GOODS).executeRaw("DROP TABLE IF EXISTS personal_messages");
			}
			if (oldVersion < 20)
			{
				getDaoImplementation(DaoImpl.GOODS).executeRaw("DROP TABLE IF EXISTS report");
			}
			if (oldVersion < 21)
			{
				migration.alterTableFor21();
				// After alterTableFor21, every catalog_sync_state row has its state column reset
				// to 0.
				getDaoImplementation(DaoImpl.GOODS).executeRaw("UPDATE catalog_sync_state SET state = 0");
			}
			if (oldVersion < 22)
			{
				migration.alterTableFor22();
			}
			if (oldVersion < 23)
			{
				// The tag tables are ensured first, so they exist when alterTableFor23 runs.
				TableUtils.createTableIfNotExists(connectionSource, TagEntity.class);
				TableUtils.createTableIfNotExists(connectionSource, TagEntityTemp.class);
				migration.alterTableFor23();
			}
			if (oldVersion < 24)
			{
				TableUtils.createTableIfNotExists(connectionSource, ProductFeedEntity.class);
			}
			if (oldVersion < 25)
			{
				migration.alterTableFor25();
			}
			if (oldVersion < 26)
			{
				// A new schema version adds its block after this one, in the same order as
				// DB_VERSION.
				migration.alterTableFor26();
			}
		} catch (SQLException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}

	/**
	 * The only way to clear the flag after an upgrade has set it; nothing else in this class
	 * resets it except onCreate and onUpgrade.
	 */
	public void setUpgrading(boolean upgrading) {
		this.upgrading = upgrading;
	}

	/**
	 * Keys for getDaoImplementation. Each constant selects exactly one entity class through a
	 * switch on the constant, so the declaration order carries no meaning in the code shown.
	 */
	public enum DaoImpl {
		SHOP,
		SHOP_SETTINGS,
		SHOP_GROUP,
		NOTIFICATION_SETTING,
		NOTIFICATION_TYPE,
		DELIVERY,
		GOODS,
		MANUFACTURER,
		BRAND,
		FAVORITE_BRAND,
		GROUP,
		GOODS_VIRTUAL,
		CATALOG_SYNC_STATE,
		COUNTRY,
		ACTION,
		ACTION_GOODS,
		CATEGORY,
		CATEGORY_GROUP,
		TAG,
		GOODS_TEMP,
		MANUFACTURER_TEMP,
		BRAND_TEMP,
		FAVORITE_BRAND_TEMP,
		GROUP_TEMP,
		COUNTRY_TEMP,
		ACTION_TEMP,
		TAG_TEMP,
		PROMOTION_GOODS_TEMP,
		CATEGORY_TEMP,
		CATEGORY_GROUP_TEMP,
		PARTNER,
		PARTNER_REFERENCE,
		CONTACT_INFORMATION,
		CONTACT_INFORMATION_DETAILS,
		CATALOG_SETTINGS,
		CATALOG_SETTINGS_TEMP,
		URL_FOR_BROWSER,
		PRODUCT_FEED
	}
}
