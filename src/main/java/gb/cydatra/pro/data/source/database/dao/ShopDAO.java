package gb.cydatra.pro.data.source.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import gb.cydatra.pro.data.source.api.response.ShopCoordinateResponse;
import gb.cydatra.pro.data.source.database.dbo.Shop;
import gb.cydatra.pro.utils.ExceptionLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * ORMLite DAO for Shop rows keyed by an Integer id. Its lookups catch SQLException, log it and
 * return null, 0 or an empty list instead of throwing.
 */
public class ShopDAO extends BaseDaoImpl<Shop, Integer> {

    public ShopDAO(Class<Shop> dataClass) throws SQLException {
        super(dataClass);
    }

    public ShopDAO(ConnectionSource connectionSource, Class<Shop> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public ShopDAO(ConnectionSource connectionSource, DatabaseTableConfig<Shop> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    /** Clears Shops table */
    public void deleteAll() {
        try {
            // Deletes every row but keeps the table. A failure is only logged, so the caller
            // cannot tell whether rows remain.
            TableUtils.clearTable(getConnectionSource(), Shop.class);
        } catch (SQLException e) {
            ExceptionLogger.log(e);
        }
    }

    /**
     * Gets {@link Shop} by code
     *
     * @param code shop code
     * @return shop with specified code
     */
    public Shop getShopByCode(int code) {
        try {
            List<Shop> shops = queryForEq("code", code);
            // If several rows share the code, the first returned is used. The query has no ORDER
            // BY, so which one comes first is not fixed.
            if (shops.size() > 0) return shops.get(0);
        } catch (SQLException e) {
            ExceptionLogger.log(e);
        }

        return null;
    }

    /**
     * Gets {@link Shop} by partner code
     *
     * @param partnerCode shop partner code
     * @param isDemoShop is shop demo or real
     * @return shop with specified partner code
     */
    public Shop getShopByPartnerCode(int partnerCode, boolean isDemoShop) {
        try {
            // The is_demo_shop filter separates a demo shop and a real shop with the same partner
            // code. Returns null when nothing matches.
            return queryBuilder().where().eq("partner_code", partnerCode).and().eq("is_demo_shop", isDemoShop).queryForFirst();
        } catch (SQLException e) {
            ExceptionLogger.log(e);
        }

        return null;
    }

    /**
     * Gets {@link Shop} by reference
     *
     * @param reference shop reference
     * @return shop with specified reference
     */
    public Shop getShopByReference(String reference) {
        try {
            List<Shop> shops = queryForEq("reference", reference);
            if (shops.size() > 0) return shops.get(0);
        } catch (SQLException e) {
            ExceptionLogger.log(e);
        }

        return null;
    }

    /** @return current shops count */
    public long getShopCount() {
        try {
            return queryBuilder().countOf();
        } catch (SQLException e) {
            ExceptionLogger.log(e);
            // A failed count returns 0, the same as an empty table.
            return 0;
        }
    }

    public List<Shop> getShops() {
        try {
            // Returns only real shops. Errors are logged and yield an empty list.
            return queryForEq("is_demo_shop", false);
        } catch (SQLException e) {
            ExceptionLogger.log(e);
            return new ArrayList<>();
        }
    }

    public boolean isDemoShop(String shopReference) {

        try {
            List<Shop> shopList = queryForEq("reference", shopReference);
            // Only the first row with this reference decides. An unknown reference and a query
            // error both give false.
            if (!shopList.isEmpty() && shopList.get(0).isDemo()) {
                return true;
            }
        } catch (SQLException e) {
            ExceptionLogger.log(e);
        }

        return false;
    }

    /**
     * Updates location of the shop with reference
     *
     * @param reference shop reference
     * @return updated {@link Shop} or null if not found
     */
    public Shop updateShopLocation(String reference, ShopCoordinateResponse shopLatLng) {
        try {
            // getShopByReference catches its own errors, so null here covers both "not found" and
            // "lookup failed". Only update reaches the catch below.
            Shop shop = getShopByReference(reference);

            if (shop != null) {
                shop.setLatitude(shopLatLng.getLatitude());
                shop.setLongitude(shopLatLng.getLongitude());
                shop.setAddress(shopLatLng.getAddress());

                update(shop);
                return shop;
            }
        } catch (SQLException e) {
            ExceptionLogger.log(e);
        }

        return null;
    }
}
