/*
 * A bottom sheet that shows order types through Compose and hands the chosen one to a listener. A
 * click dispatches OrderSelected to the view model and reports an analytics event. In onUiEvent,
 * ApplyOrderType calls the listener and dismisses the sheet, while CloseScreen only dismisses it.
 * The view model is built from the payload in the arguments bundle, so the fragment must be
 * created through newInstance.
 */
package app.ordertype.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.mvi.BaseBottomSheetFragment
import app.mvi.UiEvent
import app.ordertype.components.OrderTypes
import app.theme.Scaffold
import gb.cydatra.pro.databinding.FragmentComposeBinding
import gb.cydatra.pro.di.module.viewModelProviderFactoryOf
import gb.cydatra.pro.domain.model.filters.OrderType
import gb.cydatra.pro.ui.screen.ordertype.OrderTypePayload
import gb.cydatra.pro.utils.AnalyticsEvent
import gb.cydatra.pro.utils.AppMetricaReporter
import javax.inject.Inject

class OrderTypeFragment :
    BaseBottomSheetFragment<FragmentComposeBinding, OrderTypeUiState, OrderTypeEvent, UiEvent, OrderTypeViewModel>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentComposeBinding =
        FragmentComposeBinding::inflate

    /**
     * The factory lambda reads assistedFactory and payload only when the view model is first
     * requested, so injection must be done before viewModel is first accessed.
     */
    override val viewModel: OrderTypeViewModel by viewModels {
        viewModelProviderFactoryOf { assistedFactory.create(payload) }
    }

    @Inject
    lateinit var assistedFactory: OrderTypeViewModel.Factory

    /**
     * The payload is read on first use. requireArguments throws when no arguments were set, and !!
     * throws when the key is absent.
     */
    private val payload: OrderTypePayload by lazy {
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable(ARG_PAYLOAD, OrderTypePayload::class.java)
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelable<Parcelable>(ARG_PAYLOAD)
        }
        parcelable!! as OrderTypePayload
    }

    /**
     * The listener is a plain field and is not kept in the arguments, so it is lost when the
     * fragment is recreated. While it is null, a selection only dismisses the sheet.
     */
    private var onSelected: ((OrderType) -> Unit)? = null

    fun setOnOrderTypeSelectedListener(listener: ((OrderType) -> Unit)?) {
        onSelected = listener
    }

    companion object {
        private const val ARG_PAYLOAD = "payload"

        fun newInstance(payload: OrderTypePayload) = OrderTypeFragment().apply {
            arguments = bundleOf(ARG_PAYLOAD to payload)
        }
    }

    override fun injectDependencies() {
        getAppComponent().fragmentComponent().inject(this)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.root.apply {
            // The composition is disposed with the view tree lifecycle, so it ends when the
            // fragment's view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Collection stops while the view lifecycle is below STARTED, and state changes
                // recompose the list of order types.
                val state by viewModel.readOnlyState.collectAsStateWithLifecycle()
                Scaffold {
                    OrderTypes(
                        orderTypes = state.orderTypes,
                        onClick = { orderType -> onOrderTypeSelected(orderType.type) },
                    )
                }
            }
        }
    }

    override fun onUiEvent(uiEvent: OrderTypeEvent) {
        when (uiEvent) {
            is OrderTypeEvent.ApplyOrderType -> selectOrderType(uiEvent.orderType)
            OrderTypeEvent.CloseScreen -> dismiss()
        }
    }

    private fun selectOrderType(orderType: OrderType) {
        onSelected?.invoke(orderType)
        dismiss()
    }

    override fun renderState(uiState: OrderTypeUiState) {
    }

    private fun onOrderTypeSelected(orderType: OrderType) {
        dispatchAction(OrderTypeUiAction.OrderSelected(orderType))
        // The analytics parameter is the localized name of the order type, taken from its nameRes.
        AppMetricaReporter.reportEventWithParam(
            event = AnalyticsEvent.SORT_TYPE_CHANGE,
            paramValue = requireContext().getString(orderType.nameRes)
        )
    }

}
