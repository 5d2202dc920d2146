/*
 * Manages category-group rows per shop and builds the catalog's group filter.
 * getCategoryGroupFilterForCatalog chains inner joins from groups through categories to the goods
 * builder and, when asked, to the shop's cart rows, then converts the distinct matching groups
 * with FilterModel.createFromCategoryGroup. SQLException is passed to
 * ErrorHandler.processErrorSilent; fallbacks are nothing, null or an empty list.
 */
package gb.cydatra.pro.model.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import gb.cydatra.pro.model.ErrorHandler;
import gb.cydatra.pro.model.database.dbo.CartGoods;
import gb.cydatra.pro.model.database.dbo.Category;
import gb.cydatra.pro.data.source.database.dbo.CategoryGroup;
import gb.cydatra.pro.model.database.dbo.Goods;
import gb.cydatra.pro.model.modelInterfaces.FilterModel;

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
     * Empties the group table for every shop.
     */
    public void deleteAll(){
        try {
            TableUtils.clearTable(getConnectionSource(), CategoryGroup.class);
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
    }

    /**
     * Removes only groups whose shop_ref equals shopId.
     */
    public void deleteCategoryGroupsForShop(String shopId){
        DeleteBuilder<CategoryGroup, String> deleteBuilder = deleteBuilder();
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
     * The code argument is matched against _id; returns null when nothing matches or the query
     * fails.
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
            ErrorHandler.processErrorSilent(e);
        }
        return categoryGroup;
    }

    /**
     * Returns the shop's groups, sorted by name, that have at least one category whose vendor code
     * appears among the goods rows, and with withCart also among the shop's cart rows. Example: a
     * group whose categories list only vendor codes that are absent from the goods rows is left
     * out of the result.
     */
    public List<FilterModel> getCategoryGroupFilterForCatalog(String shopId, boolean withCart, GoodsDAO goodsDAO,
                                                              CartGoodsDAO cartGoodsDAO, CategoryDAO categoryDAO){
        List<FilterModel> list = new ArrayList<>();
        try {
            QueryBuilder<CategoryGroup, String> queryBuilder = queryBuilder();
            queryBuilder.orderBy("name", true);
            queryBuilder
                    .where()
                    .eq("shop_ref", shopId);
            QueryBuilder<Category, String> categoryQueryBuilder = categoryDAO.queryBuilder();
            // The builder GoodsDAO.getGoodsQueryBuilder returns for the shop forms the middle of
            // the join chain.
            QueryBuilder<Goods, String> goodsQueryBuilder = goodsDAO.getGoodsQueryBuilder(shopId);
            if(withCart){
                QueryBuilder<CartGoods, String> cartGoodsQueryBuilder = cartGoodsDAO.queryBuilder();
                cartGoodsQueryBuilder.where()
                        .eq("shop_reference", shopId);
                // Narrows the goods to vendor codes that also have a cart row in this shop.
                goodsQueryBuilder.join("vendor_code", "vendor_code", cartGoodsQueryBuilder);
            }
            // Category and goods rows are linked by vendor_code, so a category row stands for one
            // vendor code.
            categoryQueryBuilder.join("vendor_code", "vendor_code", goodsQueryBuilder);
            queryBuilder.join("code", "group_code", categoryQueryBuilder);
            // distinct() collapses the duplicate group rows the joins produce, one per matching
            // category and goods pair.
            List<CategoryGroup> categoryGroupList = query(queryBuilder.distinct().prepare());
            list.addAll(FilterModel.createFromCategoryGroup(categoryGroupList));
            return list;
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
            return new ArrayList<>();

        }
    }

    /**
     * Upserts each group by primary key without a transaction; an exception stops the loop with
     * earlier groups already written.
     */
    public void refreshCategoriesTable(List<CategoryGroup> newCategoryGroups){
        try {
            for (CategoryGroup category : newCategoryGroups) {
                createOrUpdate(category);
            }
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
    }
}
