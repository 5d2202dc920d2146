/*
 * Checks scanned codes through checkMarkUseCase, keeps the valid ones, and passes them on with the
 * latest saved comment when ready is clicked. Each code gets a job in scanJobs that stays active
 * for three seconds after its work ends, so repeats within that window are dropped, and a code
 * already kept only produces an AlreadyScanned message. activeChecks counts checks in flight, so
 * the loading flag stays on until the last one finishes. Results reach the screen through
 * updateState and addUiEvent, and each completed check is reported to analytics.
 */
package app.velterio

import app.events.tracking.AppEventsSource
import app.factory3.FetchBelviDorUseCase
import gb.cydatra.pro.domain.model.AppEvent
import gb.cydatra.pro.domain.model.belvidor.CheckMark
import gb.cydatra.pro.ui.screen.belvidor.velterio.VelteRioPayload
import gb.cydatra.pro.utils.AnalyticsEvent
import gb.cydatra.pro.utils.AppMetricaReporter
import gb.cydatra.pro.utils.ErrorLogger
import gb.cydatra.pro.utils.UiLabel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.mvi.BaseViewModel
import kotlin.time.Duration.Companion.seconds

class VelteRioViewModel(
    private val checkMarkUseCase: FetchBelviDorUseCase,
    private val getAppEventsFlowUseCase: AppEventsSource,
    private val payload: VelteRioPayload,
) : BaseViewModel<VelteRioUiState, VelteRioEvent, VelteRioAction>() {

    private val initialState = VelteRioUiState()

    override fun createInitialState(): VelteRioUiState = initialState

    /**
     * Only valid codes are added. The scanJobs guard and the membership check in checkMark keep
     * any code from being added twice.
     */
    private val scannedMarks = mutableListOf<String>()
    /**
     * Stays empty until a SaveBelviDorComment event arrives; later events overwrite it.
     */
    private var comment = ""

    /**
     * One job per code. An entry is replaced only after its previous job has finished.
     */
    private val scanJobs = mutableMapOf<String, Job>()

    /**
     * Number of verifyMark calls still waiting on the use case. updateCount and hideLoading read
     * it to decide whether loading stays on.
     */
    private var activeChecks = 0

    /**
     * Starts collecting comments at construction, so a comment saved before the ready click is
     * included.
     */
    init {
        observeComments()
    }

    override fun onAction(uiAction: VelteRioAction) {
        when (uiAction) {
            is VelteRioAction.OnMarkScanned -> {
                checkMark(uiAction.value)
            }

            is VelteRioAction.OnScanFailed -> {
                showScanFailed()
            }

            is VelteRioAction.OnCancelClick -> {
                addUiEvent(VelteRioEvent.CloseScreen)
            }

            is VelteRioAction.OnReadyClick -> {
                openCreateRequest()
            }
        }
    }

    override fun onError(ex: Throwable) {
        ErrorLogger.logError(ex)
    }

    private fun VelteRioUiState.showLoading() =
        copy(isLoading = true)

    /**
     * Clears loading as well once no other check is running, so one update ends a successful check.
     */
    private fun VelteRioUiState.updateCount() =
        copy(
            isLoading = activeChecks > 0,
            count = scannedMarks.size,
        )

    private fun VelteRioUiState.hideLoading() =
        copy(isLoading = activeChecks > 0)

    private fun checkMark(code: String) {
        // A code whose job is still running, whether checking or in its three-second hold, is
        // ignored with no message.
        if (scanJobs[code]?.isActive == true) return

        scanJobs[code] = scope.launch {
            // For example, scanning X again after X was kept and its hold expired shows
            // AlreadyScanned without calling the use case.
            if (code in scannedMarks) {
                addUiEvent(VelteRioEvent.ShowMessage(VelteRioMessage.AlreadyScanned))
            } else {
                verifyMark(code)
            }
            // Keeps the job active so repeated scans of the same code are ignored for a while
            delay(3.seconds)
        }
    }

    private fun openCreateRequest() {
        AppMetricaReporter.reportEvent(AnalyticsEvent.HONEST_SIGN_CREATE_REQUEST_SCREEN)
        // The same scannedMarks list object is handed over, together with the comment as it stands
        // at click time.
        addUiEvent(VelteRioEvent.OpenCreateRequestScreen(
            scannedMarks,
            comment
        ))
    }

    private fun showScanFailed() {
        addUiEvent(VelteRioEvent.ShowMessage(VelteRioMessage.ScanFailed))
    }

    private fun logScanResult(isValid: Boolean) {
        AppMetricaReporter.reportEventWithValue(
            AnalyticsEvent.HONEST_SIGN_SCAN_MARK,
            if (isValid) UiLabel.HONEST_SIGN_MARK_VALID
            else UiLabel.HONEST_SIGN_MARK_NOT_VALID
        )
    }

    private fun observeComments() {
        getAppEventsFlowUseCase.appEvents
            .filterIsInstance<AppEvent.SaveBelviDorComment>()
            .onEach { comment = it.comment }
            .launchIn(scope)
    }

    private suspend fun verifyMark(code: String) {
        try {
            activeChecks++
            updateState { it.showLoading() }
            // The inner finally decrements before the result is used, so the counter drops even
            // when the call throws or is cancelled.
            val mark = try {
                // If the use case returns another type, the cast throws ClassCastException, which
                // the outer catch handles as a failure.
                checkMarkUseCase.checkMark(code) as CheckMark
            } finally {
                activeChecks--
            }

            // Invalid marks still update state, show their description and are logged, but they
            // are not kept.
            if (mark.isValid) {
                scannedMarks.add(code)
            }

            updateState { it.updateCount() }
            addUiEvent(VelteRioEvent.ShowMessage(VelteRioMessage.MarkScanned(mark.description)))
            logScanResult(mark.isValid)

        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // On failure, loading clears only if no other check is in flight, and the count is
            // left unchanged.
            updateState { it.hideLoading() }

            ErrorLogger.logError(e)
            addUiEvent(VelteRioEvent.ProcessError(e))
        }
    }


}
