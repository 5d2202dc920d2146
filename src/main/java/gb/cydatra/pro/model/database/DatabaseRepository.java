/*
 * Gives the app one entry point to its ORMLite database for a shop catalog. Every DAO is fetched
 * from the DatabaseHelper by enum constant and cast to its concrete class, and most public methods
 * forward to one DAO while passing it the other DAOs it works with. Server lists are stored by
 * refresh methods that delete the whole table and insert the new rows. Catalog data in the temp
 * tables, whose DAOs this class hands out, is moved into the working tables per shop by
 * updateWorkingTables, which reports its stage through updateTablesProgress. Most SQL errors go to
 * ErrorHandler.processErrorSilent and become null, empty or default results instead of exceptions.
 */
package gb.cydatra.pro.model.database;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import gb.cydatra.pro.model.CatalogFilter;
import gb.cydatra.pro.model.ErrorHandler;
import gb.cydatra.pro.model.api.response.OrderProduct;
import gb.cydatra.pro.model.api.response.ShopCoordinateResponse;
import gb.cydatra.pro.model.api.response.dataContainer.SyncCartDataContainer;
import gb.cydatra.pro.model.database.dao.ActionDAO;
import gb.cydatra.pro.model.database.dao.BonusDAO;
import gb.cydatra.pro.model.database.dao.BrandDAO;
import gb.cydatra.pro.model.database.dao.CartGoodsDAO;
import gb.cydatra.pro.model.database.dao.CatalogSettingsDao;
import gb.cydatra.pro.model.database.dao.CatalogSyncDAO;
import gb.cydatra.pro.model.database.dao.CategoryDAO;
import gb.cydatra.pro.model.database.dao.CategoryGroupDAO;
import gb.cydatra.pro.data.source.database.dao.ContactInformationDAO;
import gb.cydatra.pro.data.source.database.dao.ContactInformationDetailsDAO;
import gb.cydatra.pro.model.database.dao.CountryDAO;
import gb.cydatra.pro.data.source.database.dao.DeliveryDAO;
import gb.cydatra.pro.model.database.dao.FavoriteBrandDao;
import gb.cydatra.pro.model.database.dao.GoodsDAO;
import gb.cydatra.pro.model.database.dao.GroupDAO;
import gb.cydatra.pro.model.database.dao.ManufacturerDAO;
import gb.cydatra.pro.model.database.dao.NotificationSettingDAO;
import gb.cydatra.pro.model.database.dao.NotificationTypeDAO;
import gb.cydatra.pro.model.database.dao.PartnerDAO;
import gb.cydatra.pro.model.database.dao.PartnerReferenceDAO;
import gb.cydatra.pro.model.database.dao.FenmeNiaDAO;
import gb.cydatra.pro.model.database.dao.PromotionGoodsDAO;
import gb.cydatra.pro.model.database.dao.ReportDAO;
import gb.cydatra.pro.model.database.dao.ShopDAO;
import gb.cydatra.pro.model.database.dao.ShopGroupDao;
import gb.cydatra.pro.model.database.dao.ShopSettingsDao;
import gb.cydatra.pro.model.database.dao.UrlForBrowserDao;
import gb.cydatra.pro.model.database.dao.temp.ActionTempDAO;
import gb.cydatra.pro.model.database.dao.temp.BrandTempDAO;
import gb.cydatra.pro.model.database.dao.temp.CatalogSettingsTempDao;
import gb.cydatra.pro.model.database.dao.temp.CategoryGroupTempDAO;
import gb.cydatra.pro.model.database.dao.temp.CategoryTempDAO;
import gb.cydatra.pro.model.database.dao.temp.CountryTempDAO;
import gb.cydatra.pro.model.database.dao.temp.FavoriteBrandTempDao;
import gb.cydatra.pro.model.database.dao.temp.GoodsTempDAO;
import gb.cydatra.pro.model.database.dao.temp.GroupTempDAO;
import gb.cydatra.pro.model.database.dao.temp.ManufacturerTempDAO;
import gb.cydatra.pro.model.database.dao.temp.PromotionGoodsTempDAO;
import gb.cydatra.pro.model.database.dao.virtual.GoodsVirtualDAO;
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
import gb.cydatra.pro.model.database.dbo.UrlForBrowser;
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
import gb.cydatra.pro.model.dto.AvailableFilterDTO;
import gb.cydatra.pro.model.dto.CartDTO;
import gb.cydatra.pro.model.dto.GoodsDTO;
import gb.cydatra.pro.model.dto.GroupDTO;
import gb.cydatra.pro.model.modelInterfaces.FilterModel;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.subjects.BehaviorSubject;

/**
 * Keeps no DAO instances of its own; each getter asks the helper again, so whether DAO objects are
 * shared or rebuilt is up to DatabaseHelper.
 */
public class DatabaseRepository {

    /**
     * Obtained once in the constructor; every DAO, the connection source for transactions and the
     * table-clearing helpers are reached through it.
     */
    private final DatabaseHelper databaseHelper;
    /**
     * Stage of the working-table update as a percentage: 75 before updateWorkingTables runs,
     * raised step by step to 100 inside its transaction, and put back to 75 by
     * resetUpdateTablesProgress. It is a plain int field, read from outside through
     * getUpdateTablesProgress.
     */
    private int updateTablesProgress = 75;

    /**
     * getHelper is called only here, so this repository keeps the same helper for its whole life.
     */
    public DatabaseRepository(DatabaseHelperFactory databaseHelperFactory) {
        this.databaseHelper = databaseHelperFactory.getHelper();
    }

    private BonusDAO getBonusDAO() {
        return (BonusDAO) getDao(DatabaseHelper.DaoImpl.BONUS);
    }

    private CatalogSyncDAO getCatalogSyncDAO() {
        return (CatalogSyncDAO) getDao(DatabaseHelper.DaoImpl.CATALOG_SYNC_STATE);
    }

    /**
     * Central lookup behind every DAO getter. Each getter casts the raw BaseDaoImpl to its
     * concrete class, so pairing a getter with the wrong enum constant compiles and only fails
     * with ClassCastException on first use.
     */
    private BaseDaoImpl getDao(DatabaseHelper.DaoImpl daoImpl) {
        return databaseHelper.getDaoImplementation(daoImpl);
    }

    private DeliveryDAO getDeliveryDAO() {
        return (DeliveryDAO) getDao(DatabaseHelper.DaoImpl.DELIVERY);
    }

    private NotificationSettingDAO getNotificationSettingDAO() {
        return (NotificationSettingDAO) getDao(DatabaseHelper.DaoImpl.NOTIFICATION_SETTING);
    }

    private NotificationTypeDAO getNotificationTypeDAO() {
        return (NotificationTypeDAO) getDao(DatabaseHelper.DaoImpl.NOTIFICATION_TYPE);
    }

    private ReportDAO getReportDAO() {
        return (ReportDAO) getDao(DatabaseHelper.DaoImpl.REPORT);
    }

    private ShopDAO getShopDAO() {
        return (ShopDAO) getDao(DatabaseHelper.DaoImpl.SHOP);
    }

