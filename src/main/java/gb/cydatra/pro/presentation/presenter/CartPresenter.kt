/*
 * Drives the cart screen. It loads cart goods from the database under the current cart filter and
 * pushes the cart, errors, sync progress and sync dates to the CartView state. attachView wires
 * listeners for filter changes, cart copies, catalog sync state and shop changes. detachView
 * disposes the Rx subscriptions held in fields and cancels both coroutine jobs. Every database
 * load disposes the previous load before it starts, so a stale result cannot overwrite a newer
 * one. Catalog sync states decide whether the cart is reloaded, progress is shown or another sync
 * job is scheduled for the current shop.
 */
package gb.cydatra.pro.presentation.presenter

import android.content.Context

import sync.CheckDateAndScheduleSyncUseCase

import favorite.SetFavoriteUseCase

import util.DateUtils

import gb.cydatra.pro.domain.model.AppEvent
import gb.cydatra.pro.model.CatalogFilter
import gb.cydatra.pro.model.CatalogFilterInteractor
import gb.cydatra.pro.model.CatalogInteractor
import gb.cydatra.pro.model.ClientInteractor
import gb.cydatra.pro.model.database.dbo.Action
import gb.cydatra.pro.model.database.dbo.CartGoods
import gb.cydatra.pro.model.database.dbo.CatalogSyncState
import gb.cydatra.pro.model.database.dbo.Shop
import gb.cydatra.pro.model.dto.CartDTO
import gb.cydatra.pro.model.modelInterfaces.FilterModel
import gb.cydatra.pro.utils.AnalyticsEvent
import gb.cydatra.pro.utils.AnalyticsTracker

import logging.Logger

import mapper.CartGoodsMapper

import io.reactivex.Observable

import java.util.ArrayList
import java.util.Date
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import events.CartClearedEvent
import event.CartGoodsChangedEvent
import events.CartGoodsEditedEvent
import events.FilterChangeEvent
import gb.cydatra.pro.domain.legacy.event.Events

import moxy.InjectViewState
import moxy.presenterScope

import view.CartView

import io.reactivex.rxkotlin.subscribeBy

import io.reactivex.disposables.Disposable

import app.di2.SchedulerProvider

import repository.ShopRepository

import usecase.ChangeCartGoodsUseCase
import app.events.tracking.AppEventTracker

/**
 * Presenter класс для управления логикой корзины
 */
