/*
 * Implements RequestShopCodeView by wrapping each call in a command, tagged with a string, that it
 * hands to CommandViewState's command(). The interface's default methods, such as showRequestForm,
 * also pass through these overrides, since each of them calls one.
 */
package views

import mvp.CommandViewState

class RequestShopCodeViewState : CommandViewState<RequestShopCodeView>(), RequestShopCodeView {
    /**
     * showProgress and hideProgress share the tag "progress", as the two description calls share
     * "description". Only onError and showErrorDialog pass once = true.
     */
    override fun showProgress() = command("progress") { it.showProgress() }
    override fun hideProgress() = command("progress") { it.hideProgress() }
    override fun onError(throwable: Throwable) = command("onError", once = true) { it.onError(throwable) }
    override fun showErrorDialog(message: String) = command("showErrorDialog", once = true) { it.showErrorDialog(message) }
    override fun showDescription(message: String) = command("description") { it.showDescription(message) }
    override fun hideDescription() = command("description") { it.hideDescription() }
    override fun clearErrors() = command("clearErrors") { it.clearErrors() }
    override fun showPhoneError() = command("showPhoneError") { it.showPhoneError() }
    override fun showInnError() = command("showInnError") { it.showInnError() }
    override fun showShopNameError() = command("showShopNameError") { it.showShopNameError() }
}
