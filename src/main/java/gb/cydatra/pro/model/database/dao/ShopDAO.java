/*
 * Looks up, counts and updates Shop rows with ORMLite queries on the code, reference and
 * is_demo_shop columns. Lookups return the first matching row or null, and updateShopLocation
 * builds on getShopByReference to change the coordinates and address of a stored shop.
 * SQLExceptions from the query methods do not reach callers: most go to
 * ErrorHandler.processErrorSilent, while getShops and isDemoShop return their default result
 * directly.
 */
package gb.cydatra.pro.model.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import gb.cydatra.pro.model.ErrorHandler;
import gb.cydatra.pro.model.api.response.ShopCoordinateResponse;
import gb.cydatra.pro.model.database.dbo.Shop;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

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

    public void deleteAll() {
        try {
            TableUtils.clearTable(getConnectionSource(), Shop.class);
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
    }

    public Shop getShopByCode(int shopCode) {
        try {
            // queryForEq builds an equality WHERE on the named column; with no ordering, several
            // rows with the same code resolve to whichever the database returns first.
            List<Shop> shopList = queryForEq("code", shopCode);

            if (shopList.size() > 0) {
                return shopList.get(0);
            }
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
        return null;
    }

    public Shop getShopByReference(String shopReference) {
        try {
            List<Shop> shopList = queryForEq("reference", shopReference);

            if (shopList.size() > 0) {
                return shopList.get(0);
            }
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
        return null;
    }

    public long getShopCount() {
        try {
            // Counts every row, demo shops included, unlike getShops; 0 is also returned on error,
            // so an empty table and a failed query look alike.
            return queryBuilder().countOf();
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
        return 0;
    }

    public List<Shop> getShops() {
        try {
            // Returns only rows whose is_demo_shop is false; the list may be empty both when none
            // exist and after an SQLException.
            return  queryForEq("is_demo_shop", false);
        } catch (SQLException e) {
        }
        return new ArrayList<>();
    }

    public boolean isDemoShop(String shopReference) {
        try {
            List<Shop> shopList = queryForEq("reference", shopReference);

            if (shopList.size() > 0) {
               if (shopList.get(0).isDemo()) {
                    return true;
                }
            }
        } catch (SQLException e) {
        }

        return false;
    }

    public Shop updateShopLocation(String shopReference, ShopCoordinateResponse response) {
        try {
            // A null here means no matching reference or a failed lookup, and the method then
            // returns null without reading the response.
            Shop shop = getShopByReference(shopReference);
            if (shop != null) {
                shop.setLatitude(response.getLatitude());
                shop.setLongitude(response.getLongitude());
                shop.setAddress(response.getAddress());

                update(shop);

                return shop;
            }

        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
        return null;
    }
}
