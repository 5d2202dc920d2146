/*
 * Keeps the per-shop cart table in step with the server's cart and with local edits, using the
 * changed flag as shared state. The clear methods, saveAllCartGoods and refreshCartGoodsTable (for
 * items missing from the catalog) set the flag, getModifiedCartGoods reads rows that have it,
 * updateChangedGoods clears it by vendor code, and deleteCartGoodsForShop only removes rows
 * without it. refreshCartGoodsTable merges an incoming list against the goods catalog and the
 * stored rows, but only while the shop's catalog sync state is STATE_SUCCESS. Apart from the
 * constructors and saveAllCartGoods, each method catches SQLException, passes it to
 * ErrorHandler.processErrorSilent and returns a fallback instead of throwing.
 */
package gb.cydatra.pro.model.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.StatementBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import gb.cydatra.pro.model.ErrorHandler;
import gb.cydatra.pro.model.database.GoodsDaoProvider;
import gb.cydatra.pro.model.database.dbo.CartGoods;
import gb.cydatra.pro.model.database.dbo.CatalogSyncState;
import gb.cydatra.pro.model.database.dbo.Goods;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CartGoodsDAO extends BaseDaoImpl<CartGoods, String>{

    @SuppressWarnings("WeakerAccess")
    public CartGoodsDAO(Class<CartGoods> dataClass) throws SQLException {
        super(dataClass);
    }

    public CartGoodsDAO(ConnectionSource connectionSource, Class<CartGoods> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public CartGoodsDAO(ConnectionSource connectionSource, DatabaseTableConfig<CartGoods> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    /**
     * Matches on _id alone, with no shop filter; returns null when there is no such row or the
     * query fails.
     */
    private CartGoods getCartGoodById(String id){
        try {
            return queryBuilder().where().eq("_id", id).queryForFirst();
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
        return null;
    }

    /**
     * Collects vendor codes, not ids; duplicates collapse, so two rows sharing one code give a
     * one-element set. deleteCartGoodsForShop and updateChangedGoods match rows against this set.
     */
    private Set<String> setIds(List<CartGoods> list){
        Set<String> set = new HashSet<>();
        for(CartGoods cartGoods : list){
            set.add(cartGoods.getVendorCode());
        }

        return set;
    }

    /**
     * Same loop as setIds, but it collects getId values instead of vendor codes.
     */
    private Set<String> toSetIds(List<CartGoods> list){
        Set<String> set = new HashSet<>();
        for(CartGoods cartGoods : list){
            set.add(cartGoods.getId());
        }

        return set;
    }

    /**
     * Zeroes only the shop's automatically ordered rows and marks them changed, so
     * getModifiedCartGoods returns them and deleteCartGoodsForShop keeps them.
     */
    public void clearAutoOrderForShop(String shopId){
        try {
            UpdateBuilder<CartGoods, String> updateBuilder = updateBuilder();
            updateBuilder
                    .where()
                    .eq("shop_reference", shopId)
                    .and()
                    .eq("auto_order", true);
            updateBuilder.updateColumnValue("changed", true);
            updateBuilder.updateColumnValue("count", 0);
            update(updateBuilder.prepare());
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
    }

    /**
     * Zeroes every row of the shop whatever its auto_order value; the rows are kept with count 0
     * and changed set, not deleted.
     */
    public void clearCartForShop(String shopId){
        try {
            UpdateBuilder<CartGoods, String> updateBuilder = updateBuilder();
            updateBuilder
                    .where()
                    .eq("shop_reference", shopId);
            updateBuilder.updateColumnValue("changed", true);
            updateBuilder.updateColumnValue("count", 0);
            update(updateBuilder.prepare());
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
    }

    /**
     * Counterpart of clearAutoOrderForShop: only rows with auto_order false are zeroed and marked
     * changed.
     */
    public void clearCartFromCatalogForShop(String shopId){
        try {
            UpdateBuilder<CartGoods, String> updateBuilder = updateBuilder();
            updateBuilder
                    .where()
                    .eq("shop_reference", shopId)
                    .and()
                    .eq("auto_order", false);
            updateBuilder.updateColumnValue("changed", true);
            updateBuilder.updateColumnValue("count", 0);
            update(updateBuilder.prepare());
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
    }

    /**
     * Removes every cart row of every shop, changed rows included.
     */
    public void deleteAll(){
        try {
            TableUtils.clearTable(getConnectionSource(), CartGoods.class);
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
    }

    /**
     * Deletes the shop's unchanged rows whose vendor code is absent from newCartGoods. Example:
     * stored A (unchanged), B (changed) and C (unchanged) with incoming A only gives C deleted,
     * while A and B stay.
     */
    public void deleteCartGoodsForShop(String shopId, List<CartGoods> newCartGoods){
        DeleteBuilder<CartGoods, String> deleteBuilder = deleteBuilder();
        try {
            Set<String> vendorCodeSet = setIds(newCartGoods);
            deleteBuilder
                    .where()
                    .eq("shop_reference", shopId)
                    .and()
                    .eq("changed", false)
                    .and()
                    .notIn("vendor_code", vendorCodeSet);
            delete(deleteBuilder.prepare());
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
    }

    /**
     * Returns all of the shop's rows in no set order, or an empty list on failure.
     */
    public List<CartGoods> getCartForShop(String shopId){
        try {
            QueryBuilder<CartGoods, String> queryBuilder = queryBuilder();
            queryBuilder
                    .where()
                    .eq("shop_reference", shopId);
            return query(queryBuilder.prepare());
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
            return new ArrayList<>();
        }
    }

    /**
     * Returns null when no row of that shop has this id, or when the query fails.
     */
    public CartGoods getCartGoodsForId(String id, String shopId){
        try {
            QueryBuilder<CartGoods, String> queryBuilder = queryBuilder();
            queryBuilder
                    .where()
                    .eq("shop_reference", shopId)
                    .and()
                    .eq("_id", id);

            return queryForFirst(queryBuilder.prepare());
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
        return null;
    }

    /**
     * Counts the shop's rows, not the sum of their count values, inside a transaction. Returns 0
     * on failure, so 0 can also mean an error.
     */
    public long getCountForShop(String shopId){
        long count = 0;
        try {
            count = new TransactionManager(getConnectionSource()).callInTransaction(() -> {
                QueryBuilder<CartGoods, String> queryBuilder = queryBuilder();
                queryBuilder
                        .where()
                        .eq("shop_reference", shopId);
                return queryBuilder.countOf();
            });
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }

        return count;
    }

    /**
     * Returns the shop's changed rows, each with onCatalog set by a separate count query: true
     * when at least one Goods row of the same shop has that vendor code. The flag is only set on
     * the returned objects; nothing is written back.
     */
    public List<CartGoods> getModifiedCartGoods(String shopId, GoodsDaoProvider daoProvider){
        try {
            QueryBuilder<CartGoods, String> queryBuilder = queryBuilder();
            // One Goods builder serves every per-row count; calling where() on it again in each
            // loop pass gives it a fresh WHERE clause.
            StatementBuilder<Goods, String> goodsQueryBuilder = daoProvider.getGoodsDAO().queryBuilder();
            queryBuilder
                    .where()
                    .eq("shop_reference", shopId)
                    .and()
                    .eq("changed", true);
            List<CartGoods> cartGoods = query(queryBuilder.prepare());
            for(CartGoods cartGoodsItem : cartGoods){
                cartGoodsItem.setOnCatalog(goodsQueryBuilder
                        .where()
                        .eq("shop_reference", shopId)
                        .and()
                        .eq("vendor_code", cartGoodsItem.getVendorCode())
                        .countOf() > 0);
            }
            return cartGoods;
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
        return new ArrayList<>();

    }

    /**
     * Merges server cart items into the table. Each item's Goods row is found by cart_id equal to
     * the item's raw id, and prices, sale and weight are copied from it.
     */
    public void refreshCartGoodsTable(List<CartGoods> cartGoods, String shopId, GoodsDAO goodsDAO, CatalogSyncDAO catalogSyncDAO) {
        try {
            // Reads the state row directly, so unlike getCatalogSyncStateForShop no STATE_NEW row
            // is created; with no row or any other state, nothing is written and nothing is
            // deleted.
            CatalogSyncState catalogSyncState = catalogSyncDAO
                    .queryBuilder()
                    .where()
                    .eq("shop_reference", shopId)
                    .queryForFirst();
            // state 2: catalog for the shop is synchronized
            if(catalogSyncState != null && catalogSyncState.getState() == CatalogSyncState.STATE_SUCCESS){
                for (CartGoods cartGoodsItem : cartGoods) {
                    Goods goods = goodsDAO
                            .queryBuilder()
                            .where()
                            .eq("cart_id", cartGoodsItem.getRawId())
                            .queryForFirst();
                    boolean doNotSave = false;
                    float count;
                    if (goods != null) {
                        cartGoodsItem.setWeight(goods.getWeight());
                        cartGoodsItem.setPriceWithSale(goods.getPriceWithSale());
                        cartGoodsItem.setPrice(goods.getPrice());
                        cartGoodsItem.setSale(goods.getSale());
                        // The incoming count holds unless a stored row with this raw id exists: a
                        // changed stored row keeps its count and the item is not written, while a
                        // locally updated one lends its count but the merged item is still saved.
                        count = cartGoodsItem.getCount();
                        CartGoods savedCart = getCartGoodById(cartGoodsItem.getRawId());
                        if (savedCart != null) {
                            if (savedCart.isChanged()) {
                                //get saved cart count
                                count = savedCart.getCount();
                                doNotSave = true;
                            } else if (savedCart.isLocalUpdate()) {
                                //check for local update
                                count = savedCart.getCount();
                            }
                        }
                        // A maxCount of 0 means no cap. Example: count 7 with maxCount 5 becomes
                        // 5, and count 3 stays 3.
                        if(goods.getMaxCount() != 0.0f){
                            if(count > goods.getMaxCount()) {
                                count = goods.getMaxCount();
                            }
                        }
                        cartGoodsItem.setCount(count);
                    } else {
                        // Items with no matching Goods are still saved, but zeroed and flagged
                        // changed, so the deletion below keeps them.
                        cartGoodsItem.setCount(0);
                        cartGoodsItem.setChanged(true);
                    }
                    // Skipping the write leaves the stored changed row as it is, including its old
                    // prices; the prices copied onto the item are dropped.
                    if (!doNotSave) {
                        createOrUpdate(cartGoodsItem);
                    }
                }
                // Runs after all upserts, so rows just written unchanged are checked against the
                // incoming vendor codes, and unchanged rows of the shop not in the list are
                // removed.
                deleteCartGoodsForShop(shopId, cartGoods);
            }
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
    }

    /**
     * Marks every item changed and upserts it inside one transaction, so an exception rolls the
     * batch back and is thrown to the caller instead of being handled here.
     */
    public void saveAllCartGoods(List<CartGoods> cartGoodsList) throws SQLException {
        TransactionManager.callInTransaction(connectionSource, () -> {
            for(CartGoods cartGoods : cartGoodsList){
                cartGoods.setChanged(true);
                createOrUpdate(cartGoods);
            }
            return Boolean.TRUE;
        });
    }

    /**
     * Clears changed for the shop's rows whose vendor code is in the list, which hides them from
     * getModifiedCartGoods and lets deleteCartGoodsForShop remove them again.
     */
    public void updateChangedGoods(String shopId, List<CartGoods> cartGoodsList){
        try {
            Set<String> skuSet = setIds(cartGoodsList);
            UpdateBuilder<CartGoods, String> updateBuilder = updateBuilder();
            updateBuilder.where()
                    .eq("shop_reference", shopId)
                    .and()
                    .in("vendor_code", skuSet);
            updateBuilder.updateColumnValue("changed", false);
            update(updateBuilder.prepare());
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
    }
}
