package gb.cydatra.pro.ui.legacy.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import views.InputShopDataViewState

// Moxy finds this provider by the presenter's class name followed by "$$ViewStateProvider".
class `InputShopDataPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return InputShopDataViewState()
    }
}