    /**
     * Only refreshCart calls this; the bonus DAO also receives the goods DAO along with the new
     * list and the shop reference.
     */
    private void refreshBonusTable(List<Bonus> bonusList, String shopReference) {
        getBonusDAO().refreshBonusTable(bonusList, getGoodsDAO(), shopReference);
    }

    /**
     * Only refreshCart calls this; cart replacement receives the goods DAO and the catalog sync
     * DAO besides the list and the shop reference.
     */
    private void refreshCartGoodsTable(List<CartGoods> cartGoodsList, String shopReference) {
        getCartGoodsDAO().refreshCartGoodsTable(cartGoodsList, shopReference, getGoodsDAO(), getCatalogSyncDAO());
    }

    /**
     * Runs the callable through ORMLite's TransactionManager, which commits when the callable
     * returns and rolls back when it throws, passing the failure on as SQLException. That
     * exception is reported silently and turned into null, so a caller cannot tell a failed
     * transaction from a callable that returned null itself.
     */
    public <T> T callInTransaction(Callable<T> callable) {
        try {
            TransactionManager transactionManager = new TransactionManager(databaseHelper.getConnectionSource());
            return transactionManager.callInTransaction(callable);
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
            return null;
        }
    }

    /**
     * Deletes one shop's rows from eleven tables inside a single transaction, so a delete that
     * throws rolls back the deletes made before it. The column holding the shop reference differs
     * by table: most use shop_reference, NotificationSetting uses reference, and Category and
     * CategoryGroup use shop_ref, so a table added here must name its own column.
     */
    public void clearAllDataForShop(final String shopReference) {
        callInTransaction(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                databaseHelper.clearDataForShop(Goods.class, shopReference, "shop_reference");
                databaseHelper.clearDataForShop(Action.class, shopReference, "shop_reference");
                databaseHelper.clearDataForShop(PromotionGoods.class, shopReference, "shop_reference");
                databaseHelper.clearDataForShop(Bonus.class, shopReference, "shop_reference");
                databaseHelper.clearDataForShop(CartGoods.class, shopReference, "shop_reference");
                databaseHelper.clearDataForShop(CatalogSyncState.class, shopReference, "shop_reference");
                databaseHelper.clearDataForShop(Delivery.class, shopReference, "shop_reference");
                databaseHelper.clearDataForShop(NotificationSetting.class, shopReference, "reference");
                databaseHelper.clearDataForShop(Report.class, shopReference, "shop_reference");
                databaseHelper.clearDataForShop(Category.class, shopReference, "shop_ref");
                databaseHelper.clearDataForShop(CategoryGroup.class, shopReference, "shop_ref");
                // Temp tables are emptied completely, not just for this shop. clearTempTables
                // catches its own SQLException, so a failure there does not roll back the per-shop
                // deletes above.
                clearTempTables();
                return null;
            }
        });
    }

    /**
     * Delegates to the helper's clearDB; unlike clearAllDataForShop it takes no shop reference and
     * opens no transaction here.
     */
    public void clearAllServerData() {
        databaseHelper.clearDB();
    }

    public void clearAutoOrderForShop(String shopReference) {
        getCartGoodsDAO().clearAutoOrderForShop(shopReference);
    }

    public void clearCartForShop(String shopReference) {
        getCartGoodsDAO().clearCartForShop(shopReference);
    }

    /**
     * The three cart-clearing methods differ only in the CartGoodsDAO method they call; which rows
     * each one removes is decided there.
     */
    public void clearCartFromCatalogForShop(String shopReference) {
        getCartGoodsDAO().clearCartFromCatalogForShop(shopReference);
    }

    /**
     * Truncates eleven temp tables with TableUtils.clearTable, one after another. The first
     * SQLException jumps to the catch, so the tables listed after the failing one keep their rows,
     * and the error is only reported. Called at the end of updateWorkingTables and of
     * clearAllDataForShop.
     */
    public void clearTempTables() {
        try {
            TableUtils.clearTable(databaseHelper.getConnectionSource(), GoodsTemp.class);
            TableUtils.clearTable(databaseHelper.getConnectionSource(), BrandTemp.class);
            TableUtils.clearTable(databaseHelper.getConnectionSource(), CountryTemp.class);
            TableUtils.clearTable(databaseHelper.getConnectionSource(), GroupTemp.class);
            TableUtils.clearTable(databaseHelper.getConnectionSource(), ManufacturerTemp.class);
            TableUtils.clearTable(databaseHelper.getConnectionSource(), ActionTemp.class);
            TableUtils.clearTable(databaseHelper.getConnectionSource(), PromotionGoodsTemp.class);
            TableUtils.clearTable(databaseHelper.getConnectionSource(), CategoryTemp.class);
            TableUtils.clearTable(databaseHelper.getConnectionSource(), CategoryGroupTemp.class);
            TableUtils.clearTable(databaseHelper.getConnectionSource(), FavoriteBrandTemp.class);
            TableUtils.clearTable(databaseHelper.getConnectionSource(), CatalogSettingsTemp.class);
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
    }

    /**
     * Builds one demo Shop per partner with Shop.createDemoShop and inserts them all in one create
     * call; an empty partner list inserts nothing. A failure is reported here, so the exception
     * never reaches refreshPartners.
     */
    public void createDemoShopForPartner(List<Partner> partnerList) {
        List<Shop> demoShops = new ArrayList<>();
        for (Partner partner : partnerList) {
            demoShops.add(Shop.createDemoShop(partner));
        }
        try {
            getShopDAO().create(demoShops);
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
    }

    public ActionDAO getActionDAO() {
        return (ActionDAO) getDao(DatabaseHelper.DaoImpl.ACTION);
    }

    public List<FilterModel> getActionFilterModel(String shopReference, int code) {
        return getActionDAO().getActionFilterModel(shopReference, code);
    }

    public PromotionGoodsDAO getActionGoodsDAO() {
        return (PromotionGoodsDAO) getDao(DatabaseHelper.DaoImpl.ACTION_GOODS);
    }

    public List<Action> getActionList(String shopReference, int actionTypeFlag) {
        return getActionDAO().getActionList(shopReference, actionTypeFlag);
    }

    public ActionTempDAO getActionTempDAO() {
        return (ActionTempDAO) getDao(DatabaseHelper.DaoImpl.ACTION_TEMP);
    }

    /**
     * Gathers every catalog filter for one category and sub-category in a single transaction on
     * the goods DAO's connection source: six lists of filter options and eight flags. Each helper
     * fetches its own DAOs, so nothing is shared between the calls except the transaction. On
     * SQLException the caller receives AvailableFilterDTO.createEmpty() instead of null.
     */
    public AvailableFilterDTO getAvailableFilters(final String shopReference, final String categoryCode, final String subCategoryCode, final boolean showOutOfStock) {
        BaseDaoImpl goodsDAO = getGoodsDAO();
        ConnectionSource connectionSource = goodsDAO.getConnectionSource();
        TransactionManager transactionManager = new TransactionManager(connectionSource);

        AvailableFilterDTO filterDTO;
        try {
            filterDTO = transactionManager.callInTransaction(new Callable<AvailableFilterDTO>() {
                @Override
                public AvailableFilterDTO call() {
                    List<FilterModel> manufacturerFilterModels = getManufacturerFilterForCatalog(shopReference, categoryCode, subCategoryCode, showOutOfStock);
                    List<FilterModel> brandFilterModels = getBrandFilterForCatalog(shopReference, categoryCode, subCategoryCode, showOutOfStock);
                    List<FilterModel> countryFilterModels = getCountryFilterForCatalog(shopReference, categoryCode, subCategoryCode, showOutOfStock);
                    List<FilterModel> promotionFilterModelList = getPromotionFilterForCatalog(shopReference, categoryCode, subCategoryCode, showOutOfStock);
                    // The product-type and category-group filters take no category codes, so they
                    // always cover the shop's whole catalog whatever category is selected.
                    List<FilterModel> typeFilterModelList = getProductTypeFilterForCatalog(shopReference, showOutOfStock);
                    List<FilterModel> categoryGroupFilterModels = getCategoryGroupFilterForCatalog(shopReference, showOutOfStock);

                    // Each flag comes from its own DAO call with the same four arguments as the
                    // list filters above.
                    boolean availableFromHistoryFilter = isAvailableFromHistoryFilter(shopReference, categoryCode, subCategoryCode, showOutOfStock);
                    boolean availableFromHistoryPeriodFilter = isAvailableFromHistoryPeriodFilter(shopReference, categoryCode, subCategoryCode, showOutOfStock);
                    boolean availableHotOfferFilter = isAvailableHotOfferFilter(shopReference, categoryCode, subCategoryCode, showOutOfStock);
                    boolean availableWithSaleFilter = isAvailableWithSaleFilter(shopReference, categoryCode, subCategoryCode, showOutOfStock);
                    boolean availableBestsellerFilter = isAvailableBestsellerFilter(shopReference, categoryCode, subCategoryCode, showOutOfStock);
                    boolean availableFavoritesFilter = isAvailableFavoritesFilter(shopReference, categoryCode, subCategoryCode, showOutOfStock);
                    boolean availableNewsFilter = isAvailableNewsFilter(shopReference, categoryCode, subCategoryCode, showOutOfStock);
                    boolean availableBargainFilter = isAvailableBargainFilter(shopReference, categoryCode, subCategoryCode, showOutOfStock);

                    // Argument order must follow the constructor: the six lists, then withSale,
                    // fromHistory, fromHistoryPeriod, hotOffer, bestseller, favorites, news and
                    // bargain. This differs from the order the flags are computed in above, so
                    // match them by name when adding or moving one.
                    return new AvailableFilterDTO(manufacturerFilterModels,
                            brandFilterModels,
                            countryFilterModels,
                            promotionFilterModelList,
                            typeFilterModelList,
                            categoryGroupFilterModels,
                            availableWithSaleFilter,
                            availableFromHistoryFilter,
                            availableFromHistoryPeriodFilter,
                            availableHotOfferFilter,
                            availableBestsellerFilter,
                            availableFavoritesFilter,
                            availableNewsFilter,
                            availableBargainFilter);
                }
            });
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
            return AvailableFilterDTO.createEmpty();
        }
        return filterDTO;
    }

    public List<Bonus> getBonusList(String shopReference) {
        return getBonusDAO().getBonusListForShop(shopReference);
    }

    public BrandDAO getBrandDAO() {
        return (BrandDAO) getDao(DatabaseHelper.DaoImpl.BRAND);
    }

    public List<FilterModel> getBrandFilterByCodes(String shopReference, List<Integer> brandCodeList) {
        return getBrandDAO().getBrandFilterByCodes(shopReference, brandCodeList);
    }

    /**
     * Brand options are computed by the brand DAO with the goods, cart, category and
     * category-group DAOs passed in; the country and manufacturer filters below follow the same
     * pattern.
     */
    public List<FilterModel> getBrandFilterForCatalog(String shopReference, String categoryCode, String subCategoryCode, boolean showOutOfStock) {
        return getBrandDAO().getBrandFilterForCatalog(shopReference, categoryCode, subCategoryCode, showOutOfStock,
                getGoodsDAO(), getCartGoodsDAO(), getCategoryDAO(), getCategoryGroupDAO());
    }

    public BrandTempDAO getBrandTempDAO() {
        return (BrandTempDAO) getDao(DatabaseHelper.DaoImpl.BRAND_TEMP);
    }

    public List<Integer> getBrandsByCode(String shopReference, int code) {
        return getFavoriteBrandDAO().getBrandsByCode(shopReference, code);
    }

    public List<CartGoods> getCartForShop(String shopReference) {
        return getCartGoodsDAO().getCartForShop(shopReference);
    }

    public CartGoodsDAO getCartGoodsDAO() {
        return (CartGoodsDAO) getDao(DatabaseHelper.DaoImpl.CART_GOODS);
    }

    /**
     * Returns null both when no row has this id, which is what ORMLite's queryForId does on a
     * miss, and when the query fails.
     */
    public CartGoods getCartGoodsForId(String id) {
        try {
            return getCartGoodsDAO().queryForId(id);
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
            return null;
        }
    }

    /**
     * Unlike getCartForShop, marks each cart row with whether the catalog still holds goods with
     * its vendor code. Each row costs one goods lookup, so a cart of 20 items issues 21 queries
     * counting the cart read. The flag is set only on the returned objects; this method does not
     * save it.
     */
    public List<CartGoods> getCartGoodsList(String reference) {
        List<CartGoods> cartGoodsList = getCartGoodsDAO().getCartForShop(reference);
        for (CartGoods cartGoods : cartGoodsList) {
            boolean isOnCatalog = getGoodsDAO().getGoodsForShopByVendorCode(reference, cartGoods.getVendorCode()) != null;
            cartGoods.setOnCatalog(isOnCatalog);
        }
        return cartGoodsList;
    }

    public CatalogSettingsDao getCatalogSettingsDAO() {
        return (CatalogSettingsDao) getDao(DatabaseHelper.DaoImpl.CATALOG_SETTINGS);
    }

    public CatalogSettings getCatalogSettingsForShop(String shopReference) {
        return getCatalogSettingsDAO().getCatalogSettingsForGroup(shopReference);
    }

    public CatalogSettingsTempDao getCatalogSettingsTempDao() {
        return (CatalogSettingsTempDao) getDao(DatabaseHelper.DaoImpl.CATALOG_SETTINGS_TEMP);
    }

    public CatalogSyncState getCatalogSyncStateForShop(String shopReference) {
        return getCatalogSyncDAO().getCatalogSyncStateForShop(shopReference);
    }

    public CategoryDAO getCategoryDAO() {
        return (CategoryDAO) getDao(DatabaseHelper.DaoImpl.CATEGORY);
    }

    public CategoryGroup getCategoryGroupById(String shopRef, String categoryId) {
        return getCategoryGroupDAO().getCategoryGroupById(shopRef, categoryId);
    }

    public CategoryGroupDAO getCategoryGroupDAO() {
        return (CategoryGroupDAO) getDao(DatabaseHelper.DaoImpl.CATEGORY_GROUP);
    }

    public List<FilterModel> getCategoryGroupFilterForCatalog(String shopReference, boolean showOutOfStock) {
        return getCategoryGroupDAO().getCategoryGroupFilterForCatalog(shopReference, showOutOfStock, getGoodsDAO(),
                getCartGoodsDAO(), getCategoryDAO());
    }

    public CategoryGroupTempDAO getCategoryGroupTempDAO() {
        return (CategoryGroupTempDAO) getDao(DatabaseHelper.DaoImpl.CATEGORY_GROUP_TEMP);
    }

    public CategoryTempDAO getCategoryTempDAO() {
        return (CategoryTempDAO) getDao(DatabaseHelper.DaoImpl.CATEGORY_TEMP);
    }

    public ContactInformationDAO getContactInformationDao() {
        return (ContactInformationDAO) getDao(DatabaseHelper.DaoImpl.CONTACT_INFORMATION);
    }

    public ContactInformationDetailsDAO getContactInformationDetailsDao() {
        return (ContactInformationDetailsDAO) getDao(DatabaseHelper.DaoImpl.CONTACT_INFORMATION_DETAILS);
    }

    /**
     * Loads the contacts of one type and attaches their details ordered by sort_order. One query
     * builder is reused: each pass calls where() again for the next contact's code and runs the
     * query, so every contact costs one extra query. Any SQLException returns an empty list and
     * drops contacts already loaded.
     */
    public List<ContactInformation> getContactInformations(int typeCode) {
        try {
            QueryBuilder<ContactInformationDetails, Integer> detailsQueryBuilder = getContactInformationDetailsDao().queryBuilder();
            detailsQueryBuilder.orderBy("sort_order", true);
            List<ContactInformation> contactInformationList = getContactInformationDao().getContactList(typeCode);
            for (ContactInformation information : contactInformationList) {
                detailsQueryBuilder.where().eq("code", information.getCode());
                information.setDetails(detailsQueryBuilder.query());
            }
            return contactInformationList;
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
            return new ArrayList<>();
        }
    }

    public CountryDAO getCountryDAO() {
        return (CountryDAO) getDao(DatabaseHelper.DaoImpl.COUNTRY);
    }

    public List<FilterModel> getCountryFilterForCatalog(String shopReference, String categoryCode, String subCategoryCode, boolean showOutOfStock) {
        return getCountryDAO().getCountryFilterForCatalog(shopReference, categoryCode, subCategoryCode, showOutOfStock,
                getGoodsDAO(), getCartGoodsDAO(), getCategoryDAO(), getCategoryGroupDAO());
    }

    public CountryTempDAO getCountryTempDAO() {
        return (CountryTempDAO) getDao(DatabaseHelper.DaoImpl.COUNTRY_TEMP);
    }

    public DatabaseHelper getDatabaseHelper() {
        return databaseHelper;
    }

    /**
     * Empty string, not null, when the reference matches no stored shop.
     */
    public String getEmailForShop(String shopReference) {
        Shop shop = getShopByReference(shopReference);
        return shop != null ? shop.getEmail() : "";
    }

    public FavoriteBrandDao getFavoriteBrandDAO() {
        return (FavoriteBrandDao) getDao(DatabaseHelper.DaoImpl.FAVORITE_BRAND);
    }

    public FavoriteBrandTempDao getFavoriteBrandTempDAO() {
        return (FavoriteBrandTempDao) getDao(DatabaseHelper.DaoImpl.FAVORITE_BRAND_TEMP);
    }

    public List<FavoriteBrand> getGarlaLor(String shopReference) {
        return getFavoriteBrandDAO().getFavoriteList(shopReference);
    }

    public Action getFirstSaleAction(String shopReference) {
        return getActionDAO().getFirstSaleAction(shopReference);
    }

    public List<Goods> getGoodsByIds(String shopReference, List<String> goodsIds) {
        return getGoodsDAO().getGoodByIds(shopReference, goodsIds);
    }

    public GoodsDAO getGoodsDAO() {
        return (GoodsDAO) getDao(DatabaseHelper.DaoImpl.GOODS);
    }

    /**
     * Bundles nine DAOs into a new GoodsDaoProvider on every call; the catalog queries that take a
     * provider get the DAOs they need from it rather than from this repository.
     */
    public GoodsDaoProvider getGoodsDaoProvider() {
        return new GoodsDaoProvider(getActionDAO(), getBrandDAO(), getCategoryDAO(), getCategoryGroupDAO(), getCartGoodsDAO(),
                getGoodsDAO(), getGoodsVirtualDAO(), getGroupDAO(), getActionGoodsDAO());
    }

    /**
     * Returns a GoodsDTO rather than a Goods entity; the goods DAO receives the brand, country,
     * manufacturer, cart, promotion goods and action DAOs to build it.
     */
    public GoodsDTO getGoodsForId(String shopReference, String id) {
        return getGoodsDAO().getGoodsForShop(shopReference, getBrandDAO(), getCountryDAO(), getManufacturerDAO(),
                getCartGoodsDAO(), id, getActionGoodsDAO(), getActionDAO());
    }

    /**
     * InterruptedException from the goods DAO is passed to the caller, not reported through
     * ErrorHandler.
     */
    public List<Goods> getGoodsInCart(String shopReference, CatalogFilter filter) throws InterruptedException {
        return getGoodsDAO().getGoodsInCart(shopReference, filter, getGoodsDaoProvider());
    }

    public GoodsTempDAO getGoodsTempDAO() {
        return (GoodsTempDAO) getDao(DatabaseHelper.DaoImpl.GOODS_TEMP);
    }

    public GoodsVirtualDAO getGoodsVirtualDAO() {
        return (GoodsVirtualDAO) getDao(DatabaseHelper.DaoImpl.GOODS_VIRTUAL);
    }

    public Group getGroupById(String shopReference, String id) {
        return getGroupDAO().getGroupById(shopReference, id);
    }

    public GroupDAO getGroupDAO() {
        return (GroupDAO) getDao(DatabaseHelper.DaoImpl.GROUP);
    }

    public GroupTempDAO getGroupTempDAO() {
        return (GroupTempDAO) getDao(DatabaseHelper.DaoImpl.GROUP_TEMP);
    }

    public ManufacturerDAO getManufacturerDAO() {
        return (ManufacturerDAO) getDao(DatabaseHelper.DaoImpl.MANUFACTURER);
    }

    /**
     * The flag named isActive here is the showOutOfStock value that getAvailableFilters passes, in
     * the same position the other filter methods use for it.
     */
    public List<FilterModel> getManufacturerFilterForCatalog(String shopReference, String categoryCode, String subCategoryCode, boolean isActive) {
        return getManufacturerDAO().getManufacturerListForCatalog(shopReference, categoryCode, subCategoryCode, isActive,
                getGoodsDAO(), getCartGoodsDAO(), getCategoryDAO(), getCategoryGroupDAO());
    }

    public ManufacturerTempDAO getManufacturerTempDAO() {
        return (ManufacturerTempDAO) getDao(DatabaseHelper.DaoImpl.MANUFACTURER_TEMP);
    }

    public List<CartGoods> getModifiedCartGoodsList(String shopReference) {
        return getCartGoodsDAO().getModifiedCartGoods(shopReference, getGoodsDaoProvider());
    }

    public List<NotificationSetting> getNotificationSettingListForShop(String shopReference) {
        return getNotificationSettingDAO().getNotificationSettingListForShop(shopReference);
    }

    public NotificationType getNotificationTypeForSetting(String setting) {
        return getNotificationTypeDAO().getNotificationTypeForSetting(setting);
    }

    public PartnerDAO getPartnerDAO() {
        return (PartnerDAO) getDao(DatabaseHelper.DaoImpl.PARTNER);
    }

    public Partner getPartnerForShop(int code) {
        return getPartnerDAO().getPartnerByCode(code);
    }

    public PartnerReferenceDAO getPartnerReferenceDAO() {
        return (PartnerReferenceDAO) getDao(DatabaseHelper.DaoImpl.PARTNER_REFERENCE);
    }

    /**
     * Every stored partner, or an empty list when the query fails.
     */
    public List<Partner> getPartners() {
        try {
            return getPartnerDAO().queryForAll();
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
            return new ArrayList<>();
        }
    }

    public List<PersonalMessage> getFenmeNia() {
        return getFenmeNiaDAO().getFenmeNia();
    }

    public FenmeNiaDAO getFenmeNiaDAO() {
        return (FenmeNiaDAO) getDao(DatabaseHelper.DaoImpl.PERSONAL_MESSAGES);
    }

    /**
     * Product-type options come from the group DAO and, unlike the category-based filters, receive
     * only the goods and cart DAOs.
     */
    public List<FilterModel> getProductTypeFilterForCatalog(String shopReference, boolean showOutOfStock) {
        return getGroupDAO().getProductTypeFilterForCatalog(shopReference, showOutOfStock, getGoodsDAO(), getCartGoodsDAO());
    }

    /**
     * Besides the DAOs the brand filter uses, the action DAO here also receives the promotion
     * goods DAO.
     */
    public List<FilterModel> getPromotionFilterForCatalog(String shopReference, String categoryCode, String subCategoryCode, boolean showOutOfStock) {
        return getActionDAO().getPromotionFilterForCatalog(shopReference, categoryCode, subCategoryCode, showOutOfStock,
                getGoodsDAO(), getActionGoodsDAO(), getCartGoodsDAO(), getCategoryDAO(), getCategoryGroupDAO());
    }

    public PromotionGoodsTempDAO getPromotionGoodsTempDAO() {
        return (PromotionGoodsTempDAO) getDao(DatabaseHelper.DaoImpl.PROMOTION_GOODS_TEMP);
    }

    public List<PartnerReference> getReferencesForPartner(int code, boolean all) {
        return getPartnerReferenceDAO().getReferencesByCode(code, all);
    }

    public Report getReportForShop(String shopReference, int code) {
        return getReportDAO().getReportForShopByCode(shopReference, code);
    }

    public List<Report> getReportListForShop(String shopReference) {
        return getReportDAO().getReportListForShop(shopReference);
    }

    public Shop getShopByCode(int code) {
        return getShopDAO().getShopByCode(code);
    }

    public Shop getShopByReference(String reference) {
        return getShopDAO().getShopByReference(reference);
    }

    public ShopGroupDao getShopGroupsDao() {
        return (ShopGroupDao) getDao(DatabaseHelper.DaoImpl.SHOP_GROUP);
    }

    /**
     * Shops without their Partner attached; see getShopList(boolean) for the variant that loads
     * partners.
     */
    public List<Shop> getShopList() {
        return getShopList(false);
    }

    public ShopSettings getShopSettings() {
        return getShopSettingsDao().getShopSettings();
    }

    public ShopSettingsDao getShopSettingsDao() {
        return (ShopSettingsDao) getDao(DatabaseHelper.DaoImpl.SHOP_SETTINGS);
    }

    /**
     * Returns 0 without querying the message table when no shop is stored; otherwise the message
     * DAO's own count.
     */
    public long getUnreadFenmeNiaCount() {
        boolean hasShops = getShopDAO().getShopCount() > 0;
        return hasShops ? getFenmeNiaDAO().getUnreadFenmeNiaCount() : 0;
    }

    /**
     * Callers read this while updateWorkingTables runs; the field comment lists the values it
     * moves through.
     */
    public int getUpdateTablesProgress() {
        return updateTablesProgress;
    }

    public UrlForBrowserDao getUrlForBrowserDao() {
        return (UrlForBrowserDao) getDao(DatabaseHelper.DaoImpl.URL_FOR_BROWSER);
    }

    public List<String> getUrls() {
        return getUrlForBrowserDao().getUrlsForBrowser();
    }

    /**
     * The bargain and hot-offer flags are answered by the promotion goods DAO with the goods DAO
     * passed in; the other six flags are answered by the goods DAO itself.
     */
    public boolean isAvailableBargainFilter(String shopReference, String categoryCode, String subCategoryCode, boolean showOutOfStock) {
        return getActionGoodsDAO().isAvailableBargainFilter(shopReference, categoryCode, subCategoryCode, showOutOfStock,
                getGoodsDAO(), getCartGoodsDAO(), getCategoryDAO(), getCategoryGroupDAO());
    }

    public boolean isAvailableBestsellerFilter(String shopReference, String categoryCode, String subCategoryCode, boolean showOutOfStock) {
        return getGoodsDAO().isAvailableBestsellerFilter(shopReference, categoryCode, subCategoryCode, showOutOfStock,
                getCartGoodsDAO(), getCategoryDAO(), getCategoryGroupDAO());
    }

    public boolean isAvailableFavoritesFilter(String shopReference, String categoryCode, String subCategoryCode, boolean showOutOfStock) {
        return getGoodsDAO().isAvailableFavoritesFilter(shopReference, categoryCode, subCategoryCode, showOutOfStock,
                getCartGoodsDAO(), getCategoryDAO(), getCategoryGroupDAO());
    }

    public boolean isAvailableFromHistoryFilter(String shopReference, String categoryCode, String subCategoryCode, boolean showOutOfStock) {
        return getGoodsDAO().isAvailableFromHistoryFilter(shopReference, categoryCode, subCategoryCode, showOutOfStock,
                getCartGoodsDAO(), getCategoryDAO(), getCategoryGroupDAO());
    }

    public boolean isAvailableFromHistoryPeriodFilter(String shopReference, String categoryCode, String subCategoryCode, boolean showOutOfStock) {
        return getGoodsDAO().isAvailableFromHistoryPeriodFilter(shopReference, categoryCode, subCategoryCode, showOutOfStock,
                getCartGoodsDAO(), getCategoryDAO(), getCategoryGroupDAO());
    }

    public boolean isAvailableHotOfferFilter(String shopReference, String categoryCode, String subCategoryCode, boolean showOutOfStock) {
        return getActionGoodsDAO().isAvailableHotOfferFilter(shopReference, categoryCode, subCategoryCode, showOutOfStock,
                getGoodsDAO(), getCartGoodsDAO(), getCategoryDAO(), getCategoryGroupDAO());
    }

    public boolean isAvailableNewsFilter(String shopReference, String categoryCode, String subCategoryCode, boolean showOutOfStock) {
        return getGoodsDAO().isAvailableNewsFilter(shopReference, categoryCode, subCategoryCode, showOutOfStock,
                getCartGoodsDAO(), getCategoryDAO(), getCategoryGroupDAO());
    }

    public boolean isAvailableWithSaleFilter(String shopReference, String categoryCode, String subCategoryCode, boolean showOutOfStock) {
        return getGoodsDAO().isAvailableWithSaleFilter(shopReference, categoryCode, subCategoryCode, showOutOfStock,
                getCartGoodsDAO(), getCategoryDAO(), getCategoryGroupDAO());
    }

    /**
     * Reads the filtered cart goods and then the shop's bonuses as two separate calls outside any
     * transaction. If getGoodsInCart is interrupted, the exception leaves before the bonus list is
     * read.
     */
    public CartDTO loadCartDTO(final String shopReference, CatalogFilter filter) throws InterruptedException {
        final List<Goods> goodsList = getGoodsInCart(shopReference, filter);
        final List<Bonus> bonusList = getBonusList(shopReference);
        return new CartDTO(goodsList, bonusList);
    }

    /**
     * offset and sortedIds go to the goods DAO unchanged, together with a new provider.
     */
    public List<Goods> loadFilteredGoodsList(CatalogFilter filter, String reference, boolean showOutOfStock, long offset, List<String> sortedIds) {
        return getGoodsDAO().getFilteredGoods(filter, reference, getGoodsDaoProvider(), showOutOfStock, offset, sortedIds);
    }

    public List<GroupDTO> loadFilteredGroupList(CatalogFilter filter, String reference) {
        return getGroupDAO().getFilteredGroupList(filter, reference, getGoodsDaoProvider());
    }

    public Goods loadGood(String shopReference, String vendorCode) {
        return getGoodsDAO().getGoodForScan(shopReference, vendorCode, getCartGoodsDAO(), getActionDAO(), getActionGoodsDAO());
    }

    /**
     * An empty list is passed, which collects the goods found.
     */
    public List<Goods> loadNestedFilteredGoodsList(CatalogFilter filter, String shopReference, boolean showOutOfStock, long lastGoodsId) {
        return getGoodsDAO().getNestedFilteredGoods(filter, shopReference, getGoodsDaoProvider(), showOutOfStock,
                lastGoodsId, new ArrayList<Goods>());
    }

    public List<Goods> loadPromotionGoodsList(CatalogFilter filter, String reference, long offset) {
        return getGoodsDAO().getPromotionGoods(filter, reference, getGoodsDaoProvider(), offset);
    }

    /**
     * The argument order differs from the DAO's, which takes refFilter, filter and then
     * categoryId; keep them matched when changing either signature.
     */
    public List<CategoryGroup> loadSubCategoryGroups(String refFilter, String categoryId, CatalogFilter filter) {
        return getGroupDAO().getSubCategoryGroupList(refFilter, filter, categoryId, getGoodsDaoProvider());
    }

    /**
     * updateLocalGroupsCount calls this with model ACTIONS or NEWS, a default CatalogFilter and
     * exactly one of the two flags set.
     */
    public List<Group> loadSubGroups(String model, String refFilter, CatalogFilter filter, boolean isActionAvailable, boolean isNewsAvailable) {
        return getGroupDAO().getSubGroups(model, refFilter, filter, getGoodsDaoProvider(), isActionAvailable, isNewsAvailable);
    }

    public void markMessageAsRead(String messageId) {
        getFenmeNiaDAO().markMessageAsRead(messageId);
    }

    /**
     * Synchronized on this repository, so two cart syncs cannot interleave their cart and bonus
     * replacement; the single-row cart saves below are not synchronized. Cart rows are replaced
     * before bonuses.
     */
    public synchronized void refreshCart(SyncCartDataContainer cartDataContainer, String shopReference) {
        refreshCartGoodsTable(cartDataContainer.getCartGoodsList(), shopReference);
        refreshBonusTable(cartDataContainer.getBonusList(), shopReference);
    }

    /**
     * A null list leaves the table untouched; otherwise every row is deleted and the new list
     * inserted, without a transaction here, and any SQLException is only reported. The refresh
     * methods below for details, notification settings and types, partner references, partners,
     * shops, shop groups and shop settings follow the same pattern.
     */
    public void refreshContactInformation(List<ContactInformation> infoList) {
        if (infoList != null) {
            try {
                getContactInformationDao().deleteAll();
                getContactInformationDao().create(infoList);
            } catch (SQLException e) {
                ErrorHandler.processErrorSilent(e);
            }
        }
    }

    public void refreshContactInformationDetails(List<ContactInformationDetails> detailsList) {
        if (detailsList != null) {
            try {
                getContactInformationDetailsDao().deleteAll();
                getContactInformationDetailsDao().create(detailsList);
            } catch (SQLException e) {
                ErrorHandler.processErrorSilent(e);
            }
        }
    }

    public void refreshNotificationSettings(List<NotificationSetting> settingList) {
        if (settingList != null) {
            try {
                getNotificationSettingDAO().deleteAll();
                getNotificationSettingDAO().create(settingList);
            } catch (SQLException e) {
                ErrorHandler.processErrorSilent(e);
            }
        }
    }

    public void refreshNotificationTypes(List<NotificationType> typeList) {
        if (typeList != null) {
            try {
                getNotificationTypeDAO().deleteAll();
                getNotificationTypeDAO().create(typeList);
            } catch (SQLException e) {
                ErrorHandler.processErrorSilent(e);
            }
        }
    }

    public void refreshPartnerReferences(List<PartnerReference> referenceList) {
        if (referenceList != null) {
            try {
                getPartnerReferenceDAO().deleteAll();
                getPartnerReferenceDAO().create(referenceList);
            } catch (SQLException e) {
                ErrorHandler.processErrorSilent(e);
            }
        }
    }

    /**
     * After the partners are replaced, a demo shop is inserted for each. The shop table is not
     * cleared here, so a later refreshShopCatalog call deletes these demo shops together with
     * every other shop.
     */
    public void refreshPartners(List<Partner> partnerList) {
        if (partnerList != null) {
            try {
                getPartnerDAO().deleteAll();
                getPartnerDAO().create(partnerList);
                createDemoShopForPartner(partnerList);
            } catch (SQLException e) {
                ErrorHandler.processErrorSilent(e);
            }
        }
    }

    /**
     * A null list is ignored; any other list, even an empty one, goes to the DAO's
     * refreshFenmeNiaTable.
     */
    public void refreshFenmeNia(List<PersonalMessage> messages) {
        if (messages != null) {
            getFenmeNiaDAO().refreshFenmeNiaTable(messages);
        }
    }

    /**
     * Unlike the other refresh methods, an empty list keeps the stored reports instead of clearing
     * them; a non-empty one replaces all reports in the table.
     */
    public void refreshReportList(List<Report> reportList) {
        try {
            if (!reportList.isEmpty()) {
                getReportDAO().deleteAll();
                getReportDAO().create(reportList);
            }
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
    }

    /**
     * Replaces every shop row, including the demo shops that refreshPartners inserted.
     */
    public void refreshShopCatalog(List<Shop> shopList) {
        if (shopList != null) {
            try {
                getShopDAO().deleteAll();
                getShopDAO().create(shopList);
            } catch (SQLException exception) {
                ErrorHandler.processErrorSilent(exception);
            }
        }
    }

    public void refreshShopGroups(List<ShopGroup> shopGroups) {
        if (shopGroups != null) {
            try {
                getShopGroupsDao().deleteAll();
                getShopGroupsDao().create(shopGroups);
            } catch (SQLException e) {
                ErrorHandler.processErrorSilent(e);
            }
        }
    }

    public void refreshShopSettings(List<ShopSettings> shopSettingsList) {
        if (shopSettingsList != null) {
            try {
                getShopSettingsDao().deleteAll();
                getShopSettingsDao().create(shopSettingsList);
            } catch (SQLException e) {
                ErrorHandler.processErrorSilent(e);
            }
        }
    }

    /**
     * The table's rows are the newer copy's UrlForBrowser (the class its DAO is typed on).
     */
    public void refreshUrlsForBrowserTable(List<UrlForBrowser> urlForBrowserList) {
        // URLs keep the order of the input list; an empty input still gives an empty url list that
        // is converted and passed to the DAO.
        List<String> urls = new ArrayList<>();
        for (UrlForBrowser urlForBrowser : urlForBrowserList) {
            urls.add(urlForBrowser.getUrl());
        }
        getUrlForBrowserDao().refreshUrlsForBrowserTable(
                gb.cydatra.pro.data.source.database.dbo.UrlForBrowser.getUrlForBrowserFromList(urls));
    }

    /**
     * Back to 75, the value the working-table update starts from before it sets 80.
     */
    public void resetUpdateTablesProgress() {
        updateTablesProgress = 75;
    }

    public void saveAllCartGoods(List<CartGoods> cartGoodsList) {
        try {
            getCartGoodsDAO().saveAllCartGoods(cartGoodsList);
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
    }

    /**
     * Sets the changed flag on the caller's object before storing, so the flag stays set even if
     * createOrUpdate then fails. ORMLite's createOrUpdate inserts when no row has the id and
     * updates the row otherwise.
     */
    public void saveCartGoods(CartGoods cartGoods) {
        try {
            cartGoods.setChanged(true);
            getCartGoodsDAO().createOrUpdate(cartGoods);
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
    }

    public void saveCatalogSyncState(CatalogSyncState giftsSyncState) {
        getCatalogSyncDAO().refreshCatalogSyncStateForShop(giftsSyncState);
    }

    public void saveGoods(Goods goods) {
        try {
            getGoodsDAO().createOrUpdate(goods);
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
    }

    /**
     * Same as saveCartGoods, and additionally sets localUpdate on the object before storing it.
     */
    public void saveLocalCartGoods(CartGoods cartGoods) {
        try {
            cartGoods.setLocalUpdate(true);
            cartGoods.setChanged(true);
            getCartGoodsDAO().createOrUpdate(cartGoods);
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
    }

    public void updateChangedGoods(String shopReference, List<CartGoods> cartGoodsList) {
        getCartGoodsDAO().updateChangedGoods(shopReference, cartGoodsList);
    }

    public void updateGoodsRatingsInfo(String shopReference, String vendorCode, float rating, int count) {
        getGoodsDAO().updateGoodsRatingsInfo(shopReference, vendorCode, rating, count);
    }

    /**
     * Clears the group DAO's count maps on the calling thread, then reloads the ACTIONS and NEWS
     * sub-groups on the computation scheduler and returns at once. The subject receives TRUE
     * before the two loads and FALSE after them.
     */
    public void updateLocalGroupsCount(final String shopReference, final BehaviorSubject<Boolean> isUpdatingEmitter) {
        getGroupDAO().clearCountMaps();
        Completable.fromAction(() -> {
            isUpdatingEmitter.onNext(Boolean.TRUE);
            // The two loads run one after another on the same worker, and the lists they return
            // are not used here.
            loadSubGroups("ACTIONS", shopReference, new CatalogFilter.Builder().build(), true, false);
            loadSubGroups("NEWS", shopReference, new CatalogFilter.Builder().build(), false, true);
            isUpdatingEmitter.onNext(Boolean.FALSE);
        })
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.io()).subscribe();
    }

    /**
     * The product's article is used as the vendor code. When goods match, they are attached
     * together with their stored cart row, or, when no row exists for goods.getCartId(), a
     * CartGoods built from the goods that this method does not save. Unmatched products come back
     * unchanged; null is returned only on SQLException.
     */
    public OrderProduct updateOrderProduct(String shopReference, OrderProduct orderProduct) {
        try {
            GoodsDAO goodsDAO = getGoodsDAO();
            CartGoodsDAO cartGoodsDAO = getCartGoodsDAO();
            Goods goods = goodsDAO.getGoodsForShopByVendorCode(shopReference, orderProduct.getArticle());
            if (goods != null) {
                orderProduct.setGoods(goods);
                CartGoods cartGoods = cartGoodsDAO.queryForId(goods.getCartId());
                goods.setCartGoods(cartGoods != null ? cartGoods : CartGoods.fromGoods(goods));
            }
            return orderProduct;
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
            return null;
        }
    }

    /**
     * ORMLite's update matches the row by the entity's id; a shop that is not stored yet is not
     * inserted by this call.
     */
    public void updateShop(Shop mutableShop) {
        try {
            getShopDAO().update(mutableShop);
        } catch (SQLException exception) {
            ErrorHandler.processErrorSilent(exception);
        }
    }

    public Shop updateShopCoordinate(String reference, ShopCoordinateResponse response) {
        return getShopDAO().updateShopLocation(reference, response);
    }

    /**
     * Applies the same lookup as updateOrderProduct to each product in place and returns the same
     * list. On SQLException an empty list is returned, although products handled before the
     * failure have already been changed.
     */
    public List<OrderProduct> updateUnloadedOrderProductList(String shopReference, List<OrderProduct> orderProducts) {
        try {
            GoodsDAO goodsDAO = getGoodsDAO();
            CartGoodsDAO cartGoodsDAO = getCartGoodsDAO();
            for (OrderProduct product : orderProducts) {
                Goods goods = goodsDAO.getGoodsForShopByVendorCode(shopReference, product.getArticle());
                if (goods != null) {
                    product.setGoods(goods);
                    CartGoods cartGoods = cartGoodsDAO.queryForId(goods.getCartId());
                    if (cartGoods == null) {
                        cartGoods = CartGoods.fromGoods(goods);
                    }
                    goods.setCartGoods(cartGoods);
                }
            }
            return orderProducts;
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
            return new ArrayList<>();
        }
    }

    // Replaces the shop's working catalog tables with the contents of the temp tables
    public void updateWorkingTables(final String shopReference) throws SQLException {
        // Everything runs in one transaction, so a step that throws rolls back all deletes and
        // copies made before it. The exception then reaches the caller, and updateTablesProgress
        // keeps the last stage it reached.
        TransactionManager transactionManager = new TransactionManager(databaseHelper.getConnectionSource());
        transactionManager.callInTransaction(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                // Progress marks are 80, 84, 86, 87, 88, 90, 92, 94, 98 and 100; categories,
                // category groups and catalog settings all run under the 98 mark.
                updateTablesProgress = 80;
                GoodsDAO goodsDAO = getGoodsDAO();
                // Each table goes through the same two steps: delete this shop's rows, then copy
                // the whole temp table with INSERT OR REPLACE, which overwrites any row whose key
                // already exists. The copy has no shop filter, so every temp row is moved whatever
                // shop it belongs to.
                goodsDAO.deleteGoodsForShop(shopReference);
                // Goods.getColumns() names the columns on both sides, so goods and goods_temp must
                // share those column names; the other tables below rely on the same rule.
                String query = "INSERT or REPLACE INTO goods(" + Goods.getColumns() + ") SELECT " + Goods.getColumns() + " FROM goods_temp";
                goodsDAO.executeRaw(query);

                BaseDaoImpl goodVirtualDAO = getGoodsVirtualDAO();
                // The full-text table is dropped and rebuilt on every update rather than patched
                // row by row.
                String deleteVirtualTableQuery = "DROP TABLE IF EXISTS goods_virtual";
                goodVirtualDAO.executeRaw(deleteVirtualTableQuery);

                // FTS4 lets SQLite run full-text MATCH queries over the name and vendor_code
                // columns.
                String createVirtualTableQuery = "CREATE VIRTUAL TABLE goods_virtual USING fts4 (name, vendor_code)";
                goodVirtualDAO.executeRaw(createVirtualTableQuery);

                // Filled from the whole goods table, not only this shop's rows, with names stored
                // in lower case.
                String fillVirtualTableRawQuery = "INSERT INTO goods_virtual (name, vendor_code) " +
                        "SELECT lower(name), vendor_code FROM goods";
                goodVirtualDAO.executeRaw(fillVirtualTableRawQuery);

                updateTablesProgress = 84;
                FavoriteBrandDao favoriteBrandDao = getFavoriteBrandDAO();
                favoriteBrandDao.deleteGarlaLorForShop(shopReference);
                String query2 = "INSERT or REPLACE INTO favorite_brands(" + FavoriteBrand.getColumns() +
                        ") SELECT " + FavoriteBrand.getColumns() + " FROM favorite_brands_temp";
                favoriteBrandDao.executeRaw(query2);

                updateTablesProgress = 86;
                CountryDAO countryDAO = getCountryDAO();
                countryDAO.deleteCountryForShop(shopReference);
                String query1 = "INSERT or REPLACE INTO countries(" + Country.getColumns() + ") SELECT " + Country.getColumns() + " FROM countries_temp";
                countryDAO.executeRaw(query1);

                updateTablesProgress = 87;
                ManufacturerDAO manufacturerDAO = getManufacturerDAO();
                manufacturerDAO.deleteManufacturerForShop(shopReference);
                String query3 = "INSERT or REPLACE INTO manufacturers(" + Manufacturer.getColumns() + ") SELECT " + Manufacturer.getColumns() + " FROM manufacturers_temp";
                manufacturerDAO.executeRaw(query3);

                updateTablesProgress = 88;
                BrandDAO brandDAO = getBrandDAO();
                brandDAO.deleteBrandsForShop(shopReference);
                String query4 = "INSERT or REPLACE INTO brands(" + Brand.getColumns() + ") SELECT " + Brand.getColumns() + " FROM brands_temp";
                brandDAO.executeRaw(query4);

                updateTablesProgress = 90;
                ActionDAO actionDAO = getActionDAO();
                actionDAO.deleteActionForShop(shopReference);
                String query5 = "INSERT or REPLACE INTO action(" + Action.getColumns() + ") SELECT " + Action.getColumns() + " FROM action_temp";
                actionDAO.executeRaw(query5);

                updateTablesProgress = 92;
                GroupDAO groupDAO = getGroupDAO();
                groupDAO.deleteGroupsForeShop(shopReference);
                String query6 = "INSERT or REPLACE INTO groups(" + Group.getColumns() + ") SELECT " + Group.getColumns() + " FROM groups_temp";
                groupDAO.executeRaw(query6);

                updateTablesProgress = 94;
                PromotionGoodsDAO promotionGoodsDAO = getActionGoodsDAO();
                promotionGoodsDAO.deleteActionGoodsForShop(shopReference);
                String query7 = "INSERT or REPLACE INTO promotion_goods(" + PromotionGoods.getColumns() +
                        ") SELECT " + PromotionGoods.getColumns() + " FROM promotion_goods_temp";
                promotionGoodsDAO.executeRaw(query7);

                updateTablesProgress = 98;
                CategoryDAO categoryDAO = getCategoryDAO();
                categoryDAO.deleteCategoriesForShop(shopReference);
                String query8 = "INSERT or REPLACE INTO categories(" + Category.getColumns() +
                        ") SELECT " + Category.getColumns() + " FROM categories_temp";
                categoryDAO.executeRaw(query8);

                CategoryGroupDAO categoryGroupDAO = getCategoryGroupDAO();
                categoryGroupDAO.deleteCategoryGroupsForShop(shopReference);
                String query9 = "INSERT or REPLACE INTO category_groups(" + CategoryGroup.getColumns() +
                        ") SELECT " + CategoryGroup.getColumns() + " FROM category_groups_temp";
                categoryGroupDAO.executeRaw(query9);

                CatalogSettingsDao catalogSettingsDAO = getCatalogSettingsDAO();
                catalogSettingsDAO.deleteCatalogSettingsForShop(shopReference);
                String query10 = "INSERT or REPLACE INTO catalog_settings(" + CatalogSettings.getColumns() +
                        ") SELECT " + CatalogSettings.getColumns() + " FROM catalog_settings_temp";
                catalogSettingsDAO.executeRaw(query10);

                // Temp tables are emptied inside the same transaction, but clearTempTables catches
                // its own errors, so a failure there neither rolls back the copies nor reaches the
                // caller.
                clearTempTables();
                updateTablesProgress = 100;
                return null;
            }
        });
    }

    /**
     * With withPartners true, each shop gets its Partner through a separate getPartnerByCode
     * lookup, so 10 shops cost 10 extra queries; with false the shops come back as the DAO
     * returned them.
     */
    public List<Shop> getShopList(final boolean withPartners) {
        List<Shop> shopList = getShopDAO().getShops();
        if (withPartners) {
            for (Shop shop : shopList) {
                shop.setPartner(getPartnerForShop(shop.getPartnerCode()));
            }
        }
        return shopList;
    }
}
