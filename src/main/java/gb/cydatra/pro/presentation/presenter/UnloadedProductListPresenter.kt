/*
 * Drives a product-list screen from the order and catalog interactors, and keeps a cart summary on
 * the same view up to date. On first attach it loads the cart, then follows the shop flow: each
 * non-null shop loads the product list, and a null shop shows the no-shop state. Catalog cart
 * listeners re-read the cart from the database, and a CartSyncEvent on the global bus sends
 * whichever product was last stored by setSelectedProductComment. The presenter cancels a previous
 * cart load or database read before starting another one of the same kind, through its two
 * disposable fields.
 */
package gb.cydatra.pro.presentation.presenter

import gb.cydatra.pro.model.CatalogInteractor
import gb.cydatra.pro.model.ClientInteractor
import gb.cydatra.pro.data.source.api.response.FavoritesResponse
import gb.cydatra.pro.model.api.response.OrderProduct
import gb.cydatra.pro.model.database.dbo.CartGoods
import gb.cydatra.pro.model.database.dbo.Shop
import gb.cydatra.pro.model.dto.CartDTO
import gb.cydatra.pro.utils.AnalyticsEvent
import gb.cydatra.pro.utils.AnalyticsTracker
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.launch
import event.CartSyncEvent
import gb.cydatra.pro.domain.legacy.event.Events
import moxy.InjectViewState
import moxy.presenterScope
import gb.cydatra.pro.model.OrderInteractor
import views.ProductListView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import app.di2.SchedulerProvider
import repository.ShopRepository

