/*
 * Backs an order details screen: on creation it reads the current shop and loads the products of
 * the orders in payload.orderIds, then turns them into UI state and one-off effects. UI events
 * come in through onAction, and handleUiAction sends each to a method that either emits a
 * navigation or dialog effect or launches a coroutine that writes to the cart or removes orders.
 * The navigation effects are built from orderItems, orderInfo and orderId, which only
 * loadOrderItems assigns, so effects sent before the first load finishes carry their empty
 * defaults. For history orders the model also subscribes to the cart and rewrites each product's
 * in-cart count after every cart emission.
 */
package orderdetails

import app.cart.usecase.CartProductCounter
import app.cart.usecase.ObserveCartUseCase
import app.cart.usecase.SetCartUseCase
import app.mvi.BaseViewModel
import app.order.PartnerNameProvider
import app.orders.OrderListSaver
import app.orders.OrderProductFiller
import app.orders.OrderRemover
import app.shop2.GetShopUseCase
import app.cart.mapping.fromProduct
import gb.cydatra.pro.domain.model.CheckEditingOrder
import gb.cydatra.pro.domain.model.OrderItems
import gb.cydatra.pro.domain.model.OrderProduct
import gb.cydatra.pro.domain.model.OrderStatus
import gb.cydatra.pro.domain.model.cart.ProductForSetCart
import gb.cydatra.pro.domain.model.goods.Product
import gb.cydatra.pro.ui.model.mappers.toCartBarUiModel
import gb.cydatra.pro.ui.model.mappers.toOrderInfoUiModel
import gb.cydatra.pro.ui.model.mappers.toUiModel
import gb.cydatra.pro.ui.model.orderdetails.OrderInfoUiModel
import gb.cydatra.pro.ui.model.orderdetails.OrderProductUiModel
import gb.cydatra.pro.ui.model.orderdetails.ProductTag
import gb.cydatra.pro.ui.model.orderdetails.ProductsAddedState
import gb.cydatra.pro.ui.screen.delivery.DeliveryPayload
import gb.cydatra.pro.ui.screen.editorder.EditOrderPayload
import gb.cydatra.pro.ui.screen.orderdetails.OrderDetailsPayload
import gb.cydatra.pro.ui.screen.orderdetails.search.OrderProductSearchPayload
import gb.cydatra.pro.ui.screen.dalterio.velveria.AddProductToOrderTemplatePayload
import gb.cydatra.pro.utils.AnalyticsEvent
import gb.cydatra.pro.utils.AppMetricaReporter
import gb.cydatra.pro.utils.UiLabel
import java.io.IOException
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class OrderDetailsViewModel(
    private val getOrderItemsUseCase: OrderProductFiller,
    private val getShopUseCase: GetShopUseCase,
    private val setCartUseCase: SetCartUseCase,
    private val getCartFlowUseCase: ObserveCartUseCase,
    private val checkEditingOrderUseCase: OrderListSaver,
    private val deleteOrderUseCase: OrderRemover,
    private val getProductCountInCartUseCase: CartProductCounter,
    private val getPartnerNameUseCase: PartnerNameProvider,
    private val payload: OrderDetailsPayload,
) : BaseViewModel<OrderDetailsUiState, OrderDetailsEffect, OrderDetailsEvent>() {
    private val uiState = OrderDetailsUiState()

    /**
     * Cached from the last successful load; openOrderInfo and openEditOrder read it, so it holds
     * the default model until loading succeeds.
     */
    private var orderInfo = OrderInfoUiModel()
    private var orderItems: List<OrderProduct> = emptyList()
    private var orderId = ""
    /**
     * Set by notifyOrderStatus so the active-status report is sent at most once per view model,
     * even when GetOrderItems triggers a reload.
     */
    private var isOrderStatusHandled = false

    /**
     * Holds the cart subscription so observeCart can cancel the previous collector first;
     * otherwise every reload of a history order would add another collector.
     */
    private var cartJob: Job? = null

    override fun createInitialState(): OrderDetailsUiState = uiState

    /**
     * Clears isLoading so the spinner does not stay on, then passes the exception on as a
     * ProcessError effect.
     */
    override fun onError(ex: Throwable) {
        updateState {
            it.copy(
                isLoading = false,
            )
        }
        sendAction(OrderDetailsEffect.ProcessError(ex))
    }

    override fun onAction(uiAction: OrderDetailsEvent) {
        handleUiAction(uiAction)
    }

    private fun sendAction(effect: OrderDetailsEffect) {
        addUiEvent(effect)
    }

    /**
     * The first load starts here, so the screen needs no event to fill itself; GetOrderItems
     * reruns the same load later.
     */
    init {
        applyCurrentShop()
        loadOrderItems()
    }

    private fun getPartnerName() = getPartnerNameUseCase.partnerName

    private fun applyCurrentShop() {
        // isSweetLife is set to true only when partnerCode equals 2; with no current shop the flag
        // keeps its value from the initial state.
        getShopUseCase.getCurrentShop()?.let { shop ->
            updateState { it.copy(isSweetLife = shop.partnerCode == 2) }
        }
    }

    private fun trackAddToCart() {
        AppMetricaReporter.reportEventWithValues(
            AnalyticsEvent.ADD_TO_CART,
            getPartnerName(),
            UiLabel.ORDER_COMPLETED.paramValue,
        )
    }

    /**
     * Sends one product with the given count to the cart. A failure becomes a ProcessError effect
     * and changes no state; local counts are refreshed only through the cart flow, which history
     * orders observe.
     */
    private fun addProductToCart(product: Product, count: Float) {
        scope.launch {
            try {
                setCartUseCase.execute(
                    listOf(fromProduct(product, count)),
                )
            } catch (ex: Throwable) {
                sendAction(OrderDetailsEffect.ProcessError(ex))
            }
        }
    }

    private fun showDeleteConfirmation() {
        sendAction(OrderDetailsEffect.ShowDeleteOrderDialog)
    }

    private fun deleteOrder() {
        AppMetricaReporter.reportEventWithValue(
            AnalyticsEvent.EDIT_ORDER_DELETE_ORDER,
            UiLabel.DELETE,
        )
        // Shows loading, removes every order in payload.orderIds in one call, then hands the
        // message it returns to the success effect.
        scope.launch {
            updateState {
                it.copy(isLoading = true)
            }
            val orderIds = payload.orderIds
            val message = deleteOrderUseCase.removeOrders(orderIds)
            updateState {
                it.copy(isLoading = false)
            }
            sendAction(OrderDetailsEffect.ShowDeleteOrderSuccess(message))
        }
    }

    private fun openOrderInfo() {
        AppMetricaReporter.reportEventWithValue(
            AnalyticsEvent.ORDER_INFO,
            if (readOnlyState.value.isHistory) UiLabel.ORDER_COMPLETED else UiLabel.ORDER_ACTIVE,
        )
        sendAction(OrderDetailsEffect.ShowOrderInfo(orderInfo))
    }

    private fun openAddProducts() {
        // Merges order lines that share an article by summing countOrder as Double. For example,
        // lines for article A with 1.5 and 2 become a single A entry with amount 3.5.
        val payloadProducts = orderItems
            .groupBy { it.article }
            .map { (article, products) ->
                AddProductToOrderTemplatePayload.ProductPayload(
                    article = article,
                    amount = products.sumOf { it.countOrder.toDouble() }.toFloat(),
                )
            }
        sendAction(
            OrderDetailsEffect.OpenAddProductsToOrderTemplateScreen(
                products = payloadProducts,
                source = if (readOnlyState.value.isHistory) {
                    AddProductToOrderTemplatePayload.Source.CompletedOrder
                } else {
                    AddProductToOrderTemplatePayload.Source.ActiveOrder
                },
            ),
        )
    }

    private fun openDelivery() {
        // autoId comes from the last loaded order and is an empty string before loading completes.
        val deliveryPayload = DeliveryPayload(autoId = orderId, orderIds = payload.orderIds)
        sendAction(OrderDetailsEffect.OpenDelivery(deliveryPayload))
    }

    private fun openEditOrder() {
        AppMetricaReporter.reportEvent(AnalyticsEvent.EDIT_ORDER)

        // Reuses the cached order lines and order info, so the edit screen receives the state of
        // the last load, not the data currently on screen.
        val editPayload = EditOrderPayload(
            orderIds = payload.orderIds,
            items = orderItems,
            contractId = orderInfo.contractId,
            paymentType = orderInfo.paymentType,
            shippingDate = orderInfo.shippingDate,
        )
        sendAction(OrderDetailsEffect.OpenEditOrder(editPayload))
    }

    private fun openProductSearch() {
        val searchPayload = OrderProductSearchPayload(
            items = orderItems,
            isOrdered = readOnlyState.value.orderStatus.isOrdered,
            showConfirmed = readOnlyState.value.isOrderEditable,
        )
        sendAction(OrderDetailsEffect.OpenOrderProductSearch(searchPayload))
    }

    private fun onProductClicked(product: OrderProductUiModel.Product) {
        AppMetricaReporter.reportEventWithValues(
            AnalyticsEvent.PRODUCT_CARD,
            getPartnerName(),
            (if (readOnlyState.value.isHistory) UiLabel.ORDER_COMPLETED else UiLabel.ORDER_ACTIVE).paramValue,
        )
        // The null check comes first so that product.product is smart-cast to non-null in the else
        // branch; bonus items that are unavailable are stopped before navigation.
        val effect: OrderDetailsEffect = when {
            product.product == null -> OrderDetailsEffect.ShowGoodNotFound
            product.forBonuses && !product.availableForBonuses -> OrderDetailsEffect.ShowGoodForBonusUnavailable
            else -> OrderDetailsEffect.OpenGoods(
                article = product.product.article,
                id = product.product.id,
                forBonuses = product.forBonuses,
            )
        }

        sendAction(effect)
    }

    /**
     * Walks the product rows currently in state (headers are filtered out). A row counts as added
     * when its product exists and it is either not for bonuses or available for bonuses. Only
     * counted rows whose product has countInCart 0 go to the cart, with the row's countOrder and
     * bonus flag.
     */
    private fun addProductsToCart() {
        scope.launch {
            var addedGoodsCount = 0
            val productsForAdd = mutableListOf<ProductForSetCart>()
            val products = readOnlyState.value.items.filterIsInstance<OrderProductUiModel.Product>()
            products.forEach { uiProduct ->
                uiProduct.product?.also { product ->
                    val isCanAdd = if (uiProduct.forBonuses) {
                        if (uiProduct.availableForBonuses) {
                            addedGoodsCount++
                            true
                        } else {
                            false
                        }
                    } else {
                        addedGoodsCount++
                        true
                    }
                    // Only products that are not in the cart yet are added
                    if (isCanAdd && product.countInCart == 0f) {
                        productsForAdd.add(
                            fromProduct(
                                product,
                                uiProduct.countOrder,
                                uiProduct.forBonuses,
                            ),
                        )
                    }
                }
            }
            // Rows with a null product increase products.size but never addedGoodsCount. For
            // example, with 3 rows and 2 counted the result is PARTIALLY, with 0 counted it is
            // NONE, and an empty list also yields NONE.
            val state = when {
                addedGoodsCount == 0 -> ProductsAddedState.NONE
                addedGoodsCount < products.size -> ProductsAddedState.PARTIALLY
                else -> ProductsAddedState.ALL
            }
            try {
                // When every counted product is already in the cart, the cart call is skipped, but
                // the added state is still reported, for example ALL.
                if (productsForAdd.isNotEmpty()) {
                    setCartUseCase.execute(productsForAdd)
                }
                sendAction(OrderDetailsEffect.ShowProductsAdded(state))
            } catch (ex: Throwable) {
                sendAction(OrderDetailsEffect.ProcessError(ex))
            }
        }
    }

    private fun applyOrderItems(items: OrderItems) {
        // Everything runs in one coroutine, so the edit check below finishes before the state is
        // written.
        scope.launch {
            val isHistory = items.isHistory
            var checkOrderData: CheckEditingOrder? = null
            // The edit check runs only for ordered, non-history orders that allow editing; a null
            // result lets the later branches choose the bottom control.
            if (items.orderStatus.isOrdered && !items.isHistory && items.canEditOrder) {
                sendAction(OrderDetailsEffect.SetupSwipeRefresh)
                checkOrderData = checkEditingOrder()
            }
            // Must run before bottomControl is computed: the else branch reads
            // readOnlyState.value.bottomControl, which setHistoryMode has just set to LoadingControl for
            // history orders.
            setHistoryMode(isHistory)
            val itemsUi = items.items.map { it.toUiModel() }
            var resultItems: List<OrderProductUiModel> = itemsUi
            var resultHeaders = emptyList<OrderProductUiModel>()
            // The branches are checked in order: shipping closes the control, cancelled or
            // not-collected shows loading, edit-check data shows the edit button and its message,
            // and anything else keeps the current control.
            val bottomControl = when {
                !items.isHistory && items.orderStatus.isShipping -> OrderDetailsUiState.BottomControl.ClosedControl
                !items.isHistory && (items.orderStatus.isCancelled || items.orderStatus.isNotCollected) -> {
                    OrderDetailsUiState.BottomControl.LoadingControl
                }

                checkOrderData != null -> {
                    OrderDetailsUiState.BottomControl.EditOrderControl(
                        buttonIsVisible = checkOrderData.canEdit,
                        message = checkOrderData.message,
                    )
                }

                else -> readOnlyState.value.bottomControl
            }
            // Tag grouping is skipped for empty lists and for ordered, cancelled, not-collected
            // and unknown statuses; in those cases the flat list is shown with no tags.
            if (items.items.isNotEmpty() && items.orderStatus.isOrdered.not() &&
                items.orderStatus.isCancelled.not() &&
                items.orderStatus.isNotCollected.not() &&
                items.orderStatus.isUnknown.not()
            ) {
                val (products, headers) = groupProductsByTag(resultItems)
                resultItems = products
                resultHeaders = headers
            }
            // Loading flag, content, placeholder, tags, bottom control and status are written in
            // one update, so the UI never sees a half-applied result.
            updateState {
                it.withProducts(items = resultItems).copy(
                    isLoading = false,
                    contentIsVisible = items.items.isNotEmpty(),
                    placeholder = if (items.items.isEmpty()) {
                        OrderDetailsUiState.PlaceholderType.NO_ITEMS
                    } else {
                        OrderDetailsUiState.PlaceholderType.NONE
                    },
                    tags = resultHeaders.filterIsInstance<OrderProductUiModel.Header>(),
                    bottomControl = bottomControl,
                    orderStatus = items.orderStatus,
                    searchButtonIsVisible = items.items.isNotEmpty(),
                )
            }
            // canEditOrder is passed as the history argument and ends up as canEdit in the
            // reported effect.
            if (items.isHistory.not() && isOrderStatusHandled.not()) {
                notifyOrderStatus(
                    status = items.orderStatus,
                    history = items.canEditOrder,
                    order = checkOrderData,
                    cancellationReason = items.cancellationReason,
                )
            }
        }
    }

    /**
     * Waits for the edit check. A failure is sent as a ProcessError effect and returns null
     * instead of throwing, so applyOrderItems still finishes rendering.
     */
    private suspend fun checkEditingOrder() = coroutineScope {
        async {
            try {
                checkEditingOrderUseCase.checkEditingOrder(payload.orderIds)
            } catch (ex: Throwable) {
                sendAction(OrderDetailsEffect.ProcessError(ex))
                null
            }
        }.await()
    }

    private fun setHistoryMode(history: Boolean) {
        updateState { it.withHistoryFlag(history) }
        // Only history orders observe the cart, because only their rows need live in-cart counts.
        if (history) {
            observeCart()
        }
    }

    /**
     * Non-history orders keep their current bottom control; history orders get LoadingControl.
     */
    private fun OrderDetailsUiState.withHistoryFlag(history: Boolean) = copy(
        isHistory = history,
        bottomControl = if (history) {
            OrderDetailsUiState.BottomControl.LoadingControl
        } else {
            bottomControl
        },
    )

    private fun notifyOrderStatus(
        status: OrderStatus,
        history: Boolean,
        order: CheckEditingOrder?,
        cancellationReason: String?,
    ) {
        // The flag is set before the status is examined, so a non-Active status also uses up the
        // single report.
        isOrderStatusHandled = true

        (status as? OrderStatus.Active)?.let { activeStatus ->
            sendAction(
                OrderDetailsEffect.ReportActiveOrderEvent(
                    status = activeStatus,
                    canEdit = history,
                    editAvailable = order?.canEdit ?: false,
                    cancellationReason = cancellationReason ?: "",
                ),
            )
        }
    }

    // Headers are inserted only when the products span more than one tag
    private fun groupProductsByTag(
        products: List<OrderProductUiModel>,
    ): Pair<List<OrderProductUiModel>, List<OrderProductUiModel>> {
        val resultProducts = mutableListOf<OrderProductUiModel>()
        val resultHeaders = mutableListOf<OrderProductUiModel>()
        // Every item is cast to Product, so the list must contain no headers; the grouping only
        // decides which tags exist, while the output order follows ProductTag.entries.
        val productsMap: Map<ProductTag, MutableList<OrderProductUiModel>> = products
            .asSequence()
            .map { it as OrderProductUiModel.Product }
            .groupBy { it.tag }
            .mapValuesTo(LinkedHashMap()) { (_, value) ->
                value.toMutableList()
            }
        // Example: rows tagged A, A, B produce header A at position 0, the two A rows, header B at
        // position 3, then the B row. A single tag returns the input unchanged and an empty header
        // list.
        if (productsMap.keys.size > 1) {
            ProductTag.entries.forEach { tag ->
                productsMap[tag]?.also { tagProducts ->
                    OrderProductUiModel.Header(
                        tag = tag,
                        position = resultProducts.size,
                    ).also {
                        resultProducts.add(it)
                        resultHeaders.add(it)
                    }
                    resultProducts.addAll(tagProducts)
                }
            }
            return Pair(resultProducts, resultHeaders)
        } else {
            return Pair(products, resultHeaders)
        }
    }

    private fun observeCart() {
        cartJob?.cancel()
        cartJob = scope.launch {
            // Every cart emission updates the cart bar first and then the per-row counts, so both
            // come from the same emission.
            getCartFlowUseCase.getCartFlow().collect { cart ->
                updateState {
                    it.copy(cartBarData = cart.toCartBarUiModel())
                }
                refreshProductPrices()
            }
        }
    }

    /**
     * Despite its name, this only replaces countInCart, using the counter keyed by article and
     * bonus flag; headers and rows with no product pass through unchanged.
     */
    private fun refreshProductPrices() {
        val newProducts = readOnlyState.value.items.map { orderProduct ->
            if (orderProduct is OrderProductUiModel.Product) {
                orderProduct.product?.let { productModel ->
                    orderProduct.copy(
                        product = productModel.copy(
                            countInCart = getProductCountInCartUseCase.getProductCount(
                                orderProduct.article,
                                orderProduct.forBonuses,
                            ),
                        ),
                    )
                } ?: orderProduct
            } else {
                orderProduct
            }
        }
        updateState { it.withProducts(items = newProducts) }
    }

    private fun OrderDetailsUiState.withProducts(items: List<OrderProductUiModel>) = copy(items = items)

    /**
     * The when is exhaustive over OrderDetailsEvent, so a new event type must be routed here
     * before the code compiles.
     */
    private fun handleUiAction(uiAction: OrderDetailsEvent) {
        when (uiAction) {
            OrderDetailsEvent.DeleteOrderClick -> showDeleteConfirmation()
            OrderDetailsEvent.DeleteOrderConfirm -> deleteOrder()
            OrderDetailsEvent.OpenDeliveryClick -> openDelivery()
            OrderDetailsEvent.InfoClick -> openOrderInfo()
            OrderDetailsEvent.AddToTemplateClick -> openAddProducts()
            OrderDetailsEvent.OpenEditOrderClick -> openEditOrder()
            OrderDetailsEvent.OpenOrderProductSearchClick -> openProductSearch()
            is OrderDetailsEvent.ProductClick -> onProductClicked(uiAction.product)
            is OrderDetailsEvent.AddToCartClick -> trackAddToCart()
            is OrderDetailsEvent.ChangeCartGoods -> addProductToCart(uiAction.goods, uiAction.count)
            OrderDetailsEvent.RepeatOrderClick -> addProductsToCart()
            OrderDetailsEvent.GetOrderItems -> loadOrderItems()
        }
    }

    private fun loadOrderItems() {
        scope.launch {
            updateState {
                it.copy(isLoading = true)
            }
            try {
                val orderIds = payload.orderIds
                // The cached fields are assigned before applyOrderItems so that later navigation
                // effects see this load. applyOrderItems launches its own coroutine, so errors
                // thrown inside it are not caught by this try.
                val items: OrderItems = getOrderItemsUseCase.fillOrderProducts(orderIds)
                orderItems = items.items
                orderId = items.autoId
                orderInfo = items.toOrderInfoUiModel()
                applyOrderItems(items)
            } catch (ex: Throwable) {
                sendAction(OrderDetailsEffect.ProcessError(ex))
                updateState {
                    it.copy(
                        isLoading = false,
                        contentIsVisible = false,
                        placeholder = if (ex is IOException) {
                            OrderDetailsUiState.PlaceholderType.NO_INTERNET
                        } else {
                            OrderDetailsUiState.PlaceholderType.NONE
                        },
                    )
                }
                AppMetricaReporter.reportEvent(AnalyticsEvent.ORDER_DETAILS_ERROR)
            }
        }
    }
}
