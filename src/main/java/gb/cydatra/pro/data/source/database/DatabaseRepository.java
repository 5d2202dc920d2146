/*
 * Gives the rest of the app one entry point to the local ORMLite database: typed DAOs are looked
 * up in DatabaseHelper by DaoImpl key, and most public methods pass their arguments on to one of
 * them, often with a GoodsDaoProvider bundling the DAOs that catalog queries need. A shop's
 * catalog is staged in temp tables, which callers reach through the *Temp DAO getters.
 * updateWorkingTables then swaps the shop's rows in the working tables inside one transaction,
 * rebuilds the goods_virtual full-text table, empties the temp tables and reports each step
 * through updateTablesProgress. Reference data such as partners, shops, settings, contacts and
 * notifications is replaced wholesale by the refresh methods. Most failures are logged through
 * ExceptionLogger and turned into null, empty or default results, while a few methods, such as
 * updateWorkingTables, let the exception reach the caller.
 */
package gb.cydatra.pro.data.source.database;

import async.AsyncTaskRunner;

import com.google.gson.Gson;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.table.TableUtils;

import gb.cydatra.pro.data.mapper.ProductFeedMapper;
import gb.cydatra.pro.data.mapper.GoodsMapper;
import gb.cydatra.pro.data.source.api.response.ShopCoordinateResponse;
import gb.cydatra.pro.data.source.database.DatabaseHelper.DaoImpl;
import gb.cydatra.pro.data.source.database.dao.ActionDAO;
import gb.cydatra.pro.data.source.database.dao.BrandDAO;
import gb.cydatra.pro.data.source.database.dao.CatalogSettingsDao;
import gb.cydatra.pro.data.source.database.dao.CatalogSyncDAO;
import gb.cydatra.pro.data.source.database.dao.CategoryDAO;
import gb.cydatra.pro.data.source.database.dao.CategoryGroupDAO;
import gb.cydatra.pro.data.source.database.dao.ContactInformationDAO;
import gb.cydatra.pro.data.source.database.dao.ContactInformationDetailsDAO;
import gb.cydatra.pro.data.source.database.dao.CountryDAO;
import gb.cydatra.pro.data.source.database.dao.DeliveryDAO;
import gb.cydatra.pro.model.database.dao.FavoriteBrandDao;
import gb.cydatra.pro.data.source.database.dao.GoodsDAO;
import gb.cydatra.pro.data.source.database.dao.GroupDAO;
import gb.cydatra.pro.data.source.database.dao.ManufacturerDAO;
import gb.cydatra.pro.data.source.database.dao.NotificationSettingDAO;
import gb.cydatra.pro.data.source.database.dao.NotificationTypeDAO;
import gb.cydatra.pro.data.source.database.dao.PartnerDAO;
import gb.cydatra.pro.data.source.database.dao.PartnerReferenceDAO;
import gb.cydatra.pro.data.source.database.dao.ProductFeedDAO;
import gb.cydatra.pro.data.source.database.dao.PromotionGoodsDAO;
import gb.cydatra.pro.data.source.database.dao.ShopDAO;
import gb.cydatra.pro.data.source.database.dao.ShopGroupDao;
import gb.cydatra.pro.data.source.database.dao.ShopSettingsDao;
import gb.cydatra.pro.data.source.database.dao.TagEntityDAO;
import gb.cydatra.pro.model.database.dao.UrlForBrowserDao;
import gb.cydatra.pro.data.source.database.dao.temp.ActionTempDAO;
import gb.cydatra.pro.data.source.database.dao.temp.BrandTempDAO;
import gb.cydatra.pro.data.source.database.dao.temp.CatalogSettingsTempDao;
import gb.cydatra.pro.data.source.database.dao.temp.CategoryGroupTempDAO;
import gb.cydatra.pro.data.source.database.dao.temp.CategoryTempDAO;
import gb.cydatra.pro.data.source.database.dao.temp.CountryTempDAO;
import gb.cydatra.pro.data.source.database.dao.temp.FavoriteBrandTempDao;
import gb.cydatra.pro.data.source.database.dao.temp.GoodsTempDAO;
import gb.cydatra.pro.data.source.database.dao.temp.GroupTempDAO;
import gb.cydatra.pro.data.source.database.dao.temp.ManufacturerTempDAO;
import gb.cydatra.pro.data.source.database.dao.temp.PromotionGoodsTempDAO;
import gb.cydatra.pro.data.source.database.dao.temp.TagEntityTempDAO;
import gb.cydatra.pro.data.source.database.dao.virtual.GoodsVirtualDAO;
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
import gb.cydatra.pro.domain.legacy.dto.GoodsDTO;
import gb.cydatra.pro.domain.model.Tag;
import gb.cydatra.pro.domain.model.filters.AvailableFilters;
import gb.cydatra.pro.domain.model.filters.CatalogFilter;
import gb.cydatra.pro.domain.model.filters.FilterValue;
import gb.cydatra.pro.domain.model.goods.Product;
import gb.cydatra.pro.domain.model.goods.ProductFeed;
import gb.cydatra.pro.domain.model.goods.ProductFeedPlace;
import gb.cydatra.pro.utils.ExceptionLogger;

import io.reactivex.schedulers.Schedulers;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * No DAO is cached here: each getter asks DatabaseHelper again, so the only mutable state of the
 * class's own is the progress counter.
 */
public class DatabaseRepository {

    /**
     * Used only by ProductFeedMapper, both to turn feeds into entities for storage and to turn
     * stored entities back into feeds.
     */
    private final Gson gson;
    private final DatabaseHelper databaseHelper;

    /**
     * Starts at 75 and is set back to 75 by resetUpdateTablesProgress. updateWorkingTables moves
     * it through 80, 84, 85, 86, 87, 88, 90, 92, 94, 98 and finally 100. Nothing here resets it
     * after it reaches 100.
     */
    private int updateTablesProgress = 75;

    /**
     * The helper is fetched once from the factory. Every DAO, connection source and transaction in
     * this class comes from it.
     */
    public DatabaseRepository(DatabaseHelperFactory dbFactory, Gson gson) {
        databaseHelper = dbFactory.getHelper();
        this.gson = gson;
    }

    private CatalogSyncDAO getCatalogSyncDAO() {
        return (CatalogSyncDAO) getDao(DaoImpl.CATALOG_SYNC_STATE);
    }

