/*
 * ORMLite DAO for catalog `Group` rows that also fabricates display-only groups (all products,
 * actions, news, favorites and per-group "all goods" entries) and computes product counts for
 * catalog menus. Lookups go through this table and, via `GoodsDaoProvider`, through the goods,
 * promotion-goods, category and category-group DAOs, often joining them by code or vendor code.
 * `getSubGroups` is the main entry point: it picks children by one of three routes, then
 * optionally counts goods per child, drops empty ones and prepends a summary entry. Counts for
 * action and news trees are memoized in two static maps that live across calls and instances until
 * `clearCountMaps` empties them.
 */
package gb.cydatra.pro.data.source.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import gb.cydatra.pro.data.source.database.GoodsDaoProvider;
import gb.cydatra.pro.data.source.database.dbo.Category;
import gb.cydatra.pro.data.source.database.dbo.CategoryGroup;
import gb.cydatra.pro.data.source.database.dbo.Goods;
import gb.cydatra.pro.data.source.database.dbo.Group;
import gb.cydatra.pro.domain.model.filters.CatalogFilter;
import gb.cydatra.pro.domain.model.filters.FilterValue;
import gb.cydatra.pro.utils.ExceptionLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import lists.ListMapper;

public class GroupDAO extends BaseDaoImpl<Group, String> {

    /**
     * Display name given to every synthetic "all goods" entry built by `createAllGoodsOfCategory`
     * and `createAllGoodsOfGroup`.
     */
    public static final String ALL_GOODS_OF_GROUP = "Все товары категории";
    /**
     * Cached goods counts keyed only by group id, one map for the actions tree and one for the
     * news tree; the keys carry no shop or filter, so a stored value is returned for the same id
     * whatever shopRef or filter is passed, until `clearCountMaps` runs.
     */
    private static Map<String, Integer> actionGroupsChildrenCountMap = new HashMap<>();
    private static Map<String, Integer> newsGroupsChildrenCountMap = new HashMap<>();

    public GroupDAO(Class<Group> dataClass) throws SQLException {
        super(dataClass);
    }

