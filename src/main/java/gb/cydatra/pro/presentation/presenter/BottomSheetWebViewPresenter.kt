/*
 * On first view attach, fetches the browser URLs from the client interactor and hands them to the
 * view. On destroy, it posts a CartSyncEvent and sends a BottomSheetClose app event after the base
 * teardown.
 */
package gb.cydatra.pro.presentation.presenter

import ac.Logger
import gb.cydatra.pro.domain.model.AppEvent
import gb.cydatra.pro.model.ClientInteractor
import io.reactivex.rxkotlin.subscribeBy
import l6.CartSyncEvent
import l6.RxBus
import moxy.InjectViewState
import q6.BottomSheetWebViewView
import app.di2.SchedulerProvider
import z5.SendAppEventUseCase

@InjectViewState
class BottomSheetWebViewPresenter(
    private val sendAppEventUseCase: SendAppEventUseCase,
    private val clientInteractor: ClientInteractor,
    schedulerProvider: SchedulerProvider

) : RxPresenter<BottomSheetWebViewView>(schedulerProvider) {

    private fun loadUrls() {
        // Failures are only logged, so on error the view gets neither URLs nor an error state.
        addDisposable(clientInteractor.urlsForBrowser
            .compose(applySingleSchedulers())
            .subscribeBy(onError = { Logger.error(it) }, onSuccess = {
                viewState.showUrls(it)
            }))
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.post(CartSyncEvent())
        sendAppEventUseCase.execute(AppEvent.BottomSheetClose)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadUrls()
    }
}
