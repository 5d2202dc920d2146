/*
 * Declares the events the report screen sends to its view model, covering connectivity and loading
 * flags, web view setup, report load results and two retry paths.
 */
package report

import app.mvi.UiEvent

sealed class ReportEvent : UiEvent {
    data class OnInternetAvailabilityUpdate(val isAvailable: Boolean) : ReportEvent()
    data class OnLoadingUpdate(val isLoading: Boolean) : ReportEvent()
    data object OnLoadReportStarted : ReportEvent()
    data object OnWebViewInitialized : ReportEvent()
    data object OnReportLoadSuccess : ReportEvent()
    data object OnReportLoadFailure : ReportEvent()
    data object OnRetryReportLoad : ReportEvent()
    data object OnRetryUrlsLoad : ReportEvent()
}
