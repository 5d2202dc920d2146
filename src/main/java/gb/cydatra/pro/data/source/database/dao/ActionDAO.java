/*
 * Reads and writes Action rows keyed by a String id through ORMLite, and every query is narrowed
 * to one shop by the shop_reference column. Lookups return plain entity lists or single rows,
 * while getActionFilterModel turns matching rows into FilterValue items. Each query and write
 * method catches SQLException, passes it to ExceptionLogger and then returns an empty list, null
 * or nothing. A caller therefore cannot tell a failed query from one that found no rows.
 */
package gb.cydatra.pro.data.source.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import gb.cydatra.pro.utils.ExceptionLogger;
import gb.cydatra.pro.data.source.database.dbo.Action;
import gb.cydatra.pro.domain.model.filters.FilterValue;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ActionDAO extends BaseDaoImpl<Action, String> {

    /**
     * Without a connection source, the base DAO has to be given one and initialized before any
     * method below can run.
     */
    public ActionDAO(Class<Action> dataClass) throws SQLException {
        super(dataClass);
    }

    public ActionDAO(ConnectionSource connectionSource, Class<Action> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public ActionDAO(ConnectionSource connectionSource, DatabaseTableConfig<Action> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    /**
     * Issues one DELETE limited to shopRef, so the actions of other shops stay in place.
     */
    public void deleteActionForShop(String shopRef) {
        DeleteBuilder<Action, String> deleteBuilder =
                deleteBuilder();
        try {
            deleteBuilder.where().eq("shop_reference", shopRef);
            delete(deleteBuilder.prepare());
        } catch (SQLException e) {
            ExceptionLogger.log(e);
        }
    }
    /**
     * Empties the whole Action table for every shop, not only one.
     */
    public void deleteAll() {
        try {
            TableUtils.clearTable(getConnectionSource(), Action.class);
        } catch (SQLException e) {
            ExceptionLogger.log(e);
        }
    }

    /**
     * The int argument is compared with the code column, not with parent. The result holds the
     * shop's actions whose code equals it, converted by FilterValue.Companion.createFromAction. On
     * error the list stays empty.
     */
    public List<FilterValue> getActionFilterModel(String shopRef, int parent) {
        List<FilterValue> filters = new ArrayList<>();
        try {
            QueryBuilder<Action, String> builder = queryBuilder();
            builder.where().eq("shop_reference", shopRef).and().eq("code", parent);
            filters.addAll(FilterValue.Companion.createFromAction(query(builder.prepare())));
        } catch (SQLException e) {
            ExceptionLogger.log(e);
        }
        return filters;
    }

    /**
     * Matches the argument against the parent column, unlike getActionFilterModel.
     */
    public List<Action> getActionList(String shopRef, int parent) {
        try {
            QueryBuilder<Action, String> builder =
                    queryBuilder();
            builder.where().eq("shop_reference", shopRef).and().eq("parent", parent);
            return builder.query();
        } catch (SQLException e) {
            ExceptionLogger.log(e);
            return new ArrayList<>();
        }
    }

    public List<Action> getActionListForShop(String shopRef) {
        try {
            return queryForEq("shop_reference", shopRef);
        } catch (SQLException e) {
            ExceptionLogger.log(e);
            return new ArrayList<>();
        }
    }

    /**
     * No ordering is set, so which non-bonus row comes first is left to the database. Null means
     * none exists or the query failed.
     */
    public Action getFirstSaleAction(String shopRef) {
        try {
            QueryBuilder<Action, String> builder = queryBuilder();
            builder.where().eq("shop_reference", shopRef).and().eq("is_bonus", false);
            return builder.queryForFirst();
        } catch (SQLException e) {
            ExceptionLogger.log(e);
            return null;
        }
    }

    /**
     * Returns null when the shop has no action of that code, or on error.
     */
    public Action getActionByCode(String shopRef, int code) {
        try {
            QueryBuilder<Action, String> builder = queryBuilder();
            builder.where().eq("shop_reference", shopRef).and().eq("code", code);
            return builder.queryForFirst();
        } catch (SQLException e) {
            ExceptionLogger.log(e);
            return null;
        }
    }

    /**
     * Upserts each action by its id inside one transaction, so a failure on any row rolls back the
     * rows written before it. Rows of the table that are absent from the list are not removed.
     */
    public void refreshActionTable(final List<Action> actions) {
        TransactionManager transactionManager = new TransactionManager(getConnectionSource());
        try {
            transactionManager.callInTransaction(() -> {
                for (Action action: actions) {
                    createOrUpdate(action);
                }
                return null;
            });
        }catch (SQLException e){
            ExceptionLogger.log(e);
        }
    }
}
