/*
 * One-off events from the view model to the screen: clear search focus, open goods for chosen
 * brand filters, or show an error.
 */
package garlalor

import app.mvi.UiEvent2
import gb.cydatra.pro.domain.model.filters.FilterValue

sealed class GarlaLorUiEvent : UiEvent2() {
    data object HideKeyboardAndClearFocus : GarlaLorUiEvent()
    data class OpenBrandScreen(val filters: List<FilterValue>) : GarlaLorUiEvent()
    data class ProcessError(val error: Throwable) : GarlaLorUiEvent()
}
