/*
 * Reads and writes the goods table through ORMLite. It turns a CatalogFilter into WHERE clauses
 * that link goods rows to promotion, category, group, brand and full-text tables by vendor code,
 * reaching the other DAOs through GoodsDaoProvider. The methods that build goods lists run inside
 * a TransactionManager transaction: they fetch the matching rows, then enrich each one with its
 * bonus-promotion actions, promotion description, ruble-discount flag and first tag. Long loops
 * check Thread.interrupted(), so a cancelled worker thread aborts the transaction. Except in the
 * methods that return builders, SQL errors are logged through ExceptionLogger and swallowed, so
 * callers get an empty list, an empty GoodsDTO, null or false instead.
 */
package gb.cydatra.pro.data.source.database.dao;

import android.text.TextUtils;

import collections.CollectionUtils;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.dao.CloseableWrappedIterable;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedDelete;
import com.j256.ormlite.stmt.PreparedUpdate;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import gb.cydatra.pro.data.source.api.response.dataContainer.GetFavoritesListDataContainer;
import gb.cydatra.pro.data.source.database.GoodsDaoProvider;
import gb.cydatra.pro.data.source.database.dbo.Action;
import gb.cydatra.pro.data.source.database.dbo.Brand;
import gb.cydatra.pro.data.source.database.dbo.Category;
import gb.cydatra.pro.data.source.database.dbo.CategoryGroup;
import gb.cydatra.pro.data.source.database.dbo.Country;
import gb.cydatra.pro.data.source.database.dbo.Goods;
import gb.cydatra.pro.data.source.database.dbo.Group;
import gb.cydatra.pro.data.source.database.dbo.Manufacturer;
import gb.cydatra.pro.data.source.database.dbo.PromotionGoods;
import gb.cydatra.pro.domain.legacy.dto.GoodsDTO;
import gb.cydatra.pro.domain.model.filters.CatalogFilter;
import gb.cydatra.pro.domain.model.filters.FilterValue;
import gb.cydatra.pro.domain.model.filters.OrderType;
import gb.cydatra.pro.utils.ExceptionLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import logging.Logger;

import lists.ListMapper;

import search.GoodsSearchHelper;

/**
 * Rows are keyed by a String id, and most queries also restrict shop_reference so that several
 * shops can share the table. The Where clauses rely on ORMLite's postfix style: clauses are
 * appended one at a time, then where.and(n) or where.or(n) merges the last n of them into one.
 * That is why the builders below keep a running count of the clauses they append.
 */
public class GoodsDAO extends BaseDaoImpl<Goods, String> {

    public GoodsDAO(Class<Goods> dataClass) throws SQLException {
        super(dataClass);
    }

