/*
 * Declares the Room database as an abstract RoomDatabase subclass whose only members are abstract
 * accessors, one per DAO, covering products, catalog structure, brands, countries, manufacturers,
 * promotions, surveys, shop and partner data, notification settings and sync state. Room provides
 * the concrete implementation, so code reaches each table through one AppDatabase instance rather
 * than constructing DAOs itself. That instance is what DatabaseRepositoryImpl receives through its
 * factory. DAOs such as BrandDao and SurveyDao extend BaseDao and so gain its insert, update,
 * delete, upsert and raw-query methods.
 */
package gb.cydatra.pro.data.source.database;

import androidx.room.RoomDatabase;

import gb.cydatra.pro.data.source.database.dao.ActionDao;
import gb.cydatra.pro.data.source.database.dao.BrandDao;
import gb.cydatra.pro.data.source.database.dao.CatalogDao;
import gb.cydatra.pro.data.source.database.dao.CatalogSyncStateDao;
import gb.cydatra.pro.data.source.database.dao.CategoryGroupDao;
import gb.cydatra.pro.data.source.database.dao.CountryDao;
import gb.cydatra.pro.data.source.database.dao.FavoriteBrandDao;
import gb.cydatra.pro.data.source.database.dao.GroupDao;
import gb.cydatra.pro.data.source.database.dao.ManufacturerDao;
import gb.cydatra.pro.data.source.database.dao.ProductCategoryDao;
import gb.cydatra.pro.data.source.database.dao.ProductDao;
import gb.cydatra.pro.data.source.database.dao.ProductFeedsDao;
import gb.cydatra.pro.data.source.database.dao.ProductGroupDao;
import gb.cydatra.pro.data.source.database.dao.PromoProductsDao;
import gb.cydatra.pro.data.source.database.dao.SettingsDao;
import gb.cydatra.pro.data.source.database.dao.SurveyDao;
import gb.cydatra.pro.data.source.database.dao.SurveySyncStateDao;
import gb.cydatra.pro.data.source.database.dao.TagDao;
import gb.cydatra.pro.data.source.database.dao.UrlForBrowserDao;
import gb.cydatra.pro.data.source.database.dao.shop.NotificationSettingDao;
import gb.cydatra.pro.data.source.database.dao.shop.NotificationTypeDao;
import gb.cydatra.pro.data.source.database.dao.shop.PartnerDao;
import gb.cydatra.pro.data.source.database.dao.shop.ShopDao;
import gb.cydatra.pro.data.source.database.dao.shop.ShopSettingsDao;
import gb.cydatra.pro.data.source.database.dao.shop.ShopsDao;

/**
 * Stays abstract because Room supplies the implementation; adding a DAO means adding another
 * no-argument abstract accessor here that returns the new DAO type.
 */
public abstract class AppDatabase extends RoomDatabase {

    public abstract ProductFeedsDao productFeedsDao();

    public abstract TagDao tagDao();

    public abstract CountryDao countryDao();

    public abstract BrandDao brandDao();

    public abstract ManufacturerDao manufacturerDao();

    public abstract ProductCategoryDao productCategoryDao();

    public abstract ProductDao productDao();

    public abstract UrlForBrowserDao urlForBrowserDao();

    public abstract ProductGroupDao productGroupDao();

    public abstract PromoProductsDao promoProductsDao();

    public abstract ActionDao actionDao();

    public abstract SurveyDao surveyDao();

    public abstract NotificationSettingDao notificationSettingDao();

    public abstract NotificationTypeDao notificationTypeDao();

    public abstract SettingsDao settingsDao();

    public abstract FavoriteBrandDao favoriteBrandDao();

    /**
     * shopsDao and shopDao return different types from the shop subpackage, ShopsDao and ShopDao,
     * so choose by the return type rather than by the similar names.
     */
    public abstract ShopsDao shopsDao();

    public abstract PartnerDao partnerDao();

    public abstract CatalogSyncStateDao catalogSyncStateDao();

    public abstract SurveySyncStateDao surveySyncStateDao();

    public abstract CategoryGroupDao categoryGroupDao();

    public abstract ShopSettingsDao shopSettingsDao();

    public abstract CatalogDao catalogDao();

    public abstract GroupDao groupDao();

    public abstract ShopDao shopDao();
}
