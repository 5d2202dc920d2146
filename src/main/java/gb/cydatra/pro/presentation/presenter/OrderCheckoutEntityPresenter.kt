/*
 * Drives the order checkout screen and keeps the chosen shipment date, contract and payment type
 * as indices into the last loaded ShipmentDates. On first attach it loads the dates and the cart.
 * Each date load picks defaults and shows or hides the date, contract and payment blocks. The
 * public select and open methods change the indices and update the view. makeOrder turns the
 * indices into a MakeOrderRequest, sends a full cart update, places the order, and then reloads
 * the cart; every subscription is disposed with the presenter.
 */
package gb.cydatra.pro.presentation.presenter

import gb.cydatra.pro.domain.model.ShipmentDates
import gb.cydatra.pro.model.CatalogFilterInteractor
import gb.cydatra.pro.model.CatalogInteractor
import gb.cydatra.pro.model.ClientInteractor
import gb.cydatra.pro.data.source.api.request.MakeOrderRequest
import gb.cydatra.pro.utils.AnalyticsEvent
import gb.cydatra.pro.utils.AnalyticsTracker
import moxy.InjectViewState
import views.OrderCheckoutEntityView
import io.reactivex.rxkotlin.subscribeBy
import app.di2.SchedulerProvider

@InjectViewState
class OrderCheckoutEntityPresenter(
    private val clientInteractor: ClientInteractor,
    private val catalogInteractor: CatalogInteractor,
    private val catalogFilterInteractor:CatalogFilterInteractor,
    schedulerProvider: SchedulerProvider,
) : RxPresenter<OrderCheckoutEntityView>(schedulerProvider) {

    /**
     * Stays null until the first successful date load; every public method does nothing while it
     * is null.
     */
    private var shipmentDates: ShipmentDates? = null
    /**
     * -1 means no date is chosen; makeOrder then sends an empty shipping date because
     * getOrNull(-1) returns null.
     */
    private var dateIndex = -1
    private var contractIndex = 0
    private var paymentIndex = 0

    /**
     * Cart load errors are swallowed, so a failed load leaves the cart view unchanged; the
     * explicit cast fixes the argument type as CatalogFilter?.
     */
    private fun loadCart() {
        catalogInteractor
            .loadCartGoods(null as gb.cydatra.pro.model.CatalogFilter?)
            .compose(singleSchedulers())
            .subscribeBy(
                onError = {},
                onSuccess = { viewState.showCart(it) },
            )
            .disposeOnDestroy()
    }

    /**
     * onLoaded runs only after a successful load, once the state fields and view are updated; on
     * error it never runs. Loading is hidden in doFinally for both outcomes, and
     * onShipmentDatesLoaded fires before the onSuccess handler.
     */
    private fun loadShipmentDates(onLoaded: () -> Unit = {}) {
        catalogInteractor
            .loadShippingDate()
            .compose(singleSchedulers())
            .doOnSubscribe { viewState.showLoading() }
            .doFinally { viewState.hideLoading() }
            .doOnSuccess { viewState.onShipmentDatesLoaded() }
            .subscribeBy(
                onError = { viewState.showError(it) },
                onSuccess = { dates ->
                    shipmentDates = dates
                    val defaultDate = dates.defaultDate
                    if (defaultDate != null) {
                        viewState.showSelectedDate(defaultDate.representation)
                        viewState.enableOrderButton()

                        if (dates.contracts.isNotEmpty()) {
                            viewState.showContractsBlock()
                            viewState.showPaymentBlock()

                            // indexOfFirst gives -1 when no contract is marked byDefault,
                            // getOrNull(-1) is null, and the elvis branch falls back to the first
                            // contract. For example, contracts [A, B(byDefault)] give
                            // contractIndex 1, and [A, B] give 0.
                            val defaultIdx = dates.contracts.indexOfFirst { it.byDefault }
                            dates.contracts.getOrNull(defaultIdx)?.let { contract ->
                                contractIndex = defaultIdx
                                paymentIndex = 0
                                viewState.showSelectedContract(contract.name, contract.isClosed)
                                // An empty payment type list shows the no-payment state instead of
                                // a selection.
                                contract.paymentTypes.firstOrNull()?.let { paymentType ->
                                    viewState.showSelectedPayment(paymentType)
                                } ?: viewState.showNoPayment()
                                updatePaymentSelector(contract.paymentTypes)
                            } ?: dates.contracts.firstOrNull()?.let { contract ->
                                contractIndex = 0
                                paymentIndex = 0
                                viewState.showSelectedContract(contract.name, contract.isClosed)
                                contract.paymentTypes.firstOrNull()?.let { paymentType ->
                                    viewState.showSelectedPayment(paymentType)
                                } ?: viewState.showNoPayment()
                                updatePaymentSelector(contract.paymentTypes)
                            }

                            // The contract selector is shown only when there is more than one
                            // contract to choose from.
                            updateContractSelector(dates.contracts)
                        } else {
                            viewState.hideContractsBlock()
                            viewState.hidePaymentBlock()
                        }

                        // If the default date is missing from dates, dateIndex keeps its
                        // previous value.
                        dates.dates.forEachIndexed { index, date ->
                            if (date == defaultDate) {
                                dateIndex = index
                            }
                        }
                    } else {
                        // Without a default date, ordering is blocked and the blocks are hidden,
                        // but contractIndex, paymentIndex and dateIndex keep their old values.
                        viewState.hideDateSelector()
                        viewState.disableOrderButton()
                        viewState.hideContractsBlock()
                        viewState.hidePaymentBlock()
                    }
                    onLoaded()
                },
            )
            .disposeOnDestroy()
    }

    private fun updateContractSelector(contracts: List<ShipmentDates.Contract>) {
        if (contracts.size > 1) {
            viewState.showContractSelector()
        } else {
            viewState.hideContractSelector()
        }
    }

    /**
     * A null list leaves the payment selector in whatever state it already had.
     */
    private fun updatePaymentSelector(paymentTypes: List<String>?) {
        if (paymentTypes != null) {
            if (paymentTypes.size > 1) {
                viewState.showPaymentTypeSelector()
            } else {
                viewState.hidePaymentTypeSelector()
            }
        }
    }

    /**
     * Any selection that cannot be resolved is sent as an empty string. For example, contractIndex
     * 3 with two contracts sends an empty contract link and an empty payment.
     */
    fun makeOrder() {
        shipmentDates?.let { dates ->
            val selectedDate = dates.dates.getOrNull(dateIndex)?.date ?: ""
            val selectedContract = dates.contracts.getOrNull(contractIndex)
            val contractId = selectedContract?.id ?: ""
            val paymentType = selectedContract?.paymentTypes?.getOrNull(paymentIndex) ?: ""

            val makeOrderRequest =
                MakeOrderRequest(
                    shippingDate = selectedDate,
                    contractLink = contractId,
                    payment = paymentType,
                    bonusCount = null,
                    promoCodeId = null,
                )

            // The cart is fully synced before the order is placed, so a failed sync means
            // makeOrder is never called.
            catalogInteractor
                .sendCartGoodsFullUpdate()
                .flatMap {  catalogInteractor
                    .makeOrder(makeOrderRequest,false, catalogFilterInteractor.getPerformedCartFilter()) }
                .compose(singleSchedulers())
                .doOnSubscribe {
                    // The button is re-enabled only in doOnError, so after a successful order it
                    // stays disabled.
                    viewState.disableOrderButton()
                    viewState.showLoading()
                }
                .doFinally { viewState.hideLoading() }
                .doOnError { viewState.enableOrderButton() }
                .subscribeBy(
                    onError = { viewState.showOrderError(it) },
                    onSuccess = { goods ->
                        clientInteractor.setOrderCreated(true)
                        AnalyticsTracker.logEvent(AnalyticsEvent.BUTTON_PLACE_ORDER_CLICK)
                        viewState.onOrderMade(goods)

                        catalogInteractor
                            .loadCartGoods(null as gb.cydatra.pro.model.CatalogFilter?)
                            .compose(singleSchedulers())
                            .subscribeBy()
                            .disposeOnDestroy()
                    },
                )
                .disposeOnDestroy()
        }
    }

    /**
     * contractIndex is stored even when index is out of range, and then nothing is shown. When the
     * new contract has no payment types, paymentIndex keeps its old value, although makeOrder's
     * getOrNull still yields an empty payment.
     */
    fun selectContract(index: Int) {
        shipmentDates?.contracts?.let { contracts ->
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
        shipmentDates?.contracts?.let { contracts ->
            viewState.showContractPicker(contracts, contractIndex)
        }
    }

    /**
     * When the index is out of range the alert is left as it is, and a closed contract shows the
     * alert only if closedContractSelectedAlert is non-null.
     */
    fun checkContractClosed() {
        shipmentDates?.let { dates ->
            if (dates.contracts.isEmpty()) {
                viewState.hideContractAlert()
            } else {
                dates.contracts.getOrNull(contractIndex)?.let { contract ->
                    if (contract.isClosed) {
                        dates.closedContractSelectedAlert?.let { viewState.showContractAlert(it) }
                    } else {
                        viewState.hideContractAlert()
                    }
                }
            }
        }
    }

    fun selectPaymentType(index: Int) {
        // The index must be valid for the current contract's paymentTypes, and contractIndex must
        // be valid for contracts, because plain indexing is used here rather than getOrNull.
        shipmentDates?.contracts?.get(contractIndex)?.let { contract ->
            paymentIndex = index
            viewState.showSelectedPayment(contract.paymentTypes[index])
        }
    }

    /**
     * With one or no payment types there is nothing to pick, so the picker is not opened.
     */
    fun openPaymentPicker() {
        shipmentDates?.contracts?.get(contractIndex)?.let { contract ->
            if (contract.paymentTypes.size > 1) {
                viewState.showPaymentPicker(contract.paymentTypes, paymentIndex)
            }
        }
    }

    /**
     * index must lie within the loaded dates; unlike makeOrder, this uses direct indexing.
     */
    fun selectDate(index: Int) {
        shipmentDates?.dates?.let { dates ->
            dateIndex = index
            viewState.showSelectedDate(dates[index].representation)
        }
    }

    fun showDates() {
        // Reload shipment dates first, then show the refreshed list
        loadShipmentDates {
            // Because the reload resets dateIndex and the contract indices to the defaults when a
            // default date exists, the picker opens on the default date rather than on an earlier
            // manual choice. If the reload fails, no list is shown.
            shipmentDates?.dates?.let { dates ->
                viewState.showDates(dates.map { it.representation }, dateIndex)
            }
        }
    }

    fun refreshShipmentDates() {
        loadShipmentDates()
    }

    /**
     * Both loads start in parallel; the cart does not depend on the dates.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        loadShipmentDates()
        loadCart()
    }

}
