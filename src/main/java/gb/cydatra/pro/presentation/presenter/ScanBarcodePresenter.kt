/*
 * Presenter for a barcode-scanning screen that looks up scanned codes in the catalog, shows the
 * found goods or a not-found state, and keeps the cart view current. On first attach it loads the
 * cart and subscribes to cart sync and cart count changes, each of which reloads the cart through
 * refreshCart. A cart sync event also reloads the goods for scannedCode. Favorites, promotion
 * filters and cart goods changes are handed to the interactors. Subscriptions are held by
 * addDisposable, cartSubscription or Events.subscriptions, and onDestroy releases the last two.
 */
package gb.cydatra.pro.presentation.presenter

import gb.cydatra.pro.model.CatalogFilter
import gb.cydatra.pro.model.CatalogFilterInteractor
import gb.cydatra.pro.model.CatalogInteractor
import gb.cydatra.pro.model.database.dbo.Action
import gb.cydatra.pro.model.database.dbo.CartGoods
import gb.cydatra.pro.model.database.dbo.Goods
import gb.cydatra.pro.model.dto.CartDTO
import gb.cydatra.pro.model.modelInterfaces.FilterModel
import io.reactivex.rxkotlin.subscribeBy
import event.CartGoodsChangedEvent
import event.CartSyncEvent
import gb.cydatra.pro.domain.legacy.event.Events
import moxy.InjectViewState
import views.ScanBarcodeView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import app.di2.SchedulerProvider
import repository.ShopRepository

@InjectViewState
class ScanBarcodePresenter(
    private val catalogInteractor: CatalogInteractor,
    private val filterInteractor: CatalogFilterInteractor,
    private val shopRepository: ShopRepository,
    schedulerProvider: SchedulerProvider
) : RxPresenter<ScanBarcodeView>(schedulerProvider) {

    /**
     * Holds only the latest reload started by refreshCart and is not passed to addDisposable, so
     * it is released separately.
     */
    private var cartSubscription: Disposable? = null
    private var previousCode: String? = null
    private var currentCode: String? = null
    /**
     * Nothing in this class assigns it after the empty start value, and the sync handler skips the
     * reload while it is empty.
     */
    var scannedCode: String = ""
    /**
     * Forces a lookup on the first scan, when previousCode and currentCode are equal.
     */
    private var firstScan: Boolean = true

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val currentShop = shopRepository.getCurrentShop()
        // With no current shop, cart availability is left unchanged.
        currentShop?.apply { viewState.setCartAvailable(!this.isDemo) }
        // A failed first load shows not-found, while failures in refreshCart show the error.
        addDisposable(catalogInteractor.loadCartFromDB(null)
            .compose(applySingleSchedulers())
            .subscribeBy(
                onSuccess = ::loadCartSuccess,
                onError = { showNotFound() }
            ))
        addDisposable(catalogInteractor.createSyncCartListener(::refreshCart))
        addDisposable(catalogInteractor.createCartGoodsCountChangeListener(::refreshCart))
        val eventDisposable = Events.publisher.ofType(CartSyncEvent::class.java)
            .subscribe { _ ->
                scannedCode.takeIf { it.isNotEmpty() }?.apply { loadGood(this) }
            }
        // Kept in Events.subscriptions under this presenter, which onDestroy passes to
        // Events.unregister.
        Events.subscriptions.getOrPut(this) { CompositeDisposable() }.add(eventDisposable)
    }

    override fun onDestroy() {
        disposeAll(cartSubscription)
        Events.unregister(this)
        super.onDestroy()
    }

    private fun refreshCart(_cartGoodsChangedEvent: CartGoodsChangedEvent) {
        // Disposing the running reload first keeps an older, slower result from overwriting a
        // newer cart.
        disposeAll(cartSubscription)
        cartSubscription = catalogInteractor.loadCartFromDB(null)
            .compose(applySingleSchedulers())
            .subscribeBy(
                onSuccess = ::loadCartSuccess,
                onError = ::loadCartFailed
            )
    }

    private fun showNotFound() {
        viewState.showGoodsNotFound()
    }

    private fun loadSuccess(good: Goods?) {
        // A null good is handled the same as a failed lookup.
        good?.apply { viewState.showGoods(this) } ?: showNotFound()
    }

    fun removeFromFavorites(vendorCode: String) {
        addDisposable(catalogInteractor.removeFavorite(vendorCode).subscribeBy({
            viewState.showFavoriteError(it)
        }, onSuccess = {}))
    }

    private fun loadCartFailed(throwable: Throwable) {
        viewState.showError(throwable)
    }

    private fun loadCartSuccess(cartDTO: CartDTO) {
        viewState.showCart(cartDTO)
    }

    /**
     * Example: scanning A, A, B, B looks up A (first scan), skips the second A, looks up B and
     * skips the second B.
     */
    fun onBarcodeScanned(displayValue: String) {
        // previousCode is null only before the first scan.
        if (previousCode == null) {
            previousCode = displayValue
            currentCode = displayValue
        } else {
            previousCode = currentCode
            currentCode = displayValue
        }
        // Only the first scan or a code that differs from the previous one is looked up
        if (previousCode != currentCode || firstScan) {
            firstScan = false
            addDisposable(catalogInteractor.loadGoodFromVendorCode(displayValue)
                .compose(applySingleSchedulers())
                .subscribeBy(
                    onError = { showNotFound() },
                    onSuccess = ::loadSuccess
                ))
        }
    }

    fun addToFavorites(vendorCode: String) {
        addDisposable(catalogInteractor.setFavorite(vendorCode).subscribeBy({
            viewState.showFavoriteError(it)
        }, onSuccess = {}))
    }

    fun applyPromotion(action: Action) {
        // The promotion filter becomes a single entry built from this action.
        val promotions = arrayListOf(FilterModel(action.name, action.code, action.imageUrl))
        val filter: CatalogFilter = filterInteractor.catalogFilter.newBuilder()
            .setPromotionFilter(promotions)
            .build()
        // The new filter is stored before listeners are notified, so they read it.
        filterInteractor.setNewFilter(filter)
        filterInteractor.notifyFilterChangeListeners()
    }

    fun loadGood(vendorCode: String) {
        addDisposable(catalogInteractor.loadGood(vendorCode)
            .compose(applySingleSchedulers())
            .subscribeBy(
                onError = { showNotFound() },
                onSuccess = { loadSuccess(it) }
            ))
    }

    fun updateCartGoods(cartGoods: CartGoods) {
        // No result is handled here, and the cart view is redrawn only by the cart listeners set
        // up in onFirstViewAttach.
        catalogInteractor.changeCartGoods(cartGoods)
    }

}
