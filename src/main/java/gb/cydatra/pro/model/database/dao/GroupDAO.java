/*
 * Reads and writes the Group table through ORMLite and assembles the catalog tree that screens
 * show. The tree holds root groups with their subgroups, category groups from the category tables,
 * and two synthetic sections, ACTIONS and NEWS, whose members are found by walking up from
 * matching goods to their roots. Most queries join Group or CategoryGroup to goods by code and
 * shop, so mainly branches holding goods for the given shop and filter appear. Several list
 * builders prepend a synthetic all-goods entry when more than one child remains. Action and news
 * counts come from the recursive getActionGroupCount and are cached in two static maps shared by
 * every instance until clearCountMaps runs.
 */
package gb.cydatra.pro.model.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import gb.cydatra.pro.model.CatalogFilter;
import gb.cydatra.pro.model.ErrorHandler;
import gb.cydatra.pro.model.database.GoodsDaoProvider;
import gb.cydatra.pro.model.database.dbo.CartGoods;
import gb.cydatra.pro.model.database.dbo.Category;
import gb.cydatra.pro.data.source.database.dbo.CategoryGroup;
import gb.cydatra.pro.model.database.dbo.Goods;
import gb.cydatra.pro.model.database.dbo.Group;
import gb.cydatra.pro.model.dto.GroupDTO;
import gb.cydatra.pro.model.modelInterfaces.FilterModel;

import lists.ListMapper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

public class GroupDAO extends BaseDaoImpl<Group, String> {

    /**
     * Prefix of the name given to each synthetic all-goods entry; createAllGoodsOfGroup and
     * createAllGoodsOfCategory append one emoji character after it.
     */
    public static final String ALL_GOODS_OF_GROUP = "ВСЕ ТОВАРЫ КАТЕГОРИИ ";

    /**
     * Cache of recursive goods counts for action listings, keyed by group id only. Being static,
     * it is shared by all GroupDAO instances. Because the key holds neither shop nor filter, a
     * count computed once is returned for later calls with other filters until clearCountMaps
     * empties it.
     */
    private static Map<String, Integer> actionGroupsChildrenCountMap = new HashMap<>();
    /**
     * Same cache for news listings; getActionGroupCount picks this map whenever isNews is true,
     * even if isAction is also set.
     */
    private static Map<String, Integer> newsGroupsChildrenCountMap = new HashMap<>();

    /**
     * ORMLite leaves a DAO built this way without a connection source, so setConnectionSource and
     * initialize must run before any query.
     */
    public GroupDAO(Class<Group> dataClass) throws SQLException {
        super(dataClass);
    }

