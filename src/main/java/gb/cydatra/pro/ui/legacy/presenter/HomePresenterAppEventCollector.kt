/*
 * Receives app events from a flow and, when a survey decline has failed, shows that event's
 * throwable as an error on the presenter's view; all other events are ignored.
 */
package gb.cydatra.pro.ui.legacy.presenter

import gb.cydatra.pro.domain.model.AppEvent
import kotlinx.coroutines.flow.FlowCollector

internal class HomePresenterAppEventCollector(private val presenter: HomePresenter) :
    FlowCollector<AppEvent> {

    override suspend fun emit(value: AppEvent) {
        handleAppEvent(value)
    }

    private fun handleAppEvent(event: AppEvent) {
        when (event) {
            is AppEvent.SurveyDeclineFailed -> presenter.viewState.showError(event.throwable)
            else -> {}
        }
    }
}
