/*
 * Turns the update screen's two button actions into an analytics report followed by a one-off
 * event for the fragment: LaterClick emits CloseScreen, UpdateClick emits OpenStore. The payload
 * is supplied at creation through assisted injection, and the initial state is one fixed default
 * instance.
 */
package appupdate

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import gb.cydatra.pro.ui.screen.appupdate.AppUpdatePayload
import gb.cydatra.pro.utils.AnalyticsEvent
import gb.cydatra.pro.utils.AppMetricaReporter
import gb.cydatra.pro.utils.ErrorLogger
import app.mvi.BaseViewModel

class AppUpdateViewModel @AssistedInject constructor(
    @Assisted private val payload: AppUpdatePayload
) : BaseViewModel<AppUpdateUiState, UiEvent, UiAction>() {
    private val uiState = AppUpdateUiState()

    override fun createInitialState(): AppUpdateUiState {
        return uiState
    }

    override fun onError(e: Throwable) {
        ErrorLogger.logError(e)
    }

    /**
     * Delegates to the public handleUiAction, so both entry points run the same branch.
     */
    override fun onAction(action: UiAction) {
        handleUiAction(action)
    }

    private fun onLaterClicked() {
        AppMetricaReporter.reportEvent(AnalyticsEvent.APP_UPDATE_LATER)
        addUiEvent(UiEvent.CloseScreen)
    }

    private fun onUpdateClicked() {
        // The event name depends on canContinue: true reports APP_UPDATE_NOW_CLICK, false reports
        // APP_UPDATE_CLICK.
        AppMetricaReporter.reportEvent(if (payload.model.canContinue) AnalyticsEvent.APP_UPDATE_NOW_CLICK else AnalyticsEvent.APP_UPDATE_CLICK)
        addUiEvent(UiEvent.OpenStore)
    }

    fun handleUiAction(action: UiAction) {
        when(action) {
            UiAction.LaterClick -> onLaterClicked()
            UiAction.UpdateClick -> onUpdateClicked()
        }
    }
}