    /**
     * Returns a raw BaseDaoImpl, and each typed getter casts it. The DaoImpl key and the target
     * class must match, or the cast throws ClassCastException.
     */
    private BaseDaoImpl getDao(DaoImpl type) {
        return databaseHelper.getDaoImplementation(type);
    }

    private DeliveryDAO getDeliveryDAO() {
        return (DeliveryDAO) getDao(DaoImpl.DELIVERY);
    }

    private NotificationSettingDAO getNotificationSettingDAO() {
        return (NotificationSettingDAO) getDao(DaoImpl.NOTIFICATION_SETTING);
    }

    private NotificationTypeDAO getNotificationTypeDAO() {
        return (NotificationTypeDAO) getDao(DaoImpl.NOTIFICATION_TYPE);
    }

    private ShopDAO getShopDAO() {
        return (ShopDAO) getDao(DaoImpl.SHOP);
    }

    /**
     * Maps each Goods through GoodsMapper.toProduct into a new list in the same order. An empty
     * input gives an empty list.
     */
    private List<Product> mapGoodsToDomain(List<Goods> goods) {
        List<Product> products = new ArrayList<>();
        for (Goods g : goods) {
            products.add(GoodsMapper.toProduct(g));
        }
        return products;
    }

    /**
     * Builds a new TransactionManager on each call. The operation is committed if it returns
     * normally and rolled back if it throws. A SQLException is logged and null is returned, so a
     * caller cannot tell a failed transaction from an operation that returned null.
     */
    public <T> T callInTransaction(final Callable<T> operation) {
        try {
            TransactionManager tm = new TransactionManager(databaseHelper.getConnectionSource());
            return tm.callInTransaction(operation);
        } catch (SQLException e) {
            ExceptionLogger.log(e);
            return null;
        }
    }

    /**
     * Removes one shop's rows from ten working tables in a single transaction, so a failing delete
     * rolls back all the deletes before it. The failure itself is only logged by
     * callInTransaction.
     */
    public void clearAllDataForShop(String shopReference) {
        Callable callable = () -> {
            // The shop key column differs by table: shop_reference, reference, shop_ref or
            // shop_id. Each call must name the column its entity actually uses.
            databaseHelper.clearDataForShop(Goods.class, shopReference, "shop_reference");
            databaseHelper.clearDataForShop(Action.class, shopReference, "shop_reference");
            databaseHelper.clearDataForShop(PromotionGoods.class, shopReference, "shop_reference");
            databaseHelper.clearDataForShop(CatalogSyncState.class, shopReference, "shop_reference");
            databaseHelper.clearDataForShop(Delivery.class, shopReference, "shop_reference");
            databaseHelper.clearDataForShop(NotificationSetting.class, shopReference, "reference");
            databaseHelper.clearDataForShop(Category.class, shopReference, "shop_ref");
            databaseHelper.clearDataForShop(CategoryGroup.class, shopReference, "shop_ref");
            databaseHelper.clearDataForShop(TagEntity.class, shopReference, "shop_id");
            databaseHelper.clearDataForShop(ProductFeedEntity.class, shopReference, "shop_id");
            // Empties the temp tables completely, not just this shop's rows. clearTempTables logs
            // its own SQLException, so a failure there does not roll back the deletes above.
            clearTempTables();
            return null;
        };
        callInTransaction(callable);
    }

    /**
     * Delegates to DatabaseHelper.clearDB without adding a transaction or any error handling of
     * its own.
     */
    public void clearAllServerData() {
        databaseHelper.clearDB();
    }

    /**
     * Clears all twelve temp tables in one try block. If one clear fails, the error is logged and
     * the tables after it in this order are not cleared. The method works the same inside or
     * outside a transaction, and both clearAllDataForShop and updateWorkingTables call it within
     * theirs.
     */
    public void clearTempTables() {
        try {
            TableUtils.clearTable(databaseHelper.getConnectionSource(), GoodsTemp.class);
            TableUtils.clearTable(databaseHelper.getConnectionSource(), BrandTemp.class);
            TableUtils.clearTable(databaseHelper.getConnectionSource(), CountryTemp.class);
            TableUtils.clearTable(databaseHelper.getConnectionSource(), GroupTemp.class);
            TableUtils.clearTable(databaseHelper.getConnectionSource(), ManufacturerTemp.class);
            TableUtils.clearTable(databaseHelper.getConnectionSource(), ActionTemp.class);
            TableUtils.clearTable(databaseHelper.getConnectionSource(), TagEntityTemp.class);
            TableUtils.clearTable(databaseHelper.getConnectionSource(), PromotionGoodsTemp.class);
            TableUtils.clearTable(databaseHelper.getConnectionSource(), CategoryTemp.class);
            TableUtils.clearTable(databaseHelper.getConnectionSource(), CategoryGroupTemp.class);
            TableUtils.clearTable(databaseHelper.getConnectionSource(), FavoriteBrandTemp.class);
            TableUtils.clearTable(databaseHelper.getConnectionSource(), CatalogSettingsTemp.class);
        } catch (SQLException e) {
            ExceptionLogger.log(e);
        }
    }

    /**
     * Builds one demo Shop per partner with Shop.createDemoShop and inserts them in a single
     * create call. For example, three partners give three demo shops. A SQLException is logged and
     * no exception reaches the caller.
     */
    public void createDemoShopForPartner(List<Partner> partners) {
        List<Shop> demoShops = new ArrayList<>();
        for (Partner partner : partners) {
            demoShops.add(Shop.createDemoShop(partner));
        }

        try {
            getShopDAO().create(demoShops);
        } catch (SQLException e) {
            ExceptionLogger.log(e);
        }
    }

    public ActionDAO getActionDAO() {
        return (ActionDAO) getDao(DaoImpl.ACTION);
    }

    public List<FilterValue> getActionFilterModel(String shopReference, int memberId) {
        return getActionDAO().getActionFilterModel(shopReference, memberId);
    }

    public PromotionGoodsDAO getActionGoodsDAO() {
        return (PromotionGoodsDAO) getDao(DaoImpl.ACTION_GOODS);
    }

    public ActionTempDAO getActionTempDAO() {
        return (ActionTempDAO) getDao(DaoImpl.ACTION_TEMP);
    }

