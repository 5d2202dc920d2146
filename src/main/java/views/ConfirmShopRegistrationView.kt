package views

import gb.cydatra.pro.model.database.dbo.Shop
import moxy.MvpView

/**
 * The old SMS confirmation step of a shop registration. The presenter's names in the first group
 * are the fragment's methods of the second: a failed registration offers to send the SMS again,
 * a failed code check to check it again.
 */
interface ConfirmShopRegistrationView : MvpView {
    fun showRegistrationProgress() = showLoading()
    fun showVerificationProgress() = showLoading()
    fun showRegistrationSuccess() = showContentState()
    fun showRegistrationError(error: Throwable) = showRetryOnNetworkError(error)
    fun showRegistrationErrorMessage(error: Throwable) = showFailure(error)
    fun showRegisterCodeError(error: Throwable) = showErrorState(error)
    fun showRegisterCodeErrorMessage(error: Throwable) = showErrorDialog(error)
    fun showSmsTimerStart() = showContent()
    fun showSmsTimerTick(sec: Int) = showRetryTime(sec)
    fun showSmsTimerError(error: Throwable) = showFatalError(error)
    fun showMessage(message: String?) = showToast(message)
    fun showShopSelected(shop: Shop) = onShopLoaded(shop)

    fun showLoading()
    fun showContent()
    fun showContentState()
    fun showRetryTime(sec: Int)
    fun hideTimer()
    fun showErrorState(error: Throwable)
    fun showRetryOnNetworkError(error: Throwable)
    fun showErrorDialog(throwable: Throwable)
    fun showFailure(error: Throwable)
    fun showFatalError(error: Throwable)
    fun showToast(message: String?)
    fun onShopLoaded(shop: Shop)
}
