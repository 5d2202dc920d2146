/*
 * Implements InputShopDataView by giving each abstract method to CommandViewState.command as a tag
 * and a lambda that repeats the call on the view passed in. The interface's defaults run through
 * these overrides; for example, showPhoneTooShort reaches showPhoneError.
 */
package views

import gb.cydatra.pro.domain.model.ShopRegistrationData
import mvp.CommandViewState

class InputShopDataViewState : CommandViewState<InputShopDataView>(), InputShopDataView {
    override fun setPhone(phone: String) = command("setPhone") { it.setPhone(phone) }
    override fun setShopName(shopName: String) = command("setShopName") { it.setShopName(shopName) }
    override fun setShopCode(shopCode: String) = command("setShopCode") { it.setShopCode(shopCode) }
    override fun setInn(inn: String) = command("setInn") { it.setInn(inn) }
    /**
     * showLoading and showErrorState share the tag "showState". They are reached from showProgress
     * and showRegisterError.
     */
    override fun showLoading() = command("showState") { it.showLoading() }
    /**
     * clearErrors uses "showErrors", a tag that none of the four field errors below passes; each
     * of those has a tag of its own.
     */
    override fun clearErrors() = command("showErrors") { it.clearErrors() }
    override fun showErrorState(throwable: Throwable) = command("showState") { it.showErrorState(throwable) }
    override fun handleError(throwable: Throwable) = command("handleError", once = true) { it.handleError(throwable) }
    override fun onRegistrationData(data: ShopRegistrationData) = command("onRegistrationData", once = true) { it.onRegistrationData(data) }
    override fun showInnError() = command("showInnError") { it.showInnError() }
    override fun showPhoneError() = command("showPhoneError") { it.showPhoneError() }
    override fun showShopNameError() = command("showShopNameError") { it.showShopNameError() }
    /**
     * No default of InputShopDataView leads to showShopCodeError, showMessage, the two hints,
     * registerBackHandler, notifyParentDetached or openSystemScreen. They are called by these
     * names.
     */
    override fun showShopCodeError() = command("showShopCodeError") { it.showShopCodeError() }
    override fun showMessage(message: String) = command("showMessage", once = true) { it.showMessage(message) }
    override fun showPhoneHint() = command("showPhoneHint", once = true) { it.showPhoneHint() }
    override fun showShopDataHint() = command("showShopDataHint", once = true) { it.showShopDataHint() }
    /**
     * registerBackHandler is the only one of the last three calls without once = true.
     */
    override fun registerBackHandler() = command("registerBackHandler") { it.registerBackHandler() }
    override fun notifyParentDetached() = command("notifyParentDetached", once = true) { it.notifyParentDetached() }
    override fun openSystemScreen() = command("openSystemScreen", once = true) { it.openSystemScreen() }
}
