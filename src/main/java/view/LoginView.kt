package view

import gb.cydatra.pro.domain.model.ShopRegistrationData
import moxy.MvpView

/**
 * The old phone login. The presenter's names in the first group are the fragment's methods of
 * the second; an account with no shops gets the dialog that offers a shop registration.
 */
interface LoginView : MvpView {
    fun fillPhone(phone: String) = setPhone(phone)
    fun showLoading() = showProgress()
    fun showMessage(message: String) = showServerMessage(message)
    fun showHaveShopsMessage(message: String) = showError(message)
    fun showErrorMessage(e: Throwable) = handleError(e)
    fun showErrorDialog(e: Throwable) = showNetworkError(e)
    fun openShopRegistration(data: ShopRegistrationData) = onShopDataLoaded(data)
    fun navigateToShopRegistration() = onRegisterRequested()
    // the form back without an error view (an error that is no lost connection); the code input is
    // the next step, which onShopDataLoaded opens, so the form only leaves its progress; the
    // agreement's link (showPhoneInput) opens the host's screen 2, the fragment's one member for it
    fun hideLoading() = showNetworkError(IllegalStateException())
    fun showCodeInput() = hideLoading()
    fun showPhoneInput() = openRegistrationScreen()

    fun setPhone(phone: String)
    fun showProgress()
    fun disableInput()
    fun showServerMessage(serverMessage: String)
    fun showError(message: String)
    fun showPhoneError()
    fun handleError(e: Throwable)
    fun showNetworkError(e: Throwable)
    fun onShopDataLoaded(data: ShopRegistrationData)
    fun onRegisterRequested()
    fun openRegistrationScreen()
}
