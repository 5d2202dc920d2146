/*
 * Shows the order checkout screen as the passive view of a Moxy presenter. The presenter pushes
 * state in through the view methods: progress, labels, enabled flags, group visibility, cart and
 * errors. User taps on the date, contract, payment and submit controls go back to the presenter.
 * Selection dialogs report the chosen item's list position, which is also its radio button ID.
 * Placing an order always goes through a confirmation dialog first. injectDependencies must set
 * clientComponent before Moxy calls providePresenter. The binding can only be used once the
 * fragment's view exists.
 */
package gb.cydatra.pro.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import gb.cydatra.pro.R
import gb.cydatra.pro.databinding.DialogShippingDateBinding
import gb.cydatra.pro.domain.model.ShipmentDates.ClosedContractSelectedAlert
import gb.cydatra.pro.domain.model.ShipmentDates.Contract
import gb.cydatra.pro.model.dto.CartDTO
import gb.cydatra.pro.presentation.presenter.OrderCheckoutEntityPresenter
import extensions.hide
import extensions.show
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import views.OrderCheckoutEntityView
import app.di.ClientComponent
import base.BaseFragment
import java.io.IOException

class OrderCheckoutEntityFragment : BaseFragment(), OrderCheckoutEntityView {

    /**
     * Moxy creates this field through providePresenter and keeps it across configuration changes;
     * the fragment only forwards user actions to it.
     */
    @InjectPresenter
    lateinit var presenter: OrderCheckoutEntityPresenter
    private lateinit var clientComponent: ClientComponent
    /**
     * Binds lazily through requireView, so any access before onCreateView returns a view throws.
     */
    private val binding by viewBinding(BindingFactory())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the info menu from onCreateOptionsMenu is never shown.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_order_checkout_entity, container, false)

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_order_checkout, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the info item is handled here; every other item falls through to the default
        // handling.
        return if (item.itemId == R.id.info) {
            fragmentPresenter?.onInfoClick()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // Ties the cart bar to this fragment's Moxy delegate, so the bar's own presenter
            // follows the fragment's lifecycle.
            cartBar.attachMvpDelegate(mvpDelegate)
            cartBar.setOnOpenGiftsClickListener { fragmentPresenter?.openGifts() }
            tvShippingDate.setOnClickListener { presenter.showDates() }
            tvContract.setOnClickListener { presenter.openContractPicker() }
            tvPaymentType.setOnClickListener { presenter.openPaymentPicker() }
            // The submit button does not order directly; showMakeOrderDialog asks for confirmation
            // first.
            btnPerform.setOnClickListener { showMakeOrderDialog() }
        }
    }

    override fun injectDependencies() {
        // This must run before providePresenter, which reads the lateinit clientComponent.
        clientComponent = appComponent.clientComponent
    }

    @ProvidePresenter
    fun providePresenter(): OrderCheckoutEntityPresenter {
        // Reads the component stored by injectDependencies, so it relies on that having run first.
        return clientComponent.orderCheckoutEntityPresenter()
    }

    override fun hideContent() {
        binding.contentGroup.show()
        binding.placeHolder.hide()
    }

    override fun enableContract() {
        binding.tvContract.isEnabled = true
    }

    override fun disableContract() {
        binding.tvContract.isEnabled = false
        binding.tvContract.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.grayDark2
            )
        )
    }

    /**
     * Restores clicks on the three pickers that showProgress blocks, so a picker cannot open
     * during a load.
     */
    override fun hideProgress() {
        binding.apply {
            progress.hide()
            tvShippingDate.isClickable = true
            tvContract.isClickable = true
            tvPaymentType.isClickable = true
        }
    }

    override fun showProgress() {
        binding.apply {
            progress.show()
            tvShippingDate.isClickable = false
            tvContract.isClickable = false
            tvPaymentType.isClickable = false
        }
    }

    override fun showPaymentGroup() {
        binding.paymentGroup.show()
    }

    override fun showCart(cartDTO: CartDTO) {
        binding.cartBar.setCartDTO(cartDTO)
    }

    override fun showMakeOrderError(throwable: Throwable) {
        handleError(throwable)
    }

    override fun showLoadError(error: Throwable) {
        // A network failure replaces the content with a retry placeholder that reloads the
        // shipment dates; any other error goes to the shared handler.
        if (error is IOException) {
            binding.contentGroup.hide()
            binding.placeHolder.showErrorWithRetry {
                presenter.refreshShipmentDates()
            }
            showMessage(getString(R.string.no_internet))
        } else {
            handleError(error)
        }
        // Runs on both branches, so all three picker labels show the error text whatever the
        // failure type.
        binding.apply {
            tvShippingDate.setText(R.string.error)
            tvPaymentType.setText(R.string.error)
            tvContract.setText(R.string.error)
        }
    }

    override fun showCartMessage(cartDTO: CartDTO) {
        val message: CharSequence = cartDTO.serverMessage
        // An empty server message closes the screen at once. Otherwise the screen closes only when
        // OK is pressed.
        if (message.isNotEmpty()) {
            // If the fragment is detached, context is null, so no dialog appears and close is not
            // called.
            context?.let {
                AlertDialog.Builder(it)
                    .setMessage(message)
                    .setPositiveButton(R.string.ok) { dialog, which ->
                        dialog.dismiss()
                        fragmentPresenter?.close()
                    }
                    .show()
            }
        } else {
            fragmentPresenter?.close()
        }
    }

    override fun showContractGroup() {
        binding.contractGroup.show()
    }

    /**
     * Builds the same radio dialog as showSelectionDialog, but marks closed contracts in red and
     * sends the chosen position to selectContract.
     */
    override fun showContracts(contractList: List<Contract>, selectedId: Int) {
        val binding = DialogShippingDateBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(requireContext())
            .setCustomTitle(null)
            .setView(binding.root)
            .show()
        binding.titleView.text = getString(R.string.contract)
        val radioGroup = binding.radioGroup
        for ((index, value) in contractList.withIndex()) {
            val radioButton = View.inflate(
                context,
                R.layout.layout_shipping_date,
                null
            ) as RadioButton
            // The button ID is the contract's list index, so the presenter gets a position and not
            // a contract identifier.
            radioButton.id = index
            radioButton.text = value.name
            if (value.isClosed) {
                radioButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
            }
            radioGroup.addView(radioButton)
        }
        // The preselected ID must be a list index; if no button is checked, checkedRadioButtonId
        // later returns -1.
        radioGroup.check(selectedId)
        binding.apply {
            cancelButton.setOnClickListener { dialog.dismiss() }
            confirmButton.setOnClickListener {
                presenter.selectContract(radioGroup.checkedRadioButtonId)
                dialog.dismiss()
            }
        }
    }

    override fun setContractName(name: String, isClosed: Boolean) {
        // Closed contracts are shown in red, both here and in the picker list.
        val textColor = if (isClosed) {
            R.color.red
        } else {
            R.color.textColorPrimary2
        }
        binding.tvContract.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                textColor
            )
        )
        binding.tvContract.text = name
    }

    override fun showShippingDates(dateList: List<String>, selectedId: Int) {
        // The selected list position goes to the presenter, which maps it back to a date.
        showSelectionDialog(getString(R.string.shipping_date), dateList, selectedId) { //pos to date
            presenter.selectDate(it)
        }
    }

    /**
     * Sets the label to the error text and offers a retry that reloads the shipment dates;
     * cancelling leaves the error shown.
     */
    override fun showDateError() {
        binding.tvShippingDate.setText(R.string.error_default_date)
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.attention)
            .setPositiveButton(R.string.retry) { _, _ ->
                presenter.refreshShipmentDates()
            }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.cancel()
            }
            .setMessage(R.string.error_default_date)
            .show()
    }

    override fun hideContractGroup() {
        binding.contractGroup.hide()
    }

    /**
     * An automatic contract replaces the payment label and disables the payment picker, so the
     * user cannot change the payment.
     */
    override fun showAutoContract() {
        binding.tvPaymentType.text = getString(R.string.auto_contract)
        disablePayment()
    }

    override fun hidePaymentGroup() {
        binding.paymentGroup.hide()
    }

    override fun showPaymentTypes(payments: List<String>, selectedPos: Int) {
        showSelectionDialog(getString(R.string.payment_type), payments, selectedPos) { //pos in list
            presenter.selectPaymentType(it)
        }
    }

    override fun enablePayment() {
        binding.tvPaymentType.isEnabled = true
    }

    override fun disablePayment() {
        binding.tvPaymentType.isEnabled = false
    }

    override fun showPayment(payment: String) {
        binding.tvPaymentType.text = payment
    }

    override fun showDate(date: String) {
        binding.tvShippingDate.text = date
    }

    override fun enableSubmit() {
        binding.btnPerform.isEnabled = true
    }

    override fun disableSubmit() {
        binding.btnPerform.isEnabled = false
    }

    /**
     * The only path from the submit button to presenter.makeOrder; cancelling leaves the order
     * untouched.
     */
    override fun showMakeOrderDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.make_order_title)
            .setMessage(R.string.make_order_message)
            .setPositiveButton(R.string.perform) { dialog, _ ->
                dialog.dismiss()
                presenter.makeOrder()
            }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Texts come from the alert model. Confirming still places the order, even though the contract
     * is closed.
     */
    override fun showClosedContractAlert(alert: ClosedContractSelectedAlert) {
        AlertDialog.Builder(requireContext())
            .setMessage(alert.title)
            .setPositiveButton(alert.btnOk) { dialog, _ ->
                dialog.dismiss()
                presenter.makeOrder()
            }
            .setNegativeButton(alert.btnCancel) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Shared by the date and payment pickers: one radio button per item, with the checked index
     * passed to clickListener on confirm.
     */
    private fun showSelectionDialog(
        title: String, items: List<String>, checkedItem: Int,
        clickListener: (Int) -> Unit
    ) {
        val binding = DialogShippingDateBinding.inflate(layoutInflater)
        // The dialog is shown before its radio group is filled; the buttons still appear because
        // the group is part of the dialog's view.
        val dialog = AlertDialog.Builder(requireContext())
            .setCustomTitle(null)
            .setView(binding.root)
            .show()
        binding.titleView.text = title
        val radioGroup = binding.radioGroup
        for ((index, value) in items.withIndex()) {
            val radioButton = View.inflate(
                context,
                R.layout.layout_shipping_date,
                null
            ) as RadioButton
            // IDs 0..n-1 match the list positions, so checkedRadioButtonId reads straight back as
            // an index, for example 2 for the third item.
            radioButton.id = index
            radioButton.text = value
            radioGroup.addView(radioButton)
        }
        radioGroup.check(checkedItem)
        binding.apply {
            cancelButton.setOnClickListener { dialog.dismiss() }
            confirmButton.setOnClickListener {
                // If nothing is checked, the listener receives -1.
                clickListener(radioGroup.checkedRadioButtonId)
                dialog.dismiss()
            }
        }
    }

    override fun getScreenTitle(): String = getString(R.string.make_order_title)

    companion object {
        // Lets Java callers write OrderCheckoutEntityFragment.newInstance() without going through
        // Companion.
        @JvmStatic
        fun newInstance(): OrderCheckoutEntityFragment {
            return OrderCheckoutEntityFragment()
        }
    }
}
