/*
 * Immutable state of the report screen; the defaults describe a screen that is loading and online,
 * with no report URL and empty credentials.
 */
package report

import app.mvi.UiState

data class ReportUiState(
    val isLoading: Boolean = true,
    val isWebViewInitialized: Boolean = false,
    val isInternetAvailable: Boolean = true,
    val isLoadReportStarted: Boolean = false,
    val reportUrl: String? = null,
    val isReportUrlLoaded: Boolean = false,
    val urlsForBrowser: List<String>? = null,
    val login: String = "",
    val password: String = "",
    val fontFixingEnabled: Boolean = false,
) : UiState
