/*
 * Implements LoginView by handing each abstract method, and four of its defaults, to
 * CommandViewState.command with a tag and a lambda that repeats the call on the given view.
 */
package views

import gb.cydatra.pro.domain.model.ShopRegistrationData
import mvp.CommandViewState

class LoginViewState : CommandViewState<LoginView>(), LoginView {
    /**
     * showLoginSuccess, showLoginHintDialog, showHints and hideHints are overridden here, so their
     * mapping runs on the view inside the lambda. For example, showLoginSuccess() reaches command
     * as "showLoginSuccess", and the view's default then calls hideProgressIndicator directly, not
     * through the "hideProgressIndicator" command below.
     */
    override fun showLoginSuccess() = command("showLoginSuccess", once = true) { it.showLoginSuccess() }
    override fun showLoginHintDialog() = command("showLoginHintDialog", once = true) { it.showLoginHintDialog() }
    override fun showHints() = command("hints") { it.showHints() }
    /**
     * showHints and hideHints share the tag "hints", and only hideHints is marked once = true.
     */
    override fun hideHints() = command("hints", once = true) { it.hideHints() }
    override fun setPhone(phone: String) = command("setPhone") { it.setPhone(phone) }
    override fun showServerMessage(serverMessage: String) = command("showServerMessage", once = true) { it.showServerMessage(serverMessage) }
    override fun showErrorDialog(message: String) = command("showErrorDialog", once = true) { it.showErrorDialog(message) }
    override fun showShopRegistration(data: ShopRegistrationData) = command("showShopRegistration", once = true) { it.showShopRegistration(data) }
    override fun showPhoneError() = command("showPhoneError") { it.showPhoneError() }
    override fun onPhoneConfirmed() = command("onPhoneConfirmed", once = true) { it.onPhoneConfirmed() }
    override fun showError(e: Throwable) = command("showError", once = true) { it.showError(e) }
    override fun openSupport() = command("openSupport", once = true) { it.openSupport() }
    override fun showContent() = command("showContent") { it.showContent() }
    override fun hideProgressIndicator() = command("hideProgressIndicator") { it.hideProgressIndicator() }
    override fun showRetryDialog() = command("showRetryDialog", once = true) { it.showRetryDialog() }
}