    /**
     * Runs four list lookups and six availability checks inside one transaction on the goods DAO's
     * connection source, so all ten read the database in a single transaction. On a SQLException
     * the caller gets a default AvailableFilters instead of an exception.
     */
    public AvailableFilters getAvailableFilters(final String shopReference, final CatalogFilter catalogFilter, final Integer memberCode) {
        final TransactionManager tm = new TransactionManager(getGoodsDAO().getConnectionSource());

        try {
            return tm.callInTransaction(() -> {
                // The manufacturer and brand helpers return an empty list when the filter marks
                // them hidden. The country and product type helpers have no such check.
                List<FilterValue> manufacturers = getManufacturerFilterForCatalog(shopReference, catalogFilter);
                List<FilterValue> brands = getBrandFilterForCatalog(shopReference, catalogFilter);
                List<FilterValue> countries = getCountryFilterForCatalog(shopReference, catalogFilter);
                List<FilterValue> productTypes = getProductTypeFilterForCatalog(shopReference, catalogFilter);

                // Of these six checks, the offers, bestseller, favorites and news checks return
                // false early when the filter hides them. The history and bargain checks always
                // query.
                boolean showHistoryFilters = isAvailableFromHistoryFilter(shopReference, catalogFilter);
                boolean showOffersFilter = isAvailableHotOfferFilter(shopReference, catalogFilter, memberCode);
                boolean showBestsellerFilter = isAvailableBestsellerFilter(shopReference, catalogFilter, memberCode);
                boolean showFavoritesFilter = isAvailableFavoritesFilter(shopReference, catalogFilter, memberCode);
                boolean showNewFilter = isAvailableNewsFilter(shopReference, catalogFilter, memberCode);
                boolean showBargainFilter = isAvailableBargainFilter(shopReference, catalogFilter, memberCode);


                return new AvailableFilters(
                        manufacturers,
                        brands,
                        countries,
                        productTypes,
                        showHistoryFilters,
                        showOffersFilter,
                        showBestsellerFilter,
                        showFavoritesFilter,
                        showNewFilter,
                        showBargainFilter);
            });
        } catch (SQLException e) {
            ExceptionLogger.log(e);
            return new AvailableFilters();
        }
    }

    public Brand getBrandByCode(String shopReference, int code) {
        return getBrandDAO().getBrandForId(code, shopReference);
    }

    public BrandDAO getBrandDAO() {
        return (BrandDAO) getDao(DaoImpl.BRAND);
    }

    public List<FilterValue> getBrandFilterByCodes(String shopReference, List<Integer> codes) {
        return getBrandDAO().getBrandFilterByCodes(shopReference, codes);
    }

    public List<FilterValue> getBrandFilterForCatalog(String shopReference, CatalogFilter catalogFilter) {
        // A hidden brand filter skips the query entirely and returns a new empty list.
        if (catalogFilter.getBrandFilterIsHidden()) return new ArrayList<>();

        GoodsDaoProvider goodsDaoProvider = getGoodsDaoProvider();
        return getBrandDAO().getBrandFilterForCatalog(shopReference, catalogFilter, goodsDaoProvider);
    }

    public BrandTempDAO getBrandTempDAO() {
        return (BrandTempDAO) getDao(DaoImpl.BRAND_TEMP);
    }

    /**
     * Passes the shop reference and favorite group code to FavoriteBrandDao and returns the
     * integer codes it gives back.
     */
    public List<Integer> getBrandsByCode(String reference, int favoriteGroupCode) {
        return getFavoriteBrandDAO().getBrandsByCode(reference, favoriteGroupCode);
    }

    public CatalogSettingsDao getCatalogSettingsDAO() {
        return (CatalogSettingsDao) getDao(DaoImpl.CATALOG_SETTINGS);
    }

    public CatalogSettings getCatalogSettingsForShop(String shopReference) {
        return getCatalogSettingsDAO().getCatalogSettingsForGroup(shopReference);
    }

    public CatalogSettingsTempDao getCatalogSettingsTempDao() {
        return (CatalogSettingsTempDao) getDao(DaoImpl.CATALOG_SETTINGS_TEMP);
    }

    public CatalogSyncState getCatalogSyncStateForShop(String shopReference) {
        return getCatalogSyncDAO().getCatalogSyncStateForShop(shopReference);
    }

    public CategoryDAO getCategoryDAO() {
        return (CategoryDAO) getDao(DaoImpl.CATEGORY);
    }

    public CategoryGroup getCategoryGroupById(String shopReference, String groupId) {
        return getCategoryGroupDAO().getCategoryGroupById(shopReference, groupId);
    }

    public CategoryGroupDAO getCategoryGroupDAO() {
        return (CategoryGroupDAO) getDao(DaoImpl.CATEGORY_GROUP);
    }

    public CategoryGroupTempDAO getCategoryGroupTempDAO() {
        return (CategoryGroupTempDAO) getDao(DaoImpl.CATEGORY_GROUP_TEMP);
    }

    public CategoryTempDAO getCategoryTempDAO() {
        return (CategoryTempDAO) getDao(DaoImpl.CATEGORY_TEMP);
    }

    public ContactInformationDAO getContactInformationDao() {
        return (ContactInformationDAO) getDao(DaoImpl.CONTACT_INFORMATION);
    }

    public ContactInformationDetailsDAO getContactInformationDetailsDao() {
        return (ContactInformationDetailsDAO) getDao(DaoImpl.CONTACT_INFORMATION_DETAILS);
    }

    /**
     * Loads the shop's contacts and then runs one details query per contact. A SQLException at any
     * point discards the contacts loaded so far and returns an empty list.
     */
    public List<ContactInformation> getContactInformations(int shopCode) {
        List<ContactInformation> informations;
        try {
            QueryBuilder<ContactInformationDetails, Integer> detailsBuilder = getContactInformationDetailsDao().queryBuilder();
            // The builder, with its ascending sort_order ordering, is created once and reused for
            // every contact in the loop.
            detailsBuilder.orderBy("sort_order", true);

            informations = getContactInformationDao().getContactList(shopCode);
            for (ContactInformation info : informations) {
                // Attaches to each contact the details whose code column equals that contact's
                // code, in sort_order order.
                List<ContactInformationDetails> details = detailsBuilder.where()
                        .eq("code", info.getCode())
                        .query();
                info.setDetails(details);
            }
        } catch (SQLException e) {
            ExceptionLogger.log(e);
            return new ArrayList<>();
        }

        return informations;
    }

    public CountryDAO getCountryDAO() {
        return (CountryDAO) getDao(DaoImpl.COUNTRY);
    }