@InjectViewState
class UnloadedProductListPresenter(
	private val clientInteractor: ClientInteractor,
	private val orderInteractor: OrderInteractor,
	private val catalogInteractor: CatalogInteractor,
	private val shopRepository: ShopRepository,
	schedulerProvider: SchedulerProvider
) : RxPresenter<ProductListView>(schedulerProvider) {
	/**
	 * Kept apart from disposeOnDestroy so that reloadCartGoods can cancel an earlier load; only
	 * the newest result reaches applyCart.
	 */
	private var cartLoadDisposable: Disposable? = null
	/**
	 * Written only by setSelectedProductComment and read on each CartSyncEvent; while it is null,
	 * a sync event sends nothing.
	 */
	private var selectedProduct: OrderProduct? = null
	/**
	 * Same role as cartLoadDisposable, but for database reads: overlapping listener callbacks
	 * leave only the last read alive.
	 */
	private var cartDbDisposable: Disposable? = null

	override fun onFirstViewAttach() {
		reloadCartGoods()
		presenterScope.launch {
			// collect runs as long as presenterScope does, so every shop the flow emits reloads
			// the list or shows the no-shop state again.
			shopRepository.shopFlow().collect(::handleShop)
		}
		// Both listeners go to refreshCart, which reads the local database, rather than to
		// reloadCartGoods.
		catalogInteractor.createCartGoodsCountChangeListener { refreshCart() }.disposeOnDestroy()
		catalogInteractor.createSyncCartListener { refreshCart() }.disposeOnDestroy()
		// This subscription is held by the bus rather than by addToDisposable, so it stays alive
		// until Events.unregister in onDestroy.
		val subscription = Events.publisher.ofType(CartSyncEvent::class.java).subscribe { sendSelectedProduct() }
		// The bus keeps subscriptions per subscriber, so they can be released in onDestroy
		Events.subscriptions.getOrPut(this) { CompositeDisposable() }.add(subscription)
	}

	override fun onDestroy() {
		super.onDestroy()
		// Releases the CartSyncEvent subscription stored under this presenter's key in
		// onFirstViewAttach.
		Events.unregister(this)
	}

	private fun reloadCartGoods() {
		disposeAll(cartLoadDisposable)
		cartLoadDisposable = catalogInteractor.loadCartGoods(null)
			.compose(applySingleSchedulers())
			.subscribeBy(
				onSuccess = ::applyCart,
				onError = { viewState.showEmptyCart() }
			)
	}

	/**
	 * A null shop shows only the no-shop state and never requests products.
	 */
	private fun handleShop(shop: Shop?) {
		if (shop == null)
			viewState.showShopNotSelected()
		else
			loadProductList()
	}

	private fun refreshCart() {
		disposeAll(cartDbDisposable)
		cartDbDisposable = catalogInteractor.loadCartFromDB(null)
			.compose(applySingleSchedulers())
			.subscribeBy(
				onSuccess = ::applyCart,
				onError = { viewState.showEmptyCart() }
			)
	}

	/**
	 * Runs only from the CartSyncEvent subscription; the product the server returns is passed to
	 * onCartLoaded.
	 */
	private fun sendSelectedProduct() {
		selectedProduct?.let { selectedProduct ->
			val userInfo = clientInteractor.userInfo
			orderInteractor.sendProduct(userInfo, selectedProduct)
				.compose(applySingleSchedulers())
				.subscribeBy(
					onSuccess = ::loadCartSuccess,
					onError = ::loadCartFailed
				)
				.disposeOnDestroy()
		}
	}

	private fun applyCart(dto: CartDTO) {
		// An empty cart and a failed load both end in showEmptyCart, so the view can't tell them
		// apart.
		if (dto.isEmpty)
			viewState.showEmptyCart()
		else
			viewState.showCart(dto)
	}

	private fun loadCartSuccess(product: OrderProduct) {
		viewState.onCartLoaded(product)
	}

	private fun loadCartFailed(e: Throwable) {
		viewState.showCartLoadError(e)
	}

	private fun loadProductListFailed(e: Throwable) {
		// The failure is reported twice, once through the list-specific state and once through the
		// general error state.
		viewState.showProductListError(e)
		viewState.showError(e)
	}

	private fun loadProductListSuccess(productList: List<OrderProduct>) {
		viewState.showProductList(productList)
	}

	/**
	 * The response is not inspected; any success just tells the view that the favourite changed.
	 */
	private fun handleFavoriteChange(isFavorite: FavoritesResponse) {
		viewState.onFavoriteChanged()
	}

	private fun handleFavoriteChangeError(e: Throwable) {
		viewState.showFavoriteError(e)
	}
	// ===============================================
	// PUBLIC INTERFACE
	// ===============================================

	fun cancelCartSync() {
		// Cancels the pending cart upload for the shop references the catalog interactor holds at
		// the time of the call.
		catalogInteractor.cancelSendingModifiedCart(catalogInteractor.currentShopReferences)
	}

	/**
	 * Passing null clears the selection, so later sync events send nothing.
	 */
	fun setSelectedProductComment(selectedProduct: OrderProduct?) {
		this.selectedProduct = selectedProduct
	}

	fun trackAddToCart() {
		AnalyticsTracker.logEvent(AnalyticsEvent.ADD_TO_CART, AnalyticsEvent.UNSHIPPED_GOODS.eventName)
	}

	fun trackProductCard() {
		AnalyticsTracker.logEvent(AnalyticsEvent.PRODUCT_CARD, AnalyticsEvent.UNSHIPPED_GOODS.eventName)
	}

	fun loadProductList() {
		// Called from handleShop for each non-null shop and also from outside, and each call
		// starts its own request.
		viewState.showProductListProgress()
		val userInfo = clientInteractor.userInfo
		orderInteractor.getUnloadedProducts(userInfo)
			.compose(applySingleSchedulers())
			.subscribeBy(
				onSuccess = ::loadProductListSuccess,
				onError = ::loadProductListFailed
			)
			.disposeOnDestroy()
	}

	fun addToCart(listCartGoods: List<CartGoods>) {
		catalogInteractor.addGoodsToCart(listCartGoods)
	}

	fun addFavorite(vendorCode: String) {
		viewState.showFavoriteProgress()
		catalogInteractor.setFavorite(vendorCode)
			.subscribeBy(
				onSuccess = ::handleFavoriteChange,
				onError = ::handleFavoriteChangeError
			)
			.disposeOnDestroy()
	}

	/**
	 * Shares its progress, result and error handling with addFavorite; only the catalog call is
	 * different.
	 */
	fun removeFavorite2(vendorCode: String) {
		viewState.showFavoriteProgress()
		catalogInteractor.removeFavorite(vendorCode)
			.subscribeBy(
				onSuccess = ::handleFavoriteChange,
				onError = ::handleFavoriteChangeError
			)
			.disposeOnDestroy()
	}

	fun changeCartGoods(cartGoods: CartGoods) {
		catalogInteractor.changeCartGoods(cartGoods)
	}
}
