package gb.cydatra.pro.ui.legacy.presenter

import app.home.viewstate.HomeViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Провайдер ViewState для HomePresenter
 *
 * Обеспечивает создание HomeViewState для MOXY.
 */
class `HomePresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Returns a new HomeViewState on every call; nothing is cached here.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return HomeViewState()
    }
}
