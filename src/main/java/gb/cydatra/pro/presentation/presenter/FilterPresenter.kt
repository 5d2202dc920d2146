/*
 * Drives a filter screen for either the cart or the catalog, chosen by inCart, through
 * CatalogFilterInteractor. On first attach it registers a performed-filter change listener and
 * loads the available filters for the current shops, search text, sort and cart flag. When they
 * arrive, the view shows them and then the filter state. Each setter and clear method picks the
 * cart or catalog variant and then notifies performed-filter listeners. applyPerformedFilter
 * copies the performed filter into the active filter and notifies filter listeners. setInCart,
 * setSearchText and setSearchSort must be called before the first view attach, because the load
 * reads them only then.
 */
package gb.cydatra.pro.presentation.presenter

import gb.cydatra.pro.domain.model.AppEvent
import gb.cydatra.pro.model.CatalogFilter
import gb.cydatra.pro.model.CatalogFilterInteractor
import gb.cydatra.pro.model.CatalogInteractor
import gb.cydatra.pro.model.dto.AvailableFilterDTO
import events.FilterChangeEvent
import moxy.InjectViewState
import moxy.presenterScope
import views.FilterView
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.launch
import io.reactivex.disposables.Disposable
import app.di2.SchedulerProvider
import app.events.tracking.AppEventTracker

