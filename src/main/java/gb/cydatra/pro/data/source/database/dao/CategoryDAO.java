/*
 * Stores and queries categories through ORMLite. Rows are scoped by shop_ref, and each category
 * links to its group through group_code. Bulk refresh upserts one row at a time, and the group
 * lookup returns an unexecuted query for the caller to run. SQL errors are logged rather than
 * thrown.
 */
package gb.cydatra.pro.data.source.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import gb.cydatra.pro.data.source.database.dbo.Category;
import gb.cydatra.pro.data.source.database.dbo.CategoryGroup;
import gb.cydatra.pro.utils.ExceptionLogger;

import java.sql.SQLException;
import java.util.List;

public class CategoryDAO extends BaseDaoImpl<Category, String> {
    public CategoryDAO(Class<Category> dataClass) throws SQLException {
        super(dataClass);
    }

    public CategoryDAO(ConnectionSource connectionSource, Class<Category> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public CategoryDAO(ConnectionSource connectionSource, DatabaseTableConfig<Category> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    public void deleteAll(){
        try {

            // Empties the whole category table across all shops.
            TableUtils.clearTable(getConnectionSource(), Category.class);

        } catch (SQLException e) {
            ExceptionLogger.log(e);
        }
    }

    public void deleteCategoriesForShop(String shopRef) {
        DeleteBuilder<Category, String> deleteBuilder = deleteBuilder();
        try {
            // Deletes only this shop's categories; other shops' rows stay.
            deleteBuilder.where().eq("shop_ref", shopRef);
            delete(deleteBuilder.prepare());
        } catch (SQLException e) {
            ExceptionLogger.log(e);
        }
    }

    /**
     * Returns a query the caller still has to execute, or null after a logged SQLException, so
     * callers must check for null.
     */
    public QueryBuilder<Category, String> getCategoriesForGroup(String shopReference, String groupCode, CategoryGroupDAO groupDao){

        try {

            QueryBuilder<Category, String> queryBuilder = queryBuilder();

            QueryBuilder<CategoryGroup, String> groupQueryBuilder = groupDao.queryBuilder();
            // The group side is restricted to the same code and shop, so a code shared by groups
            // of different shops matches only this shop's group.
            groupQueryBuilder.where().eq("code", groupCode).and().eq("shop_ref", shopReference);

            queryBuilder.where().eq("shop_ref", shopReference);
            // Joins category.group_code to the group's code column and applies the group query's
            // conditions. Categories without a matching group in this shop are therefore left out,
            // because ORMLite's join is an inner join.
            queryBuilder.join("group_code", "code", groupQueryBuilder);

            return queryBuilder;

        } catch (SQLException e) {
            ExceptionLogger.log(e);
        }//try catch

        return null;
    }//getCategoriesForGroup

    /**
     * An empty list changes nothing, and a null list throws NullPointerException at the loop.
     */
    public void refreshCategoriesTable(List<Category> categories) {
        try {
            for (Category category : categories) {
                // Each category is upserted by its id on its own. The first failure ends the loop
                // and is logged; earlier rows stay written and later ones are skipped.
                createOrUpdate(category);
            }
        } catch (SQLException e) {
            ExceptionLogger.log(e);
        }
    }
}
