package app.filters

import gb.cydatra.pro.ui.screen.filters.FiltersPayload

/** Builds the filters screen's view model for the filter and goods that the payload carries. */
fun interface FiltersAssistedFactory {
    fun create(payload: FiltersPayload): FiltersViewModel
}
