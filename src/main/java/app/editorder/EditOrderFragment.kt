/*
 * Drives an order-editing screen that renders state from EditOrderViewModel and forwards user
 * actions to it as EditOrderEvent values through dispatchUiAction. State arrives in
 * onUiStateChanged, which fills the product list, the three option rows and the option picker.
 * One-off effects arrive in handleUiEvent and open confirmation dialogs built by
 * showConfirmDialog, snackbars or product details. The option picker is one AlertDialog held in
 * _optionsDialog and _optionsBinding; it is created when the state first carries option items, and
 * dismissing it clears the bindings and tells the view model it closed. Confirming the exit, or
 * closing the save-success message, publishes a fragment result that asks the caller to refresh.
 */
package app.editorder

import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import app.cart.widget.EditOrderTotalWidget
import orderdetails.OrderProductAdapter
import gb.cydatra.pro.R
import app.shipment.dialog.DialogItem
import app.shipment.dialog.ShipmentOptionAdapter
import app.mvi.BaseBindingFragment
import app.theme.AppTheme
import com.google.android.material.snackbar.Snackbar
import gb.cydatra.pro.databinding.DialogEditOrderBinding
import gb.cydatra.pro.databinding.DialogOrderOptionsBinding
import gb.cydatra.pro.databinding.FragmentEditOrderBinding
import gb.cydatra.pro.di.module.viewModelProviderFactoryOf
import gb.cydatra.pro.domain.model.ProductSection
import gb.cydatra.pro.ui.model.orderdetails.OrderProductUiModel
import gb.cydatra.pro.ui.screen.detailedproduct.DetailedProductPayload
import gb.cydatra.pro.ui.screen.editorder.EditOrderPayload
import gb.cydatra.pro.utils.AnalyticsEvent
import gb.cydatra.pro.utils.AppMetricaReporter
import gb.cydatra.pro.utils.UiLabel
import javax.inject.Inject

/**
 * The type arguments fix which binding, state, effect, event and view model types the overridden
 * hooks below receive.
 */
