/*
 * Runs the catalog screen: it reacts to shop sync states, filter changes and cart changes, and
 * pushes groups, cart goods, sync progress and the shop name to the Moxy view state. Listeners and
 * the sync-state collection are rebuilt on each attach and torn down on detach, while cart
 * subscriptions last until onDestroy. The isSyncing flag, set from sync states, drives the
 * one-second progress timer and blocks group loading; a finished sync rereads the tile flag and
 * reloads the groups.
 */
package gb.cydatra.pro.presentation.presenter

import dates.SyncDateProvider
import events.CartGoodsChangedEvent
import events.FilterChangeEvent
import events.RxBus
import gb.cydatra.pro.model.CatalogFilterInteractor
import gb.cydatra.pro.model.CatalogInteractor
import gb.cydatra.pro.model.database.dbo.CatalogSyncState
import gb.cydatra.pro.model.database.dbo.Group
import gb.cydatra.pro.model.dto.CartDTO
import gb.cydatra.pro.model.params.GoodsListIds
import gb.cydatra.pro.ui.view.CatalogView
import gb.cydatra.pro.utils.AnalyticsAction
import gb.cydatra.pro.utils.AnalyticsEvent
import gb.cydatra.pro.utils.AnalyticsTracker
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import moxy.presenterScope
import repositories.ShopRepository
import rxutils.applySchedulers
import app.di2.SchedulerProvider
import timber.log.Timber
import usecases.CheckDateAndScheduleSyncUseCase