    /**
     * Unlike the brand and manufacturer filters, this one has no hidden check and always runs the
     * query.
     */
    public List<FilterValue> getCountryFilterForCatalog(String shopReference, CatalogFilter catalogFilter) {
        GoodsDaoProvider goodsDaoProvider = getGoodsDaoProvider();
        return getCountryDAO().getCountryFilterForCatalog(shopReference, catalogFilter, goodsDaoProvider);
    }

    public CountryTempDAO getCountryTempDAO() {
        return (CountryTempDAO) getDao(DaoImpl.COUNTRY_TEMP);
    }

    public DatabaseHelper getDatabaseHelper() {
        return databaseHelper;
    }

    /**
     * An unknown reference gives an empty string rather than null.
     */
    public String getEmailForShop(String shopReference) {
        Shop shop = getShopByReference(shopReference);
        if (shop != null) {
            return shop.getEmail();
        }

        return "";
    }

    public FavoriteBrandDao getFavoriteBrandDAO() {
        return (FavoriteBrandDao) getDao(DaoImpl.FAVORITE_BRAND);
    }

    public FavoriteBrandTempDao getFavoriteBrandTempDAO() {
        return (FavoriteBrandTempDao) getDao(DaoImpl.FAVORITE_BRAND_TEMP);
    }

    /**
     * Returns the shop's FavoriteBrand rows as FavoriteBrandDao.getFavoriteList gives them.
     */
    public List<FavoriteBrand> getGarlaLor(String shopReference) {
        return getFavoriteBrandDAO().getFavoriteList(shopReference);
    }

    /**
     * Like the news and promotions counts, this hands GroupDAO a newly built GoodsDaoProvider on
     * each call.
     */
    public int getFavoritesCount(String shopReference) {
        return getGroupDAO().getFavoritesCount(shopReference, getGoodsDaoProvider());
    }

    /**
     * Loads one product by article. When needAction is true, it also fills in the promotion
     * description, the show-discount-in-rub flag and a tag entity. Any exception in the load or
     * the enrichment yields null, so the caller never gets a partly enriched object.
     */
    public Goods getGoodByArticle(String shopReference, String goodsArticle, Boolean needAction) {
        Goods goods;
        try {
            goods = getGoodsDAO().getGoodsForShopByArticle(shopReference, goodsArticle);
            // needAction is unboxed here. A null value throws, which the catch below turns into a
            // null result.
            if (needAction) {
                goods.setPromotionDesc(getActionGoodsDAO().getPromotionDescForProduct(goodsArticle, shopReference));
                goods.setShowDiscountInRub(getActionGoodsDAO().getShowDiscountInRub(shopReference, goodsArticle));
                List<Integer> tags = goods.getTags();

                // Only the first tag id is resolved. With tags [7, 3], only tag 7 is looked up and
                // set, and a product with no tags is left without a tag entity.
                if (!tags.isEmpty()) {
                    int tagId = tags.get(0);
                    TagEntity tag = getTagEntityDAO().getTag(shopReference, tagId);
                    goods.setTagEntity(tag);
                }
            }
        } catch (Exception e) {
            return null;
        }

        return goods;
    }

    public List<Goods> getGoodsByIds(String shopReference, List<String> ids) {
        return getGoodsDAO().getGoodByIds(shopReference, ids);
    }

    public GoodsDAO getGoodsDAO() {
        return (GoodsDAO) getDao(DaoImpl.GOODS);
    }

    /**
     * Builds a new provider bundling nine DAOs on every call. Catalog queries receive it so that
     * GoodsDAO, GroupDAO and the other DAOs can reach one another's tables.
     */
    public GoodsDaoProvider getGoodsDaoProvider() {
        return new GoodsDaoProvider(getActionDAO(),
                getBrandDAO(), getCategoryDAO(), getCategoryGroupDAO(),
                getGoodsDAO(), getGoodsVirtualDAO(), getGroupDAO(),
                getActionGoodsDAO(), getTagEntityDAO());
    }

    /**
     * Hands GoodsDAO the brand, country, manufacturer, promotion-goods and action DAOs, so the DTO
     * is assembled in one call.
     */
    public GoodsDTO getGoodsForId(String shopReference, String goodsId) {
        return getGoodsDAO().getGoodsForShop(shopReference, getBrandDAO(), getCountryDAO(), getManufacturerDAO(),
                goodsId, getActionGoodsDAO(), getActionDAO());
    }

    public GoodsTempDAO getGoodsTempDAO() {
        return (GoodsTempDAO) getDao(DaoImpl.GOODS_TEMP);
    }

    public GoodsVirtualDAO getGoodsVirtualDAO() {
        return (GoodsVirtualDAO) getDao(DaoImpl.GOODS_VIRTUAL);
    }

    public Group getGroupByCode(String shopReference, String groupCode) {
        return getGroupDAO().getGroupByCode(shopReference, groupCode);
    }

    public Group getGroupById(String shopReference, String id) {
        return getGroupDAO().getGroupById(shopReference, id);
    }

    public GroupDAO getGroupDAO() {
        return (GroupDAO) getDao(DaoImpl.GROUP);
    }

    public GroupTempDAO getGroupTempDAO() {
        return (GroupTempDAO) getDao(DaoImpl.GROUP_TEMP);
    }

    public Group getLoyaltyGroup(String shopReference) {
        return getGroupDAO().getLoyaltyGroup(shopReference);
    }

    public ManufacturerDAO getManufacturerDAO() {
        return (ManufacturerDAO) getDao(DaoImpl.MANUFACTURER);
    }

    public List<FilterValue> getManufacturerFilterByCodes(String shopReference, List<Integer> codes) {
        return getManufacturerDAO().getManufacturerFilterByCodes(shopReference, codes);
    }

    /**
     * Returns an empty list without querying when the filter hides manufacturers.
     */
    public List<FilterValue> getManufacturerFilterForCatalog(String reference, CatalogFilter catalogFilter) {
        if (catalogFilter.getManufacturerFilterIsHidden()) return new ArrayList<>();

        return getManufacturerDAO().getManufacturerListForCatalog(reference, catalogFilter, getGoodsDaoProvider());
    }

    public ManufacturerTempDAO getManufacturerTempDAO() {
        return (ManufacturerTempDAO) getDao(DaoImpl.MANUFACTURER_TEMP);
    }

    public int getNewsCount(String shopReference) {
        return getGroupDAO().getNewsCount(shopReference, getGoodsDaoProvider());
    }