@InjectViewState
class CartPresenter(private val catalogInteractor: CatalogInteractor,
                    private val catalogFilterInteractor: CatalogFilterInteractor,
                    private val clientInteractor: ClientInteractor,
                    private val shopRepository: ShopRepository,
                    private val sendAppEventUseCase: AppEventTracker,
                    private val checkDateAndScheduleSyncUseCase: CheckDateAndScheduleSyncUseCase,
                    private val setFavoriteUseCase: SetFavoriteUseCase,
                    private val changeCartGoodsUseCase: ChangeCartGoodsUseCase,
                    schedulerProvider: SchedulerProvider)
    : RxPresenter<CartView>(schedulerProvider) {

    /**
     * Shared by onCartGoodsCountChanged, reloadCartAfterFilter and reloadCartFromDb. Each of them
     * disposes it before assigning a new load, so at most one database load is live.
     */
    private var cartLoadDisposable: Disposable? = null
    private var catalogSyncDisposable: Disposable? = null
    private var filterChangeDisposable: Disposable? = null
    /**
     * Created on the first load result or load error and re-created only when null or disposed, so
     * repeated loads do not stack count listeners.
     */
    private var cartCountDisposable: Disposable? = null
    private var copyCartDisposable: Disposable? = null
    private var catalogDateDisposable: Disposable? = null
    private var syncDateDisposable: Disposable? = null
    /**
     * Cancelled before each relaunch in attachView and again on detach, so each flow has at most
     * one collector.
     */
    private var shopFlowJob: Job? = null
    private var syncStateJob: Job? = null
    /**
     * Catalog filter saved by applyPromotionFilter and restored once by applyPendingFilter; null
     * means nothing is pending.
     */
    private var savedFilter: CatalogFilter? = null
    /**
     * Sync date cache shared by loadSyncDate and loadSyncDateForEdit; once it is set, both reuse
     * it without querying again.
     */
    private var syncCatalogDate: String? = null

    private fun onCartLoaded(cartDTO: CartDTO) {
        // Notifies the count listeners with the loaded total before this presenter's own listener
        // is ensured.
        catalogInteractor.notifyCartGoodsCountChangeListener(cartDTO.totalCount)
        if (cartCountDisposable == null || cartCountDisposable!!.isDisposed) {
            cartCountDisposable = catalogInteractor.createCartGoodsCountChangeListener {
                onCartGoodsCountChanged(it)
            }
        }
        viewState.showCart(cartDTO)
    }

    private fun onCartLoadError(throwable: Throwable) {
        // Registers the count listener on failure too, so a later count change can still trigger a
        // reload after a failed load.
        if (cartCountDisposable == null || cartCountDisposable!!.isDisposed) {
            cartCountDisposable = catalogInteractor.createCartGoodsCountChangeListener {
                onCartGoodsCountChanged(it)
            }
        }
        viewState.showError(throwable)
    }

    /**
     * Handles count changes from elsewhere by reloading from the database. The result goes to
     * showCart, not onCartLoaded, so this reload does not notify the count listeners again and
     * cannot retrigger itself.
     */
    private fun onCartGoodsCountChanged(event: CartGoodsChangedEvent) {
        disposeAll(
                cartLoadDisposable
        )
        cartLoadDisposable =
                catalogInteractor.loadCartFromDB(catalogFilterInteractor.cartFilter)
                        .map {
                            // drop goods whose count is zero
                            it.goodsList.removeAll { g -> g.cartGoods.count == 0.0f }
                            it
                        }
                        .compose(applySingleSchedulers())
                        .subscribeBy({
                            onCartLoadError(it)
                        },
                                {
                                    showCart(it)
                                })
    }

    private fun showCart(cartDTO: CartDTO) {
        viewState.showCart(cartDTO)
    }

    override fun attachView(view: CartView?) {
        super.attachView(view)

        // The filter is shown before any subscription, so the view has it even if no load follows.
        showCartFilter()

        syncStateJob?.cancel()
        syncStateJob =
            presenterScope.launch {
                // onCatalogSyncState does not suspend, so each emitted state is handled to
                // completion before the next one arrives.
                shopRepository.catalogSyncStateFlow()
                    .collectLatest { onCatalogSyncState(it) }
            }

        filterChangeDisposable = catalogFilterInteractor.createFilterChangeListener {
            reloadCartAfterFilter(it)
        }

        copyCartDisposable = catalogInteractor.createCopyCartListener {
            onCartCopied(it)
        }

        shopFlowJob?.cancel()
        shopFlowJob =
            presenterScope.launch {
                shopRepository.shopChangedFlow()
                    .collect(::onShopChanged)
            }
    }

    fun clearAutoOrderGoods() {
        catalogInteractor.clearAutoOrderGoods()
    }

    fun clearCart() {
        // With an active filter (filterCount > 0), only the goods matching the performed filter
        // are cleared, then the filter is reset and the cart reloaded. Otherwise the whole cart is
        // cleared and the empty view is shown.
        val completable =
            if (catalogFilterInteractor.performedCartFilter.filterCount > 0) {
                val completable =
                        catalogInteractor.clearFilteredGoodsInCart(catalogFilterInteractor.performedCartFilter)
                catalogFilterInteractor.resetCartFilter()
                reloadCartAfterFilter(null)
                completable
            }
            else {
                val completable =
                        catalogInteractor.clearCart()
                viewState.showEmptyCart()
                completable
            }
        // Nothing is cleared until this subscription. On success it posts CartClearedEvent, tracks
        // a count change and logs analytics; errors are only logged. addDisposable hands the
        // subscription to RxPresenter rather than a field.
        completable.compose(applyCompletableSchedulers())
                .subscribeBy({ Logger.d(it) }, {
                    Events.send(CartClearedEvent())
                    sendAppEventUseCase.track(AppEvent.CartGoodsCountChange)
                    AnalyticsTracker.logEvent(
                        AnalyticsEvent.CART_CLEAR_CART_CLICK)
                })
                .let(::addDisposable)
    }

    fun clearCartFromCatalogOrder() {
        catalogInteractor.clearCartFromCatalogOrderGoods()
    }

    override fun detachView(view: CartView?) {
        super.detachView(view)
        // Disposing the count listener here means the next load after reattach creates a new one.
        disposeAll(
                cartLoadDisposable,
                filterChangeDisposable,
                copyCartDisposable,
                cartCountDisposable,
                catalogDateDisposable,
                syncDateDisposable,
                catalogSyncDisposable
        )
        shopFlowJob?.cancel()
        syncStateJob?.cancel()
    }

    /**
     * Refreshes the shown filter, then reloads with the current cart filter, replacing any load in
     * flight. Results go through onCartLoaded, so the count listeners are notified.
     */
    fun reloadCartAfterFilter(filterChangeEvent: FilterChangeEvent?) {
        showCartFilter()
        disposeAll(cartLoadDisposable)
        cartLoadDisposable = catalogInteractor.loadCartFromDB(catalogFilterInteractor.cartFilter)
                .compose(applySingleSchedulers())
                .subscribeBy({
                    onCartLoadError(it)
                }, {
                    onCartLoaded(it)
                })
    }

    fun getCurrentReadBytes(): Long = catalogInteractor.currentReadBytes

    fun getCartFilter(): CatalogFilter = catalogFilterInteractor.cartFilter

    fun loadSyncDate(context: Context) {
        // Queries only while nothing is cached. The first success both shows and caches the date;
        // an error is only logged and leaves the cache null, so the next call retries.
        if (syncCatalogDate == null) {
            disposeAll(catalogDateDisposable)
            catalogDateDisposable =
                    catalogInteractor.getSyncCatalogDateString(context)
                            .compose(applySingleSchedulers())
                            .subscribeBy({
                                Logger.d(it)
                            }, {
                                viewState.showSyncDate(it)
                                syncCatalogDate = it
                            })
        }
        else {
            viewState.showSyncDate(syncCatalogDate!!)
        }
    }

    fun loadSyncDateForEdit(context: Context, forEdit: Boolean) {
        if (syncCatalogDate == null) {
            // Uses its own disposable, so this load and loadSyncDate do not cancel each other.
            disposeAll(syncDateDisposable)
            syncDateDisposable =
                    catalogInteractor.getSyncCatalogDateString(context)
                            .compose(applySingleSchedulers())
                            .subscribeBy({
                                Logger.d(it)
                            }, {
                                viewState.showSyncDateForEdit(it, forEdit)
                                syncCatalogDate = it
                            })
        } else {
            viewState.showSyncDateForEdit(syncCatalogDate!!, forEdit)
        }
    }

    fun getTotalBytes(): Long = catalogInteractor.totalBytes

    fun isCartInBriefViewMode(): Boolean = clientInteractor.isCartInBriefViewMode

    fun onMakeOrderClicked() {
        // Does nothing when there is no current shop. A demo shop gets a message with the client's
        // phone instead of the checkout screen.
        shopRepository.getCurrentShop()
            ?.let { shop ->
                if (shop.isDemo) {
                    viewState.showDemoMessage(clientInteractor.phone)
                }
                else {
                    AnalyticsTracker.logEvent(
                        AnalyticsEvent.CART_OPEN_ORDER_CHECKOUT_SCREEN)
                    viewState.openMakeOrder()
                }
            }
    }

    fun onProductCardClicked() {
        AnalyticsTracker.logEvent(AnalyticsEvent.PRODUCT_CARD,
                AnalyticsEvent.CART.eventName)
    }

    fun editCartGoods(cartGoods: CartGoods) {
        // Converts the cart entry to goods, announces it for editing and tracks a count change,
        // then removes the entry from the cart.
        val boxedGoods = CartGoodsMapper.toGoods(cartGoods)
        Events.send(CartGoodsEditedEvent(boxedGoods))
        sendAppEventUseCase.track(AppEvent.CartGoodsCountChange)
        catalogInteractor.removeCartGoods(cartGoods)
    }

    fun applyPendingFilter() {
        // Clears the saved filter after applying it, so a second call does nothing.
        savedFilter?.let {
            catalogFilterInteractor.setNewFilter(it)
            catalogFilterInteractor.notifyFilterChangeListeners()
            savedFilter = null
        }
    }

    fun applyPromotionFilter(action: Action) {
        // Saves the catalog filter for a later restore. It then installs a copy of the cart filter
        // whose promotion filter holds only this action's name, code and image URL, and notifies
        // listeners, which include reloadCartAfterFilter while attached.
        savedFilter = catalogFilterInteractor.catalogFilter
        val filterModels = ArrayList<FilterModel>()
        val filterModel =
                FilterModel(
                    action.name,
                    action.code,
                    action.imageUrl
                )
        filterModels.add(filterModel)
        catalogFilterInteractor.setNewFilter(
                catalogFilterInteractor.cartFilter.newBuilder()
                        .setPromotionFilter(filterModels)
                        .build()
        )
        catalogFilterInteractor.notifyFilterChangeListeners()
    }

    /**
     * Returns the launched Job. The view is told that sync is required only when execute() returns
     * true; nothing is shown otherwise.
     */
    fun syncOnResume(): Job =
        presenterScope.launch {
            if (checkDateAndScheduleSyncUseCase.execute()) {
                viewState.showSyncRequired(true)
            }
        }

    private fun showCartFilter() {
        viewState.setCartFilter(catalogFilterInteractor.cartFilter)
    }

    private fun onShopChanged(shop: Shop) {
        // Lets the repository handle the change and shows an empty cart without loading anything.
        shopRepository.handleShopChange()
        viewState.showEmptyCart()
    }

    private fun onCartCopied(event: CartGoodsChangedEvent) {
        reloadCartFromDb()
    }

    private fun onCatalogSyncState(state: CatalogSyncState) {
        // Branches on the numeric state. 0 shows progress and schedules a sync; 1 shows progress
        // and loading; 2 hides progress, reloads, queues the delayed load and may schedule a sync;
        // 3 hides progress and reloads; other values are ignored.
        when (state.state) {
            0 -> {
                viewState.showSyncProgress()
                catalogInteractor.scheduleSyncCatalogJobForShop(catalogInteractor.currentShopRef)
            }
            1 -> {
                viewState.showSyncProgress()
                viewState.showLoading()
            }
            2 -> {
                viewState.hideSyncProgress()
                reloadCartFromDb()
                // Runs alongside the immediate reload above. Both end in onCartLoaded, and the
                // delayed load arrives about 1200 ms later.
                loadCart()
                // lastSync is read as epoch milliseconds. A last sync earlier than the DateUtils
                // threshold date schedules another sync for the current shop.
                if (Date(state.lastSync).before(DateUtils.getInstance().getSyncThresholdDate())) {
                    catalogInteractor.scheduleSyncCatalogJobForShop(catalogInteractor.currentShopRef)
                }
            }
            3 -> {
                viewState.hideSyncProgress()
                reloadCartFromDb()
            }
            else -> {
            }
        }
    }

    private fun loadCart() {
        // Disposing first cancels a pending delayed load, so only the latest timer leads to a
        // load.
        disposeAll(catalogSyncDisposable)
        // load cart goods after a short delay
        catalogSyncDisposable = Observable.timer(1200, TimeUnit.MILLISECONDS)
                .first(0)
                .flatMap {
                    catalogInteractor.loadCartGoods(catalogFilterInteractor.cartFilter)
                }
                .compose(applySingleSchedulers())
                .subscribeBy({
                    onCartLoadError(it)
                }, {
                    onCartLoaded(it)
                })
    }

    private fun reloadCartFromDb() {
        disposeAll(cartLoadDisposable)
        // Shows loading before the load starts, which the filter-driven reload does not do.
        viewState.showLoading()
        cartLoadDisposable =
                catalogInteractor.loadCartFromDB(catalogFilterInteractor.cartFilter)
                        .compose(applySingleSchedulers())
                        .subscribeBy({
                            onCartLoadError(it)
                        },
                                {
                                    onCartLoaded(it)
                                })
    }
}
