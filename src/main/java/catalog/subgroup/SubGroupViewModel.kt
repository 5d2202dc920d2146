/*
 * Drives a catalog screen that steps down a group hierarchy, keeping a breadcrumb trail, the
 * visible subgroups, a loading flag and the selected goods-list ids in UI state. Construction
 * starts flows for cart and app events and loads the payload's group and its children, each in its
 * own coroutine. A click loads that group's children: a non-empty result becomes the next level,
 * and an empty one makes the group a leaf whose goods-list ids are built against currentGroup.
 * Search actions only report analytics or track events.
 */
package catalog.subgroup

import androidx.lifecycle.viewModelScope
import app.cart.usecase.ObserveCartUseCase
import app.catalog.GroupLoader
import app.catalog.SubgroupLoader
import app.events.tracking.AppEventTracker
import app.events.tracking.AppEventsSource
import gb.cydatra.pro.domain.model.AppEvent
import gb.cydatra.pro.domain.model.GoodsListIds
import gb.cydatra.pro.domain.model.catalog.Group
import gb.cydatra.pro.ui.model.mappers.toCartBarUiModel
import gb.cydatra.pro.ui.screen.catalog.subgroup.CatalogSubGroupPayload
import gb.cydatra.pro.utils.AnalyticsEvent
import gb.cydatra.pro.utils.AppMetricaReporter
import gb.cydatra.pro.utils.ErrorLogger
import gb.cydatra.pro.utils.UiLabel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.mvi.BaseViewModel
import app.shop2.DemoShopCheckUseCase

