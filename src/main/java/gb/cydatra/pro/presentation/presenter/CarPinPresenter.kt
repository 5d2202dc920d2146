/*
 * Shows a car's GPS position from one of two sources chosen in configure. One is a coordinates
 * stream from the catalog interactor keyed by autoReference; the other is a Wialon GPS stream that
 * needs a session id kept in the shared ClientInteractor. configure must run before loadGpsData,
 * which also starts on first attach; otherwise wialonKey is empty and the Wialon path just shows
 * an error. Stream errors, failed logins and error code 1 schedule a retry that reruns loadGpsData
 * after three seconds. Loading therefore repeats until stopLoading or onDestroy disposes both
 * subscriptions.
 */
package gb.cydatra.pro.presentation.presenter

import ac.Logger
import gb.cydatra.pro.model.CatalogInteractor
import gb.cydatra.pro.model.ClientInteractor
import gb.cydatra.pro.model.pojo.WialonAuthResponse
import io.reactivex.Completable
import io.reactivex.rxkotlin.subscribeBy
import moxy.InjectViewState
import q6.CarPinView
import io.reactivex.disposables.Disposable
import app.di2.SchedulerProvider
import java.util.concurrent.TimeUnit

@InjectViewState
class CarPinPresenter(
    val clientInteractor: ClientInteractor,
    private val catalogInteractor: CatalogInteractor,
    schedulerProvider: SchedulerProvider
) : RxPresenter<CarPinView>(schedulerProvider) {

    /**
     * The current GPS stream, replaced on each loadGpsData call.
     */
    private var gpsSubscription: Disposable? = null
    /**
     * The pending three-second timer; scheduleRetry disposes the old one first, so at most one is
     * active.
     */
    private var retrySubscription: Disposable? = null
    private var wialonKey: String = ""
    private var useCoordinates = false
    private var autoReference = ""

    override fun onFirstViewAttach() {
        loadGpsData()
    }

    override fun onDestroy() {
        Logger.debug("Car pin presenter onDestroy method invoke")
        disposeAll(gpsSubscription, retrySubscription)
        super.onDestroy()
    }


    fun configure(wialonKey: String, wialonToken: String, useCoordinates: Boolean, autoReference: String) {
        // Trimming with it <= ' ' drops spaces and control characters at both ends, so " 42 "
        // becomes "42" before the later toInt.
        this.wialonKey = wialonKey.trim { it <= ' ' }
        this.useCoordinates = useCoordinates
        this.autoReference = autoReference

        clientInteractor.wialonToken = wialonToken.trim { it <= ' ' }
    }

    fun stopLoading() {
        Logger.debug("Stop loading gps data")
        viewState.clearCarGps()
        viewState.setLoading(false)
        disposeAll(gpsSubscription, retrySubscription)
    }

    fun loadGpsData() {
        Logger.debug("Start loading gps data ")
        // Dropping the previous stream before starting another keeps retries from stacking
        // parallel streams.
        val subscription = gpsSubscription
        if (subscription != null && !subscription.isDisposed) {
            subscription.dispose()
        }

        viewState.setLoading(true)

        if (useCoordinates) {
            catalogInteractor.getCoordinates(autoReference)
                    .compose(applyFlowableSchedulers())
                    .subscribeBy(
                            onError = ::onGpsError,
                            onNext = {
                                Logger.debug("Loading gps data success")
                                viewState.showCarGps(it)
                            }
                    ).let { gpsSubscription = it }
        } else {
            // An empty key or one containing "null" ends here with an error and no retry.
            if (wialonKey.isEmpty() || wialonKey.contains("null")) {
                viewState.showGpsError(null)
            } else {
                val wialonSid = clientInteractor.wialonSid
                // With no session id yet, login starts and the retry reruns this method three
                // seconds later, when onLoginResponse may have stored the sid.
                if (wialonSid.isNullOrEmpty()) {
                    login()
                    scheduleRetry()
                } else {
                    clientInteractor.startFetchingWialonCarGps(clientInteractor.wialonSid, wialonKey.toInt())
                            .compose(applyFlowableSchedulers())
                            .subscribeBy(onError = ::onGpsError) {
                                // errorCode 0 shows the position; 1 logs in again and retries; any
                                // other code stops loading and clears the car.
                                when {
                                    it.errorCode == 0 -> viewState.showCarGps(it.toCarGps())
                                    it.errorCode == 1 -> {
                                        login()
                                        scheduleRetry()
                                    }
                                    else -> stopLoading()
                                }
                            }.let { gpsSubscription = it }
                }
            }
        }
    }

    private fun onGpsError(e: Throwable) {
        Logger.debug("Failed loading gps data: %s", e.message)
        viewState.setLoading(false)
        viewState.showGpsError(e)
        scheduleRetry()
    }

    private fun scheduleRetry() {
        retrySubscription?.dispose()
        retrySubscription = Completable.timer(3, TimeUnit.SECONDS)
                .compose(applyCompletableSchedulers())
                .subscribeBy(
                        onError = { it.printStackTrace() },
                        onComplete = { loadGpsData() }
                )
    }

    fun login() {
        val loginSubscription = clientInteractor.wialonLoginSubscription
        // The login subscription lives in ClientInteractor, so a login still running from any
        // caller blocks a second one here.
        if (loginSubscription != null && !loginSubscription.isDisposed) {
            // ignore, wait until disposed
            return
        }

        clientInteractor.wialonLoginSubscription = clientInteractor.wialonLogin(clientInteractor.wialonToken)
            .compose(applyObservableSchedulers())
            .subscribeBy(
                onError = ::onLoginError,
                onNext = ::onLoginResponse
            )
    }

    private fun onLoginResponse(response: WialonAuthResponse) {
        // An empty sid counts as a failed login and retries; a non-empty sid is only stored,
        // leaving the already scheduled retry to use it.
        if (response.sid.isEmpty()) {
            viewState.setLoading(false)
            viewState.showGpsError(null)
            scheduleRetry()
        } else {
            clientInteractor.wialonSid = response.sid
        }
        if (clientInteractor.wialonLoginSubscription != null)
            disposeAll(clientInteractor.wialonLoginSubscription)
    }

    private fun onLoginError(e1: Throwable) {
        if (clientInteractor.wialonLoginSubscription != null)
            disposeAll(clientInteractor.wialonLoginSubscription)
        viewState.setLoading(false)
        viewState.showGpsError(e1)
        scheduleRetry()
    }
}
