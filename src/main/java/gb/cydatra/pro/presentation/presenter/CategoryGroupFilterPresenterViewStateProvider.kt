/*
 * Gives Moxy a new plain MvpView view state for the category group filter presenter whenever one
 * is requested.
 */
package gb.cydatra.pro.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import moxy.`MvpView$$State` as FilterViewState

class `CategoryGroupFilterPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = FilterViewState()
}