class SubGroupViewModel(
    private val getAppEventsFlowUseCase: AppEventsSource,
    private val getGroupByCodeUseCase: GroupLoader,
    private val getSubGroupsUseCase: SubgroupLoader,
    private val getShopIsDemoUseCase: DemoShopCheckUseCase,
    private val sendAppEventUseCase: AppEventTracker,
    private val getCartFlowUseCase: ObserveCartUseCase,
    private val payload: CatalogSubGroupPayload
) : BaseViewModel<CatalogSubGroupUiState, CatalogSubGroupUiEvent, CatalogSubGroupAction>() {

    /**
     * Parent used when building goods-list ids. loadGroup sets it, restoreGroupPath sets it to the
     * topmost ancestor found, and selectGroup sets it only when the clicked group has children.
     * While it is null, updateGoodsListIds does nothing.
     */
    private var currentGroup: Group? = null

    private val initialState = CatalogSubGroupUiState()

    init {
        // Each call below launches its own coroutine, so the order here is only the order they
        // start in, not the order they finish in.
        observeAppEvents()
        observeCart()
        loadGroup()
        loadSubGroups()
        if (payload.isFromGoodsInfo) {
            restoreGroupPath()
        }
    }

    /**
     * Returns the single instance built at construction.
     */
    override fun createInitialState(): CatalogSubGroupUiState = initialState

    /**
     * Only logs the error and leaves state unchanged.
     */
    override fun onError(ex: Throwable) {
        ErrorLogger.logError(ex)
    }

    override fun onAction(uiAction: CatalogSubGroupAction) {
        when (uiAction) {
            CatalogSubGroupAction.NavigateBack -> openSearchFromParent()
            is CatalogSubGroupAction.OnGroupClick -> selectGroup(uiAction.group)
            is CatalogSubGroupAction.OnBreadcrumbClick -> popToGroup(uiAction.group)
            is CatalogSubGroupAction.Dismiss -> openSearch()
        }
    }

    /**
     * A found group becomes currentGroup and is appended to the breadcrumbs. A null result leaves
     * both untouched.
     */
    private fun loadGroup(): Job {
        return scope.launch {
            val group = getGroupByCodeUseCase.findGroup(
                code = payload.groupCode,
                fromCategory = payload.isCategory
            )
            if (group != null) {
                currentGroup = group
                updateState {
                    it.copy(breadcrumbs = readOnlyState.value.breadcrumbs + group)
                }
            }
        }
    }

    /**
     * Raises the loading flag around the fetch. On failure it logs and clears the flag, and any
     * earlier subGroups stay.
     */
    private fun loadSubGroups(): Job {
        return scope.launch {
            try {
                updateState { it.copy(isLoading = true) }
                val subGroups = getSubGroupsUseCase.loadSubgroups(
                    parentCode = payload.groupCode,
                    fromCategory = payload.isCategory
                )
                updateState { it.copy(subGroups = subGroups, isLoading = false) }
            } catch (ex: Throwable) {
                ErrorLogger.logError(ex)
                updateState { it.copy(isLoading = false) }
            }
        }
    }

    /**
     * Runs only when the screen is opened from goods info. The first lookup omits fromCategory.
     */
    private fun restoreGroupPath() {
        scope.launch {
            val group = getGroupByCodeUseCase.findGroup(payload.groupCode) ?: return@launch
            val groupsPath = readOnlyState.value.breadcrumbs.toMutableList()
            //строим путь в обратном направлении
            var parent = group
            // Walks up the parent chain one lookup per level and stops at the first group whose
            // parent code finds nothing. Each ancestor is placed before the breadcrumbs already
            // in state.
            while (true) {
                val parentGroup = getGroupByCodeUseCase.findGroup(parent.parentCode)
                if (parentGroup == null) {
                    currentGroup = parent
                    break
                } else {
                    groupsPath.add(0, parentGroup)
                    parent = parentGroup
                }
            }
            // Example: for C with parent B, whose parent A has no parent found, the trail gains A
            // and B in front, currentGroup becomes A and the ids are parent A with subgroup C. If
            // C has no parent found, both ids refer to C and subGroupId is null.
            updateState {
                it.copy(
                    goodsList = GoodsListIds(
                        parentGroupId = currentGroup?.code,
                        subGroupId = if (currentGroup?.code != group.code) group.code else null
                    ),
                    breadcrumbs = groupsPath.toList()
                )
            }
        }
    }

    /**
     * Back only records an app event and does no navigation here.
     */
    private fun openSearchFromParent() {
        sendAppEventUseCase.track(AppEvent.OpenSearchFromParent)
    }

    /**
     * Reached from observeAppEvents when a SearchClose event arrives.
     */
    private fun closeSearch() {
        addUiEvent(CatalogSubGroupUiEvent.Refresh)
    }

    private fun popToGroup(group: Group) {
        val breadcrumbs = readOnlyState.value.breadcrumbs.toMutableList()
        // Ignored while loading or when the group is already last. Example: trail [A, B, C] and a
        // click on A gives index 1, the list shrinks to [A], and A is reloaded without being
        // appended again.
        if (!readOnlyState.value.isLoading && breadcrumbs.last() != group) {
            val index = breadcrumbs.indexOf(group) + 1
            breadcrumbs.subList(index, breadcrumbs.size).clear()
            updateState { it.copy(breadcrumbs = breadcrumbs) }
            selectGroup(group, alreadyInPath = true)
        }
    }

    /**
     * Reports the demo variant of the search event when the shop is a demo shop.
     */
    private fun openSearch() {
        val event = if (getShopIsDemoUseCase.isDemoShop()) AnalyticsEvent.SEARCH_DEMO
        else AnalyticsEvent.SEARCH
        AppMetricaReporter.reportEventWithValue(event, UiLabel.CATALOG)
    }

    /**
     * Example: a parent that is neither local nor from a category, with a clicked G that is not
     * all-products, gives parentGroupId = parent code and subGroupId = G code. The all-products
     * entry narrows this to the parent alone, or to empty ids under a local parent.
     */
    private fun updateGoodsListIds(group: Group) {
        currentGroup?.let { parent ->
            val selectedIds = when {
                parent.isLocalGroup -> {
                    when {
                        group.isAllProductsOfCategory -> GoodsListIds.empty()
                        else -> GoodsListIds.subGroupId(group.code)
                    }
                }

                parent.isFromCategory -> {
                    when {
                        group.isAllProductsOfCategory -> GoodsListIds.categoryGroupId(parent.code)
                        else -> GoodsListIds.categorySubGroupId(group.code)
                    }
                }

                else -> {
                    when {
                        group.isAllProductsOfCategory -> GoodsListIds.parentGroupId(parent.code)
                        else -> GoodsListIds(
                            parentGroupId = parent.code,
                            subGroupId = group.code
                        )
                    }
                }
            }
            updateState { it.copy(goodsList = selectedIds) }
        }
    }

    /**
     * Calls made while a load is in progress are dropped. alreadyInPath skips the append when
     * popToGroup has already trimmed the trail.
     */
    private fun selectGroup(group: Group, alreadyInPath: Boolean = false): Job {
        return scope.launch {
            if (readOnlyState.value.isLoading) return@launch
            if (!alreadyInPath) {
                val breadcrumbs = readOnlyState.value.breadcrumbs.toMutableList()
                breadcrumbs.add(group)
                updateState { it.copy(breadcrumbs = breadcrumbs) }
            }
            // The loading flag is raised only if a goods list was showing, and the goods list is
            // cleared either way.
            updateState { it.copy(isLoading = it.goodsList != null, goodsList = null) }
            val subGroups = try {
                getSubGroupsUseCase.loadSubgroups(
                    parentCode = group.code,
                    fromCategory = payload.isCategory
                )
            } catch (ex: Throwable) {
                ErrorLogger.logError(ex)
                updateState { it.copy(isLoading = false) }
                return@launch
            }
            updateState { it.copy(isLoading = false) }
            // Children mean another level to browse. None means a leaf, and its ids are built
            // against the parent that is still in currentGroup.
            if (subGroups.isNotEmpty()) {
                currentGroup = group
                updateState { it.copy(subGroups = subGroups) }
            } else {
                updateGoodsListIds(group)
            }
        }
    }

    /**
     * Each cart emission is mapped to the cart bar model for as long as scope is active.
     */
    private fun observeCart() {
        getCartFlowUseCase.getCartFlow().onEach { cart ->
            updateState {
                it.copy(cartBarData = cart.toCartBarUiModel())
            }
        }.launchIn(scope)
    }

    private fun observeAppEvents() {
        // Collected in viewModelScope. Only SearchClose is acted on, and every other event is
        // ignored.
        getAppEventsFlowUseCase.appEvents.onEach {
            when (it) {
                AppEvent.SearchClose -> closeSearch()
                else -> {}
            }
        }.launchIn(viewModelScope)
    }
}
