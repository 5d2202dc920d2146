/*
 * Drives the refund request screen: user actions arrive through onAction, comment edits update
 * state, and submission sends the trimmed comment with the payload's marks, then emits a
 * navigation or error effect. Leaving the screen records the current trimmed comment as an app
 * event instead of sending it.
 */
package app.belvidor.createrefundrequest

import gb.cydatra.pro.domain.model.AppEvent
import gb.cydatra.pro.ui.screen.belvidor.createrefundrequest.CreateRefundRequestPayload
import gb.cydatra.pro.utils.AnalyticsEvent
import gb.cydatra.pro.utils.AppMetricaReporter
import gb.cydatra.pro.utils.ErrorLogger
import app.date.DateUtils
import app.events.tracking.AppEventTracker
import app.factory3.CreateBelviDorRequestUseCase
import app.mvi.BaseViewModel
import kotlinx.coroutines.launch

class CreateRefundRequestViewModel(
    private val sendBelviDorRequestUseCase: CreateBelviDorRequestUseCase,
    private val sendAppEventUseCase: AppEventTracker,
    private val payload: CreateRefundRequestPayload
) : BaseViewModel<CreateRefundRequestUiState, RefundRequestEffect, CreateRefundRequestUiAction>() {

    /**
     * Built once from the payload; the date is the start of today, taken when the view model is
     * created, not when the request is sent.
     */
    private val uiState = CreateRefundRequestUiState(
        marksCount = payload.marks.size,
        dateString = DateUtils.formatDottedDateOf(DateUtils.startOfToday().time),
        comment = payload.comment
    )

    override fun createInitialState(): CreateRefundRequestUiState = uiState

    private fun submitRequest() {
        // Analytics are reported before the coroutine starts, so a click is counted even if the
        // send fails.
        trackRequestEvents()
        scope.launch {
            try {
                // On success isLoading stays true and only the navigation effect follows.
                updateState { it.copy(isLoading = true) }
                sendBelviDorRequestUseCase.createBelviDorRequest(
                    readOnlyState.value.comment.trim(),
                    payload.marks
                )
                addUiEvent(RefundRequestEffect.OpenRefundRequests)
            } catch (e: Throwable) {
                updateState { it.copy(isLoading = false) }
                addUiEvent(RefundRequestEffect.ProcessError(e))
            }
        }
    }

    private fun trackRequestEvents() {
        AppMetricaReporter.reportEvent(AnalyticsEvent.HONEST_SIGN_CREATE_REQUEST_CLICK)
        // Checks the untrimmed comment, so a whitespace-only comment still counts as added.
        if (readOnlyState.value.comment.isNotEmpty()) {
            AppMetricaReporter.reportEvent(AnalyticsEvent.HONEST_SIGN_ADD_COMMENT)
        }
    }

    private fun saveComment() {
        sendAppEventUseCase.track(
            AppEvent.SaveBelviDorComment(
                comment = readOnlyState.value.comment.trim()
            )
        )
    }

    private fun updateComment(comment: String) {
        updateState { it.copy(comment = comment) }
    }

    override fun onAction(uiAction: CreateRefundRequestUiAction) = handleUiAction(uiAction)
    fun handleUiAction(uiAction: CreateRefundRequestUiAction) {
        when (uiAction) {
            CreateRefundRequestUiAction.OnBackClick -> saveComment()
            CreateRefundRequestUiAction.OnSendRequestClick -> submitRequest()
            is CreateRefundRequestUiAction.OnCommentInput -> updateComment(uiAction.value)
        }
    }

    override fun onError(ex: Throwable) {
        ErrorLogger.logError(ex)
    }
}
