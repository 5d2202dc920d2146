/*
 * Lists the checkout screen's calls: abstract methods each implementer supplies, and default
 * methods that each forward to one of them with the arguments unchanged. hideContractAlert is the
 * only one with a body of its own, which is empty, so implementers need not provide it.
 */
package views

import gb.cydatra.pro.domain.model.ShipmentDates
import gb.cydatra.pro.model.dto.CartDTO
import moxy.MvpView

/**
 * The old order checkout screen. Its presenter calls some members by other names than its fragment
 * implements; the default methods map them.
 */
interface OrderCheckoutEntityView : MvpView {
    fun hideContent()
    fun enableContract()
    fun disableContract()
    fun hideProgress()
    fun showProgress()
    fun showPaymentGroup()
    fun showCart(cartDTO: CartDTO)
    fun showMakeOrderError(throwable: Throwable)
    fun showLoadError(error: Throwable)
    fun showCartMessage(cartDTO: CartDTO)
    fun showContractGroup()
    fun showContracts(contractList: List<ShipmentDates.Contract>, selectedId: Int)
    fun setContractName(name: String, isClosed: Boolean)
    fun showShippingDates(dateList: List<String>, selectedId: Int)
    fun showDateError()
    fun hideContractGroup()
    fun showAutoContract()
    fun hidePaymentGroup()
    fun showPaymentTypes(payments: List<String>, selectedPos: Int)
    fun enablePayment()
    fun disablePayment()
    fun showPayment(payment: String)
    fun showDate(date: String)
    fun enableSubmit()
    fun disableSubmit()
    fun showMakeOrderDialog()
    fun showClosedContractAlert(alert: ShipmentDates.ClosedContractSelectedAlert)
    /**
     * Empty default: unless an implementer overrides it, hiding the contract alert does nothing,
     * while showContractAlert forwards to showClosedContractAlert.
     */
    fun hideContractAlert() {}

    fun showLoading() = showProgress()
    fun hideLoading() = hideProgress()
    /**
     * onShipmentDatesLoaded forwards to hideContent, so the content is hidden when the dates load.
     */
    fun onShipmentDatesLoaded() = hideContent()
    fun showError(error: Throwable) = showLoadError(error)
    fun showSelectedDate(date: String) = showDate(date)
    fun enableOrderButton() = enableSubmit()
    fun disableOrderButton() = disableSubmit()
    fun showContractsBlock() = showContractGroup()
    fun hideContractsBlock() = hideContractGroup()
    fun showPaymentBlock() = showPaymentGroup()
    fun hidePaymentBlock() = hidePaymentGroup()
    fun showSelectedContract(name: String, isClosed: Boolean) = setContractName(name, isClosed)
    fun showSelectedPayment(payment: String) = showPayment(payment)
    /**
     * showNoPayment forwards to showAutoContract rather than to a payment method.
     */
    fun showNoPayment() = showAutoContract()
    /**
     * hideDateSelector forwards to showDateError.
     */
    fun hideDateSelector() = showDateError()
    /**
     * The contract and payment type selectors are shown and hidden by enabling and disabling them,
     * through the four lines from here.
     */
    fun showContractSelector() = enableContract()
    fun hideContractSelector() = disableContract()
    fun showPaymentTypeSelector() = enablePayment()
    fun hidePaymentTypeSelector() = disablePayment()
    fun showOrderError(error: Throwable) = showMakeOrderError(error)
    fun onOrderMade(cart: CartDTO) = showCartMessage(cart)
    /**
     * The three pickers pass the list and the selected index straight on; for example,
     * showDates(dates, 2) arrives as showShippingDates(dates, 2).
     */
    fun showPaymentPicker(payments: List<String>, selected: Int) = showPaymentTypes(payments, selected)
    fun showDates(dates: List<String>, selected: Int) = showShippingDates(dates, selected)
    fun showContractPicker(contracts: List<ShipmentDates.Contract>, selected: Int) = showContracts(contracts, selected)
    fun showContractAlert(alert: ShipmentDates.ClosedContractSelectedAlert) = showClosedContractAlert(alert)
}
