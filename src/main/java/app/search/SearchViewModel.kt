/*
 * Drives a search screen: typed text goes through setQuery into a trimmed flow that is debounced
 * by 500 ms, and onQueryChanged then chooses between showing the stored history and fetching
 * suggestions. Suggestions are fetched in one cancellable searchJob, whose result fills the
 * suggests part of SearchUiState. submitQuery attaches a completion handler to that job, and the
 * handler reports the outcome and may switch the screen from suggestions to product results. The
 * fields currentQuery, lastQuery, articles and searchJob are shared by these paths. Error display,
 * keyboard hiding and opening goods are sent as SearchAction events, while analytics are reported
 * directly.
 */
package app.search

import androidx.lifecycle.viewModelScope
import app.cart.usecase.ObserveCartUseCase
import gb.cydatra.pro.domain.model.AppEvent
import gb.cydatra.pro.domain.model.SearchItem
import gb.cydatra.pro.domain.model.goods.Product
import gb.cydatra.pro.ui.model.mappers.toCartBarUiModel
import gb.cydatra.pro.ui.model.mappers.toSuggestUiModel
import gb.cydatra.pro.ui.model.search.SuggestsUiModel
import gb.cydatra.pro.utils.AnalyticsEvent
import gb.cydatra.pro.utils.AppMetricaReporter
import gb.cydatra.pro.utils.ErrorLogger
import gb.cydatra.pro.utils.UiLabel
import app.events.tracking.AppEventTracker
import app.filters2.FiltersClearer
import app.mvi.BaseViewModel
import app.order.PartnerNameProvider
import app.search3.ClearSearchHistoryUseCase
import app.search3.DeleteSearchHistoryItemUseCase
import app.search3.ProductsByArticlesLoader
import app.search3.SaveSearchHistoryUseCase
import app.search3.SearchHistoryLoader
import app.search3.SearchProductsUseCase
import app.shop2.DemoShopCheckUseCase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.io.IOException

/**
 * getShopIsDemoUseCase is read once in init and is not kept as a property.
 */
