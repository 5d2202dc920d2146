package gb.cydatra.pro.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/** The view state that Moxy's processor makes for this presenter, whose view is plain MvpView. */
class `BrandFilterPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = moxy.`MvpView$$State`()
}
