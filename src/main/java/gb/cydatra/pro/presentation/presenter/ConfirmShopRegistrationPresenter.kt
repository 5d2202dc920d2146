/*
 * Drives the shop registration confirmation screen. registerShop sends the phone number, inn, shop
 * code and name. On either result it stamps the SMS query time and restarts the resend timer.
 * verifySmsCode fetches the user's registration status and then submits the SMS code with the shop
 * reference. On success it stores the registration data, notifies shop list listeners, picks a
 * shop from the returned list, makes it current and schedules its catalog sync. Three disposables
 * track the timer, the status/registration call and the code submission, and onDestroy releases
 * all three.
 */
package gb.cydatra.pro.presentation.presenter

import io.appmetrica.analytics.AppMetrica
import gb.cydatra.pro.model.CatalogInteractor
import gb.cydatra.pro.model.ClientInteractor
import gb.cydatra.pro.model.dto.BaseDTO
import gb.cydatra.pro.model.dto.SendRegisterCodeDTO
import gb.cydatra.pro.domain.model.ShopRegistrationData
import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import moxy.InjectViewState
import repository.ShopRepository
import app.di2.SchedulerProvider
import views.ConfirmShopRegistrationView

@InjectViewState
class ConfirmShopRegistrationPresenter(private val clientInteractor: ClientInteractor,
                                       private val catalogInteractor: CatalogInteractor,
                                       private val shopRepository: ShopRepository,
                                       schedulerProvider: SchedulerProvider)
    : RxPresenter<ConfirmShopRegistrationView>(schedulerProvider) {

    private var smsTimerSubscription: Disposable? = null
    private var registerSubscription: Disposable? = null
    private var sendCodeSubscription:Disposable? = null
    /**
     * Must be assigned before registerShop or verifySmsCode runs, because both read it and an
     * unset lateinit property throws.
     */
    lateinit var data: ShopRegistrationData
    /**
     * Controls whether onRegisterCodeSent shows the server message to the view; it defaults to
     * false.
     */
    var showServerMessage = false

    private fun sendRegisterCode(smsCodeIsValid:Boolean,smsCode:String) {
        // An empty shop code is sent as "0". For example, "" becomes "0", while "A12" passes
        // through unchanged.
        val shopRef = data.shopCode.ifEmpty { "0" }
        val sendCodeRequest = clientInteractor.sendRegisterCode(data.phoneNumber,
                shopRef,
                smsCode).compose(applySingleSchedulers())
        sendCodeSubscription = sendCodeRequest.subscribeBy(
                onError = ::sendRegisterCodeFailed ,
                onSuccess = ::onRegisterCodeSent)
    }

    private fun sendRegisterCodeFailed(error: Throwable) {
        viewState.showRegisterCodeError(error)
        viewState.showRegisterCodeErrorMessage(error)
    }

    private fun onRegisterCodeSent(sendRegisterCodeDTO: SendRegisterCodeDTO) {
        clientInteractor.setLastShopRegistrationData(data)
        clientInteractor.notifyChangeShopListListener()
        if (showServerMessage) {
            viewState.showMessage(sendRegisterCodeDTO.serverMessage)
        }

        // Takes the first shop whose reference equals data.shopRef or whose name equals
        // data.shopName.
        var shop = sendRegisterCodeDTO.shopList.firstOrNull {
            it.reference == data.shopRef || it.name == data.shopName
        }
        // If nothing matches, the last shop in the list is used. An empty list leaves shop null,
        // so no shop is selected or scheduled.
        if (shop == null) shop =  sendRegisterCodeDTO.shopList.lastOrNull()
        //после регистрации выбираем сразу же этот магазин и создаем для него Job обновления
        if (shop != null) {
            shopRepository.setCurrentShop(shop)
            catalogInteractor.scheduleSyncCatalogJobForShop(shop.reference)
            viewState.showShopSelected(shop)
        }
    }

    private fun startSmsTimer() {
        // Drops any earlier timer subscription first, so a restart does not stack two tick streams
        // on the view.
        disposeAll(smsTimerSubscription)
        viewState.showSmsTimerStart()
        // The LATEST strategy keeps only the newest tick if the main thread falls behind.
        val smsTimerRequest = clientInteractor.smsTimer.toFlowable(BackpressureStrategy.LATEST)
                .compose(applyFlowableSchedulers())
        smsTimerSubscription = smsTimerRequest.subscribeBy(
                onError = { viewState.showSmsTimerError(it) },
                onNext = { viewState.showSmsTimerTick(it) }
        )
    }

    private fun requestShopRegistrationFailed(error: Throwable) {
        // Stamps the last SMS query time with the current clock even on failure, the same as the
        // success path, before restarting the timer.
        clientInteractor.setLastSmsQueryTime(System.currentTimeMillis())
        startSmsTimer()
        viewState.showRegistrationError(error)
        viewState.showRegistrationErrorMessage(error)
    }

    private fun onShopRegisteredHandled(response: BaseDTO) {
        AppMetrica.reportEvent("Магазин зарегистрирован")
        clientInteractor.setLastSmsQueryTime(System.currentTimeMillis())
        startSmsTimer()
        viewState.showMessage(response.serverMessage)
        viewState.showRegistrationSuccess()
    }

    override fun onFirstViewAttach() {
        // The countdown starts as soon as the first view attaches, before any request is made.
        startSmsTimer()
    }

    override fun onDestroy() {
        // All three subscriptions are released before the base class tears down.
        disposeAll(smsTimerSubscription, sendCodeSubscription, registerSubscription)
        super.onDestroy()
    }

    fun verifySmsCode(smsCode: String){
        viewState.showVerificationProgress()
        // Cancels any in-flight code submission or registration, so a late result from an earlier
        // attempt cannot reach the view.
        disposeAll(sendCodeSubscription, registerSubscription)
        // Both outcomes of the status check end in sendRegisterCode with the same SMS code.
        val checkShopExistsRequest = clientInteractor.userRegistrationStatus.compose(applySingleSchedulers())
        registerSubscription = checkShopExistsRequest.subscribeBy(
            onError = {sendRegisterCode(false,smsCode)}, //если ошибка, то регистрация не нужна
            onSuccess = {sendRegisterCode(it,smsCode)}
        )
    }

    fun onResendRequested(resend: Boolean) {
        if (!resend) {
            return
        }
        // Registration is repeated only when the remaining wait is zero or less. For example, with
        // 12 seconds left the call returns without doing anything.
        val resendWaitSeconds = clientInteractor.remainSecondsForSendSms
        if (resendWaitSeconds > 0) {
            return
        }
        registerShop()
    }

    fun registerShop() {
        // registerSubscription is shared with verifySmsCode, so starting a registration also
        // cancels a pending status check.
        disposeAll(registerSubscription)
        viewState.showRegistrationProgress()
        val registrationRequest = clientInteractor.registerShop(data.phoneNumber,
                data.inn,
                data.shopCode,
                data.shopName
       ).compose(applySingleSchedulers())
        registerSubscription = registrationRequest.subscribeBy(
                onError = ::requestShopRegistrationFailed,
                onSuccess = ::onShopRegisteredHandled)
    }
}