    public List<NotificationSetting> getNotificationSettingListForShop(String shopReference) {
        return getNotificationSettingDAO().getNotificationSettingListForShop(shopReference);
    }

    public NotificationType getNotificationTypeForSetting(String reference) {
        return getNotificationTypeDAO().getNotificationTypeForSetting(reference);
    }

    public PartnerDAO getPartnerDAO() {
        return (PartnerDAO) getDao(DaoImpl.PARTNER);
    }

    public Partner getPartnerForShop(int partnerCode) {
        return getPartnerDAO().getPartnerByCode(partnerCode);
    }

    public PartnerReferenceDAO getPartnerReferenceDAO() {
        return (PartnerReferenceDAO) getDao(DaoImpl.PARTNER_REFERENCE);
    }

    /**
     * Returns every partner row. On a SQLException the error is logged and an empty list is
     * returned.
     */
    public List<Partner> getPartners() {
        try {
            return getPartnerDAO().queryForAll();
        } catch (SQLException e) {
            ExceptionLogger.log(e);
        }

        return new ArrayList<>();
    }

    public ProductFeedDAO getProductFeedDAO() {
        return (ProductFeedDAO) getDao(DaoImpl.PRODUCT_FEED);
    }

    /**
     * Converts the stored entities for this shop and place back into feeds using the shared Gson
     * instance.
     */
    public List<ProductFeed> getProductFeedsForPlace(String shopReference, ProductFeedPlace place) {
        List<ProductFeedEntity> entities = getProductFeedDAO().getProductFeedsForPlace(shopReference, place);
        // A null result from the DAO becomes an immutable empty list, so callers never get null
        // here.
        if (entities == null) {
            return Collections.emptyList();
        }

        return ProductFeedMapper.toProductFeeds(entities, gson);
    }

    /**
     * Has no hidden check here and always asks GroupDAO for the product types.
     */
    public List<FilterValue> getProductTypeFilterForCatalog(String shopReference, CatalogFilter catalogFilter) {
        return getGroupDAO().getProductTypeFilterForCatalog(shopReference, catalogFilter, getGoodsDaoProvider());
    }

    public Action getPromoByCode(String shopReference, int promoCode) {
        return getActionDAO().getActionByCode(shopReference, promoCode);
    }

    public PromotionGoodsTempDAO getPromotionGoodsTempDAO() {
        return (PromotionGoodsTempDAO) getDao(DaoImpl.PROMOTION_GOODS_TEMP);
    }

    public int getPromotionsCount(String shopReference) {
        return getGroupDAO().getPromotionsCount(shopReference, getGoodsDaoProvider());
    }

    public List<PartnerReference> getReferencesForPartner(int partnerCode, boolean isSpecialPartner) {
        return getPartnerReferenceDAO().getReferencesByCode(partnerCode, isSpecialPartner);
    }

    public List<CategoryGroup> getRootCategoryGroups(String shopReference) {
        return getCategoryGroupDAO().getRootCategoryGroups(shopReference);
    }

    /**
     * A NullPointerException during the lookup or the getShareText call gives null. Other
     * exceptions still propagate.
     */
    public String getShareAppTitle(Integer partnerCode) {
        try {
            return getPartnerDAO().getPartnerByCode(partnerCode).getShareText();
        } catch (NullPointerException e) {
            return null;
        }
    }

    public Shop getShopByCode(int shopCode) {
        return getShopDAO().getShopByCode(shopCode);
    }

    /**
     * isDemo is passed through unchanged, so the caller picks between a partner's demo shop and
     * its regular one.
     */
    public Shop getShopByPartnerCode(int partnerCode, boolean isDemo) {
        return getShopDAO().getShopByPartnerCode(partnerCode, isDemo);
    }

    /**
     * Looks up the shop without attaching its Partner.
     */
    public Shop getShopByReference(String shopReference) {
        return getShopByReference(shopReference, false);
    }

    public ShopGroupDao getShopGroupsDao() {
        return (ShopGroupDao) getDao(DaoImpl.SHOP_GROUP);
    }

    /**
     * Lists shops without attaching their Partner objects.
     */
    public List<Shop> getShopList() {
        return getShopList(false);
    }

    public ShopSettings getShopSettings() {
        return getShopSettingsDao().getShopSettings();
    }

    public ShopSettingsDao getShopSettingsDao() {
        return (ShopSettingsDao) getDao(DaoImpl.SHOP_SETTINGS);
    }

    public TagEntityDAO getTagEntityDAO() {
        return (TagEntityDAO) getDao(DaoImpl.TAG);
    }

    public TagEntityTempDAO getTagEntityTempDAO() {
        return (TagEntityTempDAO) getDao(DaoImpl.TAG_TEMP);
    }

    /**
     * Converts only the first tag id on the goods into a domain Tag. If the goods have no tags,
     * the result is null.
     */
    public Tag getTagForGoods(String shopReference, Goods goods) {
        List<Integer> tags = goods.getTags();
        if (!tags.isEmpty()) {
            int tagId = tags.get(0);

            return GoodsMapper.toTag(getTagEntityDAO().getTag(shopReference, tagId));
        }

        return null;
    }

    public int getUpdateTablesProgress() {
        return updateTablesProgress;
    }

    public UrlForBrowserDao getUrlForBrowserDao() {
        return (UrlForBrowserDao) getDao(DaoImpl.URL_FOR_BROWSER);
    }

    public List<String> getUrls() {
        return getUrlForBrowserDao().getUrlsForBrowser();
    }

    /**
     * Has no hidden check here. The decision is left to PromotionGoodsDAO, which also receives the
     * member code.
     */
    public boolean isAvailableBargainFilter(String shopReference, CatalogFilter catalogFilter, Integer memberCode) {
        return getActionGoodsDAO()
                .isAvailableBargainFilter(shopReference, catalogFilter, getGoodsDaoProvider(), memberCode);
    }

    /**
     * Returns false without querying when the filter hides bestsellers.
     */
    public boolean isAvailableBestsellerFilter(String shopReference, CatalogFilter catalogFilter, Integer memberCode) {
        if (catalogFilter.getBestsellerFilterIsHidden()) return false;

        return getGoodsDAO()
                .isAvailableBestsellerFilter(shopReference, catalogFilter, getGoodsDaoProvider(), memberCode);
    }

