/*
 * Reads and writes category-group rows through ORMLite. Lookups and the per-shop delete filter on
 * the shop_ref column, while deleteAll and refreshCategoriesTable work on the whole table. Every
 * non-constructor method catches SQLException, hands it to ExceptionLogger.log and returns a
 * fallback (nothing, null or an empty list) instead of throwing, so callers cannot tell a failed
 * query from an empty result.
 */
package gb.cydatra.pro.data.source.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import gb.cydatra.pro.utils.ExceptionLogger;
import gb.cydatra.pro.data.source.database.dbo.CategoryGroup;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class CategoryGroupDAO extends BaseDaoImpl<CategoryGroup, String> {

    @SuppressWarnings("WeakerAccess")
    public CategoryGroupDAO(Class<CategoryGroup> dataClass) throws SQLException {
        super(dataClass);
    }

    @SuppressWarnings("unused")
    public CategoryGroupDAO(ConnectionSource connectionSource, Class<CategoryGroup> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    @SuppressWarnings("unused")
    public CategoryGroupDAO(ConnectionSource connectionSource, DatabaseTableConfig<CategoryGroup> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    /**
     * Empties the whole table for every shop through TableUtils.clearTable; the table itself is
     * kept.
     */
    public void deleteAll(){
        try {
            TableUtils.clearTable(getConnectionSource(), CategoryGroup.class);
        } catch (SQLException e) {
            ExceptionLogger.log(e);
        }
    }

    /**
     * Only rows whose shop_ref equals shopId are removed; groups of other shops stay.
     */
    public void deleteCategoryGroupsForShop(String shopId){
        DeleteBuilder<CategoryGroup, String> deleteBuilder = deleteBuilder();
        try {
            deleteBuilder
                    .where()
                    .eq("shop_ref", shopId);
            delete(deleteBuilder.prepare());
        } catch (SQLException e) {
            ExceptionLogger.log(e);
        }
    }

    /**
     * The code argument is matched against the _id column. Returns null when no row of that shop
     * matches or when the query fails.
     */
    public CategoryGroup getCategoryGroupById(String code, String shopReference){
        CategoryGroup categoryGroup = null;
        try {
            categoryGroup = queryBuilder().where()
                    .eq("_id", code)
                    .and()
                    .eq("shop_ref", shopReference)
                    .queryForFirst();
        } catch (SQLException e) {
            ExceptionLogger.log(e);
        }
        return categoryGroup;
    }

    /**
     * The shop's top-level category groups (no parent), ordered by item_order then name. Returns
     * an empty list on failure.
     */
    public List<CategoryGroup> getRootCategoryGroups(String shopReference) {
        try {
            QueryBuilder<CategoryGroup, String> queryBuilder = queryBuilder();
            queryBuilder.orderBy("item_order", true).orderBy("name", true);
            queryBuilder.where().eq("shop_ref", shopReference).and().isNull("parent");
            return query(queryBuilder.prepare());
        } catch (SQLException e) {
            ExceptionLogger.log(e);
            return new ArrayList<>();
        }
    }

    /**
     * Upserts each group by primary key, outside any transaction, so an exception stops the loop
     * with earlier groups already written; stored groups missing from the list are not removed.
     */
    public void refreshCategoriesTable(List<CategoryGroup> newCategoryGroups){
        try {
            for (CategoryGroup category : newCategoryGroups) {
                createOrUpdate(category);
            }
        } catch (SQLException e) {
            ExceptionLogger.log(e);
        }
    }
}
