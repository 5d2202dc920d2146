/*
 * Manages category rows tied to a shop through the shop_ref column. getCategoriesForGroup does not
 * run a query: it hands back an unexecuted QueryBuilder that limits categories to one shop and to
 * one category group through an inner join, leaving the caller to add ordering or execute it.
 * SQLException is passed to ErrorHandler.processErrorSilent, and fallbacks are nothing or null.
 */
package gb.cydatra.pro.model.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import gb.cydatra.pro.model.ErrorHandler;
import gb.cydatra.pro.model.database.dbo.Category;
import gb.cydatra.pro.data.source.database.dbo.CategoryGroup;

import java.sql.SQLException;
import java.util.List;

public class CategoryDAO extends BaseDaoImpl<Category, String> {

    public CategoryDAO(Class<Category> dataClass) throws SQLException {
        super(dataClass);
    }

    @SuppressWarnings("unused")
    public CategoryDAO(ConnectionSource connectionSource, Class<Category> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public CategoryDAO(ConnectionSource connectionSource, DatabaseTableConfig<Category> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    /**
     * Empties the category table for every shop.
     */
    public void deleteAll(){
        try {
            TableUtils.clearTable(getConnectionSource(), Category.class);
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
    }

    /**
     * Removes only the categories whose shop_ref equals shopId.
     */
    public void deleteCategoriesForShop(String shopId){
        DeleteBuilder<Category, String> deleteBuilder = deleteBuilder();
        try {
            deleteBuilder
                    .where()
                    .eq("shop_ref", shopId);
            delete(deleteBuilder.prepare());
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
    }

    /**
     * Builds, but does not run, a query for the shop's categories whose group_code equals the code
     * of a CategoryGroup with the given code in the same shop. Returns null if building fails, so
     * callers must check before using it.
     */
    public QueryBuilder<Category, String> getCategoriesForGroup(String shopId, String groupCode, CategoryGroupDAO categoryGroupDAO){
        try {
            QueryBuilder<Category, String> queryBuilder = queryBuilder();
            QueryBuilder<CategoryGroup, String> categoryGroupQueryBuilder = categoryGroupDAO
                    .queryBuilder();
            categoryGroupQueryBuilder.where()
                    .eq("code", groupCode)
                    .and()
                    .eq("shop_ref", shopId);
            queryBuilder.where()
                    .eq("shop_ref", shopId);
            // ORMLite's join is an inner join, so categories whose group_code has no matching
            // group row are left out.
            queryBuilder.join("group_code", "code", categoryGroupQueryBuilder);
            return queryBuilder;
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
       return null;
    }

    /**
     * Upserts each category by primary key without a transaction; an exception stops the loop,
     * leaving earlier categories written and stale categories untouched.
     */
    public void refreshCategoriesTable(List<Category> newCategories){
        try {
            for (Category category : newCategories) {
                createOrUpdate(category);
            }
        } catch (SQLException e) {
           ErrorHandler.processErrorSilent(e);
        }
    }
}
