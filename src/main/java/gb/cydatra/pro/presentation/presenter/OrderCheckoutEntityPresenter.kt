package gb.cydatra.pro.presentation.presenter

import g8.DateFormatter
import gb.cydatra.pro.domain.model.ShipmentDates
import gb.cydatra.pro.model.CatalogFilterInteractor
import gb.cydatra.pro.model.CatalogInteractor
import gb.cydatra.pro.model.ClientInteractor
import gb.cydatra.pro.model.api.request.MakeOrderRequest
import gb.cydatra.pro.utils.AnalyticsEvent
import gb.cydatra.pro.utils.AnalyticsTracker
import moxy.InjectViewState
import q6.OrderCheckoutEntityView
import io.reactivex.rxkotlin.subscribeBy
import app.di2.SchedulerProvider

/**
 * Holds the chosen date, contract and payment indexes into the last loaded shipmentDates and
 * builds the order request from them.
 */
@InjectViewState
class OrderCheckoutEntityPresenter(
    private val clientInteractor: ClientInteractor,
    private val catalogInteractor: CatalogInteractor,
    private val catalogFilterInteractor:CatalogFilterInteractor,
    schedulerProvider: SchedulerProvider,
) : RxPresenter<OrderCheckoutEntityView>(schedulerProvider) {

    private var shipmentDates: ShipmentDates? = null
    /**
     * -1 means no date matched the default yet.
     */
    private var dateIndex = -1
    private var contractIndex = 0
    private var paymentIndex = 0

    private fun loadCart() {
        catalogInteractor
            .loadCartGoods(null)
            .compose(singleSchedulers())
            .subscribeBy(
                onError = {},
                onSuccess = { viewState.showCart(it) },
            )
            .track()
    }

    /**
     * onLoaded runs only on success, after shipmentDates and the indexes are updated, so callers
     * see the fresh data; on error it never runs.
     */
    private fun loadShipmentDates(onLoaded: () -> Unit = {}) {
        catalogInteractor
            .loadShippingDate()
            .compose(singleSchedulers())
            .doOnSubscribe { viewState.showLoading() }
            .doOnDispose { viewState.hideLoading() }
            .doOnSuccess { viewState.onShipmentDatesLoaded() }
            .subscribeBy(
                onError = { viewState.showError(it) },
                onSuccess = { dates ->
                    shipmentDates = dates
                    if (dates.defaultDate.isNotEmpty()) {
                        viewState.showSelectedDate(dates.defaultDate)
                        viewState.enableOrderButton()

                        if (dates.contractList.isNotEmpty()) {
                            viewState.showContractsBlock()
                            viewState.showPaymentBlock()

                            val defaultIdx = dates.contractList.indexOfFirst { it.byDefault }
                            // indexOfFirst gives -1 when no contract is marked byDefault,
                            // getOrNull(-1) is then null, and the first contract is shown instead.
                            dates.contractList.getOrNull(defaultIdx)?.let { contract ->
                                contractIndex = defaultIdx
                                viewState.showSelectedContract(contract.name, contract.isClosed)
                                contract.paymentTypes.firstOrNull()?.let { paymentType ->
                                    viewState.showSelectedPayment(paymentType)
                                } ?: viewState.showNoPayment()
                                updatePaymentSelector(contract.paymentTypes)
                            } ?: dates.contractList.firstOrNull()?.let { contract ->
                                viewState.showSelectedContract(contract.name, contract.isClosed)
                                contract.paymentTypes.firstOrNull()?.let { paymentType ->
                                    viewState.showSelectedPayment(paymentType)
                                } ?: viewState.showNoPayment()
                                updatePaymentSelector(contract.paymentTypes)
                            }

                            updateContractSelector(dates.contractList)
                        } else {
                            viewState.hideContractsBlock()
                            viewState.hidePaymentBlock()
                        }

                        // If the default date is missing from dateList, dateIndex keeps its
                        // previous value.
                        dates.dateList.forEachIndexed { index, date ->
                            if (date == dates.defaultDate) {
                                dateIndex = index
                            }
                        }
                    } else {
                        // Without a default date nothing can be ordered, so the date, contract and
                        // payment blocks are hidden together.
                        viewState.hideDateSelector()
                        viewState.disableOrderButton()
                        viewState.hideContractsBlock()
                        viewState.hidePaymentBlock()
                    }
                    onLoaded()
                },
            )
            .track()
    }

    private fun updateContractSelector(contracts: List<gb.cydatra.pro.domain.model.Contract>) {
        // A selector is only useful with a choice, so it is shown for two or more contracts.
        if (contracts.size > 1) {
            viewState.showContractSelector()
        } else {
            viewState.hideContractSelector()
        }
    }

    private fun updatePaymentSelector(paymentTypes: List<String>?) {
        // A null list leaves the selector's visibility as it was.
        if (paymentTypes != null) {
            if (paymentTypes.size > 1) {
                viewState.showPaymentTypeSelector()
            } else {
                viewState.hidePaymentTypeSelector()
            }
        }
    }

    fun makeOrder() {
        shipmentDates?.let { dates ->
            val selectedDate = dates.dateList.getOrNull(dateIndex) ?: ""
            val selectedContract = dates.contractList.getOrNull(contractIndex)
            val contractId = selectedContract?.id ?: ""
            val paymentType = selectedContract?.paymentTypes?.getOrNull(paymentIndex) ?: ""

            val makeOrderRequest =
                MakeOrderRequest(
                    date = selectedDate,
                    contractId = contractId,
                    customerPaymentType = paymentType,
                )

            // The full cart update is sent first and the order is made only after it succeeds; a
            // failure in either step re-enables the order button.
            catalogInteractor
                .sendCartGoodsFullUpdate()
                .flatMap {  catalogInteractor
                    .makeOrder(makeOrderRequest,false, catalogFilterInteractor.getPerformedCartFilter()) }
                .compose(singleSchedulers())
                .doOnSubscribe {
                    // Disabled for the whole request so repeated taps cannot place a second order;
                    // it is re-enabled only on error.
                    viewState.disableOrderButton()
                    viewState.showLoading()
                }
                .doOnDispose { viewState.hideLoading() }
                .doOnError { viewState.enableOrderButton() }
                .subscribeBy(
                    onError = { viewState.showOrderError(it) },
                    onSuccess = { goods ->
                        clientInteractor.setOrderCreated(true)
                        AnalyticsTracker.track(AnalyticsEvent.BUTTON_PLACE_ORDER_CLICK)
                        viewState.onOrderMade(goods)

                        catalogInteractor
                            .loadCartGoods(productLines = null)
                            .compose(singleSchedulers())
                            .subscribeBy()
                            .track()
                    },
                )
                .track()
        }
    }

    fun selectContract(index: Int) {
        shipmentDates?.contractList?.let { contracts ->
            contractIndex = index
            contracts.getOrNull(index)?.let { contract ->
                viewState.showSelectedContract(contract.name, contract.isClosed)
                contract.paymentTypes.firstOrNull()?.let { paymentType ->
                    paymentIndex = 0
                    viewState.showSelectedPayment(paymentType)
                } ?: viewState.showNoPayment()
                updatePaymentSelector(contract.paymentTypes)
            }
        }
    }

    fun openContractPicker() {
        shipmentDates?.contractList?.let { contracts ->
            viewState.showContractPicker(contracts, contractIndex)
        }
    }

    fun checkContractClosed() {
        shipmentDates?.let { dates ->
            if (dates.contractList.isEmpty()) {
                viewState.hideContractAlert()
            } else {
                // An out-of-range contractIndex leaves the alert as it was.
                dates.contractList.getOrNull(contractIndex)?.let { contract ->
                    if (contract.isClosed) {
                        // A closed contract with no alert text shows nothing and leaves any
                        // earlier alert on screen.
                        dates.alert?.let { viewState.showContractAlert(it) }
                    } else {
                        viewState.hideContractAlert()
                    }
                }
            }
        }
    }

    fun selectPaymentType(index: Int) {
        shipmentDates?.contractList?.get(contractIndex)?.let { contract ->
            paymentIndex = index
            viewState.showSelectedPayment(contract.paymentTypes[index])
        }
    }

    fun openPaymentPicker() {
        shipmentDates?.contractList?.get(contractIndex)?.let { contract ->
            if (contract.paymentTypes.size > 1) {
                viewState.showPaymentPicker(contract.paymentTypes, paymentIndex)
            }
        }
    }

    fun selectDate(index: Int) {
        shipmentDates?.dateList?.let { dates ->
            dateIndex = index
            viewState.showSelectedDate(dates[index])
        }
    }

    fun showDates() {
        // Reload shipment dates first, then show the refreshed list
        loadShipmentDates {
            shipmentDates?.dateList?.let { dates ->
                viewState.showDates(dates.map { DateFormatter.get().format(it) }, dateIndex)
            }
        }
    }

    fun refreshShipmentDates() {
        loadShipmentDates()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Runs once per presenter, on the first attached view, so later view re-attachments do not
        // reload.
        loadShipmentDates()
        loadCart()
    }

}