@InjectViewState
class FilterPresenter(
    private val catalogInteractor: CatalogInteractor,
    private val filterInteractor: CatalogFilterInteractor,
    private val sendAppEventUseCase: AppEventTracker,
    schedulerProvider: SchedulerProvider,
) : RxPresenter<FilterView>(schedulerProvider) {

    /**
     * Both subscriptions are disposed in onDestroy, and the available-filters one is also disposed
     * before a new load starts.
     */
    private var filterChangeDisposable: Disposable? = null
    private var availableFiltersDisposable: Disposable? = null

    /**
     * Read only by loadAvailableFilters, which runs from onFirstViewAttach, so setting these later
     * does not change which filters are loaded.
     */
    private var searchText: String? = null
    private var searchSort: String? = null
    /**
     * Picks the cart variant of every interactor call when true and the catalog variant when
     * false.
     */
    private var inCart: Boolean = false

    /**
     * The same throwable goes to both the load-error and the error-message view commands.
     */
    private fun showError(throwable: Throwable) {
        viewState.showLoadError(throwable)
        viewState.showErrorMessage(throwable)
    }

    /**
     * Passing true makes updateFilterState create a new performed filter rather than read the
     * existing one.
     */
    private fun onFiltersLoaded(availableFilterDTO: AvailableFilterDTO) {
        viewState.showFilters(availableFilterDTO)
        updateFilterState(true)
    }

    private fun loadAvailableFilters() {
        // Drops any earlier request so that only the latest load can reach the view.
        disposeAll(availableFiltersDisposable)

        viewState.showLoading()

        // For a Single, subscribeBy takes onError first and onSuccess second, so this argument
        // order sends failures to showError and results to onFiltersLoaded.
        availableFiltersDisposable = filterInteractor.getAvailableFilters(
            catalogInteractor.getCurrentShopReferences(),
            searchText,
            searchSort,
            inCart
        ).compose(singleSchedulers()).subscribeBy(::showError, ::onFiltersLoaded)
    }

    /**
     * The event's contents are ignored: any change redraws from the existing performed filter
     * without creating a new one.
     */
    private fun onFilterChange(event: FilterChangeEvent) {
        updateFilterState(false)
    }

    /**
     * catalogFilter holds the active cart or catalog filter and petFilter the performed one. With
     * showFilters true, the performed one comes from performNew*, otherwise it is read as it
     * stands.
     */
    private fun updateFilterState(showFilters: Boolean) {
        var petFilter: CatalogFilter
        var catalogFilter: CatalogFilter

        if (inCart) {
            catalogFilter = filterInteractor.getCartFilter()
            petFilter = if (showFilters) filterInteractor.performNewCartFilter() else filterInteractor.getPerformedCartFilter()
        } else {
            catalogFilter = filterInteractor.getCatalogFilter()
            petFilter =
                if (showFilters) filterInteractor.performNewCatalogFilter() else filterInteractor.getPerformedCatalogFilter()
        }

        // True only when compareExcludeSubGroup reports a match and the active filter counts zero
        // filters. For example, matching filters with a count of 0 give true, and a count of 2
        // gives false.
        val resetFiltersVisible = catalogFilter
            .compareExcludeSubGroup(petFilter)
                && catalogFilter.getFilterCount() == 0
        viewState.showFilter(
            petFilter, resetFiltersVisible,
            catalogFilter.getFilterCount() > 0, showFilters
        )
    }

    /**
     * Like every setter and clear method below, this chooses the cart or catalog call by inCart
     * and then notifies only performed-filter listeners, not filter listeners.
     */
    fun setPerformedWithSale(enabled: Boolean) {
        if (inCart) {
            filterInteractor.setPerformedWithSaleInCart(enabled)
        } else {
            filterInteractor.setPerformedWithSale(enabled)
        }
        filterInteractor.notifyPerformedFilterChangeListeners()
    }

    /**
     * Passes a new empty list to the current mode's setter, and the other clear methods below do
     * the same.
     */
    fun clearBrandFilter() {
        if (inCart) {
            filterInteractor.setPerformedBrandFilterInCart(arrayListOf())
        } else {
            filterInteractor.setPerformedBrandFilter(arrayListOf())
        }
        filterInteractor.notifyPerformedFilterChangeListeners()
    }

    fun clearCategoryGroupFilter() {
        if (inCart) {
            filterInteractor.setPerformedCategoryGroupFilterInCart(arrayListOf())
        } else {
            filterInteractor.setPerformedCategoryGroupFilter(arrayListOf())
        }
        filterInteractor.notifyPerformedFilterChangeListeners()
    }

    fun clearCountyFilter() {
        if (inCart) {
            filterInteractor.setPerformedCountyFilterInCart(arrayListOf())
        } else {
            filterInteractor.setPerformedCountyFilter(arrayListOf())
        }
        filterInteractor.notifyPerformedFilterChangeListeners()
    }

    fun clearManufacturerFilter() {
        if (inCart) {
            filterInteractor.setPerformedManufacturerFilterInCart(arrayListOf())
        } else {
            filterInteractor.setPerformedManufacturerFilter(arrayListOf())
        }
        filterInteractor.notifyPerformedFilterChangeListeners()
    }

    fun clearProductTypeFilter() {
        if (inCart) {
            filterInteractor.setPerformedProductTypeFilterInCart(arrayListOf())
        } else {
            filterInteractor.setPerformedProductTypeFilter(arrayListOf())
        }
        filterInteractor.notifyPerformedFilterChangeListeners()
    }

    fun clearPromotionFilter() {
        if (inCart) {
            filterInteractor.setPerformedPromotionFilterInCart(arrayListOf())
        } else {
            filterInteractor.setPerformedPromotionFilter(arrayListOf())
        }
        filterInteractor.notifyPerformedFilterChangeListeners()
    }

    /**
     * Unlike the setters, this notifies both performed-filter and filter listeners and tracks a
     * FilterChange event. The catalog branch uses resetFilterAndKeepTheQuery.
     */
    fun resetFilter() {
        if (inCart) {
            filterInteractor.resetCartFilter()
        } else {
            filterInteractor.resetFilterAndKeepTheQuery()
        }
        filterInteractor.notifyPerformedFilterChangeListeners()
        filterInteractor.notifyFilterChangeListeners()

        // Launched in presenterScope, so the tracking call is tied to the presenter's lifetime.
        presenterScope.launch {
            sendAppEventUseCase.track(AppEvent.FilterChange)
        }
    }

    fun setSearchSort(sort: String?) {
        searchSort = sort
    }

    fun setInCart(inCart: Boolean) {
        this.inCart = inCart
    }

    fun setSearchText(text: String?) {
        searchText = text
    }

    override fun onDestroy() {
        disposeAll(filterChangeDisposable, availableFiltersDisposable)

        super.onDestroy()
    }

    /**
     * Registers the listener before the load starts.
     */
    override fun onFirstViewAttach() {
        filterChangeDisposable = filterInteractor.createPerformedFilterChangeListener {
            onFilterChange(it)
        }

        loadAvailableFilters()
    }

    fun setPerformedBargain(show: Boolean) {
        if (inCart) {
            filterInteractor.setPerformedBargainInCart(show)
        } else {
            filterInteractor.setPerformedBargain(show)
        }
        filterInteractor.notifyPerformedFilterChangeListeners()
    }

    fun setPerformedBestseller(show: Boolean) {
        if (inCart) {
            filterInteractor.setPerformedBestsellerInCart(show)
        } else {
            filterInteractor.setPerformedBestseller(show)
        }
        filterInteractor.notifyPerformedFilterChangeListeners()
    }

    fun setPerformedFavorites(onlyFavorites: Boolean) {
        if (inCart) {
            filterInteractor.setPerformedFavoritesInCart(onlyFavorites)
        } else {
            filterInteractor.setPerformedFavorites(onlyFavorites)
        }
        filterInteractor.notifyPerformedFilterChangeListeners()
    }

    /**
     * show and period are passed through unchanged to the current mode's setter.
     */
    fun setPerformedFromHistory(show: Boolean, period: Int) {
        if (inCart) {
            filterInteractor.setPerformedFromHistoryInCart(show, period)
        } else {
            filterInteractor.setPerformedFromHistory(show, period)
        }
        filterInteractor.notifyPerformedFilterChangeListeners()
    }

    fun setPerformedHotOffer(show: Boolean) {
        if (inCart) {
            filterInteractor.setPerformedHotOfferFilterInCart(show)
        } else {
            filterInteractor.setPerformedHotOfferFilter(show)
        }
        filterInteractor.notifyPerformedFilterChangeListeners()
    }

    fun setPerformedNews(show: Boolean) {
        if (inCart) {
            filterInteractor.setPerformedNewsInCart(show)
        } else {
            filterInteractor.setPerformedNews(show)
        }
        filterInteractor.notifyPerformedFilterChangeListeners()
    }

    /**
     * Copies the current mode's performed filter into the active filter, notifies filter listeners
     * and tracks FilterChange. It then passes to setResetEnabled whether the applied filter counts
     * zero filters: a count of 0 gives true, and a count of 3 gives false.
     */
    fun applyPerformedFilter() {
        if (inCart) {
            val cartFilter = filterInteractor.getPerformedCartFilter()
            filterInteractor.setNewCartFilter(cartFilter)
            filterInteractor.notifyFilterChangeListeners()

            presenterScope.launch {
                sendAppEventUseCase.track(AppEvent.FilterChange)
            }

            viewState.setResetEnabled(cartFilter.getFilterCount() == 0)
        } else {
            val newFilter = filterInteractor.getPerformedCatalogFilter()
            filterInteractor.setNewFilter(newFilter)
            filterInteractor.notifyFilterChangeListeners()

            presenterScope.launch {
                sendAppEventUseCase.track(AppEvent.FilterChange)
            }

            viewState.setResetEnabled(newFilter.getFilterCount() == 0)
        }
    }
}
