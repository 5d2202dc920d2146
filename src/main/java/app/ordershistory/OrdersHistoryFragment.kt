/*
 * Shows a paged history of orders with a horizontal strip of period tags and a date-range picker,
 * and renders whatever state OrdersHistoryViewModel emits. Order-list input goes back through
 * dispatchUiAction: scrolling near the end sends ScrolledTo, swipe-to-refresh sends Refresh, tag
 * clicks send PeriodTagClick, and the picker sends DatePickerSave or DatePickerCancel. Order
 * clicks and order errors go to host instead. The view model opens the picker by putting a range
 * into the state, and the isDatePickerShown flag keeps repeated state emissions from opening it
 * twice.
 */
package app.ordershistory

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.date.startOfToday
import app.mvi.BaseBindingFragment
import app.order.viewmodel.OrdersAdapter
import app.paging.PagingScrollListener
import app.res.ColorRes
import app.res.DimenRes
import app.res.ResourceIds
import app.ui.decoration.EdgeSpacingDecoration
import app.ui.decoration.GridSpacingDecoration
import app.ui.decoration.HorizontalSpacingDecoration
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import gb.cydatra.pro.databinding.FragmentOrdersHistoryBinding
import gb.cydatra.pro.domain.model.Order
import gb.cydatra.pro.ui.model.ordershistory.PeriodTag
import gb.cydatra.pro.ui.screen.orderdetails.OrderDetailsPayload
import gb.cydatra.pro.utils.AnalyticsEvent
import gb.cydatra.pro.utils.AppMetricaReporter
import javax.inject.Inject

