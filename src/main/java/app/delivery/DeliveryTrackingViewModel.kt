/*
 * Runs a delivery tracking screen: on creation it reads the current shop's coordinates, loads the
 * deliveries for the payload's auto and order ids, and then keeps a GPS stream running for each
 * delivery. It holds two separate states. Screen-level data (loading, placeholder, review dialog,
 * error) lives in the base class's DeliveryUiState and changes through updateState. The delivery
 * list with GPS, error and selection flags lives in CarsUiState, which is exposed through
 * stateFlow. Each car's GPS comes either from the client's own provider or from Wialon, which
 * needs a stored sid obtained by logging in. Stream or login failures mark the car and restart its
 * tracking three seconds later.
 */
package app.delivery

import app.contactus.ContactUsSubmitter
import app.di2.SchedulerProvider
import app.mvi.BaseViewModel
import app.mvi.UiEvent2
import app.orders.SelectDeliveryUseCase
import app.shop2.GetShopUseCase
import delivery.InputDialogType
import gb.cydatra.pro.domain.legacy.ClientInteractor
import gb.cydatra.pro.domain.model.CarGps
import gb.cydatra.pro.domain.model.Delivery
import gb.cydatra.pro.domain.model.WialonAuthResponse
import gb.cydatra.pro.domain.model.WialonCarGps
import gb.cydatra.pro.ui.model.dialog.Dialog
import gb.cydatra.pro.ui.screen.delivery.DeliveryPayload
import gb.cydatra.pro.utils.AnalyticsEvent
import gb.cydatra.pro.utils.AppMetricaReporter
import gb.cydatra.pro.utils.safeDispose
import io.reactivex.Completable
import io.reactivex.CompletableTransformer
import io.reactivex.FlowableTransformer
import io.reactivex.ObservableTransformer
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.io.IOException
import java.util.concurrent.TimeUnit

