/*
 * Holds per-shop catalog and cart filters in two layers and tells listeners when filters or sort
 * order change. An edited filter is built in catalogFilters or cartFilters. A perform call copies
 * it into the matching performed map. The setPerformed methods then derive new filters from that
 * performed copy and store them back. All four maps are static and keyed by the shop reference
 * that CatalogInteractor reports at call time, so every instance reads and writes the same
 * entries. Three PublishSubjects carry change events to subscribers on the schedulers from
 * SchedulerProvider.
 */
package gb.cydatra.pro.model;

import gb.cydatra.pro.model.database.DatabaseRepository;
import gb.cydatra.pro.model.database.dbo.Action;
import gb.cydatra.pro.model.dto.AvailableFilterDTO;
import gb.cydatra.pro.model.modelInterfaces.FilterModel;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import events.FilterChangeEvent;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.disposables.Disposable;

import app.di2.SchedulerProvider;

import io.reactivex.functions.Consumer;

/**
 * Each public method works on the current shop's entries and looks up the shop reference again on
 * every call. A shop switch between two calls therefore sends them to different map entries.
 */
public class CatalogFilterInteractor {

    /**
     * A PublishSubject replays nothing, so a listener only receives events emitted after it
     * subscribes.
     */
    private final PublishSubject<FilterChangeEvent> filterChangePublisher;
    /**
     * Fed only by notifyPerformedFilterChangeListeners; it is kept separate from
     * filterChangePublisher so subscribers can tell applied-filter changes apart from edits.
     */
    private final PublishSubject<FilterChangeEvent> performedFilterChangePublisher;
    /**
     * Emits whatever OrderType is passed to notifyOrderChangeListeners, without storing it in any
     * filter.
     */
    private final PublishSubject<CatalogFilter.OrderType> orderChangePublisher;

    private final SchedulerProvider schedulerProvider;
    private final DatabaseRepository databaseRepository;
    /**
     * Supplies the shop reference used as every map key, and holds the selected sort and search
     * sort that this class reads and writes.
     */
    private final CatalogInteractor catalogInteractor;
    // Filters are kept per shop, keyed by the current shop reference
    private static final HashMap<String, CatalogFilter> catalogFilters = new HashMap<>();
    /**
     * Performed copies, derived from catalogFilters by performNewCatalogFilter and then changed in
     * place by the setPerformed methods; the edited filter in catalogFilters is not touched by
     * those changes.
     */
    private static final HashMap<String, CatalogFilter> performedCatalogFilters = new HashMap<>();
    /**
     * Edited cart filters per shop; cart filters are created without an order type, unlike catalog
     * filters.
     */
    private static final HashMap<String, CatalogFilter> cartFilters = new HashMap<>();
    private static final HashMap<String, CatalogFilter> performedCartFilters = new HashMap<>();
    /**
     * Public and mutable; it starts as an empty filter and nothing in this class reads or changes
     * it afterwards.
     */
    public CatalogFilter searchFilter;
    /**
     * Per instance rather than per shop; it stays null until setPromoGiftFilter or
     * setPromotionFilter assigns it.
     */
    private CatalogFilter promoGiftFilter;

    /**
     * The subjects and searchFilter are created before the filter setup calls, and the
     * repositories are assigned first because those calls use catalogInteractor.
     */
    public CatalogFilterInteractor(SchedulerProvider schedulerProvider, DatabaseRepository databaseRepository, CatalogInteractor catalogInteractor) {
        this.filterChangePublisher = PublishSubject.create();
        this.performedFilterChangePublisher = PublishSubject.create();
        this.orderChangePublisher = PublishSubject.create();
        this.searchFilter = new CatalogFilter.Builder().build();
        this.schedulerProvider = schedulerProvider;
        this.databaseRepository = databaseRepository;
        this.catalogInteractor = catalogInteractor;
        // Because the maps are static, constructing an instance replaces the current shop's edited
        // and performed filters with fresh ones. Filters of other shops are left as they are.
        createCatalogFilter();
        performNewCatalogFilter();
        createCartFilter();
        performNewCartFilter();
    }

    /**
     * Replaces any edited catalog filter for the current shop with an empty one that carries only
     * the selected sort. The performed copy changes only after a later perform call.
     */
    private CatalogFilter createCatalogFilter() {
        CatalogFilter filter = new CatalogFilter.Builder().setOrderType(getSelectedSort()).build();
        catalogFilters.put(catalogInteractor.getCurrentShopReferences(), filter);
        return filter;
    }

