/*
 * Gives the filter presenter Moxy's generic MvpView state, since its view type is plain MvpView.
 */
package gb.cydatra.pro.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import moxy.`MvpView$$State` as FilterViewState

class `ManufacturerFilterPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = FilterViewState()
}
