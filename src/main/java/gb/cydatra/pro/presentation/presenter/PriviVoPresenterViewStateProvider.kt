/*
 * Supplies a new RateGoodsViewState each time Moxy asks for the presenter's view state.
 */
package gb.cydatra.pro.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import view.RateGoodsViewState

class `PriviVoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return RateGoodsViewState()
    }
}
