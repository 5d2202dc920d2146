/*
 * Defines and maintains an Android SQLite schema through OrmLite. onCreate builds one table per
 * entity class, including a set of Temp tables beside the main ones. onUpgrade walks an older
 * stored version forward, handing numbered steps to a DatabaseMigration that holds this helper and
 * rebuilding some tables itself. getDaoImplementation turns a DaoImpl key into a DAO for its
 * entity, and the upgrade blocks use those DAOs to run raw DROP statements. clearDB and
 * clearDataForShop delete rows without touching the schema. The upgrading flag is the only mutable
 * state: both lifecycle callbacks reset it, table-rebuilding upgrade blocks set it, and callers
 * read or reset it through its accessors.
 */
package gb.cydatra.pro.model.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import gb.cydatra.pro.model.ErrorHandler;
import gb.cydatra.pro.model.database.dao.CatalogSyncDAO;
import gb.cydatra.pro.model.database.dao.CategoryGroupDAO;
import gb.cydatra.pro.model.database.dao.CountryDAO;
import gb.cydatra.pro.model.database.dao.ShopDAO;
import gb.cydatra.pro.model.database.dbo.Action;
import gb.cydatra.pro.model.database.dbo.Bonus;
import gb.cydatra.pro.model.database.dbo.Brand;
import gb.cydatra.pro.model.database.dbo.CartGoods;
import gb.cydatra.pro.model.database.dbo.CatalogSettings;
import gb.cydatra.pro.model.database.dbo.CatalogSyncState;
import gb.cydatra.pro.model.database.dbo.Category;
import gb.cydatra.pro.data.source.database.dbo.CategoryGroup;
import gb.cydatra.pro.data.source.database.dbo.ContactInformation;
import gb.cydatra.pro.data.source.database.dbo.ContactInformationDetails;
import gb.cydatra.pro.data.source.database.dbo.Country;
import gb.cydatra.pro.data.source.database.dbo.Delivery;
import gb.cydatra.pro.data.source.database.dbo.FavoriteBrand;
import gb.cydatra.pro.model.database.dbo.Goods;
import gb.cydatra.pro.model.database.dbo.Group;
import gb.cydatra.pro.model.database.dbo.Manufacturer;
import gb.cydatra.pro.model.database.dbo.NotificationSetting;
import gb.cydatra.pro.model.database.dbo.NotificationType;
import gb.cydatra.pro.model.database.dbo.Partner;
import gb.cydatra.pro.model.database.dbo.PartnerReference;
import gb.cydatra.pro.model.database.dbo.PersonalMessage;
import gb.cydatra.pro.model.database.dbo.PromotionGoods;
import gb.cydatra.pro.model.database.dbo.Report;
import gb.cydatra.pro.model.database.dbo.Shop;
import gb.cydatra.pro.model.database.dbo.ShopGroup;
import gb.cydatra.pro.model.database.dbo.ShopSettings;
import gb.cydatra.pro.data.source.database.dbo.UrlForBrowser;
import gb.cydatra.pro.model.database.dbo.temp.ActionTemp;
import gb.cydatra.pro.model.database.dbo.temp.BrandTemp;
import gb.cydatra.pro.model.database.dbo.temp.CatalogSettingsTemp;
import gb.cydatra.pro.model.database.dbo.temp.CategoryGroupTemp;
import gb.cydatra.pro.model.database.dbo.temp.CategoryTemp;
import gb.cydatra.pro.model.database.dbo.temp.CountryTemp;
import gb.cydatra.pro.model.database.dbo.temp.FavoriteBrandTemp;
import gb.cydatra.pro.model.database.dbo.temp.GoodsTemp;
import gb.cydatra.pro.model.database.dbo.temp.GroupTemp;
import gb.cydatra.pro.model.database.dbo.temp.ManufacturerTemp;
import gb.cydatra.pro.model.database.dbo.temp.PromotionGoodsTemp;
import gb.cydatra.pro.model.database.dbo.virtual.GoodsVirtual;

import java.sql.SQLException;
import java.util.List;

