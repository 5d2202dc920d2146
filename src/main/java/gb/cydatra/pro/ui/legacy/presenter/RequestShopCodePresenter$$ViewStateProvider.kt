package gb.cydatra.pro.ui.legacy.presenter

import views.RequestShopCodeViewState

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this class by the presenter's name plus "$$ViewStateProvider".
open class `RequestShopCodePresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Builds a new state each call; Moxy uses it to replay view commands when a view reattaches.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return RequestShopCodeViewState()
    }
}