    /**
     * Like createCatalogFilter, but it carries over the query text of the current edited filter.
     */
    private CatalogFilter createCatalogFilterAndKeepTheQuery() {
        // getCatalogFilter is read before the put. If no filter exists yet, it first creates one
        // with the selected sort, so the query it carries over comes from that new filter.
        CatalogFilter filter = new CatalogFilter.Builder().setQueryText(getCatalogFilter().getQueryText()).setOrderType(getSelectedSort()).build();
        catalogFilters.put(catalogInteractor.getCurrentShopReferences(), filter);
        return filter;
    }

    /**
     * Replaces the current shop's edited cart filter with a filter that has no fields set.
     */
    private CatalogFilter createCartFilter() {
        CatalogFilter filter = new CatalogFilter.Builder().build();
        cartFilters.put(catalogInteractor.getCurrentShopReferences(), filter);
        return filter;
    }

    /**
     * The caller owns the returned Disposable and must dispose it to stop receiving events. The
     * subscription is made on the subscribeOn scheduler and onNext runs on the observeOn
     * scheduler.
     */
    public Disposable createFilterChangeListener(Consumer<FilterChangeEvent> onNext) {
        return filterChangePublisher
                .subscribeOn(schedulerProvider.subscribeOnScheduler())
                .observeOn(schedulerProvider.observeOnScheduler())
                .subscribe(onNext);
    }

    /**
     * Fills in only missing performed entries for a shop seen for the first time. Example: after
     * switching to shop "B", the first call creates B's filters, and later calls do nothing. The
     * setPerformed methods depend on this, because they call newBuilder on the performed entry and
     * would throw a NullPointerException if it were absent.
     */
    public void createFiltersIfNeeded() {
        String shopRef = catalogInteractor.getCurrentShopReferences();
        if (performedCatalogFilters.get(shopRef) == null) {
            performNewCatalogFilter();
        }
        if (performedCartFilters.get(shopRef) == null) {
            performNewCartFilter();
        }
    }

    /**
     * Same threading and Disposable ownership as createFilterChangeListener, but delivers the
     * OrderType values from notifyOrderChangeListeners.
     */
    public Disposable createOrderChangeListener(Consumer<CatalogFilter.OrderType> onNext) {
        return orderChangePublisher
                .subscribeOn(schedulerProvider.subscribeOnScheduler())
                .observeOn(schedulerProvider.observeOnScheduler())
                .subscribe(onNext);
    }

    /**
     * Delivers only the events from notifyPerformedFilterChangeListeners.
     */
    public Disposable createPerformedFilterChangeListener(Consumer<FilterChangeEvent> onNext) {
        return performedFilterChangePublisher
                .subscribeOn(schedulerProvider.subscribeOnScheduler())
                .observeOn(schedulerProvider.observeOnScheduler())
                .subscribe(onNext);
    }

    /**
     * Nothing runs until the Single is subscribed, and each subscription queries the repository
     * again. No scheduler is applied here, so the caller decides which thread the query runs on.
     */
    public Single<AvailableFilterDTO> getAvailableFilters(String queryText, String categoryGroupId, String categorySubGroupId, boolean news) {
        return Single.fromCallable(() -> databaseRepository.getAvailableFilters(queryText, categoryGroupId, categorySubGroupId, news));
    }

    /**
     * Never returns null; a missing entry is replaced by an empty cart filter, which is stored so
     * later calls return the same instance.
     */
    public CatalogFilter getCartFilter() {
        CatalogFilter filter = cartFilters.get(catalogInteractor.getCurrentShopReferences());
        if (filter == null) {
            filter = new CatalogFilter.Builder().build();
            cartFilters.put(catalogInteractor.getCurrentShopReferences(), filter);
        }
        return filter;
    }

    /**
     * Never returns null; a missing entry is created with the selected sort, the same way
     * createCatalogFilter builds one.
     */
    public CatalogFilter getCatalogFilter() {
        CatalogFilter filter = catalogFilters.get(catalogInteractor.getCurrentShopReferences());
        if (filter == null) {
            filter = new CatalogFilter.Builder().setOrderType(getSelectedSort()).build();
            catalogFilters.put(catalogInteractor.getCurrentShopReferences(), filter);
        }
        return filter;
    }

