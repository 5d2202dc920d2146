/*
 * Data access for PromotionGoods rows, keyed by a String id, tied to shops by shop_reference and
 * to goods by vendor_code. Besides clearing and bulk upsert, it answers per-product promotion
 * questions such as the description, the discount display flag and the promotion row itself. It
 * also decides whether catalog filters for promotional goods should be offered, by joining the
 * promotion query with a goods query built through GoodsDaoProvider's goods and group DAOs, so
 * that answer depends on the CatalogFilter passed in. Every method logs SQLException via
 * ExceptionLogger and returns a neutral value instead of throwing.
 */
package gb.cydatra.pro.data.source.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedDelete;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import gb.cydatra.pro.data.source.database.GoodsDaoProvider;
import gb.cydatra.pro.data.source.database.dbo.Goods;
import gb.cydatra.pro.data.source.database.dbo.Group;
import gb.cydatra.pro.data.source.database.dbo.PromotionGoods;
import gb.cydatra.pro.domain.model.filters.CatalogFilter;
import gb.cydatra.pro.utils.ExceptionLogger;

import java.sql.SQLException;
import java.util.List;

public class PromotionGoodsDAO extends BaseDaoImpl<PromotionGoods,String> {

    public PromotionGoodsDAO(Class<PromotionGoods> dataClass) throws SQLException {
        super(dataClass);
    }