    public boolean isAvailableFavoritesFilter(String shopReference, CatalogFilter catalogFilter, Integer memberCode) {
        if (catalogFilter.getFavoritesFilterIsHidden()) return false;

        return getGoodsDAO()
                .isAvailableFavoritesFilter(shopReference, catalogFilter, getGoodsDaoProvider(), memberCode);
    }

    /**
     * Has no hidden check and no member code. Availability depends only on the shop and the
     * filter.
     */
    public boolean isAvailableFromHistoryFilter(String shopReference, CatalogFilter catalogFilter) {
        return getGoodsDAO().isAvailableFromHistoryFilter(shopReference, catalogFilter, getGoodsDaoProvider());
    }

    /**
     * This offers check is switched off by the filter's actions-hidden flag, not by a separate
     * offers flag.
     */
    public boolean isAvailableHotOfferFilter(String shopReference, CatalogFilter catalogFilter, Integer memberCode) {
        if (catalogFilter.getActionsFilterIsHidden()) return false;

        return getActionGoodsDAO()
                .isAvailableHotOfferFilter(shopReference, catalogFilter, getGoodsDaoProvider(), memberCode);
    }

    public boolean isAvailableNewsFilter(String shopReference, CatalogFilter catalogFilter, Integer memberCode) {
        if (catalogFilter.getNewsFilterIsHidden()) return false;

        return getGoodsDAO()
                .isAvailableNewsFilter(shopReference, catalogFilter, getGoodsDaoProvider(), memberCode);
    }

    /**
     * Unlike the custom category and subgroup loaders, this call needs no GoodsDaoProvider.
     */
    public List<Group> loadCategories(String shopReference) {
        return getGroupDAO().getCategories(shopReference);
    }

    public List<Group> loadCustomCategories(String shopReference) {
        GroupDAO groupDAO = getGroupDAO();
        GoodsDaoProvider goodsDaoProvider = getGoodsDaoProvider();
        return groupDAO.getCustomCategories(shopReference, goodsDaoProvider);
    }

    /**
     * offset is passed to GoodsDAO for paging, and the matching Goods are mapped to Product in the
     * order returned.
     */
    public List<Product> loadFilteredGoodsList(CatalogFilter filter, String shopReference, long offset) {
        List<Goods> goods = getGoodsDAO().getFilteredGoods(filter, shopReference, getGoodsDaoProvider(), offset);
        return mapGoodsToDomain(goods);
    }

    /**
     * A new empty list goes in as the loaded-goods argument on each call, so this class carries
     * nothing over from one page to the next.
     */
    public List<Product> loadNestedFilteredGoodsList(CatalogFilter filter, String shopReference, long offset) {
        List<Goods> loadedGoods = new ArrayList<>();
        List<Goods> goods = getGoodsDAO()
                .getNestedFilteredGoods(filter, shopReference, getGoodsDaoProvider(), offset, loadedGoods);
        return mapGoodsToDomain(goods);
    }

    public List<Product> loadPromotionGoodsList(String shopReference, long offset) {
        List<Goods> goods = getGoodsDAO()
                .getPromotionGoods(shopReference, getGoodsDaoProvider(), offset);
        return mapGoodsToDomain(goods);
    }

    public List<CategoryGroup> loadSubCategoryGroups(String shopCode, String groupId) {
        return getGroupDAO().getSubCategoryGroupList(shopCode, groupId, getGoodsDaoProvider());
    }

    /**
     * The three flags and the filter go to GroupDAO unchanged together with a new provider.
     * updateLocalGroupsCount calls this for the ACTIONS and NEWS groups.
     */
    public List<Group> loadSubGroups(String groupCode, String shopReference, CatalogFilter filter, boolean isActionGroup, boolean isNewGroup, boolean isFavoritesGroup) {
        return getGroupDAO().getSubGroups(groupCode, shopReference, filter, getGoodsDaoProvider(), isActionGroup, isNewGroup, isFavoritesGroup);
    }

    /**
     * Replaces the whole table: deleteAll and then create, with no transaction around the two
     * steps. A null list leaves the table untouched. An empty list empties it.
     */
    public void refreshContactInformation(List<ContactInformation> informationList) {
        if (informationList != null) {
            try {
                ContactInformationDAO dao = getContactInformationDao();
                dao.deleteAll();
                dao.create(informationList);
            } catch (SQLException e) {
                ExceptionLogger.log(e);
            }
        }
    }

    /**
     * Replaces the details table in the same way. A null list is ignored and a SQLException is
     * logged.
     */
    public void refreshContactInformationDetails(List<ContactInformationDetails> details) {
        if (details != null) {
            try {
                ContactInformationDetailsDAO dao = getContactInformationDetailsDao();
                dao.deleteAll();
                dao.create(details);
            } catch (SQLException e) {
                ExceptionLogger.log(e);
            }
        }
    }

    /**
     * Replaces all notification settings with the given list, or leaves the table untouched when
     * the list is null.
     */
    public void refreshNotificationSettings(List<NotificationSetting> notificationSettings) {
        if (notificationSettings != null) {
            try {
                NotificationSettingDAO notificationSettingDAO = getNotificationSettingDAO();
                notificationSettingDAO.deleteAll();
                notificationSettingDAO.create(notificationSettings);
            } catch (SQLException e) {
                ExceptionLogger.log(e);
            }
        }
    }

    /**
     * Replaces all notification types with the given list. A null list changes nothing.
     */
    public void refreshNotificationTypes(List<NotificationType> notificationTypes) {
        if (notificationTypes != null) {
            try {
                NotificationTypeDAO notificationTypeDAO = getNotificationTypeDAO();
                notificationTypeDAO.deleteAll();
                notificationTypeDAO.create(notificationTypes);
            } catch (SQLException e) {
                ExceptionLogger.log(e);
            }
        }
    }

    /**
     * Replaces all partner references with the given list. A null list changes nothing.
     */
    public void refreshPartnerReferences(List<PartnerReference> references) {
        if (references != null) {
            try {
                PartnerReferenceDAO referenceDAO = getPartnerReferenceDAO();
                referenceDAO.deleteAll();
                referenceDAO.create(references);
            } catch (SQLException e) {
                ExceptionLogger.log(e);
            }
        }
    }

    /**
     * Replaces the partner table and then adds one demo shop per new partner.
     */
    public void refreshPartners(List<Partner> partners) {
        if (partners != null) {
            try {
                PartnerDAO partnerDAO = getPartnerDAO();
                partnerDAO.deleteAll();
                partnerDAO.create(partners);

                // Runs only if the partner insert succeeded. Its own insert failures are logged
                // inside createDemoShopForPartner.
                createDemoShopForPartner(partners);
            } catch (SQLException e) {
                ExceptionLogger.log(e);
            }
        }
    }

