/*
 * Drives the home screen: it watches the selected shop, the cart, orders and personal messages,
 * and pushes counts and screens to HomeView. On first attach it collects the shop flow in
 * presenterScope. Each emitted shop has its partner resolved, then the cart filters, cart total
 * and badges are refreshed. Rx subscriptions are either held in Disposable fields, which are
 * replaced on reload and disposed in onDestroy, or handed to addDisposable or trackDisposable. The
 * cart badge is fed two ways: change events with a positive count are shown directly, and any
 * other event reloads the total.
 */
package gb.cydatra.pro.presentation.presenter

import event.CartGoodsChangedEvent
import event.PersonalMessageCountLoadEvent
import gb.cydatra.pro.model.CatalogFilterInteractor
import gb.cydatra.pro.model.CatalogInteractor
import gb.cydatra.pro.model.ClientInteractor
import gb.cydatra.pro.model.ErrorHandler
import gb.cydatra.pro.model.FenmeNiaInteractor
import gb.cydatra.pro.model.database.dbo.PersonalMessage
import gb.cydatra.pro.model.database.dbo.Shop
import gb.cydatra.pro.model.enums.GoodSection
import gb.cydatra.pro.ui.model.mappers.toUiModel
import gb.cydatra.pro.ui.screen.partnerinfo.PartnerInfoPayload
import gb.cydatra.pro.ui.screen.personalmessage.PersonalMessagePayload
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope
import order.OrderInteractor
import repository.ShopRepository
import rxextensions.subscribeFlowable
import rxextensions.subscribeMaybe
import rxextensions.subscribeObservable
import rxextensions.subscribeSingle
import app.di2.SchedulerProvider
import view.HomeView

