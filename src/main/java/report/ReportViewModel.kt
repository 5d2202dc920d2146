/*
 * Drives the report screen by copying the API credentials and the font-fixing flag into state at
 * construction, then starting the fetch of the browser URLs. Screen events arrive through
 * onAction, which either sets flags directly or starts a load. The web view initialization event
 * triggers the report load, which takes a URL from the payload or from the report loader. Both
 * loads run in scope and write their results through updateState. On failure they stop loading and
 * mark the connection as lost only for an IOException.
 */
package report

import di.provider.GetUrlsForBrowserUseCase
import app.config.CredentialsProvider
import app.events.tracking.AppEventTracker
import app.factory2.FontFixingInfoProvider
import gb.cydatra.pro.domain.model.AppEvent
import gb.cydatra.pro.ui.screen.reports.report.ReportPayload
import gb.cydatra.pro.utils.ErrorLogger
import kotlinx.coroutines.launch
import app.mvi.BaseViewModel
import app.reports2.ReportLoader
import java.io.IOException

class ReportViewModel(
    val payload: ReportPayload,
    private val getReportUseCase: ReportLoader,
    private val getUrlsForBrowserUseCase: GetUrlsForBrowserUseCase,
    private val sendAppEventUseCase: AppEventTracker,
    private val getFontFixingInfoUseCase: FontFixingInfoProvider,
    getApiCredentialsUseCase: CredentialsProvider,
) : BaseViewModel<ReportUiState, ReportUiEvent, ReportEvent>() {

    override fun createInitialState(): ReportUiState = ReportUiState()

    init {
        // Read once at construction, so the state keeps its own copies of login and password.
        val apiCredentials = getApiCredentialsUseCase.getCredentials()
        updateState {
            it.copy(
                login = apiCredentials.login,
                password = apiCredentials.password,
                fontFixingEnabled = getFontFixingInfoUseCase.getFontFixingInfo().enabled,
            )
        }

        loadUrlsForBrowser()
    }

    override fun onError(ex: Throwable) {
        ErrorLogger.logError(ex)
    }

    /**
     * Sends the close event before the base class finishes clearing.
     */
    override fun onCleared() {
        sendAppEventUseCase.track(AppEvent.ReportClose)
        super.onCleared()
    }

    override fun onAction(uiAction: ReportEvent) {
        val actionEvent = uiAction
        when (actionEvent) {
            // Marks the web view as ready, then starts the report load.
            ReportEvent.OnWebViewInitialized -> reloadReport()
            is ReportEvent.OnInternetAvailabilityUpdate -> {
                updateState { it.copy(isInternetAvailable = actionEvent.isAvailable) }
            }
            is ReportEvent.OnLoadingUpdate -> {
                updateState { it.copy(isLoading = actionEvent.isLoading) }
            }
            ReportEvent.OnReportLoadSuccess -> {
                updateState { it.copy(isLoading = false, isReportUrlLoaded = true) }
            }
            ReportEvent.OnReportLoadFailure -> {
                updateState { it.copy(isLoading = false, isReportUrlLoaded = false) }
            }
            ReportEvent.OnRetryReportLoad -> loadReport()
            ReportEvent.OnRetryUrlsLoad -> loadUrlsForBrowser()
            ReportEvent.OnLoadReportStarted -> updateState { it.copy(isLoadReportStarted = true) }
        }
    }

    private fun reloadReport() {
        updateState { it.copy(isWebViewInitialized = true) }
        loadReport()
    }

    private fun loadReport() {
        scope.launch {
            kotlin.runCatching {
                // Clears reportUrl and the started flag before resolving, so a retry starts from a
                // blank URL while loading shows.
                updateState {
                    it.copy(
                        isLoading = true,
                        isInternetAvailable = true,
                        isLoadReportStarted = false,
                        reportUrl = null,
                    )
                }
                // A direct URL from the payload wins; otherwise the report is fetched by its type
                payload.reportUrl
                    ?: payload.reportType?.let {
                        // For example, with no payload URL and a type whose loader returns null,
                        // the chain falls through to the empty string, which triggers the toast
                        // and close events.
                        getReportUseCase.loadReport(it)?.url
                    } ?: ""
            }.onSuccess {
                // An empty URL means there is no report to show
                if (it.isEmpty()) {
                    // Both events are queued in this order, and the empty URL is still stored in
                    // state below.
                    addUiEvent(ReportUiEvent.ShowNoReportToast)
                    addUiEvent(ReportUiEvent.CloseScreen)
                }
                updateState { state -> state.copy(reportUrl = it) }
            }.onFailure { ex ->
                updateState { it.copy(isLoading = false, isInternetAvailable = ex !is IOException) }
                onError(ex)
            }
        }
    }

    /**
     * Returns the Job from scope.launch; both callers ignore it.
     */
    private fun loadUrlsForBrowser() = scope.launch {
        runCatching {
            updateState {
                it.copy(isLoading = true, isInternetAvailable = true, isLoadReportStarted = false)
            }
            // The result, which may be null, is stored as is in urlsForBrowser.
            getUrlsForBrowserUseCase.invoke()
        }
            .onSuccess { updateState { state -> state.copy(urlsForBrowser = it) } }
            .onFailure { ex ->
                updateState { it.copy(isLoading = false, isInternetAvailable = ex !is IOException) }
                onError(ex)
            }
    }
}
