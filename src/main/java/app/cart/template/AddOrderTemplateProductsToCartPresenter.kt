/*
 * Loads the template's selected product previews, then observes the cart and, on each cart
 * emission, looks up every template product by article to find which are unavailable and which
 * share an article with the cart. The result becomes a TemplateToCartState and a default merge
 * option. On the add action, template and cart products are combined under the chosen option and
 * written with setCartUseCase, followed by snackbar and close events. The mutable fields carry
 * data between these coroutines, so adding only has data once a load and a cart emission have
 * completed.
 */
package app.cart.template

import app.cart.mapping.fromCartProduct
import app.cart.mapping.fromProduct
import app.cart.template.AddOrderTemplateProductsToCartUiState.CartMergeOption
import app.cart.template.AddOrderTemplateProductsToCartUiState.TemplateToCartState
import app.cart.usecase.ObserveCartUseCase
import app.cart.usecase.SetCartUseCase
import app.catalog2.ProductWithCartCountLoader
import gb.cydatra.pro.domain.model.cart.CartProduct
import gb.cydatra.pro.domain.model.cart.ProductForSetCart
import gb.cydatra.pro.domain.model.dalterio.OrderTemplateProductPreview
import gb.cydatra.pro.ui.model.dialog.getDialog
import gb.cydatra.pro.ui.screen.dalterio.addtocart.AddOrderTemplateProductsToCartPayload
import gb.cydatra.pro.utils.AnalyticsEvent
import gb.cydatra.pro.utils.AppMetricaReporter
import gb.cydatra.pro.utils.ErrorLogger
import gb.cydatra.pro.utils.UiLabel
import app.mvi.BaseViewModel
import app.dalterio.SelectedTemplateProductPreviews
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class AddOrderTemplateProductsToCartPresenter(
    private val payload: AddOrderTemplateProductsToCartPayload,
    private val getOrderTemplateProductPreviewsUseCase: SelectedTemplateProductPreviews,
    private val getCartFlowUseCase: ObserveCartUseCase,
    private val getProductByArticleUseCase: ProductWithCartCountLoader,
    private val setCartUseCase: SetCartUseCase,
) : BaseViewModel<AddOrderTemplateProductsToCartUiState, AddToCartEvent, AddToCartAction>() {
    private val initialState = AddOrderTemplateProductsToCartUiState()
    /**
     * Template previews from the last successful load; processCartProducts and buildCartState read
     * them.
     */
    private var orderTemplateProducts = listOf<OrderTemplateProductPreview>()
    /**
     * Template products resolved to ProductForSetCart on the latest cart emission; unavailable
     * articles are dropped, so this can be shorter than orderTemplateProducts.
     */
    private var cartProducts = listOf<ProductForSetCart>()
    /**
     * Current cart contents from the latest emission, despite the name.
     */
    private var selectedProducts = listOf<CartProduct>()
    /**
     * Only the newest cart-processing coroutine is kept, so an older emission cannot overwrite the
     * state of a newer one.
     */
    private var processCartJob: Job? = null

    /**
     * Loading starts as soon as the presenter is built, with no action needed.
     */
    init {
        loadOrderTemplateProducts()
    }

    override fun createInitialState(): AddOrderTemplateProductsToCartUiState =
        initialState

    override fun onAction(uiAction: AddToCartAction) {
        handleUiAction(uiAction)
    }

    override fun onError(ex: Throwable) {
        ErrorLogger.logError(ex)
    }

    fun handleUiAction(uiAction: AddToCartAction) {
        when (uiAction) {
            AddToCartAction.OnCancelClick -> onCloseClick()
            AddToCartAction.OnAddClick -> handleOnAddClick()
            is AddToCartAction.OnCartMergeOptionClick -> onMergeOptionSelected(
                uiAction.cartMergeOption,
            )
        }
    }

    /**
     * Analytics are sent only for MERGE and REPLACE. ADD and UNAVAILABLE are stored silently, and
     * the stored option is overwritten again on the next cart emission.
     */
    private fun onMergeOptionSelected(
        cartMergeOption: CartMergeOption,
    ) {
        when (cartMergeOption) {
            CartMergeOption.MERGE -> AppMetricaReporter.reportEventWithValue(
                AnalyticsEvent.ORDER_TEMPLATES_CART_MERGE_OPTION_CLICK,
                UiLabel.ORDER_TEMPLATES_MERGE_OPTION,
            )
            CartMergeOption.REPLACE -> AppMetricaReporter.reportEventWithValue(
                AnalyticsEvent.ORDER_TEMPLATES_CART_MERGE_OPTION_CLICK,
                UiLabel.ORDER_TEMPLATES_REPLACE_OPTION,
            )
            CartMergeOption.ADD, CartMergeOption.UNAVAILABLE -> {}
        }
        updateState { it.copy(cartMergeOption = cartMergeOption) }
    }

    private fun onCloseClick() {
        closeScreen()
    }

    /**
     * Cart items are zeroed unless the option is MERGE, then concatenated with template products
     * and grouped by article. For example, with cart A=2 and template A=3: MERGE sends A=5,
     * REPLACE sends A=3, ADD sends only the template list. A cart-only article keeps its count
     * under MERGE and is sent as 0 under REPLACE.
     */
    private fun handleOnAddClick() {
        scope.launch {
            try {
                updateState { it.copy(isLoading = true) }
                val cartMergeOption = readOnlyState.value.cartMergeOption
                val selectedProductsForCart = selectedProducts.map {
                    fromCartProduct(
                        product = it,
                        count = if (cartMergeOption == CartMergeOption.MERGE) {
                            it.count
                        } else {
                            0f
                        }
                    )
                }
                // Template products come after cart products in each group. MERGE's reduce
                // therefore keeps the last template entry's fields with the summed count, and
                // REPLACE's maxBy returns the first entry on a tie.
                val groupedProducts = (selectedProductsForCart + cartProducts)
                    .groupBy { it.article }
                    .values
                // Products of the same article are combined by the chosen option; null means nothing is sent
                val result = when (cartMergeOption) {
                    CartMergeOption.MERGE -> groupedProducts.map { list ->
                        list.reduce { acc, productForSetCart ->
                            productForSetCart.copy(count = productForSetCart.count + acc.count)
                        }
                    }
                    CartMergeOption.REPLACE -> groupedProducts.map { list ->
                        list.maxBy { it.count }
                    }
                    CartMergeOption.ADD -> cartProducts
                    CartMergeOption.UNAVAILABLE -> null
                }

                // For UNAVAILABLE no set call is made, yet the snackbar and close events below
                // still fire.
                result?.let { setCartUseCase.execute(it) }
            } catch (e: Throwable) {
                onError(e)
                updateState {
                    it.copy(
                        dialog = e.getDialog(::handleOnAddClick, ::closeDialog),
                        isLoading = false,
                    )
                }
                // This skips the snackbar and close, so the screen stays open after a failure.
                return@launch
            }
            addUiEvent(AddToCartEvent.ShowOrderTemplateProductsAddedSnackbar)
            closeScreen()
        }
    }

    private fun closeScreen() {
        addUiEvent(AddToCartEvent.CloseScreen)
    }

    private fun loadOrderTemplateProducts() {
        scope.launch {
            // Clearing the dialog here matters when this runs again as the retry action of an
            // earlier failure dialog.
            val selectedProducts: List<OrderTemplateProductPreview> = try {
                updateState {
                    it.copy(
                        dialog = null,
                        isLoading = true,
                    )
                }
                getOrderTemplateProductPreviewsUseCase.getSelectedProductPreviews(
                    templateId = payload.orderTemplateId,
                )
            } catch (e: Throwable) {
                onError(e)
                updateState {
                    it.copy(
                        dialog = e.getDialog(::loadOrderTemplateProducts, ::closeScreen),
                    )
                }
                return@launch
            }
            orderTemplateProducts = selectedProducts
            // Cart observation starts only after the template products are stored, because
            // processing each cart emission depends on them.
            observeCart()
        }
    }

    private fun closeDialog() {
        updateState {
            it.copy(
                dialog = null,
            )
        }
    }

    private fun observeCart() {
        // Every cart emission re-runs processing, including the first, which ends loading and sets
        // the state.
        getCartFlowUseCase
            .getCartFlow()
            .onEach { processCartProducts(it.products) }
            .launchIn(scope)
    }

    private fun processCartProducts(currentCartProducts: List<CartProduct>) {
        // Cancelling the previous job means a slow lookup for an older cart snapshot cannot finish
        // after, and overwrite, a newer one.
        processCartJob?.cancel()
        processCartJob = scope.launch {
            try {
                selectedProducts = currentCartProducts
                val unavailableProductsList = mutableListOf<OrderTemplateProductPreview>()
                val collidedWithCartProductsList = mutableListOf<OrderTemplateProductPreview>()
                val cartProductArticleList = selectedProducts.map { it.article }

                // Lookups run one after another, one per template product. A null product marks
                // the article unavailable, and an article already in the cart is a collision. A
                // single item can count as both.
                cartProducts = orderTemplateProducts.mapNotNull {
                    val product = getProductByArticleUseCase.getProductWithCartCount(
                        article = it.article,
                    )
                    if (product == null) unavailableProductsList.add(it)
                    if (cartProductArticleList.contains(it.article))
                        collidedWithCartProductsList.add(it)
                    product?.let { product -> fromProduct(product, it.amount, false) }
                }

                val templateToCartState = buildCartState(
                    unavailableProducts = unavailableProductsList,
                    collidedWithCartProduct = collidedWithCartProductsList,
                )

                updateState {
                    it.copy(
                        isLoading = false,
                        cartMergeOption = templateToCartState.mergeOption(),
                        templateToCartState = templateToCartState
                    )
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that a superseded job ends quietly instead of
                // showing an error dialog.
                throw e
            } catch (e: Throwable) {
                onError(e)
                updateState {
                    it.copy(
                        dialog = e.getDialog(
                            positiveButtonAction = { processCartProducts(currentCartProducts) },
                            negativeButtonAction = ::closeDialog
                        ),
                        isLoading = false,
                    )
                }
            }
        }
    }

    /**
     * Only an empty cart with everything available, or some unavailable items with an empty cart,
     * defaults to ADD. All unavailable gives UNAVAILABLE, and every other state defaults to MERGE.
     */
    private fun TemplateToCartState.mergeOption(): CartMergeOption {
        return when (this) {
            is TemplateToCartState.AllAvailableEmptyCart,
            is TemplateToCartState.HasUnavailable -> {
                CartMergeOption.ADD
            }
            is TemplateToCartState.AllUnavailable -> {
                CartMergeOption.UNAVAILABLE
            }
            else -> {
                CartMergeOption.MERGE
            }
        }
    }

    /**
     * Branch order sets priority; for instance, unavailable plus colliding items give
     * HasUnavailableAndCollisions even if every item is unavailable. With 3 template items, 3
     * unavailable and no collisions, the result is AllUnavailable. With 1 of 3 unavailable, it
     * depends on whether the cart is filled.
     */
    private fun buildCartState(
        unavailableProducts: List<OrderTemplateProductPreview>,
        collidedWithCartProduct: List<OrderTemplateProductPreview>
    ): TemplateToCartState {
        val templateName = payload.orderTemplateName
        return when {
            unavailableProducts.isNotEmpty() && collidedWithCartProduct.isNotEmpty() -> {
                TemplateToCartState.HasUnavailableAndCollisions(
                    unavailableProducts = unavailableProducts,
                    collidingProducts = collidedWithCartProduct,
                    templateName = templateName,
                )
            }
            unavailableProducts.isNotEmpty() -> {
                // An empty template never reaches this branch: with no unavailable items it falls
                // through, reaching AllAvailableEmptyCart with amount 0 when the cart is also
                // empty.
                if (unavailableProducts.size == orderTemplateProducts.size) {
                    TemplateToCartState.AllUnavailable(
                        templateName = templateName,
                    )
                } else {
                    // Here selectedProducts is the cart snapshot set at the start of
                    // processCartProducts.
                    if (selectedProducts.isNotEmpty()) {
                        TemplateToCartState.HasUnavailableAndFilledCart(
                            unavailableProducts = unavailableProducts,
                            templateName = templateName,
                        )
                    } else {
                        TemplateToCartState.HasUnavailable(
                            unavailableProducts = unavailableProducts,
                            templateName = templateName,
                        )
                    }
                }
            }
            collidedWithCartProduct.isNotEmpty() -> {
                TemplateToCartState.HasCollisions(
                    collidingProducts = collidedWithCartProduct,
                    templateName = templateName,
                )
            }
            selectedProducts.isNotEmpty() -> {
                TemplateToCartState.AllAvailableFilledCart(
                    templateName = templateName,
                )
            }
            else -> {
                // Amount is the full template size, which equals the resolved count only because
                // this branch requires no unavailable items.
                TemplateToCartState.AllAvailableEmptyCart(
                    amount = orderTemplateProducts.size,
                    templateName = templateName,
                )
            }
        }
    }
}
