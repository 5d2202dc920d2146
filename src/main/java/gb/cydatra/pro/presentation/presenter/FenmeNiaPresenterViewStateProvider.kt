package gb.cydatra.pro.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import mvp.FenmeNiaViewState

class `FenmeNiaPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Supplies Moxy with a new FenmeNiaViewState each time it is asked.
     */
    override fun getViewState(): MvpViewState<out MvpView> = FenmeNiaViewState()
}