    /**
     * Replaces the whole shop table with the given list. A null list changes nothing.
     */
    public void refreshShopCatalog(List<Shop> shops) {
        if (shops != null) {
            try {
                ShopDAO shopDAO = getShopDAO();
                shopDAO.deleteAll();
                shopDAO.create(shops);
            } catch (SQLException e) {
                ExceptionLogger.log(e);
            }
        }
    }

    /**
     * Replaces all shop groups with the given list. A null list changes nothing.
     */
    public void refreshShopGroups(List<ShopGroup> shopGroups) {
        if (shopGroups != null) {
            try {
                ShopGroupDao shopGroupsDao = getShopGroupsDao();
                shopGroupsDao.deleteAll();
                shopGroupsDao.create(shopGroups);
            } catch (SQLException e) {
                ExceptionLogger.log(e);
            }
        }
    }

    /**
     * Replaces all shop settings rows with the given list. A null list changes nothing.
     */
    public void refreshShopSettings(List<ShopSettings> shopSettings) {
        if (shopSettings != null) {
            try {
                ShopSettingsDao shopSettingsDao = getShopSettingsDao();
                shopSettingsDao.deleteAll();
                shopSettingsDao.create(shopSettings);
            } catch (SQLException e) {
                ExceptionLogger.log(e);
            }
        }
    }

    /**
     * There is no null check at this level. The list goes straight to UrlForBrowserDao.
     */
    public void refreshUrlsForBrowserTable(List<UrlForBrowser> urls) {
        UrlForBrowserDao dao = getUrlForBrowserDao();
        dao.refreshUrlsForBrowserTable(urls);
    }

    /**
     * Puts the progress back to its starting value of 75, ready for the next updateWorkingTables
     * run.
     */
    public void resetUpdateTablesProgress() {
        updateTablesProgress = 75;
    }

    /**
     * The save is delegated to CatalogSyncDAO.refreshCatalogSyncStateForShop, which receives the
     * whole state object.
     */
    public void saveCatalogSyncState(CatalogSyncState catalogSyncState) {
        CatalogSyncDAO dao = getCatalogSyncDAO();
        dao.refreshCatalogSyncStateForShop(catalogSyncState);
    }

    /**
     * Converts the feeds with Gson, deletes the stored ones for this shop and place, and then
     * inserts the new entities.
     */
    public void setProductFeedsForPlace(String shopReference, ProductFeedPlace place, List<ProductFeed> productFeeds) {
        List<ProductFeedEntity> entities = ProductFeedMapper.toEntities(productFeeds, shopReference, place, gson);

        // Only the shop's feeds of this place are replaced; other places keep theirs.
        try {
            // A failed delete is only logged. The insert below still runs, and the two steps are
            // not in one transaction.
            getProductFeedDAO().executeRaw("DELETE FROM product_feeds WHERE shop_id = ? AND place = ?", shopReference, place.getValue());
        } catch (SQLException e) {
            ExceptionLogger.log(e);
        }
        getProductFeedDAO().setProductFeedsForPlace(entities);
    }

    /**
     * Reads the shop, changes its email and writes it back through updateShop, which logs a
     * SQLException instead of throwing it.
     */
    public void updateEmailForShop(String shopReference, String newEmail) {
        Shop shop = getShopByReference(shopReference);
        shop.setEmail(newEmail);

        updateShop(shop);
    }

    public void updateGoodsRatingsInfo(String shopReference, String goodsId, float rating, int ratingCount) {
        getGoodsDAO().updateGoodsRatingsInfo(shopReference, goodsId, rating, ratingCount);
    }

    /**
     * Clears GroupDAO's count maps at once and then reloads the ACTIONS and NEWS subgroups in the
     * background.
     */
    public void updateLocalGroupsCount(final String shopReference) {
        getGroupDAO().clearCountMaps();

        // Both loads use a new empty CatalogFilter. Their returned lists are discarded, so they
        // run only for what they do inside GroupDAO. subscribe has no error callback, and nothing
        // follows observeOn.
        AsyncTaskRunner.fromAction(() -> {
            loadSubGroups("ACTIONS", shopReference, new CatalogFilter(), true, false, true);
            loadSubGroups("NEWS", shopReference, new CatalogFilter(), false, true, true);
        }).subscribeOn(Schedulers.computation())
          .observeOn(Schedulers.io())
          .subscribe();
    }

    /**
     * Writes the whole shop row. A SQLException is logged and not thrown.
     */
    public void updateShop(Shop shop) {
        try {
            getShopDAO().update(shop);
        } catch (SQLException e) {
            ExceptionLogger.log(e);
        }
    }

    public Shop updateShopCoordinate(String shopReference, ShopCoordinateResponse coordinateResponse) {
        return getShopDAO().updateShopLocation(shopReference, coordinateResponse);
    }

    /**
     * Like updateEmailForShop, but the shop is fetched straight from ShopDAO and the update is
     * done inline.
     */
    public void updateShopName(String shopReference, String shopName) {
        Shop shop = getShopDAO().getShopByReference(shopReference);
        shop.setName(shopName);

        try {
            getShopDAO().update(shop);
        } catch (SQLException e) {
            ExceptionLogger.log(e);
        }
    }