class CatalogPresenter(
    private val catalogInteractor: CatalogInteractor,
    private val filterInteractor: CatalogFilterInteractor,
    private val shopRepository: ShopRepository,
    private val checkDateAndScheduleSyncUseCase: CheckDateAndScheduleSyncUseCase,
    schedulerProvider: SchedulerProvider
) : RxPresenter<CatalogView>(schedulerProvider) {

    private var syncProgressDisposable: Disposable? = null
    private var groupsDisposable: Disposable? = null
    private var filterListenerDisposable: Disposable? = null
    private var cartGoodsDisposable: Disposable? = null
    private var syncCartListenerDisposable: Disposable? = null
    private var cartDbDisposable: Disposable? = null
    /**
     * Listener from the latest click on a group that is neither a category nor a favorite; it is
     * replaced on each such click and cleared once subgroups load.
     */
    private var calculationGroupsDisposable: Disposable? = null
    /**
     * Collection of shop sync states; it is cancelled and relaunched on every attach so only one
     * collector runs.
     */
    private var scopeJob: Job? = null
    /**
     * Set true by sync states 0 and 1 and false by 2 and 3, while 4 leaves it unchanged; it
     * suppresses group loading and lets progress-timer ticks through.
     */
    private var isSyncing = false
    private var isTileAppearance = false

    /**
     * The flag is stored before loadFilteredGroups runs, so the reloaded groups carry the new
     * appearance; this runs after every finished sync.
     */
    private fun observeTileAppearance() {
        addDisposable(
            catalogInteractor.isTileAppearance
                .compose(applySingleSchedulers())
                .subscribeBy(onSuccess = {
                    isTileAppearance = it
                    viewState.setTileAppearance(it)
                    loadFilteredGroups()
                })
        )
    }

    /**
     * The filter display is always updated, but the group reload is skipped during a sync; groups
     * are reloaded once the sync ends, through observeTileAppearance.
     */
    private fun onFilterChanged(event: FilterChangeEvent) {
        applyFilterToView(event)
        if (!isSyncing) loadFilteredGroups()
    }

    /**
     * Category groups and subgroups build goods-list ids from the same group code through
     * different GoodsListIds factories.
     */
    private fun openGoodsList(group: Group, fromCategory: Boolean) {
        if (fromCategory)
            viewState.openGoodsList(GoodsListIds.categoryGroupId(group.code), group)
        else
            viewState.openGoodsList(GoodsListIds.subGroupId(group.code), group)
    }

    private fun finishCatalogSync() {
        Timber.d("Complete Catalog Progress")
        viewState.hideSyncProgress()
        viewState.onSyncFinished()
        catalogInteractor.clearZipParser()
    }

    /**
     * The cart listener is disposed and the state collector cancelled before being recreated, so
     * repeated attaches do not stack them; the filter listener is disposed in detachView instead.
     */
    private fun initSubscribes() {
        syncCartListenerDisposable?.dispose()
        syncCartListenerDisposable = catalogInteractor.createSyncCartListener(::onSyncCartChanged)

        filterListenerDisposable = filterInteractor.createFilterChangeListener(::onFilterChangeEvent)

        scopeJob?.cancel()
        scopeJob = presenterScope.launch {
            shopRepository.syncStates().collectLatest { syncState -> handleSyncState(syncState) }
        }
    }

    private fun onSyncCartChanged(event: CartGoodsChangedEvent) {
        reloadCartGoods()
    }

    private fun onFilterChangeEvent(event: FilterChangeEvent) {
        onFilterChanged(event)
    }

    private fun reloadCartFromDb() {
        disposeAll(cartDbDisposable)
        cartDbDisposable = subscribeCart(catalogInteractor.loadCartFromDB(null))
    }

    /**
     * States 0 and 1 both turn syncing on and start the progress timer, but only 0 schedules a
     * sync job; 2 and 3 turn it off and reload groups; 4 only reports failure.
     */
    private fun handleSyncState(state: CatalogSyncState) {
        when (state.state) {
            0 -> {
                isSyncing = true
                showCatalogSyncProgress()
                catalogInteractor.scheduleSyncCatalogJobForShop(catalogInteractor.currentShopRef)
            }
            1 -> {
                isSyncing = true
                showCatalogSyncProgress()
                viewState.showSyncStarted()
            }
            2 -> {
                viewState.showSyncCompleted()
                isSyncing = false
                finishCatalogSync()
                observeTileAppearance()
                // Even after a successful sync, another job is scheduled at once if lastSync falls
                // before the expiration date from SyncDateProvider.
                if (Date(state.lastSync).before(SyncDateProvider.getInstance().getSyncExpirationDate())) {
                    catalogInteractor.scheduleSyncCatalogJobForShop(catalogInteractor.currentShopRef)
                }
            }
            3 -> {
                isSyncing = false
                finishCatalogSync()
                observeTileAppearance()
            }
            4 -> viewState.showSyncFailed()
        }
    }

    /**
     * Called by the calculation listener with its current flag: while the flag is true for a
     * promotion or news group, only the loader is shown; in every other case subgroups are loaded
     * with the current filter.
     */
    private fun loadSubGroupsIfNeeded(group: Group, shopReferences: String?, isCalculating: Boolean) {
        if (isCalculating && (group.isAction || group.isNews))
            viewState.showLoading()
        else {
            viewState.hideLoading()
            addDisposable(
                catalogInteractor.loadSubGroups(group.id, shopReferences, filterInteractor.catalogFilter, group.isAction, group.isNews)
                    .compose(applySingleSchedulers())
                    .subscribeBy({ Timber.e(it) }) { list ->
                        calculationGroupsDisposable?.dispose()
                        // Ends the listener created in onGroupClick once subgroups have loaded.
                        calculationGroupsDisposable = null

                        // A non-empty subgroup list opens the group's entry screen; a null or
                        // empty list goes straight to the goods list.
                        if (!list.isNullOrEmpty())
                            viewState.openGroupEntry(group.id, false)
                        else
                            openGoodsList(group, false)
                    }
            )
        }
    }

    /**
     * The previous cart request is disposed first, so an older result cannot overwrite a newer
     * one.
     */
    private fun reloadCartGoods() {
        disposeAll(cartGoodsDisposable)

        val cart = catalogInteractor.loadCartGoods(null)
        cartGoodsDisposable = subscribeCart(cart)
    }

    private fun reportGroupClick(group: Group) {
        // Flags are checked in order, so a group that is both a promotion and news is reported as
        // a promotion; only plain groups report their own name.
        val name = when {
            group.isAction -> AnalyticsAction.PROMOTION.paramValue
            group.isNews -> AnalyticsAction.NEWS.paramValue
            group.isFavorite -> AnalyticsAction.FAVORITE.paramValue
            else -> group.name
        }
        presenterScope.launch {
            val shop = shopRepository.currentShop()
            if (shop == null) {
                val data: Map<String, Any> = mapOf("" to name)
                AnalyticsTracker.trackEventWithParams(AnalyticsEvent.CATALOG_CATEGORY_CLICK, data)
            } else {
                val partner  = shopRepository.getPartner(shop.partnerCode)
                val data: Map<String, Any> = mapOf((partner?.name ?: "") to name)
                AnalyticsTracker.trackEventWithParams(AnalyticsEvent.CATALOG_CATEGORY_CLICK, data)
            }
        }
    }

    private fun applyFilterToView(event: FilterChangeEvent) {
        val filter = filterInteractor.catalogFilter
        viewState.showFilter(filter, event)
    }

    private fun showCatalogSyncProgress() {
        // At most one timer runs; later calls while one exists do nothing.
        if (syncProgressDisposable == null) {
            var syncProgress = 0f
            viewState.setSyncProgress(0)

            // Ticks every second, and the filter drops ticks while isSyncing is false. On each
            // kept tick with a nonzero totalBytes, progress is currentReadBytes divided by
            // totalBytes: 512 of 2048 bytes gives 0.25, which is reported as 25.
            syncProgressDisposable = Flowable.interval(0L, 1, TimeUnit.SECONDS)
                .filter { isSyncing }
                .applySchedulers()
                .doOnSubscribe {
                    viewState.hideShopName()
                    viewState.showSyncStarted()
                }
                .doAfterTerminate { syncProgressDisposable?.dispose(); syncProgressDisposable = null }
                .subscribeBy(
                    onComplete = { finishCatalogSync() },
                    onNext = {
                        if (catalogInteractor.totalBytes != 0L) {
                            //Update loading var
                            syncProgress =
                                catalogInteractor.currentReadBytes.toFloat() / catalogInteractor.totalBytes.toFloat()
                            //Report progress view
                            viewState.setSyncProgress((syncProgress * 100).toInt())
                        }
                    },
                    onError = Timber::e)
        }
    }

    /**
     * Used by both cart loads: an error and an empty cart both show the empty state; otherwise the
     * goods are shown and the empty state is hidden.
     */
    private fun subscribeCart(single: Single<CartDTO>) =
        single
            .compose(applySingleSchedulers())
            .subscribeBy({
                Timber.e(it)
                viewState.showEmptyState()
            }, {
                if (it.isEmpty()) viewState.showEmptyState()
                else {
                    viewState.showCartGoods(it)
                    viewState.hideEmptyState()
                }
            })

    /**
     * The order matters: the query is stored and its listeners notified before
     * performedCatalogFilter is copied into newFilter and the main filter listeners are notified.
     */
    fun searchCatalog(query: String) {
        filterInteractor.performedQueryText = query
        filterInteractor.notifyPerformedFilterChangeListeners()
        filterInteractor.newFilter = filterInteractor.performedCatalogFilter
        filterInteractor.notifyFilterChangeListeners()
    }

    override fun attachView(view: CatalogView?) {
        super.attachView(view)

        initSubscribes()
        updateShopName()

        if (shopRepository.isShopSelected) viewState.showEmptyState() else viewState.hideEmptyState()
    }

    /**
     * Stops the progress timer, the filter listener and the sync-state collection; nulling the
     * timer field lets the next attach start a new timer.
     */
    override fun detachView(view: CatalogView?) {
        super.detachView(view)
        disposeAll(syncProgressDisposable, filterListenerDisposable)
        syncProgressDisposable = null
        scopeJob?.cancel()
    }

    /**
     * Any pending group request is disposed, so only the latest filter's result reaches the view.
     */
    fun loadFilteredGroups() {
        disposeAll(groupsDisposable)

        viewState.showLoading()
        groupsDisposable = catalogInteractor.loadFilteredGroupDTO(filterInteractor.catalogFilter)
            .compose(applySingleSchedulers())
            .subscribeBy({
                viewState.showGroupsError()
                Timber.e(it)
            }) {
                // Results that arrive while a sync is running are dropped.
                if (!isSyncing)
                    it
                        .map { dto ->
                            dto.parentGroup.apply {
                                // Each DTO's parent group is changed in place to take the tile
                                // flag, a name lowercased in the default locale and its category
                                // origin; the groups are then sorted by ascending order.
                                setTileAppearance(this@CatalogPresenter.isTileAppearance)
                                name = name?.toLowerCase(Locale.getDefault())
                                isFromCategory = dto.isFromCategory
                            }
                        }
                        .sortedWith(GroupOrderComparator())
                        .also { viewState.showGroups(it) }
            }
    }

    /**
     * There are three paths: category groups load subcategories, favorites report that they are
     * unavailable, and all others wait on a calculation listener that passes each flag to
     * loadSubGroupsIfNeeded.
     */
    fun onGroupClick(group: Group) {
        // Read once, so the listener callbacks use the shop references from the time of the click.
        val currentShop = catalogInteractor.currentShopReferences

        reportGroupClick(group)

        if (group.isFromCategory)
            addDisposable(
                catalogInteractor.loadSubCategoryGroups(group.id, currentShop, filterInteractor.catalogFilter)
                    .compose(applySingleSchedulers())
                    .subscribeBy({
                        Timber.e(it)
                    }) {
                        if (!it.isNullOrEmpty())
                            viewState.openGroupEntry(group.id, true)
                        else
                            openGoodsList(group, true)
                    }
            )
        else if (group.isFavorite)  viewState.showFavoritesUnavailable()
        else {
            // Drops the listener from an earlier click, so only the newest click reacts.
            calculationGroupsDisposable?.dispose()
            calculationGroupsDisposable = null
            calculationGroupsDisposable =
                catalogInteractor.createCalculationClientGroupsListener { value ->
                    loadSubGroupsIfNeeded(group, currentShop, value)
                }
        }
    }

    /**
     * Does the same reset and scheduling as resetAndSyncCatalog, but does not tell the view that a
     * sync started.
     */
    fun restartCatalogSync() {
        catalogInteractor.resetCatalogSyncState(catalogInteractor.currentShopRef)
        catalogInteractor.scheduleSyncCatalogJobForShop(catalogInteractor.currentShopRef)
    }

    fun onBarcodeScanClick() {
        val shop = shopRepository.currentShop()
        if (shop != null) {
            AnalyticsTracker.trackEvent(if (shop.isDemo) AnalyticsEvent.BARCODE_SCAN_DEMO else AnalyticsEvent.BARCODE_SCAN)
        }
    }

    fun onSearchClick() {
        val shop = shopRepository.currentShop()
        if (shop != null) {
            val event = if (shop.isDemo) AnalyticsEvent.SEARCH_DEMO else AnalyticsEvent.SEARCH
            AnalyticsTracker.trackEventWithAction(event, AnalyticsAction.CATALOG)
        }
    }

    fun clearFilter() {
        filterInteractor.resetFilter()
        filterInteractor.notifyFilterChangeListeners()
    }

    /**
     * The view is told a sync started before the job is scheduled, ahead of any state from the
     * sync-state flow.
     */
    fun resetAndSyncCatalog() {
        catalogInteractor.resetCatalogSyncState(catalogInteractor.currentShopRef)
        viewState.showSyncStarted()
        catalogInteractor.scheduleSyncCatalogJobForShop(catalogInteractor.currentShopRef)
    }

    fun updateShopName() {
        val shop = shopRepository.currentShop()
        if (shop != null) {
            viewState.setShopName(shop.name)
        } else {
            viewState.showGroupsError()
            viewState.hideShopName()
        }
    }

    fun syncOnResume() = presenterScope.launch { checkDateAndScheduleSyncUseCase.execute() }

    /**
     * Disposes the cart subscriptions that detachView leaves running and unregisters from RxBus.
     */
    override fun onDestroy() {
        super.onDestroy()
        RxBus.unregister(this)
        disposeAll(cartGoodsDisposable, syncCartListenerDisposable, cartDbDisposable)
    }

    /**
     * The database cart is loaded once per presenter, on the first attach only.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        reloadCartFromDb()
    }

    private class GroupOrderComparator : Comparator<Group> {
        override fun compare(o1: Group, o2: Group) = compareValues(o1.order, o2.order)
    }
}