    /**
     * Unlike the edited getters, this can return null for a shop that has not been performed yet;
     * createFiltersIfNeeded fills the entry.
     */
    public CatalogFilter getPerformedCartFilter() {
        return performedCartFilters.get(catalogInteractor.getCurrentShopReferences());
    }

    public CatalogFilter getPerformedCatalogFilter() {
        return performedCatalogFilters.get(catalogInteractor.getCurrentShopReferences());
    }

    /**
     * Returns the promo filter unchanged, which is null if neither promo setter has run.
     */
    public CatalogFilter getPromoGiftFilter() {
        return promoGiftFilter;
    }

    public CatalogFilter.OrderType getSelectedSearchSort() {
        return catalogInteractor.getSelectedSearchSort();
    }

    /**
     * Returns the stored search sort, except that RELEVANCY is swapped for POPULARITY. Example:
     * stored RELEVANCY returns POPULARITY, stored POPULARITY is returned as is. The stored value
     * does not change.
     */
    public CatalogFilter.OrderType getSelectedSearchSortForDemo() {
        CatalogFilter.OrderType selectedSort = catalogInteractor.getSelectedSearchSort();
        if (selectedSort == CatalogFilter.OrderType.RELEVANCY) {
            return CatalogFilter.OrderType.POPULARITY;
        }
        return selectedSort;
    }

    public CatalogFilter.OrderType getSelectedSort() {
        return catalogInteractor.getSelectedSort();
    }

    /**
     * Differs from notifyFilterChangeListeners only by the true flag passed to FilterChangeEvent;
     * both go to the same subject.
     */
    public void notifyApplyFilterChangeListeners() {
        filterChangePublisher.onNext(new FilterChangeEvent(true));
    }

    public void notifyFilterChangeListeners() {
        filterChangePublisher.onNext(new FilterChangeEvent());
    }

    /**
     * Publishes the value only; it does not change the selected sort or any filter.
     */
    public void notifyOrderChangeListeners(CatalogFilter.OrderType orderType) {
        orderChangePublisher.onNext(orderType);
    }

    public void notifyPerformedFilterChangeListeners() {
        performedFilterChangePublisher.onNext(new FilterChangeEvent());
    }

    /**
     * A missing edited cart filter is created first so that newBuilder has a source to copy.
     */
    public CatalogFilter performNewCartFilter() {
        if (cartFilters.get(catalogInteractor.getCurrentShopReferences()) == null) {
            cartFilters.put(catalogInteractor.getCurrentShopReferences(), new CatalogFilter.Builder().build());
        }
        // Rebuilding through newBuilder gives the performed map its own object. Later setPerformed
        // calls then replace only the performed entry, and the edited filter keeps its state.
        CatalogFilter filter = cartFilters.get(catalogInteractor.getCurrentShopReferences()).newBuilder().build();
        performedCartFilters.put(catalogInteractor.getCurrentShopReferences(), filter);
        return filter;
    }

    /**
     * Missing edited filters are created with the selected sort, as in getCatalogFilter.
     */
    public CatalogFilter performNewCatalogFilter() {
        if (catalogFilters.get(catalogInteractor.getCurrentShopReferences()) == null) {
            catalogFilters.put(catalogInteractor.getCurrentShopReferences(), new CatalogFilter.Builder().setOrderType(getSelectedSort()).build());
        }
        // Example: edited filter F with sort S becomes performed P, a rebuilt copy of F.
        // setPerformedNews(true) then stores P2 with news set, while F keeps news unset.
        CatalogFilter filter = catalogFilters.get(catalogInteractor.getCurrentShopReferences()).newBuilder().build();
        performedCatalogFilters.put(catalogInteractor.getCurrentShopReferences(), filter);
        return filter;
    }

    /**
     * The order matters: the fresh cart filter must be stored before it is performed, or the
     * performed copy would come from the old filter.
     */
    public void resetCartFilter() {
        createCartFilter();
        performNewCartFilter();
    }

    /**
     * Both the edited and performed catalog filters are reset to a filter that has only the
     * selected sort; subscribers are not notified.
     */
    public void resetFilter() {
        createCatalogFilter();
        performNewCatalogFilter();
    }

