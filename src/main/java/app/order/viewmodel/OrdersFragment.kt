/*
 * Shows the user's orders as a list or a grid, with a placeholder for loading, error and empty
 * states, and drives a view model by sending it UI actions. Rendered state arrives through
 * onUiStateChanged, and one-off effects arrive through handleUiEvent, which opens dialogs, sheets,
 * snackbars and review prompts. Order clicks either go straight to the host for navigation or are
 * sent back to the view model as actions. Dialog state from the view model is drawn separately by
 * a Compose view. Dependencies are injected in initViews, which must happen before anything reads
 * viewModel or intentStarter.
 */
package app.order.viewmodel

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.theme.Scaffold
import app.mvi.BaseBindingFragment
import navigation.AppNavigator
import app.res.ColorRes
import app.res.DimenRes
import app.res.DrawableRes
import app.res.ResourceIds
import app.ui.decoration.EdgeSpacingDecoration
import app.ui.decoration.GridSpacingDecoration
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import gb.cydatra.pro.databinding.BottomSheetOrderDriverBinding
import gb.cydatra.pro.databinding.FragmentOrdersBinding
import gb.cydatra.pro.domain.model.Driver
import gb.cydatra.pro.domain.model.Order
import gb.cydatra.pro.ui.screen.delivery.DeliveryPayload
import gb.cydatra.pro.ui.screen.orderdetails.OrderDetailsPayload
import gb.cydatra.pro.utils.AnalyticsEvent
import gb.cydatra.pro.utils.AppMetricaReporter
import java.io.IOException
import javax.inject.Inject
import orders.render
import review.launchAppReview

