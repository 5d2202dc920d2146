package view

import gb.cydatra.pro.model.dto.SellerDTO
import moxy.MvpView

/**
 * The old seller list with the partner's links: the website, Instagram, VK, Malinka, Avocado and
 * Spar buttons are the fragment's call, first, second, third, fifth and sixth (its
 * websiteButton, instagramButton, vkontakteButton, first-, third- and secondPartnerButton); a link
 * opens in the app that takes it. The presenter's names in the first group are the fragment's methods of the second.
 */
interface SellerListView : MvpView {
    fun showSellerList(sellers: List<SellerDTO>) = showSellers(sellers)
    fun showNoShop() = showEmptyError()
    fun showSellersLoading() = showEmptyState()
    fun showError(throwable: Throwable) = showLoadError(throwable)
    fun showErrorMessage(throwable: Throwable) = showErrorToast(throwable)
    fun showPartnerLogo(url: String) = setCopyableText(url)
    fun setWebsiteVisible(visible: Boolean) = setCallButtonVisible(visible)
    fun setWebsiteText(text: String) = setTitleText(text)
    fun setInstagramVisible(visible: Boolean) = setFirstButtonVisible(visible)
    fun setVkVisible(visible: Boolean) = setSecondButtonVisible(visible)
    fun setMalinkaVisible(visible: Boolean) = setThirdButtonVisible(visible)
    fun setAvocadoVisible(visible: Boolean) = setFifthButtonVisible(visible)
    fun setSparVisible(visible: Boolean) = setSixthButtonVisible(visible)
    fun openUrl(url: String) = openMessengerApp(url)
    fun openInstagramUrl(url: String) = openMessengerApp(url)
    fun openVkontakteUrl(url: String) = openMessengerApp(url)

    fun showSellers(sellers: List<SellerDTO>)
    fun showEmptyState()
    fun showEmptyError()
    fun showLoadError(throwable: Throwable)
    fun showErrorToast(throwable: Throwable)
    fun setTitleText(text: String)
    fun setCopyableText(text: String)
    fun setCallButtonVisible(callButtonVisible: Boolean)
    fun setFirstButtonVisible(firstButtonVisible: Boolean)
    fun setSecondButtonVisible(secondButtonVisible: Boolean)
    fun setThirdButtonVisible(thirdButtonVisible: Boolean)
    fun setFifthButtonVisible(fifthButtonVisible: Boolean)
    fun setSixthButtonVisible(sixthButtonVisible: Boolean)
    fun sendMessageToSeller(email: String)
    fun openMessengerApp(url: String)
    fun openPhoneApp(phone: String)
}
