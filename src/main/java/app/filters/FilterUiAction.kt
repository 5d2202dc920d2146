/*
 * Names each request the filters screen can send its view model, as one sealed set so a when over
 * it can cover every case. Objects carry nothing; the classes carry the filter clicked or edited,
 * the value toggled or the text typed.
 */
package app.filters

import app.mvi.UiEvent
import gb.cydatra.pro.domain.model.filters.FilterModel
import gb.cydatra.pro.domain.model.filters.FilterValue

/** What the filters screen sends its view model. */
sealed class FilterUiAction : UiEvent {
    data object ApplyFilters : FilterUiAction()
    data class FilterClicked(val filter: FilterModel) : FilterUiAction()
    data class ValuesChanged(val filter: FilterModel) : FilterUiAction()
    data class ValueToggled(val value: FilterValue) : FilterUiAction()
    data object RefreshSelectedValues : FilterUiAction()
    data object ShowAllFilters : FilterUiAction()
    data object ResetFilterModels : FilterUiAction()
    data object BackPressed : FilterUiAction()
    data object DismissRequested : FilterUiAction()
    data class SearchQueryChanged(val query: String) : FilterUiAction()
    data class SearchTextChanged(val text: String) : FilterUiAction()
    data object ApplyClicked : FilterUiAction()
}
