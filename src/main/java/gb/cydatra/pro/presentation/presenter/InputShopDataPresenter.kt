/*
 * Presenter for the shop registration form: it validates the four fields, sends the registration
 * through ClientInteractor and reports results to an InputShopDataView. registerShop does not
 * validate, so validateRegistrationForm is the check to run first. registerShop keeps one request
 * subscription in disposable. The presenter also reads and resets the isLoginPhone flag that
 * LoginPresenter.startShopRegistration sets.
 */
package gb.cydatra.pro.presentation.presenter

import io.appmetrica.analytics.AppMetrica
import gb.cydatra.pro.model.ClientInteractor
import gb.cydatra.pro.model.dto.BaseDTO
import gb.cydatra.pro.domain.model.ShopRegistrationData
import formatters.PhoneFormatter
import gb.cydatra.pro.domain.legacy.event.Events
import moxy.InjectViewState
import view.InputShopDataView
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.disposables.Disposable
import app.di2.SchedulerProvider

@InjectViewState
class InputShopDataPresenter(
    private val clientInteractor: ClientInteractor,
    schedulerProvider: SchedulerProvider
) : RxPresenter<InputShopDataView>(schedulerProvider) {

    private var disposable: Disposable? = null

    fun showLoading() {
        viewState.showLoading()
    }

    fun hideLoading() {
        viewState.hideLoading()
    }

    private fun showRegisterError(e: Throwable) {
        viewState.showErrorMessage(e)
        viewState.showErrorDialog(e)
    }

    private fun onShopRegistered(
        baseDTO: BaseDTO,
        shopRegistrationData: ShopRegistrationData
    ) {
        AppMetrica.reportEvent("Магазин зарегистрирован")
        viewState.showMessage(baseDTO.serverMessage)
        clientInteractor.setLastSmsQueryTime(System.currentTimeMillis())
        viewState.onRegistrationSuccess(shopRegistrationData)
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

    private fun validateInn(inn: String): Boolean {
        return when {
            inn.isEmpty() -> {
                viewState.showInnError()
                false
            }
            else -> {
                true
            }
        }
    }

    private fun validateShopName(shopName: String): Boolean {
        return when {
            // isBlank rejects whitespace-only names such as "   ", whereas validateInn rejects
            // only an empty string.
            shopName.isBlank() -> {
                viewState.showShopNameError()
                false
            }
            else -> {
                true
            }
        }
    }

    /**
     * Accepts 1 to 8 characters: "12345678" passes, while "123456789" or "" shows the shop code
     * error.
     */
    private fun validateShopCode(shopCode: String): Boolean {
        return when {
            shopCode.isEmpty() || shopCode.length > 8 -> {
                viewState.showShopCodeError()
                false
            }
            else -> {
                true
            }
        }
    }

    fun validateRegistrationForm(phone: String,
                                 inn: String,
                                 shopCode: String,
                                 shopName: String): Boolean {
        // Errors from the previous attempt are cleared first, so only the fields failing now are
        // marked. For example, a 5-character phone with the other fields valid marks only the
        // phone and returns false.
        viewState.clearErrors()
        // non-short-circuit so that every invalid field shows its error
        return validatePhone(phone) and validateInn(inn) and validateShopCode(shopCode) and validateShopName(shopName)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the flag that LoginPresenter.startShopRegistration set, so isPhoneIncomplete no
        // longer reports true because of it.
        clientInteractor.isLoginPhone = false
        disposeAll(disposable)
        Events.unregister(this)
    }

    fun getFormattedPhone(): String {
        val lastShopRegistrationData = clientInteractor.lastShopRegistrationData
        return PhoneFormatter.format(lastShopRegistrationData?.phoneNumber)
    }

    fun isPhoneIncomplete(): Boolean {
        // True when the formatted phone is under 4 characters or the phone came from login. For
        // example, a 3-character result gives true whatever the flag; a longer one gives the
        // flag's value.
        return getFormattedPhone().length < 4 || clientInteractor.isLoginPhone
    }


    fun registerShop(
        phone: String,
        inn: String,
        shopCode: String,
        shopName: String
    ) {
        // Releases the previous request before starting a new one, so only the latest response
        // reaches the view.
        disposeAll(disposable)
        viewState.showProgress()

        // Built from the inputs before the request and captured for the success handler, so the
        // view receives what the user entered rather than server data.
        val shopRegistrationData = ShopRegistrationData(phone, shopName, inn, shopCode)

        disposable = clientInteractor.registerShop(phone, inn, shopCode, shopName)
            .compose(applySingleSchedulers())
            .subscribeBy(
                { e -> showRegisterError(e) },
                { baseDTO -> onShopRegistered(baseDTO, shopRegistrationData) }
            )
    }

}
