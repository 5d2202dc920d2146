/*
 * Backs the shop data entry form. On first view attach it refills phone, name, code and INN from
 * the interactor's saved input data, if there is any. validateInputs checks the four fields and
 * shows an error for each bad one. registerShop sends them and, on success, logs analytics, shows
 * the server message, stamps the SMS query time and hands the view a ShopRegistrationData for the
 * next step. Teardown clears isLoginPhone, disposes the request and unsubscribes from Events.
 */
package gb.cydatra.pro.ui.legacy.presenter

import formatters.PhoneFormatter
import gb.cydatra.pro.model.ClientInteractor
import gb.cydatra.pro.model.dto.BaseDTO
import gb.cydatra.pro.domain.legacy.event.Events
import gb.cydatra.pro.domain.model.InputShopData
import gb.cydatra.pro.domain.model.ShopRegistrationData
import gb.cydatra.pro.utils.AnalyticsEvent
import gb.cydatra.pro.utils.AnalyticsTracker
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import moxy.InjectViewState
import app.di2.SchedulerProvider
import views.InputShopDataView

@InjectViewState
class InputShopDataPresenter(
    private val clientInteractor: ClientInteractor,
    schedulerProvider: SchedulerProvider,
) : RxPresenter<InputShopDataView>(schedulerProvider) {

    private var registerDisposable: Disposable? = null

    override fun onDestroy() {
        super.onDestroy()

        // Сбрасываем флаг логина по номеру телефона, в любом случае
        clientInteractor.isLoginPhone = false
        dispose(registerDisposable)

        Events.unsubscribe(this)
    }

    fun getFormattedLastPhone(): String {
        val lastPhone = clientInteractor.lastShopRegistrationData?.phoneNumber
        return PhoneFormatter.format(lastPhone)
    }

    /**
     * True when the formatted last phone has fewer than 4 characters, e.g. "123", or whenever
     * isLoginPhone is set, as LoginPresenter.startRegistration does.
     */
    fun isPhoneTooShortForLogin(): Boolean {
        val phone = getFormattedLastPhone()
        return phone.length < 4 || clientInteractor.isLoginPhone
    }

    fun onPhoneHintClick() {
        viewState.showPhoneHint()
    }

    fun onShopDataHintClick() {
        viewState.showShopDataHint()
    }

    /** The hidden zone's six taps: the system screen (its passcode), as in the other login screens. */
    fun onSecretTap() {
        viewState.openSystemScreen()
    }

    /** Back on the form closes the registration. */
    fun onCancel() {
        viewState.notifyParentDetached()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // With no saved input data the fields are left as the view has them.
        clientInteractor.getInputShopData()?.let { shopData ->
            viewState.showPhone(PhoneFormatter.format(shopData.phoneNumber))
            viewState.showShopName(shopData.shopName)
            viewState.showShopCode(shopData.shopCode)
            viewState.showInn(shopData.inn)
        }

    }

    fun registerShop(phone: String, inn: String, shopCode: String, shopName: String) {
        dispose(registerDisposable)

        viewState.showProgress()

        // Built from the same arguments before the request and captured by the success lambda, so
        // the view gets exactly what was sent. The constructor order (phone, name, INN, code)
        // differs from registerShop's order (phone, INN, code, name).
        val shopRegistrationData = ShopRegistrationData(
            phone,
            shopName,
            inn,
            shopCode
        )

        registerDisposable =
            clientInteractor.registerShop(phone, inn, shopCode, shopName)
                .compose(bindUntilDestroy())
                .subscribeBy(
                    onError = { onRegisterError(it) },
                    onSuccess = { onRegisterSuccess(shopRegistrationData, it) }
                )
    }

    private fun onRegisterError(it: Throwable) {
        showRegisterError(it)
    }

    private fun onRegisterSuccess(shopRegistrationData: ShopRegistrationData, it: BaseDTO) =
        showRegisterSuccess(it, shopRegistrationData)

    fun setInputShopData(inputShopData: InputShopData) {
        clientInteractor.setInputShopData(inputShopData)
    }

    fun validateInputs(
        phone: String,
        inn: String,
        shopCode: String,
        shopName: String,
    ): Boolean {
        viewState.clearValidationErrors()
        // The non-short-circuit and runs all four validators, so a short phone and an empty INN
        // both show their errors at once; with && only the phone error would appear.
        return validatePhone(phone) and
                validateInn(inn) and
                validateShopCode(shopCode) and
                validateShopName(shopName)
    }

    private fun showRegisterError(it: Throwable) {
        viewState.showRegisterError(it)
        // A failure is reported twice: once to the form's registration error state and once to the
        // generic error display.
        viewState.showError(it)
    }

    private fun showRegisterSuccess(
        it: BaseDTO,
        shopRegistrationData: ShopRegistrationData,
    ) {
        AnalyticsTracker.logEvent(AnalyticsEvent.SHOP_REGISTERED)
        viewState.showMessage(it.serverMessage)
        clientInteractor.lastSmsQueryTime = System.currentTimeMillis()
        viewState.showShopRegistrationSuccess(shopRegistrationData)
    }

    private fun validateInn(inn: String): Boolean {
        return when {
            inn.isEmpty() -> {
                viewState.showInnEmpty()
                false
            }
            else -> true
        }
    }

    private fun validatePhone(phone: String): Boolean {
        return when {
            // Phones under 10 characters fail, empty ones included: "912345678" has 9 and is
            // rejected.
            phone.isEmpty() || phone.length < 10 -> {
                viewState.showPhoneTooShort()
                false
            }
            else -> true
        }
    }

    private fun validateShopCode(shopCode: String): Boolean {
        return when {
            // A shop code must have 1 to 8 characters; "123456789" fails.
            shopCode.isEmpty() || shopCode.length > 8 -> {
                viewState.showShopCodeError()
                false
            }
            else -> true
        }
    }

    private fun validateShopName(shopName: String): Boolean {
        return when {
            // isBlank also rejects names made only of spaces.
            shopName.isBlank() -> {
                viewState.showShopNameEmpty()
                false
            }
            else -> true
        }
    }
}