    /**
     * Example: with query "tea" and other fields set, both layers are left with only the query
     * "tea" and the selected sort.
     */
    public void resetFilterAndKeepTheQuery() {
        createCatalogFilterAndKeepTheQuery();
        performNewCatalogFilter();
    }

    /**
     * Stores the same instance in both maps without the newBuilder copy used by the perform
     * methods.
     */
    public void setCatalogFilter(CatalogFilter catalogFilter) {
        catalogFilters.put(catalogInteractor.getCurrentShopReferences(), catalogFilter);
        performedCatalogFilters.put(catalogInteractor.getCurrentShopReferences(), catalogFilter);
    }

    /**
     * Returns a derived filter and stores nothing; the caller must pass it to setNewFilter or
     * setCatalogFilter to keep it. It starts from the edited filter, not the performed one.
     */
    public CatalogFilter setCategoryGroupId(String categoryGroupId) {
        return catalogFilters.get(catalogInteractor.getCurrentShopReferences()).newBuilder().setCategoryGroupId(categoryGroupId).build();
    }

    public CatalogFilter setCategorySubGroupId(String categorySubGroupId) {
       return catalogFilters.get(catalogInteractor.getCurrentShopReferences()).newBuilder().setCategorySubGroupId(categorySubGroupId).build();
    }

    /**
     * Gives the same result as setPerformedHotOfferFilter: both derive from the performed filter
     * and store the result back.
     */
    public CatalogFilter setHotOffer(boolean hotOffer) {
        CatalogFilter filter = performedCatalogFilters.get(catalogInteractor.getCurrentShopReferences()).newBuilder().setHotOffer(hotOffer).build();
        performedCatalogFilters.put(catalogInteractor.getCurrentShopReferences(), filter);
        return filter;
    }

    /**
     * Cart counterpart of setHotOffer; it reads and writes only performedCartFilters.
     */
    public CatalogFilter setHotOfferInCart(boolean hotOffer) {
        CatalogFilter filter = performedCartFilters.get(catalogInteractor.getCurrentShopReferences()).newBuilder().setHotOffer(hotOffer).build();
        performedCartFilters.put(catalogInteractor.getCurrentShopReferences(), filter);
        return filter;
    }

    /**
     * Replaces the edited cart filter and at once performs a copy of it, so both cart layers match
     * afterwards.
     */
    public void setNewCartFilter(CatalogFilter catalogFilter) {
        cartFilters.put(catalogInteractor.getCurrentShopReferences(), catalogFilter);
        performNewCartFilter();
    }

    /**
     * Replaces the edited catalog filter and at once performs a copy of it, so both catalog layers
     * match afterwards.
     */
    public void setNewFilter(CatalogFilter catalogFilter) {
        catalogFilters.put(catalogInteractor.getCurrentShopReferences(), catalogFilter);
        performNewCatalogFilter();
    }

    /**
     * Unlike the setPerformed methods, this derives from the performed filter but returns the
     * result without storing it.
     */
    public CatalogFilter setOrderType(CatalogFilter.OrderType orderType) {
        return performedCatalogFilters.get(catalogInteractor.getCurrentShopReferences()).newBuilder().setOrderType(orderType).build();
    }

    /**
     * Derives from the performed cart filter and stores nothing.
     */
    public CatalogFilter setOrderTypeInCart(CatalogFilter.OrderType orderType) {
        return performedCartFilters.get(catalogInteractor.getCurrentShopReferences()).newBuilder().setOrderType(orderType).build();
    }

    /**
     * Each setPerformed method follows this pattern: read the performed entry, rebuild it with one
     * field changed, and store the result under the same shop key. The entry must exist first.
     */
    public CatalogFilter setParentGroupId(String parentGroupId) {
        CatalogFilter filter = performedCatalogFilters.get(catalogInteractor.getCurrentShopReferences()).newBuilder().setParentGroupId(parentGroupId).build();
        performedCatalogFilters.put(catalogInteractor.getCurrentShopReferences(), filter);
        return filter;
    }

    /**
     * Only the bargain flag changes; every other field comes from the previous performed filter.
     */
    public CatalogFilter setPerformedBargain(boolean isBargain) {
        CatalogFilter filter = performedCatalogFilters.get(catalogInteractor.getCurrentShopReferences()).newBuilder().setBargain(isBargain).build();
        performedCatalogFilters.put(catalogInteractor.getCurrentShopReferences(), filter);
        return filter;
    }

