/*
 * Drives the cart screen by chaining shop changes to catalog sync and then to the cart. Each shop
 * emission starts a catalog sync, and each distinct Success sync state starts cart observation.
 * Starting cart observation fetches the cart and the carousel feed. Cart emissions are
 * deduplicated, mapped to UI models and merged into CartUiState. User actions arrive through
 * onAction. Count edits are handed to productsManager, which writes back through
 * updateProductInLists, setPreviousCounters and showRemoveDialog. The three Job fields let a
 * repeated start cancel the previous cart load, feed load or cart collection.
 */
package cart

import app.cart.usecase.FetchCartUseCase
import app.cart.usecase.ObserveCartUseCase
import app.cart.usecase.RemoveCartItemsUseCase
import app.cart.usecase.SetCartUseCase
import app.catalog.CatalogSyncCoordinator
import app.catalog.CatalogSyncStateProvider
import app.catalog2.ProductFeedLoader
import app.filter.FavoriteBrandFilterLoader
import app.mvi.BaseViewModel
import app.order.PartnerNameProvider
import gb.cydatra.pro.utils.ErrorLogger
import gb.cydatra.pro.utils.NumberFormatter
import gb.cydatra.pro.ui.model.ProductCard.Companion.getTotal
import app.shop2.ShopFlowProvider
import app.usecase.LoyaltyConfigUseCase
import app.usecase.LoyaltyGroupGoodsIdsUseCase
import cart.components.CartDialogType
import gb.cydatra.pro.data.source.api.exception.SwnnApiException
import gb.cydatra.pro.domain.model.cart.CartModel
import gb.cydatra.pro.domain.model.cart.CartProduct
import gb.cydatra.pro.domain.model.catalog.CatalogSyncState
import gb.cydatra.pro.domain.model.catalog.FavoriteBrand
import gb.cydatra.pro.domain.model.goods.ProductFeedPlace
import gb.cydatra.pro.domain.model.shop.Shop
import gb.cydatra.pro.ui.model.CarouselUiModel
import gb.cydatra.pro.ui.model.Placeholder
import gb.cydatra.pro.ui.model.ProductCard
import gb.cydatra.pro.ui.model.dialog.Dialog
import gb.cydatra.pro.ui.model.mappers.toProductForSetCart
import gb.cydatra.pro.ui.model.mappers.toUiModel
import gb.cydatra.pro.ui.model.mappers.updateCarouselFromCart
import gb.cydatra.pro.utils.AnalyticsEvent
import gb.cydatra.pro.utils.AppMetricaReporter
import gb.cydatra.pro.utils.ProductCardCartHandler
import gb.cydatra.pro.utils.UiLabel
import gb.cydatra.pro.utils.logError
import java.io.IOException
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Takes applicationIoScope only to pass it to productsManager as its app-level scope. Every other
 * coroutine here runs in the base class scope.
 */
