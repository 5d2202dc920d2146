/*
 * Events the filter screen receives: loaded filter options, a reset, closing the screen, applying
 * a chosen catalog filter, and reporting the current filter list.
 */
package app.filters

import app.mvi.UiEvent2
import gb.cydatra.pro.domain.model.filters.AvailableFilters
import gb.cydatra.pro.domain.model.filters.CatalogFilter
import gb.cydatra.pro.domain.model.filters.FilterModel

sealed class FilterAction : UiEvent2() {
    data class AvailableFiltersLoaded(val availableFilters: AvailableFilters) : FilterAction()

    data object ResetFilter : FilterAction()

    data object CloseScreen : FilterAction()

    data class ApplyFilter(val filter: CatalogFilter) : FilterAction()

    data class ReportEvent(val filters: List<FilterModel>) : FilterAction()
}
