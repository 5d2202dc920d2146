/*
 * Holds the current CatalogFilter and two OrderType values, read and written synchronously. One
 * suspending call computes AvailableFilters for a given filter.
 */
package repository;

import kotlin.coroutines.Continuation;

import gb.cydatra.pro.domain.model.filters.AvailableFilters;
import gb.cydatra.pro.domain.model.filters.CatalogFilter;
import gb.cydatra.pro.domain.model.filters.OrderType;

public interface FilterState {
    /**
     * Suspends, and totalCount may be null. All other methods here are synchronous.
     */
    Object getAvailableFilters(CatalogFilter filter, Integer totalCount, Continuation<? super AvailableFilters> continuation);

    void resetFilter();

    void saveFilter(CatalogFilter filter);

    CatalogFilter getFilter();

    OrderType getSortOrder();

    /**
     * setOrderType and setSortOrder both take an OrderType, so pair each with its own getter.
     */
    void setOrderType(OrderType orderType);

    /**
     * Pairs with getSortOrder, not getOrderType.
     */
    void setSortOrder(OrderType orderType);

    OrderType getOrderType();
}
