/*
 * Loads the list of browser URLs from the client interactor once, when the first view attaches,
 * and passes it to the view; a failed load is only logged at debug level. When the presenter is
 * destroyed, it reports the closed bottom sheet in two ways: an event on the Events bus and an app
 * event sent through the use case.
 */
package gb.cydatra.pro.ui.legacy.presenter

import gb.cydatra.pro.domain.legacy.ClientInteractor
import gb.cydatra.pro.domain.legacy.event.BottomSheetCloseEvent
import gb.cydatra.pro.domain.legacy.event.Events
import gb.cydatra.pro.domain.model.AppEvent
import io.reactivex.rxkotlin.subscribeBy
import moxy.InjectViewState
import app.di2.SchedulerProvider
import timber.log.Timber
import usecases.SendAppEventUseCase
import views.BottomSheetWebView

@InjectViewState
class BottomSheetWebViewPresenter(
    private val sendAppEventUseCase: SendAppEventUseCase,
    private val clientInteractor: ClientInteractor,
    schedulerProvider: SchedulerProvider,
) : RxPresenter<BottomSheetWebView>(schedulerProvider) {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadUrls()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Both close notifications come from presenter destruction, after the base teardown, not
        // from a view detach.
        Events.post(BottomSheetCloseEvent())
        sendAppEventUseCase.execute(AppEvent.BottomSheetClose)
    }

    private fun loadUrls() {
        addDisposable(
            clientInteractor.urlsForBrowser
                .compose(bindUntilDestroy())
                .subscribeBy(
                    onError = ::logUrlError,
                    onSuccess = ::showUrls
                )
        )
    }

    private fun logUrlError(it: Throwable) {
        Timber.d(it)
    }

    private fun showUrls(it: List<String>) {
        viewState.showUrls(it)
    }
}