    public PromotionGoodsDAO(ConnectionSource connectionSource, Class<PromotionGoods> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public PromotionGoodsDAO(ConnectionSource connectionSource, DatabaseTableConfig<PromotionGoods> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    /**
     * Deletes only one shop's rows with a prepared DELETE filtered on shop_reference; rows for
     * other shops remain.
     */
    public void deleteActionGoodsForShop(final String shopReference) {
        DeleteBuilder<PromotionGoods, String> deleteBuilder = deleteBuilder();
        try {
            deleteBuilder.where().eq("shop_reference", shopReference);
            PreparedDelete<PromotionGoods> preparedDelete = deleteBuilder.prepare();
            delete(preparedDelete);
        } catch (SQLException exception) {
            ExceptionLogger.log(exception);
        }
    }

    /**
     * Clears the whole table for all shops, unlike deleteActionGoodsForShop.
     */
    public void deleteAll() {
        try {
            TableUtils.clearTable(getConnectionSource(), PromotionGoods.class);
        } catch (SQLException exception) {
            ExceptionLogger.log(exception);
        }
    }

    /**
     * Works on a builder prepared by the caller. It narrows that builder's select list to
     * promotion_desc, a change that stays on the caller's object, and takes the first row, so only
     * the description of the loaded entity is filled. Null means there is no row or the query
     * failed.
     */
    public String getPromotionDesc(QueryBuilder<PromotionGoods, String> queryBuilder) {
        String description = null;
        try {
            queryBuilder.selectColumns("promotion_desc");
            PromotionGoods goods = queryBuilder.queryForFirst();
            if (goods != null) {
                description = goods.getDescription();
            }
        } catch (SQLException exception) {
            ExceptionLogger.log(exception);
        }
        return description;
    }

    /**
     * Returns the description of the first bonus promotion (is_bonus_promotion true) for the
     * article in this shop. Promotions without that flag are ignored, and null means there is none
     * or the query failed.
     */
    public String getPromotionDescForProduct(final String article, final String shopReference) {
        String description = null;
        try {
            QueryBuilder<PromotionGoods, String> queryBuilder = queryBuilder();
            queryBuilder.where().eq("shop_reference", shopReference)
                    .and().eq("vendor_code", article)
                    .and().eq("is_bonus_promotion", true);

            PromotionGoods promotionGoods  = queryBuilder.queryForFirst();

            if (promotionGoods != null) {
                description = promotionGoods.getDescription();
            }
        } catch (SQLException exception) {
            ExceptionLogger.log(exception);
        }
        return description;
    }

    /**
     * Matches the product's article against vendor_code within the shop and returns the first row
     * or null. product must be non-null because its article is read.
     */
    public PromotionGoods getPromotionGoodsForGoods(final String shopReference, final Goods product) {
        PromotionGoods goods = null;
        try {
            QueryBuilder<PromotionGoods, String> builder = queryBuilder();
            builder.where().eq("shop_reference", shopReference)
                    .and().eq("vendor_code", product.getArticle());
            goods = builder.queryForFirst();
        } catch (SQLException exception) {
            ExceptionLogger.log(exception);
        }
        return goods;
    }

    /**
     * True only when a row for this shop and article has is_show_discount_rub set; no such row, or
     * a logged failure, gives false.
     */
    public boolean getShowDiscountInRub(final String shopReference, final String article) {
        boolean isShowDiscountInRub = false;
        try {
            QueryBuilder<PromotionGoods, String> builder = queryBuilder();
            builder.where().eq("shop_reference", shopReference)
                    .and().eq("vendor_code", article)
                    .and().eq("is_show_discount_rub", true);

            PromotionGoods promotionGoods = builder.queryForFirst();

            if (promotionGoods != null && promotionGoods.isShowDiscountRub()) {
                isShowDiscountInRub = true;
            }
        } catch (SQLException exception) {
            ExceptionLogger.log(exception);
        }
        return isShowDiscountInRub;
    }

    /**
     * Counts the shop's bonus promotions that join on vendor_code to the goods selected by the
     * catalog filter. The filter is shown when that count is positive and, if rowCount is given,
     * differs from it. Example: 3 promoted out of rowCount 10 gives true; 10 of 10 gives false
     * because the filter would not narrow the list; 0 gives false.
     */
    public boolean isAvailableBargainFilter(String shopReference, CatalogFilter filter, GoodsDaoProvider daoProvider, Integer rowCount) {
        boolean bargainVisible = false;
        try {
            QueryBuilder<PromotionGoods, String> builder = queryBuilder();
            builder.where().eq("shop_reference", shopReference)
                    .and().eq("is_bonus_promotion", true);

            // When a parent group is chosen with no subgroup, goods are limited to all children of
            // that group. If the parent group is not found, no join is added and the count covers
            // every bonus promotion in the shop.
            if (filter.getIds().getParentGroupId() != null && filter.getIds().getSubGroupId() == null) {
                Group parentGroup = daoProvider.getGroupDAO().getGroupById(filter.getIds().getParentGroupId(), shopReference);
                if (parentGroup != null) {
                    List<Group> groups = daoProvider.getGroupDAO().getAllChildrenOfGroup(parentGroup.getCode(), shopReference);

                    QueryBuilder<Goods, String> goodsBuilder = daoProvider.getGoodsDAO().getGoodsByGroupsWhere(filter, shopReference, daoProvider, groups).queryBuilder();
                    builder.join("vendor_code", "vendor_code", goodsBuilder);
                }
            } else {
                // Otherwise the general filtered goods query supplies the join, with its boolean
                // and null arguments passed as they stand.
                QueryBuilder<Goods, String> goodsBuilder = daoProvider.getGoodsDAO().getFilteredGoodsQueryBuilder(filter, shopReference, daoProvider, true, false, null);
                builder.join("vendor_code", "vendor_code", goodsBuilder);
            }

            long promotionCount = builder.countOf();
            // promotionCount is a long and rowCount an Integer, so the comparison below unboxes
            // rowCount.
            if (rowCount != null) {
                // Сравнение с общим количеством элементов по отфильтрованной выборке.
                if (promotionCount > 0  && promotionCount != rowCount) {
                    bargainVisible = true;
                }
            } else {
                // Товары с акцией по текущей выборке есть, общее количество по выборке не сравнивали
                if (promotionCount > 0) {
                    bargainVisible = true;
                }
            }
        } catch (SQLException exception) {
            ExceptionLogger.log(exception);
        }
        return bargainVisible;
    }

    /**
     * Makes the same decision as isAvailableBargainFilter but counts every promotion row for the
     * shop, without the is_bonus_promotion condition. Example: 4 matching promotions with rowCount
     * 4 gives false; with rowCount 9 it gives true.
     */
    public boolean isAvailableHotOfferFilter(String shopReference, CatalogFilter filter, GoodsDaoProvider daoProvider, Integer rowCount) {
        boolean hotOfferVisible = false;
        try {
            QueryBuilder<PromotionGoods, String> builder = queryBuilder();
            builder.where().eq("shop_reference", shopReference);

            // As in the bargain check, a missing parent group leaves the query without a join, so
            // all of the shop's promotion rows are counted.
            if (filter.getIds().getParentGroupId() != null && filter.getIds().getSubGroupId() == null) {
                Group parentGroup = daoProvider.getGroupDAO().getGroupById(filter.getIds().getParentGroupId(), shopReference);
                if (parentGroup != null) {
                    List<Group> groups = daoProvider.getGroupDAO().getAllChildrenOfGroup(parentGroup.getCode(), shopReference);

                    QueryBuilder<Goods, String> goodsBuilder = daoProvider.getGoodsDAO().getGoodsByGroupsWhere(filter, shopReference, daoProvider, groups).queryBuilder();
                    builder.join("vendor_code", "vendor_code", goodsBuilder);
                }
            } else {
                QueryBuilder<Goods, String> goodsBuilder = daoProvider.getGoodsDAO().getFilteredGoodsQueryBuilder(filter, shopReference, daoProvider, true, false, null);
                builder.join("vendor_code", "vendor_code", goodsBuilder);
            }

            long promotionCount = builder.countOf();
            if (rowCount != null) {
                // Сравнение с общим количеством элементов по отфильтрованной выборке.
                if (promotionCount > 0  && promotionCount != rowCount) {
                    hotOfferVisible = true;
                }
            } else {
                // Товары с акцией по текущей выборке есть, общее количество по выборке не сравнивали
                if (promotionCount > 0) {
                    hotOfferVisible = true;
                }
            }
        } catch (SQLException exception) {
            ExceptionLogger.log(exception);
        }
        return hotOfferVisible;
    }

    /**
     * Upserts each row with createOrUpdate inside one TransactionManager transaction, so a failure
     * on any row rolls back the whole batch and is only logged. Rows not in the list are kept,
     * because nothing is deleted first.
     */
    public void refreshActionGoodsTable(final List<PromotionGoods> promotionGoods) {
        TransactionManager manager = new TransactionManager(getConnectionSource());
        try {
            manager.callInTransaction(() -> {
                for (PromotionGoods goods: promotionGoods) {
                    createOrUpdate(goods);
                }
                // callInTransaction takes a Callable, so a result is required; null is returned
                // because no caller reads it.
                return null;
            });
        } catch (SQLException exception) {
            ExceptionLogger.log(exception);
        }
    }
}
