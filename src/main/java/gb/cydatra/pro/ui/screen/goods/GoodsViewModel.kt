/*
 * Drives a product list screen: it builds a catalog filter from the navigation payload, loads
 * matching products and keeps them in step with the cart, the catalog sync state and app events.
 * Three flows start in init. The sync flow triggers a catalog sync, and its Success state starts
 * the first product load; cart updates are merged into the loaded cards. User actions reach
 * onAction, which updates the filter, sort order, search text or layout and then reloads through
 * retryLoadGoods. That method keeps a single load job, so the newest request is the one that
 * writes the list. Cart edits are delegated to ProductCardCartHandler, which reports back through
 * three callbacks.
 */
package gb.cydatra.pro.ui.screen.goods

import androidx.lifecycle.viewModelScope
import app.mvi.BaseViewModel
import app.cart.usecase.ObserveCartUseCase
import app.cart.usecase.SetCartUseCase
import app.catalog.CatalogSyncCoordinator
import app.catalog.CatalogSyncStateProvider
import app.catalog2.FilteredProductsUseCase
import app.catalog2.PreferenceSaver
import app.catalog2.PreferencesGate
import app.events.tracking.AppEventsSource
import app.filters2.CurrentCatalogFilter
import app.filters2.CurrentOrderTypeUseCase
import app.filters2.FilterSaver
import app.filters2.FiltersClearer
import app.filters2.OrderTypeResolver
import app.order.PartnerNameProvider
import app.screen.GoodsScreenDependency
import app.shop2.DemoShopCheckUseCase
import gb.cydatra.pro.domain.model.AppEvent
import gb.cydatra.pro.domain.model.catalog.CatalogSyncState
import gb.cydatra.pro.domain.model.filters.AvailableFilters
import gb.cydatra.pro.domain.model.filters.CatalogFilter
import gb.cydatra.pro.domain.model.filters.FilterValue
import gb.cydatra.pro.domain.model.filters.OrderType
import gb.cydatra.pro.ui.model.Placeholder
import gb.cydatra.pro.ui.model.ProductCard
import gb.cydatra.pro.ui.model.mappers.toCartBarUiModel
import gb.cydatra.pro.ui.model.mappers.toProductCard
import gb.cydatra.pro.ui.model.mappers.updateFromCart
import gb.cydatra.pro.utils.AppMetricaReporter
import gb.cydatra.pro.utils.AnalyticsEvent
import gb.cydatra.pro.utils.UiLabel
import gb.cydatra.pro.utils.ProductCardCartHandler
import gb.cydatra.pro.utils.ErrorLogger
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class GoodsViewModel(
    private val getFilteredProductsUseCase: FilteredProductsUseCase,
    private val getShopIsDemoUseCase: DemoShopCheckUseCase,
    private val getAppEventsFlowUseCase: AppEventsSource,
    private val getGoodsListTypeUseCase: PreferencesGate,
    private val setGoodsListTypeUseCase: PreferenceSaver,
    private val resetSearchFilterUseCase: FiltersClearer,
    private val setSearchFilterUseCase: FilterSaver,
    private val getSearchFilterUseCase: CurrentCatalogFilter,
    private val getOrderTypeUseCase: CurrentOrderTypeUseCase,
    private val getSearchOrderTypeUseCase: OrderTypeResolver,
    private val setCartUseCase: SetCartUseCase,
    private val getCartFlowUseCase: ObserveCartUseCase,
    private val getPartnerNameUseCase: PartnerNameProvider,
    private val getPromotionInfoUseCase: GoodsScreenDependency,
    private val getCatalogSyncStateUseCase: CatalogSyncStateProvider,
    private val syncCatalogUseCase: CatalogSyncCoordinator,
    private val applicationScope: CoroutineScope,
    private val payload: GoodsPayload,
) : BaseViewModel<GoodsUiState, GoodsAction2, GoodsAction>() {

    /**
     * Holds the product load currently in flight; retryLoadGoods cancels it before starting
     * another, and cancelSearch cancels it on pause.
     */
    private var job: Job? = null

    // Set when a running load was cancelled on pause, so it is repeated on resume
    private var reloadPending = false
    /**
     * Set to true by openSearch and back to false when an AppEvent.SearchClose arrives.
     */
    private var filtersOpened = false
    /**
     * Set by every filter, sort or search change; the next successful load then emits
     * OnScrollToTop and clears it. A failed load leaves it set, so the scroll happens after a
     * later success.
     */
    private var awaitingResult = false
    /**
     * Cached from OnAvailableFiltersLoaded and handed to the filter screen by openFilters; it
     * stays null until that action arrives.
     */
    private var availableFilters: AvailableFilters? = null
    /**
     * Filled only once, from the first load that completes, so later loads with narrower filters
     * do not change it.
     */
    private var resultCount: Int? = null

    private val isDemo = getShopIsDemoUseCase.isDemoShop()
    private val isActionsFlow = payload.flow is GoodsFlow.Actions
    private val isBestsellersFlow = payload.flow is GoodsFlow.Bestsellers
    private val isNewsFlow = payload.flow is GoodsFlow.News
    private val isFavoritesFlow = payload.flow is GoodsFlow.Favorites

    /**
     * Kotlin initializes properties in declaration order, so the flow flags and these search
     * fields must stay above initialState, because buildFilter reads them while initialState is
     * being built.
     */
    private var searchArticles: List<String> = (payload.flow as? GoodsFlow.SearchProducts)?.articles ?: emptyList()
    private var searchQuery = (payload.flow as? GoodsFlow.SearchProducts)?.query.orEmpty()

    /**
     * A ByFilter flow uses its own filter unchanged, and every other flow derives one in
     * buildFilter. Only the PromotionProducts flow gets a non-null promo and hides the sorting
     * bar; demo shops cannot open the barcode scanner.
     */
    private val initialState = GoodsUiState(
        catalogFilter = (payload.flow as? GoodsFlow.ByFilter)?.filter ?: buildFilter(),
        isGrid = getGoodsListTypeUseCase.isEnabled(),
        promo = if (payload.flow is GoodsFlow.PromotionProducts)
            GoodsUiState.Promo()
        else null,
        canShowBarcodeScanner = !isDemo,
        canShowAddToCart = true,
        canShowSortingBar = payload.flow !is GoodsFlow.PromotionProducts,
    )

    override fun createInitialState(): GoodsUiState = initialState

    /**
     * In the search flow, the stored search filter is the base and the current query, articles and
     * default search order are laid over it. In every other flow a new filter is built from the
     * payload: only the id list matching the flow type is filled, and the filter that defines the
     * flow is hidden so the user cannot change it.
     */
    private fun buildFilter(): CatalogFilter {
        val searchFlow = payload.flow as? GoodsFlow.SearchProducts
        if (searchFlow != null) {
            return getSearchFilterUseCase.catalogFilter.copy(
                queryText = searchQuery,
                articles = searchArticles,
                orderType = getSearchOrderTypeUseCase.defaultOrderType,
            )
        }

        val brandsIds =
            (payload.flow as? GoodsFlow.BrandProducts)?.brandIds ?: emptyList()
        val manufacturerIds =
            (payload.flow as? GoodsFlow.ManufacturerProducts)?.manufacturerIds ?: emptyList()
        val favoriteBrandIds =
            (payload.flow as? GoodsFlow.FavoriteBrandProducts)?.brandIds ?: emptyList()
        val promoId = (payload.flow as? GoodsFlow.PromotionProducts)?.promotionCode
        val articles =
            (payload.flow as? GoodsFlow.ProductsByArticles)?.articles ?: emptyList()

        // Only the News flow opened from the main screen is forced to sort by novelty; every other
        // case uses the stored order type.
        val orderType = if (isNewsFlow && payload.fromMainScreen) {
            OrderType.NOVELTY
        } else {
            getOrderTypeUseCase.orderType
        }

        return CatalogFilter(
            manufacturerFilter = manufacturerIds.map { FilterValue(value = it.toInt()) },
            brandFilter = brandsIds.map { FilterValue(value = it.toInt()) },
            isActions = isActionsFlow,
            isNews = isNewsFlow,
            isBestseller = isBestsellersFlow,
            isFavorites = isFavoritesFlow,
            ids = payload.ids,
            favoriteBrandFilters = favoriteBrandIds.map { FilterValue(value = it.toInt()) },
            promotionCode = promoId,
            articles = articles,
            orderType = orderType,
            manufacturerFilterIsHidden = payload.flow is GoodsFlow.ManufacturerProducts,
            brandFilterIsHidden = payload.flow is GoodsFlow.BrandProducts,
            actionsFilterIsHidden = isActionsFlow,
            newsFilterIsHidden = isNewsFlow,
            bestsellerFilterIsHidden = isBestsellersFlow,
            favoritesFilterIsHidden = isFavoritesFlow,
            productTypeFilterIsHidden = payload.flow is GoodsFlow.Products
        )
    }

    /**
     * Declared after initialState and before init, because observeCart calls
     * cartActions.mergeProducts as soon as cart values arrive.
     */
    private val cartActions = ProductCardCartHandler(
        applicationScope,
        scope,
        setCartUseCase,
        updateProductInList = ::updateProductInList,
        setPreviousCounters = ::setPreviousCounters,
        processCardHandlerError = ::processError,
    )

    private fun partnerName(): String = getPartnerNameUseCase.partnerName

    init {
        observeAppEvents()
        observeCart()
        observeCatalogSync()
        loadPromotionInfo()
    }

    /**
     * Each cart emission first refreshes the counters on the current cards, then lets cartActions
     * merge the result with the previous list, so cards that are still being edited are handled by
     * the handler. The cart bar is rebuilt from the same cart.
     */
    private fun observeCart() {
        getCartFlowUseCase.getCartFlow()
            .onEach { cart ->
                updateState { state ->
                    val updated = state.items.updateFromCart(cart.products)
                    state.copy(
                        items = cartActions.mergeProducts(updated, state.items),
                        cartBarData = cart.toCartBarUiModel(),
                    )
                }
            }
            .launchIn(scope)
    }

    private fun observeCatalogSync() {
        // onStart starts a sync as collection begins, so opening the screen always requests a
        // catalog sync. distinctUntilChanged stops a repeated equal state from triggering another
        // reload.
        getCatalogSyncStateUseCase.observeSyncStates()
            .onStart { syncCatalogUseCase.syncCatalogForShop() }
            .distinctUntilChanged()
            .onEach { syncState -> handleSyncState(syncState) }
            .launchIn(scope)
    }

    private fun observeAppEvents() {
        // Collected in viewModelScope, unlike the cart and sync flows, which use scope. Events
        // other than the two search events are ignored.
        getAppEventsFlowUseCase.appEvents
            .onEach { event ->
                when (event) {
                    AppEvent.SearchClose -> onSearchClosed()
                    AppEvent.OpenSearchFromParent -> onOpenSearchFromParent()
                    else -> Unit
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Replaces every card whose id matches the given product and leaves the list order unchanged.
     */
    private fun updateProductInList(product: ProductCard) {
        updateState { state ->
            state.copy(
                items = state.items.map { item ->
                    if (item.id == product.id) product else item
                },
            )
        }
    }

    /**
     * Restores cards whose ids appear in the map and keeps every other card as it is.
     */
    private fun setPreviousCounters(products: Map<String, ProductCard>) {
        updateState { state ->
            state.copy(
                items = state.items.map { item ->
                    products[item.id] ?: item
                },
            )
        }
    }

    private fun processError(error: Throwable) {
        addUiEvent(GoodsAction2.ProcessError(error))
    }

    // --- Action handlers ---

    private fun onSearchClosed() {
        filtersOpened = false
    }

    private fun onOpenSearchFromParent() {
        openSearch()
    }

    /**
     * Only reports an analytics event, with a separate event name for demo shops; it does not
     * navigate.
     */
    private fun openFilterScreenFromSearch() {
        val filterType =
            if (isDemo) AnalyticsEvent.SEARCH_DEMO else AnalyticsEvent.SEARCH
        AppMetricaReporter.reportEventWithValue(filterType, UiLabel.SPEC_CATEGORY)
    }

    private fun handleSyncState(syncState: CatalogSyncState?) {
        updateState { state ->
            state.copy(
                catalogSyncState = syncState,
                placeholder = if (syncState is CatalogSyncState.Failed && syncState.throwable is IOException) {
                    Placeholder.NoInternet(onRetryClick = ::retrySync)
                } else {
                    null
                },
            )
        }
        // A successful sync starts the product load, so a retried sync also refreshes the list
        // once it succeeds.
        if (syncState is CatalogSyncState.Success) {
            retryLoadGoods()
        }
    }

    private fun retrySync() {
        scope.launch { syncCatalogUseCase.syncCatalogForShop() }
    }

    private fun onAddToCart(item: ProductCard) {
        cartActions.beginEdit(item)
        // Search results and favorite-brand lists are tagged with their own labels, and every
        // other flow is reported as catalog.
        val type = when (payload.flow) {
            is GoodsFlow.SearchProducts -> UiLabel.SEARCH_RESULT
            is GoodsFlow.FavoriteBrandProducts -> UiLabel.FAVORITE_BRAND
            else -> UiLabel.CATALOG
        }
        AppMetricaReporter.reportEventWithValues(AnalyticsEvent.ADD_TO_CART, partnerName(), type.paramValue)
    }

    /**
     * Flips isGrid and writes the new value to the saved preference only when the argument is
     * true. The OnChangeLayout action passes its storeSetting value as that argument.
     */
    private fun setInStockOnly(isFocused: Boolean) {
        val inStockOnly = !readOnlyState.value.isGrid
        updateState { it.copy(isGrid = inStockOnly) }
        if (isFocused) {
            scope.launch { setGoodsListTypeUseCase.savePreference(inStockOnly) }
        }
    }

    private fun clearProducts() {
        updateState { it.copy(items = emptyList()) }
    }

    private fun applyFilter(filter: CatalogFilter) {
        // Only the search flow persists the filter, so a later search rebuilds on top of it in
        // buildFilter.
        if (payload.flow is GoodsFlow.SearchProducts) {
            setSearchFilterUseCase.saveFilter(filter)
        }
        awaitingResult = true
        updateState { it.copy(catalogFilter = filter) }
        retryLoadGoods()
    }

    private fun resetFilters() {
        // The stored search filter is cleared before buildFilter runs, because in the search flow
        // buildFilter starts from that stored filter.
        if (payload.flow is GoodsFlow.SearchProducts) {
            resetSearchFilterUseCase.clearFilters()
        }
        awaitingResult = true
        updateState { it.copy(catalogFilter = buildFilter()) }
        retryLoadGoods()
    }

    private fun onProductClick(item: ProductCard) {
        val type = when (payload.flow) {
            is GoodsFlow.SearchProducts -> UiLabel.SEARCH_RESULT
            is GoodsFlow.FavoriteBrandProducts -> UiLabel.FAVORITE_BRAND
            else -> UiLabel.CATALOG
        }
        AppMetricaReporter.reportEventWithValues(AnalyticsEvent.PRODUCT_CARD, partnerName(), type.paramValue)
        addUiEvent(GoodsAction2.OnOpenGoodsInfoScreen(item.product))
    }

    private fun openCart() {
        addUiEvent(GoodsAction2.DoUpAction)
    }

    private fun openFilters() {
        // ByFilter and search flows open the full filter screen without a product count; other
        // flows pass resultCount, which is the size of the first loaded list.
        val isDoFilter = payload.flow is GoodsFlow.ByFilter ||
            payload.flow is GoodsFlow.SearchProducts
        addUiEvent(
            GoodsAction2.OpenFilters(
                currentFilter = readOnlyState.value.catalogFilter,
                availableFilters = availableFilters,
                showAllFilters = isDoFilter,
                productsCount = if (isDoFilter) null else resultCount,
            ),
        )
        AppMetricaReporter.reportEventWithValue(AnalyticsEvent.FILTERS_SCREEN, catalogTrackType())
    }

    /**
     * Branch order matters: favorite-brand and search flows are labeled before fromMainScreen is
     * checked. For example, News opened from the main screen gives PRODUCTS_NEWS, while News
     * opened elsewhere falls through to PRODUCT_LIST.
     */
    private fun catalogTrackType(): UiLabel = when {
        payload.flow is GoodsFlow.FavoriteBrandProducts -> UiLabel.FAVORITE_BRANDS
        payload.flow is GoodsFlow.SearchProducts -> UiLabel.PAGE_SEARCH
        payload.fromMainScreen -> when (payload.flow) {
            GoodsFlow.Actions -> UiLabel.PRODUCTS_PROMOTIONS
            GoodsFlow.Bestsellers -> UiLabel.PRODUCTS_BESTSELLERS
            GoodsFlow.News -> UiLabel.PRODUCTS_NEWS
            else -> UiLabel.PRODUCT_LIST
        }
        else -> UiLabel.PRODUCT_LIST
    }

    private fun openSearch() {
        openFilterScreenFromSearch()
        addUiEvent(GoodsAction2.OnOpenSearchScreen)
        filtersOpened = true
    }

    private fun onOrderClick() {
        addUiEvent(GoodsAction2.OnOpenSortScreen(readOnlyState.value.catalogFilter.orderType))
    }

    /**
     * Does nothing when no load is running, so pausing an idle screen does not trigger a reload on
     * resume.
     */
    private fun cancelSearch() {
        if (job?.isActive == true) {
            job?.cancel()
            reloadPending = true
        }
    }

    private fun reloadIfPending() {
        if (reloadPending) {
            retryLoadGoods()
        }
    }

    private fun openBarcodeScanner() {
        AppMetricaReporter.reportEventWithValues(
            AnalyticsEvent.SCAN_BARCODE_SCREEN,
            partnerName(),
            UiLabel.CATALOG.paramValue,
        )
    }

    private fun applyOrder(orderType: OrderType) {
        awaitingResult = true
        updateState { it.copy(catalogFilter = it.catalogFilter.copy(orderType = orderType)) }
        retryLoadGoods()
    }

    /**
     * The fields are assigned before buildFilter runs, because in the search flow it reads
     * searchQuery and searchArticles.
     */
    private fun applySearch(articles: List<String>, query: String) {
        searchArticles = articles
        searchQuery = query
        awaitingResult = true
        updateState {
            it.copy(catalogFilter = buildFilter())
        }
        retryLoadGoods()
    }

    override fun onCleared() {
        // Pending cart edits are reset before the base class clears the view model.
        cartActions.resetPending()
        super.onCleared()
    }

    override fun onError(ex: Throwable) {
        ErrorLogger.logError(ex)
    }

    /**
     * Screen events are routed here. Each filter, sort or search change updates catalogFilter
     * before retryLoadGoods reads it from readOnlyState. OnResume and OnPause pair up to resume a
     * load that was interrupted.
     */
    override fun onAction(uiAction: GoodsAction) {
        when (uiAction) {
            is GoodsAction.OnChangeLayout -> setInStockOnly(uiAction.storeSetting)
            GoodsAction.OnResume -> reloadIfPending()
            GoodsAction.OnPause -> cancelSearch()
            GoodsAction.OnRefresh -> retryLoadGoods()
            GoodsAction.OnOpenSortClick -> onOrderClick()
            GoodsAction.OnOpenSearchClick -> openSearch()
            GoodsAction.OnOpenCatalogFilterClick -> openFilters()
            GoodsAction.OnScanBarcodeClick -> openBarcodeScanner()
            GoodsAction.OnOpenCatalogClick -> openCart()
            is GoodsAction.OnFilterChanged -> applyFilter(uiAction.filter)
            is GoodsAction.OnFilterReset -> resetFilters()
            is GoodsAction.OnAvailableFiltersLoaded -> availableFilters = uiAction.availableFilters
            is GoodsAction.OnSortingChanged -> applyOrder(uiAction.orderType)
            is GoodsAction.OnUpdateSearchResult -> applySearch(uiAction.articles, uiAction.query)
            GoodsAction.OnClearSearchResult -> clearProducts()
            is GoodsAction.OnFocusChanged -> cartActions.setFocused(uiAction.item, uiAction.isFocused)
            is GoodsAction.OnAddToCartClick -> onAddToCart(uiAction.item)
            is GoodsAction.OnPlusClick -> cartActions.incrementItem(uiAction.item)
            is GoodsAction.OnMinusClick -> cartActions.decrementItem(uiAction.item)
            is GoodsAction.OnTextInput -> cartActions.setTextValue(uiAction.item, uiAction.newText)
            is GoodsAction.OnQuantumSelected -> cartActions.setQuantum(uiAction.item, uiAction.newQuantum)
            is GoodsAction.OnItemClick -> onProductClick(uiAction.item)
        }
    }

    private fun retryLoadGoods() {
        // A ProductsByArticles flow with no articles shows an empty list without calling the use
        // case.
        if (payload.flow is GoodsFlow.ProductsByArticles &&
            (payload.flow as GoodsFlow.ProductsByArticles).articles.isEmpty()
        ) {
            updateState { it.copy(items = emptyList()) }
            return
        }

        job?.cancel()
        job = scope.launch {
            // The filter is read from state when the job runs, so it reflects the latest applied
            // change.
            runCatching {
                updateState {
                    it.copy(
                        isLoading = true,
                        emptyResultIsVisible = false,
                        showNoFavourites = false,
                        canShowSortingBar = payload.flow !is GoodsFlow.PromotionProducts,
                    )
                }
                val result = getFilteredProductsUseCase.getFilteredProducts(
                    readOnlyState.value.catalogFilter,
                )
                // Sets resultCount only if no earlier load has stored it.
                if (resultCount == null) resultCount = result.size
                updateState { current ->
                    val items = result.map { product ->
                        product.toProductCard(payload.flow is GoodsFlow.Loyalty)
                    }
                    // Favorites list is empty without any user filter applied
                    val isFavoritesEmpty = isFavoritesFlow && items.isEmpty() &&
                        readOnlyState.value.catalogFilter.getFilterCount() == 0
                    current.copy(
                        isLoading = false,
                        items = items,
                        emptyResultIsVisible = items.isEmpty(),
                        showNoFavourites = isFavoritesEmpty,
                        canShowSortingBar = current.canShowSortingBar && !isFavoritesEmpty,
                    )
                }
                if (awaitingResult) {
                    addUiEvent(GoodsAction2.OnScrollToTop)
                    awaitingResult = false
                }
            }.onFailure { ex ->
                if (ex is CancellationException) throw ex
                onError(ex)
                updateState { it.copy(isLoading = false) }
            }
        }
    }

    /**
     * Returns at once when the filter has no promotion code. promo is non-null only in the
     * PromotionProducts flow, so the safe-call copies change nothing in other flows.
     */
    private fun loadPromotionInfo(): Job = scope.launch {
        val promotionCode = readOnlyState.value.catalogFilter.promotionCode ?: return@launch
        runCatching {
            updateState {
                it.copy(promo = it.promo?.copy(isLoading = true))
            }
            val promo = getPromotionInfoUseCase(promotionCode.toInt())
            updateState {
                it.copy(promo = it.promo?.copy(isLoading = false, info = promo))
            }
        }.onFailure {
            updateState { state ->
                state.copy(promo = state.promo?.copy(isLoading = false))
            }
            onError(it)
        }
    }
}