@InjectViewState
class HomePresenter constructor(
        schedulerProvider: SchedulerProvider,
        private val catalogInteractor: CatalogInteractor,
        private val clientInteractor: ClientInteractor,
        private val orderInteractor: OrderInteractor,
        private val catalogFilterInteractor: CatalogFilterInteractor,
        private val fenmeNiaInteractor: FenmeNiaInteractor,
        private val shopRepository: ShopRepository
) : RxPresenter<HomeView>(schedulerProvider) {

    /**
     * Each field holds the latest subscription of its kind, so a reload can dispose the old one
     * before storing the new one.
     */
    private var cartGoodsCountDisposable: Disposable? = null
    private var cartTotalDisposable: Disposable? = null
    private var personalMessagePopupDisposable: Disposable? = null
    private var ordersCountDisposable: Disposable? = null
    /**
     * Set only by onChangeShop. It is null until a shop with a known partner arrives, and becomes
     * null again when the flow emits null or a shop whose partner can't be found.
     */
    var shop: Shop? = null
        private set

    val currentTitle: String
        get() = clientInteractor.currentTitle

    override fun onFirstViewAttach() {
        // Each emission launches onChangeShop as a separate coroutine, so the collector doesn't
        // wait for the partner load to finish.
        presenterScope.launch {
            shopRepository.shopFlow.collect {
                onChangeShop(it)
            }
        }

        cartGoodsCountDisposable = catalogInteractor.createCartGoodsCountChangeListener(::onCartGoodsChanged)

        ordersCountDisposable = orderInteractor.ordersCountUpdates()
                .subscribeObservable(onNext = ::showOrdersCount)

        loadCartTotalCount()

        observeMessages()

        loadShopBadges()
    }

    override fun onDestroy() {
        disposeAll(
                cartGoodsCountDisposable,
                cartTotalDisposable,
                personalMessagePopupDisposable,
                ordersCountDisposable
        )
        super.onDestroy()
    }

    private fun onChangeShop(shop: Shop?) = presenterScope.launch {
        // An existing partner on the shop is reused; otherwise it is loaded by partnerCode. A null
        // shop gives a null partner.
        val partner = shop?.let { it.partner ?: shopRepository.loadPartner(it.partnerCode) }
        // The shop is kept only once its partner is known
        val keptShop = if (shop != null && partner != null) shop.apply { this.partner = partner } else null
        this@HomePresenter.shop = keptShop
        // Runs before loadCartTotalCount below, which passes
        // catalogFilterInteractor.performedCartFilter.
        catalogFilterInteractor.createFiltersIfNeeded()
        when {
            keptShop == null -> viewState.showEmptyShop()
            else -> {
                loadCartTotalCount()
                viewState.showShop(keptShop)
                viewState.setDemoMode(keptShop.isDemo)
            }
        }
        // Runs in both branches, and loadShopBadges checks shopRepository.currentShop rather than
        // keptShop, so it can still request badges when keptShop is null.
        loadShopBadges()
    }

    private fun loadCartTotalCount() {
        // Disposing first drops any request still in flight, so an older total can't overwrite a
        // newer one.
        disposeAll(cartTotalDisposable)
        cartTotalDisposable = catalogInteractor.getCartTotalCount(catalogFilterInteractor.performedCartFilter)
                .compose(singleSchedulers())
                .subscribeSingle(onSuccess = ::showCartCount)
    }

    private fun showCartCount(count: Long) = viewState.setCartCount(count)

    private fun loadShopBadges() {
        if (shopRepository.currentShop != null) {
            // Both callbacks are empty, so nothing from this request reaches the view.
            trackDisposable {
                orderInteractor.getBadges(clientInteractor.userInfo)
                        .compose(singleSchedulers())
                        .subscribeSingle(
                                onSuccess = {},
                                onError = {},
                        )
            }
        }
    }

    private fun showOrdersCount(count: Int) = viewState.setOrdersCount(count)

    private fun onCartGoodsChanged(event: CartGoodsChangedEvent) {
        when {
            // For example, a count of 3 sets the badge to 3. A count of 0 or less reloads the
            // total using the current cart filter.
            event.count > 0 -> viewState.setCartCount(event.count.toLong())
            else -> loadCartTotalCount()
        }
    }

    fun resetShop() {
        shopRepository.clear()
    }

    fun openGood(vendorCode: String) {
        addDisposable(catalogInteractor.getGoodByVendorCode(vendorCode)
                .subscribeSingle(
                        onError = ErrorHandler::processErrorSilent,
                        onSuccess = { goods ->
                            viewState.openGoodDetails(goods.vendorCode, goods.id, GoodSection.CATALOG)
                        }
                )
        )
    }

    fun selectShop(s: String?) {
        // Null and empty strings are ignored. "12" selects shop 12. A non-numeric string such as
        // "abc" throws NumberFormatException, which is reported silently, and no shop is selected.
        if (s != null && !s.isEmpty()) {
            try {
                shopRepository.selectShop(s.toInt())
            } catch (e: NumberFormatException) {
                ErrorHandler.processErrorSilent(e)
            }
        }
    }

    private fun observeMessages() {
        fenmeNiaInteractor.onMessageCountUpdateObservable
                .compose<PersonalMessageCountLoadEvent>(flowableSchedulers())
                .subscribeFlowable(
                        onError = ErrorHandler::processErrorSilent,
                        onNext = {
                            viewState.setMessageCount(it.count)
                        })
                .also { addDisposable(it) }

        // Emitted values are ignored here. Message counts reach the view only through the
        // subscription above.
        fenmeNiaInteractor.loadFenmeNiaToStorage()
                .compose(observableSchedulers())
                .subscribeObservable(
                        onError = ErrorHandler::processErrorSilent,
                        onNext = {}
                )
                .also { addDisposable(it) }
    }

    fun showFirstPersonalMessage() {
        // Returns at once unless the interactor reports that this is the first personal message
        // for the session.
        if (!fenmeNiaInteractor.isFirstPersonalMessageForSession) return

        disposeAll(personalMessagePopupDisposable)
        // Empty lists are skipped. firstElement takes the first message of the first non-empty
        // list and then completes, so each call opens at most one popup.
        personalMessagePopupDisposable = fenmeNiaInteractor.getUnreadPopupFenmeNiaExcept(null)
                .filter { it.isNotEmpty() }
                .map { it.first() }
                .compose<PersonalMessage>(observableSchedulers())
                .firstElement()
                .subscribeMaybe(
                        onError = ErrorHandler::processErrorSilent,
                        onSuccess = {
                            viewState.openPersonalMessage(PersonalMessagePayload(it.toUiModel()))
                        }
                )
    }

    fun showPartnerInfo() {
        // Uses the repository's current shop, not the shop field, and does nothing when no shop is
        // selected.
        shopRepository.currentShop?.run {
            viewState.openPartnerInfo(PartnerInfoPayload(partnerCode, true))
        }
    }
}
