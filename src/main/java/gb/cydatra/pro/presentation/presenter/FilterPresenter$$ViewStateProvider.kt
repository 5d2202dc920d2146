package gb.cydatra.pro.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import views.FilterViewState

// Moxy looks this class up by name.
class `FilterPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Builds a new FilterViewState on every call.
     */
    override fun getViewState(): MvpViewState<out MvpView?> {
        return FilterViewState()
    }
}
