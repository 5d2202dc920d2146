/*
 * Hands Moxy the unloaded products presenter's view state, a new ProductListViewState on each
 * call.
 */
package gb.cydatra.pro.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import views.ProductListViewState

class `UnloadedProductListPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = ProductListViewState()
}
