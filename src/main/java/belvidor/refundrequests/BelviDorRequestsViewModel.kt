/*
 * Drives the refund request list screen: it fetches requests page by page, shows comment and
 * delete-confirmation dialogs, and deletes requests. Construction starts the first page fetch and
 * subscribes to app-wide events. A created or deleted request cancels any running fetch, clears
 * the list and reloads from page one before emitting a success event. Paging state lives in
 * private fields, while loading flags, items, dialog and placeholder go through updateState so the
 * UI sees them. Errors on the first page become a placeholder or dialog; on later pages only
 * isPageLoadFailed is set.
 */
package belvidor.refundrequests

import app.events.tracking.AppEventsSource
import app.factory3.DeleteBelviDorUseCase
import app.factory3.FetchBelviDorByIdUseCase
import app.mvi.BaseViewModel
import refundrequests.components.RefundRequestDialogType
import gb.cydatra.pro.domain.model.AppEvent
import gb.cydatra.pro.domain.model.belvidor.BelviDorRequest
import gb.cydatra.pro.ui.model.Placeholder
import gb.cydatra.pro.ui.model.dialog.Dialog
import gb.cydatra.pro.ui.model.dialog.getDialog
import gb.cydatra.pro.utils.AnalyticsEvent
import gb.cydatra.pro.utils.AppMetricaReporter
import gb.cydatra.pro.utils.ErrorLogger
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.IOException

