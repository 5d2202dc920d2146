package repository;

import kotlin.coroutines.Continuation;

import gb.cydatra.pro.domain.model.filters.CatalogFilter;
import gb.cydatra.pro.domain.model.goods.ProductFeed;
import gb.cydatra.pro.domain.model.goods.ProductFeedPlace;

import java.util.List;

/**
 * Every method suspends and returns its result or COROUTINE_SUSPENDED.
 */
public interface CatalogDao2 {
    Object clearDB(Continuation continuation);

    Object getBrandsByCodes(List<Integer> codes, Continuation continuation);

    Object getCatalogIsTileAppearance(Continuation continuation);

    Object getCategoryGroupByCode(String code, Continuation continuation);

    Object getGarlaLorCodesByCode(int code, Continuation continuation);

    Object getGarlaLorList(Continuation continuation);

    Object getGroupByCode(String code, Continuation continuation);

    Object getLoyaltyGroup(Continuation continuation);

    Object getManufacturersByCodes(List<Integer> codes, Continuation continuation);

    Object getProduct(String article, Continuation continuation);

    Object getProductFeedsForPlace(ProductFeedPlace place, Continuation continuation);

    Object getProductWithDetails(String article, Continuation continuation);

    Object getProductsByArticles(List<String> articles, Continuation continuation);

    /**
     * limit is a long here, while FilterState.applyFilter takes a nullable Integer.
     */
    Object getProductsByFilter(CatalogFilter filter, long limit, Continuation continuation);

    Object getPromotionProducts(long limit, Continuation continuation);

    Object getRootGroups(Continuation continuation);

    Object getSubgroups(String parentCode, boolean onlyVisible, Continuation continuation);

    Object setProductFeedsForPlace(ProductFeedPlace place, List<ProductFeed> feeds, Continuation continuation);
}