    public CatalogFilter setPerformedBargainInCart(boolean isBargain) {
        CatalogFilter filter = performedCartFilters.get(catalogInteractor.getCurrentShopReferences()).newBuilder().setBargain(isBargain).build();
        performedCartFilters.put(catalogInteractor.getCurrentShopReferences(), filter);
        return filter;
    }

    public CatalogFilter setPerformedBestseller(boolean bestseller) {
        CatalogFilter filter = performedCatalogFilters.get(catalogInteractor.getCurrentShopReferences()).newBuilder().setBestseller(bestseller).build();
        performedCatalogFilters.put(catalogInteractor.getCurrentShopReferences(), filter);
        return filter;
    }

    public CatalogFilter setPerformedBestsellerInCart(boolean bestseller) {
        CatalogFilter filter = performedCartFilters.get(catalogInteractor.getCurrentShopReferences()).newBuilder().setBestseller(bestseller).build();
        performedCartFilters.put(catalogInteractor.getCurrentShopReferences(), filter);
        return filter;
    }

    /**
     * The list is handed to the builder as given. Passing a different list replaces the brand
     * selection rather than merging it with the previous one.
     */
    public CatalogFilter setPerformedBrandFilter(List<FilterModel> brandFilter) {
        CatalogFilter filter = performedCatalogFilters.get(catalogInteractor.getCurrentShopReferences()).newBuilder().setBrandFilter(brandFilter).build();
        performedCatalogFilters.put(catalogInteractor.getCurrentShopReferences(), filter);
        return filter;
    }

    public CatalogFilter setPerformedBrandFilterInCart(List<FilterModel> brandFilter) {
        CatalogFilter filter = performedCartFilters.get(catalogInteractor.getCurrentShopReferences()).newBuilder().setBrandFilter(brandFilter).build();
        performedCartFilters.put(catalogInteractor.getCurrentShopReferences(), filter);
        return filter;
    }

    public CatalogFilter setPerformedCategoryGroupFilter(List<FilterModel> categoryGroupFilter) {
        CatalogFilter filter = performedCatalogFilters.get(catalogInteractor.getCurrentShopReferences()).newBuilder().setCategoryGroupFilter(categoryGroupFilter).build();
        performedCatalogFilters.put(catalogInteractor.getCurrentShopReferences(), filter);
        return filter;
    }

    public CatalogFilter setPerformedCategoryGroupFilterInCart(List<FilterModel> categoryGroupFilter) {
        CatalogFilter filter = performedCartFilters.get(catalogInteractor.getCurrentShopReferences()).newBuilder().setCategoryGroupFilter(categoryGroupFilter).build();
        performedCartFilters.put(catalogInteractor.getCurrentShopReferences(), filter);
        return filter;
    }

    public CatalogFilter setPerformedCountyFilter(List<FilterModel> countryFilter) {
        CatalogFilter filter = performedCatalogFilters.get(catalogInteractor.getCurrentShopReferences()).newBuilder().setCountryFilter(countryFilter).build();
        performedCatalogFilters.put(catalogInteractor.getCurrentShopReferences(), filter);
        return filter;
    }

    public CatalogFilter setPerformedCountyFilterInCart(List<FilterModel> countryFilter) {
        CatalogFilter filter = performedCartFilters.get(catalogInteractor.getCurrentShopReferences()).newBuilder().setCountryFilter(countryFilter).build();
        performedCartFilters.put(catalogInteractor.getCurrentShopReferences(), filter);
        return filter;
    }

    public CatalogFilter setPerformedFavorites(boolean isFavorites) {
        CatalogFilter filter = performedCatalogFilters.get(catalogInteractor.getCurrentShopReferences()).newBuilder().setFavorites(isFavorites).build();
        performedCatalogFilters.put(catalogInteractor.getCurrentShopReferences(), filter);
        return filter;
    }

    public CatalogFilter setPerformedFavoritesInCart(boolean isFavorites) {
        CatalogFilter filter = performedCartFilters.get(catalogInteractor.getCurrentShopReferences()).newBuilder().setFavorites(isFavorites).build();
        performedCartFilters.put(catalogInteractor.getCurrentShopReferences(), filter);
        return filter;
    }