    public GroupDAO(ConnectionSource connectionSource, Class<Group> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public GroupDAO(ConnectionSource connectionSource, DatabaseTableConfig<Group> tableConfig)
            throws SQLException {
        super(connectionSource, tableConfig);
    }

    /**
     * Builds a summary entry placed under the given category group: id is "2049:" + code + ":" +
     * shopRef and code is "2049:" + code, so code "17" in shop "s1" gives id "2049:17:s1" and code
     * "2049:17", with the source code as parent.
     */
    private CategoryGroup createAllGoodsOfCategory(CategoryGroup group) {
        CategoryGroup result = new CategoryGroup();
        result.setId("2049:" + group.getCode() + ":" + group.getShopRef());
        result.setCode("2049:" + group.getCode());
        result.setParentRef(group.getCode());
        result.setShopRef(group.getShopRef());
        result.setName(ALL_GOODS_OF_GROUP);
        return result;
    }

    /**
     * Same derivation as `createAllGoodsOfCategory` but producing a `Group`; `getSubGroups` uses
     * it for the entry prepended before real children.
     */
    private Group createAllGoodsOfGroup(Group group) {
        Group result = new Group();
        result.setId("2049:" + group.getCode() + ":" + group.getShopRef());
        result.setCode("2049:" + group.getCode());
        result.setParentRef(group.getCode());
        result.setShopRef(group.getShopRef());
        result.setName(ALL_GOODS_OF_GROUP);
        return result;
    }

    /**
     * Fabricates a group that is never stored; the four known ids get a fixed name and sort order,
     * and any other id keeps an empty name and order 0.
     */
    private Group createGroup(String id, String shopRef) {
        Group group = new Group();

        String name = "";
        int order = 0;

        switch (id) {
            case "ALL_PRODUCTS":
                name = "Все товары";
                order = 0;
                break;
            case "ACTIONS":
                name = "Акции";
                order = 1;
                break;
            case "NEWS":
                name = "Новинки";
                order = 3;
                break;
            case "FAVORITES":
                name = "Избранное";
                order = 2;
                break;
        }

        group.setId(id);
        group.setName(name);
        group.setOrder(order);
        // The code is "-1" followed by the id's length, e.g. "ACTIONS" (7 characters) gives "-17"
        // and "NEWS" gives "-14".
        group.setCode("-1" + id.length());
        group.setShopRef(shopRef);

        return group;
    }

    /**
     * Recursively totals goods for a group in the action or news tree: a leaf is counted with the
     * filter, and a parent gets the sum of its children, e.g. leaves with 3 and 5 give 8. Flags
     * set on the group itself switch news or action on for it and its whole subtree.
     */
    private int getActionGroupCount(Group group, String shopRef, CatalogFilter filter, GoodsDaoProvider daoProvider, boolean news, boolean action) throws SQLException {
        if (group.isNews()) news = true;
        if (group.isAction()) action = true;
        // The news map is chosen whenever news is set, even if action is set too; otherwise the
        // actions map is used.
        Map<String, Integer> countMap = (news) ? newsGroupsChildrenCountMap : actionGroupsChildrenCountMap;
        // Only computes when the id is not yet cached, so repeated calls and shared subtrees reuse
        // earlier results.
        if (countMap.get(group.getId()) == null) {
            group.setIsParent(true);
            List<Group> subGroups = getSubGroups(group.getId(), shopRef, filter, daoProvider, false, false, false);
            if (subGroups.size() == 0) {
                group.setIsParent(false);
                // A group with no children is a leaf: it is marked as non-parent and counted
                // through the goods query restricted to its code and the current news/action
                // flags.
                CatalogFilter curFilter = filter.setSubGroupId(group.getCode()).setFromNews(news).setFromActions(action);
                QueryBuilder<Goods, String> goodsQ = daoProvider.getGoodsDAO().getFilteredGoodsQueryBuilder(curFilter, shopRef, daoProvider, true, true, null);
                Integer countAll = (int) goodsQ.countOf();
                countMap.put(group.getId(), countAll);
            } else {
                // Children are accumulated into this group's entry one by one; the first child's
                // count seeds the entry and later ones are added to it.
                for (Group subGroup : subGroups) {
                    Integer count = getActionGroupCount(subGroup, shopRef, filter, daoProvider, news, action);
                    Integer prevCount = countMap.get(group.getId());
                    if (prevCount == null) countMap.put(group.getId(), count);
                    else countMap.put(group.getId(), count + prevCount);
                }
            }
        }
        return countMap.get(group.getId());
    }

    /**
     * Returns distinct category groups, ordered by name, that own at least one category in the
     * shop whose vendor code matches a row of `idsQuery`.
     */
    private List<CategoryGroup> getCategoryGroupList(String shopRef, QueryBuilder<Goods, String> idsQuery, CategoryDAO categDao, CategoryGroupDAO categGroupDao) throws SQLException {
        QueryBuilder<Category, String> categoryQuery = categDao.queryBuilder();
        categoryQuery.where().eq("shop_ref", shopRef);
        categoryQuery.join("vendor_code", "vendor_code", idsQuery);

        QueryBuilder<CategoryGroup, String> categoryGroupQuery = categGroupDao.queryBuilder();
        // Joins category groups to categories on code = group_code, and categories to goods on
        // vendor_code, so only groups with matching goods remain.
        categoryGroupQuery.join("code", "group_code", categoryQuery).orderBy("name", true);
        categoryGroupQuery = categoryGroupQuery.distinct();
        PreparedQuery<CategoryGroup> prepare = categoryGroupQuery.prepare();
        return categGroupDao.query(prepare);
    }

    /**
     * Takes the category groups from `getCategoryGroupList`, collects their non-null parent codes
     * into a set to drop repeats, and loads the distinct parent groups of the shop with those
     * codes.
     */
    private List<CategoryGroup> getParentCategoryGroupList(String shopRef, QueryBuilder<Goods, String> idsQuery, CategoryDAO categDao, CategoryGroupDAO categGroupDao) throws SQLException {
        QueryBuilder<CategoryGroup, String> parentQuery = categGroupDao.queryBuilder();
        List<CategoryGroup> categoryGroups = getCategoryGroupList(shopRef, idsQuery, categDao, categGroupDao);

        Set<String> parentCodes = new HashSet<>();
        for (CategoryGroup categoryGroup : categoryGroups) {
            String parent = categoryGroup.getParentRef();
            if (parent != null) parentCodes.add(parent);
        }

        parentQuery.where().eq("shop_ref", shopRef).and().in("code", parentCodes);
        parentQuery = parentQuery.distinct();
        PreparedQuery<CategoryGroup> prepare = parentQuery.prepare();
        return categGroupDao.query(prepare);
    }

    /**
     * Counts goods in the shop across every leaf below the group, as found by
     * `getAllChildrenOfGroup`, then narrows the long total to int.
     */
    private int getProductsCountInGroup(Group curGroup, String shopRef, GoodsDaoProvider daoProvider) throws SQLException {
        List<Group> allSubGroups = getAllChildrenOfGroup(curGroup.getCode(), shopRef);
        long count = 0L;

        QueryBuilder<Goods, String> goodsQ = daoProvider.getGoodsDAO().queryBuilder();

        for (Group group : allSubGroups) {
            // One builder is reused; each pass sets its where clause to a single leaf code and
            // adds that count to the total.
            count += goodsQ.where().eq("shop_reference", shopRef).and().eq("subgroup", group.getCode()).countOf();
        }

        return (int) count;
    }

    /**
     * Empties both static count caches; needed before counts are computed again after goods or
     * groups change, because `getActionGroupCount` otherwise returns stored values.
     */
    public void clearCountMaps() {
        actionGroupsChildrenCountMap.clear();
        newsGroupsChildrenCountMap.clear();
    }

    /**
     * Clears the whole group table for every shop; an SQL error is logged and not rethrown.
     */
    public void deleteAll() {
        try {
            TableUtils.clearTable(getConnectionSource(), Group.class);
        } catch (SQLException e) {
            ExceptionLogger.log(e);
        }
    }

    /**
     * Deletes only the rows whose shop_ref equals the given shop; an SQL error is logged and
     * leaves the table unchanged from the caller's view.
     */
    public void deleteGroupsForeShop(String shopRef) {
        DeleteBuilder<Group, String> deleteBuilder = deleteBuilder();
        try {
            deleteBuilder.where().eq("shop_ref", shopRef);
            delete(deleteBuilder.prepare());
        } catch (SQLException e) {
            ExceptionLogger.log(e);
        }
    }

    /**
     * Depth-first collection of leaf groups only: a code with children is replaced by the leaves
     * below it, e.g. A with children B and C, where B has child D, gives [D, C]. A code with no
     * children yields itself.
     */
    public List<Group> getAllChildrenOfGroup(String parentCode, String shopRef) {
        List<Group> result = new ArrayList<>();
        try {
            List<Group> subgroups = queryBuilder().where().eq("parent", parentCode).and().eq("shop_ref", shopRef).query();
            // A code without children adds the row for that code itself, which is null when no
            // such row exists in the shop; an SQL error at any level yields an empty list for that
            // level.
            if (subgroups.isEmpty()) {
                result.add(queryBuilder().where().eq("code", parentCode).and().eq("shop_ref", shopRef).queryForFirst());
                return result;
            } else {
                for (Group subgroup : subgroups) {
                    result.addAll(getAllChildrenOfGroup(subgroup.getCode(), shopRef));
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
        return result;
    }

    /**
     * Returns the shop's top-level groups (no parent), ordered by name, inside a transaction; an
     * SQL error is logged and yields an empty list.
     */
    public List<Group> getCategories(final String shopRef) {
        final List<Group> result;
        try {
            TransactionManager manager = new TransactionManager(getConnectionSource());
            result = manager.callInTransaction(new Callable<List<Group>>() {
                @Override
                public List<Group> call() throws SQLException {
                    QueryBuilder<Group, String> qb = queryBuilder();
                    qb.orderBy("name", true);

                    List<Group> groups = qb.where().eq("shop_ref", shopRef).and().isNull("parent").query();
                    // The synthetic all-products entry is inserted at index 0 so it precedes the
                    // name-sorted rows.
                    groups.add(0, createGroup("ALL_PRODUCTS", shopRef));

                    return groups;
                }
            });
        } catch (SQLException e) {
            ExceptionLogger.log(e);
            return new ArrayList<>();
        }
        return result;
    }

    /**
     * Builds the custom menu in a fixed list order: actions, news and favorites, each with its
     * goods count, followed by the shop's root category groups converted to `Group`. The list
     * positions differ from the order values `createGroup` sets (actions 1, news 3, favorites 2).
     */
    public List<Group> getCustomCategories(final String shopRef, final GoodsDaoProvider daoProvider) {
        final List<Group> result;
        try {
            TransactionManager manager = new TransactionManager(getConnectionSource());
            result = manager.callInTransaction(new Callable<List<Group>>() {
                @Override
                public List<Group> call() throws SQLException {
                    List<Group> result = new ArrayList<>();

                    int pCount = getPromotionsCount(shopRef, daoProvider);
                    Group promoGroup = createGroup("ACTIONS", shopRef);
                    promoGroup.setCount(pCount);
                    result.add(promoGroup);

                    int nCount = getNewsCount(shopRef, daoProvider);
                    Group newsGroup = createGroup("NEWS", shopRef);
                    newsGroup.setCount(nCount);
                    result.add(newsGroup);

                    int fCount = getFavoritesCount(shopRef, daoProvider);
                    Group favoritesGroup = createGroup("FAVORITES", shopRef);
                    favoritesGroup.setCount(fCount);
                    result.add(favoritesGroup);

                    // Only category groups without a parent are included; their descendants are
                    // reached later through `getSubGroups`.
                    List<CategoryGroup> categoryGroups = daoProvider.getCategoryGroupDAO().queryBuilder().where().eq("shop_ref", shopRef).and().isNull("parent").query();
                    List<Group> categoryGroupsGroups = new ArrayList<>();
                    for (CategoryGroup group : categoryGroups) {
                        categoryGroupsGroups.add(group.toGroup(shopRef));
                    }
                    result.addAll(categoryGroupsGroups);

                    return result;
                }
            });
        } catch (SQLException e) {
            ExceptionLogger.log(e);
            return new ArrayList<>();
        }
        return result;
    }

    /**
     * Counts the shop's goods rows flagged favorite; an SQL error is logged and reported as 0.
     */
    public int getFavoritesCount(String shopRef, GoodsDaoProvider daoProvider) {
        try {
            long count = daoProvider.getGoodsDAO().queryBuilder().where().eq("shop_reference", shopRef).and().eq("favorite", true).countOf();
            return (int) count;
        } catch (SQLException e) {
            ExceptionLogger.log(e);
        }
        return 0;
    }

    public Group getGroupByCode(String code, String shopRef) {
        Group groupByCode = null;
        try {
            groupByCode = queryBuilder().where().eq("code", code).and().eq("shop_ref", shopRef).queryForFirst();
        } catch (SQLException e) {
            ExceptionLogger.log(e);
        }
        return groupByCode;
    }

    /**
     * "NEWS" and "ACTIONS" are always fabricated and never read from the table; any other id is
     * looked up by `_id` alone, so shopRef has no effect on those lookups.
     */
    public Group getGroupById(String groupId, String shopRef) {
        if (groupId.equals("NEWS") || groupId.equals("ACTIONS")) {
            return createGroup(groupId, shopRef);
        } else {
            return getGroupById(groupId);
        }
    }

    /**
     * Returns the first group in the shop flagged loyalty, or null when there is none or the query
     * fails.
     */
    public Group getLoyaltyGroup(String shopRef) {
        Group loyaltyGroup = null;
        try {
            loyaltyGroup = queryBuilder().where().eq("loyalty", true).and().eq("shop_ref", shopRef).queryForFirst();
        } catch (SQLException e) {
            ExceptionLogger.log(e);
        }
        return loyaltyGroup;
    }

    /**
     * Loads every news goods row of the shop and returns the size of the list of article values
     * mapped from those rows; an SQL error gives 0.
     */
    public int getNewsCount(String shopRef, GoodsDaoProvider daoProvider) {
        try {
            List<Goods> list = daoProvider.getGoodsDAO().queryBuilder().where().eq("shop_reference", shopRef).and().eq("new", true).query();
            return ListMapper.map(list, goods -> goods.getArticle()).size();
        } catch (SQLException e) {
            ExceptionLogger.log(e);
        }
        return 0;
    }

    /**
     * Builds product-type filter values from the root groups of the goods matching the filter.
     * Each group's root is looked up and keyed by code, so several groups under one root produce a
     * single value, and loyalty roots or unresolved (null) roots are skipped.
     */
    public List<FilterValue> getProductTypeFilterForCatalog(String shopRef, CatalogFilter filter, GoodsDaoProvider daoProvider) {
        try {
            QueryBuilder<Group, String> builder = queryBuilder();
            builder.orderBy("name", true);
            builder.where().eq("shop_ref", shopRef);
            List<Group> groupsFromMainCatalog;

            // Groups are gathered only when the filter names neither a parent group nor a
            // subgroup; otherwise an empty list reaches `createFromProductType`. The join on code
            // = subgroup keeps groups that hold at least one filtered goods row.
            if (filter.getIds().getParentGroupId() == null && filter.getIds().getSubGroupId() == null) groupsFromMainCatalog = query(builder.join("code", "subgroup", daoProvider.getGoodsDAO().getFilteredGoodsQueryBuilder(filter, shopRef, daoProvider, true, false, null)).distinct().prepare());
            else groupsFromMainCatalog = new ArrayList<>();

            Map<String, Group> groupMap = new HashMap<>();

            for (Group group : groupsFromMainCatalog) {
                Group rootGroup = getRootGroup(group, shopRef);
                if (rootGroup != null && !rootGroup.isLoyalty()) groupMap.put(rootGroup.getCode(), rootGroup);
            }

            return new ArrayList<>(FilterValue.Companion.createFromProductType(new ArrayList<>(groupMap.values())));
        } catch (SQLException e) {
            ExceptionLogger.log(e);
        }

        return new ArrayList<>();
    }

    /**
     * Counts rows of the promotion-goods table for the shop; an SQL error is logged and reported
     * as 0.
     */
    public int getPromotionsCount(String shopRef, GoodsDaoProvider daoProvider) {
        try {
            long count = daoProvider.getPromotionGoodsDAO().queryBuilder().where().eq("shop_reference", shopRef).countOf();
            return (int) count;
        } catch (SQLException e) {
            ExceptionLogger.log(e);
        }
        return 0;
    }

    /**
     * Walks parent references within the shop until it reaches a group with no parent. Returns
     * null after an SQL error or when a parent is missing in the shop.
     */
    public Group getRootGroup(Group group, String shopRef) {
        try {
            if (group == null || group.getParentRef() == null) return group;
            else return getRootGroup(queryBuilder().where().eq("code", group.getParentRef()).and().eq("shop_ref", shopRef).queryForFirst(), shopRef);
        } catch (SQLException e) {
            ExceptionLogger.log(e);
        }
        return null;
    }

    /**
     * Lists the direct child category groups of the given category group that have goods in the
     * shop, each with its count and parent flag, and prepends an "all goods" entry when more than
     * one child remains. E.g. child counts 4, 0 and 6 leave two children and a summary entry
     * counted 10 at index 0. An unknown id or an SQL error gives an empty list.
     */
    public List<CategoryGroup> getSubCategoryGroupList(String groupId, String shopRef, GoodsDaoProvider daoProvider) {
        try {
            CategoryGroupDAO categoryGroupDAO = daoProvider.getCategoryGroupDAO();
            CategoryDAO categoryDAO = daoProvider.getCategoryDAO();
            GoodsDAO goodsDAO = daoProvider.getGoodsDAO();
            QueryBuilder<CategoryGroup, String> builder = categoryGroupDAO.queryBuilder();

            CategoryGroup currCg = categoryGroupDAO.getCategoryGroupById(groupId, shopRef);

            if (currCg == null) return new ArrayList<>();

            List<CategoryGroup> categoryGroups = builder.where().eq("shop_ref", shopRef).and().eq("parent", currCg.getCode()).query();

            int parentCount = 0;
            Iterator<CategoryGroup> it = categoryGroups.iterator();
            while (it.hasNext()) {
                CategoryGroup cg = it.next();

                // Reuses the builder with a new where clause; the children list has already been
                // fetched, so replacing the clause only affects this count.
                cg.setIsParent(builder.where().eq("parent", cg.getCode()).and().eq("shop_ref", shopRef).countOf() != 0);

                QueryBuilder<Category, String> categoryQueryBuilder = categoryDAO.queryBuilder();
                QueryBuilder<Goods, String> goodsQueryBuilder = goodsDAO.queryBuilder();
                Where<Goods, String> where = goodsQueryBuilder.where();
                where.eq("shop_reference", shopRef);

                // Goods are counted through the vendor codes of categories assigned to this child
                // group, restricted to the shop.
                categoryQueryBuilder.where().eq("group_code", cg.getCode());
                categoryQueryBuilder.selectColumns("vendor_code");

                where.and().in("vendor_code", categoryQueryBuilder);
                int count = (int) where.countOf();

                // Children without goods are removed through the iterator so the loop can continue
                // safely; only kept counts add to the parent total.
                if (count != 0) {
                    cg.setCount(count);
                    parentCount += count;
                } else it.remove();
            }

            // With a single remaining child no summary entry is added; the summary's parent flag
            // is copied from the first remaining child.
            if (categoryGroups.size() > 1) {
                CategoryGroup group = createAllGoodsOfCategory(currCg);
                group.setIsParent(categoryGroups.get(0).isParent());
                group.setCount(parentCount);
                categoryGroups.add(0, group);
            }

            return categoryGroups;

        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * Returns the children of a group by one of three routes: stored child rows for a known group
     * id, root groups holding news or action goods for "NEWS"/"ACTIONS", or converted sub-category
     * groups for a category-group id. Counting runs only when `calculateCount` is true and the id
     * is not a category group. The Boolean flags are unboxed, so they must not be null. An SQL
     * error gives an empty list.
     */
    public List<Group> getSubGroups(final String groupId, final String shopRef, final CatalogFilter filter, final GoodsDaoProvider daoProvider, final Boolean isAction, final Boolean isNew, final Boolean calculateCount) {
        final GoodsDAO goodsDAO = daoProvider.getGoodsDAO();
        QueryBuilder<Group, String> qb = queryBuilder();
        qb.orderBy("name", true).distinct();
        try {
            Group group = getGroupById(groupId);
            CategoryGroup categoryGroup = daoProvider.getCategoryGroupDAO().getCategoryGroupById(groupId, shopRef);
            List<Group> subGroups = new ArrayList<>();

            // A null group means the id is either one of the two synthetic ids or a category-group
            // id.
            if (group == null) {
                if (groupId.equals("NEWS") || groupId.equals("ACTIONS")) {
                    group = GroupDAO.this.createGroup(groupId, shopRef);
                    // Goods are selected with a fresh filter carrying only the synthetic group's
                    // news/action flags, and non-loyalty groups holding those goods form the first
                    // level of the walk upward.
                    QueryBuilder<Goods, String> goodsIds = goodsDAO.getFilteredGoodsWhere(new CatalogFilter().setFromNews(group.isNews()).setFromActions(group.isAction()), shopRef, daoProvider).queryBuilder();
                    QueryBuilder<Group, String> currGroupQb = queryBuilder().orderBy("name", true);
                    currGroupQb.where().eq("shop_ref", shopRef).and().eq("loyalty", false);
                    List<Group> levelGroups = query(currGroupQb.join("code", "subgroup", goodsIds).distinct().prepare());
                    Set<String> currCodes = new HashSet<>();
                    Set<String> nextCodes = new HashSet<>();
                    // Walk up the hierarchy until only root groups remain
                    do {
                        // After the first pass `currCodes` and `nextCodes` are the same set, so
                        // this clear also empties `currCodes`; that is harmless because the query
                        // and the loop test have already used it.
                        nextCodes.clear();
                        for (Group grp : levelGroups)
                            if (grp.getParentRef() != null) nextCodes.add(grp.getParentRef());
                            else subGroups.add(grp);
                        currCodes = nextCodes;
                        levelGroups = ListMapper.map(queryBuilder().where().eq("shop_ref", shopRef).and().in("code", currCodes).query(), g -> g.getName());
                    } while (!currCodes.isEmpty());
                    subGroups = ListMapper.map(subGroups, g -> g.getName());
                } else {
                    // An id that is neither a stored group, a synthetic id nor a category group
                    // has no children.
                    if (categoryGroup == null) return new ArrayList<>();
                    else {
                        List<CategoryGroup> categoryGroups = getSubCategoryGroupList(categoryGroup.getId(), shopRef, daoProvider);
                        for (CategoryGroup cg : categoryGroups) subGroups.add(cg.toGroup(shopRef));
                    }
                }
            } else {
                // Known groups return their direct children ordered by name; the builder keeps
                // this ordering and distinct setting when it is reused below.
                subGroups = qb.where().eq("parent", group.getCode()).and().eq("shop_ref", shopRef).query();
            }

            // Category-group children already carry counts from `getSubCategoryGroupList`, so they
            // are returned as they are, as is any list when counting is not requested.
            if (categoryGroup != null || !calculateCount) return subGroups;

            int parentCount = 0;
            Iterator<Group> it = subGroups.listIterator();
            while (it.hasNext()) {
                Group subGroup = it.next();
                // Number of direct children of this subgroup; it decides the leaf branch below and
                // the parent flag.
                long countOfChild = qb.where().eq("parent", subGroup.getCode()).and().eq("shop_ref", shopRef).countOf();
                if (isAction || isNew) {
                    // A stored leaf is counted directly with the filter narrowed to its code; a
                    // leaf with zero matching goods is removed and adds nothing to the total.
                    if (countOfChild == 0 && !subGroup.isFromCategory()) {
                        CatalogFilter curFilter = filter.setSubGroupId(subGroup.getCode()).setFromNews(isNew).setFromActions(isAction);
                        long countAll = goodsDAO.getFilteredGoodsQueryBuilder(curFilter, shopRef, daoProvider, true, true, null).countOf();
                        subGroup.setCount((int) countAll);
                        if (countAll == 0) {
                            it.remove();
                            continue;
                        }
                    } else {
                        // Parents and category-derived groups use the cached recursive total; zero
                        // totals are removed from the list.
                        int productsInGroup = getActionGroupCount(subGroup, shopRef, filter, daoProvider, isNew, isAction);
                        if (productsInGroup == 0) {
                            it.remove();
                            continue;
                        }
                        subGroup.setCount(productsInGroup);
                    }
                } else {
                    subGroup.setCount(getProductsCountInGroup(subGroup, shopRef, daoProvider));
                }

                // The parent flag is only ever switched on here, so a flag already set, e.g. by
                // `getActionGroupCount`, is kept.
                if (!subGroup.isParent()) subGroup.setIsParent(countOfChild != 0);

                parentCount += subGroup.getCount();
            }

            // The early returns above ensure `group` is non-null here. For "NEWS" and "ACTIONS"
            // the summary shows the shop-wide news or promotion count instead of the sum of kept
            // children; for other groups it is that sum, e.g. 2 + 5 = 7.
            if (subGroups.size() > 1) {
                Group allGoodsGroup = createAllGoodsOfGroup(group);
                allGoodsGroup.setIsParent(subGroups.get(0).isParent());
                if (groupId.equals("NEWS")) parentCount = getNewsCount(shopRef, daoProvider);
                else if (groupId.equals("ACTIONS")) parentCount = getPromotionsCount(shopRef, daoProvider);

                allGoodsGroup.setCount(parentCount);
                subGroups.add(0, allGoodsGroup);
            }
            return subGroups;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * Upserts the groups in list order; the first SQL error is logged and stops the loop, so later
     * groups are not written.
     */
    public void refreshGoodsGroupTable(List<Group> groups) {
        try {
            for (Group group : groups) {
                createOrUpdate(group);
            }
        } catch (SQLException e) {
            ExceptionLogger.log(e);
        }
    }

    /**
     * Looks up by `_id` alone, with no shop condition; an SQL error is swallowed and reported as
     * null, the same as a missing row.
     */
    private Group getGroupById(String id) {
        try {
            return queryBuilder().where().eq("_id", id).queryForFirst();
        } catch (SQLException e) {
            return null;
        }
    }
}
