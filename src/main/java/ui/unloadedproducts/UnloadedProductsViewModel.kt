/*
 * Shows a list of unloaded products and lets the user change cart quantities, toggle favorites,
 * open product cards and add everything to the cart at once. Construction loads the list, drops
 * duplicates by uniqueId and subscribes to the cart flow, which keeps the cart bar and each item's
 * cartCount in step with the cart. A count edit updates state at once and reaches the cart after a
 * per-product 1.5 s debounce tracked in syncJobs. Errors surface as ProcessError effects, except
 * network failures while loading, which show a retry placeholder instead.
 */
package ui.unloadedproducts

import app.cart.usecase.CartProductCounter
import app.cart.usecase.ObserveCartUseCase
import app.cart.usecase.SetCartUseCase
import app.catalog2.FavoriteToggler
import gb.cydatra.pro.data.source.api.exception.SwnnApiException
import gb.cydatra.pro.domain.model.orders.UnloadedProduct
import gb.cydatra.pro.ui.model.Placeholder
import gb.cydatra.pro.ui.model.mappers.toCartBarUiModel
import gb.cydatra.pro.ui.model.orderdetails.ProductsAddedState
import gb.cydatra.pro.utils.AnalyticsEvent
import gb.cydatra.pro.utils.AppMetricaReporter
import gb.cydatra.pro.utils.UiLabel
import gb.cydatra.pro.utils.ErrorLogger
import app.cart.mapping.fromUnloadedProduct
import app.mvi.BaseViewModel
import app.orders.GetUnloadedProductsUseCase
import app.order.PartnerNameProvider
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class UnloadedProductsViewModel(
    private val setCartUseCase: SetCartUseCase,
    private val getCartFlowUseCase: ObserveCartUseCase,
    private val getUnloadedProductsUseCase: GetUnloadedProductsUseCase,
    private val getProductCountInCartUseCase: CartProductCounter,
    private val setFavoriteUseCase: FavoriteToggler,
    private val getPartnerNameUseCase: PartnerNameProvider,
) : BaseViewModel<UnloadedProductsUiState, UnloadedProductsEffect, UnloadedProductsAction>() {

    private val initialState = UnloadedProductsUiState()

    override fun createInitialState() = initialState
    /**
     * Sends the same ProcessError effect that postError and setFavorite emit, so every error path
     * ends in one effect type.
     */
    override fun onError(ex: Throwable) = addUiEvent(UnloadedProductsEffect.ProcessError(ex))

    /**
     * Holds one pending cart sync job per product uniqueId. A new entry cancels and replaces the
     * previous one, so only the last count within the debounce window is sent. Entries are not
     * removed after a job finishes.
     */
    private val syncJobs = mutableMapOf<String, Job>()

    /**
     * Both calls only launch coroutines in scope, so calling loadProducts before observeCart does
     * not fix which of them completes first.
     */
    init {
        loadProducts()
        observeCart()
    }

    override fun onAction(uiAction: UnloadedProductsAction) {
        when (uiAction) {
            is UnloadedProductsAction.CountChanged ->
                changeProductCount(uiAction.item, uiAction.newCount)
            is UnloadedProductsAction.OnProductClick -> onProductClicked(uiAction.item)
            is UnloadedProductsAction.OnLikeClick -> setFavorite(uiAction.article, uiAction.isFavorite)
            UnloadedProductsAction.OnOrderAllClick -> addAllToCart()
        }
    }

    /**
     * Keeps the first occurrence of each uniqueId in its original order. The rest are logged with
     * the full list as a SwnnApiException through ErrorLogger, and nothing is thrown. Example: ids
     * A, B, A, C give A, B, C, and the second A is logged.
     */
    private fun removeDuplicates(list: List<UnloadedProduct>): List<UnloadedProduct> {
        val uniqueIds = mutableSetOf<String>()
        val deduplicatedList = mutableListOf<UnloadedProduct>()
        val duplicatedList = mutableListOf<UnloadedProduct>()

        for (product in list) {
            val uniqueId = product.uniqueId
            if (uniqueIds.add(uniqueId)) {
                deduplicatedList.add(product)
            } else {
                duplicatedList.add(product)
            }
        }

        if (duplicatedList.isNotEmpty()) {
            val duplicatesLogger = SwnnApiException(
                "SMART-612: UnloadedProductsViewModel повторяющиеся товары: ${duplicatedList.joinToString()}. Весь список: ${list.joinToString()}",
            )
            ErrorLogger.log(duplicatesLogger)
        }

        return deduplicatedList
    }

    /**
     * Toggles optimistically, with favorite being the state shown when the user tapped. The item's
     * isFavorite flips to the opposite before the request. On any failure it is set back to
     * favorite and an error effect is emitted.
     */
    private fun setFavorite(article: String, favorite: Boolean) {
        scope.launch {
            try {
                updateFavorite(article, !favorite)
                setFavoriteUseCase.setFavorite(article, !favorite)
            } catch (e: Throwable) {
                updateFavorite(article, favorite)
                addUiEvent(UnloadedProductsEffect.ProcessError(e))
            }
        }
    }

    /**
     * Picks exactly one effect, and a missing product takes priority over the bonus check. Only
     * the OpenGoodsInfo branch reports the product-card analytics event, tagged with the partner
     * name and the unshipped-goods label.
     */
    private fun onProductClicked(product: UnloadedProduct) {
        addUiEvent(
            when {
                product.product == null -> UnloadedProductsEffect.ShowGoodsNotFound
                product.forBonuses && !product.availableForBonuses -> UnloadedProductsEffect.ShowGoodForBonusUnavailable
                else -> UnloadedProductsEffect.OpenGoodsInfo(
                    article = product.article,
                    id = product.product.id,
                    forBonuses = product.forBonuses,
                ).also {
                    AppMetricaReporter.reportEventWithValues(
                        AnalyticsEvent.PRODUCT_CARD,
                        getPartnerNameUseCase.partnerName,
                        UiLabel.UNSHIPPED_GOODS.paramValue,
                    )
                }
            },
        )
    }

    /**
     * added counts items that have a product and are not bonus items unavailable for bonuses.
     * cartItems keeps only those among them whose cartCount is 0, so items already in the cart
     * count as added but are not sent again. Example: three items, one without a product and two
     * eligible, give added 2 of 3, which is PARTIALLY. The result effect is posted even when
     * nothing is sent.
     */
    private fun addAllToCart() {
        scope.launch {
            try {
                var added = 0
                val cartItems = readOnlyState.value.items.mapNotNull {
                    val result = it.product?.let { product ->
                        if (it.forBonuses) {
                            if (it.availableForBonuses) added++
                        } else added++

                        if (it.cartCount == 0f && (!it.forBonuses || it.availableForBonuses)) {
                            fromUnloadedProduct(it, it.countOrder)
                        } else null
                    }
                    result
                }

                val state = when {
                    added == 0 -> ProductsAddedState.NONE
                    // The comparison is against all items, including those without a product, so a
                    // single missing product is enough to make the outcome PARTIALLY.
                    added < readOnlyState.value.items.size -> ProductsAddedState.PARTIALLY
                    else -> ProductsAddedState.ALL
                }
                if (cartItems.isNotEmpty()) {
                    setCartUseCase.execute(cartItems)
                }
                addUiEvent(UnloadedProductsEffect.ShowProductsAdded(state))
            } catch (e: Throwable) {
                postError(e)
            }
        }
    }

    /**
     * The displayed count changes immediately, while the cart itself is updated later by
     * scheduleCartSync.
     */
    private fun changeProductCount(
        product: UnloadedProduct,
        count: Float,
    ) {
        setProductCount(product.uniqueId, count)
        scheduleCartSync(product, count)
    }

    private fun postError(e: Throwable) {
        addUiEvent(UnloadedProductsEffect.ProcessError(e))
    }

    private fun scheduleCartSync(
        product: UnloadedProduct,
        count: Float,
    ) {
        // Debounce: a newer count change for the same product cancels the pending sync
        syncJobs[product.uniqueId]?.cancel()
        // The 1.5 s delay sits outside the try, so a cancel during the wait simply ends the job.
        // If the cart call fails for another reason, the displayed count reverts to the cartCount
        // carried by the product object passed with the action, and an error is posted.
        // Cancellation is excluded so that a superseded sync does not roll back a newer count.
        syncJobs[product.uniqueId] = scope.launch {
            delay(1500L)
            try {
                // When fromUnloadedProduct returns null, nothing is sent for this change.
                val newCount = fromUnloadedProduct(product, count)
                if (newCount != null) {
                    setCartUseCase.execute(listOf(newCount))
                }
            } catch (e: Throwable) {
                if (e !is CancellationException) {
                    setProductCount(product.uniqueId, product.cartCount)
                    postError(e)
                }
            }
        }
    }

    /**
     * Every cart emission refreshes the cart bar and then recomputes cartCount for all current
     * items from the cart. Each emission therefore replaces any locally set counts with the cart's
     * values.
     */
    private fun observeCart() {
        getCartFlowUseCase.getCartFlow()
            .onEach { cart ->
                updateState { it.copy(cartBarModel = cart.toCartBarUiModel()) }
                updateCartCounts()
            }.launchIn(scope)
    }

    private fun updateFavorite(
        article: String,
        favorite: Boolean,
    ) {
        val updated = readOnlyState.value.items.map {
            if (it.article == article) {
                it.copy(product = it.product?.copy(isFavorite = favorite))
            } else {
                it
            }
        }
        updateState { it.copy(items = updated) }
    }

    private fun updateCartCounts() {
        val updated = readOnlyState.value.items.map { product ->
            val countInCart = getProductCountInCartUseCase.getProductCount(
                article = product.article,
                forBonuses = product.forBonuses,
            )
            // Both the cart count and the bonus count take the same value, which is the counter's
            // figure for this article and bonus flag.
            product.copy(cartCount = countInCart, cartCountBonus = countInCart)
        }
        updateState { it.copy(items = updated) }
    }

    private fun setProductCount(
        uniqueId: String,
        count: Float,
    ) {
        val updated = readOnlyState.value.items.map {
            if (it.uniqueId != uniqueId) {
                return@map it
            }
            it.copy(cartCount = count)
        }
        updateState { it.copy(items = updated) }
    }

    /**
     * Clears any placeholder and hides content while loading. An IOException shows a NoInternet
     * placeholder whose action calls loadProducts again, and no error is posted. Any other failure
     * leaves no placeholder and posts an error effect.
     */
    private fun loadProducts() {
        scope.launch {
            try {
                updateState {
                    it.copy(
                        isLoading = true,
                        placeholder = null,
                        contentIsVisible = false,
                    )
                }
                val cartItems = getUnloadedProductsUseCase.getUnloadedProducts()
                updateState {
                    it.copy(
                        items = removeDuplicates(cartItems),
                        isLoading = false,
                        contentIsVisible = true,
                    )
                }
            } catch (e: Throwable) {
                updateState {
                    it.copy(
                        isLoading = false,
                        placeholder = if (e is IOException) {
                            Placeholder.NoInternet {
                                loadProducts()
                            }
                        } else null,
                        contentIsVisible = false,
                    )
                }
                if (e !is IOException) {
                    postError(e)
                }
            }
        }
    }
}
