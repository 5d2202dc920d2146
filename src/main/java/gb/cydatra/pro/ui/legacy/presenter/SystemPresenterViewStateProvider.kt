/*
 * Tells Moxy which view-state class SystemPresenter uses, creating a new InitViewState on each
 * call.
 */
package gb.cydatra.pro.ui.legacy.presenter

import app.home.viewstate.InitViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SystemPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = InitViewState()
}
