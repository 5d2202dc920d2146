/*
 * Reads and writes Action rows keyed by a String id through ORMLite, scoped to a shop by the
 * shop_reference column. Any SQLException goes to ErrorHandler.processErrorSilent, and the method
 * then returns an empty list, null or nothing. Filter methods turn each matching action into a
 * FilterModel of its name, code and image URL. getPromotionFilterForCatalog composes nested
 * queries over the goods, cart goods, category and promotion goods DAOs it receives, so the cart,
 * subgroup and group arguments decide which actions appear.
 */
package gb.cydatra.pro.model.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import gb.cydatra.pro.model.ErrorHandler;
import gb.cydatra.pro.model.database.dbo.Action;
import gb.cydatra.pro.model.database.dbo.CartGoods;
import gb.cydatra.pro.model.database.dbo.Category;
import gb.cydatra.pro.model.database.dbo.Goods;
import gb.cydatra.pro.model.database.dbo.PromotionGoods;
import gb.cydatra.pro.model.modelInterfaces.FilterModel;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ActionDAO extends BaseDaoImpl<Action, String> {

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
     * Issues one DELETE limited to shopRef, so the rows of other shops stay.
     */
    public void deleteActionForShop(String shopRef) {
        DeleteBuilder<Action, String> deleteBuilder =
                deleteBuilder();
        try {
            deleteBuilder.where().eq("shop_reference", shopRef);
            delete(deleteBuilder.prepare());
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
    }
    /**
     * Empties the table for every shop.
     */
    public void deleteAll() {
        try {
            TableUtils.clearTable(getConnectionSource(), Action.class);
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
    }

    /**
     * Compares the int argument with the code column, so it lists the shop's actions whose code
     * equals it.
     */
    public List<FilterModel> getActionFilterModel(String shopRef, int parent) {
        List<FilterModel> filters = new ArrayList<>();
        try {
            QueryBuilder<Action, String> builder = queryBuilder();
            builder.where().eq("shop_reference", shopRef).and().eq("code", parent);
            for (Action action : query(builder.prepare())) {
                filters.add(new FilterModel(action.getName(), action.getCode(), action.getImageUrl()));
            }
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
        return filters;
    }

    public List<Action> getActionList(String shopRef, int parent) {
        try {
            QueryBuilder<Action, String> builder =
                    queryBuilder();
            builder.where().eq("shop_reference", shopRef).and().eq("parent", parent);
            return builder.query();
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
            return new ArrayList<>();
        }
    }

    public List<Action> getActionListForShop(String shopRef) {
        try {
            return queryForEq("shop_reference", shopRef);
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
            return new ArrayList<>();
        }
    }

    /**
     * Without ordering, which non-bonus action comes first depends on the database. Null means
     * none exists or the query failed.
     */
    public Action getFirstSaleAction(String shopRef) {
        try {
            QueryBuilder<Action, String> builder = queryBuilder();
            builder.where().eq("shop_reference", shopRef).and().eq("is_bonus", false);
            return builder.queryForFirst();
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
            return null;
        }
    }

    /**
     * Finds actions through three nested steps. First it narrows goods by the criteria, then it
     * takes the shop's promotion goods rows whose vendor_code is among those goods, and finally
     * the actions whose code is one of those rows' promotion_code values. When goodsInCart is
     * false and subgroup and group are null, the goods step is skipped and every action of the
     * shop with any promotion goods row is returned.
     */
    public List<FilterModel> getPromotionFilterForCatalog(String shopRef, String subgroup, String group, boolean goodsInCart, GoodsDAO goodsDAO, PromotionGoodsDAO promotionGoodsDAO, CartGoodsDAO cartGoodsDAO, CategoryDAO categoryDAO, CategoryGroupDAO categoryGroupDAO) {
        List<FilterModel> filters = new ArrayList<>();
        try {
            QueryBuilder<Action, String> actionBuilder = queryBuilder();
            actionBuilder.distinct();
            actionBuilder.where().eq("shop_reference", shopRef);

            QueryBuilder<Goods, String> goodsBuilder = goodsDAO.queryBuilder();
            if (goodsInCart)
            {
                // Applies only without a subgroup, because each where() call starts a new clause
                // and the subgroup condition below would replace this one.
                if (subgroup == null)
                    goodsBuilder.where().eq("shop_reference", shopRef);

                QueryBuilder<CartGoods, String> cartGoodsBuilder = cartGoodsDAO.queryBuilder();
                cartGoodsBuilder.where().eq("shop_reference", shopRef);
                // Joining on vendor_code keeps only goods that also appear in the shop's cart.
                goodsBuilder.join("vendor_code", "vendor_code", cartGoodsBuilder);
            }

            if (subgroup != null)
                goodsBuilder.where().eq("subgroup", subgroup);

            if (group != null){
                QueryBuilder<Category, String> categoryBuilder = categoryDAO.getCategoriesForGroup(shopRef, group, categoryGroupDAO);
                // A null category builder leaves the group without effect on the goods.
                if (categoryBuilder != null)
                    goodsBuilder.join("vendor_code", "vendor_code", categoryBuilder);
            }

            QueryBuilder<PromotionGoods, String> pgBuilder = promotionGoodsDAO.queryBuilder();
            pgBuilder.where().eq("shop_reference", shopRef);
            if (goodsInCart || subgroup != null || group != null) {
                // An IN subquery must return a single column, hence vendor_code alone.
                goodsBuilder.selectColumns("vendor_code");
                // Restates shop_reference because this where() replaces the clause set just above.
                pgBuilder.where().eq("shop_reference", shopRef).and().in("vendor_code", goodsBuilder);
            }
            pgBuilder.selectColumns("promotion_code");
            // Restates shop_reference for the same reason, since the clause set on this builder
            // above is replaced here.
            actionBuilder.where().eq("shop_reference", shopRef).and().in("code", pgBuilder);

            for (Action action : query(actionBuilder.prepare())) {
                filters.add(new FilterModel(action.getName(), action.getCode(), action.getImageUrl()));
            }
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
        return filters;
    }

    /**
     * Upserts every action in one transaction, so one failure rolls back the whole batch. Rows
     * missing from the list stay in the table.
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
            ErrorHandler.processErrorSilent(e);
        }
    }
}
