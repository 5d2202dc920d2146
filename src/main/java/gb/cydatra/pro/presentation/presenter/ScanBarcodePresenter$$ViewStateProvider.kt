/*
 * Supplies Moxy with a new ScanBarcodeViewState each time it asks for this presenter's view state.
 */
package gb.cydatra.pro.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import views.ScanBarcodeViewState

class `ScanBarcodePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ScanBarcodeViewState()
}
