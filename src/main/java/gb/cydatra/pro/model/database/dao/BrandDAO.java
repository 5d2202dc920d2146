/*
 * Reads and writes Brand rows keyed by a String id through ORMLite, scoped to a shop by the
 * shop_ref column, and turns brands into FilterModel items of name and value.
 * getBrandFilterForCatalog builds a goods query narrowed by cart, subgroup and group using the
 * DAOs passed in. It then joins brands to that query on the goods brand column. SQLException goes
 * to ErrorHandler.processErrorSilent, and callers get an empty list, null or nothing instead.
 */
package gb.cydatra.pro.model.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import gb.cydatra.pro.model.ErrorHandler;
import gb.cydatra.pro.model.database.dbo.Brand;
import gb.cydatra.pro.model.database.dbo.CartGoods;
import gb.cydatra.pro.model.database.dbo.Category;
import gb.cydatra.pro.model.database.dbo.Goods;
import gb.cydatra.pro.model.modelInterfaces.FilterModel;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class BrandDAO extends BaseDaoImpl<Brand, String> {

    public BrandDAO(Class<Brand> dataClass) throws SQLException {
        super(dataClass);
    }

    public BrandDAO(ConnectionSource connectionSource, Class<Brand> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public BrandDAO(ConnectionSource connectionSource, DatabaseTableConfig<Brand> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    /**
     * Clears the table for every shop.
     */
    public void deleteAll() {
        try {
            TableUtils.clearTable(getConnectionSource(), Brand.class);
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
    }

    public void deleteBrandsForShop(String shopRef) {
        DeleteBuilder<Brand, String> deleteBuilder =
                deleteBuilder();
        try {
            deleteBuilder.where().eq("shop_ref", shopRef);
            delete(deleteBuilder.prepare());
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
    }

    /**
     * Keeps the shop's brands whose code is in brandCodes, each mapped to its name and value.
     */
    public List<FilterModel> getBrandFilterByCodes(String shopRef, List<Integer> brandCodes) {
        List<FilterModel> filters = new ArrayList<>();
        try {
            QueryBuilder<Brand, String> builder = queryBuilder();
            builder.where().eq("shop_ref", shopRef)
                    .and().in("code", brandCodes);
            for (Brand brand : query(builder.prepare())) {
                filters.add(new FilterModel(brand.getName(), brand.getValue()));
            }
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
        return filters;
    }

    public List<FilterModel> getBrandFilterForCatalog(String shopRef, String subgroup, String group, boolean goodsInCart, GoodsDAO goodsDAO, CartGoodsDAO cartGoodsDAO, CategoryDAO categoryDAO, CategoryGroupDAO categoryGroupDAO) {
        List<FilterModel> filters = new ArrayList<>();
        try {
            QueryBuilder<Brand, String> brandBuilder = queryBuilder();
            // distinct collapses a brand that several joined goods rows refer to into one row.
            brandBuilder.distinct();
            brandBuilder.where().eq("shop_ref", shopRef);

            QueryBuilder<Goods, String> goodsBuilder = goodsDAO.queryBuilder();

            if (goodsInCart) {
                // Applies only without a subgroup, since each where() call replaces the previous
                // clause and the subgroup condition below would drop this one.
                if (subgroup == null)
                    goodsBuilder.where().eq("shop_reference", shopRef);

                QueryBuilder<CartGoods, String> cartGoodsBuilder = cartGoodsDAO.queryBuilder();
                cartGoodsBuilder.where().eq("shop_reference", shopRef);
                // The join on vendor_code keeps goods that also sit in the shop's cart.
                goodsBuilder.join("vendor_code", "vendor_code", cartGoodsBuilder);
            }

            if (subgroup != null)
                goodsBuilder.where().eq("subgroup", subgroup);

            if (group != null){
                QueryBuilder<Category, String> categoryBuilder = categoryDAO.getCategoriesForGroup(shopRef, group, categoryGroupDAO);
                // If no category builder comes back, the group does not narrow the goods.
                if (categoryBuilder != null)
                    goodsBuilder.join("vendor_code", "vendor_code", categoryBuilder);
            }

            // The join runs unless goodsInCart is false and subgroup and shopRef are both null.
            // With a shop given but no other criteria, it keeps the shop's brands that any goods
            // row refers to.
            if (goodsInCart || subgroup != null || shopRef != null)
                brandBuilder.join("code", "brand", goodsBuilder);
            for (Brand brand : query(brandBuilder.prepare())) {
                filters.add(new FilterModel(brand.getName(), brand.getValue()));
            }
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
        return filters;
    }

    /**
     * Returns the first brand of the shop with this code, or null when none matches or the query
     * fails.
     */
    public Brand getBrandForId(int brandId, String shopRef) {
        try {
            QueryBuilder<Brand, String> builder = queryBuilder();
            builder.where().eq("shop_ref", shopRef).and().eq("code", brandId);
            return queryForFirst(builder.prepare());
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
            return null;
        }
    }

    /**
     * No transaction wraps the loop, and the catch is outside it, so the first failing brand stops
     * the remaining upserts.
     */
    public void refreshBrandsTable(List<Brand> brands) {
        try {
            for (Brand brand: brands) {
                createOrUpdate(brand);
            }
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
    }
}
