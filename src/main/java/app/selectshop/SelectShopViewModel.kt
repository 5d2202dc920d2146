/*
 * Drives the shop selection screen: it loads partners with their shops at start and on retry,
 * caches them, and filters that cache by a debounced search query. UI actions arrive through
 * onAction and change state only through updateState copies. One-off signals such as shop
 * selection, registration, focus clearing and errors go out through addUiEvent. Choosing a shop
 * writes it through the write use case and reports analytics, with an extra save step for demo
 * shops.
 */
package app.selectshop

import androidx.lifecycle.viewModelScope
import app.mvi.BaseViewModel
import app.shop2.GetShopUseCase
import app.shop2.PartnerShopsUseCase
import app.shop2.SaveCurrentShopUseCase
import app.shop2.ShopWriteUseCase
import gb.cydatra.pro.ui.model.mappers.toUiModel
import gb.cydatra.pro.ui.model.selectshop.PartnerWithShops
import gb.cydatra.pro.ui.model.selectshop.ShopUiModel
import gb.cydatra.pro.ui.screen.selectshop.SelectShopPayload
import gb.cydatra.pro.utils.AnalyticsEvent
import gb.cydatra.pro.utils.AppMetricaReporter
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SelectShopViewModel(
    private val getPartnersWithShopsUseCase: PartnerShopsUseCase,
    private val getShopUseCase: GetShopUseCase,
    private val setShopUseCase: ShopWriteUseCase,
    private val saveLastNoDemoShopUseCase: SaveCurrentShopUseCase,
    private val payload: SelectShopPayload
) : BaseViewModel<SelectShopUiState, SelectShopEvent, SelectShopAction>() {

    private val uiState = SelectShopUiState()
    /**
     * Holds the trimmed query; as a StateFlow it drops a value equal to the current one, so typing
     * "shoe " after "shoe" does not filter again.
     */
    private val searchQuery = MutableStateFlow("")
    /**
     * Full, unfiltered list from the last successful load; search results are derived from it, and
     * restorePartners and withAllPartners put it back into the state.
     */
    private var partners: List<PartnerWithShops> = emptyList()

    init {
        loadPartnersWithShops()
        observeSearchQuery()
    }

    override fun createInitialState(): SelectShopUiState = uiState

    override fun onError(ex: Throwable) {
        addUiEvent(SelectShopEvent.ProcessError(ex))
        updateState { it.showError() }
    }

    override fun onAction(uiAction: SelectShopAction) {
        when (uiAction) {
            is SelectShopAction.QueryTextChange -> updateSearchQuery(uiAction.text)
            is SelectShopAction.ShopClick -> selectShop(uiAction.shop)
            is SelectShopAction.ToolbarActionClick -> onToolbarActionClick()
            is SelectShopAction.AddShopClick -> onAddNewShopClick()
            is SelectShopAction.SearchCleared -> restorePartners()
            is SelectShopAction.RetryClick -> refresh()
        }
    }

    /**
     * Reads the current shop id first so it can be passed to toUiModel for every partner; the
     * cache is assigned before updateState, so the state and later filters use the same list.
     */
    private fun loadPartnersWithShops() {
        scope.launch {
            val id = getShopUseCase.getCurrentShop()?.shopId
            val partners = getPartnersWithShopsUseCase.getPartnersWithShops(true).map {
                it.toUiModel(id)
            }
            this@SelectShopViewModel.partners = partners
            updateState { currentState ->
                currentState.copy(
                    items = this@SelectShopViewModel.partners,
                    isLoading = false
                )
            }
        }
    }

    private fun SelectShopUiState.showError(): SelectShopUiState = copy(
        isLoading = false,
        isContentVisible = false,
        isErrorPlaceHolderVisible = true
    )

    private fun onAddNewShopClick() {
        AppMetricaReporter.reportEvent(AnalyticsEvent.ADD_NEW_SHOP_CLICK)
        restorePartners()
        addUiEvent(SelectShopEvent.RegisterShopEvent)
    }

    /**
     * Acts only while the search bar is open: it puts back the full cached list and hides the bar
     * and the no-shop placeholder, leaving searchQuery as it is.
     */
    private fun restorePartners() {
        if (readOnlyState.value.searchBarIsVisible) {
            updateState { it.withCurrentPartners() }
        }
    }

    private fun SelectShopUiState.withCurrentPartners() = copy(
        items = this@SelectShopViewModel.partners,
        searchBarIsVisible = false,
        isNoShopPlaceholderVisible = false
    )

    private fun updateSearchQuery(value: String) {
        searchQuery.update { value.trim() }
    }

    /**
     * Switches from the error placeholder back to a loading view before reloading; on success
     * loadPartnersWithShops clears isLoading.
     */
    private fun refresh() {
        updateState { it.withLoading() }
        loadPartnersWithShops()
    }

    private fun SelectShopUiState.withLoading(): SelectShopUiState = copy(
        isLoading = true,
        isContentVisible = true,
        isErrorPlaceHolderVisible = false
    )

    /**
     * An empty query shows the whole cache. Otherwise only non-demo shops whose name contains the
     * query, ignoring case, are kept, and partners left with no shop are dropped: for query "mar"
     * a partner with "Market" and demo "Mart" keeps only "Market", and an empty result shows the
     * no-shop placeholder.
     */
    private fun applySearchQuery(query: String) {
        if (query.isEmpty()) {
            updateState { it.withAllPartners() }
        } else {
            val partners = mutableListOf<PartnerWithShops>()
            for (partner in this.partners) {
                val shops = mutableListOf<ShopUiModel>()
                for (shop in partner.shops) {
                    if (!shop.isDemo && shop.name.contains(query, ignoreCase = true)) {
                        shops.add(shop)
                    }
                }
                if (shops.isNotEmpty()) partners.add(partner.copy(shops = shops))
            }
            updateState { it.withFilteredPartners(partners) }
        }
    }

    private fun SelectShopUiState.withAllPartners(): SelectShopUiState = copy(
        items = this@SelectShopViewModel.partners,
        isNoShopPlaceholderVisible = false
    )

    private fun SelectShopUiState.withFilteredPartners(partners: List<PartnerWithShops>): SelectShopUiState = copy(
        items = partners,
        isNoShopPlaceholderVisible = partners.isEmpty()
    )

    /**
     * The first click opens the search bar and reports it; while the bar is open, a click only
     * asks the UI to clear focus.
     */
    private fun onToolbarActionClick() {
        if (!readOnlyState.value.searchBarIsVisible) {
            AppMetricaReporter.reportEvent(AnalyticsEvent.SEARCH_SHOP)
            updateState { it.withSearchFocused() }
        } else {
            addUiEvent(SelectShopEvent.ClearFocusEvent)
        }
    }

    private fun SelectShopUiState.withSearchFocused(): SelectShopUiState = copy(
        searchBarIsVisible = true
    )

    /**
     * Picking the shop that is already current does nothing, so no analytics or event is sent.
     */
    private fun selectShop(shop: ShopUiModel) {
        if (getShopUseCase.getCurrentShop()?.shopId == shop.reference) return
        if (shop.isDemo) {
            AppMetricaReporter.reportEventWithParam(
                AnalyticsEvent.DEMO_CATALOG, shop.partnerName
            )
            // Runs before saveShopById writes the demo shop.
            saveLastNoDemoShopUseCase.saveCurrentShop()
        } else {
            AppMetricaReporter.reportEventWithValues(
                AnalyticsEvent.SWITCH_SHOP, payload.screen.paramValue, shop.name
            )
        }
        setShopUseCase.saveShopById(shop.reference)
        addUiEvent(SelectShopEvent.ShopSelected(shop.isDemo))
    }

    /**
     * The initial empty query also passes through the 200 ms debounce, then shows whatever the
     * cache holds at that moment.
     */
    @OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
    private fun observeSearchQuery() {
        searchQuery
            .debounce(200L)
            .mapLatest(::applySearchQuery)
            .launchIn(viewModelScope)
    }

    companion object
}
