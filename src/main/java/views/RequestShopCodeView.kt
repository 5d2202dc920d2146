package views

import moxy.MvpView

/**
 * The request for a shop code (ui.legacy registration steps). The presenter's names in the first
 * group are the fragment's methods of the second: the server's answer is shown in the dialog that
 * closes the step, a partner's registration text in the description.
 */
interface RequestShopCodeView : MvpView {
    fun showRequestForm() = hideDescription()
    fun showRegistrationText(text: String) = showDescription(text)
    fun showSuccessMessage(message: String) = showErrorDialog(message)
    fun consumeError(throwable: Throwable) = onError(throwable)

    fun showProgress()
    fun hideProgress()
    fun onError(throwable: Throwable)
    fun showErrorDialog(message: String)
    fun showDescription(message: String)
    fun hideDescription()
    fun clearErrors()
    fun showPhoneError()
    fun showInnError()
    fun showShopNameError()
}