class OrdersFragment :
    BaseBindingFragment<FragmentOrdersBinding, OrdersUiState, OrdersEffect, OrderUiAction, OrderViewModel
            >() {

    companion object {

        fun createFragment(): OrdersFragment =
            OrdersFragment()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // The factory lambda runs only on the first read of viewModel, so the injected lateinit
    // factory must be set by then or Kotlin throws UninitializedPropertyAccessException.
    override val viewModel: OrderViewModel by viewModels { viewModelFactory }


    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentOrdersBinding =
        FragmentOrdersBinding::inflate

    // Lazy and owned by the fragment, so it outlives each view; onDestroyView detaches it from the
    // RecyclerView.
    private val ordersAdapter: OrdersAdapter by lazy { createAdapter() }

    @Inject
    lateinit var intentStarter: AppNavigator


    override fun initViews() {
        // Fills viewModelFactory and intentStarter; every later use of either depends on this
        // running first.
        appComponent.screenComponent().inject(this)
    }


    override fun setupUi(savedInstanceState: Bundle?): Unit = with(binding) {
        setupRecyclerView()

        refreshLayout.setColorSchemeColors(ContextCompat.getColor(requireContext(), ColorRes.refreshIndicatorColor))
        refreshLayout.setOnRefreshListener { onRefresh(refreshLayout) }
        button.setOnClickListener(::onUnshippedGoodsClicked)
        // Disposes the composition together with the view tree's lifecycle rather than the
        // fragment's, matching the binding's lifetime.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            // Collection pauses below the lifecycle's active state, so dialogs are only rendered
            // while the view is visible.
            val state by viewModel.readOnlyState.collectAsStateWithLifecycle()
            Scaffold {
                val dialog = state.dialog
                render(dialog = dialog, setUiAction = ::setUiAction)
            }
        }
    }

    override fun onUiStateChanged(uiState: OrdersUiState): Unit = with(binding) {
        progress.isVisible = uiState.isLoading
        val isEmpty = uiState.orders.isEmpty()
        // When orders are empty the list is not resubmitted, so the adapter keeps its old items,
        // but frame stays hidden in that case. filterIsInstance drops any element that is not an
        // Order.
        if (!isEmpty) ordersAdapter.submitList(uiState.orders.filterIsInstance<Order>())

        // Hidden first so that only the non-empty branch below makes the list visible. For
        // example, loading with five cached orders shows progress with the frame and placeholder
        // hidden.
        frame.isVisible = false
        // Branch order sets priority: loading wins over an error, and an error wins over existing
        // orders.
        when {
            uiState.isLoading -> placeholder.hide()
            uiState.throwable != null -> {
                processError(uiState.throwable)
                // Network failures (IOException) get the no-internet placeholder. Any other
                // throwable gets a generic error with retry. Both retry handlers send refresh =
                // true.
                if (uiState.throwable is IOException) {
                    placeholder.showNoInternet()
                    placeholder.showRetry(::onRetryClicked)
                } else placeholder.showErrorWithRetry(::onEmptyRetryClicked)
            }

            !isEmpty -> {
                frame.isVisible = true
                placeholder.hide()
            }

            else -> placeholder.showEmptyState()
        }
        layout.isVisible = uiState.hasUnshippedGoods
    }

    override fun onCreate(savedInstanceState: Bundle?): Unit {
        super.onCreate(savedInstanceState)
        showsDialog = false
        setHasOptionsMenu(true)
    }

    override fun onDestroyView(): Unit {
        // Cleared before super so the RecyclerView drops its reference to the adapter, which lives
        // longer than the view.
        binding.list.adapter = null
        super.onDestroyView()
    }

    override fun onStart(): Unit {
        super.onStart()
        // Asks for orders on every start with refresh = false, while retries and swipe-to-refresh
        // send true.
        setUiAction(OrderUiAction.RefreshOrdersAction(false))
    }

    override fun handleUiEvent(uiEvent: OrdersEffect) {
        when (uiEvent) {
            is OrdersEffect.ProcessMinorError -> processError(uiEvent.error)
            is OrdersEffect.LaunchAppReview -> showAppReview()
            is OrdersEffect.ShowDriverInfo -> showDriverSheet(uiEvent.driver)
            is OrdersEffect.ShareApp -> shareText(uiEvent.shareAppInfo.shareText)
            is OrdersEffect.OnReviewSent -> showSnackbar(uiEvent.message)
            is OrdersEffect.ShowSharePopup -> {
                showConfirmDialog(uiEvent.action.title, uiEvent.action.message)
            }

        }
    }

    private fun createAdapter(): OrdersAdapter =
        OrdersAdapter(
            onItemClick = ::openOrderDetails,
            onContractTypeClick = ::showOrderAlert,
            onDeliveryClick = ::openDelivery,
            onDriverInfoClick = ::sendOrderSelected,
        )

    // Returns null without navigating when host is null.
    private fun openOrderDetails(order: Order): Unit? = host?.showOrderDetails(
        OrderDetailsPayload(order.orderIds),
    )

    private fun showOrderAlert(order: Order) {
        host?.showDialog(getString(ResourceIds.orderAlertTitle), getString(ResourceIds.orderAlertMessage))
    }

    private fun openDelivery(order: Order): Unit? {
        AppMetricaReporter.reportEvent(AnalyticsEvent.DELIVERY_SCREEN)
        // Reports the analytics event even if host is null and no navigation happens.
        return host?.showDelivery(DeliveryPayload(order.autoId, order.orderIds))
    }

    // Driver info is not opened directly here. The view model answers with a ShowDriverInfo
    // effect, which lands in showDriverSheet.
    private fun sendOrderSelected(order: Order) =
        setUiAction(OrderUiAction.OrderDetailsAction(order))

    private fun showAppReview() {
        if (activity != null) {
            launchAppReview(requireActivity())
        }
    }

    private fun showSnackbar(message: String) {
        Snackbar
            .make(binding.root, message, Snackbar.LENGTH_SHORT)
            .show()
    }

    private fun onRetryClicked(view: View): Unit =
        setUiAction(OrderUiAction.RefreshOrdersAction(refresh = true))

    private fun onEmptyRetryClicked(view: View): Unit =
        setUiAction(OrderUiAction.RefreshOrdersAction(refresh = true))

    private fun setupRecyclerView(): Unit = with(binding) {
        // GridLayoutManager extends LinearLayoutManager, so one variable holds either choice.
        val layoutManager: LinearLayoutManager
        if (isLargeScreen()) {
            // The span count of 3 must match the 3 given to GridSpacingDecoration, or spacing and
            // columns disagree.
            layoutManager = GridLayoutManager(activity, 3)
            list.addItemDecoration(GridSpacingDecoration(
                resources.getDimensionPixelSize(DimenRes.gridSpacing), 3
            ))
        } else {
            layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            list.addItemDecoration(EdgeSpacingDecoration(requireContext()))
        }
        list.layoutManager = layoutManager
        list.adapter = ordersAdapter
    }

    private fun onRefresh(layout: SwipeRefreshLayout) {
        setUiAction(OrderUiAction.RefreshOrdersAction(refresh = true))
        // The spinner is cleared on the next frame, regardless of how the reload goes. From then
        // on, loading is shown by the progress view from state.
        layout.post { stopRefreshing(layout) }
    }

    private fun stopRefreshing(layout: SwipeRefreshLayout) {
        layout.isRefreshing = false
    }

    private fun onUnshippedGoodsClicked(view: View): Unit {
        AppMetricaReporter.reportEvent(AnalyticsEvent.UNSHIPPED_GOODS)
        host?.hideSwipeRefresh()
    }

    private fun shareText(text: String) {
        host?.showPhone(text)
    }

    private fun callDriver(driver: Driver) {
        AppMetricaReporter.reportEvent(AnalyticsEvent.DRIVER_CALL)
        // Uses the injected intentStarter, so injection must already have run. This is reached
        // only from the driver sheet's contact button.
        intentStarter.dialPhone(requireContext(), driver.phone)
    }

    private fun showDriverSheet(driver: Driver) {
        AppMetricaReporter.reportEvent(AnalyticsEvent.DRIVER_BOTTOM_SHEET)
        val dialog = BottomSheetDialog(requireContext())
        // This local binding shadows the fragment's binding for the rest of the method.
        val binding = BottomSheetOrderDriverBinding.inflate(layoutInflater)
        with(binding.driverDetails) {
            driverNameText.text = driver.fullName
            // A rating is only trusted when reviews exist. For example, reviewCount 0 with rating
            // 4.5 shows the noReviews text and the inactive star.
            globalEstimationValueText.text = if (driver.reviewCount > 0) driver.rating.toString()
            else requireContext().getString(ResourceIds.noReviews)
            val resId = if (driver.reviewCount > 0) DrawableRes.ratingStarActive else DrawableRes.ratingStarInactive
            driverStatusImage.setImageDrawable(ContextCompat.getDrawable(
                requireContext(), resId
            ))
            // An empty phone string hides the contact group.
            contentGroup.isVisible = driver.phone.isNotEmpty()
            Glide
                .with(requireContext())
                .load(driver.imageUrl)
                .into(driverImage)
            contactButton.setOnClickListener { onCallClicked(driver, it) }
            // Tapping the estimation text opens the driver chat through the view model, using
            // driverId.
            globalEstimationText.setOnClickListener { onChatClicked(driver, it) }
        }
        dialog.setContentView(binding.root)
        dialog.show()
    }

    private fun onCallClicked(
        driver: Driver,
        view: View,
    ): Unit = callDriver(driver)

    private fun onChatClicked(
        driver: Driver,
        view: View,
    ): Unit = openDriverChat(driver)

    private fun openDriverChat(driver: Driver) {
        setUiAction(OrderUiAction.ShowMessageAction(driver.driverId))
    }

    // A null title falls back to the shareAppTitle string. A null message is passed through
    // unchanged.
    private fun showConfirmDialog(title: String?, message: String?) {
        AlertDialog.Builder(requireContext())
            .setTitle(title
                    ?: getString(ResourceIds.shareAppTitle))
            .setMessage(message)
            .setPositiveButton(ResourceIds.shareAppConfirm, ::onConfirmClicked)
            .setNegativeButton(ResourceIds.cancel, ::onCancelClicked)
            .show()
    }

    private fun onConfirmClicked(
        dialog: DialogInterface,
        which: Int,
    ) {
        // The share action is sent before the dialog closes. The cancel button only dismisses,
        // with no action sent.
        setUiAction(OrderUiAction.ShareAppAction)
        dialog.dismiss()
    }

    private fun onCancelClicked(
        dialog: DialogInterface,
        which: Int,
    ): Unit = dialog.dismiss()
}
