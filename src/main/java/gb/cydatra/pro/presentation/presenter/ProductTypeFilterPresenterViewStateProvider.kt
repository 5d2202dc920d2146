/*
 * Gives Moxy the generic MvpView state for ProductTypeFilterPresenter, which has no view interface
 * of its own.
 */
package gb.cydatra.pro.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import moxy.`MvpView$$State` as FilterViewState

class `ProductTypeFilterPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = FilterViewState()
}
