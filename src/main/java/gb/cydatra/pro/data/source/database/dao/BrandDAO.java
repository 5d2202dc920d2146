/*
 * Reads and writes Brand rows keyed by a String id through ORMLite, scoped to a shop by the
 * shop_ref column. Two methods build FilterValue lists through
 * FilterValue.Companion.createFromBrand. One starts from given brand codes; the other joins
 * against the goods query that GoodsDAO builds for a catalog filter, which is why a
 * GoodsDaoProvider is passed in. Every method after the constructors logs SQLException through
 * ExceptionLogger and returns an empty list, null or nothing.
 */
package gb.cydatra.pro.data.source.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import gb.cydatra.pro.utils.ExceptionLogger;
import gb.cydatra.pro.data.source.database.dbo.Brand;
import gb.cydatra.pro.data.source.database.GoodsDaoProvider;
import gb.cydatra.pro.domain.model.filters.CatalogFilter;
import gb.cydatra.pro.domain.model.filters.FilterValue;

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
     * Clears the table for all shops, while deleteBrandsForShop removes only one shop's rows.
     */
    public void deleteAll() {
        try {
            TableUtils.clearTable(getConnectionSource(), Brand.class);
        } catch (SQLException e) {
            ExceptionLogger.log(e);
        }
    }

    public void deleteBrandsForShop(String shopRef) {
        DeleteBuilder<Brand, String> deleteBuilder =
                deleteBuilder();
        try {
            deleteBuilder.where().eq("shop_ref", shopRef);
            delete(deleteBuilder.prepare());
        } catch (SQLException e) {
            ExceptionLogger.log(e);
        }
    }

    /**
     * Keeps the shop's brands whose code is in brandCodes. Codes with no stored brand simply yield
     * no item.
     */
    public List<FilterValue> getBrandFilterByCodes(String shopRef, List<Integer> brandCodes) {
        List<FilterValue> filters = new ArrayList<>();
        try {
            QueryBuilder<Brand, String> builder = queryBuilder();
            builder.where().eq("shop_ref", shopRef)
                    .and().in("code", brandCodes);
            filters.addAll(FilterValue.Companion.createFromBrand(query(builder.prepare())));
        } catch (SQLException e) {
            ExceptionLogger.log(e);
        }
        return filters;
    }

    /**
     * The shop's brands of the goods that the catalog filter selects (joined on the goods brand
     * column), each once. Returns an empty list on error.
     */
    public List<FilterValue> getBrandFilterForCatalog(String shopRef, CatalogFilter filter, GoodsDaoProvider daoProvider) {
        List<FilterValue> filters = new ArrayList<>();
        try {
            QueryBuilder<Brand, String> brandBuilder = queryBuilder();
            // Sorts by name in ascending order, so the filter values come out alphabetically.
            brandBuilder.orderBy("name", true);
            brandBuilder.where().eq("shop_ref", shopRef);
            // Joins Brand.code to the goods brand column. The goods builder carries the catalog
            // filter, so a brand survives only if at least one selected goods row refers to it.
            brandBuilder.join("code", "brand", daoProvider.getGoodsDAO().getFilteredGoodsQueryBuilder(filter, shopRef, daoProvider, true, false, null));
            // Without distinct, a brand with three selected goods rows would appear three times.
            filters.addAll(FilterValue.Companion.createFromBrand(query(brandBuilder.distinct().prepare())));
        } catch (SQLException e) {
            ExceptionLogger.log(e);
        }
        return filters;
    }

    /**
     * Returns the first brand of the shop whose code equals brandId, or null when none matches or
     * the query fails.
     */
    public Brand getBrandForId(int brandId, String shopRef) {
        try {
            QueryBuilder<Brand, String> builder = queryBuilder();
            builder.where().eq("shop_ref", shopRef).and().eq("code", brandId);
            return queryForFirst(builder.prepare());
        } catch (SQLException e) {
            ExceptionLogger.log(e);
            return null;
        }
    }

    /**
     * No transaction wraps the loop, and the catch sits outside it, so the first failing brand
     * stops the rest from being written.
     */
    public void refreshBrandsTable(List<Brand> brands) {
        try {
            for (Brand brand: brands) {
                createOrUpdate(brand);
            }
        } catch (SQLException e) {
            ExceptionLogger.log(e);
        }
    }
}