class CartViewModel(
    private val applicationIoScope: CoroutineScope,
    private val fetchCartUseCase: FetchCartUseCase,
    private val getCurrentShopFlowUseCase: ShopFlowProvider,
    private val getCatalogSyncStateUseCase: CatalogSyncStateProvider,
    private val syncCatalogUseCase: CatalogSyncCoordinator,
    private val setCartUseCase: SetCartUseCase,
    private val clearCartUseCase: RemoveCartItemsUseCase,
    private val getCartFlowUseCase: ObserveCartUseCase,
    private val getPointsForRedeemUseCase: LoyaltyConfigUseCase,
    private val getFeedsProductsUseCase: ProductFeedLoader,
    private val getLoyaltyGroupIdsUseCase: LoyaltyGroupGoodsIdsUseCase,
    private val getPartnerNameUseCase: PartnerNameProvider,
    private val getFavouriteBrandFiltersByCodeUseCase: FavoriteBrandFilterLoader,
) : BaseViewModel<CartUiState, NavigationEvent, CatalogAction>() {
    /**
     * Built once and returned by createInitialState, so the initial state is the all-defaults
     * CartUiState.
     */
    private val defaultState = CartUiState()

    override fun createInitialState(): CartUiState = defaultState

    /**
     * Holds the running fetch so loadCart can cancel it before starting another. A retry therefore
     * never leaves two fetches racing to set isCartLoading.
     */
    private var cartLoadJob: Job? = null
    /**
     * Cancelled and replaced by loadFeeds for the same reason as cartLoadJob.
     */
    private var feedsJob: Job? = null
    /**
     * Holds the running cart collection so observeCartAsync can cancel it. Without this, each
     * Success sync state or retry would add a parallel collector.
     */
    private var cartObserveJob: Job? = null

    /**
     * keepAtZero is false. The handler reports counter changes through updateProductInLists and
     * rolls back failures through setPreviousCounters. It sends errors to onError, and asks for
     * confirmation through showRemoveDialog when an item would be deleted.
     */
    private val productsManager = ProductCardCartHandler(
        productCardHandlerAppScope = applicationIoScope,
        productCardHandlerScope = scope,
        setCartUseCase = setCartUseCase,
        keepAtZero = false,
        updateProductInList = ::updateProductInLists,
        setPreviousCounters = ::setPreviousCounters,
        processCardHandlerError = ::onError,
        onDeleteItemFromCart = { showRemoveDialog(it) }
    )

    /**
     * Shop observation is the only thing started here; cart and feed loading follow from a
     * successful catalog sync.
     */
    init {
        observeShopChanges()
    }

    /**
     * onStart runs each time collection begins, so every call refetches both the cart and the
     * feeds in their own coroutines. Each emitted cart is deduplicated and mapped. Its products
     * and the ones already shown are both passed to productsManager.mergeProducts. The carousel is
     * only updated when one already exists. Its items first take counts from the cart through
     * updateCarouselFromCart, then are merged with the current items.
     */
    private fun observeCartAsync() {
        cartObserveJob?.cancel()
        cartObserveJob = getCartFlowUseCase.getCartFlow()
            .onStart {
                loadCart()
                loadFeeds()
            }
            .onEach { cart ->
                updateState { state ->
                    val cartUiModel = cart.deduplicateCart().toUiModel()
                    state.copy(
                        cart = cartUiModel.copy(
                            products = productsManager.mergeProducts(
                                cartUiModel.products,
                                state.cart?.products ?: emptyList(),
                            ).toImmutableList(),
                        ),
                        carousel = state.carousel?.copy(
                            items = productsManager.mergeCarousel(
                                state.carousel.items.updateCarouselFromCart(cart.products),
                                state.carousel.items,
                            ),
                        )
                    )
                }
            }.launchIn(scope)
    }

    /**
     * Clears any placeholder before fetching. The fetched data itself reaches the state through
     * the cart flow, not through this method.
     */
    private fun loadCart() {
        cartLoadJob?.cancel()
        cartLoadJob = scope.launch {
            try {
                updateState { it.copy(isCartLoading = true, placeholder = null) }
                fetchCartUseCase.execute()
                updateState { it.copy(isCartLoading = false) }
            } catch (e: Throwable) {
                // Rethrown so that cancelling cartLoadJob ends the coroutine quietly instead of
                // being reported as a failed load.
                if (e is CancellationException) throw e
                // The retry restarts observeCartAsync, whose onStart reloads both the cart and the
                // feeds rather than just the cart.
                val noInternet = Placeholder.NoInternet { observeCartAsync() }
                val isNetworkError = e is IOException
                val placeholder = if (isNetworkError) noInternet else null
                updateState { it.copy(isCartLoading = false, placeholder = placeholder) }
                // Network failures only show the placeholder and are logged. Any other failure
                // leaves no placeholder and is sent to the screen as ProcessError.
                if (!isNetworkError) {
                    addUiEvent(NavigationEvent.ProcessError(e))
                } else {
                    logError(e)
                }
            }
        }
    }

    /**
     * Keeps the first product for each uniqueId and preserves the original order. For example, ids
     * A, B, A, C give A, B, C, with the second A collected as a duplicate. One error is logged per
     * call that finds duplicates, listing the duplicates and the full incoming list. A cart
     * without duplicates is returned with the same products and nothing is logged.
     */
    private fun CartModel.deduplicateCart(): CartModel {
        val uniqueIds = HashSet<String>()
        val uniqueProducts = ArrayList<CartProduct>()
        val duplicates = ArrayList<CartProduct>()
        for (product in products) {
            if (uniqueIds.add(product.uniqueId)) {
                uniqueProducts.add(product)
            } else {
                duplicates.add(product)
            }
        }
        if (duplicates.isNotEmpty()) {
            val duplicateNames = duplicates.joinToString()
            val allProductIds = products.joinToString()
            ErrorLogger.log(
                SwnnApiException(
                    "SMART-612: CartViewModel повторяющиеся товары: $duplicateNames. Весь список: $allProductIds"
                )
            )
        }
        return copy(products = uniqueProducts)
    }

    /**
     * Only the first carousel returned for the cart place is kept, so an empty result sets
     * carousel to null. Failures are logged without a placeholder or event, and the loading flag
     * is cleared either way.
     */
    private fun loadFeeds() {
        feedsJob?.cancel()
        feedsJob = scope.launch {
            try {
                updateState { it.copy(isCarouselLoading = true) }
                val carousels = getFeedsProductsUseCase.loadCarousels(ProductFeedPlace.Cart())
                updateState { state ->
                    state.copy(
                        isCarouselLoading = false,
                        carousel = carousels.map { it.toUiModel() }.firstOrNull()
                    )
                }
            } catch (e: Throwable) {
                updateState { it.copy(isCarouselLoading = false) }
                logError(e)
            }
        }
    }

    /**
     * Every shop value, null included, first goes through shopChanged. flatMapLatest then switches
     * to the sync-state flow, cancelling the one for the previous shop. It triggers a sync for the
     * new shop as collection starts. distinctUntilChanged keeps catalogSyncStateChanged from
     * running twice in a row for an equal state, which would otherwise restart cart observation.
     */
    private fun observeShopChanges() {
        getCurrentShopFlowUseCase.getShopFlow()
            .onEach(::shopChanged)
            .flatMapLatest {
                getCatalogSyncStateUseCase.observeSyncStates()
                    .onStart {
                        syncCatalogUseCase.syncCatalogForShop()
                    }
            }
            .distinctUntilChanged()
            .onEach(::catalogSyncStateChanged)
            .launchIn(scope)
    }

    /**
     * Any state other than a Failed one caused by an IOException clears the placeholder. That
     * includes a no-internet placeholder left by loadCart.
     */
    private fun catalogSyncStateChanged(syncState: CatalogSyncState?) {
        updateState {
            it.copy(
                catalogSyncState = syncState,
                placeholder = if (syncState is CatalogSyncState.Failed && syncState.throwable is IOException) {
                    Placeholder.NoInternet { syncCatalog() }
                } else {
                    null
                }
            )
        }
        // Cart observation waits for a successful sync, so the cart is never mapped against an
        // unsynced catalog.
        if (syncState is CatalogSyncState.Success) {
            observeCartAsync()
        }
    }

    /**
     * Fire-and-forget with no job kept. The resulting state arrives through the sync-state flow
     * collected in observeShopChanges.
     */
    private fun syncCatalog() {
        scope.launch {
            syncCatalogUseCase.syncCatalogForShop()
        }
    }

    private fun openCatalog() {
        addUiEvent(NavigationEvent.OpenCatalogScreen)
    }

    private fun openOrdersHistory() {
        AppMetricaReporter.reportEventWithParam(
            AnalyticsEvent.CART_OPEN_ORDERS_HISTORY_SCREEN,
            getScreenName()
        )
        // An open AddProduct dialog is closed first so it does not remain on screen when the user
        // returns. Other dialog types are left as they are.
        if (readOnlyState.value.dialog?.type is CartDialogType.AddProduct) {
            closeDialog()
        }
        addUiEvent(NavigationEvent.OpenOrdersHistory)
    }

    private fun openAvocadoFeed() {
        addUiEvent(NavigationEvent.OpenAvocadoProductsScreen)
    }

    /**
     * The loyalty group ids must be loaded before navigating, so a failure reports through onError
     * and no navigation happens.
     */
    private fun openBonuses() {
        scope.launch {
            try {
                val ids = getLoyaltyGroupIdsUseCase()
                val screen = NavigationEvent.OpenBonusesScreen(ids)
                addUiEvent(screen)
            } catch (e: Throwable) {
                onError(e)
            }
        }
    }

    /**
     * Sends the whole cart in one request so that the server matches the counters shown before
     * checkout. The combined list holds the cart cards plus carousel cards with a count above
     * EMPTY_COUNTER. On failure, every sent card is reset to its product's countInCart with a
     * recomputed total and formatted text, and the error is rethrown so the caller stops.
     */
    private suspend fun syncCartCounters() {
        // Отменяем все pending операции
        productsManager.clearAllPending()

        val cartProducts = readOnlyState.value.cart?.products
            ?: emptyList()
        val carouselProducts = readOnlyState.value.carousel?.items
            ?.mapNotNull { item ->
                (item as? CarouselUiModel.CarouselItem.Product)?.item
                    ?.takeIf { it.countControlState.currentCount > EMPTY_COUNTER }
            }
            ?: emptyList()
        // Carousel cards come after cart cards, so associateBy keeps the carousel card when both
        // share an id. For example, cart X at 2 and carousel X at 3 send X at 3 once.
        val products = cartProducts + carouselProducts
        val productMap = products.associateBy { it.id }

        try {
            // Преобразуем все товары в модели для корзины с актуальными currentCount
            val cartItems = productMap.values.map { card ->
                card.toProductForSetCart(card.countControlState.currentCount)
            }

            // Обновляем весь список корзины за один запрос
            setCartUseCase.execute(cartItems)
        } catch (e: Throwable) {
            // При ошибке возвращаем счётчики к количеству в корзине и пробрасываем ошибку дальше
            val previousCounters = productMap.mapValues { (_, card) ->
                val countInCart = card.product.countInCart
                // Positional copy: the first argument is set to false, and the count, total and
                // text are all derived from the same countInCart.
                card.copy(
                    countControlState = card.countControlState.copy(
                        false,
                        countInCart,
                        card.getTotal(countInCart, card.forBonuses),
                        NumberFormatter.formatFloatComma(countInCart),
                    )
                )
            }
            setPreviousCounters(previousCounters)
            throw e
        }
    }

    /**
     * Replaces cards by id in both the cart and the carousel. Ids missing from the map, and
     * non-product carousel items, stay unchanged. A null cart or carousel stays null.
     */
    private fun setPreviousCounters(products: Map<String, ProductCard>) {
        updateState { state ->
            state.copy(
                cart = state.cart?.copy(
                    products = state.cart.products.map { products[it.id] ?: it }.toImmutableList(),
                ),
                carousel = state.carousel?.copy(
                    items = state.carousel.items.map { item ->
                        if (item is CarouselUiModel.CarouselItem.Product) {
                            products[item.item.id]?.let { item.copy(it) } ?: item
                        } else {
                            item
                        }
                    }.toImmutableList(),
                )
            )
        }
    }

    private fun shopChanged(shop: Shop?) {
        // A missing shop is marked as a Failed sync with no throwable. This is written directly to
        // the state, so no no-internet placeholder is built for it.
        if (shop == null) {
            updateState { it.copy(catalogSyncState = CatalogSyncState.Failed(throwable = null)) }
            return
        }
        updateState { it.copy(metricsData = it.metricsData.copy(getScreenName())) }
    }

    private fun sendError(e: Throwable) {
        addUiEvent(NavigationEvent.ProcessError(e))
    }

    /**
     * Used as the error sink for productsManager and openBonuses; it behaves the same as
     * sendError.
     */
    override fun onError(ex: Throwable) {
        addUiEvent(NavigationEvent.ProcessError(ex))
    }

    /**
     * Both lists get the updated card, but only the cart copy has its quantum state reset to
     * STANDARD. The carousel copy keeps whatever quantum state the card carries.
     */
    private fun updateProductInLists(updatedCard: ProductCard) {
        updateState { state ->
            state.copy(
                cart = state.cart?.copy(
                    products = state.cart.products.map {
                        if (it.id == updatedCard.id) {
                            updatedCard.copy(quantumState = ProductCard.QuantumState.STANDARD)
                        } else {
                            it
                        }
                    }.toImmutableList(),
                ),
                carousel = state.carousel?.copy(
                    items = state.carousel.items.map {
                        if (it is CarouselUiModel.CarouselItem.Product) {
                            if (it.item.id == updatedCard.id) {
                                it.copy(item = updatedCard)
                            } else {
                                it
                            }
                        } else {
                            it
                        }
                    }.toImmutableList(),
                )
            )
        }
    }

    /**
     * Each carousel "all" action maps to one navigation. Only AllBonusesClick loads data before
     * navigating.
     */
    private fun onCarouselAction(action: CarouselUiModel.CarouselAction) {
        when (action) {
            CarouselUiModel.CarouselAction.AllFavoritesClick -> openFavorites()
            CarouselUiModel.CarouselAction.AllNewsClick -> openNews()
            CarouselUiModel.CarouselAction.AllAvocadoClick -> openAvocadoFeed()
            CarouselUiModel.CarouselAction.AllBonusesClick -> openBonuses()
            CarouselUiModel.CarouselAction.AllPromosClick -> openPromos()
            CarouselUiModel.CarouselAction.AllTrendsClick -> openTrends()
            is CarouselUiModel.CarouselAction.AllFeedProductsClick -> openFeedProducts(action.carousel)
            CarouselUiModel.CarouselAction.AllGarlaLorClick -> openGarlaLor()
        }
    }

    private fun openGarlaLor() {
        addUiEvent(NavigationEvent.OpenGarlaLorScreen)
    }

    private fun openFeedProducts(carousel: CarouselUiModel) {
        // Articles are passed in the order the feed lists its products.
        val articles = carousel.feed.products.map { it.article }
        addUiEvent(NavigationEvent.OpenFeedProductsScreen(articles))
    }

    private fun openFavorites() {
        addUiEvent(NavigationEvent.OpenFavoritesScreen)
    }

    private fun openTrends() {
        addUiEvent(NavigationEvent.OpenTrendsScreen)
    }

    private fun openPromos() {
        addUiEvent(NavigationEvent.OpenPromosScreen)
    }

    private fun openNews() {
        addUiEvent(NavigationEvent.OpenNewsScreen)
    }

    /**
     * Clears only visibleProducts, and closes the dialog at once without waiting for the request
     * to finish.
     */
    private fun clearCart() {
        clearCartProducts(products = readOnlyState.value.cart?.visibleProducts ?: emptyList())
        closeDialog()
    }

    /**
     * Nothing in the state is changed here. Any change to the shown cart has to come from the cart
     * flow collected in observeCartAsync.
     */
    private fun clearCartProducts(products: List<ProductCard>) {
        scope.launch {
            try {
                // Всегда 0, так как очищаем корзину
                clearCartUseCase.execute(products.map { it.toProductForSetCart(0f) })
                // Reported only after the clear request succeeds; a failure goes to sendError
                // without being reported.
                AppMetricaReporter.reportEventWithParam(
                    AnalyticsEvent.CART_CLEAR_CART_CLICK,
                    getScreenName()
                )
            } catch (e: Throwable) {
                sendError(e)
            }
        }
    }

    private fun openPurchaseRules() {
        AppMetricaReporter.reportEventWithParam(
            AnalyticsEvent.CART_OPEN_PURCHASE_RULES_SCREEN,
            getScreenName()
        )
        addUiEvent(NavigationEvent.OpenPurchaseRules)
    }

    private fun openGifts() {
        addUiEvent(NavigationEvent.OpenGiftsScreen)
    }

    /**
     * Confirming runs clearCart, which closes the dialog itself; cancelling only closes it.
     */
    private fun showClearCartDialog() {
        updateState {
            it.copy(
                dialog = Dialog(
                    type = CartDialogType.ClearCart,
                    positiveButtonAction = ::clearCart,
                    negativeButtonAction = ::closeDialog
                )
            )
        }
    }

    /**
     * An informational dialog whose single button closes it.
     */
    private fun showAddProductDialog() {
        updateState {
            it.copy(
                dialog = Dialog(
                    type = CartDialogType.AddProduct,
                    positiveButtonAction = ::closeDialog
                )
            )
        }
    }

    private fun closeDialog() {
        updateState {
            it.copy(dialog = null)
        }
    }

    /**
     * Read on every call, so each analytics event and metricsData update uses the current partner
     * name.
     */
    private fun getScreenName() = getPartnerNameUseCase.partnerName

    private fun onCheckoutClick() {
        // The inequality against false also returns when there is no cart at all, not only when it
        // is empty.
        if (readOnlyState.value.cart?.isEmpty() != false) {
            return
        }

        scope.launch {
            try {
                updateState { it.copy(isMakeOrderButtonLoading = true) }
                // Counters are synced before the points check. If the sync fails, it rethrows and
                // the catch clears the button loading flag.
                syncCartCounters()
                val pointsForRedeem = getPointsForRedeemUseCase()
                updateState { it.copy(isMakeOrderButtonLoading = false) }

                // With enough bonuses the checkout opens with the loaded points. Otherwise a
                // dialog shows the returned message and checkout does not open.
                if (pointsForRedeem.isBonusesEnough) {
                    AppMetricaReporter.reportEventWithParam(
                        AnalyticsEvent.CART_OPEN_ORDER_CHECKOUT_SCREEN,
                        getScreenName()
                    )
                    addUiEvent(NavigationEvent.OpenOrderCheckout(pointsForRedeem))
                } else {
                    updateState {
                        it.copy(
                            dialog = Dialog(
                                type = CartDialogType.BonusesNotEnough,
                                text = pointsForRedeem.message,
                                positiveButtonAction = ::closeDialog
                            )
                        )
                    }
                }
            } catch (e: Throwable) {
                updateState { it.copy(isMakeOrderButtonLoading = false) }
                sendError(e)
            }
        }
    }

    /**
     * Count edits, text input, focus, quantum choice and add-to-cart go straight to
     * productsManager. Everything else is handled here.
     */
    override fun onAction(uiAction: CatalogAction) {
        when (uiAction) {
            is CatalogAction.ProductAction.MinusClick -> productsManager.decrementItem(uiAction.item)
            is CatalogAction.ProductAction.PlusClick -> productsManager.incrementItem(uiAction.item)
            CatalogAction.ClearBtnClick -> showClearCartDialog()
            CatalogAction.MakeOrderClick -> onCheckoutClick()
            CatalogAction.OpenCatalogClick -> openCatalog()
            CatalogAction.OpenOrdersHistoryClick -> openOrdersHistory()
            CatalogAction.ScanCodeClick -> onScanBarcodeClick()
            CatalogAction.CatalogSyncRetryClick -> syncCatalog()

            is CatalogAction.CarouselAllClick -> onCarouselAction(uiAction.action)

            is CatalogAction.FavoriteBrandClick -> onFavoriteBrandClick(uiAction.item)

            CatalogAction.RulesClick -> openPurchaseRules()
            CatalogAction.GiftClick -> openGifts()

            CatalogAction.AddToCartClick -> showAddProductDialog()

            is CatalogAction.ProductAction.ProductAddToCartClick -> productsManager.beginEdit(uiAction.item)
            is CatalogAction.ProductAction.DeleteProductClick -> showRemoveDialog(uiAction.item)
            is CatalogAction.ProductAction.FocusChanged -> productsManager.setFocused(uiAction.item, uiAction.isFocused)
            is CatalogAction.ProductAction.ItemClick -> onProductClick(uiAction.item)
            is CatalogAction.ProductAction.TextInput -> productsManager.setTextValue(uiAction.item, uiAction.newText)
            is CatalogAction.ProductAction.QuantumSelected -> productsManager.setQuantum(uiAction.item, uiAction.newQuantum)
        }
    }

    /**
     * Pending counter work is reset before the base class clears its scope.
     */
    override fun onCleared() {
        productsManager.resetPending()
        super.onCleared()
    }

    private fun onProductClick(item: ProductCard) {
        // A bonus card whose product is unavailable for bonuses shows a notice instead of opening
        // the product, and no analytics event is sent.
        val event = if (item.forBonuses && !item.product.availableForBonuses) {
            NavigationEvent.ShowGoodForBonusUnavailable
        } else {
            AppMetricaReporter.reportEventWithValues(
                AnalyticsEvent.PRODUCT_CARD,
                getScreenName(),
                UiLabel.CART.paramValue,
            )
            NavigationEvent.OpenProductInfo(
                article = item.product.article,
                id = item.product.id,
                forBonuses = item.forBonuses
            )
        }
        addUiEvent(event)
    }

    private fun onFavoriteBrandClick(item: FavoriteBrand) {
        scope.launch {
            // Brand filters are loaded by code. When none come back, nothing happens. Otherwise
            // their values are passed as strings.
            val filters = getFavouriteBrandFiltersByCodeUseCase.loadFavoriteBrandFilters(item.code)
            if (filters.isNotEmpty()) {
                val event = NavigationEvent.OpenFavoriteBrandScreen(filters = filters.map { it.value.toString() })
                addUiEvent(event)
            }
        }
    }

    /**
     * Also called by productsManager through onDeleteItemFromCart. On confirm, the item is handed
     * back to resetItem before the dialog closes.
     */
    private fun showRemoveDialog(item: ProductCard) {
        updateState {
            it.copy(
                dialog = Dialog(
                    type = CartDialogType.RemoveItem,
                    positiveButtonAction = {
                        productsManager.resetItem(item)
                        closeDialog()
                    },
                    negativeButtonAction = { closeDialog() }
                )
            )
        }
    }

    /**
     * The screen parameter comes from metricsData as it is in the current state. Any open dialog
     * is closed before navigating.
     */
    private fun onScanBarcodeClick() {
        AppMetricaReporter.reportEventWithValues(
            AnalyticsEvent.SCAN_BARCODE_SCREEN,
            getScreenName(),
            readOnlyState.value.metricsData.screen.paramValue
        )
        closeDialog()
        addUiEvent(NavigationEvent.OpenScanCodeScreen)
    }

    /** Builds the cart's view model from the app's components (the fragment's view model factory). */
    fun interface FactoryWithArgs {
        fun build(): CartViewModel
    }

    companion object {
        /**
         * Carousel cards must be above this count to be included in syncCartCounters.
         */
        private const val EMPTY_COUNTER = 0f
    }

}
