package view

import gb.cydatra.pro.domain.model.ShopRegistrationData
import moxy.MvpView

/**
 * The old shop data step of a registration. The presenter's names in the first group are the
 * fragment's methods of the second.
 */
interface InputShopDataView : MvpView {
    fun showLoading() = showProgress()
    fun showErrorMessage(e: Throwable) = showError(e)
    fun showErrorDialog(e: Throwable) = hideProgress(e)
    fun onRegistrationSuccess(data: ShopRegistrationData) = onShopDataAccepted(data)
    // the form back without an error view (an error that is no lost connection)
    fun hideLoading() = hideProgress(IllegalStateException())

    fun showProgress()
    fun hideProgress(throwable: Throwable)
    fun clearErrors()
    fun showPhoneError()
    fun showInnError()
    fun showShopNameError()
    fun showShopCodeError()
    fun showMessage(message: String)
    fun showError(e: Throwable)
    fun onShopDataAccepted(shopRegData: ShopRegistrationData)
    fun showConfirmation()
    fun closeScreen()
}
