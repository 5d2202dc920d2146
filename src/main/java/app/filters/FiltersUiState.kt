/*
 * Immutable snapshot of the filter screen, holding the filter list, an optionally opened
 * sub-filter, the search state and whether the buttons are enabled; it starts out loading.
 */
package app.filters

import app.mvi.UiState
import gb.cydatra.pro.domain.model.filters.FilterModel
import gb.cydatra.pro.domain.model.filters.getChosenFilters

data class FiltersUiState(
    val isLoading: Boolean = true,
    val filters: List<FilterModel> = emptyList(),
    val subFilter: FilterModel? = null,
    val searchBarIsVisible: Boolean = false,
    val searchQuery: String = "",
    val applyBtnIsEnabled: Boolean = false,
    val readyBtnIsEnabled: Boolean = false,
) : UiState {
    val hasChosenFilters: Boolean
        get() = filters.getChosenFilters().isNotEmpty()

    /**
     * False when no sub-filter is open or when none of its values is selected.
     */
    val hasSelectedFilterValue: Boolean
        get() = subFilter?.values?.any { it.isSelected } ?: false
}
