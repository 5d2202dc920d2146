/*
 * Runs the SMS-confirmation step of shop registration over the ShopRegistrationData held in data,
 * which the caller must set first. The first view attach starts a countdown fed from
 * clientInteractor.smsTimer. confirmSmsCode checks the user's registration status, then sends the
 * phone, shop code and SMS code; on success it saves one shop from the returned list and schedules
 * its catalog sync. registerShop asks for a new SMS and restarts the countdown whether it succeeds
 * or fails. Each request keeps its Disposable in its own field so onDestroy can dispose all three.
 */
package gb.cydatra.pro.ui.legacy.presenter

import gb.cydatra.pro.data.source.database.dbo.Shop
import gb.cydatra.pro.domain.legacy.CatalogInteractor
import gb.cydatra.pro.domain.legacy.ClientInteractor
import gb.cydatra.pro.domain.legacy.dto.BaseDTO
import gb.cydatra.pro.domain.legacy.dto.SendRegisterCodeDTO
import gb.cydatra.pro.domain.model.ShopRegistrationData
import gb.cydatra.pro.utils.AnalyticsEvent
import gb.cydatra.pro.utils.AnalyticsTracker
import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import moxy.InjectViewState
import repositories.ShopRepository
import app.di2.SchedulerProvider
import views.ConfirmShopRegistrationView

@InjectViewState
class ConfirmShopRegistrationPresenter(
  private val clientInteractor: ClientInteractor,
  private val catalogInteractor: CatalogInteractor,
  private val shopRepository: ShopRepository,
  schedulerProvider: SchedulerProvider,
) : RxPresenter<ConfirmShopRegistrationView>(schedulerProvider) {

  /**
   * lateinit: reading it in sendRegisterCode or registerShop before it is assigned throws
   * UninitializedPropertyAccessException.
   */
  lateinit var data: ShopRegistrationData

  var showServerMessage = false

  private var sendCodeDisposable: Disposable? = null
  private var smsTimerDisposable: Disposable? = null
  private var registerDisposable: Disposable? = null

  public override fun onDestroy() {
    dispose(smsTimerDisposable, sendCodeDisposable, registerDisposable)

    super.onDestroy()
  }

  override fun onFirstViewAttach() {
    startSmsTimer()
  }

  fun confirmSmsCode(smsCode: String) {
    viewState.showCheckingStatus()
    dispose(sendCodeDisposable)

    registerDisposable = clientInteractor.getUserRegistrationStatus()
      .compose(bindUntilDestroy())
      .subscribeBy(
        onError = { onCheckStatusFailed(smsCode, it) },
        onSuccess = { onUserRegistrationStatus(smsCode, it) }
      )
  }

  fun resendSmsIfReady(isReady: Boolean) {
    if (!isReady) return

    // Resends only once the wait is over: with 15 seconds left nothing happens, while at 0 or
    // below registerShop runs again.
    if (clientInteractor.remainSecondsForSendSms <= 0L) {
      registerShop()
    }
  }

  private fun sendRegisterCode(
    login: Boolean,
    sms: String,
  ) {
    // An empty shop code goes to the server as "0"; a code such as "123" is sent unchanged.
    val shopCode = data.shopCode
      .let { if (it.isEmpty()) "0" else it }

    sendCodeDisposable = clientInteractor
      .sendRegisterCode(
        data.phoneNumber,
        shopCode,
        sms,
      )
      .compose(bindUntilDestroy())
      .subscribeBy(
        onError = ::sendRegisterCodeFailed,
        onSuccess = ::handleSendRegisterCodeSuccess
      )
  }

  private fun handleSendRegisterCodeSuccess(it: SendRegisterCodeDTO) = processSendRegisterCodeResult(it)

  private fun processSendRegisterCodeResult(it: SendRegisterCodeDTO) {
    clientInteractor.inputShopData = null
    clientInteractor.lastShopRegistrationData = data
    // Информируем о том, что магазин сменился
    clientInteractor.notifyChangeShopListListener()
    if (showServerMessage) {
      viewState.showMessage(it.serverMessage)
    }

    // Picks the first shop whose reference matches the saved reference or whose name matches the
    // saved name, else the last shop. With an empty list shop stays null, saveShop still receives
    // null, and no sync is scheduled and no shop is shown.
    var shop: Shop? = null
    for (itShop in it.shopList) {
      if (itShop.reference == data.shopRef || itShop.name == data.shopName) {
        shop = itShop
        break
      }
    }

    if (shop == null) {
      shop = it.shopList.lastOrNull()
    }

    shopRepository.saveShop(shop)

    shop?.let {
      catalogInteractor.scheduleSyncCatalogJobForShop(shop.reference)
      viewState.showShop(shop)
    }
  }

  private fun startSmsTimer() {
    dispose(smsTimerDisposable)
    viewState.showSmsTimerStarted()
    // LATEST keeps only the newest tick when the view falls behind; the dispose above keeps a
    // restart from leaving two timers running.
    smsTimerDisposable = clientInteractor.smsTimer
      .toFlowable(BackpressureStrategy.LATEST)
      .compose(bindUntilDestroyFlowable())
      .subscribeBy(onError = ::onSmsTimerError, onNext = ::onSmsTimerTick)
  }

  private fun onSmsTimerError(it: Throwable) {
    viewState.showSmsTimerError(it)
  }

  private fun onSmsTimerTick(it: Int) {
    viewState.showSmsTimerTick(it)
  }

  private fun onCheckStatusFailed(sms: String, it: Throwable) {
    sendRegisterCode(login = false, sms = sms)
  }

  private fun onUserRegistrationStatus(sms: String, it: Boolean) = sendRegisterCode(login = it, sms = sms)

  private fun requestShopRegistrationFailed(it: Throwable) {
    // Failure also stamps the SMS query time and restarts the countdown, just as success does in
    // handleRegisterShopSuccess.
    clientInteractor.lastSmsQueryTime = System.currentTimeMillis()
    startSmsTimer()
    viewState.showError(it)
  }

  private fun onRegisterShopResponse(it: BaseDTO) = handleRegisterShopSuccess(it)

  private fun sendRegisterCodeFailed(throwable: Throwable) {
    viewState.showSendRegisterCodeError(throwable)
  }

  private fun handleRegisterShopSuccess(it: BaseDTO) {
    AnalyticsTracker.track(AnalyticsEvent.SHOP_REGISTERED)
    clientInteractor.lastSmsQueryTime = System.currentTimeMillis()
    startSmsTimer()
    viewState.showMessage(it.serverMessage)
    viewState.showRegisterSuccess()
  }

  fun registerShop() {
    dispose(registerDisposable)
    viewState.showProgress()

    // Unlike in sendRegisterCode, the shop code is passed as entered, empty or not.
    registerDisposable = clientInteractor.registerShop(
      data.phoneNumber,
      data.inn,
      data.shopCode,
      data.shopName
    )
      .compose(bindUntilDestroy())
      .subscribeBy(onError = ::requestShopRegistrationFailed, onSuccess = ::onRegisterShopResponse)
  }
}