class OrdersHistoryFragment : BaseBindingFragment<FragmentOrdersHistoryBinding, OrdersHistoryUiState, UiEvent, OrdersHistoryUiAction, OrdersHistoryViewModel>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentOrdersHistoryBinding =
        FragmentOrdersHistoryBinding::inflate

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The factory lambda runs on first access to viewModel, so reading viewModel before initViews
     * has injected viewModelFactory throws UninitializedPropertyAccessException.
     */
    override val viewModel by viewModels<OrdersHistoryViewModel> { makeViewModelFactory() }

    private val tagAdapter by lazy { makeTagAdapter() }

    /**
     * Created with the fragment, not with the view, so it outlives each view; onDestroyView
     * detaches it from the RecyclerView.
     */
    private val orderAdapter = OrdersAdapter(
        onItemClick = ::onOrderClick,
        onContractTypeClick = ::showOrderError,
        onDeliveryClick = ::onOrderDismissed,
        onDriverInfoClick = ::onOrderCancelled,
    )

    /**
     * Stops the picker from opening again on each state emission while state.datePicker stays
     * non-null, and is cleared when the state drops the picker. It is not saved, so after
     * recreation it starts false and showDatePicker falls back on the fragment manager tag.
     */
    private var isDatePickerShown: Boolean = false

    override fun initViews() {
        appComponent.screenComponent().inject(this)
    }

    //  region ui -------------------------------------------------------------------------------------

    override fun handleUiEvent(uiEvent: UiEvent) {
        // Each new UiEvent subtype needs a branch here to reach the screen.
        when (uiEvent) {
            is UiEvent.ProcessError -> processError(uiEvent.e)
        }
    }

    override fun onUiStateChanged(uiState: OrdersHistoryUiState) {
        with(binding) {
            progressBar.isVisible = uiState.isLoading
            swipeRefreshLayout.isVisible = uiState.contentIsVisible
            // Any placeholder other than NONE makes the view visible, but only NO_ORDERS calls
            // showEmptyState here; other values show the placeholder in whatever state it already
            // has.
            placeHolder.isVisible = uiState.placeholder != OrdersHistoryUiState.OrdersPlaceholder.NONE

            when (uiState.placeholder) {
                OrdersHistoryUiState.OrdersPlaceholder.NO_ORDERS -> placeHolder.showEmptyState()
                else -> Unit
            }

            // Both lists are resubmitted on every state, and ListAdapter diffs them so unchanged
            // items are not rebound.
            orderAdapter.submitList(uiState.orders)
            tagAdapter.submitList(uiState.periodTags)

            // datePicker holds the range to preselect. A non-null value asks for the dialog, and
            // null means it is closed, which resets isDatePickerShown.
            if (uiState.datePicker != null) {
                showDatePicker(uiState.datePicker)
            } else {
                isDatePickerShown = false
            }
        }
    }

    override fun initViewsAndState(savedViewState: Bundle?) {
        setupRecyclerView()

        binding.secondRecyclerView.addItemDecoration(
            HorizontalSpacingDecoration(
                requireContext()
            )
        )
        binding.secondRecyclerView.adapter = tagAdapter
        val swipeRefreshOrders = binding.swipeRefreshLayout
        swipeRefreshOrders.setColorSchemeColors(
            ContextCompat.getColor(requireContext(), ColorRes.refresh_indicator)
        )
        swipeRefreshOrders.setOnRefreshListener {
            onRefresh(swipeRefreshOrders)
        }
    }

    override fun onDestroyView() {
        // Cleared before the view goes away because the adapter fields outlive the view, and
        // setupRecyclerView adds a fresh paging listener to each new view.
        binding.secondRecyclerView.adapter = null
        binding.recyclerView.adapter = null
        binding.recyclerView.clearOnScrollListeners()
        super.onDestroyView()
    }

    private fun makeViewModelFactory() = viewModelFactory

    private fun makeTagAdapter(): PeriodTagAdapter {
        return PeriodTagAdapter(::onTagClick)
    }

    // Scrolls so that the target view ends up centred in the list
    private fun createScroller() = object : LinearSmoothScroller(context) {
        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int
        ): Int {
            // Returns the distance from the view centre to the box centre and ignores
            // snapPreference. With a box of 0..1000 and a view of 100..300, the centres are 500
            // and 200, so the result is 300, which moves the view by that much.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)
        }
    }

    private fun setupRecyclerView() {
        // isLargeScreen picks a three-column grid with GridSpacingDecoration; otherwise a vertical
        // list with EdgeSpacingDecoration is used. Decorations go onto the freshly inflated view,
        // once per view creation.
        val layoutManager: LinearLayoutManager = if (isLargeScreen()) {
            val spanCount = 3
            val spacing = resources.getDimensionPixelSize(DimenRes.grid_item_spacing)
            binding.recyclerView.addItemDecoration(GridSpacingDecoration(spacing, spanCount))
            GridLayoutManager(activity, spanCount)
        } else {
            binding.recyclerView.addItemDecoration(EdgeSpacingDecoration(context = requireContext()))
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        }
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = orderAdapter

        // GridLayoutManager must be matched first because it extends LinearLayoutManager, and the
        // linear branch would also catch it. Either way, the paging listener reports the next
        // offset as ScrolledTo.
        when (binding.recyclerView.layoutManager) {
            is GridLayoutManager -> binding.recyclerView.addOnScrollListener(
                object : PagingScrollListener(binding.recyclerView.layoutManager as GridLayoutManager) {
                    override fun onLoadMore(nextOffset: Int) {
                        dispatchUiAction(OrdersHistoryUiAction.ScrolledTo(nextOffset))
                    }
                }
            )

            is LinearLayoutManager -> binding.recyclerView.addOnScrollListener(
                object : PagingScrollListener(binding.recyclerView.layoutManager as LinearLayoutManager) {
                    override fun onLoadMore(nextOffset: Int) {
                        dispatchUiAction(OrdersHistoryUiAction.ScrolledTo(nextOffset))
                    }
                }
            )
        }
    }

    private fun showOrderError(order: Order) {
        host?.showDialog(getString(ResourceIds.order_error_title), getString(ResourceIds.order_error_message))
    }

    private fun onRefresh(swipeRefreshLayout: SwipeRefreshLayout) {
        dispatchUiAction(OrdersHistoryUiAction.Refresh)
        // The swipe spinner is turned off on the next pass of the view's message queue rather than
        // when loading ends. Progress during a refresh comes from uiState.isLoading through
        // progressBar.
        swipeRefreshLayout.post { stopRefreshing(swipeRefreshLayout) }
    }

    private fun stopRefreshing(swipeRefreshLayout: SwipeRefreshLayout) {
        swipeRefreshLayout.isRefreshing = false
    }

    private fun onOrderClick(item: Order) {
        AppMetricaReporter.reportEvent(AnalyticsEvent.COMPLETED_ORDER)
        // Navigation goes through host. If host is null the click does nothing more, but the
        // analytics event has already been sent.
        host?.showOrderDetails(OrderDetailsPayload(orderIds = item.orderIds))
    }

    private fun onOrderDismissed(order: Order) {
    }

    private fun onOrderCancelled(order: Order) {
    }

    private fun onTagClick(tag: PeriodTag) {
        // period.name is a string resource id, and the analytics call is skipped when the fragment
        // has no context.
        context?.getString(tag.period.name)?.let { AppMetricaReporter.reportEventWithParam(
            AnalyticsEvent.PERIOD_TAG_CLICK, it) }
        dispatchUiAction(OrdersHistoryUiAction.PeriodTagClick(tag))
        val scroller = createScroller()
        // After dispatching, the tag strip scrolls so that the clicked tag ends up centred, using
        // the scroller above.
        scroller.targetPosition = tagAdapter.positionOf(tag)
        binding.secondRecyclerView.layoutManager?.startSmoothScroll(scroller)
    }

    // region dialogs --------------------------------------------------------------------------------

    private fun showDatePicker(currentRange: Pair<Long?, Long?>) {
        if (!isDatePickerShown) {
            val today = startOfToday()
            today.timeInMillis = MaterialDatePicker.todayInUtcMilliseconds()
            val max = today.timeInMillis
            val picker = MaterialDatePicker.Builder.dateRangePicker().apply {
                setTitleText(ResourceIds.period_picker_title)
                // DateValidatorPointBackward.now() disables future days, and the calendar ends at
                // today's UTC date, so no later months are offered.
                setCalendarConstraints(
                    CalendarConstraints.Builder()
                        .setValidator(DateValidatorPointBackward.now())
                        .setEnd(max)
                        .build()
                )
                // Preselects the current range; either end may be null.
                setSelection(androidx.core.util.Pair(currentRange.first, currentRange.second))
            }.build().also { picker ->
                picker.addOnPositiveButtonClickListener(::onDateRangeSelected)
                picker.addOnNegativeButtonClickListener(::onDialogNegative)
                picker.addOnCancelListener(::onDialogCancel)
            }

            // After recreation the fragment manager restores the dialog under this tag while
            // isDatePickerShown is back to false. So instead of showing a second picker, the code
            // attaches listeners to the restored one, because listeners added to the earlier
            // instance do not carry over.
            val restored = childFragmentManager.findFragmentByTag("date_picker")
            if (restored == null) {
                picker.show(childFragmentManager, "date_picker")
                isDatePickerShown = true
            } else {
                // The type argument is erased at runtime, so the cast only checks that the
                // fragment is a MaterialDatePicker.
                @Suppress("UNCHECKED_CAST")
                (restored as? MaterialDatePicker<androidx.core.util.Pair<Long, Long>>)?.let { existing ->
                    existing.addOnPositiveButtonClickListener(::onDateRangeSelected)
                    existing.addOnNegativeButtonClickListener(::onDialogNegative)
                    existing.addOnCancelListener(::onDialogCancel)
                }
                isDatePickerShown = true
            }
        }
    }

    private fun onDateRangeSelected(range: androidx.core.util.Pair<Long, Long>) {
        // first and second are the chosen start and end in UTC milliseconds, as MaterialDatePicker
        // reports them.
        dispatchUiAction(OrdersHistoryUiAction.DatePickerSave(range.first, range.second))
    }

    private fun onDialogNegative(view: View) {
        // The negative button and cancel both send DatePickerCancel, so both ways of dismissing
        // look the same to the view model.
        dispatchUiAction(OrdersHistoryUiAction.DatePickerCancel)
    }

    private fun onDialogCancel(dialog: DialogInterface) {
        dispatchUiAction(OrdersHistoryUiAction.DatePickerCancel)
    }
    // end dialogs ---------------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With showsDialog false, the fragment is placed in its container like an ordinary
        // fragment rather than in a dialog window.
        showsDialog = false
        setHasOptionsMenu(true)
    }

    // factory
    companion object {
        /**
         * Takes no arguments, so nothing is put into the fragment's arguments bundle.
         */
        @JvmStatic
        fun newInstance(): OrdersHistoryFragment = OrdersHistoryFragment()
    }
}
