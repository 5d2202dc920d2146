package gb.cydatra.pro.ui.legacy.presenter

import app.di2.SchedulerProvider
import ea.a_2
import moxy.MvpPresenter
import moxy.MvpView

abstract class RxPresenter<T : MvpView>(private var schedulerProvider: SchedulerProvider) :
    MvpPresenter<T>() {

    private val disposables = a_2()

    override fun onDestroy() {
        // Moxy's own teardown runs first, then e() on the private a_2 instance.
        super.onDestroy()
        disposables.e()
    }
}