    public GroupDAO(ConnectionSource connectionSource, Class<Group> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public GroupDAO(ConnectionSource connectionSource, DatabaseTableConfig<Group> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    /**
     * Builds a new DTO whose child list is a copy of the old one with element inserted at index 0,
     * so the insert does not touch the given DTO's list. A null dto gives null.
     */
    private GroupDTO addTopElement(GroupDTO dto, Group element) {
        if (dto != null) {
            List<Group> groupList = new ArrayList<>(dto.getChildGroupList());
            groupList.add(0, element);
            return new GroupDTO(dto.getParentGroup(), groupList);
        }
        return null;
    }

    /**
     * Makes an unsaved category group that stands for every good under categoryGroup. Example:
     * code A1 and shop S give id 2049:A1:S, code 2049:A1 and parent A1, so the entry points back
     * to the group it summarizes as its parent.
     */
    private CategoryGroup createAllGoodsOfCategory(CategoryGroup categoryGroup) {
        CategoryGroup result = new CategoryGroup();
        result.setId("2049:" + categoryGroup.getCode() + ":" + categoryGroup.getShopRef());
        result.setCode("2049:" + categoryGroup.getCode());
        result.setParentRef(categoryGroup.getCode());
        result.setShopRef(categoryGroup.getShopRef());
        result.setName(ALL_GOODS_OF_GROUP + getEmojiByUnicode(0x1F448));

        return result;
    }

    /**
     * Group counterpart of createAllGoodsOfCategory, with the same id, code and parent scheme; the
     * result is only built, not saved.
     */
    private Group createAllGoodsOfGroup(Group group) {
        Group result = new Group();
        result.setId("2049:" + group.getCode() + ":" + group.getShopRef());
        result.setCode("2049:" + group.getCode());
        result.setParentRef(group.getCode());
        result.setShopRef(group.getShopRef());
        result.setName(ALL_GOODS_OF_GROUP + getEmojiByUnicode(0x1F448));

        return result;
    }

    /**
     * Returns null for an empty list. Otherwise the children pass through ListMapper.map keyed by
     * name and are then sorted by item order. They sit under a nameless parent whose code is -1
     * followed by the id length, for example -14 for NEWS.
     */
    private GroupDTO createGroup(String groupId, String shopRef, List<Group> groupList) {
        if (groupList.isEmpty()) {
            return null;
        }
        List<Group> actionGroupList = ListMapper.map(groupList, Group::getName);
        actionGroupList = sortByOrder(actionGroupList);

        Group parentGroup = new Group();
        parentGroup.setId(groupId);
        parentGroup.setCode("-1" + groupId.length());
        parentGroup.setShopRef(shopRef);

        return new GroupDTO(parentGroup, actionGroupList);
    }

    /**
     * Same as the three-argument createGroup above, but the parent comes from the two-argument
     * createGroup, so ACTIONS and NEWS parents also receive their display names.
     */
    private GroupDTO createGroupDto(String groupId, String shopRef, List<Group> groupList) {
        if (groupList.isEmpty()) {
            return null;
        }
        List<Group> actionGroupList = ListMapper.map(groupList, Group::getName);
        actionGroupList = sortByOrder(actionGroupList);

        Group parentGroup = createGroup(groupId, shopRef);
        return new GroupDTO(parentGroup, actionGroupList);
    }

    /**
     * Total number of matching goods under group, found depth-first and memoized. A group that is
     * news or action turns the matching flag on for itself and every descendant visited through
     * it, and isNews selects the cache. Children come from the category tree when the group was
     * built from a category and is not local. Otherwise they come from getSubGroups with both
     * flags off, which skips counting there. A group with no children counts its own goods.
     * Example: children counting 3 and 0 store and return 3.
     */
    private int getActionGroupCount(Group group, String shopRef, CatalogFilter catalogFilter, GoodsDaoProvider daoProvider, boolean isNews, boolean isAction) throws SQLException {
        if (group.isNews()) {
            isNews = true;
        }

        if (group.isAction()) {
            isAction = true;
        }

        Map<String, Integer> countMap = isNews ? newsGroupsChildrenCountMap : actionGroupsChildrenCountMap;
        Integer storedCount = countMap.get(group.getId());
        // Only an uncached group is expanded; a cached one is returned at once, and its isParent
        // flag is left untouched.
        if (storedCount == null) {
            // Marked as parent first; the flag is reset to false below if no children are found.
            group.setIsParent(true);
            List<Group> childrenList = new ArrayList<>();
            if (group.isFromCategory() && !group.isLocalGroup()) {
                List<CategoryGroup> categoryGroupSubList = getSubCategoryGroupList(group.getId(), catalogFilter, shopRef, daoProvider);
                if (!categoryGroupSubList.isEmpty()) {
                    for (CategoryGroup categoryGroup : categoryGroupSubList) {
                        Group childGroup = Group.fromCategoryGroup(categoryGroup, shopRef);
                        childGroup.setFromCategory(true);
                        childrenList.add(childGroup);
                    }
                }
            } else {
                childrenList = getSubGroups(group.getId(), shopRef, catalogFilter, daoProvider, false, false);
            }

            if (childrenList.size() != 0) {
                for (Group childGroup : childrenList) {
                    Integer childNumber = getActionGroupCount(childGroup, shopRef, catalogFilter, daoProvider, isNews, isAction);
                    // The first child creates the entry and later children add to it, so the
                    // stored value ends as the sum over all children.
                    Integer countSoFar = countMap.get(group.getId());
                    if (countSoFar == null) {
                        countMap.put(group.getId(), childNumber);
                    } else {
                        countMap.put(group.getId(), countSoFar + childNumber);
                    }
                }
            } else {
                group.setIsParent(false);
                CatalogFilter childFilter;
                if (group.isFromCategory()) {
                    // Leaf goods are filtered by the category subgroup or the plain subgroup,
                    // depending on where the group came from, with the news flag carried down from
                    // ancestors.
                    childFilter = catalogFilter.newBuilder().setCategorySubGroupId(group.getCode()).setNews(isNews).build();
                } else {
                    childFilter = catalogFilter.newBuilder().setSubGroupId(group.getCode()).setNews(isNews).build();
                }

                // countOf returns a long, which is narrowed to int for the cache.
                long count = daoProvider.getGoodsDAO().getFilteredGoodsQueryBuilder(childFilter, shopRef, daoProvider, true, isAction, true, null,  null).countOf();
                countMap.put(group.getId(), (int) count);
            }

        }

        // Every branch above stores an entry for this id before this line is reached, so the
        // lookup finds a value.
        return countMap.get(group.getId());
    }

    /**
     * Category groups that own at least one of the shop's categories whose vendor code appears
     * among goodsBuilder's goods. The joins run CategoryGroup.code to Category.group_code and
     * Category.vendor_code to Goods.vendor_code. Results are distinct and name-ordered, so a group
     * with many matching goods appears once.
     */
    private List<CategoryGroup> getCategoryGroupList(String shopRef, QueryBuilder<Goods, String> goodsBuilder, CategoryDAO categoryDAO, CategoryGroupDAO categoryGroupDAO) throws SQLException {
        QueryBuilder<Category, String> categoryBuilder = categoryDAO.queryBuilder();
        categoryBuilder.where().eq("shop_ref", shopRef);
        categoryBuilder.join("vendor_code", "vendor_code", goodsBuilder);

        QueryBuilder<CategoryGroup, String> categoryGroupBuilder = categoryGroupDAO.queryBuilder();
        categoryGroupBuilder.orderBy("name", true);
        categoryGroupBuilder.join("code", "group_code", categoryBuilder);

        categoryGroupBuilder.distinct();
        PreparedQuery<CategoryGroup> shopQuery = categoryGroupBuilder.prepare();
        return categoryGroupDAO.query(shopQuery);
    }

    /**
     * Character.toChars yields one char for a code point up to 0xFFFF and a surrogate pair above
     * it, so for 0x1F448 the returned string has length 2.
     */
    private String getEmojiByUnicode(int unicode) {
        return new String(Character.toChars(unicode));
    }

    /**
     * Takes the category groups matched by getCategoryGroupList and collects their distinct
     * non-null parent codes. It then returns the shop's category groups having those codes;
     * top-level groups contribute no parent code.
     */
    private List<CategoryGroup> getParentCategoryGroupList(String shopRef, QueryBuilder<Goods, String> goodsBuilder, CategoryDAO categoryDAO, CategoryGroupDAO categoryGroupDAO) throws SQLException {
        QueryBuilder<CategoryGroup, String> categoryGroupBuilder = categoryGroupDAO.queryBuilder();
        List<CategoryGroup> categoryGroupList = getCategoryGroupList(shopRef, goodsBuilder, categoryDAO, categoryGroupDAO);

        Set<String> parentGroupCodeSet = new HashSet<>();

        for (CategoryGroup categoryGroup : categoryGroupList) {
            String parentGroupCode = categoryGroup.getParentRef();
            if (parentGroupCode != null) {
                parentGroupCodeSet.add(parentGroupCode);
            }
        }

        categoryGroupBuilder.where().eq("shop_ref", shopRef).and().in("code", parentGroupCodeSet);
        categoryGroupBuilder.distinct();

        PreparedQuery<CategoryGroup> shopQuery = categoryGroupBuilder.prepare();
        return categoryGroupDAO.query(shopQuery);
    }

    /**
     * Follows parent codes within the shop until it reaches a group with no parent. Returns null
     * if a query fails or a parent is missing in the shop.
     */
    private Group getRootGroup(Group group, String shopRef) {
        try {
            if (group.getParentRef() == null) {
                return group;
            } else {
                // The parent is looked up by code, not by id, and only within the same shop.
                group = queryBuilder().where().eq("code", group.getParentRef()).and().eq("shop_ref", shopRef).queryForFirst();
                if (group == null) {
                    return null;
                }
                return getRootGroup(group, shopRef);
            }
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }

        return null;

    }

    /**
     * getActionGroupCount never expires entries, so this must run whenever cached counts should be
     * recomputed; it empties both maps for every instance at once.
     */
    public void clearCountMaps() {
        actionGroupsChildrenCountMap.clear();
        newsGroupsChildrenCountMap.clear();
    }

    /**
     * Clears the whole Group table for every shop; a failure is only passed to ErrorHandler.
     */
    public void deleteAll() {
        try {
            TableUtils.clearTable(getConnectionSource(), Group.class);
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
    }

    /**
     * Removes, in one DELETE, only the groups whose shop_ref equals the argument; groups of other
     * shops remain.
     */
    public void deleteGroupsForeShop(String shop_ref){
        DeleteBuilder<Group, String> deleteBuilder = deleteBuilder();
        try {
            deleteBuilder.where().eq("shop_ref", shop_ref);
            delete(deleteBuilder.prepare());
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
    }

    /**
     * Returns the leaf groups under groupCode, depth-first: a group with no children stands for
     * itself. Example: if A has children B and C and B has child D, the result for A is D then C,
     * not B. When groupCode has no children and no row of its own, the list holds a single null
     * from queryForFirst. On an SQL error, that recursion level returns an empty list.
     */
    public List<Group> getAllChildrenOfGroup(String groupCode, String shopRef)
    {
        List<Group> groupList = new ArrayList<>();

        try {
            List<Group> childGroupList = queryBuilder().where().eq("parent", groupCode).and().eq("shop_ref", shopRef).query();
            if (childGroupList.isEmpty()) {
                groupList.add(queryBuilder().where().eq("code", groupCode).and().eq("shop_ref", shopRef).queryForFirst());
                return groupList;
            } else {
                for (Group group : childGroupList) {
                    groupList.addAll(getAllChildrenOfGroup(group.getCode(), shopRef));
                }
            }
            return groupList;
        } catch (SQLException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * Builds the top-level catalog for a shop inside one transaction. First come ACTIONS and NEWS
     * headers with empty child lists, then category parents with the category groups that hold
     * filtered goods, then root groups with their direct subgroups that hold filtered goods. Any
     * SQL error gives an empty list.
     */
    public List<GroupDTO> getFilteredGroupList(CatalogFilter catalogFilter, String shopRef, GoodsDaoProvider dataBaseController) {
        try {
            GoodsDAO goodsDAO = dataBaseController.getGoodsDAO();
            CategoryDAO categoryDAO = dataBaseController.getCategoryDAO();
            CategoryGroupDAO categoryGroupDAO = dataBaseController.getCategoryGroupDAO();
            return new TransactionManager(getConnectionSource()).callInTransaction(() -> {
                QueryBuilder<Goods, String> builder = goodsDAO.getFilteredGoodsQueryBuilder(catalogFilter, shopRef, dataBaseController, false, false, true, null, null);
                goodsDAO.getFilteredGoodsQueryBuilder(catalogFilter, shopRef, dataBaseController, false, true, true, null, null);

                List<GroupDTO> result = new ArrayList<>();

                // Only whether the section has any subgroup is checked here; the header itself
                // gets an empty child list.
                List<Group> tmp = getSubGroups("ACTIONS", shopRef, catalogFilter, dataBaseController, true, false);

                if (tmp.size() > 0) {
                    Group parentGroup = createGroup("ACTIONS", shopRef);
                    if (parentGroup != null) {
                        result.add(new GroupDTO(parentGroup, new ArrayList<>()));
                    }
                }

                tmp = getSubGroups("NEWS", shopRef, catalogFilter, dataBaseController, false, true);

                if (tmp.size() > 0) {
                    Group parentGroup = createGroup("NEWS", shopRef);
                    if (parentGroup != null) {
                        result.add(new GroupDTO(parentGroup, new ArrayList<>()));
                    }
                }

                // Category groups with matching goods, name-ordered; their parent codes decide
                // which parent category groups are listed.
                List<CategoryGroup> categoryGroupList = getCategoryGroupList(shopRef, builder, categoryDAO, categoryGroupDAO);
                Set<String> parentGroupCodeSet = new HashSet<>();

                categoryGroupList = ListMapper.map(categoryGroupList, CategoryGroup::getName);

                for (CategoryGroup categoryGroup : categoryGroupList) {
                    String parentGroupCode = categoryGroup.getParentRef();
                    if (parentGroupCode != null) {
                        parentGroupCodeSet.add(parentGroupCode);
                    }
                }

                QueryBuilder<CategoryGroup, String> categoryGroupBuilder = categoryGroupDAO.queryBuilder();
                categoryGroupBuilder.where().eq("shop_ref", shopRef).and().in("code", parentGroupCodeSet);
                List<CategoryGroup> parentGroupList = categoryGroupDAO.query(categoryGroupBuilder.orderBy("name", true).prepare());

                // Each matching category group is moved to the parent whose code equals its parent
                // ref and is removed from the working list, so it is listed once. Category groups
                // without a parent ref are never listed.
                for (CategoryGroup parentGroup : parentGroupList) {
                    List<CategoryGroup> childCategoryGroupList = new ArrayList<>();

                    for (Iterator<CategoryGroup> iterator = categoryGroupList.iterator(); iterator.hasNext(); ) {
                        CategoryGroup categoryGroup = iterator.next();

                        if (categoryGroup.getParentRef() != null && categoryGroup.getParentRef().equals(parentGroup.getCode())) {
                            childCategoryGroupList.add(categoryGroup);
                            iterator.remove();
                        }
                    }

                    // An all-goods entry is added only when a parent has two or more children; a
                    // single child is shown alone.
                    if (childCategoryGroupList.size() > 1) {
                        childCategoryGroupList.add(0, createAllGoodsOfCategory(parentGroup));
                    }

                    result.add(new GroupDTO(parentGroup, childCategoryGroupList, shopRef));
                }

                QueryBuilder<Group, String> rootBuilder = queryBuilder();
                rootBuilder.orderBy("name", true);
                // Roots are the shop's groups with no parent, listed whether or not they hold
                // goods, so a root can appear with an empty child list.
                List<Group> groupList = rootBuilder.where().eq("shop_ref", shopRef).and().isNull("parent").query();
                QueryBuilder<Group, String> subGroupBuilder = queryBuilder();
                subGroupBuilder.orderBy("name", true);
                subGroupBuilder.where().eq("shop_ref", shopRef);
                // Subgroups whose code is the subgroup of some filtered good; distinct keeps one
                // row per group.
                List<Group> subGroupList = query(subGroupBuilder.join("code", "subgroup", builder).distinct().prepare());

                for (Group parentGroup : groupList) {
                    List<Group> childGroupList = new ArrayList<>();

                    for (Iterator<Group> iterator = subGroupList.iterator(); iterator.hasNext(); ) {
                        Group subGroup = iterator.next();

                        // Only subgroups whose parent ref equals a root's code are attached;
                        // deeper subgroups stay unassigned and are not shown.
                        if (subGroup.getParentRef() == null) {
                            continue;
                        }

                        if (subGroup.getParentRef().equals(parentGroup.getCode())) {
                            childGroupList.add(subGroup);
                            iterator.remove();
                        }
                        childGroupList = ListMapper.map(childGroupList, Group::getName);
                    }

                    if (childGroupList.size() > 1) {
                        childGroupList.add(0, createAllGoodsOfGroup(parentGroup));
                    }
                    result.add(new GroupDTO(parentGroup, childGroupList));
                }

                return result;

            });
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
            return new ArrayList<>();
        }
    }

    /**
     * ACTIONS and NEWS are not stored rows, so they are built on the fly; any other id is looked
     * up by _id alone, without checking shopRef.
     */
    public Group getGroupById(String groupId, String shopRef) {
        if (groupId.equals("NEWS") || groupId.equals("ACTIONS")) {
            return createGroup(groupId, shopRef);
        }

        return getGroupById(groupId);
    }

    /**
     * The groups in their catalog order (item_order).
     */
    private static List<Group> sortByOrder(List<Group> groups) {
        // Sorts a copy by ascending getOrder. Collections.sort is stable, so equal orders keep
        // their input order, and the argument list is unchanged.
        List<Group> sorted = new ArrayList<>(groups);
        Collections.sort(sorted, (first, second) -> Integer.compare(first.getOrder(), second.getOrder()));
        return sorted;
    }

    /**
     * Builds an unsaved parent for the synthetic sections. Only ACTIONS and NEWS get names; any
     * other id gets an empty name. The code is -1 followed by the id length, so ACTIONS gets -17
     * and NEWS gets -14.
     */
    private Group createGroup(String groupId, String shopRef) {
        Group parentGroup = new Group();
        String groupName = "";
        switch (groupId) {
            case "ACTIONS": {
                groupName = "Акции";
                break;
            }
            case "NEWS": {
                groupName = "Новинки";
                break;
            }
        }
        parentGroup.setId(groupId);
        parentGroup.setName(groupName);
        parentGroup.setCode("-1" + groupId.length());
        parentGroup.setShopRef(shopRef);
        return parentGroup;
    }

    /**
     * Null both when no row has this _id and when the query fails, so callers cannot tell the two
     * cases apart.
     */
    private Group getGroupById(String groupId) {
        try {
            return queryBuilder().where().eq("_id", groupId).queryForFirst();
        } catch (SQLException ignored) {

        }
        return null;
    }

    /**
     * Lists the root groups of the shop that lead down to goods, as filter entries of name and
     * code. With shouldBeGoodsInCart, only goods present in the shop's cart count; otherwise every
     * good from getGoodsQueryBuilder for the shop counts.
     */
    public List<FilterModel> getProductTypeFilterForCatalog(String shopRef, boolean shouldBeGoodsInCart, GoodsDAO goodsDAO, CartGoodsDAO cartGoodsDAO) {
        List<FilterModel> filterModelList = new ArrayList<>();

        try {
            QueryBuilder<Group, String> groupBuilder = queryBuilder();
            groupBuilder.orderBy("name", true);
            groupBuilder.where().eq("shop_ref", shopRef);
            List<Group> groupList;
            if (shouldBeGoodsInCart) {
                QueryBuilder<Goods, String> goodsBuilder = goodsDAO.queryBuilder();
                QueryBuilder<CartGoods, String> cartGoodsBuilder = cartGoodsDAO.queryBuilder();
                cartGoodsBuilder.where().eq("shop_reference", shopRef);
                // Chain of joins: Group.code to Goods.subgroup, and Goods.vendor_code to
                // CartGoods.vendor_code filtered by shop_reference.
                goodsBuilder.join("vendor_code", "vendor_code", cartGoodsBuilder);
                groupList = query(groupBuilder.join("code", "subgroup", goodsBuilder).distinct().prepare());
            } else {
                groupList = query(groupBuilder.join("code", "subgroup", goodsDAO.getGoodsQueryBuilder(shopRef)).distinct().prepare());
            }

            // Keyed by root code, so roots reached from several groups appear once, and groups
            // whose parent chain breaks are dropped. HashMap iteration order means the output is
            // not sorted by name.
            Map<String, Group> groupMap = new HashMap<>();
            for (Group group : groupList) {
                Group rootGroup = getRootGroup(group, shopRef);
                if (rootGroup != null) {
                    groupMap.put(rootGroup.getCode(), rootGroup);
                }
            }

            for (Group group : groupMap.values()) {
                filterModelList.add(new FilterModel(group.getName(), group.getCode()));
            }
            return filterModelList;
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }

        return new ArrayList<>();
    }

    /**
     * Direct children of one category group that hold goods of the shop, each given its goods
     * count and an isParent flag; children with no goods are removed. If more than one remains, an
     * all-goods entry is prepended with the total count and the first child's isParent flag.
     * Example: counts 4, 0 and 2 leave two children plus an entry counting 6. An unknown id or an
     * SQL error gives an empty list.
     */
    public List<CategoryGroup> getSubCategoryGroupList(String groupId, CatalogFilter catalogFilter, String shopRef, GoodsDaoProvider dataBaseController) {
        try {
            CategoryGroupDAO categoryGroupDAO = dataBaseController.getCategoryGroupDAO();
            CategoryDAO categoryDAO = dataBaseController.getCategoryDAO();
            GoodsDAO goodsDAO = dataBaseController.getGoodsDAO();

            QueryBuilder<CategoryGroup, String> groupBuilder = categoryGroupDAO.queryBuilder();
            CategoryGroup group = categoryGroupDAO.getCategoryGroupById(groupId, shopRef);

            if (group == null) {
                return new ArrayList<>();
            }

            List<CategoryGroup> subGroupList = groupBuilder.where().eq("shop_ref", shopRef).and().eq("parent", group.getCode()).query();
            int count = 0;

            for (Iterator<CategoryGroup> iterator = subGroupList.iterator(); iterator.hasNext(); ) {
                CategoryGroup subGroup = iterator.next();
                // Each where() call starts a new clause on the builder, so the earlier parent
                // filter does not carry into this grandchild count.
                boolean isParent = groupBuilder.where().eq("parent", subGroup.getCode()).and().eq("shop_ref", shopRef).countOf() != 0;
                subGroup.setIsParent(isParent);
                QueryBuilder<Goods, String> goodsBuilder = goodsDAO.queryBuilder();
                Where<Goods, String> goodsWhere = goodsBuilder.where();
                goodsWhere.eq("shop_reference", shopRef);

                QueryBuilder<Category, String> categoryStringQueryBuilder = categoryDAO.queryBuilder();
                // Goods count when their vendor code belongs to a category whose group_code is the
                // child's code; the subquery selects only vendor_code so it can feed IN.
                categoryStringQueryBuilder.where().eq("group_code", subGroup.getCode());
                categoryStringQueryBuilder.selectColumns("vendor_code");
                goodsWhere.and().in("vendor_code", categoryStringQueryBuilder);

                int subGroupCount = (int) goodsWhere.countOf();
                if (subGroupCount != 0) {
                    subGroup.setCount(subGroupCount);
                    count = count + subGroupCount;
                } else {
                    iterator.remove();
                }
            }

            if (subGroupList.size() > 1) {
                CategoryGroup allGoodsGroup = createAllGoodsOfCategory(group);
                allGoodsGroup.setIsParent(subGroupList.get(0).isParent());
                allGoodsGroup.setCount(count);
                subGroupList.add(0, allGoodsGroup);
            }

            return subGroupList;
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return new ArrayList<>();
    }

    /**
     * Children of a group for a listing. A stored group yields its direct children ordered by
     * name. ACTIONS and NEWS yield the root groups and root category groups reached by walking up
     * from matching goods. An id found as a category group yields its category children unchanged.
     * With isAction or isNews set, each child gets a goods count and children with none are
     * dropped; two or more survivors get an all-goods entry in front.
     */
    public List<Group> getSubGroups(String groupId, String shopRef, CatalogFilter catalogFilter, GoodsDaoProvider dataBaseController, Boolean isAction, Boolean isNews) {
        GoodsDAO goodsDAO = dataBaseController.getGoodsDAO();
        QueryBuilder<Group, String> builder = queryBuilder();
        builder.orderBy("name", true);
        builder.distinct();

        try {

            // Filtered goods with the action flag set; used at the category step when the
            // synthetic group reports isAction.
            QueryBuilder<Goods, String> goodsBuilder = goodsDAO.getFilteredGoodsQueryBuilder(catalogFilter, shopRef, dataBaseController, false, true, true, null, null);
            Group group = getGroupById(groupId);
            CategoryGroup categoryGroup = dataBaseController.getCategoryGroupDAO().getCategoryGroupById(groupId, shopRef);
            List<Group> result = new ArrayList<>();

            if (group == null) {
                if (groupId.equals("NEWS") || groupId.equals("ACTIONS")) {
                    group = createGroup(groupId, shopRef);
                    CatalogFilter.Builder catalogFilterBuilder = new CatalogFilter.Builder();
                    catalogFilterBuilder.setNews(group.isNews());

                    Where<Goods, String> goodsWhere = goodsDAO.getFilteredGoodsWhere(catalogFilterBuilder.build(), shopRef, dataBaseController, group.isAction());
                    QueryBuilder<Goods, String> goodsQueryBuilder = goodsWhere.queryBuilder();
                    QueryBuilder<Group, String> tmpBulder = queryBuilder().orderBy("name", true);
                    tmpBulder.where().eq("shop_ref", shopRef);
                    // Groups of the shop that are the subgroup of at least one matching good;
                    // these form the starting level of the upward walk.
                    List<Group> tmpGroupList = query(tmpBulder.join("code", "subgroup", goodsQueryBuilder).distinct().prepare());

                    Set<String> parentRefSet = new HashSet<>();

                    // walk up the hierarchy, collecting the root groups of every matched group
                    do {
                        // Each pass keeps groups without a parent as results and loads the parents
                        // of the rest as the next level; the loop ends when a level has no parent
                        // refs.
                        parentRefSet.clear();
                        for (Group levelGroup : tmpGroupList) {
                            if (levelGroup.getParentRef() != null) {
                                parentRefSet.add(levelGroup.getParentRef());
                            } else {
                                result.add(levelGroup);
                            }
                        }
                        tmpGroupList = queryBuilder().where().eq("shop_ref", shopRef).and().in("code", parentRefSet).query();
                        tmpGroupList = ListMapper.map(tmpGroupList, Group::getName);

                    } while (!parentRefSet.isEmpty());

                    // Action listings reuse the action-filtered goods; otherwise the caller's
                    // filter is narrowed to this section's news flag.
                    QueryBuilder<Goods, String> categoryGoodsBuilder = group.isAction() ? goodsBuilder : goodsDAO.getFilteredGoodsQueryBuilder(catalogFilter.newBuilder().setNews(group.isNews()).build(), shopRef, dataBaseController, false, false, true, null, null);
                    List<CategoryGroup> tmpCategoryGroupList = getCategoryGroupList(shopRef, categoryGoodsBuilder, dataBaseController.getCategoryDAO(), dataBaseController.getCategoryGroupDAO());

                    do {
                        parentRefSet.clear();
                        for (CategoryGroup tmpCategoryGroup : tmpCategoryGroupList) {
                            if (tmpCategoryGroup.getParentRef() != null) {
                                parentRefSet.add(tmpCategoryGroup.getParentRef());
                            } else {
                                Group tmpGroup = Group.fromCategoryGroup(tmpCategoryGroup, shopRef);
                                tmpGroup.setIsParent(true);
                                tmpGroup.setFromCategory(true);
                                // Inserted at index 0 and marked as a parent from a category,
                                // which later routes its count through the category tree in
                                // getActionGroupCount.
                                result.add(0, tmpGroup);
                            }
                        }
                        tmpCategoryGroupList = dataBaseController.getCategoryGroupDAO().queryBuilder().where().eq("shop_ref", shopRef).and().in("code", parentRefSet).query();
                        tmpCategoryGroupList = ListMapper.map(tmpCategoryGroupList, CategoryGroup::getName);
                    } while (!parentRefSet.isEmpty());

                    result = ListMapper.map(result, Group::getName);

                } else if (categoryGroup != null) {
                    // These category children come already filtered and counted by
                    // getSubCategoryGroupList and are returned as they are by the check below.
                    for (CategoryGroup subCategoryGroup : getSubCategoryGroupList(categoryGroup.getId(), catalogFilter, shopRef, dataBaseController)) {
                        result.add(Group.fromCategoryGroup(subCategoryGroup, shopRef));
                    }
                } else {
                    return new ArrayList<>();
                }
            } else {
                result = builder.where().eq("parent", group.getCode()).and().eq("shop_ref", shopRef).query();
            }

            // Whenever the id also names a category group, the result returns here, before any
            // counting and before any all-goods entry.
            if (categoryGroup != null) {
                return result;
            }

            ListIterator<Group> listIterator = result.listIterator();
            int count = 0;

            while (listIterator.hasNext()) {
                Group subGroup = listIterator.next();

                CatalogFilter.Builder catalogFilterBuilder = new CatalogFilter.Builder();
                if (group != null) {
                    catalogFilterBuilder.setNews(group.isNews());

                    if (group.isLocalGroup()) {
                        catalogFilterBuilder.setParentGroupId(subGroup.getCode());
                    } else {
                        catalogFilterBuilder.setSubGroupId(subGroup.getCode());
                    }
                }

                // Number of direct children in the Group table; zero marks a leaf.
                long childCount = builder.where().eq("parent", subGroup.getCode()).and().eq("shop_ref", shopRef).countOf();

                // Counts are computed only for action or news listings; in plain browsing a child
                // keeps whatever count it already holds.
                if (isAction || isNews) {
                    // A plain leaf is counted directly with its subgroup code; children that have
                    // their own children or come from categories go through the cached recursive
                    // count.
                    if (childCount == 0 && !subGroup.isFromCategory()) {
                        long subGroupCount = goodsDAO.getFilteredGoodsQueryBuilder(catalogFilter.newBuilder().setSubGroupId(subGroup.getCode()).setNews(isNews).build(), shopRef, dataBaseController, true, isAction, true, null, null).countOf();
                        subGroup.setCount((int) subGroupCount);
                        if (subGroupCount == 0) {
                            // Removal goes through the ListIterator, which keeps the iteration
                            // valid while the list shrinks.
                            listIterator.remove();
                            continue;
                        }
                    } else {
                        int subGroupCount = getActionGroupCount(subGroup, shopRef, catalogFilter, dataBaseController, isNews, isAction);
                        if (subGroupCount == 0) {
                            listIterator.remove();
                            continue;
                        } else {
                            subGroup.setCount(subGroupCount);
                        }
                    }
                }

                // A flag already set, for example by getActionGroupCount or on category roots, is
                // kept; otherwise it follows childCount.
                if (!subGroup.isParent()) {
                    subGroup.setIsParent(childCount != 0);
                }
                count = subGroup.getCount() + count;
            }

            // group is non-null here, because the branches where it stays null return earlier.
            // Example: for ACTIONS in shop S the entry gets id 2049:-17:S, parent -17 and the
            // summed count.
            if (result.size() > 1) {
                Group allGoods = createAllGoodsOfGroup(group);
                allGoods.setIsParent(result.get(0).isParent());
                allGoods.setCount(count);
                result.add(0, allGoods);
            }

            return result;
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return new ArrayList<>();
    }

    /**
     * Inserts or updates each group by its id, one call at a time and without a transaction. The
     * first failure stops the loop, so later groups are not written, and the error goes only to
     * ErrorHandler.
     */
    public void refreshGoodsGroupTable(List<Group> groupList){
        try {
            for (Group group: groupList){
                createOrUpdate(group);
            }
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
    }

}
