/*
 * Runs the favourite-brand screen. On creation it loads a limited brand list into allBrands and
 * starts watching the search query. handleUiAction sends each UI action to a search, toggle,
 * cancel or brand-click handler. Typed text passes through a debounced StateFlow to filterBrands.
 * A brand click loads that brand's filters and, when any exist, emits an event to open the brand
 * screen.
 */
package garlalor

import androidx.lifecycle.viewModelScope
import app.catalog2.GarlaLorLoader
import app.filter.FavoriteBrandFilterLoader
import app.mvi.BaseViewModel
import app.order.PartnerNameProvider
import gb.cydatra.pro.domain.model.catalog.FavoriteBrand
import gb.cydatra.pro.ui.screen.garlalor.GarlaLorPayload
import gb.cydatra.pro.utils.AnalyticsEvent
import gb.cydatra.pro.utils.AppMetricaReporter
import gb.cydatra.pro.utils.UiLabel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class GarlaLorViewModel(
    private val getGarlaLorUseCase: GarlaLorLoader,
    private val getFavouriteBrandFiltersByCodeUseCase: FavoriteBrandFilterLoader,
    private val getPartnerNameUseCase: PartnerNameProvider,
    private val payload: GarlaLorPayload,
) : BaseViewModel<GarlaLorUiState, GarlaLorUiEvent, GarlaLorAction>() {
    override fun createInitialState(): GarlaLorUiState = uiState

    override fun onError(ex: Throwable) {
        addUiEvent(GarlaLorUiEvent.ProcessError(ex))
    }

    override fun onAction(uiAction: GarlaLorAction) {
        handleUiAction(uiAction)
    }

    /**
     * Holds the pending filter lookup so that a newer brand click can cancel one still running.
     */
    private var brandsJob: Job? = null
    private val uiState = GarlaLorUiState()
    /**
     * Holds the trimmed query; the StateFlow skips a value equal to the current one, so the same
     * text with extra spaces does not filter again.
     */
    private val searchQuery = MutableStateFlow("")

    /**
     * Full unfiltered list, from which filtering and clearing rebuild items.
     */
    private var allBrands: List<FavoriteBrand> = emptyList()

    companion object {}

    init {
        loadGarlaLor()
        observeSearchQuery()
    }

    private fun observeSearchQuery() {
        // Only the last query after 200 ms without changes reaches filterBrands; the initial empty
        // value also passes once and resets items to allBrands.
        searchQuery.debounce(200)
            .onEach { query ->
                filterBrands(query)
            }
            .launchIn(viewModelScope)
    }

    private fun loadGarlaLor() {
        scope.launch {
            allBrands = getGarlaLorUseCase.getGarlaLorLimited()
            updateState {
                it.copy(
                    isLoading = false,
                    items = allBrands
                )
            }
        }
    }

    private fun loadBrandFilters(brand: FavoriteBrand) {
        brandsJob?.cancel()
        brandsJob = scope.launch {
            // This delay opens a window for cancel: after two clicks within 100 ms, only the
            // second lookup goes on.
            delay(100)
            val brandFilters =
                getFavouriteBrandFiltersByCodeUseCase.loadFavoriteBrandFilters(code = brand.code)

            // An empty filter list leaves the screen and the search as they were.
            if (brandFilters.isNotEmpty()) {
                addUiEvent(GarlaLorUiEvent.OpenBrandScreen(brandFilters))
                updateState {
                    it.copy(
                        searchBarIsVisible = false,
                    )
                }
                // Resetting the query lets the debounced flow restore the full list.
                setSearchQuery(query = "")
            }
        }
        // Reported at once for each click, even when its lookup is later cancelled.
        trackBrandClick(brand)
    }

    private fun clearSearch() {
        // Does nothing when the bar is already hidden; the stored query is not reset here.
        if (readOnlyState.value.searchBarIsVisible) {
            updateState {
                it.copy(
                    items = allBrands,
                    placeholderIsVisible = false,
                    searchBarIsVisible = false,
                )
            }
        }
    }

    private fun setSearchQuery(query: String) {
        searchQuery.update { query.trim() }
    }

    private fun filterBrands(query: String) {
        if (query.isEmpty()) {
            updateState {
                it.copy(
                    items = allBrands,
                    placeholderIsVisible = false
                )
            }
            return
        }

        val filtered = allBrands.filter {
            // Case-insensitive substring match: the query "ad" keeps a brand named "Adidas".
            it.name.contains(query, ignoreCase = true)
        }

        updateState {
            it.copy(
                items = filtered,
                placeholderIsVisible = filtered.isEmpty(),
            )
        }

        trackSearchResults(filtered)
    }

    private fun toggleSearchBar() {
        if (!readOnlyState.value.searchBarIsVisible) {
            updateState { it.copy(searchBarIsVisible = true) }
        } else {
            addUiEvent(GarlaLorUiEvent.HideKeyboardAndClearFocus)
        }
    }


    private fun trackBrandClick(brand: FavoriteBrand) {
        AppMetricaReporter.reportEventWithValues(
            event = AnalyticsEvent.FAVORITE_BRAND_CLICK,
            values = arrayOf(
                getPartnerNameUseCase.partnerName,
                payload.screen.paramValue,
                brand.code.toString()
            ),
        )
    }

    private fun trackSearchResults(filtered: List<FavoriteBrand>) {
        // An empty result sends the not-found label with an empty value; otherwise the matching
        // names are sent.
        val extendedParams: Map<String, Any> = if (filtered.isEmpty()) {
            mapOf(UiLabel.SEARCH_BRAND_NOT_FOUND.paramValue to "")
        } else {
            mapOf(UiLabel.SEARCH_RESULT.paramValue to filtered.map { it.name })
        }

        AppMetricaReporter.reportEventWithParams(
            AnalyticsEvent.SEARCH_FAVORITE_BRAND, extendedParams
        )
    }

    fun handleUiAction(uiAction: GarlaLorAction) {
        when (uiAction) {
            is GarlaLorAction.QueryTextChange -> setSearchQuery(uiAction.text)
            is GarlaLorAction.OpenSearch -> toggleSearchBar()
            is GarlaLorAction.SearchCancel -> clearSearch()
            is GarlaLorAction.BrandClick -> loadBrandFilters(uiAction.brand)
        }
    }
}