    public GoodsDAO(ConnectionSource connectionSource, Class<Goods> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public GoodsDAO(ConnectionSource connectionSource, DatabaseTableConfig<Goods> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    /* Удаление всех данных в таблице: */
    public void deleteAll() {
        // Empties the whole table for every shop. A failure is only logged, so the caller cannot
        // tell whether rows remain.
        try {
            TableUtils.clearTable(getConnectionSource(), Goods.class);
        } catch (SQLException e) {
            ExceptionLogger.log(e);
        }
    }

    /* Удаление своих товаров: */
    public void deleteGoodsForShop(String shopReference) {
        // Deletes every row whose shop_reference equals the argument and leaves other shops' rows
        // untouched.
        DeleteBuilder<Goods, String> deleteBuilder = this.deleteBuilder();
        try {
            Where<Goods, String> where = deleteBuilder.where();
            where.eq("shop_reference", shopReference);
            PreparedDelete<Goods> preparedDelete = deleteBuilder.prepare();
            delete(preparedDelete);
        } catch (SQLException e) {
            ExceptionLogger.log(e);
        }
    }

    /* Изменение данных в таблице по товарам: */
    public void refreshGoodsTable(List<Goods> items) {
        try {
            // Each item is inserted or updated by id, one at a time and outside any transaction.
            // An SQLException stops the loop: earlier items stay written and later ones are
            // skipped.
            for (Goods goods : items) {
                this.createOrUpdate(goods);
            }
        } catch (SQLException e) {
            ExceptionLogger.log(e);
        }
    }

    /* Получение выбранного товара: */
    public GoodsDTO getGoodsForShop(String goodsId ,BrandDAO brandDAO, CountryDAO countryDAO, ManufacturerDAO manufacturerDAO, final String shopReference, PromotionGoodsDAO promotionGoodsDAO, ActionDAO actionDAO) {
        // The goods lookup, the three reference lookups and the promotion queries share one
        // transaction. If no goods row matches, the DTO comes back with nothing set.
        try {
            return new TransactionManager(getConnectionSource())
                    .callInTransaction(() -> {
                        GoodsDTO goodsDTO = new GoodsDTO();
                        Goods goods;
                        // An id with two or more colons is treated as the primary key; anything
                        // else is matched against cart_id, taking the first row found. For
                        // example, "a:b:c" has its first colon at 1 and its last at 3, so
                        // queryForId is used. For "a:b", or an id with no colon (both indexes -1),
                        // the indexes are equal and the cart_id query runs.
                        if (goodsId.lastIndexOf(":") != goodsId.indexOf(":")) {
                            goods = queryForId(goodsId);
                        } else {
                            QueryBuilder<Goods, String> cartIdBuilder = queryBuilder();
                            Where<Goods, String> where = cartIdBuilder.where();
                            where.eq("cart_id", goodsId);
                            goods = cartIdBuilder.queryForFirst();
                        }
                        if (goods != null) {
                            final Brand brand = brandDAO.getBrandForId(goods.getBrandRef(), shopReference);
                            final Manufacturer manufacturer = manufacturerDAO.getManufacturerForId(goods.getManufacturerRef(), shopReference);
                            final Country country = countryDAO.getCountryForId(goods.getCountryRef(), shopReference);

                            // This subquery yields the promotion codes of the article's bonus
                            // promotions in the shop. It serves as the IN source for the actions
                            // query and is also handed to getPromotionDesc.
                            QueryBuilder<PromotionGoods,String> promotionGoodsQueryBuilder = promotionGoodsDAO.queryBuilder();
                            promotionGoodsQueryBuilder.where().eq("shop_reference", shopReference).and().eq("vendor_code", goods.getArticle()).and().eq("is_bonus_promotion", true);
                            promotionGoodsQueryBuilder.selectColumns("promotion_code");

                            QueryBuilder<Action,String> actionQueryBuilder = actionDAO.queryBuilder();
                            // The actions are the shop's rows whose code appears among those bonus
                            // promotion codes, and this list replaces whatever the goods object
                            // held.
                            actionQueryBuilder.where().eq("shop_reference", shopReference).and().in("code", promotionGoodsQueryBuilder);
                            goods.setActionList(actionQueryBuilder.query());

                            goods.setPromotionDesc(promotionGoodsDAO.getPromotionDesc(promotionGoodsQueryBuilder));
                            goods.setShowDiscountInRub(promotionGoodsDAO.getShowDiscountInRub(shopReference, goods.getArticle()));

                            goodsDTO.setBrand(brand);
                            goodsDTO.setCountry(country);
                            goodsDTO.setGoods(goods);
                            goodsDTO.setManufacturer(manufacturer);
                        }
                        return goodsDTO;
                    });
        } catch (SQLException e) {
            ExceptionLogger.log(e);
        }

        // Reached only when the transaction throws; the caller then gets a DTO with nothing set.
        return new GoodsDTO();
    }

    /**
     * Returns the first row for the shop and article, or null when there is none or the query
     * fails.
     */
    public Goods getGoodsForShopByArticle(String shopReference, String article) {
        try {
            QueryBuilder<Goods, String> queryBuilder = queryBuilder();
            queryBuilder.where().eq("shop_reference", shopReference).and().eq("vendor_code", article);

            return queryForFirst(queryBuilder.prepare());
        } catch (SQLException e) {
            ExceptionLogger.log(e);
        }

        return null;
    }

    public List<Goods> getGoodByIds(String shopReference, List<String> goodsIds) {
        List<Goods> result = new ArrayList<>();
        try {
            // Converting to a set drops duplicate ids before they go into the IN list.
            final Set<String> goodsIdsSet = CollectionUtils.toSet(goodsIds);
            QueryBuilder<Goods, String> goodsQb = queryBuilder();
            goodsQb.where().eq("shop_reference", shopReference).and().in("vendor_code", goodsIdsSet);
            // Grouping by vendor_code yields one row per article even if the table holds several
            // rows for it. Any SQLException leaves the empty result list.
            goodsQb.groupBy("vendor_code");
            result = query(goodsQb.prepare());
        } catch (SQLException e) {
            ExceptionLogger.log(e);
        }

        return result;
    }

    /**
     * Returns a builder already restricted to the shop, so callers can add clauses or ordering;
     * nothing is executed here.
     */
    public QueryBuilder<Goods, String> getGoodsQueryBuilder(String shopReference) throws SQLException {
        QueryBuilder<Goods, String> goodsQueryBuilder = queryBuilder();
        Where<Goods, String> where = goodsQueryBuilder.where();
        where.eq("shop_reference", shopReference);
        return goodsQueryBuilder;
    }

    /**
     * Covers only the shop, actions, articles, subgroup, category subgroup, bestseller and new.
     * The brand, country, text and history filters are handled by getFilteredGoodsQueryBuilder
     * instead. The Where is returned unexecuted and still attached to its query builder, so
     * callers such as isFieldAvailable can append clauses to it and run it.
     */
    public Where<Goods, String> getFilteredGoodsWhere(CatalogFilter filter, String shopReference, GoodsDaoProvider daoProvider)
            throws SQLException {

        final PromotionGoodsDAO promotionGoodsDAO = daoProvider.getPromotionGoodsDAO();

        QueryBuilder<Goods, String> goodsQueryBuilder = queryBuilder();
        Where<Goods, String> where = goodsQueryBuilder.where();

        // forAnd counts the clauses appended to where, starting at one for the shop restriction,
        // and the final where.and(forAnd) joins them all. With actions and bestseller set, for
        // example, three clauses are appended and and(3) joins them. A clause the final and() is
        // to cover must be counted here.
        int forAnd = 1;
        where.eq("shop_reference", shopReference);
        if (filter.isActions()) {
            forAnd++;
            final QueryBuilder<PromotionGoods,String> promotionGoodsQueryBuilder = promotionGoodsDAO.queryBuilder();
            promotionGoodsQueryBuilder.where().eq("shop_reference", shopReference);
            if (filter.getPromotionFilter().isEmpty()) {
                promotionGoodsQueryBuilder.where().eq("shop_reference", shopReference);
            } else {
                promotionGoodsQueryBuilder.where().eq("shop_reference", shopReference)
                        .and()
                        .eq("promotion_code", filter.getPromotionFilter().get(0).getValue());
            }
            // Only vendor_code is selected, so the promotion builder can act as an IN subquery.
            // When a promotion filter exists, only its first value narrows the promotions.
            promotionGoodsQueryBuilder.selectColumns("vendor_code");

            where.in("vendor_code", promotionGoodsQueryBuilder);
        }
        if (!filter.getArticles().isEmpty()) {
            forAnd++;
            // Explicit articles become an IN list, with duplicates removed by the set.
            final Set<String> articlesSet = CollectionUtils.toSet(filter.getArticles());
            where.in("vendor_code", articlesSet);
        }
        if (filter.getIds().getSubGroupId() != null) {
            forAnd++;
            where.eq("subgroup", filter.getIds().getSubGroupId());
        }
        if (filter.getIds().getCategorySubGroupId() != null) {
            forAnd++;
            final BaseDaoImpl categoryDAO = daoProvider.getCategoryDAO();
            QueryBuilder<Category, String> categoryQueryBuilder = categoryDAO.queryBuilder();
            categoryQueryBuilder.where().eq("group_code", filter.getIds().getCategorySubGroupId());
            categoryQueryBuilder.selectColumns("vendor_code");
            where.in("vendor_code", categoryQueryBuilder);
        }
        if (filter.isBestseller()) {
            forAnd++;
            where.eq("bestseller", filter.isBestseller());
        }
        if (filter.isNews()) {
            forAnd++;
            where.eq("new", filter.isNews());
        }
        where.and(forAnd);

        // Logs the generated SQL; getStatement renders it without running the query.
        Logger.d("Query: %s", where.getStatement());
        return where;
    }

    /**
     * Tells whether a flag filter would narrow the current result by counting the goods that match
     * the current filter plus field = true. With size null, any positive count is enough. With a
     * size, the count must also differ from it: size 20 with count 20 gives false, count 12 gives
     * true, and count 0 gives false. Errors also give false.
     */
    private boolean isFieldAvailable(String field, String shopReference, CatalogFilter filter, GoodsDaoProvider daoProvider, Integer size) {
        long count;
        try {
            QueryBuilder<Goods, String> goodsQb = queryBuilder();
            Where<Goods,String> where = goodsQb.where().eq("shop_reference", shopReference).and().eq(field, true);
            // When a parent group is chosen but no subgroup, the count spans all child groups of
            // that parent through getGoodsByGroupsWhere. If the parent group is not found, goodsQb
            // keeps the plain shop-and-field query built above. In every other case the general
            // filtered Where is reused.
            if (filter.getIds().getParentGroupId() != null && filter.getIds().getSubGroupId() == null) {
                final Group parentCatalogGroup = daoProvider.getGroupDAO().getGroupById(filter.getIds().getParentGroupId(), shopReference);
                if (parentCatalogGroup != null) {
                    final List<Group> childrenGroup = daoProvider.getGroupDAO().getAllChildrenOfGroup(parentCatalogGroup.getCode(), shopReference);

                    Where<Goods,String> goodsWhere;
                    goodsWhere = daoProvider.getGoodsDAO().getGoodsByGroupsWhere(filter, shopReference, daoProvider, childrenGroup);

                    // and().eq() appends the flag after the complete conjunction, and
                    // queryBuilder() returns the builder this Where belongs to, so countOf can run
                    // it.
                    goodsQb = goodsWhere.and().eq(field, true).queryBuilder();
                }
            } else {
                goodsQb = getFilteredGoodsWhere(filter, shopReference, daoProvider).and().eq(field, true).queryBuilder();
            }

            count = goodsQb.countOf();
            if (size != null) {
                if (count > 0 && count != size) {
                    return true;
                }
            } else if (count > 0) {
                return true;
            }
        } catch (SQLException e) {
            ExceptionLogger.log(e);
        }

        return false;
    }

    /**
     * These wrappers pass the column name for each flag; isFieldAvailable explains how size
     * changes the answer.
     */
    public boolean isAvailableBestsellerFilter(String shopReference, CatalogFilter filter, GoodsDaoProvider daoProvider, Integer size) {
        return isFieldAvailable("bestseller", shopReference, filter, daoProvider, size);
    }

    public boolean isAvailableNewsFilter(String shopReference, CatalogFilter filter, GoodsDaoProvider daoProvider, Integer size) {
        return isFieldAvailable("new", shopReference, filter, daoProvider, size);
    }

    public boolean isAvailableFavoritesFilter(String shopReference, CatalogFilter filter, GoodsDaoProvider daoProvider, Integer size) {
        return isFieldAvailable("favorite", shopReference, filter, daoProvider, size);
    }

    /**
     * History gets no size comparison: any matching history row makes this filter available.
     */
    public boolean isAvailableFromHistoryFilter(String shopReference, CatalogFilter filter, GoodsDaoProvider daoProvider) {
        return isFieldAvailable("history", shopReference, filter, daoProvider, null);
    }

    /**
     * Clears favorite on every row of every shop, because no where clause is set.
     */
    public void resetFavorites() {
        try {
            UpdateBuilder<Goods, String> goodsBuilder = updateBuilder();
            goodsBuilder.updateColumnValue("favorite", false).update();
        } catch (SQLException e) {
            ExceptionLogger.log(e);
        }
    }

    public void updateFavorites(List<GetFavoritesListDataContainer.Favorites> favorites) {
        try {
            // An empty list returns early and leaves existing flags as they are; only
            // resetFavorites clears them.
            if (favorites.size() == 0) {
                return;
            }

            UpdateBuilder<Goods, String> goodsBuilder = updateBuilder();

            // Rows matched by the IN on vendor_code against the favorites list get favorite set to
            // true. No shop restriction is applied.
            goodsBuilder.where().in("vendor_code", favorites);

            goodsBuilder.updateColumnValue("favorite", true);
            goodsBuilder.update();
        } catch (SQLException e) {
            ExceptionLogger.log(e);
        }
    }

    /* Метод, получающий выборку товаров: */
    public List<Goods> getFilteredGoods(final CatalogFilter filter, final String shopReference, GoodsDaoProvider daoProvider, final long limit) {
        // Runs the search and the per-item enrichment in one transaction. An InterruptedException
        // thrown inside the callable is not an SQLException, so callInTransaction rolls back and
        // rethrows it wrapped in an SQLException. The catch below then logs it and the method
        // returns an empty list.
        try {
            return new TransactionManager(getConnectionSource())
                    .callInTransaction(() -> {
                        long startTime = System.currentTimeMillis();

                        List<Goods> goods = getSearchedGoods(filter, shopReference, daoProvider, limit);
                        for(Goods good : goods) {
                            // Checked before each enrichment, so a cancelled search stops between
                            // items; Thread.interrupted() clears the flag as it reads it.
                            if (Thread.interrupted()) {
                                throw new InterruptedException();
                            }
                            fetchAdditionalGoodsInfo(shopReference, daoProvider, good);
                        }

                        Logger.d("RESULT: %d ms", System.currentTimeMillis() - startTime);

                        return goods;
                    });
        } catch (SQLException e) {
            e.printStackTrace();
            ExceptionLogger.log(e);
        }
        return new ArrayList<>();
    }

    /**
     * Collects candidate goods for the filter, and the base query always runs. For a NAME-ordered
     * search with text, further variants of the same query with different QueryFilter flags also
     * run, and each result is filtered in memory by the query text. The lists are then merged in
     * the order passed, with the base result last. Interruption and SQL failures propagate to the
     * transaction wrapper.
     */
    private List<Goods> getSearchedGoods(CatalogFilter filter, String shopReference, GoodsDaoProvider daoProvider, long limit) throws Exception {
        final List<Goods> databaseGoodsArticle = new ArrayList<>();
        List<Goods> databaseGoodsGroup = new ArrayList<>();
        List<Goods> databaseGoodsWithPreparedQuery = new ArrayList<>();
        List<Goods> databaseGoodsBrand = new ArrayList<>();

        List<Goods> databaseGoods = getGoodsByQueryFilter(filter, shopReference, daoProvider, limit, new QueryFilter(false, false));
        // The variants are built only for NAME ordering, because only then does
        // getFilteredGoodsQueryBuilder add the subgroup and brand name searches that the
        // QueryFilter flags switch on.
        if (filter.getOrderType().equals(OrderType.NAME) && !TextUtils.isEmpty(filter.getQueryText())) {
            databaseGoodsArticle.addAll(GoodsSearchHelper.filterByQueryText(getGoodsByQueryFilter(filter, shopReference, daoProvider, limit, new QueryFilter(true, false)), filter.getQueryText()));
            databaseGoodsGroup = GoodsSearchHelper.filterByQueryText(getGoodsByQueryFilter(filter, shopReference, daoProvider, limit, new QueryFilter(false, false)), filter.getQueryText());
            databaseGoodsWithPreparedQuery = GoodsSearchHelper.filterByQueryText(getGoodsByQueryFilter(filter, shopReference, daoProvider, limit, new QueryFilter(true, false)), filter.getQueryText());
            databaseGoodsBrand = GoodsSearchHelper.filterByQueryText(getGoodsByQueryFilter(filter, shopReference, daoProvider, limit, new QueryFilter(false, true)), filter.getQueryText());

            // The base result is filtered by the same text, so it matches the variants before they
            // are merged.
            databaseGoods = GoodsSearchHelper.filterByQueryText(databaseGoods, filter.getQueryText());
        }
        databaseGoods = ListMapper.merge(databaseGoodsArticle, databaseGoodsGroup,
                databaseGoodsWithPreparedQuery, databaseGoodsBrand, databaseGoods);

        // Word-order ranking applies only to a NAME search with at least two space-separated
        // words. "green tea" splits into two and goes on to applyWordOrder, while "tea" returns
        // here.
        if (!filter.getOrderType().equals(OrderType.NAME) || TextUtils.isEmpty(filter.getQueryText()) || filter.getQueryText().split(" ").length <= 1) {
            return databaseGoods;
        }

        databaseGoods = GoodsSearchHelper.applyWordOrder(databaseGoods);

        return databaseGoods;
    }

    /**
     * This overload runs the main builder in non-distinct mode, so ordering and grouping by
     * vendor_code apply, and then caps the row count.
     */
    private QueryBuilder<Goods, String> getFilteredGoodsQueryBuilder(CatalogFilter catalogFilter, String shopReference, GoodsDaoProvider daoProvider,
                                                                     boolean isWithSubGroupId, long limit, QueryFilter queryFilter) throws SQLException {
        final QueryBuilder<Goods, String> queryBuilder = getFilteredGoodsQueryBuilder(catalogFilter, shopReference, daoProvider, isWithSubGroupId, false, queryFilter);

        // A limit of 0 means unlimited, because passing null removes the LIMIT clause.
        queryBuilder.limit(limit == 0 ? null : limit);

        return queryBuilder;
    }

    /**
     * Splits the brand filter into slices of at most LIMIT values, runs one query per slice and
     * concatenates the rows in slice order.
     */
    private List<Goods> getGoodsByQueryFilter(CatalogFilter filter, String shopReference, GoodsDaoProvider daoProvider, long limit, QueryFilter queryFilter) throws Exception {
        final int LIMIT = 100;

        List<Goods> databaseGoods = new ArrayList<>();
        int currentQueryLimit = filter.getBrandFilter().size();
        int offset = 0;
        // Full slices are taken while more than LIMIT values remain. For 250 brands this runs
        // slices 0-100 and 100-200, leaving currentQueryLimit at 50 and offset at 200 for the last
        // query. With 100 or fewer brands the loop is skipped and the last query uses the whole
        // list.
        while (currentQueryLimit > LIMIT) {
            if (Thread.interrupted()) {
                throw new InterruptedException();
            }
            currentQueryLimit -= LIMIT;
            CatalogFilter chunkFilter = filter.setBrandFilter(filter.getBrandFilter().subList(offset, offset + LIMIT));
            offset += LIMIT;

            // The wrapped iterable holds an open cursor, and try-with-resources closes it even
            // when an interruption exception leaves the loop early.
            try (CloseableWrappedIterable itGoods = getWrappedIterable(getFilteredGoodsQueryBuilder(chunkFilter, shopReference, daoProvider, true, limit, queryFilter).prepare())) {
                for (Object object : itGoods) {
                    if (Thread.interrupted()) {
                        throw new InterruptedException();
                    }
                    databaseGoods.add((Goods) object);
                }
            }
        }

        // The last slice always runs. With no brand filter it is subList(0, 0), an empty list, so
        // no clause from the brand list is added.
        CatalogFilter lastChunkFilter = filter.setBrandFilter(filter.getBrandFilter().subList(offset, offset + currentQueryLimit));
        try (CloseableWrappedIterable itGoods = getWrappedIterable(getFilteredGoodsQueryBuilder(lastChunkFilter, shopReference, daoProvider, true, limit, queryFilter).prepare())) {
            for  (Object object : itGoods) {
                if (Thread.interrupted()) {
                    throw new InterruptedException();
                }
                databaseGoods.add((Goods) object);
            }
        }

        return databaseGoods;
    }

    /**
     * Builds a list of up to limit promoted goods for the shop. It takes goods with a positive
     * promotion rating first and, if those fall short, fills up with other promoted goods ordered
     * by popularity. Each result is then enriched, and its promotion rating and ruble-discount
     * flag are copied from its promotion row.
     */
    public List<Goods> getPromotionGoods(final String shopReference, GoodsDaoProvider daoProvider, final long limit) {
        try {
            final PromotionGoodsDAO promotionGoodsDAO = daoProvider.getPromotionGoodsDAO();

            return new TransactionManager(getConnectionSource())
                    .callInTransaction(() -> {
                        long startTime = System.currentTimeMillis();

                        final QueryBuilder<PromotionGoods, String> promotionGoodsQueryBuilder = promotionGoodsDAO.queryBuilder();
                        // This subquery picks the vendor codes of the highest-rated promotions, at
                        // most limit of them, one per vendor code.
                        promotionGoodsQueryBuilder.where().eq("shop_reference", shopReference).and().gt("promotion_rating", 0);
                        promotionGoodsQueryBuilder.orderBy("promotion_rating", false).limit(limit).distinct().groupBy("vendor_code").selectColumns("vendor_code");
                        QueryBuilder<Goods, String> goodsQueryBuilder = queryBuilder();
                        goodsQueryBuilder.where().eq("shop_reference", shopReference).and().in("vendor_code", promotionGoodsQueryBuilder);
                        goodsQueryBuilder.groupBy("vendor_code");
                        List<Goods> goods = goodsQueryBuilder.distinct().query();

                        // This is the shortfall to fill from the remaining promotions: with limit
                        // 10 and 4 rated goods found, 6 more are fetched. The notIn against the
                        // rated subquery keeps the first batch from being fetched again.
                        long totalCount = limit - goods.size();
                        if (totalCount > 0) {
                            QueryBuilder<PromotionGoods, String> pgQb = promotionGoodsDAO.queryBuilder();
                            pgQb.where().eq("shop_reference", shopReference);
                            pgQb.distinct().selectColumns("vendor_code");
                            QueryBuilder<Goods, String> goodsQb = queryBuilder();
                            goodsQb.where().eq("shop_reference", shopReference).and().in("vendor_code", pgQb)
                                    .and().notIn("vendor_code", promotionGoodsQueryBuilder);
                            goodsQb.groupBy("vendor_code");
                            goods.addAll(goodsQb.distinct().orderBy("popularity", false).limit(totalCount).query());
                        }

                        for (Goods good : goods) {
                            fetchAdditionalGoodsInfo(shopReference, daoProvider, good);

                            // When no promotion row is returned, the goods keep the discount flag
                            // that fetchAdditionalGoodsInfo set.
                            final PromotionGoods pg = promotionGoodsDAO.getPromotionGoodsForGoods(shopReference, good);
                            if (pg != null) {
                                good.setPromotionRating(pg.getRating());
                                good.setShowDiscountInRub(pg.isShowDiscountRub());
                            }
                        }

                        Logger.d("RESULT of getPromotionGoods: %d ms", System.currentTimeMillis() - startTime);

                        return goods;
                    });
        } catch (SQLException e) {
            e.printStackTrace();
            ExceptionLogger.log(e);
        }

        return new ArrayList<>();
    }

    /**
     * Walks the group tree below the filter's parent group, depth first. A group without subgroups
     * is a leaf: its goods are searched, enriched and appended to goodsResult, while a group with
     * subgroups recurses with itself as parent. Every level appends to the same caller-owned
     * goodsResult, which is also the return value. On failure a new empty list is returned, but
     * goodsResult may already hold rows from groups finished earlier.
     */
    public List<Goods> getNestedFilteredGoods(CatalogFilter filter, String shopReference, GoodsDaoProvider daoProvider, long limit, final List<Goods> goodsResult) {
        final GroupDAO groupDAO = daoProvider.getGroupDAO();
        try {
            return new TransactionManager(getConnectionSource())
                    .callInTransaction(() -> {
                        long startTime = System.currentTimeMillis();
                        Boolean isFavorites = false;

                        List<Group> groups = groupDAO.getSubGroups(filter.getIds().getParentGroupId(), shopReference, filter, daoProvider, filter.isActions(), isFavorites, isFavorites);
                        for (Group group : groups) {
                            if (Thread.interrupted()) {
                                throw new InterruptedException();
                            }
                            CatalogFilter subFilter = filter.setParentGroupId(group.getId());
                            // This second getSubGroups call decides whether the group is a leaf or
                            // an inner node, so each group costs one extra lookup before its goods
                            // or children are fetched.
                            if (groupDAO.getSubGroups(subFilter.getIds().getParentGroupId(), shopReference, subFilter, daoProvider, filter.isActions(), isFavorites, isFavorites).size() == 0) {
                                // A leaf's goods are found by its code in the subgroup column,
                                // which applies because getGoodsByQueryFilter passes
                                // isWithSubGroupId as true. The parent id is cleared on the filter
                                // passed down.
                                final List<Goods> goods = getSearchedGoods(subFilter.setSubGroupId(group.getCode()).setParentGroupId(null), shopReference, daoProvider, limit);
                                for(Goods g : goods) {
                                    if (Thread.interrupted()) {
                                        throw new InterruptedException();
                                    }
                                    fetchAdditionalGoodsInfo(shopReference, daoProvider, g);
                                }
                                goodsResult.addAll(goods);
                            } else {
                                // The recursive call opens its own TransactionManager call and
                                // appends into the same goodsResult, so its return value is not
                                // needed.
                                getNestedFilteredGoods(subFilter, shopReference, daoProvider, limit, goodsResult);
                            }
                        }

                        Logger.d("RESULT: %d ms", System.currentTimeMillis() - startTime);

                        return goodsResult;
                    });
        } catch (SQLException e) {
            e.printStackTrace();
            ExceptionLogger.log(e);
        }
        return new ArrayList<>();
    }

    /**
     * Works like getFilteredGoodsWhere, but restricts subgroup to the codes of the given groups
     * instead of one subgroup id. An empty group list adds no subgroup clause, leaving only the
     * shop, actions, bestseller and new.
     */
    public Where<Goods,String> getGoodsByGroupsWhere(CatalogFilter filter, String shopReference, GoodsDaoProvider daoProvider, List<Group> groups) throws SQLException {

        final PromotionGoodsDAO promotionGoodsDAO = daoProvider.getPromotionGoodsDAO();

        QueryBuilder<Goods, String> goodsQueryBuilder = queryBuilder();
        Where<Goods, String> where = goodsQueryBuilder.where();

        int forAnd = 1;
        where.eq("shop_reference", shopReference);
        if (filter.isActions()) {
            forAnd++;
            final QueryBuilder<PromotionGoods,String> promotionGoodsQueryBuilder = promotionGoodsDAO.queryBuilder();
            promotionGoodsQueryBuilder.where().eq("shop_reference", shopReference);
            if (filter.getPromotionFilter().isEmpty()) {
                promotionGoodsQueryBuilder.where().eq("shop_reference", shopReference);
            } else {
                promotionGoodsQueryBuilder.where().eq("shop_reference", shopReference)
                        .and()
                        .eq("promotion_code", filter.getPromotionFilter().get(0).getValue());
            }
            promotionGoodsQueryBuilder.selectColumns("vendor_code");

            where.in("vendor_code", promotionGoodsQueryBuilder);
        }
        // Codes are collected into a set, so repeated codes appear only once in the IN list.
        if (!groups.isEmpty()) {
            forAnd++;
            final Set<String> subgroupsSet = new HashSet<>();
            for (Group tempGroup : groups) {
                subgroupsSet.add(tempGroup.getCode());
            }
            where.in("subgroup", subgroupsSet);
        }
        if (filter.isBestseller()) {
            forAnd++;
            where.eq("bestseller", filter.isBestseller());
        }
        if (filter.isNews()) {
            forAnd++;
            where.eq("new", filter.isNews());
        }
        where.and(forAnd);

        Logger.d("Query: %s", where.getStatement());
        return where;

    }

    /**
     * Each active filter adds one clause, counted in forAnd and joined at the end. With isDistinct
     * true no ordering is applied and only distinct subgroup values are selected. Otherwise rows
     * are ordered by the filter's OrderType and grouped by vendor_code. A null queryFilter skips
     * the subgroup and brand name searches, and isWithSubGroupId false ignores the subgroup,
     * category subgroup and category group ids.
     */
    public QueryBuilder<Goods, String> getFilteredGoodsQueryBuilder(CatalogFilter catalogFilter, String shopReference, GoodsDaoProvider daoProvider, boolean isWithSubGroupId, boolean isDistinct, QueryFilter queryFilter) throws SQLException {

        final BrandDAO brandDAO = daoProvider.getBrandDAO();
        final BaseDaoImpl categoryDAO = daoProvider.getCategoryDAO();
        final BaseDaoImpl categoryGroupDAO = daoProvider.getCategoryGroupDAO();
        final GroupDAO groupDAO = daoProvider.getGroupDAO();
        final BaseDaoImpl goodsVirtualDAO = daoProvider.getGoodsVirtualDAO();
        final BaseDaoImpl promotionGoodsDAO = daoProvider.getPromotionGoodsDAO();

        QueryBuilder<Goods, String> queryBuilder = queryBuilder();

        // SALE, POPULARITY and NOVELTY break ties by name, and an OrderType without a case adds no
        // ORDER BY.
        if (!isDistinct) {
            switch (catalogFilter.getOrderType()) {
                case PRICE_DESC:
                    queryBuilder.orderBy("price_with_sale", false);
                    break;
                case PRICE_ASC:
                    queryBuilder.orderBy("price_with_sale", true);
                    break;
                case NAME:
                    queryBuilder.orderBy("name", true);
                    break;
                case SALE:
                    queryBuilder.orderBy("sale", false).orderBy("name", true);
                    break;
                case POPULARITY:
                    queryBuilder.orderBy("popularity", false).orderBy("name", true);
                    break;
                case NOVELTY:
                    queryBuilder.orderBy("novelty", false).orderBy("popularity", false).orderBy("name", true);
                    break;
                case RATING:
                    queryBuilder.orderBy("rating_average", false);
                    break;
                case RATINGS_COUNT:
                    queryBuilder.orderBy("ratings_count", false);
                    break;
            }
        }

        Where<Goods, String> where = queryBuilder.where();
        int forAnd = 1;
        where.eq("shop_reference", shopReference);
        if (!catalogFilter.getArticles().isEmpty()) {
            forAnd++;
            final Set<String> articlesSet = CollectionUtils.toSet(catalogFilter.getArticles());
            where.in("vendor_code", articlesSet);
        }

        // A promotion clause is added when actions is set or a promotion filter exists, and only
        // the first promotion filter value narrows it.
        if (catalogFilter.isActions() || catalogFilter.getPromotionFilter().isEmpty() == false) {
            forAnd++;
            final QueryBuilder<PromotionGoods,String> promotionGoodsQueryBuilder = promotionGoodsDAO.queryBuilder();
            promotionGoodsQueryBuilder.where().eq("shop_reference", shopReference);
            if (catalogFilter.getPromotionFilter().isEmpty()) {
                promotionGoodsQueryBuilder.where().eq("shop_reference", shopReference);
            } else {
                promotionGoodsQueryBuilder.where().eq("shop_reference", shopReference)
                        .and()
                        .eq("promotion_code", catalogFilter.getPromotionFilter().get(0).getValue());
            }
            promotionGoodsQueryBuilder.selectColumns("vendor_code");

            where.in("vendor_code", promotionGoodsQueryBuilder);
        }

        // Text search runs only when no explicit articles were given, so an article list overrides
        // the text. The text is lowercased and split on single spaces. Two adjacent spaces produce
        // an empty token, which as a LIKE pattern becomes %% and matches any name.
        if (catalogFilter.getArticles().isEmpty() && !TextUtils.isEmpty(catalogFilter.getQueryText())) {
            String[] querySearchTokens = catalogFilter.getQueryText().toLowerCase().split(" ");
            // The subgroup and brand name matches are joined to the previous clause with an inline
            // and() rather than counted in forAnd. They are added only for NAME ordering with a
            // non-null queryFilter.
            if (queryFilter != null && catalogFilter.getOrderType().equals(OrderType.NAME)) {
                QueryBuilder<Group,String> groupQueryBuilder = searchByGroup(groupDAO, querySearchTokens);

                if (queryFilter.getWithSubGroup()) {
                    where.and().in("subgroup", groupQueryBuilder);
                }
                if (queryFilter.getWithBrand()) {
                    QueryBuilder<Brand,String> brandQueryBuilder = searchByBrand(brandDAO, querySearchTokens);
                    where.and().in("brand", brandQueryBuilder);
                }
            }

            // Each token gets a trailing *, so the full-text MATCH treats it as a prefix: "Green
            // Tea" becomes "green* tea* ". The resulting vendor_code IN is also chained with and()
            // rather than counted.
            StringBuilder tokens = new StringBuilder();
            for (String tempString : querySearchTokens) {
                tokens.append(tempString);
                tokens.append("* ");
            }
            final QueryBuilder gvQueryBuilder = goodsVirtualDAO.queryBuilder();
            // The full-text expression is bound as an argument instead of being pasted into the SQL
            gvQueryBuilder.selectColumns("vendor_code").where().raw("goods_virtual MATCH ?", new SelectArg(SqlType.STRING, tokens.toString()));


            where.and().in("vendor_code", gvQueryBuilder);
        }

        // A single subgroup id applies only when isWithSubGroupId is true.
        if (catalogFilter.getIds().getSubGroupId() != null && isWithSubGroupId) {
            forAnd++;
            where.eq("subgroup", catalogFilter.getIds().getSubGroupId());
        }
        // The brand filter takes precedence, and favorite brands are used only when it is empty.
        // Each value adds an eq and or(n) folds them into one clause. Brands A, B and C give brand
        // = A OR brand = B OR brand = C, and forAnd grows by one.
        if (!catalogFilter.getBrandFilter().isEmpty() || !catalogFilter.getFavoriteBrandFilters().isEmpty()) {
            forAnd++;
            if (!catalogFilter.getBrandFilter().isEmpty()) {
                for (FilterValue filter : catalogFilter.getBrandFilter()) {
                    where.eq("brand", filter.getValue());
                }
                where.or(catalogFilter.getBrandFilter().size());
            } else {
                for (FilterValue filter : catalogFilter.getFavoriteBrandFilters()) {
                    where.eq("brand", filter.getValue());
                }
                where.or(catalogFilter.getFavoriteBrandFilters().size());
            }
        }
        // Country and manufacturer values fold into one OR clause each, the same way brands do.
        if (!catalogFilter.getCountryFilter().isEmpty()) {
            forAnd++;
            for (FilterValue filter : catalogFilter.getCountryFilter()) {
                where.eq("country", filter.getValue());
            }
            where.or(catalogFilter.getCountryFilter().size());
        }
        if (!catalogFilter.getManufacturerFilter().isEmpty()) {
            forAnd++;
            for (FilterValue filter : catalogFilter.getManufacturerFilter()) {
                where.eq("manufacturer", filter.getValue());
            }
            where.or(catalogFilter.getManufacturerFilter().size());
        }
        // Each product type expands to the codes of all its child groups, giving one subgroup IN
        // per type. The INs are joined with OR, so goods under any selected type match.
        if (!catalogFilter.getProductTypeFilter().isEmpty()) {
            forAnd++;
            for (FilterValue filter : catalogFilter.getProductTypeFilter()) {
                final List<Group> subGroupsList = groupDAO.getAllChildrenOfGroup(filter.getValueString(), shopReference);
                final Set<String> subgroupsSet = new HashSet<>();
                for (Group tempGroup : subGroupsList) {
                    subgroupsSet.add(tempGroup.getCode());
                }
                where.in("subgroup", subgroupsSet);
            }
            where.or(catalogFilter.getProductTypeFilter().size());
        }
        if (catalogFilter.getIds().getCategorySubGroupId() != null && isWithSubGroupId) {
            forAnd++;
            final QueryBuilder<Category,String> categoryQueryBuilder = categoryDAO.queryBuilder();
            categoryQueryBuilder.where().eq("group_code", catalogFilter.getIds().getCategorySubGroupId());
            categoryQueryBuilder.selectColumns("vendor_code");

            where.in("vendor_code", categoryQueryBuilder);
        }
        // Finds the codes of the child category groups, then the goods whose vendor code belongs
        // to any category in those groups. Null codes are skipped before the IN set is built.
        if (catalogFilter.getIds().getCategoryGroupId() != null && isWithSubGroupId) {
            forAnd++;
            final QueryBuilder<CategoryGroup,String> categoryGroupQueryBuilder = categoryGroupDAO.queryBuilder();
            categoryGroupQueryBuilder.where().eq("parent", catalogFilter.getIds().getCategoryGroupId());
            final List<CategoryGroup> subCategoryGroups = categoryGroupDAO.query(categoryGroupQueryBuilder.selectColumns("code").prepare());
            final Set<String> subCategoryGroupsSet = new HashSet<>();
            for (CategoryGroup tempGroup : subCategoryGroups) {
                final String code = tempGroup.getCode();
                if (code != null) {
                    subCategoryGroupsSet.add(code);
                }
            }
            final QueryBuilder<Category,String> categoryQueryBuilder = categoryDAO.queryBuilder();
            categoryQueryBuilder.where().in("group_code", subCategoryGroupsSet);
            categoryQueryBuilder.selectColumns("vendor_code");

            where.in("vendor_code", categoryQueryBuilder);
        }
        // History restricts to rows flagged history. A positive period also limits history_date to
        // the last n days up to now, and and(2) folds the flag and the range into one clause, so
        // forAnd still grows by one. For 7 days, dateTimeFrom is now minus 7 calendar days in
        // milliseconds; a period of 0 or less keeps only the flag.
        if (catalogFilter.getHistoryPeriod() != null) {
            forAnd++;
            where.eq("history", true);
            long dateTimeTo = Calendar.getInstance().getTimeInMillis();
            int intervalInDays = catalogFilter.getHistoryPeriod().getValue();
            if (intervalInDays > 0) {
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DATE, -intervalInDays);
                long dateTimeFrom = calendar.getTimeInMillis();
                where.between("history_date", dateTimeFrom, dateTimeTo);
                where.and(2);
            }
        }
        if (catalogFilter.isBestseller()) {
            forAnd++;
            where.eq("bestseller", catalogFilter.isBestseller());
        }
        if (catalogFilter.isFavorites()) {
            forAnd++;
            where.eq("favorite", catalogFilter.isFavorites());
        }
        if (catalogFilter.isNews()) {
            forAnd++;
            where.eq("new", true);
        }
        // A bargain is a vendor code with a bonus promotion in the shop.
        if (catalogFilter.isBargain()) {
            forAnd++;
            final QueryBuilder<PromotionGoods,String> promotionGoodsQueryBuilder = promotionGoodsDAO.queryBuilder();
            promotionGoodsQueryBuilder.where().eq("shop_reference", shopReference).and().eq("is_bonus_promotion", true);
            promotionGoodsQueryBuilder.selectColumns("vendor_code");

            where.in("vendor_code", promotionGoodsQueryBuilder);
        }
        // Actions add a second requirement that the vendor code has any promotion row in the shop.
        // It is counted as its own clause beside the promotion clause above.
        if (catalogFilter.isActions()) {
            forAnd++;
            final QueryBuilder<PromotionGoods,String> promotionGoodsQueryBuilder = promotionGoodsDAO.queryBuilder();
            promotionGoodsQueryBuilder.where().eq("shop_reference", shopReference);
            promotionGoodsQueryBuilder.selectColumns("vendor_code");

            where.in("vendor_code", promotionGoodsQueryBuilder);
        }

        where.and(forAnd);

        // Distinct mode returns only subgroup values. The other mode groups by vendor_code, so
        // repeated rows of one article collapse into one.
        if (isDistinct) {
            queryBuilder.distinct().selectColumns("subgroup");
        } else {
            queryBuilder.groupBy("vendor_code");
        }

        Logger.d("Query: %s", where.getStatement());
        return queryBuilder;
    }

    /**
     * Enriches one goods object in place. Actions come from the shop's bonus promotions for the
     * article, only the first tag id is resolved to a tag entity, and the description and
     * ruble-discount flag come from PromotionGoodsDAO. An empty tag list leaves the tag entity
     * unset, and getTags must not return null.
     */
    private void fetchAdditionalGoodsInfo(String shopReference, GoodsDaoProvider daoProvider, Goods good) throws SQLException {
        final BaseDaoImpl actionDAO = daoProvider.getActionDAO();
        final PromotionGoodsDAO promotionGoodsDAO = daoProvider.getPromotionGoodsDAO();
        final TagEntityDAO tagDAO = daoProvider.getTagDao();

        QueryBuilder<PromotionGoods,String> promotionGoodsQueryBuilder = promotionGoodsDAO.queryBuilder();
        promotionGoodsQueryBuilder.where()
                .eq("shop_reference", shopReference)
                .and().eq("vendor_code", good.getArticle())
                .and().eq("is_bonus_promotion", true);
        promotionGoodsQueryBuilder.selectColumns("promotion_code");

        QueryBuilder<Action,String> actionQueryBuilder = actionDAO.queryBuilder();
        actionQueryBuilder.where().eq("shop_reference", shopReference).and().in("code", promotionGoodsQueryBuilder);
        List<Action> actionList = actionQueryBuilder.query();

        List<Integer> tags = good.getTags();

        if(!tags.isEmpty()) {
            good.setTagEntity(tagDAO.getTag(shopReference, tags.get(0)));
        }
        good.setActionList(actionList);
        good.setPromotionDesc(promotionGoodsDAO.getPromotionDesc(promotionGoodsQueryBuilder));
        good.setShowDiscountInRub(promotionGoodsDAO.getShowDiscountInRub(shopReference, good.getArticle()));
    }

    /**
     * Builds a subquery of brand codes whose name contains every token: tokens red and tea give
     * name LIKE %red% AND name LIKE %tea%. The caller has already lowercased the tokens, so
     * whether the match ignores case depends on the database's LIKE.
     */
    private QueryBuilder<Brand,String> searchByBrand(final BrandDAO brandDAO, String[] querySearchTokens) throws  SQLException {

        final QueryBuilder<Brand,String> brandQueryBuilder = brandDAO.queryBuilder();
        final Where<Brand,String> brandWhere = brandQueryBuilder.where();
        for(String s: querySearchTokens) {
            brandWhere.like("name", "%" + s + "%");
        }
        brandWhere.and(querySearchTokens.length);
        brandQueryBuilder.selectColumns("code");

        return brandQueryBuilder;
    }

    /**
     * Applies the same all-tokens rule as searchByBrand to group names and returns group codes for
     * the subgroup IN.
     */
    private QueryBuilder<Group,String> searchByGroup(final GroupDAO groupDAO, String[] querySearchTokens) throws  SQLException {

        final QueryBuilder<Group,String> groupQueryBuilder = groupDAO.queryBuilder();
        final Where<Group,String> groupWhere = groupQueryBuilder.where();
        for(String s: querySearchTokens) {
            groupWhere.like("name", "%" + s + "%");
        }
        groupWhere.and(querySearchTokens.length);
        groupQueryBuilder.selectColumns("code");

        return groupQueryBuilder;
    }

    /**
     * Writes the average and the count to every row of the shop with that vendor code, and changes
     * nothing when no row matches. Failures are logged twice, through Logger and through
     * ExceptionLogger.
     */
    public void updateGoodsRatingsInfo(final String shopReference, final String vendorCode, final float ratingAverage, final int ratingsCount) {
        try {
            UpdateBuilder<Goods, String> goodsBuilder = updateBuilder();
            goodsBuilder.where().eq("shop_reference", shopReference).
                    and().eq("vendor_code", vendorCode);

            goodsBuilder.updateColumnValue("rating_average", ratingAverage);
            goodsBuilder.updateColumnValue("ratings_count", ratingsCount);

            PreparedUpdate<Goods> preparedUpdate = goodsBuilder.prepare();
            update(preparedUpdate);
        } catch (SQLException e) {
            Logger.e(e);
            ExceptionLogger.log(e);
        }
    }
}
