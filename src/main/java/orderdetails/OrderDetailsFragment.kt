/*
 * Shows one order's details screen: a product list with a horizontal tag bar, a status tracker,
 * bottom action controls, a cart widget and a toolbar menu. Clicks, menu picks, adapter callbacks,
 * dialog buttons and fragment results become OrderDetailsEvent values sent through
 * dispatchUiAction. The view model answers with OrderDetailsUiState, which onUiStateChanged binds
 * to the views. It also sends one-off OrderDetailsEffect values, which handleUiEvent turns into
 * snackbars, dialogs, analytics reports or navigation calls on host. The view model is built from
 * the payload in the arguments by an injected assisted factory. The product list and tag bar are
 * kept in step through the shared selectedTag field, which both the scroll listener and tag clicks
 * write.
 */
package orderdetails

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import app.mvi.BaseBindingFragment

import app.cart.widget.CartWidget

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar

import app.date.DateUtils


import gb.cydatra.pro.databinding.BottomSheetOrderInfoBinding
import gb.cydatra.pro.databinding.DialogEditOrderBinding
import gb.cydatra.pro.databinding.FragmentOrderDetailsBinding
import gb.cydatra.pro.domain.model.OrderStatus
import gb.cydatra.pro.domain.model.OrderStatusType
import gb.cydatra.pro.domain.model.ProductSection
import gb.cydatra.pro.ui.model.mappers.toStringRes
import gb.cydatra.pro.ui.model.orderdetails.OrderInfoUiModel
import gb.cydatra.pro.ui.model.orderdetails.ProductTag
import gb.cydatra.pro.ui.model.orderdetails.ProductsAddedState
import gb.cydatra.pro.ui.screen.delivery.DeliveryPayload
import gb.cydatra.pro.ui.screen.detailedproduct.DetailedProductPayload
import gb.cydatra.pro.ui.screen.editorder.EditOrderPayload
import gb.cydatra.pro.ui.screen.orderdetails.OrderDetailsPayload
import gb.cydatra.pro.ui.screen.orderdetails.search.OrderProductSearchPayload
import gb.cydatra.pro.ui.screen.dalterio.velveria.AddProductToOrderTemplatePayload
import gb.cydatra.pro.utils.AppMetricaReporter
import gb.cydatra.pro.utils.AnalyticsEvent
import gb.cydatra.pro.utils.UiLabel
import gb.cydatra.pro.utils.PriceUtils

import javax.inject.Inject

import app.main.MainFragment

import gb.cydatra.pro.R

import theme.CartWidgetDesignTheme

/**
 * Registers itself as a MenuProvider in initViewsAndState, so the toolbar callbacks below arrive
 * only while the view is resumed.
 */
