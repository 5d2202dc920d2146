/*
 * Handles phone login and the switch to registration. On first view attach it prefills the phone
 * from the last registration data. login validates the number and sends one request at a time. On
 * the response it either shows the no-shops message, or shows the server message, stamps the SMS
 * query time and passes the last returned shop to the view as ShopRegistrationData.
 * startRegistration saves a phone-only record, sets isLoginPhone and opens registration.
 */
package gb.cydatra.pro.ui.legacy.presenter

import formatters.PhoneFormatter
import gb.cydatra.pro.model.api.response.LoginResponse
import gb.cydatra.pro.model.ClientInteractor
import gb.cydatra.pro.domain.model.ShopRegistrationData
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import app.di2.SchedulerProvider
import views.LoginView

class LoginPresenter(
    private val clientInteractor: ClientInteractor,
    schedulerProvider: SchedulerProvider,
) : RxPresenter<LoginView>(schedulerProvider) {

    private var loginDisposable: Disposable? = null

    override fun onDestroy() {
        super.onDestroy()

        loginDisposable?.dispose()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        clientInteractor.getLastShopRegistrationData()?.let { shopRegistrationData ->
            viewState.showPhone(PhoneFormatter.format(shopRegistrationData.phoneNumber))
        }
    }

    fun onLoginHintClick() {
        viewState.showLoginHintDialog()
    }

    fun login(phone: String) {
        // A non-null loginDisposable marks a request in flight, so repeated taps are ignored until
        // disposeLoginRequest clears it after success or error. doOnSuccess fires showLoginSuccess
        // before onLoginResponse runs.
        if (loginDisposable == null && validatePhone(phone)) {
            loginDisposable = clientInteractor.login(phone)
                .compose(bindUntilDestroy())
                .doOnSuccess(::onLoginSuccess)
                .doAfterTerminate(::disposeLoginRequest)
                .subscribeBy(
                    onError = ::onLoginError,
                    onSuccess = { onLoginResponse(phone, it) }
                )
        }
    }

    private fun onLoginSuccess(loginResponse: LoginResponse) {
        viewState.showLoginSuccess()
    }

    private fun disposeLoginRequest() {
        loginDisposable?.dispose()
        loginDisposable = null
    }

    private fun onLoginError(it: Throwable) {
        viewState.showError(it)
    }

    private fun onLoginResponse(phoneNumber: String, loginResponse: LoginResponse) {
        val data = loginResponse.getDataContainer()?.lastOrNull()
        val haveShops = data?.getHaveShops()

        // Only an explicit false counts as no shops; a missing data container or flag takes the
        // else branch. There, nothing is sent to showShopRegistrationData if the container is null
        // or empty.
        if (haveShops == false) {
            viewState.showHaveShopsMessage(loginResponse.message)
        } else {
            viewState.showMessage(loginResponse.message)

            clientInteractor.setLastSmsQueryTime(System.currentTimeMillis())

            loginResponse.getDataContainer()?.lastOrNull()?.let {
                viewState.showShopRegistrationData(
                    ShopRegistrationData(
                        phoneNumber,
                        it.getShopName(),
                        it.getInn(),
                        it.getShopCode()
                    )
                )
            }
        }
    }

    private fun validatePhone(phone: String): Boolean {
        return when {
            // Same rule as the shop data form: fewer than 10 characters fails.
            phone.isEmpty() || phone.length < 10 -> {
                viewState.showPhoneTooShort()
                false
            }
            else -> true
        }
    }

    fun startRegistration(phone: String) {
        // Name, INN and code start blank.
        val shopRegistrationData = ShopRegistrationData(phone, "", "", "")
        clientInteractor.setLastShopRegistrationData(shopRegistrationData)
        clientInteractor.isLoginPhone = true
        viewState.openRegistration()
    }

    fun onPhoneFieldFocus() {
        viewState.hideHints()
    }

    fun onRegisterClick() {
        viewState.showHints()
    }
}
