/*
 * Lets Moxy create a new ConfirmShopRegistrationViewState for the confirmation presenter whenever
 * that presenter needs a view state.
 */
package gb.cydatra.pro.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import views.ConfirmShopRegistrationViewState

class `ConfirmShopRegistrationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return ConfirmShopRegistrationViewState()
    }
}
