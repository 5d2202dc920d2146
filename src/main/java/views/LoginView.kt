package views

import gb.cydatra.pro.domain.model.ShopRegistrationData
import moxy.MvpView

/**
 * The phone login of the registration steps (ui.legacy). The presenter's names in the first
 * group are the fragment's methods of the second (the hints are the fragment's progress and retry
 * dialog, the login hint its support link); screen 2, which onPhoneConfirmed opens, is the
 * registration.
 */
interface LoginView : MvpView {
    fun showPhone(phone: String) = setPhone(phone)
    fun showMessage(message: String) = showServerMessage(message)
    fun showHaveShopsMessage(message: String) = showErrorDialog(message)
    fun showShopRegistrationData(data: ShopRegistrationData) = showShopRegistration(data)
    fun showPhoneTooShort() = showPhoneError()
    fun openRegistration() = onPhoneConfirmed()
    fun showLoginSuccess() = hideProgressIndicator()
    fun showLoginHintDialog() = openSupport()
    fun showHints() = showContent()
    fun hideHints() = showRetryDialog()

    fun setPhone(phone: String)
    fun showServerMessage(serverMessage: String)
    fun showErrorDialog(message: String)
    fun showShopRegistration(data: ShopRegistrationData)
    fun showPhoneError()
    fun onPhoneConfirmed()
    fun showError(e: Throwable)
    fun openSupport()
    fun showContent()
    fun hideProgressIndicator()
    fun showRetryDialog()
}
