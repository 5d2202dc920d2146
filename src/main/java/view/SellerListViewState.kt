/*
 * Implements SellerListView by handing each of its abstract methods to CommandViewState.command as
 * a tag plus a lambda that makes the same call on the view passed in. The interface's default
 * methods are not overridden here. So a call such as showSellerList(list) on this object runs the
 * default, which calls showSellers(list) below and reaches command under "showSellers". Only the
 * toast, the e-mail and the two app launches are marked once = true.
 */
package view

import gb.cydatra.pro.model.dto.SellerDTO
import mvp.CommandViewState

class SellerListViewState : CommandViewState<SellerListView>(), SellerListView {
    override fun showSellers(sellers: List<SellerDTO>) = command("showSellers") { it.showSellers(sellers) }
    /**
     * showEmptyState, showEmptyError and showLoadError pass the same "showSellers" tag as
     * showSellers, so all four list states reach command under one tag. Renaming a method leaves
     * its tag unchanged.
     */
    override fun showEmptyState() = command("showSellers") { it.showEmptyState() }
    override fun showEmptyError() = command("showSellers") { it.showEmptyError() }
    override fun showLoadError(throwable: Throwable) = command("showSellers") { it.showLoadError(throwable) }
    override fun showErrorToast(throwable: Throwable) = command("showErrorToast", once = true) { it.showErrorToast(throwable) }
    override fun setTitleText(text: String) = command("setTitleText") { it.setTitleText(text) }
    override fun setCopyableText(text: String) = command("setCopyableText") { it.setCopyableText(text) }
    override fun setCallButtonVisible(callButtonVisible: Boolean) = command("setCallButtonVisible") { it.setCallButtonVisible(callButtonVisible) }
    override fun setFirstButtonVisible(firstButtonVisible: Boolean) = command("setFirstButtonVisible") { it.setFirstButtonVisible(firstButtonVisible) }
    override fun setSecondButtonVisible(secondButtonVisible: Boolean) = command("setSecondButtonVisible") { it.setSecondButtonVisible(secondButtonVisible) }
    override fun setThirdButtonVisible(thirdButtonVisible: Boolean) = command("setThirdButtonVisible") { it.setThirdButtonVisible(thirdButtonVisible) }
    override fun setFifthButtonVisible(fifthButtonVisible: Boolean) = command("setFifthButtonVisible") { it.setFifthButtonVisible(fifthButtonVisible) }
    override fun setSixthButtonVisible(sixthButtonVisible: Boolean) = command("setSixthButtonVisible") { it.setSixthButtonVisible(sixthButtonVisible) }
    override fun sendMessageToSeller(email: String) = command("sendMessageToSeller", once = true) { it.sendMessageToSeller(email) }
    /**
     * openUrl, openInstagramUrl and openVkontakteUrl all default to openMessengerApp, so every
     * link the view opens comes through this one once command.
     */
    override fun openMessengerApp(url: String) = command("openMessengerApp", once = true) { it.openMessengerApp(url) }
    override fun openPhoneApp(phone: String) = command("openPhoneApp", once = true) { it.openPhoneApp(phone) }
}
