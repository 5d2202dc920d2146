package gb.cydatra.pro.ui.legacy.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import views.LoginViewState

// Moxy finds this provider by the presenter's class name followed by "$$ViewStateProvider".
class `LoginPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return LoginViewState()
    }
}
