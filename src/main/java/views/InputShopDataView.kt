package views

import gb.cydatra.pro.domain.model.ShopRegistrationData
import moxy.MvpView

/**
 * The shop data step of the registration steps (ui.legacy). The presenter's names in the first
 * group are the fragment's methods of the second; the hints are its popups over the phone and the
 * shop code field; the back handler, the close of the registration and the system screen are the fragment's own.
 */
interface InputShopDataView : MvpView {
    fun showPhone(phone: String) = setPhone(phone)
    fun showShopName(shopName: String) = setShopName(shopName)
    fun showShopCode(shopCode: String) = setShopCode(shopCode)
    fun showInn(inn: String) = setInn(inn)
    fun showProgress() = showLoading()
    fun clearValidationErrors() = clearErrors()
    fun showRegisterError(e: Throwable) = showErrorState(e)
    fun showError(e: Throwable) = handleError(e)
    fun showShopRegistrationSuccess(data: ShopRegistrationData) = onRegistrationData(data)
    fun showInnEmpty() = showInnError()
    fun showPhoneTooShort() = showPhoneError()
    fun showShopNameEmpty() = showShopNameError()

    fun setPhone(phone: String)
    fun setShopName(shopName: String)
    fun setShopCode(shopCode: String)
    fun setInn(inn: String)
    fun showLoading()
    fun clearErrors()
    fun showErrorState(throwable: Throwable)
    fun handleError(throwable: Throwable)
    fun onRegistrationData(data: ShopRegistrationData)
    fun showInnError()
    fun showPhoneError()
    fun showShopNameError()
    fun showShopCodeError()
    fun showMessage(message: String)
    fun showPhoneHint()
    fun showShopDataHint()
    fun registerBackHandler()
    fun notifyParentDetached()
    fun openSystemScreen()
}