class EditOrderFragment :
    BaseBindingFragment<FragmentEditOrderBinding, EditOrderUiState, EditOrderEffect, EditOrderEvent, EditOrderViewModel>() {
    /**
     * Assigned by the fragment component in initViews; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var assistedFactory: EditOrderAssistedFactory

    /**
     * Created lazily on first access; the factory passes payload to the assisted factory, so both
     * assistedFactory and the fragment arguments must be in place by then.
     */
    override val viewModel: EditOrderViewModel by viewModels {
        viewModelProviderFactoryOf { assistedFactory.create(payload) }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentEditOrderBinding =
        FragmentEditOrderBinding::inflate

    /**
     * The options picker on screen, or null; updateOptions checks it so only one picker is built
     * while the state keeps offering items.
     */
    private var _optionsDialog: AlertDialog? = null
    /**
     * Binding of the picker's layout, set inside createOptionsDialog and cleared by clearBindings
     * when the picker is dismissed or the view is destroyed.
     */
    private var _optionsBinding: DialogOrderOptionsBinding? = null
    /**
     * Read once on first use; requireArguments throws if no arguments were set, which newInstance
     * avoids by storing the payload under the same key.
     */
    private val payload by lazy {
        // The class-typed overload exists from API 33; older releases fall back to the deprecated
        // untyped call.
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable("payload", EditOrderPayload::class.java)
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelable("payload")
        }
        // Throws NullPointerException if the key is absent and ClassCastException if it holds
        // another type.
        parcelable!! as EditOrderPayload
    }
    /**
     * Built once per fragment and reused across view recreations, which is why onDestroyView
     * detaches it from the RecyclerView.
     */
    private val adapter by lazy {
        OrderProductAdapter(
            mode = OrderProductAdapter.AdapterMode.EDIT_ORDER,
            onProductClick = ::onProductClicked,
            onOptionsClick = ::onArticleSelected,
            onChanged = ::onQuantityChanged,
            onIncrease = ::onIncreaseCount,
            onDecrease = ::onDecreaseCount
        ).apply {
            setEditEnabled(true)
        }
    }
    /**
     * One adapter feeds every options picker; a click turns the chosen DialogItem into an
     * OrderOptionSelected event, and updateOptions refreshes its list from state.
     */
    private val itemAdapter = ShipmentOptionAdapter { onItemClicked(it) }

    override fun initViewsAndState(savedInstanceState: Bundle?) = with(binding.contentBinding) {
        recyclerView.adapter = adapter
        val separator = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
            // Keeps the default divider if the drawable can't be loaded.
            ContextCompat.getDrawable(requireContext(), R.drawable.recycler_divider)?.let { setDrawable(it) }
        }
        recyclerView.addItemDecoration(separator)
        // The rows show the contract, the payment and the shipment date; the buttons delete the
        // order and save the changes.
        cancelButton.setOnClickListener { onProductsClicked() }
        confirmButton.setOnClickListener { onNoteClicked() }
        // The handlers' names differ from what they send: the first row sends ContractClick, the
        // second PaymentClick, the third ShipmentDateClick, and the buttons above send
        // DeleteOrderClick and SaveClick.
        orderParam1Layout.setOnClickListener { onCustomerClicked() }
        orderParam2Layout.setOnClickListener { onContractClicked() }
        orderParam3Layout.setOnClickListener { onDateClicked() }

        // The totals widget reads state by itself rather than through onUiStateChanged.
        initCartWidget()
    }

    override fun initViews() {
        // Must run before viewModel is first read, since the view model factory uses
        // assistedFactory.
        appComponent.fragmentComponent().inject(this)
    }

    /**
     * Used as an expression, the when must cover every effect type. The delete-order success
     * message goes through showErrorDialog, whose Close button calls host.showEmptyList.
     */
    override fun handleUiEvent(uiEvent: EditOrderEffect) = when (uiEvent) {
        is EditOrderEffect.ProcessError -> processError(uiEvent.error)
        is EditOrderEffect.ShowDeleteProductDialog -> showDeleteProductDialog(
            productName = uiEvent.productName,
            id = uiEvent.id
        )

        is EditOrderEffect.ShowDeleteOrderDialog -> showDeleteOrderDialog()
        is EditOrderEffect.OpenGoodsScreen -> openProductDetails(uiEvent.article, uiEvent.forBonuses)
        is EditOrderEffect.ShowGoodNotFound -> showResourceSnackbar()
        is EditOrderEffect.ShowGoodForBonusUnavailable -> showTextSnackbar()
        is EditOrderEffect.ShowDeleteOrderSuccess -> showErrorDialog(uiEvent.message)
        is EditOrderEffect.ShowEditOrderUiSuccess -> showRefreshDialog(uiEvent.message)
        is EditOrderEffect.ShowCloseEditingDialog -> showExitConfirmation()
        is EditOrderEffect.ShowSaveChangesDialog -> showConfirmOrderDialog()
        is EditOrderEffect.ShowNoInternetDialog -> showActionDialog(uiEvent.retryAction)
    }

    /**
     * Applies the whole state on each emission; a null contract, payment or date leaves that row's
     * value empty, and a null orderOptionItems drops the picker reference in updateOptions.
     */
    override fun onUiStateChanged(uiState: EditOrderUiState) {
        binding.progressBinding.root.isVisible = uiState.isLoading
        binding.contentBinding.root.isVisible = uiState.contentIsVisible
        adapter.submitList(uiState.items)
        binding.contentBinding.orderParam1Layout.setValue(uiState.contractType?.name.orEmpty())
        binding.contentBinding.orderParam2Layout.setValue(uiState.paymentType.orEmpty())
        binding.contentBinding.orderParam3Layout.setValue(uiState.shipmentDate?.representation.orEmpty())
        // The first two rows share contractBtnIsEnabled; only the date row has its own flag.
        binding.contentBinding.orderParam1Layout.setIsActive(uiState.contractBtnIsEnabled)
        binding.contentBinding.orderParam2Layout.setIsActive(uiState.contractBtnIsEnabled)
        binding.contentBinding.orderParam3Layout.setIsActive(uiState.shipmentDateBtnIsEnabled)
        updateOptions(uiState.orderOptionItems)
    }

    override fun onDestroyView() {
        // The dismiss listener is removed first, so tearing the view down does not run
        // onOptionsDismissed and send OrderOptionsDialogClose to the view model.
        _optionsDialog?.setOnDismissListener(null)
        _optionsDialog?.dismiss()
        _optionsDialog = null
        clearBindings()
        // The adapter lives as long as the fragment, so it is detached from this view's
        // RecyclerView before the view goes away.
        binding.contentBinding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Back handling is registered only between onStart and onStop, so a stopped fragment never
        // receives it.
        host?.setHomeNavigator(::onBackPressed)
    }

    override fun onStop() {
        super.onStop()
        host?.setHomeNavigator(null)
    }

    /**
     * Returns true so the back press counts as handled here; what happens next depends on how the
     * view model answers BackPressed.
     */
    private fun onBackPressed(): Boolean {
        dispatchUiAction(EditOrderEvent.BackPressed)
        return true
    }

    private fun initCartWidget() = with(binding.contentBinding.driverRatingsComposeView) {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // Collects only while the lifecycle is at least STARTED, so the widget stops following
            // state in the background.
            val uiState by viewModel.readOnlyState.collectAsStateWithLifecycle()

            AppTheme {
                EditOrderTotalWidget(
                    goodsTotal = uiState.goodsTotal,
                    goodsForBonusesTotal = uiState.goodsForBonusesTotal,
                )
            }
        }
    }

    /**
     * Continue runs onExitConfirmed; Cancel only records the choice in analytics and leaves the
     * screen open.
     */
    private fun showExitConfirmation() = with(requireContext()) {
        showConfirmDialog(
            totalText = getString(R.string.close_editing_total),
            titleText = getString(R.string.close_editing_title),
            primary = R.string.continue_value,
            secondaryTapped = R.string.common_dialog_option_cancel,
            onPrimaryClick = ::onExitConfirmed,
            onSecondaryClick = ::onExitCancelled
        )
    }

    /**
     * Closes any open options picker, records the exit, tells the caller to reload through the
     * fragment result and asks the host to show its empty state.
     */
    private fun onExitConfirmed() {
        _optionsDialog?.dismiss()
        AppMetricaReporter.reportEventWithValue(AnalyticsEvent.EDIT_ORDER_EXIT, UiLabel.CONTINUE)
        // Any listener registered for edit_order_result_key receives need_update_key set to true;
        // onRefreshConfirmed sends the same result.
        setFragmentResult("edit_order_result_key", bundleOf("need_update_key" to true))
        host?.showEmptyState()
    }

    private fun onExitCancelled() {
        AppMetricaReporter.reportEventWithValue(AnalyticsEvent.EDIT_ORDER_EXIT, UiLabel.CANCEL)
    }

    /**
     * Only the confirm path reaches the view model, with DeleteOrderConfirm; cancelling just logs.
     */
    private fun showDeleteOrderDialog() = with(requireContext()) {
        showConfirmDialog(
            totalText = getString(R.string.delete_order_total),
            titleText = getString(R.string.delete_order_title),
            primary = R.string.delete_order_call,
            secondaryTapped = R.string.cancel,
            onPrimaryClick = ::confirmDeleteOrder,
            onSecondaryClick = ::cancelDeleteOrder,
        )
    }

    private fun confirmDeleteOrder() {
        dispatchUiAction(EditOrderEvent.DeleteOrderConfirm)
    }

    private fun cancelDeleteOrder() {
        AppMetricaReporter.reportEventWithValue(AnalyticsEvent.EDIT_ORDER_DELETE_ORDER, UiLabel.CANCEL)
    }

    /**
     * Shows a message and a Close button only; with no secondary label no negative button is
     * added.
     */
    private fun showErrorDialog(error: String) = with(requireContext()) {
        showConfirmDialog(
            totalText = error,
            primary = R.string.close,
            onPrimaryClick = ::onErrorDismissed,
        )
    }

    private fun onErrorDismissed() {
        host?.showEmptyList()
    }

    /**
     * This is the only dialog that passes protobufSecondaryClick as true and so reveals priceView.
     * The id is captured in the click lambda, so confirming deletes the product that raised the
     * effect.
     */
    private fun showDeleteProductDialog(productName: String, id: String) = with(requireContext()) {
        showConfirmDialog(
            totalText = getString(R.string.delete_order_product_name, productName),
            titleText = getString(R.string.delete_order_product_message),
            primary = R.string.delete_order_call,
            secondaryTapped = R.string.cancel,
            onPrimaryClick = { confirmDeleteProduct(id) },
            onSecondaryClick = ::cancelDeleteProduct,
            protobufSecondaryClick = true,
        )
    }

    private fun confirmDeleteProduct(id: String) {
        dispatchUiAction(EditOrderEvent.DeleteProductConfirm(id))
    }

    private fun cancelDeleteProduct() {
        AppMetricaReporter.reportEventWithValue(AnalyticsEvent.EDIT_ORDER_DELETE_PRODUCT, UiLabel.CANCEL)
    }


    /**
     * Builds and shows a one-off dialog: totalText always appears, while titleText and priceView
     * appear only when asked for. The positive button runs onPrimaryClick and then dismisses, and
     * the negative button does the same with onSecondaryClick. The fragment keeps no reference to
     * these dialogs.
     */
    private fun Context.showConfirmDialog(
        totalText: String,
        titleText: String? = null,
        @StringRes primary: Int,
        @StringRes secondaryTapped: Int? = null,
        onPrimaryClick: (() -> Unit)? = null,
        onSecondaryClick: (() -> Unit)? = null,
        protobufSecondaryClick: Boolean = false,
    ) {
        // A fresh binding is inflated per dialog, so priceView and titleView start from the
        // layout's default visibility each time. They are only ever switched on here.
        val dialogBinding = DialogEditOrderBinding.inflate(layoutInflater)
        with(dialogBinding) {
            totalView.text = totalText
            if (protobufSecondaryClick) {
                priceView.isVisible = true
            }
            titleText?.let {
                titleView.isVisible = true
                titleView.text = titleText
            }
            val builder = AlertDialog.Builder(this@showConfirmDialog)
                .setView(dialogBinding.root)
                .setPositiveButton(primary) { dialog, _ ->
                    onPrimaryClick?.invoke()
                    dialog.dismiss()
                }
            // The negative button is only shown when a label is given
            secondaryTapped?.let {
                builder.setNegativeButton(it) { dialog, _ ->
                    onSecondaryClick?.invoke()
                    dialog.dismiss()
                }
            }
            // show creates and displays the dialog in one step.
            builder.show()
        }
    }

    /**
     * Used for the save-success message; Close publishes the refresh result and returns the host
     * to its empty state.
     */
    private fun showRefreshDialog(message: String) = with(requireContext()) {
        showConfirmDialog(
            totalText = message,
            primary = R.string.close,
            onPrimaryClick = ::onRefreshConfirmed
        )
    }

    private fun onRefreshConfirmed() {
        setFragmentResult("edit_order_result_key", bundleOf("need_update_key" to true))
        host?.showEmptyState()
    }

    /**
     * Shown for ShowGoodForBonusUnavailable.
     */
    private fun showTextSnackbar() {
        val message = getString(R.string.this_good)
        Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show()
    }

    /**
     * Shown for ShowGoodNotFound.
     */
    private fun showResourceSnackbar() {
        Snackbar.make(binding.root, getString(R.string.this_good_no_data), Snackbar.LENGTH_LONG).show()
    }

    /**
     * Call again runs the retry action that came with the effect; Close just dismisses.
     */
    private fun showActionDialog(action: () -> Unit) = with(requireContext()) {
        showConfirmDialog(
            totalText = getString(R.string.not_connection_title),
            titleText = getString(R.string.not_connection_subtitle),
            primary = R.string.call_again,
            secondaryTapped = R.string.close,
            onPrimaryClick = action
        )
    }

    /**
     * Continue sends SaveChangesConfirm; Cancel dismisses without sending an event.
     */
    private fun showConfirmOrderDialog() = with(requireContext()) {
        showConfirmDialog(
            totalText = getString(R.string.send_order),
            primary = R.string.continue_value,
            secondaryTapped = R.string.cancel,
            onPrimaryClick = ::onConfirmOrder
        )
    }

    private fun onConfirmOrder() {
        dispatchUiAction(EditOrderEvent.SaveChangesConfirm)
    }

    private fun onProductClicked(product: OrderProductUiModel.Product) {
        dispatchUiAction(EditOrderEvent.ProductClick(product))
    }

    /**
     * A null list means no picker should exist; a non-null list reuses the current picker or
     * creates one, then refreshes its items. The footer text is chosen once, from the first item's
     * type, when the picker is created: a list that starts with a PaymentDialogItem gets
     * what_want_change_payment, and an empty list gets no footer text.
     */
    private fun updateOptions(items: List<DialogItem>?) {
        if (items !== null) {
            if (_optionsDialog == null) {
                val resource = when (items.firstOrNull()) {
                    is DialogItem.ContractDialogItem -> R.string.what_contract_sign
                    is DialogItem.PaymentDialogItem -> R.string.what_want_change_payment
                    is DialogItem.ShipmentDateDialogItem -> R.string.required_shipment_day
                    null -> null
                }
                _optionsDialog = createOptionsDialog(resource)
            }
            itemAdapter.submitList(items)
        } else {
            // Only the reference is cleared here; the next non-null list builds a new picker.
            _optionsDialog = null
        }
    }

    private fun onArticleSelected(id: String) {
        dispatchUiAction(EditOrderEvent.DeleteProductClick(id))
    }

    /**
     * The quantity arrives as a Float and passes unchanged into ProductEditCount.
     */
    private fun onQuantityChanged(article: String, quantity: Float) {
        dispatchUiAction(EditOrderEvent.ProductEditCount(article, quantity))
    }

    /**
     * Increase and decrease clicks only report analytics here; quantity changes reach the view
     * model through onQuantityChanged.
     */
    private fun onIncreaseCount() {
        AppMetricaReporter.reportEvent(AnalyticsEvent.EDIT_ORDER_INCREASE_PRODUCT_COUNT)
    }

    private fun onDecreaseCount() {
        AppMetricaReporter.reportEvent(AnalyticsEvent.EDIT_ORDER_DECREASE_PRODUCT_COUNT)
    }

    /**
     * Empties the shared item list and unhooks it from the picker's RecyclerView before the
     * binding is dropped; the null-safe access lets this run when no picker exists.
     */
    private fun clearBindings() {
        itemAdapter.submitList(null)
        _optionsBinding?.optionsList?.adapter = null
        _optionsBinding = null
    }

    /**
     * The dialog is already showing when this returns, because createAlertDialog calls show.
     * _optionsBinding is assigned inside the builder block before that call, which is why the
     * non-null assertions below hold.
     */
    private fun createOptionsDialog(@StringRes resource: Int?): AlertDialog {
        val dialog = requireContext().createAlertDialog {
            _optionsBinding = DialogOrderOptionsBinding.inflate(layoutInflater).also { binding ->
                setView(binding.root)
                setOnDismissListener(::onOptionsDismissed)
            }
        }
        resource?.let { _optionsBinding!!.footerText.setText(it) }
        _optionsBinding!!.optionsList.adapter = itemAdapter

        with(_optionsBinding!!) {
            // The title acts as close and the subtitle as save. Save dispatches OrderOptionSave
            // before dismissing, so the dismiss listener's OrderOptionsDialogClose comes after it.
            titleView.setOnClickListener { dialog.dismiss() }
            subtitleView.setOnClickListener {
                dispatchUiAction(EditOrderEvent.OrderOptionSave)
                dialog.dismiss()
            }
        }

        return dialog
    }

    /**
     * Runs on every dismissal of the picker except during onDestroyView, where the listener is
     * removed first.
     */
    private fun onOptionsDismissed(dialog: DialogInterface) {
        clearBindings()
        dispatchUiAction(EditOrderEvent.OrderOptionsDialogClose)
    }

    /**
     * Lets the caller configure the builder, then returns the dialog already shown.
     */
    private fun Context.createAlertDialog(block: AlertDialog.Builder.() -> Unit): AlertDialog {
        val builder = AlertDialog.Builder(this)
        builder.block()
        return builder.show()
    }

    private fun onItemClicked(item: DialogItem) {
        dispatchUiAction(EditOrderEvent.OrderOptionSelected(item))
    }

    /**
     * Opens product details for the article in the order-product section and keeps the bonus flag
     * from the effect.
     */
    private fun openProductDetails(article: String, forBonuses: Boolean) {
        host?.showDetailedProduct(
            DetailedProductPayload(
                article = article,
                section = ProductSection.ORDER_PRODUCT,
                forBonuses = forBonuses
            )
        )
    }

    private fun onProductsClicked() {
        dispatchUiAction(EditOrderEvent.DeleteOrderClick)
    }

    private fun onCustomerClicked() {
        dispatchUiAction(EditOrderEvent.ContractClick)
    }

    private fun onContractClicked() {
        dispatchUiAction(EditOrderEvent.PaymentClick)
    }

    private fun onNoteClicked() {
        dispatchUiAction(EditOrderEvent.SaveClick)
    }

    private fun onDateClicked() {
        dispatchUiAction(EditOrderEvent.ShipmentDateClick)
    }

    companion object {
        @JvmStatic
        fun newInstance(payload: EditOrderPayload): EditOrderFragment =
            EditOrderFragment().apply {
                // The key must match the one read by payload.
                arguments = bundleOf("payload" to payload)
            }
    }
}
