package gb.cydatra.pro.ui.legacy.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import views.ConfirmShopRegistrationViewState

// Moxy finds this provider by the presenter's class name followed by "$$ViewStateProvider".
class `ConfirmShopRegistrationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return ConfirmShopRegistrationViewState()
    }
}
