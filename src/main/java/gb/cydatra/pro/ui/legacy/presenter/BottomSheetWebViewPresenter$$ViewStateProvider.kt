package gb.cydatra.pro.ui.legacy.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import views.BottomSheetWebViewViewState

// Moxy finds this provider by the presenter's class name followed by "$$ViewStateProvider".
class `BottomSheetWebViewPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call builds a fresh view state, so presenters never share recorded commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return BottomSheetWebViewViewState()
    }
}