    /**
     * Both the history flag and the period are written in one rebuild, so the stored filter never
     * holds one without the other.
     */
    public CatalogFilter setPerformedFromHistory(boolean fromHistory, int fromHistoryPeriod) {
        CatalogFilter filter = performedCatalogFilters.get(catalogInteractor.getCurrentShopReferences()).newBuilder().setFromHistory(fromHistory).setFromHistoryPeriod(fromHistoryPeriod).build();
        performedCatalogFilters.put(catalogInteractor.getCurrentShopReferences(), filter);
        return filter;
    }

    public CatalogFilter setPerformedFromHistoryInCart(boolean fromHistory, int fromHistoryPeriod) {
        CatalogFilter filter = performedCartFilters.get(catalogInteractor.getCurrentShopReferences()).newBuilder().setFromHistory(fromHistory).setFromHistoryPeriod(fromHistoryPeriod).build();
        performedCartFilters.put(catalogInteractor.getCurrentShopReferences(), filter);
        return filter;
    }

    public CatalogFilter setPerformedHotOfferFilter(boolean hotOffer) {
        CatalogFilter filter = performedCatalogFilters.get(catalogInteractor.getCurrentShopReferences()).newBuilder().setHotOffer(hotOffer).build();
        performedCatalogFilters.put(catalogInteractor.getCurrentShopReferences(), filter);
        return filter;
    }

    public CatalogFilter setPerformedHotOfferFilterInCart(boolean hotOffer) {
        CatalogFilter filter = performedCartFilters.get(catalogInteractor.getCurrentShopReferences()).newBuilder().setHotOffer(hotOffer).build();
        performedCartFilters.put(catalogInteractor.getCurrentShopReferences(), filter);
        return filter;
    }

    public CatalogFilter setPerformedManufacturerFilter(List<FilterModel> manufacturerFilter) {
        CatalogFilter filter = performedCatalogFilters.get(catalogInteractor.getCurrentShopReferences()).newBuilder().setManufacturerFilter(manufacturerFilter).build();
        performedCatalogFilters.put(catalogInteractor.getCurrentShopReferences(), filter);
        return filter;
    }

    public CatalogFilter setPerformedManufacturerFilterInCart(List<FilterModel> manufacturerFilter) {
        CatalogFilter filter = performedCartFilters.get(catalogInteractor.getCurrentShopReferences()).newBuilder().setManufacturerFilter(manufacturerFilter).build();
        performedCartFilters.put(catalogInteractor.getCurrentShopReferences(), filter);
        return filter;
    }

    public CatalogFilter setPerformedNews(boolean isNews) {
        CatalogFilter filter = performedCatalogFilters.get(catalogInteractor.getCurrentShopReferences()).newBuilder().setNews(isNews).build();
        performedCatalogFilters.put(catalogInteractor.getCurrentShopReferences(), filter);
        return filter;
    }

    public CatalogFilter setPerformedNewsInCart(boolean isNews) {
        CatalogFilter filter = performedCartFilters.get(catalogInteractor.getCurrentShopReferences()).newBuilder().setNews(isNews).build();
        performedCartFilters.put(catalogInteractor.getCurrentShopReferences(), filter);
        return filter;
    }

    public CatalogFilter setPerformedProductTypeFilter(List<FilterModel> productTypeFilter) {
        CatalogFilter filter = performedCatalogFilters.get(catalogInteractor.getCurrentShopReferences()).newBuilder().setProductTypeFilter(productTypeFilter).build();
        performedCatalogFilters.put(catalogInteractor.getCurrentShopReferences(), filter);
        return filter;
    }

    public CatalogFilter setPerformedProductTypeFilterInCart(List<FilterModel> productTypeFilter) {
        CatalogFilter filter = performedCartFilters.get(catalogInteractor.getCurrentShopReferences()).newBuilder().setProductTypeFilter(productTypeFilter).build();
        performedCartFilters.put(catalogInteractor.getCurrentShopReferences(), filter);
        return filter;
    }

    public CatalogFilter setPerformedPromotionFilter(List<FilterModel> actionFilter) {
        CatalogFilter filter = performedCatalogFilters.get(catalogInteractor.getCurrentShopReferences()).newBuilder().setPromotionFilter(actionFilter).build();
        performedCatalogFilters.put(catalogInteractor.getCurrentShopReferences(), filter);
        return filter;
    }

