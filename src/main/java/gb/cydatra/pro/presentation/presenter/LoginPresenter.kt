/*
 * Presenter for the phone login screen: it prefills the phone from the last stored registration,
 * validates input, and calls ClientInteractor.login with at most one request in flight. The
 * response decides between showing that the account has no shops and opening shop registration
 * with the first shop's data. startShopRegistration instead stores a phone-only record and sets
 * isLoginPhone before navigating.
 */
package gb.cydatra.pro.presentation.presenter

import gb.cydatra.pro.model.ClientInteractor
import gb.cydatra.pro.domain.model.ShopRegistrationData
import formatters.PhoneFormatter
import view.LoginView
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.disposables.Disposable
import app.di2.SchedulerProvider

class LoginPresenter(
    private val clientInteractor: ClientInteractor,
    schedulerProvider: SchedulerProvider
) : RxPresenter<LoginView>(schedulerProvider) {

    private var disposable: Disposable? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        clientInteractor.lastShopRegistrationData?.let {
            viewState.fillPhone(PhoneFormatter.format(it.phoneNumber))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }

    fun showLoading() {
        viewState.showLoading()
    }

    fun hideLoading() {
        viewState.hideLoading()
    }

    fun showPhoneInput() {
        viewState.showPhoneInput()
    }

    /**
     * Nulling the field, not just disposing it, is what lets onPhoneInput start another request.
     */
    private fun disposeRequest() {
        disposable?.dispose()
        disposable = null
    }

    private fun validatePhone(phone: String): Boolean {
        return when {
            phone.isEmpty() || phone.length < 10 -> {
                viewState.showPhoneError()
                false
            }

            else -> {
                true
            }
        }
    }

    fun onPhoneInput(phone: String) {
        // While a request is in flight, further input does nothing until doFinally clears
        // disposable. The phone must also have at least 10 characters.
        if (disposable == null && validatePhone(phone)) {
            disposable = clientInteractor.login(phone)
                .compose(applySingleSchedulers())
                .doOnSuccess {
                    viewState.showCodeInput()
                }
                .doFinally {
                    disposeRequest()
                }
                .subscribeBy({
                    viewState.showErrorMessage(it)
                    viewState.showErrorDialog(it)
                }, { loginDTO ->
                    if (loginDTO.getDataContainer()?.firstOrNull()?.getHaveShops() == false) {
                        viewState.showHaveShopsMessage(loginDTO.message)
                    } else {
                        viewState.showMessage(loginDTO.message)
                        clientInteractor.setLastSmsQueryTime(System.currentTimeMillis())

                        loginDTO.getDataContainer()?.firstOrNull()?.let { shopDTO ->
                            viewState.openShopRegistration(
                                ShopRegistrationData(
                                    phone,
                                    shopDTO.getShopName(),
                                    shopDTO.getInn(),
                                    shopDTO.getShopCode()
                                )
                            )
                        }
                    }
                })
        }
    }

    fun startShopRegistration(phone: String) {
        // Only the phone is known here, so the other fields are stored as empty strings.
        // isLoginPhone stays true until InputShopDataPresenter.onDestroy resets it.
        clientInteractor.setLastShopRegistrationData(ShopRegistrationData(phone, "", "", ""))
        clientInteractor.isLoginPhone = true
        viewState.navigateToShopRegistration()
    }
}
