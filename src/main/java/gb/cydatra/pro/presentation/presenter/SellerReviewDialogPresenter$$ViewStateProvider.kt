/*
 * Gives Moxy a new SellerReviewDialogViewState on every getViewState call, as the view state for
 * that view.
 */
package gb.cydatra.pro.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import mvp.SellerReviewDialogViewState

class `SellerReviewDialogPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return SellerReviewDialogViewState()
    }
}