class BelviDorRequestsViewModel(
    private val getBelviDorRequestsUseCase: FetchBelviDorByIdUseCase,
    private val deleteBelviDorRequestUseCase: DeleteBelviDorUseCase,
    private val getAppEventsFlowUseCase: AppEventsSource,
) : BaseViewModel<BelviDorRequestsState, RefundRequestsUiEvent, BelviDorRequestsUiAction>() {
    /** Builds the view model (the assisted factory, by hand). */
    fun interface AssistedFactory {
        fun create(): BelviDorRequestsViewModel
    }

    companion object {
        // A page shorter than this means there is nothing more to load
        private const val PAGE_SIZE = 10
    }

    /**
     * Number of pages loaded so far; the next fetch asks for page + 1, so requests use one-based
     * pages.
     */
    private var page = 0
    /**
     * Set when the last fetch returned fewer than PAGE_SIZE items; loadMore then stops asking for
     * pages.
     */
    private var endReached = false
    /**
     * Latest page fetch, kept so resetPaging can cancel it before starting over.
     */
    private var pageJob: Job? = null
    private val initialState = BelviDorRequestsState()
    /**
     * How many items before the end of the loaded list a LoadMore index triggers the next fetch.
     */
    private val prefetchDistance = 2

    /**
     * Fetching starts at construction, so the first page loads without any UI action.
     */
    init {
        loadNextPage()
        observeAppEvents()
    }

    override fun createInitialState() = initialState

    override fun onAction(uiAction: BelviDorRequestsUiAction) {
        when (uiAction) {
            BelviDorRequestsUiAction.OpenScanner -> openScannerScreen()
            is BelviDorRequestsUiAction.DeleteRequest -> showDeleteDialog(uiAction.request)
            is BelviDorRequestsUiAction.ShowComment -> showCommentDialog(uiAction.request)
            is BelviDorRequestsUiAction.LoadMore -> loadMore(uiAction.index)
            BelviDorRequestsUiAction.Refresh -> onRefreshRequested()
        }
    }
    override fun onError(ex: Throwable) {
        ErrorLogger.logError(ex)
    }

    private fun openScannerScreen() {
        AppMetricaReporter.reportEvent(AnalyticsEvent.HONEST_SIGN_SCANNER_SCREEN)
        addUiEvent(RefundRequestsUiEvent.OpenScanQrCodeScreen)
    }

    /**
     * Runs from the delete dialog's positive button. On success the list is rebuilt from page one
     * rather than removing the item locally. A failure shows a dialog that only closes itself.
     */
    private fun deleteRequest(request: BelviDorRequest) {
        AppMetricaReporter.reportEvent(AnalyticsEvent.HONEST_SIGN_DELETE_REQUEST)
        scope.launch {
            try {
                updateState { it.copy(isLoading = true, dialog = null) }
                deleteBelviDorRequestUseCase.deleteBelviDorRequest(request.id)
                resetAndNotifyDeleted()
            } catch (ex: Throwable) {
                updateState { it.copy(isLoading = false, dialog = ex.getDialog(::closeDialog)) }
                ErrorLogger.logError(ex)
            }
        }
    }

    private fun showCommentDialog(request: BelviDorRequest) {
        val dialogState = Dialog(
            text = request.comment,
            type = RefundRequestDialogType.BelviDorRequestInfoDialog,
            positiveButtonAction = { closeDialog() }
        )
        updateState { it.copy(dialog = dialogState) }
        AppMetricaReporter.reportEvent(AnalyticsEvent.HONEST_SIGN_COMMENT_FOR_REQUEST)
    }

    /**
     * Only asks for confirmation; the delete call happens when the positive button runs
     * deleteRequest.
     */
    private fun showDeleteDialog(request: BelviDorRequest) {
        val dialogState = Dialog(
            type = RefundRequestDialogType.DeleteRequestDialog,
            positiveButtonAction = { deleteRequest(request) },
            negativeButtonAction = { closeDialog() }
        )
        updateState { it.copy(dialog = dialogState) }
    }

    private fun closeDialog() {
        updateState { it.copy(dialog = null) }
    }

    private fun closeScreen() {
        addUiEvent(RefundRequestsUiEvent.CloseScreen)
    }

    /**
     * A BelviDorRequestCreated event from elsewhere in the app reloads the list and shows the
     * create notice; other events are ignored, and collection lasts as long as scope.
     */
    private fun observeAppEvents() {
        getAppEventsFlowUseCase
            .appEvents
            .onEach { event ->
                when (event) {
                    AppEvent.BelviDorRequestCreated -> resetAndNotifyCreated()
                    else -> Unit
                }
            }
            .launchIn(scope)
    }

    /**
     * Loads the page after the last one and appends it; it does not clear items or reset page.
     */
    private fun onRefreshRequested() {
        loadNextPage()
    }

    /**
     * The isPageLoading guard keeps a second fetch from starting while one runs. Example: with 10
     * items loaded, index 8 gives 8 + 2 = 10, not above 10, so nothing loads; index 9 gives 11 and
     * fetches page 2.
     */
    private fun loadMore(index: Int) {
        if (endReached || readOnlyState.value.isPageLoading) return
        if (index + prefetchDistance > readOnlyState.value.items.size) {
            loadNextPage()
        }
    }

    private fun loadNextPage() {
        pageJob = scope.launch {
            try {
                // The full-screen loader shows only for the first page; later pages use
                // isPageLoading, and any old dialog or placeholder is cleared.
                updateState {
                    it.copy(
                        isLoading = page == 0,
                        dialog = null,
                        isPageLoading = true,
                        isPageLoadFailed = false,
                        placeholder = null
                    )
                }
                val received = getBelviDorRequestsUseCase.getBelviDorRequests(page + 1)
                // page advances only after a successful fetch, so a failed page is requested again
                // on the next attempt.
                page++
                endReached = received.size < PAGE_SIZE
                // Items append in fetch order; resetPaging empties them before page one is fetched
                // again.
                updateState { state ->
                    state.copy(
                        isLoading = false,
                        contentIsVisible = true,
                        items = state.items + received,
                        isPageLoading = false
                    )
                }
            } catch (ex: Throwable) {
                // Cancellation from resetPaging must propagate, otherwise a cancelled fetch would
                // be shown as a load failure.
                if (ex is CancellationException) throw ex
                // Placeholder appears only when no page has loaded yet and the error is an
                // IOException; its retry button calls loadNextPage again.
                val placeholder = if (page == 0 && ex is IOException) {
                    Placeholder.NoInternet(onRetryClick = { loadNextPage() })
                } else {
                    null
                }
                // A dialog appears only for a first-page error that is not an IOException, and
                // dismissing it closes the screen; later-page errors show neither and leave only
                // isPageLoadFailed.
                val dialog = if (page > 0 || ex is IOException) {
                    null
                } else {
                    ex.getDialog(::closeScreen)
                }
                updateState { state ->
                    state.copy(
                        isLoading = false,
                        dialog = dialog,
                        isPageLoading = false,
                        isPageLoadFailed = true,
                        placeholder = placeholder
                    )
                }
                ErrorLogger.logError(ex)
            }
        }
    }

    /**
     * Cancels the running fetch, then zeroes page and endReached so the next request is page 1. It
     * hides content and clears items, then fetches again with the full-screen loader, since page
     * is 0.
     */
    private fun resetPaging() {
        pageJob?.cancel()
        page = 0
        endReached = false
        updateState { it.copy(items = emptyList(), contentIsVisible = false) }
        loadNextPage()
    }

    /**
     * The list reset starts before the event is emitted, so the notice shows while page one
     * reloads; resetAndNotifyDeleted below does the same after a delete.
     */
    private fun resetAndNotifyCreated() {
        resetPaging()
        addUiEvent(RefundRequestsUiEvent.ShowCreateSuccess)
    }

    private fun resetAndNotifyDeleted() {
        resetPaging()
        addUiEvent(RefundRequestsUiEvent.ShowDeleteSuccess)
    }
}
