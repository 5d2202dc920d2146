/*
 * Filters the order products from the payload in memory as the user types, waiting 500 ms after
 * each query change. Matches are shown as a flat list for an ordered list, or grouped under tag
 * headers in a fixed order otherwise. The result is written to the state that OrderProductSearch
 * reads. A tap on a result becomes a single OrderProductSearchEvent. Every action passes through
 * handleUiAction, which onAction forwards to.
 */
package app.orderdetails.search

import app.mvi.BaseViewModel
import gb.cydatra.pro.domain.model.OrderProduct
import gb.cydatra.pro.domain.model.ProductSection
import gb.cydatra.pro.ui.model.mappers.toUiModel
import gb.cydatra.pro.ui.model.orderdetails.OrderProductUiModel
import gb.cydatra.pro.ui.model.orderdetails.ProductTag
import gb.cydatra.pro.ui.screen.detailedproduct.DetailedProductPayload
import gb.cydatra.pro.ui.screen.orderdetails.search.OrderProductSearchPayload
import gb.cydatra.pro.utils.logError
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OrderProductSearchViewModel(
    private val payload: OrderProductSearchPayload,
): BaseViewModel<OrderProductSearchUiState, OrderProductSearchEvent, OrderProductSearchUiAction>() {

    companion object

    private var searchJob: Job? = null

    /**
     * Mapped once at construction, and every search filters this same list.
     */
    private val items = payload.items.map(OrderProduct::toUiModel)

    private val initialState = OrderProductSearchUiState(
        isOrdered = payload.isOrdered,
        showConfirmed = payload.showConfirmed,
    )

    override fun createInitialState() = initialState

    override fun onAction(action: OrderProductSearchUiAction) = handleUiAction(action)

    override fun onError(ex: Throwable) = logError(ex)

    fun handleUiAction(uiAction: OrderProductSearchUiAction) = when (uiAction) {
        is OrderProductSearchUiAction.QueryChanged -> search(uiAction.query)
        is OrderProductSearchUiAction.ProductClicked -> openProduct(uiAction.product)
    }

    private fun openProduct(product: OrderProductUiModel.Product) {
        // The null check runs first, so product.product is known to be non-null when its article
        // is read below. A bonus item that is not available for bonuses gets a notice instead of
        // opening.
        val event = if (product.product == null) {
            OrderProductSearchEvent.GoodNotFoundError
        } else if (product.forBonuses && !product.availableForBonuses) {
            OrderProductSearchEvent.ShowGoodForBonusUnavailable
        } else {
            OrderProductSearchEvent.OpenGoods(
                DetailedProductPayload(
                    article = product.product.article,
                    section =  ProductSection.ORDER_PRODUCT,
                    forBonuses = product.forBonuses,
                )
            )
        }
        addUiEvent(event)
    }

    private fun search(query: String) {
        // Cancelling the previous job and then waiting 500 ms debounces typing. A job cancelled
        // during its delay never changes the state, so only a query held for half a second is
        // applied.
        searchJob?.cancel()
        searchJob = scope.launch {
            delay(500)
            if (query.isNotEmpty()) {
                // Each word may appear anywhere in "name article"
                val pattern = query.trim().split("\\s+".toRegex()).joinToString(" ", transform = { ".*${Regex.escape(it)}.*" })
                val searchResult = items
                    .filter { item ->
                        pattern.toRegex(RegexOption.IGNORE_CASE).matches(item.name + " " + item.article)
                    }
                groupAndEmit(searchResult)
            } else {
                // An empty query resets the screen to the hint state instead of listing every
                // item.
                updateState {
                    it.copy(isQueryEmpty = true, searchResult = emptyList())
                }
            }
        }
    }

    private fun groupAndEmit(searchResult: List<OrderProductUiModel>) {
        if (payload.isOrdered) {
            updateState {
                it.copy(isQueryEmpty = false, searchResult = searchResult)
            }
        } else {
            // Headers are added in the fixed order COLLECTED, PARTLY_COLLECTED, NOT_AVAILABLE. A
            // tag with no hits gets no header, and products with other tags are left out. Each
            // header's second argument is its own index in the list: for example, two collected
            // hits put the PARTLY_COLLECTED header at index 3.
            val grouped = searchResult.groupBy<OrderProductUiModel, ProductTag> { item -> (item as OrderProductUiModel.Product).tag }
            val displayProducts = mutableListOf<OrderProductUiModel>()
            grouped[ProductTag.COLLECTED]?.let {
                displayProducts += OrderProductUiModel.Header(ProductTag.COLLECTED, 0)
                displayProducts += it
            }
            grouped[ProductTag.PARTLY_COLLECTED]?.let {
                displayProducts += OrderProductUiModel.Header(ProductTag.PARTLY_COLLECTED, displayProducts.size)
                displayProducts += it
            }
            grouped[ProductTag.NOT_AVAILABLE]?.let {
                displayProducts += OrderProductUiModel.Header(ProductTag.NOT_AVAILABLE, displayProducts.size)
                displayProducts += it
            }
            updateState {
                it.copy(isQueryEmpty = false, searchResult = displayProducts)
            }
        }
    }
}
