/*
 * Declares suspending reads and writes on local catalog data: groups, brands, manufacturers,
 * products, product feeds and a tile-layout flag. Each method takes a Continuation and returns
 * Object, the result or the suspension marker. Feeds are stored and read per ProductFeedPlace.
 */
package repository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import gb.cydatra.pro.domain.model.catalog.Brand;
import gb.cydatra.pro.domain.model.catalog.FavoriteBrand;
import gb.cydatra.pro.domain.model.catalog.Group;
import gb.cydatra.pro.domain.model.catalog.Manufacturer;
import gb.cydatra.pro.domain.model.catalog.ProductWithDetails;
import gb.cydatra.pro.domain.model.filters.CatalogFilter;
import gb.cydatra.pro.domain.model.goods.Product;
import gb.cydatra.pro.domain.model.goods.ProductFeed;
import gb.cydatra.pro.domain.model.goods.ProductFeedPlace;

import java.util.List;

public interface CatalogDao2 {
    /**
     * Resumes with Unit.
     */
    Object clearDB(Continuation<? super Unit> continuation);

    /**
     * Brands and manufacturers are looked up by Integer codes, while groups use String codes.
     */
    Object getBrandsByCodes(List<Integer> codes, Continuation<? super List<Brand>> continuation);

    Object getCatalogIsTileAppearance(Continuation<? super Boolean> continuation);

    /**
     * Also returns a single Group for a String code, like getGroupByCode.
     */
    Object getCategoryGroupByCode(String code, Continuation<? super Group> continuation);

    /**
     * Takes one int code and resumes with a list of Integer codes.
     */
    Object getGarlaLorCodesByCode(int code, Continuation<? super List<Integer>> continuation);

    Object getGarlaLorList(Continuation<? super List<FavoriteBrand>> continuation);

    /**
     * Takes a String code, unlike the Integer codes used for brands.
     */
    Object getGroupByCode(String code, Continuation<? super Group> continuation);

    Object getLoyaltyGroup(Continuation<? super Group> continuation);

    Object getManufacturersByCodes(List<Integer> codes, Continuation<? super List<Manufacturer>> continuation);

    /**
     * Products are looked up by String article, singly here and as a list in
     * getProductsByArticles.
     */
    Object getProduct(String article, Continuation<? super Product> continuation);

    /**
     * Reads what setProductFeedsForPlace stored for the same place key.
     */
    Object getProductFeedsForPlace(ProductFeedPlace place, Continuation<? super List<ProductFeed>> continuation);

    Object getProductWithDetails(String article, Continuation<? super ProductWithDetails> continuation);

    Object getProductsByArticles(List<String> articles, Continuation<? super List<Product>> continuation);

    /**
     * limit is a long here, while FilterState.getAvailableFilters takes a nullable Integer totalCount.
     */
    Object getProductsByFilter(CatalogFilter filter, long limit, Continuation<? super List<Product>> continuation);

    /**
     * limit is a long, as in getProductsByFilter.
     */
    Object getPromotionProducts(long limit, Continuation<? super List<Product>> continuation);

    Object getRootGroups(Continuation<? super List<Group>> continuation);

    /**
     * isCategory selects between two kinds of subgroup for the same parent code.
     */
    Object getSubgroups(String parentCode, boolean isCategory, Continuation<? super List<Group>> continuation);

    /**
     * Writes the feeds under the given place; getProductFeedsForPlace reads them back.
     */
    Object setProductFeedsForPlace(ProductFeedPlace place, List<ProductFeed> feeds, Continuation<? super Unit> continuation);
}
