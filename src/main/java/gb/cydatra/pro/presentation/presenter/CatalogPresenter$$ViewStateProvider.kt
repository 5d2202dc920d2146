/*
 * Supplies Moxy with a new CatalogViewState each time this provider is asked for the catalog
 * presenter's view state.
 */
package gb.cydatra.pro.presentation.presenter

import gb.cydatra.pro.ui.view.CatalogViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CatalogPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = CatalogViewState()
}
