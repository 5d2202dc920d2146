package gb.cydatra.pro.ui.legacy.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.home.viewstate.AppUpdateViewState

// Moxy locates this provider by the presenter's class name plus "$$ViewStateProvider".
class `SplashPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * A new AppUpdateViewState is built on each call, so none is shared.
     */
    override fun getViewState(): MvpViewState<out MvpView> = AppUpdateViewState()
}
