/*
 * Gives Moxy the view state for CartBarPresenter: a plain MvpView state, imported under the alias
 * CartBarViewState.
 */
package gb.cydatra.pro.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import moxy.`MvpView$$State` as CartBarViewState

class `CartBarPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = CartBarViewState()
}
