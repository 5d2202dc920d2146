/*
 * Gives Moxy a new plain MvpView view state for the country filter presenter whenever one is
 * requested.
 */
package gb.cydatra.pro.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import moxy.`MvpView$$State` as FilterViewState

class `CountryFilterPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return FilterViewState()
    }
}
