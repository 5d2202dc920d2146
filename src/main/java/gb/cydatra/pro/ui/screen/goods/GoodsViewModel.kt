package gb.cydatra.pro.ui.screen.goods

import androidx.lifecycle.viewModelScope
import app.mvi.BaseViewModel
import cart.GetCartFlowUseCase
import app.cart.usecase.SetCartUseCase
import catalog.GetCatalogSyncStateUseCase
import catalog.SyncCatalogUseCase
import events.GetAppEventsFlowUseCase
import gb.cydatra.pro.domain.model.AppEvent
import gb.cydatra.pro.domain.model.catalog.CatalogSyncState
import gb.cydatra.pro.domain.model.filters.AvailableFilters
import gb.cydatra.pro.domain.model.filters.CatalogFilter
import gb.cydatra.pro.domain.model.filters.OrderType
import gb.cydatra.pro.ui.model.Placeholder
import gb.cydatra.pro.ui.model.ProductCard
import gb.cydatra.pro.ui.model.mappers.toCartBarUiModel
import gb.cydatra.pro.ui.model.mappers.toProductCard
import gb.cydatra.pro.ui.model.mappers.updateFromCart
import gb.cydatra.pro.utils.Analytics
import gb.cydatra.pro.utils.AnalyticsEvent
import gb.cydatra.pro.utils.AnalyticsParam
import gb.cydatra.pro.utils.CartActionsHandler
import gb.cydatra.pro.utils.logException
import goods.GetFilteredProductsUseCase
import goods.GetGoodsListTypeUseCase
import goods.SetGoodsListTypeUseCase
import java.io.IOException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import partner.GetPartnerNameUseCase
import promotion.GetPromotionInfoUseCase
import search.GetOrderTypeUseCase
import search.GetSearchFilterUseCase
import search.GetSearchOrderTypeUseCase
import search.ResetSearchFilterUseCase
import search.SetSearchFilterUseCase
import shop.GetShopIsDemoUseCase

