package garlalor

import mvi.ScreenEvent

/**
 * One-off effects handled in handleUiEvent, separate from the persistent UI state.
 */
sealed class GarlaLorUiEvent : ScreenEvent() {
    data object HideKeyboardAndClearFocus : GarlaLorUiEvent()
    data class OpenBrandScreen(val filters: List<NodeFilter>) : GarlaLorUiEvent()
    data class ProcessError(val error: Throwable) : GarlaLorUiEvent()
}