/**
 * OrmLite open helper for smart_pro.db. SQLExceptions in create, DAO lookup and clearing go to
 * ErrorHandler.processErrorSilent and are not rethrown, so a failing step silently skips every
 * step after it. In upgrade they are reported and then rethrown, so the upgrade is rolled back.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade with the stored version as oldVersion, so
     * each schema change needs a matching oldVersion < N block there, and a new entity also needs
     * a line in onCreate. Version 13 has no block, so a database stored at 12 runs only the 14 and
     * 15 blocks.
     */
    public static final int DB_VERSION = 15;
    /**
     * Changing the name opens a different file, which gets a fresh schema from onCreate while the
     * old file stays on disk.
     */
    public static final String DB_NAME = "smart_pro.db";

    /**
     * These are the keys accepted by getDaoImplementation, and each constant currently has a case
     * there. A new constant without a case makes that method return null. ACTION_GOODS resolves to
     * the PromotionGoods DAO.
     */
    public enum DaoImpl {
        SHOP,
        SHOP_SETTINGS, SHOP_GROUP,
        NOTIFICATION_SETTING,
        NOTIFICATION_TYPE,
        DELIVERY,
        REPORT,
        GOODS, MANUFACTURER, BRAND, FAVORITE_BRAND, GROUP, GOODS_VIRTUAL,
        CART_GOODS, BONUS,
        CATALOG_SYNC_STATE,
        COUNTRY,
        ACTION, ACTION_GOODS,
        CATEGORY,
        CATEGORY_GROUP,

        /**
         * Each of these is paired by name with a main key above and maps to a Temp entity class.
         * onCreate creates their tables and clearDB empties them along with the main ones.
         */
        GOODS_TEMP, MANUFACTURER_TEMP, BRAND_TEMP, FAVORITE_BRAND_TEMP, GROUP_TEMP,
        COUNTRY_TEMP,
        ACTION_TEMP, PROMOTION_GOODS_TEMP,
        CATEGORY_TEMP,
        CATEGORY_GROUP_TEMP,

        PERSONAL_MESSAGES,

        PARTNER, PARTNER_REFERENCE,

        CONTACT_INFORMATION, CONTACT_INFORMATION_DETAILS,

        CATALOG_SETTINGS, CATALOG_SETTINGS_TEMP,

        URL_FOR_BROWSER
    }

    /**
     * Built during field initialisation, before the constructor body runs, and given this helper.
     * One instance serves every upgrade run by this helper.
     */
    private final DatabaseMigration migration = new DatabaseMigration(this);

    /**
     * Kept only in memory with a default of false, so a new helper instance starts without it.
     * Within onUpgrade it ends true only when the 7, 9 or 10 block has dropped and recreated the
     * groups or goods tables, which empties them.
     */
    private boolean upgrading;

    /**
     * A null CursorFactory selects the default cursors. SQLiteOpenHelper opens the file lazily, so
     * onCreate or onUpgrade runs on the first database access, not here.
     */
    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(final SQLiteDatabase db, final ConnectionSource connectionSource) {
        // A brand-new database has no rebuilt tables, so nothing is flagged.
        upgrading = false;
        try {
            // createTable, unlike createTableIfNotExists, fails on an existing table. That holds
            // here because onCreate runs only for a database with no stored version. A new entity
            // needs a line in this list and a createTableIfNotExists in an onUpgrade block, as
            // CatalogSettings and UrlForBrowser got for versions 6 and 12.
            TableUtils.createTable(connectionSource, Shop.class);
            TableUtils.createTable(connectionSource, NotificationSetting.class);
            TableUtils.createTable(connectionSource, NotificationType.class);
            TableUtils.createTable(connectionSource, Delivery.class);
            TableUtils.createTable(connectionSource, Report.class);
            TableUtils.createTable(connectionSource, Goods.class);
            TableUtils.createTable(connectionSource, Manufacturer.class);
            TableUtils.createTable(connectionSource, Brand.class);
            TableUtils.createTable(connectionSource, Group.class);
            TableUtils.createTable(connectionSource, CartGoods.class);
            TableUtils.createTable(connectionSource, Bonus.class);
            TableUtils.createTable(connectionSource, Country.class);
            TableUtils.createTable(connectionSource, CatalogSyncState.class);
            TableUtils.createTable(connectionSource, Action.class);
            TableUtils.createTable(connectionSource, PromotionGoods.class);
            TableUtils.createTable(connectionSource, Partner.class);
            TableUtils.createTable(connectionSource, PartnerReference.class);
            TableUtils.createTable(connectionSource, Category.class);
            TableUtils.createTable(connectionSource, CategoryGroup.class);

            // The Temp tables are created in the same run as their main counterparts, so both sets
            // exist from the first open.
            TableUtils.createTable(connectionSource, GoodsTemp.class);
            TableUtils.createTable(connectionSource, ManufacturerTemp.class);
            TableUtils.createTable(connectionSource, BrandTemp.class);
            TableUtils.createTable(connectionSource, GroupTemp.class);
            TableUtils.createTable(connectionSource, CountryTemp.class);
            TableUtils.createTable(connectionSource, ActionTemp.class);
            TableUtils.createTable(connectionSource, PromotionGoodsTemp.class);
            TableUtils.createTable(connectionSource, PersonalMessage.class);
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
        } catch (final SQLException e) {
            // Because the exception is swallowed, onCreate returns normally and SQLiteOpenHelper
            // still stores version 15. A partially built schema is therefore kept, and onCreate
            // does not run again for this file.
            ErrorHandler.processErrorSilent(e);
        }
    }

    /**
     * Each block runs for every older version, in ascending order, so later steps can rely on
     * earlier schema changes. For example, a database at 8 runs the 9, 10, 11, 12, 14 and 15
     * blocks. A SQLException is rethrown, so the upgrade transaction is rolled back, the old
     * version stays stored and the steps are retried on the next open.
     */
    @Override
    public void onUpgrade(final SQLiteDatabase database, final ConnectionSource connectionSource,
                          final int oldVersion, final int newVersion) {
        // Reset before the blocks run, since a later block may set it to true.
        upgrading = false;
        try {
            if (oldVersion < 2) {
                migration.alterTableFor2();
            }
            if (oldVersion < 3) {
                migration.alterTableFor3();
            }
            if (oldVersion < 4) {
                migration.alterTableFor4();
            }
            if (oldVersion < 5) {
                migration.alterTableFor5();
            }
            if (oldVersion < 6) {
                migration.alterTableFor6();

                // These two tables are also in onCreate. The IfNotExists form keeps this step from
                // failing if they already exist.
                TableUtils.createTableIfNotExists(connectionSource, CatalogSettings.class);
                TableUtils.createTableIfNotExists(connectionSource, CatalogSettingsTemp.class);
            }
            if (oldVersion < 7) {
                // Any DAO can run raw SQL on the shared connection, and the group DAOs serve here
                // only to issue the drops. Dropping and then recreating gives groups and
                // groups_temp the current Group and GroupTemp schema, with all rows gone.
                getDaoImplementation(DaoImpl.GROUP).executeRaw("DROP TABLE IF EXISTS groups");
                getDaoImplementation(DaoImpl.GROUP_TEMP).executeRaw("DROP TABLE IF EXISTS groups_temp");

                TableUtils.createTable(connectionSource, Group.class);
                TableUtils.createTable(connectionSource, GroupTemp.class);

                // Marks that the group tables lost their rows, so isUpgrading reports it after the
                // upgrade.
                upgrading = true;
            }
            if (oldVersion < 8) {
                // This is the only step given oldVersion, so alterTableFor8 can vary its work by
                // the starting version. A database at 6 passes 6, and one at 7 passes 7.
                migration.alterTableFor8(oldVersion);
            }
            if (oldVersion < 9) {
                // A database below 9 also runs the 10 block, which drops and recreates goods and
                // goods_temp once more. For example, from 8 the goods table is rebuilt at 9 and
                // again at 10; DROP IF EXISTS keeps the repeat from failing.
                getDaoImplementation(DaoImpl.GOODS).executeRaw("DROP TABLE IF EXISTS goods");
                getDaoImplementation(DaoImpl.GOODS_TEMP).executeRaw("DROP TABLE IF EXISTS goods_temp");

                TableUtils.createTable(connectionSource, Goods.class);
                TableUtils.createTable(connectionSource, GoodsTemp.class);

                upgrading = true;
            }
            if (oldVersion < 10) {
                BaseDaoImpl dao = getDaoImplementation(DaoImpl.GOODS);
                // These tables are removed by raw SQL through the goods DAO. IF EXISTS keeps each
                // drop from failing when a table was never created.
                dao.executeRaw("DROP TABLE IF EXISTS barcode");
                dao.executeRaw("DROP TABLE IF EXISTS barcode_temp");
                // ORDER is an SQL keyword, so the name is quoted. SQLite accepts a single-quoted
                // string as a table name in this position.
                dao.executeRaw("DROP TABLE IF EXISTS 'order'");
                dao.executeRaw("DROP TABLE IF EXISTS order_product");
                dao.executeRaw("DROP TABLE IF EXISTS goods");
                getDaoImplementation(DaoImpl.GOODS_TEMP).executeRaw("DROP TABLE IF EXISTS goods_temp");

                TableUtils.createTable(connectionSource, Goods.class);
                TableUtils.createTable(connectionSource, GoodsTemp.class);

                upgrading = true;
            }
            if (oldVersion < 11) {
                BaseDaoImpl dao = getDaoImplementation(DaoImpl.GOODS);
                dao.executeRaw("DROP TABLE IF EXISTS route");
                dao.executeRaw("DROP TABLE IF EXISTS seller_representative");
            }
            if (oldVersion < 12) {
                // UrlForBrowser is also created in onCreate; this block adds it to databases
                // stored below version 12.
                TableUtils.createTableIfNotExists(connectionSource, UrlForBrowser.class);
            }
            if (oldVersion < 14) {
                BaseDaoImpl dao = getDaoImplementation(DaoImpl.GOODS);
                // The story tables are dropped with no replacement, and the upgrading flag is not
                // set for them.
                dao.executeRaw("DROP TABLE IF EXISTS story");
                dao.executeRaw("DROP TABLE IF EXISTS story_goods");
                dao.executeRaw("DROP TABLE IF EXISTS story_page");
            }
            if (oldVersion < 15) {
                // A step for the next version goes after this one as oldVersion < 16, with
                // DB_VERSION raised to 16, so the blocks keep running in ascending order.
                migration.alterTableFor15();
            }
        } catch (final SQLException e) {
            ErrorHandler.processErrorSilent(e);
            // onUpgrade cannot throw the checked SQLException, so it is wrapped. The exception
            // then escapes the getWritableDatabase or getReadableDatabase call that triggered the
            // upgrade.
            throw new RuntimeException(e);
        }
    }

    /**
     * Most cases go through DaoManager.createDao, which caches DAOs per connection source and
     * class, so repeated calls return the same instance. The COUNTRY and CATEGORY_GROUP cases
     * build a new DAO on every call. The result has the raw BaseDaoImpl type, and callers cast it
     * to the concrete DAO they need, as createCatalogSyncState does. A null impl throws
     * NullPointerException at the switch.
     */
    public BaseDaoImpl getDaoImplementation(final DaoImpl impl) {
        try {
            switch (impl) {
                case SHOP:
                    // The cast holds while the DAO OrmLite builds for the entity extends
                    // BaseDaoImpl. OrmLite's default DAO does, and so does any daoClass derived
                    // from it.
                    return (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), Shop.class);
                case SHOP_GROUP:
                    return (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), ShopGroup.class);
                case NOTIFICATION_SETTING:
                    return (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), NotificationSetting.class);
                case NOTIFICATION_TYPE:
                    return (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), NotificationType.class);
                case DELIVERY:
                    return (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), Delivery.class);
                case REPORT:
                    return (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), Report.class);
                case GOODS:
                    return (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), Goods.class);
                case MANUFACTURER:
                    return (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), Manufacturer.class);
                case BRAND:
                    return (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), Brand.class);
                case GROUP:
                    return (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), Group.class);
                case CATALOG_SYNC_STATE:
                    return (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), CatalogSyncState.class);
                case CART_GOODS:
                    return (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), CartGoods.class);
                case BONUS:
                    return (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), Bonus.class);
                case COUNTRY:
                    // Country's table names the newer CountryDAO; this copy's callers take its own.
                    return new CountryDAO(getConnectionSource(), Country.class);
                case ACTION:
                    return (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), Action.class);
                case ACTION_GOODS:
                    return (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), PromotionGoods.class);
                case GOODS_TEMP:
                    return (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), GoodsTemp.class);
                case MANUFACTURER_TEMP:
                    return (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), ManufacturerTemp.class);
                case BRAND_TEMP:
                    return (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), BrandTemp.class);
                case GROUP_TEMP:
                    return (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), GroupTemp.class);
                case COUNTRY_TEMP:
                    return (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), CountryTemp.class);
                case ACTION_TEMP:
                    return (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), ActionTemp.class);
                case PROMOTION_GOODS_TEMP:
                    return (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), PromotionGoodsTemp.class);
                case PERSONAL_MESSAGES:
                    return (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), PersonalMessage.class);
                case PARTNER:
                    return (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), Partner.class);
                case PARTNER_REFERENCE:
                    return (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), PartnerReference.class);
                case CATEGORY:
                    return (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), Category.class);
                case CATEGORY_GROUP:
                    // Built directly, outside DaoManager's cache, so each call yields a new DAO
                    // instance.
                    return new CategoryGroupDAO(getConnectionSource(), CategoryGroup.class);
                case CATEGORY_TEMP:
                    return (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), CategoryTemp.class);
                case CATEGORY_GROUP_TEMP:
                    return (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), CategoryGroupTemp.class);
                case GOODS_VIRTUAL:
                    return (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), GoodsVirtual.class);
                case SHOP_SETTINGS:
                    return (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), ShopSettings.class);
                case FAVORITE_BRAND:
                    return (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), FavoriteBrand.class);
                case FAVORITE_BRAND_TEMP:
                    return (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), FavoriteBrandTemp.class);
                case CONTACT_INFORMATION:
                    return (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), ContactInformation.class);
                case CONTACT_INFORMATION_DETAILS:
                    return (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), ContactInformationDetails.class);
                case CATALOG_SETTINGS:
                    return (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), CatalogSettings.class);
                case CATALOG_SETTINGS_TEMP:
                    return (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), CatalogSettingsTemp.class);
                case URL_FOR_BROWSER:
                    return (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), UrlForBrowser.class);
            }
        } catch (final SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
        // Reached after a SQLException, or for a key with no case. Callers then get null and must
        // check for it before use.
        return null;
    }

    /**
     * Deletes rows table by table without dropping any, so the schema and the stored version stay.
     * If an error stops the run part way, the tables already cleared remain empty. PersonalMessage
     * is not in the list, so its rows survive.
     */
    public void clearDB() {
        try {
            TableUtils.clearTable(getConnectionSource(), Shop.class);
            TableUtils.clearTable(getConnectionSource(), NotificationSetting.class);
            TableUtils.clearTable(getConnectionSource(), NotificationType.class);
            TableUtils.clearTable(getConnectionSource(), Delivery.class);
            TableUtils.clearTable(getConnectionSource(), Report.class);
            TableUtils.clearTable(getConnectionSource(), Goods.class);
            TableUtils.clearTable(getConnectionSource(), Manufacturer.class);
            TableUtils.clearTable(getConnectionSource(), Brand.class);
            TableUtils.clearTable(getConnectionSource(), Group.class);
            TableUtils.clearTable(getConnectionSource(), CartGoods.class);
            TableUtils.clearTable(getConnectionSource(), Bonus.class);
            TableUtils.clearTable(getConnectionSource(), Country.class);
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
            TableUtils.clearTable(getConnectionSource(), ActionTemp.class);
            TableUtils.clearTable(getConnectionSource(), PromotionGoodsTemp.class);
            TableUtils.clearTable(getConnectionSource(), CategoryTemp.class);
            TableUtils.clearTable(getConnectionSource(), CategoryGroupTemp.class);
            TableUtils.clearTable(getConnectionSource(), FavoriteBrandTemp.class);

            TableUtils.clearTable(getConnectionSource(), CatalogSettingsTemp.class);

            TableUtils.clearTable(getConnectionSource(), UrlForBrowser.class);
        } catch (final SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
    }

    /**
     * Lets a caller reset the flag once it has acted on a rebuild. The value is shared by every
     * user of this helper instance.
     */
    public void setUpgrading(boolean upgrading) {
        this.upgrading = upgrading;
    }

    /**
     * True only after an onUpgrade in this instance's lifetime ran the 7, 9 or 10 block, or after
     * setUpgrading(true).
     */
    public boolean isUpgrading() {
        return upgrading;
    }

    /**
     * Uses OrmLite's getDao rather than getDaoImplementation, so it works for any mapped entity
     * class, not only for DaoImpl keys. shopRefFiledName becomes the column in WHERE column =
     * shopId, so it must name the mapped column. Every matching row is deleted in one statement,
     * and if no row matches, nothing is deleted.
     */
    public <T> void clearDataForShop(Class<T> clazz, String shopId, String shopRefFiledName) {
        try {
            DeleteBuilder deleteBuilder = this.getDao(clazz).deleteBuilder();
            deleteBuilder.where().eq(shopRefFiledName, shopId);
            deleteBuilder.delete();
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
    }

    /**
     * Writes one CatalogSyncState per stored shop, built from the shop's reference, defaultValue
     * and 0L. createOrUpdate updates a row whose id already exists and inserts otherwise, so
     * rerunning it does not duplicate rows with the same id. With no shops, nothing is written.
     */
    private void createCatalogSyncState(int defaultValue) {
        try {
            // The two casts require Shop and CatalogSyncState to be mapped to ShopDAO and
            // CatalogSyncDAO; otherwise a ClassCastException is thrown here.
            List<Shop> shops = ((ShopDAO) getDaoImplementation(DaoImpl.SHOP)).queryForAll();
            CatalogSyncDAO dao = (CatalogSyncDAO) getDaoImplementation(DaoImpl.CATALOG_SYNC_STATE);
            for (Shop shop : shops) {
                // Rows are written one at a time without a transaction. A SQLException part way
                // leaves the shops before it with a state row and the rest without one.
                dao.createOrUpdate(new CatalogSyncState(shop.getReference(), defaultValue, 0L));
            }
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
    }
}