    public CatalogFilter setPerformedPromotionFilterInCart(List<FilterModel> actionFilter) {
        CatalogFilter filter = performedCartFilters.get(catalogInteractor.getCurrentShopReferences()).newBuilder().setPromotionFilter(actionFilter).build();
        performedCartFilters.put(catalogInteractor.getCurrentShopReferences(), filter);
        return filter;
    }

    /**
     * Changes the query only in the performed filter. resetFilterAndKeepTheQuery reads the query
     * from the edited filter, so it will not see this value.
     */
    public CatalogFilter setPerformedQueryText(String queryText) {
        CatalogFilter filter = performedCatalogFilters.get(catalogInteractor.getCurrentShopReferences()).newBuilder().setQueryText(queryText).build();
        performedCatalogFilters.put(catalogInteractor.getCurrentShopReferences(), filter);
        return filter;
    }

    public CatalogFilter setPerformedQueryTextInCart(String queryText) {
        CatalogFilter filter = performedCartFilters.get(catalogInteractor.getCurrentShopReferences()).newBuilder().setQueryText(queryText).build();
        performedCartFilters.put(catalogInteractor.getCurrentShopReferences(), filter);
        return filter;
    }

    /**
     * Stores the discounted-only flag in the builder's withSale field of the performed catalog
     * filter.
     */
    public CatalogFilter setPerformedWithSale(boolean isShowingDiscountedOnly) {
        CatalogFilter filter = performedCatalogFilters.get(catalogInteractor.getCurrentShopReferences()).newBuilder().setWithSale(isShowingDiscountedOnly).build();
        performedCatalogFilters.put(catalogInteractor.getCurrentShopReferences(), filter);
        return filter;
    }

    public CatalogFilter setPerformedWithSaleInCart(boolean isShowingDiscountedOnly) {
        CatalogFilter filter = performedCartFilters.get(catalogInteractor.getCurrentShopReferences()).newBuilder().setWithSale(isShowingDiscountedOnly).build();
        performedCartFilters.put(catalogInteractor.getCurrentShopReferences(), filter);
        return filter;
    }

    /**
     * Holds the filter as given, with no copy, and it may be null.
     */
    public void setPromoGiftFilter(CatalogFilter promoFilter) {
        promoGiftFilter = promoFilter;
    }

    /**
     * Builds a one-item promotion list from the action's name, code and image URL. The result
     * replaces promoGiftFilter as a new filter with no other fields set.
     */
    public void setPromotionFilter(Action action) {
        List<FilterModel> actionFilter = new ArrayList<>();
        FilterModel filterAction = new FilterModel(action.getName(), action.getCode(), action.getImageUrl());
        actionFilter.add(filterAction);
        promoGiftFilter = new CatalogFilter.Builder().setPromotionFilter(actionFilter).build();
    }

    /**
     * The search sort lives in CatalogInteractor, not in any filter. Filters built before this
     * call keep their own order type.
     */
    public void setSelectedSearchSort(CatalogFilter.OrderType orderType) {
        catalogInteractor.setSelectedSearchSort(orderType);
    }

    /**
     * Filters created after this call use the new sort, through createCatalogFilter or
     * getCatalogFilter. Existing filters keep their old order type.
     */
    public void setSelectedSort(CatalogFilter.OrderType orderType) {
        catalogInteractor.setSelectedSort(orderType);
    }

    /**
     * Derives from the edited filter and stores nothing, like setCategoryGroupId.
     */
    public CatalogFilter setStoryPageId(String storyPageId) {
        return catalogFilters.get(catalogInteractor.getCurrentShopReferences()).newBuilder().setStoryPageId(storyPageId).build();
    }

    public CatalogFilter setSubGroupId(String subGroupId) {
        return catalogFilters.get(catalogInteractor.getCurrentShopReferences()).newBuilder().setSubGroupId(subGroupId).build();
    }

    /**
     * Derives from the edited cart filter, not the performed one, and returns the result without
     * storing it.
     */
    public CatalogFilter setSubGroupIdInCart(String subGroupId) {
        return cartFilters.get(catalogInteractor.getCurrentShopReferences()).newBuilder().setSubGroupId(subGroupId).build();
    }
}
