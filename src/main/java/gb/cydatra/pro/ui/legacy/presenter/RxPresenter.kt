package gb.cydatra.pro.ui.legacy.presenter

import app.di2.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import moxy.MvpPresenter
import moxy.MvpView

abstract class RxPresenter<T : MvpView>(private var schedulerProvider: SchedulerProvider) :
    MvpPresenter<T>() {

    private val disposables = CompositeDisposable()

    override fun onDestroy() {
        // Moxy's own teardown runs first, then the tracked subscriptions are disposed.
        super.onDestroy()
        disposables.dispose()
    }
}