    /**
     * Moves a staged catalog into the working tables in one transaction. For each table, the
     * shop's rows are deleted and then every row of the matching temp table is copied in. If any
     * step throws, everything rolls back and the SQLException reaches the caller, while
     * updateTablesProgress keeps the last value it was set to.
     */
    public void updateWorkingTables(final String shopReference) throws SQLException {
        TransactionManager tm = new TransactionManager(databaseHelper.getConnectionSource());
        tm.callInTransaction(() -> {
            updateTablesProgress = 80;
            GoodsDAO goodsDAO = getGoodsDAO();
            goodsDAO.deleteGoodsForShop(shopReference);
            // The SELECT has no shop filter, so all of goods_temp is copied. INSERT or REPLACE
            // lets an incoming row replace any existing row that conflicts on a unique key.
            goodsDAO.executeRaw("INSERT or REPLACE INTO goods(" + Goods.getColumns() + ") " +
                    "SELECT " + Goods.getColumns() + " FROM goods_temp");

            BaseDaoImpl goodsVirtualDAO = getGoodsVirtualDAO();
            // goods_virtual is dropped and rebuilt as an FTS4 table from every row now in goods,
            // for all shops. Names are stored in lower case, so searches must lower-case their
            // terms too.
            goodsVirtualDAO.executeRaw("DROP TABLE IF EXISTS goods_virtual");
            goodsVirtualDAO.executeRaw("CREATE VIRTUAL TABLE goods_virtual USING fts4 (name, vendor_code)");
            goodsVirtualDAO.executeRaw("INSERT INTO goods_virtual (name, vendor_code) SELECT lower(name), vendor_code FROM goods");

            updateTablesProgress = 84;
            FavoriteBrandDao favoriteBrandDao = getFavoriteBrandDAO();
            // Deletes this shop's favorite brands before favorite_brands_temp is copied in.
            favoriteBrandDao.deleteGarlaLorForShop(shopReference);
            favoriteBrandDao.executeRaw("INSERT or REPLACE INTO favorite_brands(" + FavoriteBrand.getColumns() + ") " +
                    "SELECT " + FavoriteBrand.getColumns() + " FROM favorite_brands_temp");

            updateTablesProgress = 85;
            TagEntityDAO tagEntityDAO = getTagEntityDAO();
            tagEntityDAO.deleteTagsForShop(shopReference);
            tagEntityDAO.executeRaw("INSERT or REPLACE INTO tags(" + TagEntity.getColumns() + ") " +
                    "SELECT " + TagEntity.getColumns() + " FROM tags_temp");

            updateTablesProgress = 86;
            CountryDAO countryDAO = getCountryDAO();
            countryDAO.deleteCountryForShop(shopReference);
            countryDAO.executeRaw("INSERT or REPLACE INTO countries(" + Country.getColumns() + ") " +
                    "SELECT " + Country.getColumns() + " FROM countries_temp");

            updateTablesProgress = 87;
            ManufacturerDAO manufacturerDAO = getManufacturerDAO();
            manufacturerDAO.deleteManufacturerForShop(shopReference);
            manufacturerDAO.executeRaw("INSERT or REPLACE INTO manufacturers(" + Manufacturer.getColumns() + ") " +
                    "SELECT " + Manufacturer.getColumns() + " FROM manufacturers_temp");

            updateTablesProgress = 88;
            BrandDAO brandDAO = getBrandDAO();
            brandDAO.deleteBrandsForShop(shopReference);
            brandDAO.executeRaw("INSERT or REPLACE INTO brands(" + Brand.getColumns() + ") " +
                    "SELECT " + Brand.getColumns() + " FROM brands_temp");

            updateTablesProgress = 90;
            ActionDAO actionDAO = getActionDAO();
            actionDAO.deleteActionForShop(shopReference);
            actionDAO.executeRaw("INSERT or REPLACE INTO action(" + Action.getColumns() + ") " +
                    "SELECT " + Action.getColumns() + " FROM action_temp");

            // Groups are copied after actions and before promotion goods. Together with the steps
            // above, this order fixes the progress values a caller can observe.
            updateTablesProgress = 92;
            GroupDAO groupDAO = getGroupDAO();
            groupDAO.deleteGroupsForeShop(shopReference);
            groupDAO.executeRaw("INSERT or REPLACE INTO groups(" + Group.getColumns() + ") " +
                    "SELECT " + Group.getColumns() + " FROM groups_temp");

            updateTablesProgress = 94;
            PromotionGoodsDAO promotionGoodsDAO = getActionGoodsDAO();
            promotionGoodsDAO.deleteActionGoodsForShop(shopReference);
            promotionGoodsDAO.executeRaw("INSERT or REPLACE INTO promotion_goods(" + PromotionGoods.getColumns() + ") " +
                    "SELECT " + PromotionGoods.getColumns() + " FROM promotion_goods_temp");

            // Categories, category groups and catalog settings all share the last intermediate
            // value of 98.
            updateTablesProgress = 98;

            CategoryDAO categoryDAO = getCategoryDAO();
            categoryDAO.deleteCategoriesForShop(shopReference);
            categoryDAO.executeRaw("INSERT or REPLACE INTO categories(" + Category.getColumns() + ") " +
                    "SELECT " + Category.getColumns() + " FROM categories_temp");

            CategoryGroupDAO categoryGroupDAO = getCategoryGroupDAO();
            categoryGroupDAO.deleteCategoryGroupsForShop(shopReference);
            categoryGroupDAO.executeRaw("INSERT or REPLACE INTO category_groups(" + CategoryGroup.getColumns() + ") " +
                    "SELECT " + CategoryGroup.getColumns() + " FROM category_groups_temp");

            CatalogSettingsDao settingsDao = getCatalogSettingsDAO();
            settingsDao.deleteCatalogSettingsForShop(shopReference);
            settingsDao.executeRaw("INSERT or REPLACE INTO catalog_settings(" + CatalogSettings.getColumns() + ") " +
                    "SELECT " + CatalogSettings.getColumns() + " FROM catalog_settings_temp");

            // Emptying the temp tables inside the transaction means a later failure also rolls
            // back the clear. A failing clear is only logged, so it does not stop the commit.
            clearTempTables();

            // 100 is set only when the whole body completes. For example, if the brands step
            // throws, the value stays at 88 until resetUpdateTablesProgress is called.
            updateTablesProgress = 100;
            return null;
        });
    }

    /**
     * When fillPartner is true, the shop's Partner is looked up by its partner code. Any exception
     * there, including a null shop, is swallowed, and the shop is returned as it was read, which
     * may be null.
     */
    public Shop getShopByReference(String shopReference, boolean fillPartner) {
        Shop shop = getShopDAO().getShopByReference(shopReference);

        if (fillPartner) {
            try {
                Partner partner = getPartnerForShop(shop.getPartnerCode());

                shop.setPartner(partner);
            } catch (Exception ignored) {
            }
        }

        return shop;
    }

    /**
     * When fillPartner is true, each shop gets its Partner by partner code. No exception is caught
     * here, so one failing lookup ends the loop and reaches the caller.
     */
    public List<Shop> getShopList(boolean fillPartner) {
        final List<Shop> shops = getShopDAO().getShops();

        if (fillPartner) {
            for (Shop shop : shops) {
                shop.setPartner(getPartnerForShop(shop.getPartnerCode()));
            }
        }

        return shops;
    }
}
