/*
 * Drives a catalog screen by keeping cart, sync and group data in one UI state object and turning
 * user events into navigation events and analytics reports. On creation it subscribes to the cart
 * flow and the shop flow. Each shop emission starts a catalog sync and then follows the sync
 * states. Only a Success state triggers reloadCatalog, which loads the tile setting and then the
 * root groups. A sync that fails with an IOException shows a no-internet placeholder whose retry
 * restarts the sync. Group clicks either open fixed screens or look up subgroups to choose between
 * a subgroup list and a product list.
 */
package app.catalog.ui

import app.cart.usecase.ObserveCartUseCase
import app.catalog.CatalogSyncCoordinator
import app.catalog.CatalogSyncStateProvider
import app.catalog.RootGroupLoader
import app.catalog.SubgroupLoader
import app.catalog.TileAppearanceLoader
import gb.cydatra.pro.domain.model.GoodsListIds
import gb.cydatra.pro.domain.model.catalog.CatalogSyncState
import gb.cydatra.pro.domain.model.catalog.Group
import gb.cydatra.pro.ui.model.Placeholder
import gb.cydatra.pro.ui.model.mappers.toCartBarUiModel
import gb.cydatra.pro.utils.AnalyticsEvent
import gb.cydatra.pro.utils.AppMetricaReporter
import gb.cydatra.pro.utils.ErrorLogger
import gb.cydatra.pro.utils.UiLabel
import app.mvi.BaseViewModel
import app.order.PartnerNameProvider
import app.shop2.DemoShopCheckUseCase
import app.shop2.ShopFlowProvider
import logging.LogPlatform
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class CatalogViewModel(
    private val getSubGroupsUseCase: SubgroupLoader,
    private val getShopIsDemoUseCase: DemoShopCheckUseCase,
    private val getCatalogIsTileAppearanceUseCase: TileAppearanceLoader,
    private val getCategoriesUseCase: RootGroupLoader,
    private val getCurrentShopFlowUseCase: ShopFlowProvider,
    private val syncCatalogUseCase: CatalogSyncCoordinator,
    private val getCatalogSyncStateUseCase: CatalogSyncStateProvider,
    private val getCartFlowUseCase: ObserveCartUseCase,
    private val getPartnerNameUseCase: PartnerNameProvider,
) : BaseViewModel<CatalogUiState, CatalogNavigation, CatalogEvent>() {

    /**
     * Holds the running reloadCatalog coroutine, so each new reload can cancel the previous one
     * before it starts.
     */
    private var syncJob: Job? = null
    /**
     * Set after each successful reload and cleared by emitPendingRefresh, so ScrollCustomGroups is
     * emitted at most once per reload.
     */
    private var pendingRefresh = false

    private val initialState = CatalogUiState()

    override fun createInitialState(): CatalogUiState = initialState

    /**
     * Both subscriptions start here, so collection of the cart and sync states begins as soon as
     * the view model is built, before any action arrives.
     */
    init {
        observeCart()
        observeShop()
    }

    override fun onAction(uiAction: CatalogEvent) {
        when (uiAction) {
            is CatalogEvent.OnGroupClick -> onGroupClicked(
                group = uiAction.group,
                name = uiAction.name
            )
            CatalogEvent.OnSearchClick -> trackSearch()
            CatalogEvent.OnBarcodeClick -> trackBarcodeScan()
            CatalogEvent.OnCustomGroupsSubmitted -> emitPendingRefresh()
            CatalogEvent.RetryLoadingClick -> startCatalogSync()
        }
    }

    override fun onError(ex: Throwable) {
        ErrorLogger.logError(ex)
    }

    /**
     * The click is reported before routing. The favorite check comes first, so a group flagged
     * both favorite and all-products opens favorites.
     */
    private fun onGroupClicked(group: Group, name: String) {
        trackCategoryClick(group = group, name = name)

        when {
            group.isFavorite -> {
                addUiEvent(CatalogNavigation.OpenFavorites)
            }

            group.isAllProducts -> {
                addUiEvent(CatalogNavigation.OpenAllProducts)
            }

            else -> {
                routeToGroup(group)
            }
        }
    }

    /**
     * Runs in scope, so the click handler returns at once. An empty subgroup list sends the user
     * straight to products; any other result opens the subgroup screen. On failure the error is
     * only logged and no navigation happens.
     */
    private fun routeToGroup(group: Group) {
        scope.launch {
            try {
                val subGroups = getSubGroupsUseCase.loadSubgroups(
                    parentCode = group.code,
                    fromCategory = group.isFromCategory,
                )

                if (subGroups.isEmpty()) {
                    navigateToGroup(group)
                } else {
                    addUiEvent(
                        CatalogNavigation.OpenSubgroups(
                            code = group.code,
                            isCategory = group.isFromCategory
                        )
                    )
                }
            } catch (e: Throwable) {
                ErrorLogger.logError(e)
            }
        }
    }

    private fun startCatalogSync() = scope.launch {
        syncCatalogUseCase.syncCatalogForShop()
    }

    private fun emitPendingRefresh() {
        if (pendingRefresh) {
            addUiEvent(CatalogNavigation.ScrollCustomGroups)
            pendingRefresh = false
        }
    }

    /**
     * Cancelling the older reload keeps a slower, stale load from overwriting state written by a
     * newer one.
     */
    private fun reloadCatalog() {
        syncJob?.cancel()
        syncJob = scope.launch {
            try {
                // isLoading is set true before either load and set back to false in both the
                // success branch and the error branch.
                updateState { it.copy(isLoading = true) }

                val isTile = getCatalogIsTileAppearanceUseCase.loadTileAppearance()
                // The result is a pair: first becomes groups and second becomes customGroups.
                val groupInfo = getCategoriesUseCase.loadRootGroups(isTile)

                // The flag is set before the groups reach the state, so an OnCustomGroupsSubmitted
                // that follows the new groups finds it set.
                pendingRefresh = true
                updateState {
                    it.copy(
                        groups = groupInfo.first,
                        customGroups = groupInfo.second,
                        isTile = isTile,
                        isLoading = false,
                    )
                }
            } catch (e: CancellationException) {
                // Rethrowing lets a cancelled reload end as cancelled instead of resetting
                // isLoading and being logged as an error.
                throw e
            } catch (e: Throwable) {
                updateState { it.copy(isLoading = false) }
                ErrorLogger.logError(e)
            }
        }
    }

    private fun trackCategoryClick(group: Group, name: String) {
        AppMetricaReporter.reportEventWithValues(
            AnalyticsEvent.CATALOG_CATEGORY_CLICK,
            getPartnerNameUseCase.partnerName,
            name
        )
    }

    private fun trackBarcodeScan() {
        AppMetricaReporter.reportEventWithValues(
            AnalyticsEvent.SCAN_BARCODE_SCREEN,
            getPartnerNameUseCase.partnerName,
            UiLabel.CATALOG.paramValue,
        )
    }

    private fun trackSearch() {
        val isDemoShop = getShopIsDemoUseCase.isDemoShop()
        // Demo shops report SEARCH_DEMO and all other shops report SEARCH.
        val eventType = when {
            isDemoShop -> AnalyticsEvent.SEARCH_DEMO
            else -> AnalyticsEvent.SEARCH
        }
        AppMetricaReporter.reportEventWithValue(eventType, UiLabel.CATALOG)
    }


    private fun observeCart(){
        getCartFlowUseCase.getCartFlow().onEach { cart ->
            updateState {
                it.copy(
                    cartBarData = cart.toCartBarUiModel()
                )
            }
        }.launchIn(scope)
    }

    /**
     * transformLatest cancels the previous shop's sync-state collection when a new shop arrives.
     * onStart calls syncCatalogForShop before the new state flow is collected.
     * distinctUntilChanged drops repeated equal states, so an unchanged Success does not reload
     * twice.
     */
    private fun observeShop() {
        getCurrentShopFlowUseCase.getShopFlow()
            .transformLatest { currentShop ->
                emitAll(
                    getCatalogSyncStateUseCase.observeSyncStates().onStart {
                        syncCatalogUseCase.syncCatalogForShop()
                    }
                )
            }
            .distinctUntilChanged()
            .onEach { syncState ->
                catalogSyncStateChanged(syncState)
            }.launchIn(scope)

    }

    /**
     * The placeholder is non-null only for a Failed state whose throwable is an IOException. For
     * example, Failed with an IOException gives NoInternet, while Failed with an
     * IllegalStateException, any other state, or null clears it.
     */
    private fun catalogSyncStateChanged(state: CatalogSyncState?) {
        updateState {
            it.copy(
                catalogSyncState = state,
                placeholder = when (state) {
                    is CatalogSyncState.Failed if state.throwable is IOException -> {
                        Placeholder.NoInternet { retrySync() }
                    }
                    else -> null
                }
            )
        }
        // Only Success reloads the groups. The reload it starts cancels any earlier one still
        // running.
        if (state is CatalogSyncState.Success) reloadCatalog()
    }

    private fun retrySync() {
        scope.launch {
            syncCatalogUseCase.syncCatalogForShop()
        }
    }

    /**
     * Category groups get a categoryGroupId and all others get a subGroupId, both built from
     * group.code.
     */
    private fun navigateToGroup(group: Group) {
        val groupId = if (group.isFromCategory) {
            GoodsListIds.categoryGroupId(group.code)
        } else {
            GoodsListIds.subGroupId(group.code)
        }
        addUiEvent(
            CatalogNavigation.OpenProducts(
                ids = groupId,
                parentGroup = group
            )
        )
    }
}
