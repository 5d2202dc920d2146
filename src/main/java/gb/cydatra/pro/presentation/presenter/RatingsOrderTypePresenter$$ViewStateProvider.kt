/*
 * Supplies Moxy with a new RatingsOrderTypeViewState each time it asks for this presenter's view
 * state.
 */
package gb.cydatra.pro.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import views.RatingsOrderTypeViewState

class `RatingsOrderTypePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = RatingsOrderTypeViewState()
}
