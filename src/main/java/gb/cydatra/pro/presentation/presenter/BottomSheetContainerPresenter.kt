/*
 * When the presenter is destroyed, it runs the base teardown first, then broadcasts a
 * CartSyncEvent on RxBus and sends a BottomSheetClose app event.
 */
package gb.cydatra.pro.presentation.presenter

import gb.cydatra.pro.domain.model.AppEvent
import l6.CartSyncEvent
import l6.RxBus
import moxy.MvpView
import app.di2.SchedulerProvider
import z5.SendAppEventUseCase

class BottomSheetContainerPresenter(
        private val sendAppEventUseCase: SendAppEventUseCase,
        schedulerProvider: SchedulerProvider
) : RxPresenter<MvpView>(schedulerProvider) {

    override fun onDestroy() {
        super.onDestroy()
        RxBus.post(CartSyncEvent())
        sendAppEventUseCase.execute(AppEvent.BottomSheetClose)
    }
}
