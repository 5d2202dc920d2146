/*
 * Gives Moxy a new SystemViewState on every getViewState call, as the view state for that view.
 */
package gb.cydatra.pro.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import view.SystemViewState

class `SystemPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return SystemViewState()
    }
}
