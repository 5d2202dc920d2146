/*
 * Hands Moxy this presenter's view state, a new SelectShopViewState on each getViewState call.
 */
package gb.cydatra.pro.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import view.SelectShopViewState

class `SelectShopPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = SelectShopViewState()
}
