/*
 * Queues each call of the old shop data step as a tagged CommandViewState command, marking one-off
 * events (messages, errors, acceptance, confirmation, closing) as once. showLoading and
 * showErrorDialog are not overridden, so their defaults reach showProgress and hideProgress here.
 */
package view

import gb.cydatra.pro.domain.model.ShopRegistrationData
import mvp.CommandViewState

class InputShopDataViewState : CommandViewState<InputShopDataView>(), InputShopDataView {
    /**
     * Overridden, unlike the other defaults: the command holds hideLoading itself, which on the
     * fragment becomes hideProgress(IllegalStateException()); hideLoading, showProgress and
     * hideProgress share "showState".
     */
    override fun hideLoading() = command("showState") { it.hideLoading() }
    override fun showProgress() = command("showState") { it.showProgress() }
    override fun hideProgress(throwable: Throwable) = command("showState") { it.hideProgress(throwable) }
    override fun clearErrors() = command("showErrors") { it.clearErrors() }
    override fun showPhoneError() = command("showPhoneError") { it.showPhoneError() }
    override fun showInnError() = command("showInnError") { it.showInnError() }
    override fun showShopNameError() = command("showShopNameError") { it.showShopNameError() }
    override fun showShopCodeError() = command("showShopCodeError") { it.showShopCodeError() }
    override fun showMessage(message: String) = command("showMessage", once = true) { it.showMessage(message) }
    override fun showError(e: Throwable) = command("showError", once = true) { it.showError(e) }
    override fun onShopDataAccepted(shopRegData: ShopRegistrationData) =
        command("onShopDataAccepted", once = true) { it.onShopDataAccepted(shopRegData) }
    override fun showConfirmation() = command("showConfirmation", once = true) { it.showConfirmation() }
    override fun closeScreen() = command("closeScreen", once = true) { it.closeScreen() }
}
