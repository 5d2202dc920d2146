/*
 * Hosts the Compose order checkout screen inside a view-binding fragment. newInstance stores an
 * OrderCheckoutPayload in the arguments, and the view model is built from that payload through the
 * injected factory. setupUi collects the view model's state into the OrderCheckout composable and
 * sends user actions back through setUiAction. One-off events are handled in handleUiEvent: errors
 * go to processError, and a successful order shows an optional message dialog before asking the
 * host to show loading. The options menu adds one item that opens the purchase rules report.
 */
package app.checkout.state

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.mvi.BaseBindingFragment
import checkout.components.OrderCheckout
import gb.cydatra.pro.databinding.FragmentComposeBinding
import gb.cydatra.pro.domain.model.reports.ReportType
import gb.cydatra.pro.ui.screen.ordercheckout.OrderCheckoutPayload
import javax.inject.Inject
import gb.cydatra.pro.R
import app.theme.AppTheme

class OrderCheckoutFragment :
    BaseBindingFragment<
            FragmentComposeBinding,
            OrderCheckoutUiState,
            OrderCheckoutUiEvent,
            OrderCheckoutAction,
            OrderCheckoutViewModel,
            >() {

    @Inject
    lateinit var assistedFactory: OrderCheckoutViewModelFactory

    /**
     * The factory ignores modelClass and always returns a view model made from the payload, so the
     * first access to viewModel also reads the arguments; the lateinit assistedFactory must be
     * injected by then or that access throws.
     */
    override val viewModel by viewModels<OrderCheckoutViewModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>) =
                assistedFactory.create(payload) as T
        }
    }

    override val bindingInflater: (
        LayoutInflater, ViewGroup?, Boolean,
    ) -> FragmentComposeBinding = FragmentComposeBinding::inflate

    /**
     * Lazy, so the arguments are read once, at first use rather than at construction, when the
     * arguments are not yet set.
     */
    private val payload: OrderCheckoutPayload by lazy { readPayload() }

    override fun initViews() {
        // This fills assistedFactory, which the viewModel factory reads, so it has to run before
        // viewModel is first touched.
        appComponent.fragmentComponent().inject(this)
    }

    override fun setupUi(savedInstanceState: Bundle?) {
        binding.composeView.apply {
            // Ties disposal of the composition to the view's lifecycle, so it is torn down when
            // the fragment's view is destroyed, not only when the fragment is.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val state by viewModel.readOnlyState.collectAsStateWithLifecycle()
                AppTheme {
                    // Keyed on the fragment, so recompositions reuse the same function reference
                    // instead of passing OrderCheckout a new lambda each time.
                    val onAction = remember<(OrderCheckoutAction) -> Unit>(
                        this@OrderCheckoutFragment
                    ) { ::setUiAction }

                    OrderCheckout(state, onAction)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, the system never calls onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_checkout, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == R.id.purchase_rules) {
            host?.showReport(getString(R.string.url_purchase_rules), ReportType.PURCHASE_RULES)
            // Consumes the click even when host is null and nothing opens.
            true
        } else
            super.onOptionsItemSelected(item)

    override val defaultUrl: String get() = getString(R.string.url_actions)

    /**
     * Left empty because the Compose tree in setupUi renders state directly from readOnlyState.
     */
    override fun onUiStateChanged(uiState: OrderCheckoutUiState) {}

    override fun handleUiEvent(uiEvent: OrderCheckoutUiEvent) {
        when (uiEvent) {
            is OrderCheckoutUiEvent.ProcessError -> processError(uiEvent.e)
            is OrderCheckoutUiEvent.OnMakeOrderSuccess -> {
                // If there is a message, showLoading waits until the user taps OK; an empty
                // message skips the dialog and shows loading at once.
                if (uiEvent.message.isNotEmpty()) AlertDialog.Builder(requireContext())
                    .setMessage(uiEvent.message)
                    .setPositiveButton(R.string.ok) { dialog, _ ->
                        dialog.dismiss()
                        host?.showLoading()
                    }
                    .show()
                else host?.showLoading()
            }
        }
    }

    /**
     * API 33+ uses the typed getParcelable overload and older versions the deprecated one; either
     * way, a missing "payload" key makes the !! throw.
     */
    private fun readPayload(): OrderCheckoutPayload = (
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) requireArguments().getParcelable(
            "payload",
            OrderCheckoutPayload::class.java,
        )
        else @Suppress("DEPRECATION") requireArguments().getParcelable<OrderCheckoutPayload>("payload")
    )!!

    companion object {
        @JvmStatic
        fun newInstance(payload: OrderCheckoutPayload): OrderCheckoutFragment =
            OrderCheckoutFragment().apply {
                // The key has to match the "payload" key that readPayload reads.
                arguments = bundleOf("payload" to payload)
            }
    }
}
