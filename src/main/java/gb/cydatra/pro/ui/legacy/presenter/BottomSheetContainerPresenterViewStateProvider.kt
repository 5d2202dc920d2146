/*
 * Gives Moxy a view state for this presenter, using the generic MvpView state because its view
 * type is plain MvpView.
 */
package gb.cydatra.pro.ui.legacy.presenter

import moxy.MvpView
import moxy.`MvpView$$State`
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `BottomSheetContainerPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `MvpView$$State`()
}
