/*
 * Queues each call of the old phone login as a tagged CommandViewState command, marking one-off
 * events once. Of the view's defaults only hideLoading, showPhoneInput and showCodeInput are
 * overridden; the rest, such as fillPhone, run their default here and take the tag of the member
 * they call.
 */
package view

import gb.cydatra.pro.domain.model.ShopRegistrationData
import mvp.CommandViewState

class LoginViewState : CommandViewState<LoginView>(), LoginView {
    override fun hideLoading() = command("showState") { it.hideLoading() }
    /**
     * Both input steps share "showInput"; on the fragment showPhoneInput runs
     * openRegistrationScreen and showCodeInput runs hideLoading.
     */
    override fun showPhoneInput() = command("showInput") { it.showPhoneInput() }
    override fun showCodeInput() = command("showInput") { it.showCodeInput() }
    override fun setPhone(phone: String) = command("setPhone") { it.setPhone(phone) }
    override fun showProgress() = command("showState") { it.showProgress() }
    override fun disableInput() = command("disableInput") { it.disableInput() }
    override fun showServerMessage(serverMessage: String) = command("showServerMessage", once = true) { it.showServerMessage(serverMessage) }
    override fun showError(message: String) = command("showError", once = true) { it.showError(message) }
    override fun showPhoneError() = command("showPhoneError") { it.showPhoneError() }
    override fun handleError(e: Throwable) = command("handleError", once = true) { it.handleError(e) }
    /**
     * Shares "showState" with showProgress and hideLoading, so showErrorDialog's default falls in
     * that group too.
     */
    override fun showNetworkError(e: Throwable) = command("showState") { it.showNetworkError(e) }
    override fun onShopDataLoaded(data: ShopRegistrationData) = command("onShopDataLoaded", once = true) { it.onShopDataLoaded(data) }
    override fun onRegisterRequested() = command("onRegisterRequested", once = true) { it.onRegisterRequested() }
    override fun openRegistrationScreen() = command("openRegistrationScreen", once = true) { it.openRegistrationScreen() }
}