class GoodsViewModel(
    private val getFilteredProductsUseCase: GetFilteredProductsUseCase,
    private val getShopIsDemoUseCase: GetShopIsDemoUseCase,
    private val getAppEventsFlowUseCase: GetAppEventsFlowUseCase,
    private val getGoodsListTypeUseCase: GetGoodsListTypeUseCase,
    private val setGoodsListTypeUseCase: SetGoodsListTypeUseCase,
    private val resetSearchFilterUseCase: ResetSearchFilterUseCase,
    private val setSearchFilterUseCase: SetSearchFilterUseCase,
    private val getSearchFilterUseCase: GetSearchFilterUseCase,
    private val getOrderTypeUseCase: GetOrderTypeUseCase,
    private val getSearchOrderTypeUseCase: GetSearchOrderTypeUseCase,
    private val setCartUseCase: SetCartUseCase,
    private val getCartFlowUseCase: GetCartFlowUseCase,
    private val getPartnerNameUseCase: GetPartnerNameUseCase,
    private val getPromotionInfoUseCase: GetPromotionInfoUseCase,
    private val getCatalogSyncStateUseCase: GetCatalogSyncStateUseCase,
    private val syncCatalogUseCase: SyncCatalogUseCase,
    private val applicationScope: M_2,
    private val payload: GoodsPayload,
) : BaseViewModel<GoodsUiState, GoodsEffect, GoodsAction>() {

    private var job: Job? = null

    // Set when a running load was cancelled on pause, so it is repeated on resume
    private var reloadPending = false
    private var filtersOpened = false
    private var awaitingResult = false
    /**
     * This stays null until the filter screen reports what it loaded. It is then passed back
     * unchanged each time filters open.
     */
    private var availableFilters: AvailableFilters? = null
    private var resultCount: Int? = null

    private val isDemo = getShopIsDemoUseCase()
    private val isActionsFlow = payload.flow is GoodsFlow.Actions
    private val isBestsellersFlow = payload.flow is GoodsFlow.Bestsellers
    private val isNewsFlow = payload.flow is GoodsFlow.News
    private val isFavoritesFlow = payload.flow is GoodsFlow.Favorites

    private var searchArticles: List<String> = (payload.flow as? GoodsFlow.SearchProducts)?.articles ?: emptyList()
    private var searchQuery = (payload.flow as? GoodsFlow.SearchProducts)?.query.orEmpty()

    /**
     * Property initializers run in declaration order. buildFilter() reads isDemo, the flow flags,
     * searchArticles and searchQuery, so those must stay declared above this line, or they are
     * still false or null when it runs.
     */
    private val initialState = GoodsUiState(
        catalogFilter = (payload.flow as? GoodsFlow.ByFilter)?.filter ?: buildFilter(),
        isGridLayout = getGoodsListTypeUseCase(),
        promo = if (payload.flow is GoodsFlow.PromotionProducts)
            GoodsUiState.Promo()
        else null,
        canShowBarcodeScanner = !isDemo,
        canShowAddToCart = !payload.isReadOnly,
        canShowSortingBar = payload.flow !is GoodsFlow.PromotionProducts,
    )

    override fun createInitialState(): GoodsUiState = initialState

    private fun buildFilter(): CatalogFilter {
        val searchFlow = payload.flow as? GoodsFlow.SearchProducts
        if (searchFlow != null) {
            // The stored search filter is the base. The current query, articles and search sort
            // order always replace the stored values.
            return getSearchFilterUseCase().copy(
                query = searchQuery,
                articles = searchArticles,
                orderType = getSearchOrderTypeUseCase(),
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

        // News opened from the main screen is always sorted by novelty and ignores the saved order
        // type.
        val orderType = if (isNewsFlow && payload.fromMainScreen) {
            OrderType.NOVELTY
        } else {
            getOrderTypeUseCase()
        }

        return CatalogFilter(
            manufacturersIds = manufacturerIds,
            brandsIds = brandsIds,
            isActions = isActionsFlow,
            isNews = isNewsFlow,
            isBestsellers = isBestsellersFlow,
            isFavorites = isFavoritesFlow,
            goodsListIds = payload.goodsListIds,
            garlaLorIds = favoriteBrandIds,
            promotionCode = promoId,
            articles = articles,
            orderType = orderType,
            favoriteManufacturers = payload.flow is GoodsFlow.ManufacturerProducts,
            garlaLor = payload.flow is GoodsFlow.BrandProducts,
            favoriteActions = isActionsFlow,
            favoriteNews = isNewsFlow,
            favoriteBestsellers = isBestsellersFlow,
            favoriteProducts = isFavoritesFlow,
            byFilterSpecCategory = payload.flow is GoodsFlow.Products
        )
    }

    private val cartActions = CartActionsHandler(
        applicationScope,
        scope,
        setCartUseCase,
        updateState = ::updateProductInList,
        setCounters = ::setPreviousCounters,
        processError = ::processError,
    )

    private fun partnerName(): String = getPartnerNameUseCase()

    /**
     * This must stay below cartActions, because observeCart() uses it as soon as a cart value
     * arrives. No goods are requested here: the first load starts when catalog sync reports
     * Success.
     */
    init {
        observeAppEvents()
        observeCart()
        observeCatalogSync()
        loadPromotionInfo()
    }

    private fun observeCart() {
        getCartFlowUseCase()
            .onEach { cart ->
                updateState { state ->
                    val updated = state.items.updateFromCart(cart.products)
                    // Counters from the old list are merged into the list refreshed from the cart,
                    // so local counter values can be kept.
                    state.copy(
                        items = cartActions.mergeCounters(updated, state.items),
                        cartBar = cart.toCartBarUiModel(),
                    )
                }
            }
            .launchIn(scope)
    }

    private fun observeCatalogSync() {
        // The sync is started before the state flow is collected. distinctUntilChanged keeps a
        // repeated equal state from reloading goods twice.
        getCatalogSyncStateUseCase()
            .onStart { syncCatalogUseCase() }
            .distinctUntilChanged()
            .onEach { syncState -> handleSyncState(syncState) }
            .launchIn(scope)
    }

    private fun observeAppEvents() {
        getAppEventsFlowUseCase()
            .onEach { event ->
                when (event) {
                    AppEvent.SearchClose -> onSearchClosed()
                    AppEvent.OpenSearchFromParent -> onOpenSearchFromParent()
                    else -> Unit
                }
            }
            .launchIn(viewModelScope)
    }

    private fun updateProductInList(product: ProductCard) {
        updateState { state ->
            state.copy(
                items = state.items.map { item ->
                    if (item.id == product.id) product else item
                },
            )
        }
    }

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
        emitEffect(GoodsEffect.ProcessError(error))
    }

    // --- Action handlers ---

    private fun onSearchClosed() {
        filtersOpened = false
    }

    private fun onOpenSearchFromParent() {
        openSearch()
    }

    private fun openFilterScreenFromSearch() {
        val filterType =
            if (isDemo) AnalyticsEvent.SEARCH_DEMO else AnalyticsEvent.SEARCH
        Analytics.logEvent(filterType, AnalyticsParam.SPEC_CATEGORY)
    }

    private fun handleSyncState(syncState: CatalogSyncState) {
        updateState { state ->
            state.copy(
                catalogSyncState = syncState,
                error = if (syncState is CatalogSyncState.Failed && syncState.throwable is IOException) {
                    // Only an IOException failure shows the retry placeholder. Any other state,
                    // other failures included, clears the error.
                    Placeholder.NoInternet(onRetryClick = ::retrySync)
                } else {
                    null
                },
            )
        }
        // Every distinct Success reloads goods with the current filter, including a Success that
        // follows a retry from the NoInternet placeholder.
        if (syncState is CatalogSyncState.Success) {
            retryLoadGoods()
        }
    }

    private fun retrySync() {
        scope.launch { syncCatalogUseCase() }
    }

    private fun onAddToCart(item: ProductCard) {
        cartActions.onAddToCart(item)
        val type = when (payload.flow) {
            is GoodsFlow.SearchProducts -> AnalyticsParam.SEARCH_RESULT
            is GoodsFlow.FavoriteBrandProducts -> AnalyticsParam.FAVORITE_BRAND
            else -> AnalyticsParam.CATALOG
        }
        // This is logged whether or not the cart update succeeds.
        Analytics.logEventWithValues(AnalyticsEvent.ADD_TO_CART, partnerName(), type.paramValue)
    }

    private fun setInStockOnly(isFocused: Boolean) {
        // This flips isGridLayout. The new value is saved only when the action asks for it;
        // otherwise it lasts only for this screen.
        val inStockOnly = !state.value.isGridLayout
        updateState { it.copy(isGridLayout = inStockOnly) }
        if (isFocused) {
            scope.launch { setGoodsListTypeUseCase(inStockOnly) }
        }
    }

    private fun clearProducts() {
        updateState { it.copy(items = emptyList()) }
    }

    private fun applyFilter(filter: CatalogFilter) {
        // Only the search flow saves its filter. buildFilter() later starts from the saved filter,
        // so a reset or a new search keeps it.
        if (payload.flow is GoodsFlow.SearchProducts) {
            setSearchFilterUseCase(filter)
        }
        awaitingResult = true
        updateState { it.copy(catalogFilter = filter) }
        retryLoadGoods()
    }

    private fun resetFilters() {
        if (payload.flow is GoodsFlow.SearchProducts) {
            resetSearchFilterUseCase()
        }
        awaitingResult = true
        // In the search flow the saved filter was just reset, so only the current query and
        // articles survive. Other flows go back to the filter built from the payload.
        updateState { it.copy(catalogFilter = buildFilter()) }
        retryLoadGoods()
    }

    private fun onProductClick(item: ProductCard) {
        val type = when (payload.flow) {
            is GoodsFlow.SearchProducts -> AnalyticsParam.SEARCH_RESULT
            is GoodsFlow.FavoriteBrandProducts -> AnalyticsParam.FAVORITE_BRAND
            else -> AnalyticsParam.CATALOG
        }
        Analytics.logEventWithValues(AnalyticsEvent.PRODUCT_CARD, partnerName(), type.paramValue)
        emitEffect(GoodsEffect.OnOpenGoodsInfoScreen(item.product))
    }

    private fun openCart() {
        emitEffect(GoodsEffect.DoUpAction)
    }

    private fun openFilters() {
        // The filter screen gets no results count for ByFilter and search flows, only for the
        // fixed lists.
        val isDoFilter = payload.flow is GoodsFlow.ByFilter ||
            payload.flow is GoodsFlow.SearchProducts
        emitEffect(
            GoodsEffect.OpenFilters(
                filter = state.value.catalogFilter,
                filters = availableFilters,
                isCategoryFilter = isDoFilter,
                resultsCount = if (isDoFilter) null else resultCount,
            ),
        )
        Analytics.logEvent(AnalyticsEvent.FILTERS_SCREEN, catalogTrackType())
    }

    private fun catalogTrackType(): AnalyticsParam = when {
        payload.flow is GoodsFlow.FavoriteBrandProducts -> AnalyticsParam.FAVORITE_BRANDS
        payload.flow is GoodsFlow.SearchProducts -> AnalyticsParam.PAGE_SEARCH
        payload.fromMainScreen -> when (payload.flow) {
            GoodsFlow.Actions -> AnalyticsParam.PRODUCTS_PROMOTIONS
            GoodsFlow.Bestsellers -> AnalyticsParam.PRODUCTS_BESTSELLERS
            GoodsFlow.News -> AnalyticsParam.PRODUCTS_NEWS
            else -> AnalyticsParam.PRODUCT_LIST
        }
        else -> AnalyticsParam.PRODUCT_LIST
    }

    private fun openSearch() {
        openFilterScreenFromSearch()
        emitEffect(GoodsEffect.OnOpenSearchScreen)
        filtersOpened = true
    }

    private fun onOrderClick() {
        emitEffect(GoodsEffect.OnOpenSortScreen(state.value.catalogFilter.orderType))
    }

    private fun cancelSearch() {
        // The pending flag is set only when a load was actually running. A load that had already
        // finished is not repeated on resume.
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
        Analytics.logEventWithValues(
            AnalyticsEvent.SCAN_BARCODE_SCREEN,
            partnerName(),
            AnalyticsParam.CATALOG.paramValue,
        )
    }

    private fun applyOrder(orderType: OrderType) {
        awaitingResult = true
        updateState { it.copy(catalogFilter = it.catalogFilter.copy(orderType = orderType)) }
        retryLoadGoods()
    }

    private fun applySearch(articles: List<String>, query: String) {
        searchArticles = articles
        searchQuery = query
        awaitingResult = true
        // Outside the search flow buildFilter() ignores the query and articles. There it resets
        // the filter and sort order to the payload defaults.
        updateState {
            it.copy(catalogFilter = buildFilter())
        }
        retryLoadGoods()
    }

    override fun onCleared() {
        cartActions.release()
        super.onCleared()
    }

    override fun onError(ex: Throwable) {
        logException(ex)
    }

    override fun onAction(uiAction: GoodsAction) {
        when (uiAction) {
            is GoodsAction.OnChangeLayout -> setInStockOnly(uiAction.save)
            GoodsAction.OnResume -> reloadIfPending()
            GoodsAction.OnPause -> cancelSearch()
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
            is GoodsAction.OnFocusChanged -> cartActions.onFocusChanged(uiAction.item, uiAction.focused)
            is GoodsAction.OnAddToCartClick -> onAddToCart(uiAction.item)
            is GoodsAction.OnPlusClick -> cartActions.onPlusClick(uiAction.item)
            is GoodsAction.OnMinusClick -> cartActions.onMinusClick(uiAction.item)
            is GoodsAction.OnTextInput -> cartActions.onTextInput(uiAction.item, uiAction.newText)
            is GoodsAction.OnQuantumSelected -> cartActions.onQuantumSelected(uiAction.item, uiAction.newQuantum)
            is GoodsAction.OnItemClick -> onProductClick(uiAction.item)
        }
    }

    private fun retryLoadGoods() {
        // An article list that is empty can match nothing, so the list is cleared without a
        // request. isLoading and awaitingResult are left as they are.
        if (payload.flow is GoodsFlow.ProductsByArticles &&
            (payload.flow as GoodsFlow.ProductsByArticles).articles.isEmpty()
        ) {
            updateState { it.copy(items = emptyList()) }
            return
        }

        // Cancelling the previous load means a slower, older request can't overwrite the result of
        // the newest filter.
        job?.cancel()
        job = scope.launch {
            runCatching {
                updateState {
                    it.copy(
                        isLoading = true,
                        isEmpty = false,
                        isFavoritesEmpty = false,
                        canShowSortingBar = payload.flow !is GoodsFlow.PromotionProducts,
                    )
                }
                val result = getFilteredProductsUseCase(
                    state.value.catalogFilter,
                    isLoyalty = payload.flow is GoodsFlow.Loyalty,
                )
                // Only the first load that completes sets this. Later loads with narrower filters
                // leave it alone, so the filter screen still gets the count from the unfiltered
                // list, e.g. 120 goods first and then 8 after filtering leaves 120.
                if (resultCount == null) resultCount = result.size
                updateState { current ->
                    val items = result.map { product ->
                        product.toProductCard(payload.flow is GoodsFlow.Loyalty)
                    }
                    // Favorites list is empty without any user filter applied
                    val isFavoritesEmpty = isFavoritesFlow && items.isEmpty() &&
                        state.value.catalogFilter.filterCount == 0
                    current.copy(
                        isLoading = false,
                        items = items,
                        isEmpty = items.isEmpty(),
                        isFavoritesEmpty = isFavoritesEmpty,
                        canShowSortingBar = current.canShowSortingBar && !isFavoritesEmpty,
                    )
                }
                // The scroll happens only after a load caused by a filter, sort or search change.
                // The flag is cleared only on success, so after a failure the next successful load
                // still scrolls.
                if (awaitingResult) {
                    emitEffect(GoodsEffect.ScrollToTop)
                    awaitingResult = false
                }
            }.onFailure { ex ->
                onError(ex)
                // On failure the previous items stay on screen and only the spinner is cleared.
                updateState { it.copy(isLoading = false) }
            }
        }
    }

    private fun loadPromotionInfo(): Job = scope.launch {
        // Only PromotionProducts has a promotion code, and only that flow creates a non-null
        // promo. The promo?.copy calls below do nothing otherwise.
        val promotionCode = state.value.catalogFilter.promotionCode ?: return@launch
        runCatching {
            updateState {
                it.copy(promo = it.promo?.copy(isLoading = true))
            }
            // A code that isn't numeric throws here. runCatching catches it, so the spinner is
            // cleared and the exception is logged.
            val promo = getPromotionInfoUseCase(promotionCode.toInt())
            updateState {
                it.copy(promo = it.promo?.copy(isLoading = false, promotionInfo = promo))
            }
        }.onFailure {
            updateState { state ->
                state.copy(promo = state.promo?.copy(isLoading = false))
            }
            onError(it)
        }
    }
}
