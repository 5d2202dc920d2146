/*
 * Drives the filter screen. On creation it gets the available filters, either from the payload or
 * from the loader, builds filter models from them and saves those models as a baseline. Each UI
 * action goes through handleAction and changes either the top-level filters list or subFilter,
 * which is a filter whose values are being edited in a separate view. The ready and apply button
 * flags come from equality checks of the current lists against the two saved baselines. One-off
 * results such as closing, applying or reporting are sent as UI events through emitEffect.
 */
package app.filters

import gb.cydatra.pro.domain.model.filters.CatalogFilter
import gb.cydatra.pro.domain.model.filters.Filter
import gb.cydatra.pro.domain.model.filters.FilterModel
import gb.cydatra.pro.domain.model.filters.FilterValue
import gb.cydatra.pro.domain.model.filters.getChosenFilters
import gb.cydatra.pro.ui.screen.filters.FiltersPayload
import gb.cydatra.pro.utils.ErrorLogger
import app.filters2.CatalogFilterLoader
import app.filters2.FilterModelBuilder
import app.filters2.FilterSelectionMerger
import app.mvi.BaseViewModel
import kotlinx.coroutines.launch

class FiltersViewModel(
    private val getFiltersListUseCase: FilterModelBuilder,
    private val getAvailableFiltersUseCase: CatalogFilterLoader,
    private val getUpdatedCatalogFilterUseCase: FilterSelectionMerger,
    private val payload: FiltersPayload
) : BaseViewModel<FiltersUiState, FilterAction, FilterUiAction>() {

    /**
     * Fixed default state returned by createInitialState, so the screen starts in the loading
     * state defined by FiltersUiState defaults.
     */
    private val initialState: FiltersUiState = FiltersUiState()
    /**
     * Baseline of models as loaded, compared against the current list to enable the ready button.
     */
    private var initialFilters: List<FilterModel> = emptyList()
    /**
     * Baseline of a sub filter's values, captured when it opens and compared against edits to
     * enable the apply button.
     */
    private var initialValues: List<FilterValue> = emptyList()

    init {
        // Placed after the baseline fields so their empty-list initializers have already run when
        // the coroutine later assigns them.
        loadFilters()
    }

    override fun onAction(uiAction: FilterUiAction) {
        handleAction(uiAction)
    }

    override fun onError(ex: Throwable) {
        ErrorLogger.logError(ex)
    }

    override fun createInitialState() = initialState

    // region HANDLERS
    fun handleAction(uiAction: FilterUiAction) {
        when (uiAction) {
            FilterUiAction.ApplyFilters -> applyFilters()
            is FilterUiAction.FilterClicked -> onFilterToggled(uiAction.filter)
            is FilterUiAction.ValuesChanged -> onFilterValuesChanged(uiAction.filter)
            is FilterUiAction.ValueToggled -> onValueToggled(uiAction.value)
            is FilterUiAction.RefreshSelectedValues -> refreshSelectedValues()
            is FilterUiAction.ShowAllFilters -> refreshFilterModels(true)
            FilterUiAction.ResetFilterModels -> refreshFilterModels(false)
            FilterUiAction.BackPressed -> handleBack()
            is FilterUiAction.DismissRequested -> {
                updateState {
                    it.copy(searchBarIsVisible = true)
                }
            }
            is FilterUiAction.SearchQueryChanged -> onSearchQueryChanged(uiAction.query)
            is FilterUiAction.SearchTextChanged -> {
                updateState {
                    it.copy(searchQuery = uiAction.text)
                }
            }
            FilterUiAction.ApplyClicked -> onApplyClicked()
        }
    }

    // endregion HANDLERS
    // region LOGIC
    private fun loadFilters() = scope.launch {
        // A payload list skips the loader entirely; otherwise the loader is queried with an empty
        // CatalogFilter when all filters are requested, else with the current filter.
        val availableFilters = payload.availableFilters ?: getAvailableFiltersUseCase.getAvailableFilters(
            if (payload.showAllFilters) CatalogFilter() else payload.currentFilter,
            payload.productsCount
        )
        emitEffect(FilterAction.AvailableFiltersLoaded(availableFilters))

        val models = getFiltersListUseCase.getFilterModels(payload.currentFilter, availableFilters)
        // The baseline is stored before the state update, so the first change check already
        // compares against the loaded models.
        setInitialFilters(models)
        applyStateReducer {
            it.copy(isLoading = false, filters = models)
        }
    }

    /**
     * Closes the sub filter view. With showAll true, the edited sub filter values are written into
     * the matching filter and the ready flag is recomputed. With false, the edits are dropped and
     * the ready flag is kept.
     */
    private fun refreshFilterModels(showAll: Boolean) {

        val models = if (showAll) {
            val filterModel = readOnlyState.value.subFilter
            // Carry the values edited in the sub filter back into the matching filter
            readOnlyState.value.filters.map { model ->
                if (model.type == filterModel?.type) model.copy(values = filterModel!!.values) else model
            }
        } else {
            readOnlyState.value.filters
        }
        updateState {
            it.copy(
                filters = models,
                subFilter = null,
                searchBarIsVisible = false,
                searchQuery = "",
                readyBtnIsEnabled = if (showAll) models.hasFiltersChanged() else it.readyBtnIsEnabled,
                applyBtnIsEnabled = false
            )
        }
    }

    /**
     * A filter with values opens the sub view and saves its values as the apply baseline. Any
     * other filter has its selection flipped, based on the flag of the clicked model.
     */
    private fun onFilterToggled(model: FilterModel) {
        if (model.type is Filter.WithValues) {
            setInitialValues(model.values)
            updateState {
                it.copy(subFilter = model)
            }
        } else {
            val updated = readOnlyState.value.filters.map { currentModel ->
                if (currentModel.type == model.type) {
                    currentModel.copy(isSelected = !model.isSelected)
                } else currentModel
            }
            updateState {
                it.copy(filters = updated, readyBtnIsEnabled = updated.hasFiltersChanged())
            }
        }
    }

    private fun onFilterValuesChanged(model: FilterModel) {

        // Deselects every value of the matching filter type and leaves the other filters as they
        // are.
        val updated = readOnlyState.value.filters.map { currentModel ->
            if (currentModel.type == model.type) {
                currentModel.copy(
                    values = currentModel.values.map { v ->
                        v.copy(isSelected = false)
                    })
            } else currentModel
        }
        updateState {
            it.copy(
                filters = updated, readyBtnIsEnabled = updated.hasFiltersChanged()
            )
        }
    }

    /**
     * Values are matched by full equality, including isSelected. For a history period only one
     * value stays selected: with A selected, toggling B gives A false and B true.
     */
    private fun onValueToggled(value: FilterValue) {
        val filterModel = readOnlyState.value.subFilter
        if (filterModel != null) {
            val updated = filterModel.values.map { currentValue ->
                if (currentValue == value) {
                    currentValue.copy(isSelected = !currentValue.isSelected)
                } else currentValue.copy(
                    isSelected = if (filterModel.isHistoryPeriod) false else currentValue.isSelected
                )
            }
            updateState {
                it.copy(
                    subFilter = filterModel.copy(values = updated),
                    applyBtnIsEnabled = updated.hasValueChanges()
                )
            }
        }
    }

    private fun onSearchQueryChanged(query: String) {
        // Search text is stored only while a sub filter is open and is ignored otherwise.
        val isSearchActive = readOnlyState.value.subFilter != null
        if (isSearchActive) {
            updateState {
                it.copy(searchQuery = query)
            }
        }
    }

    /**
     * Clears every value in the open sub filter. Apply stays enabled only if the baseline had some
     * value selected.
     */
    private fun refreshSelectedValues() {
        val filterModel = readOnlyState.value.subFilter
        if (filterModel != null) {
            updateState {
                val updated = filterModel.values.map { currentValue ->
                    currentValue.copy(isSelected = false)
                }
                it.copy(subFilter = filterModel.copy(values = updated), applyBtnIsEnabled = updated.hasValueChanges())
            }
        }
    }

    private fun handleBack() {
        // Back first leaves the sub filter without keeping its edits, and only closes the screen
        // when no sub filter is open.
        if (readOnlyState.value.subFilter != null) {
            refreshFilterModels(false)
        } else {
            emitEffect(FilterAction.CloseScreen)
        }
    }

    private fun onApplyClicked() {
        // Checks the loaded baseline, not the current selection: if nothing was chosen at load the
        // screen closes, otherwise a reset is requested.
        if (initialFilters.getChosenFilters().isEmpty()) {
            emitEffect(FilterAction.CloseScreen)
        } else {
            emitEffect(FilterAction.ResetFilter)
        }
    }

    private fun applyFilters() {
        // Merges the current models into the payload's filter, then reports the chosen filters
        // after the apply effect.
        val updated = getUpdatedCatalogFilterUseCase.applyFilterModels(payload.currentFilter, readOnlyState.value.filters)
        emitEffect(FilterAction.ApplyFilter(updated))
        emitEffect(FilterAction.ReportEvent(readOnlyState.value.filters.getChosenFilters()))
    }
    // endregion LOGIC

    // region UTILS
    private fun List<FilterModel>.hasFiltersChanged(): Boolean {
        // Structural list equality, so toggling a filter back to its loaded state disables the
        // ready button again.
        return this != initialFilters
    }

    private fun List<FilterValue>.hasValueChanges(): Boolean {
        return this != initialValues
    }

    /**
     * Effects go out as UI events instead of becoming part of the state.
     */
    private fun emitEffect(effect: FilterAction) {
        addUiEvent(effect)
    }

    private fun setInitialFilters(list: List<FilterModel>) {
        initialFilters = list
    }

    private fun setInitialValues(values: List<FilterValue>) {
        initialValues = values
    }

    private fun applyStateReducer(reducer: (FiltersUiState) -> FiltersUiState) {
        updateState(reducer)
    }
}
