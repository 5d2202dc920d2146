/*
 * Gives Moxy a new instance of the generic MvpView$$State whenever a view state for
 * GoodsOrderTypePresenter is requested.
 */
package gb.cydatra.pro.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import moxy.`MvpView$$State` as GoodsOrderTypeViewState

// Moxy looks this class up by name.
class `GoodsOrderTypePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView?> {
        return GoodsOrderTypeViewState()
    }
}