class DeliveryTrackingViewModel(
    private val getOrderVehicleListUseCase: SelectDeliveryUseCase,
    private val getShopUseCase: GetShopUseCase,
    private val clientInteractor: ClientInteractor,
    private val schedulerProvider: SchedulerProvider,
    private val sendPersonReviewUseCase: ContactUsSubmitter,
    private val payload: DeliveryPayload
) : BaseViewModel<DeliveryUiState, UiEvent2, ContactUiEvent>() {
    /**
     * Only one login subscription exists for all cars: loginWialon starts a new one only when this
     * is null or disposed, and only the car that started it gets a retry scheduled by the login
     * callbacks.
     */
    private var wialonLoginDisposable: Disposable? = null
    override fun createInitialState() = DeliveryUiState()

    private val stateSubject = MutableStateFlow(CarsUiState())
    val stateFlow: StateFlow<CarsUiState> = stateSubject.asStateFlow()
    /**
     * Mirrors stateSubject.value so the code can read the current car list synchronously;
     * setViewState must be used for every change or the two drift apart.
     */
    private var viewState = CarsUiState()

    /**
     * One live GPS stream per car, keyed by autoReference; startGpsTracking disposes the old entry
     * before putting a new one.
     */
    private val gpsDisposables = mutableMapOf<String, Disposable>()
    /**
     * Pending three-second retry timers per car, keyed by autoReference like gpsDisposables.
     */
    private val wialonDisposables = mutableMapOf<String, Disposable>()

    private fun setViewState(state: CarsUiState) {
        viewState = state
        stateSubject.value = state
    }

    init {
        // The shop is read synchronously, while loadDeliveries only launches a coroutine, so the
        // shop marker state is set first.
        loadShop()
        loadDeliveries()
    }

    fun resetStateAction() {
        // Sets back the flag that loadShop raises, so a later consumer of the state sees the
        // marker as already handled.
        updateState { it.copy(createShopMarker = false) }
    }

    fun resetError() {
        updateState { it.copy(error = null) }
    }

    private fun loadShop() {
        val shop = getShopUseCase.getCurrentShop()
        // With no current shop the state is left unchanged and no marker flag is raised.
        shop?.let {
            updateState {
                it.copy(
                    shopCoordinates = shop.latitude to shop.longitude,
                    createShopMarker = true
                )
            }
        }
    }

    override fun onAction(uiAction: ContactUiEvent) {
        onUiAction(uiAction)
    }

    fun onUiAction(uiAction: ContactUiEvent) {
        // ShowError only writes its text into the review dialog's input, and NavigateBack closes
        // the dialog; neither touches the error field.
        when (uiAction) {
            is ContactUiEvent.ShowDialog -> showDialog(uiAction.text)
            is ContactUiEvent.UpdateDialogValue -> updateDialogValue(uiAction.value)
            is ContactUiEvent.ShowError -> updateDialogText(uiAction.text)
            ContactUiEvent.SubmitReview -> submitReview()
            ContactUiEvent.NavigateBack -> clearError()
        }
    }


    /**
     * Only a Review dialog changes; a null dialog or any other dialog type passes through as it
     * was.
     */
    private fun updateDialogText(text: String) {
        updateState { state ->
            val dialog = state.dialog?.let { dialog ->
                if (dialog.type is InputDialogType.Review) {
                    dialog.copy(type = dialog.type.copy(input = text))
                } else {
                    dialog
                }
            }
            state.copy(dialog = dialog)
        }
    }

    /**
     * Replaces any open dialog with a new review for autoId, so rating and input start from
     * Review's defaults.
     */
    private fun showDialog(autoId: String) {
        updateState { state ->
            state.copy(
                dialog = Dialog(
                    type = InputDialogType.Review(
                        id = autoId
                    )
                )
            )
        }
    }

    private fun updateDialogValue(value: Int) {
        updateState { state ->
            val dialog = state.dialog?.let { dialog ->
                if (dialog.type is InputDialogType.Review) {
                    dialog.copy(type = dialog.type.copy(rating = value))
                } else {
                    dialog
                }
            }
            state.copy(dialog = dialog)
        }
    }

    private fun submitReview() = scope.launch {
        // The dialog is captured before it is cleared below, so its id, rating and input are still
        // available for sending.
        val dialog = readOnlyState.value
            .dialog ?: return@launch

        if (dialog.type !is InputDialogType.Review) return@launch
        kotlin.runCatching {
            // Closes the dialog and shows loading before the send. On failure only loading is
            // cleared, so the typed review is not restored.
            updateState { it.copy(isLoading = true, dialog = null) }
            sendPersonReviewUseCase.sendReview(dialog.type.id, dialog.type.rating, dialog.type.input)
            // On success, the reload resets loading, placeholder and error.
            loadDeliveries()
        }.onFailure {
            updateState { it.copy(isLoading = false) }
        }
    }

    private fun loadDeliveries() {
        scope.launch {
            updateState { it.copy(isLoading = true) }
            val deliveries = getOrderVehicleListUseCase.selectDelivery(payload.autoId, payload.orderIds)
            // For example, with autoId "A": an empty list gives NO_DELIVERIES, any delivery for
            // "A" gives NONE, and deliveries only for "B" give NO_DELIVERY_FOR_AUTO.
            val state = when {
                deliveries.isEmpty() -> {
                    DeliveryUiState.DeliveryStatus.NO_DELIVERIES
                }

                deliveries.any { it.autoReference == payload.autoId } -> {
                    DeliveryUiState.DeliveryStatus.NONE
                }

                else -> {
                    DeliveryUiState.DeliveryStatus.NO_DELIVERY_FOR_AUTO
                }
            }

            val isContentVisible = state == DeliveryUiState.DeliveryStatus.NONE
            updateState {
                it.copy(
                    isLoading = false,
                    contentIsVisible = isContentVisible,
                    placeholder = state,
                    error = null
                )
            }
            // The car list is replaced wholesale even when content is hidden, dropping earlier
            // gps, hasError and isSelected values; clearMarkers tells observers to rebuild
            // markers.
            setViewState(viewState.copy(cars = deliveries, clearMarkers = true))

            // GPS tracking starts only when at least one delivery belongs to the payload's auto.
            if (isContentVisible) {
                updateAllGps()
            }
        }
    }

    override fun onError(ex: Throwable) {
        updateState { state ->
            state.copy(
                isLoading = false,
                contentIsVisible = false,
                placeholder = if (ex is IOException) {
                    DeliveryUiState.DeliveryStatus.NO_INTERNET
                } else {
                    DeliveryUiState.DeliveryStatus.OTHER
                },
                error = ex
            )
        }
    }

    private fun clearError() {
        updateState { it.copy(dialog = null) }
    }

    fun dismissDialog() {
        // Only lowers clearMarkers in the car state; the dialog in DeliveryUiState is left as it
        // is.
        setViewState(viewState.copy(clearMarkers = false))
    }

    fun switchCar(autoRef: String) {
        AppMetricaReporter.reportEvent(AnalyticsEvent.CAR_SWITCH)
        // Every car whose autoReference matches is selected and all others are deselected; an
        // unknown ref leaves no car selected.
        val updatedCars = viewState.cars.map {
            if (it.autoReference == autoRef) {
                it.copy(isSelected = true)
            } else {
                it.copy(isSelected = false)
            }
        }
        setViewState(viewState.copy(cars = updatedCars))
    }

    fun reload() = loadDeliveries()

    fun updateAllGps() {
        // Restarts tracking for every car in the current list, whatever its error state, because
        // startGpsTracking replaces existing streams.
        viewState.cars.forEach { delivery ->
            startGpsTracking(delivery)
        }
    }

    /**
     * Checks, in order: own GPS provider, then a usable Wialon key, then a stored sid (logging in
     * if there is none), then whether the key parses as an Int. For example, the key "12x" parses
     * to null, so the car is marked with an error and gets no stream and no retry.
     */
    private fun startGpsTracking(delivery: Delivery) {
        val currentDisposable = gpsDisposables[delivery.autoReference]

        // Disposing first keeps at most one stream per car.
        currentDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }

        if (delivery.ownGpsProvider) {
            gpsDisposables[delivery.autoReference] = clientInteractor.getCoordinates(delivery.autoReference)
                .compose(flowableScheduler<Any>())
                .subscribeBy(
                    onError = { error ->
                        handleError(delivery, error)
                    },
                    onNext = {
                        updateDeliveryGps(delivery, it as CarGps)
                    }
                )
            return
        }

        // Keys that are empty or contain "null" are treated as missing.
        val shouldLoadWialonGps = delivery.wialonKey.isNotEmpty() && !delivery.wialonKey.contains("null")

        if (shouldLoadWialonGps) {
            val sid = clientInteractor.getWialonSid()
            if (!sid.isNullOrEmpty()) {
                val autoKey = delivery.wialonKey.toIntOrNull()

                autoKey?.let { key ->
                    gpsDisposables[delivery.autoReference] = clientInteractor
                        .startFetchingWialonCarGps(clientInteractor.getWialonSid(), key)
                        .compose(flowableScheduler<Any>())
                        .subscribeBy(
                            onError = { error ->
                                handleError(delivery, error)
                            },
                            onNext = {
                                onWialonGps(delivery, it as WialonCarGps)
                            }
                        )
                }
                if (autoKey == null) {
                    markDeliveryError(delivery, null)
                }
            } else {
                // No retry is scheduled here; it comes from the login callbacks once the login
                // finishes or fails.
                loginWialon(delivery)
                return
            }
        } else {
            // Without a usable key the car is marked with an error and not retried.
            markDeliveryError(delivery, null)
        }
    }

    private fun loginWialon(delivery: Delivery) {
        if (wialonLoginDisposable == null || wialonLoginDisposable?.isDisposed == true) {
            wialonLoginDisposable = clientInteractor
                .wialonLogin(clientInteractor.getWialonToken())
                .compose(observableScheduler())
                .subscribeBy(
                    onError = { e ->
                        onLoginFailure(delivery, e)
                    },
                    onNext = { response ->
                        onWialonAuth(delivery, response)
                    }
                )
        }
    }

    /**
     * Disposing clears the guard in loginWialon. The retry re-enters startGpsTracking and, with
     * still no sid, logs in again, so failing logins repeat every three seconds.
     */
    private fun onLoginFailure(delivery: Delivery, error: Throwable) {
        wialonLoginDisposable?.safeDispose()
        markDeliveryError(delivery, error)
        scheduleRetry(delivery)
    }

    /**
     * An empty sid marks the car with an error but still retries; a non-empty sid is stored so the
     * retry takes the Wialon stream branch.
     */
    private fun onWialonAuth(delivery: Delivery, response: WialonAuthResponse) {
        if (response.sid.isEmpty()) {
            markDeliveryError(delivery, null)
        } else {
            clientInteractor.setWialonSid(response.sid)
        }

        scheduleRetry(delivery)
        wialonLoginDisposable?.safeDispose()
    }

    // Restarts GPS tracking for the delivery after a short delay.
    private fun scheduleRetry(delivery: Delivery) {
        // Replacing the previous timer for the same car collapses repeated failures into one
        // pending retry.
        wialonDisposables[delivery.autoReference]?.dispose()
        wialonDisposables[delivery.autoReference] = Completable
            .timer(3, TimeUnit.SECONDS)
            .compose(completableScheduler())
            .subscribeBy(
                onError = { error -> logError(error) },
                onComplete = { retryGps(delivery) }
            )
    }

    private fun logError(error: Throwable) {
        error.printStackTrace()
    }

    private fun retryGps(delivery: Delivery) {
        startGpsTracking(delivery)
    }

    fun disposeAllSubscriptions() {
        // Entries are disposed but stay in the maps; startGpsTracking and scheduleRetry overwrite
        // them later.
        gpsDisposables.values.forEach { it.safeDispose() }
        wialonDisposables.values.forEach { it.safeDispose() }
    }

    /**
     * Stops both the stream and any pending retry for one car, without setting hasError, so the
     * car keeps its last GPS.
     */
    private fun disposeGpsSubscriptions(delivery: Delivery) {
        gpsDisposables[delivery.autoReference]?.safeDispose()
        wialonDisposables[delivery.autoReference]?.safeDispose()
    }

    private fun markDeliveryError(delivery: Delivery, error: Throwable?) {
        // Only the matching car is flagged, and its last gps stays in place.
        val updatedDeliveries = viewState.cars.map {
            if (it.autoReference == delivery.autoReference) {
                it.copy(hasError = true)
            } else {
                it
            }
        }
        setViewState(viewState.copy(cars = updatedDeliveries))
    }

    private fun updateDeliveryGps(delivery: Delivery, carGps: CarGps) {
        // A received position clears any earlier error flag on that car.
        val updatedDeliveries = viewState.cars.map {
            if (it.autoReference == delivery.autoReference) {
                it.copy(hasError = false, gps = carGps)
            } else {
                it
            }
        }
        setViewState(viewState.copy(cars = updatedDeliveries))
    }

    private fun handleError(delivery: Delivery, error: Throwable) {
        // The failed stream has already ended, so the retry is the only thing that resumes
        // tracking for this car.
        markDeliveryError(delivery, error)
        scheduleRetry(delivery)
    }

    private fun onWialonGps(delivery: Delivery, wialonCarGps: WialonCarGps) {
        // Code 0 applies the converted position, code 1 logs in again and retries, and any other
        // code stops tracking that car.
        if (wialonCarGps.errorCode == 0) {
            val carGps = wialonCarGps.toCarGps()
            updateDeliveryGps(delivery, carGps)
        } else {
            if (wialonCarGps.errorCode == 1) {
                loginWialon(delivery)
                scheduleRetry(delivery)
            } else {
                disposeGpsSubscriptions(delivery)
            }
        }
    }

    /**
     * All three transformers subscribe on the provider's io scheduler and deliver on its main
     * scheduler, so the callbacks that change state run on main.
     */
    private fun <T : Any> observableScheduler() = ObservableTransformer<T, T> { observable ->
        observable
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
    }

    private fun <T : Any> flowableScheduler() = FlowableTransformer<T, T> { flowable ->
        flowable.subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.main())
    }

    private fun completableScheduler() = CompletableTransformer { completable ->
        completable
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes the login and then every GPS stream and retry timer, so no callback updates
        // state after clearing.
        wialonLoginDisposable.safeDispose()
        disposeAllSubscriptions()
    }

    companion object
}