class OrderDetailsFragment :
    BaseBindingFragment<
            FragmentOrderDetailsBinding,
            OrderDetailsUiState,
            OrderDetailsEffect,
            OrderDetailsEvent,
            OrderDetailsViewModel,
            >(),
    MenuProvider {

    /**
     * Filled by the inject call in initViews; it is read only when the viewModels factory first
     * builds the view model, so injection must happen before viewModel is first accessed.
     */
    @Inject
    lateinit var assistedFactory: OrderDetailsAssistedFactory

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentOrderDetailsBinding =
        FragmentOrderDetailsBinding::inflate

    /**
     * The factory ignores modelClass and always builds the view model from payload. The unchecked
     * cast holds because this delegate only ever asks for OrderDetailsViewModel.
     */
    override val viewModel: OrderDetailsViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                assistedFactory.create(payload) as T
        }
    }
    /**
     * Android 13 and newer use the typed getParcelable overload, while older releases use the
     * untyped one. requireArguments throws if no arguments were set, and the trailing !! throws if
     * the "payload" key is missing, so the fragment has to be built through create.
     */
    private val payload: OrderDetailsPayload by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable("payload", OrderDetailsPayload::class.java)
        } else {
            requireArguments().getParcelable("payload")
        }!!
    }

    /**
     * Tag currently highlighted in the tag bar. It is null until the first scroll or tag click,
     * and as a fragment field it outlives view recreation.
     */
    private var selectedTag: ProductTag? = null

    /**
     * Held lazily by the fragment so the same instance is reattached each time the view is
     * created. Each callback only forwards an event to the view model.
     */
    private val productAdapter: OrderProductAdapter by lazy {
        OrderProductAdapter(
            onProductClick = {
                dispatchUiAction(OrderDetailsEvent.ProductClick(it))
            },
            onCountChanged = { goods, newCount ->
                dispatchUiAction(
                    OrderDetailsEvent.ChangeCartGoods(
                        goods,
                        newCount
                    )
                )
            },
            onHeaderAction = {
                dispatchUiAction(OrderDetailsEvent.AddToCartClick)
            }
        )
    }

    /**
     * The tag adapter reports both the clicked position and its tag to onTagClick.
     */
    private val tagAdapter: OrderTagAdapter by lazy {
        OrderTagAdapter(::onTagClick)
    }

    /**
     * Follows the product list and moves the tag bar to the tag of the item at the edge the list
     * is moving toward.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            // A downward scroll (dy > 0) uses the last completely visible item, and any other
            // movement uses the first. For example, with items 3 to 9 fully visible, dy = 12 reads
            // the tag of item 9, while dy = -12 reads the tag of item 3.
            val firstVisibleItemPosition = if (dy > 0) {
                layoutManager.findLastCompletelyVisibleItemPosition()
            } else {
                layoutManager.findFirstCompletelyVisibleItemPosition()
            }

            val adapter = recyclerView.adapter as? OrderProductAdapter
            // Leaves early when the adapter is not an OrderProductAdapter or has no tag for that
            // position, and selectedTag stays as it was.
            val currentTag = adapter?.getProductTag(firstVisibleItemPosition) ?: return

            // Without vertical movement the tag bar stays on the already selected tag
            val previousTag = selectedTag
            if (previousTag != null && dy == 0) {
                scrollToTag(previousTag)
                return
            }

            // The tag bar scrolls only when the tag actually changes, so the smooth scroll is not
            // restarted on every pixel of movement inside one section.
            if (selectedTag != currentTag) {
                selectedTag = currentTag
                scrollToTag(currentTag)
            }
        }
    }

    /**
     * Returning true marks the item as handled; false lets other menu providers handle the item.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean =
        when (menuItem.itemId) {
            R.id.menuItemSearch -> {
                dispatchUiAction(OrderDetailsEvent.OpenOrderProductSearchClick)
                true
            }

            R.id.addOrderTemplate -> {
                dispatchUiAction(OrderDetailsEvent.AddToTemplateClick)
                true
            }

            else -> false
        }

    /**
     * Inflates the menu only when the content frame is not showing MainFragment. It keeps the
     * search item and applies the stored visibility flag, because a state may have arrived before
     * the menu existed.
     */
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        if (!isRootFragmentShown()) {
            menuInflater.inflate(R.menu.menu_order_details, menu)
            val item = menu.findItem(R.id.menuItemSearch)
            orderMenuItem = item
            if (item != null) {
                item.setIcon(R.drawable.ic_search)
                item.isVisible = editMenuVisible
            }
        }
    }

    /**
     * Null until onCreateMenu has inflated the menu, which makes the visibility update in
     * onUiStateChanged a no-op until then.
     */
    private var orderMenuItem: MenuItem? = null

    private var editMenuVisible: Boolean = false

    /**
     * Injection fills assistedFactory, which the viewModels delegate needs.
     */
    override fun initViews() {
        appComponent.fragmentComponent().inject(this)
    }

    override fun initViewsAndState(bundle: Bundle?) {
        // Tying the provider to viewLifecycleOwner with RESUMED adds the menu items only while the
        // view is resumed and removes them when it drops below that state or is destroyed.
        activity?.addMenuProvider(
            this,
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )
        with(binding.content) {
            // Pull-to-refresh stays off until a SetupSwipeRefresh effect turns it on in
            // setupRefresh.
            refreshLayout.isEnabled = false
            secondRecycler.adapter = tagAdapter
            // The listener is removed again in onDestroyView, together with both adapters.
            firstRecycler.addOnScrollListener(scrollListener)
            firstRecycler.adapter = createProductAdapter()
            val dividerItemDecoration = DividerItemDecoration(
                requireContext(),
                LinearLayoutManager.VERTICAL
            )
            // When the drawable cannot be resolved, the decoration keeps its default divider.
            val divider = ContextCompat.getDrawable(requireContext(), R.drawable.item_table_divider)
            if (divider != null) {
                dividerItemDecoration.setDrawable(divider)
            }
            firstRecycler.addItemDecoration(dividerItemDecoration)

            // Each control only dispatches one event. Delete goes through a confirmation dialog
            // that the view model requests with ShowDeleteOrderDialog.
            firstLayout.setOnClickListener(::onActionOneClick)
            fourthButton.setOnClickListener(::onActionTwoClick)
            thirdButton.setOnClickListener(::onActionThreeClick)
            firstButton.setOnClickListener(::onActionFourClick)
            secondButton.setOnClickListener(::onActionFiveClick)
        }

        initCartWidget()
    }

    private fun onActionOneClick(view: View) {
        dispatchUiAction(OrderDetailsEvent.InfoClick)
    }

    private fun onActionTwoClick(view: View) {
        dispatchUiAction(OrderDetailsEvent.OpenDeliveryClick)
    }

    private fun onActionThreeClick(view: View) {
        dispatchUiAction(OrderDetailsEvent.RepeatOrderClick)
    }

    private fun onActionFourClick(view: View) {
        dispatchUiAction(OrderDetailsEvent.DeleteOrderClick)
    }

    private fun onActionFiveClick(view: View) {
        dispatchUiAction(OrderDetailsEvent.OpenEditOrderClick)
    }

    /**
     * Each effect maps to exactly one UI action. Navigation effects go through host, and those
     * calls do nothing while host is null.
     */
    override fun handleUiEvent(uiEvent: OrderDetailsEffect) {
        when (uiEvent) {
            is OrderDetailsEffect.ProcessError -> processError(uiEvent.error)
            is OrderDetailsEffect.OpenGoods -> sendDetailedProduct(
                uiEvent.article,
                uiEvent.id,
                uiEvent.forBonuses
            )

            is OrderDetailsEffect.ShowGoodNotFound -> showInfoSnackbar()
            is OrderDetailsEffect.ShowGoodForBonusUnavailable -> showErrorSnackbar()
            is OrderDetailsEffect.SetupSwipeRefresh -> setupRefresh()
            is OrderDetailsEffect.ShowDeleteOrderDialog -> showEditOrderDialog()
            is OrderDetailsEffect.ShowDeleteOrderSuccess -> showMessageDialog(uiEvent.message)
            is OrderDetailsEffect.ShowOrderInfo -> showOrderInfoSheet(uiEvent.orderInfo)
            is OrderDetailsEffect.ShowProductsAdded -> showRepeatResult(uiEvent.state)
            is OrderDetailsEffect.ReportActiveOrderEvent -> sendOrderTracking(
                status = uiEvent.status,
                canEdit = uiEvent.canEdit,
                editAvailable = uiEvent.editAvailable,
                cancellationReason = uiEvent.cancellationReason
            )

            is OrderDetailsEffect.OpenDelivery -> sendDelivery(uiEvent.payload)
            is OrderDetailsEffect.OpenEditOrder -> sendEditOrder(uiEvent.payload)
            is OrderDetailsEffect.OpenOrderProductSearch -> sendProductSearch(uiEvent.payload)
            is OrderDetailsEffect.OpenAddProductsToOrderTemplateScreen -> sendAddToTemplate(
                uiEvent.products,
                uiEvent.source
            )
        }
    }

    /**
     * Every state rebinds the whole screen. The placeholder is shown for any type other than NONE;
     * NO_INTERNET also attaches a retry that reloads the items, and NO_ITEMS shows the empty
     * state.
     */
    override fun onUiStateChanged(uiState: OrderDetailsUiState) {
        binding.progress.root.isVisible = uiState.isLoading
        binding.content.root.isVisible = uiState.contentIsVisible
        binding.placeholder.isVisible = uiState.placeholder != OrderDetailsUiState.PlaceholderType.NONE
        when (uiState.placeholder) {
            OrderDetailsUiState.PlaceholderType.NO_INTERNET -> {
                binding.placeholder.showNoInternet()
                binding.placeholder.showRetry(::onRetryClick)
            }

            OrderDetailsUiState.PlaceholderType.NO_ITEMS -> binding.placeholder.showEmptyState()
            else -> Unit
        }
        bindStatus(uiState.orderStatus, uiState.isHistory)
        bindOrderActions(uiState.bottomControl)

        // Editing counts is enabled only for an ordered status, selection follows isOrderEditable,
        // and history orders switch the adapter to its completed mode.
        productAdapter.submitList(uiState.items)
        productAdapter.setEditEnabled(uiState.orderStatus.isOrdered)
        productAdapter.setSelectable(uiState.isOrderEditable)
        productAdapter.setMode(
            if (uiState.isHistory)
                OrderProductAdapter.AdapterMode.COMPLETED_ORDER
            else
                OrderProductAdapter.AdapterMode.ACTIVE_ORDER
        )
        tagAdapter.setItems(uiState.tags)

        // The flag is stored even while no menu item exists, so a menu built later shows it.
        editMenuVisible = uiState.searchButtonIsVisible
        orderMenuItem?.isVisible = editMenuVisible
    }

    /**
     * Retry asks the view model to load the order items again.
     */
    private fun onRetryClick(view: View) {
        dispatchUiAction(OrderDetailsEvent.GetOrderItems)
    }

    /**
     * Navigation is skipped when host is null.
     */
    private fun sendDelivery(payload: DeliveryPayload) {
        host?.showDelivery(payload)
    }

    private fun sendEditOrder(payload: EditOrderPayload) {
        host?.showEditOrder(payload)
    }

    /**
     * Reports the cart widget tap with the order editing label, resets the list to its top and
     * asks host to hide the order details.
     */
    private fun onCartBarClick() {
        AppMetricaReporter.reportEventWithValue(
            AnalyticsEvent.CART_WIDGET_OPEN_BONUS_LIST,
            UiLabel.ORDER_EDITING
        )
        binding.content.firstRecycler.scrollToPosition(0)
        host?.hideOrderDetails()
    }

    /**
     * Does nothing when the tag is not in the tag adapter. Otherwise it smooth-scrolls the tag bar
     * so the tag snaps to its start.
     */
    private fun scrollToTag(tag: ProductTag) {
        val position = tagAdapter.findTagPosition(tag) ?: return

        val scroller = createSmoothScroller()
        scroller.targetPosition = position
        // No scroll happens if the tag bar has no layout manager.
        binding.content.secondRecycler.layoutManager?.startSmoothScroll(scroller)
    }

    /**
     * A delete confirmation built on the edit-order dialog layout, with the title and message
     * placed in its two text views. Confirming sends DeleteOrderConfirm, while cancelling only
     * reports an analytics event.
     */
    private fun showEditOrderDialog() {
        val inflater = DialogEditOrderBinding.inflate(LayoutInflater.from(context))
        inflater.priceView.setText(R.string.delete_order_title)
        inflater.totalView.setText(R.string.delete_order_message)
        inflater.totalView.isVisible = true
        AlertDialog.Builder(requireContext())
            .setView(inflater.root)
            .setPositiveButton(R.string.delete_order_confirm, this::onEditDialogConfirmed)
            .setNegativeButton(R.string.cancel, ::onEditDialogCancelled)
            .show()
    }

    private fun onEditDialogConfirmed(dialog: DialogInterface, index: Int) {
        dispatchUiAction(OrderDetailsEvent.DeleteOrderConfirm)
        dialog.dismiss()
    }

    private fun onEditDialogCancelled(dialog: DialogInterface, index: Int) {
        AppMetricaReporter.reportEventWithValue(AnalyticsEvent.EDIT_ORDER_DELETE_ORDER, UiLabel.CANCEL)
        dialog.dismiss()
    }

    /**
     * Shows the deletion result message. Its only button asks host to show the empty state once
     * the order is gone.
     */
    private fun showMessageDialog(message: String) {
        val inflater = DialogEditOrderBinding.inflate(LayoutInflater.from(context))
        inflater.priceView.text = message
        AlertDialog.Builder(requireContext())
            .setView(inflater.root)
            .setPositiveButton(R.string.ok, ::onMessageDialogConfirmed)
            .show()
    }

    private fun onMessageDialogConfirmed(dialog: DialogInterface, index: Int) {
        host?.showEmptyState()
        dialog.dismiss()
    }

    private fun showErrorSnackbar() {
        Snackbar.make(binding.root, getString(R.string.goodForBonusUnavailableMessage), Snackbar.LENGTH_LONG).show()
    }

    private fun showInfoSnackbar() {
        Snackbar.make(binding.root, getString(R.string.goods_not_found), Snackbar.LENGTH_LONG).show()
    }

    /**
     * Fills a bottom sheet with order info. Each optional row group is hidden when its value is
     * empty or zero, for example orderPrice 0f hides groupThird. The row text is still set while
     * the group is hidden.
     */
    private fun showOrderInfoSheet(orderInfo: OrderInfoUiModel) {
        val dialog = BottomSheetDialog(requireContext())
        val inflater = BottomSheetOrderInfoBinding.inflate(layoutInflater)
        with(inflater) {
            text16.text = DateUtils.formatShortDate(orderInfo.shippingDate)

            groupFirst.isVisible = orderInfo.contractName.isNotEmpty()
            text8.text = orderInfo.contractName

            groupSecond.isVisible = orderInfo.paymentType.isNotEmpty()
            text10.text = orderInfo.paymentType

            groupThird.isVisible = orderInfo.orderPrice != 0f
            text13.text = PriceUtils.formatPrice(
                requireContext(),
                orderInfo.orderPrice.toDouble(),
                true,
                false,
                false,
                null,
            )

            groupFourth.isVisible = orderInfo.orderBonusPrice != 0
            // The bonus price differs from the two money amounts only in the fourth formatPrice
            // argument, which is true here.
            text3.text = PriceUtils.formatPrice(
                requireContext(),
                orderInfo.orderBonusPrice.toDouble(),
                true,
                true,
                false,
                null,
            )

            groupFifth.isVisible = orderInfo.orderPriceConfirmed != 0f
            text14.text = PriceUtils.formatPrice(
                requireContext(),
                orderInfo.orderPriceConfirmed.toDouble(),
                true,
                false,
                false,
                null,
            )

            // The delivery address is always shown, with no empty check.
            text5.text = orderInfo.deliveryAddress

            // isBlank also treats a reason made only of whitespace as missing, so the group stays
            // hidden for it.
            if (orderInfo.cancellationReason.isBlank()) {
                groupSixth.isGone = true
            } else {
                groupSixth.isVisible = true
                text6.text = orderInfo.cancellationReason
            }
            dialog.setContentView(this.root)
        }
        dialog.show()
    }

    /**
     * The same localized message is shown to the user and sent as the analytics parameter, so the
     * reported value depends on the device language.
     */
    private fun showRepeatResult(state: ProductsAddedState) {
        val message = getString(state.toStringRes())
        Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show()
        AppMetricaReporter.reportEventWithParam(AnalyticsEvent.ORDER_REPEAT, message)
    }

    /**
     * When a refresh is pulled, it dispatches a reload and clears the spinner on the next frame
     * via post. The spinner therefore never waits for the load result.
     */
    private fun setupRefresh() {
        with(binding.content.refreshLayout) {
            isEnabled = true
            setColorSchemeColors(
                ContextCompat.getColor(requireContext(), R.color.refresh_indicator)
            )
            setOnRefreshListener {
                dispatchUiAction(OrderDetailsEvent.GetOrderItems)
                post {
                    isRefreshing = false
                }
            }
        }
    }

    /**
     * The tracker is hidden for history orders and unknown statuses. Each step lambda first runs
     * the one before it and then colors its own icon, label and connector, so steps build up. For
     * example, Shipping runs thirdAction, which colors steps one to three and the two connectors
     * between them. Cancelled and NotCollected swap the step group for a single message group
     * instead.
     */
    private fun bindStatus(status: OrderStatus, isHistory: Boolean) {
        val statusBinding = binding.content.statusBinding
        if (isHistory || status.isUnknown) {
            statusBinding.root.isGone = true
            return
        }

        statusBinding.root.isVisible = true

        val color = ContextCompat.getColor(requireContext(), R.color.order_status_active)
        val firstAction = {
            statusBinding.firstImage.setColorFilter(color)
            statusBinding.firstText.setTextColor(color)
        }
        val secondAction = {
            firstAction()
            statusBinding.firstView.setBackgroundColor(color)
            statusBinding.secondImage.setColorFilter(color)
            statusBinding.secondText.setTextColor(color)
        }
        val thirdAction = {
            secondAction()
            statusBinding.secondView.setBackgroundColor(color)
            statusBinding.thirdImage.setColorFilter(color)
            statusBinding.thirdText.setTextColor(color)
        }
        val fourthAction = {
            thirdAction()
            statusBinding.thirdView.setBackgroundColor(color)
            statusBinding.fourthImage.setColorFilter(color)
            statusBinding.fourthText.setTextColor(color)
        }
        val restAction = {
            with(statusBinding) {
                fifthText.text = getString(R.string.order_status_cancelled)
                secondGroup.isVisible = true
                firstGroup.isGone = true
            }
        }

        val restSecondAction = {
            with(statusBinding) {
                fifthText.text = getString(R.string.order_status_not_collected)
                secondGroup.isVisible = true
                firstGroup.isGone = true
            }
        }

        val emptyAction = {}
        if (status is OrderStatus.Active) {
            when (status.type) {
                is OrderStatusType.Ordered -> firstAction()
                is OrderStatusType.Collected -> secondAction()
                is OrderStatusType.Shipping -> thirdAction()
                is OrderStatusType.Shipped -> fourthAction()
                is OrderStatusType.Cancelled -> restAction()
                is OrderStatusType.NotCollected -> restSecondAction()
                is OrderStatusType.Unknown -> emptyAction()
            }
        }
    }

    /**
     * The listener is registered in onCreate, so it is bound to the fragment's lifecycle rather
     * than the view's. The list reloads only when the edit screen returns need_update_key true,
     * and a missing key counts as false.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFragmentResultListener("edit_order_result_key") { _, bundle ->
            if (bundle.getBoolean("need_update_key", false)) {
                dispatchUiAction(OrderDetailsEvent.GetOrderItems)
            }
        }
    }

    /**
     * Wraps the products and their source in one payload for the add-to-template screen.
     */
    private fun sendAddToTemplate(
        products: List<AddProductToOrderTemplatePayload.ProductPayload>,
        source: AddProductToOrderTemplatePayload.Source
    ) {
        host?.showAddProductToOrderTemplate(
            AddProductToOrderTemplatePayload(
                products,
                source
            )
        )
    }

    /**
     * Passes the view model's search payload through unchanged.
     */
    private fun sendProductSearch(payload: OrderProductSearchPayload) {
        host?.showOrderProductSearch(payload)
    }

    /**
     * Detaches the listener and both adapters before the view is destroyed, because the fragment
     * keeps both adapters and attaches them again to the next view.
     */
    override fun onDestroyView() {
        with(binding.content) {
            firstRecycler.clearOnScrollListeners()
            firstRecycler.adapter = null
            secondRecycler.adapter = null
        }
        super.onDestroyView()
    }

    /**
     * Control visibility comes from the BottomControl subtype. secondGroup needs EditOrderControl
     * with buttonIsVisible set, and the message text is written only for EditOrderControl, where
     * the smart cast gives access to message.
     */
    private fun bindOrderActions(bottomControl: OrderDetailsUiState.BottomControl) {
        with(binding.content) {
            firstGroup.isVisible = bottomControl is OrderDetailsUiState.BottomControl.ClosedControl
            thirdButton.isVisible = bottomControl is OrderDetailsUiState.BottomControl.LoadingControl
            firstText.isVisible =
                bottomControl is OrderDetailsUiState.BottomControl.EditOrderControl
            secondGroup.isVisible =
                (bottomControl is OrderDetailsUiState.BottomControl.EditOrderControl)
                    && bottomControl.buttonIsVisible
            if (bottomControl is OrderDetailsUiState.BottomControl.EditOrderControl) {
                firstText.text = bottomControl.message
            }
        }
    }


    /**
     * The Compose content is disposed when the view tree lifecycle is destroyed. It collects
     * readOnlyState in a lifecycle-aware way, so the widget recomposes whenever cartBarData
     * changes.
     */
    private fun initCartWidget() = with(binding.content.composeView) {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            val state = viewModel.readOnlyState.collectAsStateWithLifecycle()
            CartWidgetDesignTheme {
                CartWidget(model = state.value.cartBarData) {
                    onCartBarClick()
                }
            }
        }
    }

    // Scrolls the tag list so that the target tag snaps to the start
    private fun createSmoothScroller(): LinearSmoothScroller {
        return object : LinearSmoothScroller(context) {
            override fun getVerticalSnapPreference(): Int {
                return SNAP_TO_START
            }
        }
    }

    /**
     * Returns true only when the activity's content frame holds MainFragment, and false when the
     * fragment has no activity.
     */
    private fun isRootFragmentShown(): Boolean {
        val mainScreen =
            (activity?.supportFragmentManager?.findFragmentById(R.id.contentFrame))
        return mainScreen is MainFragment
    }

    /**
     * Returns the lazily created adapter, so the same instance is reused across view recreation.
     */
    private fun createProductAdapter(): OrderProductAdapter = productAdapter

    /**
     * selectedTag is set before the list moves, so the scroll listener finds the same tag and does
     * not move the tag bar again. The content transition is then moved to its end state, and the
     * clicked position is scrolled to the top with zero offset.
     */
    private fun onTagClick(position: Int, tag: ProductTag) {
        selectedTag = tag
        binding.content.root.transitionToEnd()
        (binding.content.firstRecycler.layoutManager as? LinearLayoutManager)
            ?.scrollToPositionWithOffset(position, 0)
    }

    /**
     * Opens the product screen with the article and the bonus flag, using the ORDER_PRODUCT
     * section.
     */
    private fun sendDetailedProduct(article: String, id: String, forBonuses: Boolean) {
        host?.showDetailedProduct(
            DetailedProductPayload(
                article,
                ProductSection.ORDER_PRODUCT,
                forBonuses
            )
        )
    }

    /**
     * The when branches are checked in order: ordered and editable, then ordered and not editable,
     * then cancelled. For example, an ordered status with canEdit true and editAvailable false
     * reports the title, EDIT_ORDER_AVAILABLE, AVAILABLE, CAN_EDIT_ORDER and EDIT_NOT_AVAILABLE. A
     * cancelled status reports the title and the reason, and any other status reports only the
     * title.
     */
    private fun sendOrderTracking(
        status: OrderStatus.Active,
        canEdit: Boolean,
        editAvailable: Boolean,
        cancellationReason: String,
    ) {
        val tags = mutableListOf(status.title)
        when {
            status.isOrdered && canEdit -> {
                tags.add(UiLabel.EDIT_ORDER_AVAILABLE.paramValue)
                tags.add(UiLabel.AVAILABLE.paramValue)
                tags.add(UiLabel.CAN_EDIT_ORDER.paramValue)
                tags.add(if (editAvailable) UiLabel.EDIT_AVAILABLE.paramValue else UiLabel.EDIT_NOT_AVAILABLE.paramValue)
            }

            status.isOrdered && !canEdit -> {
                tags.add(UiLabel.EDIT_ORDER_AVAILABLE.paramValue)
                tags.add(UiLabel.NOT_AVAILABLE.paramValue)
            }

            status.isCancelled -> tags.add(cancellationReason)
            else -> Unit
        }
        AppMetricaReporter.reportEventWithValues(AnalyticsEvent.ACTIVE_ORDER, *tags.toTypedArray())
    }

    companion object {
        @JvmStatic
        fun create(payload: OrderDetailsPayload): OrderDetailsFragment = OrderDetailsFragment().apply {
            arguments = bundleOf(
                "payload" to payload
            )
        }
    }
}