class SearchViewModel(
    private val getGoodsForSuggestsUseCase: ProductsByArticlesLoader,
    private val getSearchHistoryUseCase: SearchHistoryLoader,
    private val clearSearchHistoryUseCase: ClearSearchHistoryUseCase,
    private val deleteSearchHistoryItemUseCase: SaveSearchHistoryUseCase,
    private val getSuggestsUseCase: SearchProductsUseCase,
    getShopIsDemoUseCase: DemoShopCheckUseCase,
    private val logSearchQueryUseCase: DeleteSearchHistoryItemUseCase,
    private val sendAppEventUseCase: AppEventTracker,
    private val resetSearchFilterUseCase: FiltersClearer,
    private val getCartFlowUseCase: ObserveCartUseCase,
    private val getPartnerNameUseCase: PartnerNameProvider,
) : BaseViewModel<SearchUiState, SearchAction, SearchUiAction>() {

    /**
     * Holds the one suggest-loading job, which every loadSuggests call replaces; onSearchFocused
     * and submitQuery read it to choose between searching again and attaching a handler, and it
     * stays null until the first search starts.
     */
    private var searchJob: Job? = null
    private val uiState: SearchUiState = SearchUiState()
    override fun createInitialState(): SearchUiState = uiState
    /**
     * Set once in init; for a demo shop no suggests are requested, so whether results can be shown
     * depends on query length alone.
     */
    private val shopIsDemo: Boolean

    /**
     * Holds the trimmed input. Several methods read its value directly, and that value can be
     * ahead of currentQuery while the debounce is pending.
     */
    private val queryFlow: MutableStateFlow<String> = MutableStateFlow("")
    /**
     * Article ids from the last suggest load; they are sent with ShowGoods and checked by
     * logSearchResult.
     */
    private var articles: List<String> = emptyList()
    /**
     * The query last accepted by onQueryChanged; equal input is ignored, and buildSuggestsUi maps
     * related queries against it.
     */
    private var currentQuery: String = ""
    /**
     * Set as soon as getSuggests returns, so a cancelled or failed request leaves it unchanged.
     */
    private var lastQuery: String = ""
    /**
     * && binds tighter than ||, so this reads as (products found and at least 2 chars) or (demo
     * shop and more than 2 chars), and history must be hidden in both cases. Example: a demo shop
     * with "ab" and no products gives false, while "abc" gives true.
     */
    private val canShowResults: Boolean
        get() = (readOnlyState.value.suggests.products.isNotEmpty() && queryFlow.value.length >= 2 || shopIsDemo && queryFlow.value.length > 2) &&
                !readOnlyState.value.searchHistoryIsVisible

    /**
     * Returns the screen to the suggestions view and tells the UI to hide the goods list.
     */
    private fun clearSearch() {
        updateState { showLoading(it) }
        addUiEvent(SearchAction.HideGoods)

    }

    private fun showLoading(state: SearchUiState): SearchUiState {
        return state.copy(
            suggestsIsVisible = true,
            productsIsVisible = false
        )
    }

    /**
     * Related queries are mapped first, then goods for the article list are loaded with a
     * suspending call.
     */
    private suspend fun buildSuggestsUi(
        relatedQueries: List<String>,
        articles: List<String>
    ): SuggestsUiModel {
        // Each suggest is built against currentQuery.
        val suggestItems =
            relatedQueries.map { q -> q.toSuggestUiModel(currentQuery) }
        val goods: List<Product> =
            getGoodsForSuggestsUseCase.loadProducts(articles)
        val products: List<SuggestsUiModel.Product> =
            goods.map { p -> p.toSuggestUiModel() }
        return SuggestsUiModel(
            relatedQueries = suggestItems,
            products = products,
        )
    }

    /**
     * The scroll event is sent before the state changes, and history becomes visible only when it
     * has entries. An IOException reaches the UI as an error event, and any other failure is only
     * logged.
     */
    private fun loadSearchHistory(
        needScroll: Boolean = false
    ) {
        scope.launch {
            try {
                val history = getSearchHistoryUseCase.loadSearchHistory()
                addUiEvent(SearchAction.SetNeedScrollSearchHistory(needScroll))
                updateState {
                    it.copy(
                        searchHistory = history,
                        searchHistoryIsVisible = history.isNotEmpty(),
                    )
                }
            } catch (ex: Throwable) {
                if (ex is IOException) postErrorEvent(ex) else ErrorLogger.logError(ex)
            }
        }
    }

    // Cancels a running request so only the latest query updates the state
    private fun loadSuggests(query: String) {
        searchJob?.cancel()
        searchJob = scope.launch {
            try {
                updateState { it.copy(isLoading = true) }
                val searchResult = getSuggestsUseCase.getSuggests(query)
                // articles is overwritten before the UI model is built, so openResults uses this
                // list even if building fails.
                articles = searchResult.articles
                lastQuery = query
                val ui = buildSuggestsUi(searchResult.relatedQueries, searchResult.articles)
                updateState {
                    // Suggestions stay hidden while history is visible, and an empty result
                    // switches the placeholder to EMPTY_RESULT. needScrollSuggests stays true
                    // until the UI sends SuggestsScrolled.
                    it.copy(
                        suggests = ui,
                        isLoading = false,
                        suggestsIsVisible = !ui.isEmpty && !it.searchHistoryIsVisible,
                        needScrollSuggests = true,
                        placeholder = if (ui.isEmpty) SearchUiState.Placeholder2.EMPTY_RESULT
                        else SearchUiState.Placeholder2.NONE
                    )
                }
            } catch (ex: Throwable) {
                // Rethrowing lets the job end as cancelled, so its completion handlers see a
                // CancellationException and skip opening results.
                if (ex is CancellationException) throw ex
                updateState { it.copy(isLoading = false) }
                if (ex is IOException) postErrorEvent(ex) else ErrorLogger.logError(ex)
            }
        }
    }

    /**
     * Runs without waiting for the caller, and a failure is only logged.
     */
    private fun logQuery(query: String) {
        scope.launch {
            try {
                logSearchQueryUseCase.logSearchQuery(query)
            } catch (ex: Throwable) {
                ErrorLogger.logError(ex)
            }
        }
    }

    /**
     * Both steps run in the same coroutine, so history is reloaded only after clearing has
     * returned.
     */
    fun clearHistory() {
        AppMetricaReporter.reportEvent(AnalyticsEvent.CLEAR_SEARCH_HISTORY)
        scope.launch {
            clearSearchHistoryUseCase.clearSearchHistory()
            loadSearchHistory()
        }
    }

    /**
     * The empty query skips the debounce, and nothing happens if currentQuery is already empty.
     */
    fun resetSearch() {
        if (readOnlyState.value.searchHistoryIsVisible) clearSearch()
        onQueryChanged(EMPTY)
    }

    /**
     * Removes the item by id, then reloads the list once removal returns.
     */
    fun deleteSearchItem(item: SearchItem) {
        AppMetricaReporter.reportEventWithParam(AnalyticsEvent.DELETE_SEARCH_ITEM, item.name)
        scope.launch {
            deleteSearchHistoryItemUseCase.deleteSearchString(item.id)
            loadSearchHistory()
        }
    }

    fun setQuery(query: String) {
        // Only trimmed text is stored, so " milk " and "milk" count as one query. A StateFlow does
        // not emit a value equal to its current one.
        queryFlow.value = query.trim()
    }

    override fun onCleared() {
        super.onCleared()
        resetSearchFilterUseCase.clearFilters()
    }

    /**
     * The value from queryFlow is used before the debounce delivers it, so focusing right after
     * typing acts on the newest text.
     */
    fun onSearchFocused() {
        addUiEvent(SearchAction.ClearFocusAndHideKeyboard)
        if (queryFlow.value.length >= 2) logQuery(queryFlow.value)
        // Re-run the search if the query differs from the one already loaded or being loaded
        if (searchJob?.isActive == false && queryFlow.value != lastQuery) {
            // Example: results are loaded for "milk" and the text is now "milko"; the job is done
            // and the query differs, so a new search runs.
            submitQuery(queryFlow.value)
        } else if (searchJob?.isActive == true && queryFlow.value != currentQuery) {
            // A job still running for an older currentQuery is replaced.
            submitQuery(queryFlow.value)
        } else {
            // If the job has already completed, the handler runs immediately. A cancelled job
            // opens nothing.
            searchJob?.invokeOnCompletion { handleSearchError(it) }
            // With no job at all, results open only when canShowResults holds, for example a demo
            // shop whose query has more than two characters.
            if (searchJob == null && canShowResults) openResults()
        }
    }

    fun onSearchClosed() {
        sendAppEventUseCase.track(AppEvent.SearchClose)
    }

    /**
     * Hides the keyboard, searches for the clicked text and logs it.
     */
    fun onSearchItemClicked(name: String) {
        AppMetricaReporter.reportEvent(AnalyticsEvent.CLICK_SEARCH_ITEM)
        addUiEvent(SearchAction.ClearFocusAndHideKeyboard)
        submitQuery(name)
        logQuery(name)
    }

    fun refreshHistory() {
        if (readOnlyState.value.searchHistoryIsVisible) clearSearch()
    }

    /**
     * Clears isLoading before the error is shown.
     */
    override fun onError(ex: Throwable) {
        updateState { resetState(it) }
        postErrorEvent(ex)
    }

    override fun onAction(uiAction: SearchUiAction) {
        when (uiAction) {
            is SearchUiAction.RelatedQueryClicked -> onRelatedQueryClicked(uiAction.query)
            is SearchUiAction.ProductClicked -> onProductClicked(uiAction.product)
            // Answers the scroll request that loadSuggests set.
            SearchUiAction.SuggestsScrolled -> updateState { resetFlags(it) }
            SearchUiAction.ClearQuery -> onClearQuery()
        }
    }

    private fun onRelatedQueryClicked(query: String) {
        AppMetricaReporter.reportEvent(AnalyticsEvent.CLICK_RELATED_SEARCH_QUERY)
        addUiEvent(SearchAction.ClearFocusAndHideKeyboard)
        submitQuery(query)
        logQuery(query)
    }

    private fun onProductClicked(product: SuggestsUiModel.Product) {
        addUiEvent(SearchAction.OpenGoodsInfoScreen(product.article, product.id))
        AppMetricaReporter.reportEventWithValues(
            AnalyticsEvent.PRODUCT_CARD, getPartnerNameUseCase.partnerName, UiLabel.PAGE_SEARCH.paramValue
        )
        // Logs the text in queryFlow, which can differ from currentQuery while the debounce is
        // pending.
        logQuery(queryFlow.value)
    }

    /**
     * Switches visibility from suggestions to products and sends the article list. The text query
     * is sent only for a demo shop, where no articles are fetched.
     */
    private fun openResults() {
        updateState { markProductsLoaded(it) }
        addUiEvent(SearchAction.ShowGoods(articles = articles, query = if (shopIsDemo) queryFlow.value else EMPTY))
    }

    private fun markProductsLoaded(state: SearchUiState): SearchUiState {
        return state.copy(
            suggestsIsVisible = false,
            productsIsVisible = true,
        )
    }

    private fun postErrorEvent(ex: Throwable) {
        addUiEvent(SearchAction.ProcessError(ex))
    }

    /**
     * When a query is set, currentQuery is cleared so that onQueryChanged does not ignore the
     * unchanged text and runs the search again; with no query, history is reloaded.
     */
    private fun onClearQuery() {
        when {
            currentQuery == EMPTY -> loadSearchHistory()

            else -> {
                currentQuery = EMPTY
                onQueryChanged(queryFlow.value)
            }
        }
    }

    /**
     * Reports a found result when results can be shown. Otherwise it reports not found with the
     * query text, but only for queries of at least 2 chars that returned no articles; nothing is
     * reported for shorter ones.
     */
    private fun logSearchResult() {
        if (canShowResults) AppMetricaReporter.reportEventWithValue(
            AnalyticsEvent.SEARCH_RESULT,
            UiLabel.SEARCH_RESULT
        )
        else if (queryFlow.value.length >= 2 && articles.isEmpty())
            AppMetricaReporter.reportEventWithValues(
                AnalyticsEvent.SEARCH_RESULT,
                UiLabel.SEARCH_RESULT_NOT_FOUND.paramValue,
                queryFlow.value
            )
    }

    /**
     * If onQueryChanged started no new job, the handler goes on the previous job, and on a
     * finished job it runs at once. For a demo shop searchJob stays null, so only onQueryChanged
     * runs.
     */
    private fun submitQuery(query: String) {
        onQueryChanged(query)
        searchJob?.invokeOnCompletion { handleLoadError(it) }
    }

    /**
     * Runs when the job completes. A normal end has a null cause because loadSuggests catches its
     * own failures, while cancellation by a newer query skips reporting and opening.
     */
    private fun handleLoadError(cause: Throwable?) {
        if (cause is CancellationException) return
        logSearchResult()
        if (canShowResults) openResults()
    }

    /**
     * Used by onSearchFocused and takes the same steps as handleLoadError.
     */
    private fun handleSearchError(cause: Throwable?) {
        if (cause is CancellationException) return
        logSearchResult()
        if (canShowResults) openResults()
    }

    companion object {
        private const val EMPTY = ""
    }

    /**
     * Kotlin runs initializers in textual order, so queryFlow and the other fields already exist
     * when the observers start. shopIsDemo is assigned here because it has no initializer.
     */
    init {
        shopIsDemo = getShopIsDemoUseCase.isDemoShop()
        observeCart()
        observeQuery()
        loadSearchHistory()
    }

    @OptIn(FlowPreview::class)
    private fun observeQuery() {
        // Passes text to onQueryChanged only after it has been unchanged for 500 ms; this
        // collector runs in viewModelScope, while other launches use scope.
        queryFlow
            .debounce(500)
            .onEach { q ->
                onQueryChanged(q)
            }
            .launchIn(viewModelScope)
    }

    // A query without letters or digits shows the search history instead of suggestions
    private fun onQueryChanged(query: String) {
        // Duplicate queries stop here, which is why onClearQuery resets currentQuery before
        // sending the same text again.
        if (currentQuery == query) return
        currentQuery = query
        // Example: "--" has no letter or digit, so it shows history with a scroll instead of
        // searching.
        if (!query.any { it.isLetterOrDigit() }) {
            updateState { showInitialState(it) }
            loadSearchHistory(needScroll = true)
            return
        }
        if (query.isNotEmpty()) {
            updateState { clearResultState(it) }
            // A demo shop fetches nothing here, and its results depend on query length in
            // canShowResults.
            if (!shopIsDemo) loadSuggests(query) else return
        } else return

    }

    private fun observeCart() {
        // Each cart emission replaces cartBarData.
        getCartFlowUseCase.getCartFlow().onEach {
            val state = it.toCartBarUiModel()
            updateState { it.copy(cartBarData = state) }
        }.launchIn(scope)
    }

    /**
     * Empties the suggestions and shows history only when it has entries.
     */
    private fun showInitialState(state: SearchUiState): SearchUiState {
        return state.copy(
            suggests = SuggestsUiModel(listOf(), listOf()),
            suggestsIsVisible = false,
            searchHistoryIsVisible = state.searchHistory.isNotEmpty(),
            placeholder = SearchUiState.Placeholder2.INIT
        )
    }

    /**
     * Hides history so that canShowResults can hold once suggestions arrive.
     */
    private fun clearResultState(state: SearchUiState): SearchUiState {
        return state.copy(
            searchHistoryIsVisible = false,
            placeholder = SearchUiState.Placeholder2.NONE
        )
    }

    private fun resetState(state: SearchUiState): SearchUiState {
        return state.copy(isLoading = false)
    }

    private fun resetFlags(state: SearchUiState): SearchUiState {
        return state.copy(
            needScrollSuggests = false,
        )
    }

}
