/*
 * Presenter for a bottom-sheet container whose only work is at teardown: it posts a
 * BottomSheetCloseEvent through Events and tracks AppEvent.BottomSheetClose.
 */
package gb.cydatra.pro.ui.legacy.presenter

import app.di2.SchedulerProvider
import app.events.tracking.AppEventTracker
import gb.cydatra.pro.domain.legacy.event.BottomSheetCloseEvent
import gb.cydatra.pro.domain.legacy.event.Events
import gb.cydatra.pro.domain.model.AppEvent
import moxy.MvpView

class BottomSheetContainerPresenter(
    private val sendAppEventUseCase: AppEventTracker,
    schedulerProvider: SchedulerProvider,
) : RxPresenter<MvpView>(schedulerProvider) {

    override fun onDestroy() {
        super.onDestroy()
        // Both notifications run after the base presenter's own onDestroy, once per destruction.
        Events.post(BottomSheetCloseEvent())
        sendAppEventUseCase.track(AppEvent.BottomSheetClose)
    }

}
