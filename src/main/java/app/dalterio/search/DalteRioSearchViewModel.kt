/*
 * Runs the search screen for one order template, picked by payload.orderTemplateId. Query text
 * from typing, submit or a history pick goes through search. search debounces the query, loads
 * suggestions and marks each result as in or out of the template by article. A template-contents
 * flow, collected from construction, keeps templateProducts and the shown flags current. Search
 * history is loaded at start and reloaded after each clear, delete or logged query, and a failure
 * dialog's positive button retries the same action.
 */
package app.dalterio.search

import gb.cydatra.pro.domain.model.SearchItem
import gb.cydatra.pro.domain.model.dalterio.OrderTemplateProduct
import gb.cydatra.pro.ui.model.dialog.getDialog
import gb.cydatra.pro.ui.model.dalterio.OrderTemplateSearchProduct
import gb.cydatra.pro.ui.screen.dalterio.search.DalteRioSearchPayload
import gb.cydatra.pro.utils.AnalyticsEvent
import gb.cydatra.pro.utils.AppMetricaReporter
import gb.cydatra.pro.utils.ErrorLogger
import gb.cydatra.pro.utils.UiLabel
import app.mvi.BaseViewModel
import app.dalterio.AddTemplateProduct
import app.dalterio.AddDefaultProduct
import app.dalterio.DalteRioStateProvider
import app.dalterio.SuggestedGoodsLoader
import app.search3.ClearSearchHistoryUseCase
import app.search3.DeleteSearchHistoryItemUseCase
import app.search3.SaveSearchHistoryUseCase
import app.search3.SearchHistoryLoader
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class DalteRioSearchViewModel(
    private val payload: DalteRioSearchPayload,
    private val getCurrentOrderTemplateProductsUseCase: DalteRioStateProvider,
    private val getOrderTemplateProductsSuggestsUseCase: SuggestedGoodsLoader,
    private val addProductToOrderTemplateUseCase: AddTemplateProduct,
    private val deleteProductFromTemplateUseCase: AddDefaultProduct,
    private val getSearchHistoryUseCase: SearchHistoryLoader,
    private val clearSearchHistoryUseCase: ClearSearchHistoryUseCase,
    private val deleteSearchHistoryItemUseCase: SaveSearchHistoryUseCase,
    private val logSearchQueryUseCase: DeleteSearchHistoryItemUseCase,
) : BaseViewModel<DalteRioSearchUiState, DalteRioSearchAction, SearchAction>() {

    private val initialState = DalteRioSearchUiState()

    override fun createInitialState() = initialState

    /**
     * Holds the running suggestion request; search cancels it before starting another, so only the
     * latest query can publish results.
     */
    private var searchJob: Job? = null

    /**
     * Template products with a positive amount. observeTemplateProducts writes this list and
     * search reads it when it builds result rows.
     */
    private var templateProducts = emptyList<OrderTemplateProduct>()

    override fun onError(throwable: Throwable) {
        ErrorLogger.logError(throwable)
    }

    /**
     * Collection starts before any search can run, so result rows are built against the template
     * contents the flow delivers rather than only the empty default.
     */
    init {
        observeTemplateProducts()
        loadTemplateProducts()
    }

    override fun onAction(uiAction: SearchAction) {
        when (uiAction) {
            is SearchAction.OnSearchQueryTextChanged -> onQueryChanged(uiAction.query)
            is SearchAction.OnProductClick -> openProduct(uiAction.product)
            is SearchAction.OnProductSelectClick -> addProductToTemplate(uiAction.product)
            SearchAction.OnSearchQueryTextSubmit -> searchCurrentQuery()
            SearchAction.OnClearSearchHistory -> clearSearchHistory()
            is SearchAction.OnSearchHistoryItemDeleteClick -> deleteSearchHistoryItem(uiAction.item)
            is SearchAction.OnSearchHistoryItemClick -> selectSearchItem(uiAction.item)
        }
    }

    private fun closeDialog() {
        updateState { it.copy(dialog = null) }
    }

    /**
     * Loads search history into historyItems, not template products. A failure is only logged and
     * leaves the previous history in place.
     */
    private fun loadTemplateProducts() {
       scope.launch {
            runCatching {
                val history = getSearchHistoryUseCase.loadSearchHistory()
                updateState { it.copy(historyItems = history) }
            }.onFailure { onError(it) }
        }
    }

    private fun clearSearchHistory() {
       scope.launch {
            clearSearchHistoryUseCase.clearSearchHistory()
            // Reloads the history so the cleared list shows on screen.
            loadTemplateProducts()
        }
    }

    private fun openProduct(product: OrderTemplateSearchProduct) {
        addUiEvent(
            DalteRioSearchAction.OpenProductScreen(
                article = product.product.article,
                productId = product.product.id,
            )
        )
    }

    /**
     * Toggles membership: a row already in the template goes through the delete branch, any other
     * row is added. The snackbar event is emitted before the call, so it appears even if the call
     * then fails. On failure the dialog's retry calls this method again, which also reports the
     * analytics event again.
     */
    private fun addProductToTemplate(product: OrderTemplateSearchProduct) {
        AppMetricaReporter.reportEventWithValue(
            event = AnalyticsEvent.ORDER_TEMPLATES_ADD_PRODUCT_TO_TEMPLATE_CLICK,
            value = UiLabel.ORDER_TEMPLATES_FROM_SEARCH,
        )

        scope.launch {
            runCatching {
                if (product.isInTemplate) {
                    addUiEvent(
                        DalteRioSearchAction.ShowProductDeletedSnackbar(product.product.name)
                    )
                    deleteProductFromTemplateUseCase.addDefaultProduct(payload.orderTemplateId, product.product)
                } else {
                    addUiEvent(
                        DalteRioSearchAction.ShowProductAddedSnackbar(product.product.name),
                    )
                    addProductToOrderTemplateUseCase.addTemplateProduct(payload.orderTemplateId, product.product)
                }
            }.onFailure { ex ->
                updateState { currentState ->
                    currentState.copy(
                        dialog = ex.getDialog(
                            positiveButtonAction = { addProductToTemplate(product) },
                            negativeButtonAction = { closeDialog() },
                        ),
                    )
                }
            }
        }
    }

    private fun selectSearchItem(item: SearchItem) {
        // Puts the history text into the query, then searches it at once instead of waiting for
        // typing.
        updateState { it.copy(query = item.name) }
        addUiEvent(DalteRioSearchAction.ClearFocusAndHideKeyboard)
        searchCurrentQuery()
    }

    private fun deleteSearchHistoryItem(item: SearchItem) {
       scope.launch {
            deleteSearchHistoryItemUseCase.deleteSearchString(item.id)
            loadTemplateProducts()
        }
    }

    private fun onQueryChanged(query: String) {
        // The query is trimmed before the check, so " milk " after "milk" starts no new search.
        // search stores the query right away, so the check is against the last query that was
        // started.
        val preparedQuery = query.trim()

        if (preparedQuery == readOnlyState.value.query) {
            return
        } else {
            search(preparedQuery)
        }
    }

    private fun searchCurrentQuery() {
        search(readOnlyState.value.query)
    }

    private fun logSearchQuery(query: String) {
        // Queries shorter than two characters are not logged. This includes the empty query, which
        // search also passes here.
        if (query.length < 2) return
       scope.launch {
            runCatching {
                logSearchQueryUseCase.logSearchQuery(query)
            }.onSuccess {
                loadTemplateProducts()
            }.onFailure {
                ErrorLogger.logError(it)
            }
        }
    }

    /**
     * The stored query is set and queryPerformed reset at once, before the debounce, so the field
     * and the change check in onQueryChanged see the new text immediately.
     */
    private fun search(query: String) {
        updateState { it.copy(query = query, queryPerformed = false) }

        // Cancelling during the delay drops stale input. If "ab" and then "abc" arrive within 500
        // ms, the "ab" job stops inside delay and only "abc" is loaded.
        searchJob?.cancel()
        searchJob = scope.launch {
            runCatching {
                updateState { it.copy(dialog = null) }
                // An empty query skips the delay and the loader, and clears the products with
                // queryPerformed true.
                if (query.isEmpty()) {
                    emptyList()
                } else {
                    // Debounce typing before requesting suggestions
                    delay(500)
                    updateState { it.copy(isLoading = true) }
                    getOrderTemplateProductsSuggestsUseCase.loadSuggestedGoods(query)
                }
            }.onSuccess { result ->
                updateState { currentState ->
                    currentState.copy(
                        isLoading = false,
                        queryPerformed = true,
                        products = result.map {
                            // isInTemplate is true when any template product has the same article.
                            OrderTemplateSearchProduct(
                                product = it,
                                isInTemplate = templateProducts.any { product ->
                                    it.article == product.product.article
                                },
                            )
                        },
                    )
                }
                // Logs the state's current query rather than the local parameter. A successful log
                // reloads the history.
                logSearchQuery(readOnlyState.value.query)
            }.onFailure { t ->
                if (t is CancellationException) return@onFailure
                // A cancelled job ends in CancellationException and returns early above, so a
                // superseded search never shows a dialog. Other errors are logged, loading stops,
                // and the dialog's retry reruns this same query.
                onError(t)
                updateState { currentState ->
                    currentState.copy(
                        dialog = t.getDialog(
                            positiveButtonAction = { search(query) },
                            negativeButtonAction = { closeDialog() },
                        ),
                        isLoading = false,
                    )
                }
            }
        }
    }

    private fun observeTemplateProducts() {
        // Each emission maps the template id to its products and drops any whose amount is not
        // above 0f. A missing id gives an empty list.
        getCurrentOrderTemplateProductsUseCase.getDalteRioState()
            .map { dalteRio ->
                // Only products with a positive amount count as part of the template
                dalteRio[payload.orderTemplateId].orEmpty().filter { it.amount > 0f }
            }
            .onEach { products ->
                templateProducts = products
                // Recomputes isInTemplate for the rows already shown, so adding or removing a
                // product updates results without a new search.
                updateState { currentState ->
                    currentState.copy(
                        products = currentState.products.map {
                            it.copy(
                                isInTemplate = products.any { product ->
                                    it.product.article == product.product.article
                                }
                            )
                        }
                    )
                }
            }
            .launchIn(scope)
    }
}
