/*
 * Gives Moxy a new OrderProductSearchViewState each time the presenter's view state is requested.
 */
package gb.cydatra.pro.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import q6.OrderProductSearchViewState

class `OrderProductSearchPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = OrderProductSearchViewState()
}
