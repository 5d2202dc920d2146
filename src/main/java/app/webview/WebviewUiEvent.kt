/*
 * Actions the fragment dispatches to update connectivity and loading state.
 */
package app.webview

import app.mvi.UiAction

sealed class WebviewUiEvent : UiAction {
    data class InternetAvailabilityUpdate(val available: Boolean) : WebviewUiEvent()
    data class SetLoading(val isLoading: Boolean) : WebviewUiEvent()
}
