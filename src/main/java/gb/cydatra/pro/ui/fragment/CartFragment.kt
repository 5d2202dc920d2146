/*
 * Renders the cart as a Moxy view. CartPresenter pushes results through the CartView callbacks,
 * which switch between a loading spinner, a catalog-sync progress bar, an empty-cart layout and
 * the goods list. The list uses one of two FastAdapters, picked in initViews from the presenter's
 * brief view mode. Each adapter stacks a regular-goods header and section above an auto-order
 * header and section, and showCart splits the goods by their auto-order flag and diffs each half
 * into its own section. Row clicks and hooks open product cards or confirmation dialogs that call
 * back into the presenter. cartEmpty and catalogFilter feed the options menu, so each change to
 * them is followed by invalidateOptionsMenu, and the sync ticker started in showSyncDate runs
 * until onStop disposes it.
 */
package gb.cydatra.pro.ui.fragment

import adapterutils.ExtendedItemAdapter
import adapterutils.createFastAdapter
import adapterutils.setDiffItems
import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseMvpFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.ClickListener
import decoration.GridDividerDecoration
import app.di.ClientComponent
import events.FilterChangeEvent
import extensions.applySchedulers
import extensions.gone
import extensions.visible
import gb.cydatra.pro.R
import gb.cydatra.pro.databinding.FragmentCartBinding
import gb.cydatra.pro.model.CatalogFilter
import gb.cydatra.pro.model.database.dbo.Action
import gb.cydatra.pro.model.database.dbo.CartGoods
import gb.cydatra.pro.model.dto.CartDTO
import gb.cydatra.pro.model.enums.GoodSection
import gb.cydatra.pro.domain.model.GoodsListIds
import gb.cydatra.pro.presentation.presenter.CartPresenter
import gb.cydatra.pro.utils.AnalyticsEvent
import gb.cydatra.pro.utils.AnalyticsTracker
import gb.cydatra.pro.utils.DisposableHelper
import gb.cydatra.pro.utils.fastadapter.NpaLinearLayoutManager
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import items.CartGoodsItem
import items.CartItem
import items.HeaderItem
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import timber.log.Timber
import view.CartView
import java.util.concurrent.TimeUnit

class CartFragment : BaseMvpFragment(), CartView {

    companion object {
        /**
         * Request code for the camera permission; onSyncSuccess opens the camera only when it is
         * called with this code.
         */
        private const val BARCODE = 2
        /**
         * Number of columns in the tablet grid, and also the span a header takes so it fills a
         * whole row.
         */
        private const val COLUMN_SPAN_COUNT = 3

        @JvmStatic
        fun newInstance() = CartFragment()
    }

    @InjectPresenter
    lateinit var presenter: CartPresenter
    private lateinit var clientComponent: ClientComponent
    private var catalogFilter: CatalogFilter? = null
    private var filterMenuItem: MenuItem? = null
    private var clearCartMenuItem: MenuItem? = null
    private var addToCartMenuItem: MenuItem? = null
    /**
     * Starts true, so the clear-cart and add-to-cart menu items stay hidden until showCart has
     * run. showEmptyCart and showCart set it before invalidating the menu.
     */
    private var cartEmpty = true
    /**
     * Once-a-second ticker from showSyncDate that repaints the sync bar. It stays non-null while
     * it runs, so a second showSyncDate call does not start another one.
     */
    private var syncDisposable: Disposable? = null
    /**
     * Gate for the ticker: ticks are filtered out while this is false, and updateSyncProgress
     * reports 0 while it is false.
     */
    private var syncInProgress = false
    /**
     * Highest read fraction seen during the current sync. onCatalogSyncProgress resets it to 0,
     * and updateSyncProgress uses it so the bar never moves backwards.
     */
    private var maxSyncProgress = 0f
    private val binding by viewBinding(FragmentCartBinding::bind)
    private val goodsDiffCallback = CartGoodsDiffCallback()
    private val cartGoodsDiffCallback = CartItemDiffCallback()
    /**
     * A tap on a full-view row opens the product card; onGoodsClick returns true to mark the click
     * as handled.
     */
    private val goodsLongClickListener: ClickListener<CartGoodsItem> =
        { v, _, item, _ -> onGoodsClick(v, item) }
    private val cartGoodsLongClickListener: ClickListener<CartItem> =
        { v, _, item, _ -> onCartGoodsClick(v, item) }
    /**
     * Handles the remove button on section headers. orderType 0 shows the dialog that clears
     * regular goods, and any other value shows the dialog that clears auto-order goods.
     */
    private val headerRemoveHook = object : ClickEventHook<HeaderItem>() {

        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return viewHolder.itemView.findViewById(R.id.remove)
        }

        override fun onClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<HeaderItem>,
            item: HeaderItem
        ) {
            if (item.orderType == 0) {
                showRemoveAllCartGoodsDialog()
            } else {
                confirmRemoveAutoOrderGoods()
            }
        }
    }
    /**
     * Same view binding and branching as headerRemoveHook, but registered on the brief-view
     * adapter.
     */
    private val showFromAutoOrderHook = object : ClickEventHook<HeaderItem>() {

        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return viewHolder.itemView.findViewById(R.id.remove)
        }

        override fun onClick(
            v: View, position: Int, fastAdapter: FastAdapter<HeaderItem>, item:
            HeaderItem
        ) {
            if (item.orderType == 0) {
                showRemoveAllCartGoodsDialog()
            } else {
                confirmRemoveAutoOrderGoods()
            }
        }
    }

    /**
     * Acts only when the row carries cartGoods; if cartGoods is null, the tap does nothing.
     */
    private val removeGoodsHook = object : ClickEventHook<CartGoodsItem>() {

        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return viewHolder.itemView.findViewById(R.id.remove_button)
        }

        override fun onClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<CartGoodsItem>,
            item: CartGoodsItem
        ) {
            item.cartGoods?.let { confirmRemoveGoods(it) }
        }
    }

    /**
     * Brief-view counterpart of removeGoodsHook. CartItem's cartGoods is passed without a null
     * check.
     */
    private val removeCartGoodsHook = object : ClickEventHook<CartItem>() {

        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return viewHolder.itemView.findViewById(R.id.remove_button)
        }

        override fun onClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<CartItem>,
            item: CartItem
        ) {
            confirmRemoveGoods(item.cartGoods)
        }
    }

    /**
     * Uses the first action of the goods, so the gift-more button expects actionList to hold at
     * least one entry; an empty list throws.
     */
    private val giftMoreHook = object : ClickEventHook<CartGoodsItem>() {
        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return viewHolder.itemView.findViewById(R.id.gift_more)
        }

        override fun onClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<CartGoodsItem>,
            item: CartGoodsItem
        ) {
            applyAction(item.goods.actionList[0])
        }
    }

    /**
     * The presenter records the action as the promotion filter first. Then the catalog is opened
     * with the gift flags set and the cashback filter off.
     */
    private fun applyAction(action: Action){
        presenter.applyPromotionFilter(action)
        fragmentPresenter?.openCatalog(
            null,
            false,
            openGifts = true,
            fromGifts = true,
            cashbackFilter = false
        )
    }

    private fun openGifts() {
        fragmentPresenter?.openGifts()
    }

    /**
     * Header and goods adapters for both views: the goods* adapters feed the full view and the
     * cartGoods* adapters feed the brief view, with auto-order counterparts for each.
     */
    private val goodsHeaderAdapter = ItemAdapter<HeaderItem>()
    private val cartGoodsHeaderAdapter = ItemAdapter<HeaderItem>()
    private val goodsItemAdapter = ExtendedItemAdapter<CartGoodsItem>()
    private val cartGoodsItemAdapter = ExtendedItemAdapter<CartItem>()
    private val autoOrderGoodsHeaderAdapter = ItemAdapter<HeaderItem>()
    private val autoOrderCartGoodsHeaderAdapter = ItemAdapter<HeaderItem>()
    private val autoOrderGoodsAdapter = ExtendedItemAdapter<CartGoodsItem>()
    private val autoOrderCartGoodsAdapter = ExtendedItemAdapter<CartItem>()
    /**
     * The order of this list sets the row order: regular header, regular goods, auto-order header,
     * auto-order goods. With two regular goods and one auto-order goods, the list shows a header,
     * two rows, a header and one row.
     */
    private val goodsFastAdapter = createFastAdapter(
        listOf(
            goodsHeaderAdapter,
            goodsItemAdapter,
            autoOrderGoodsHeaderAdapter,
            autoOrderGoodsAdapter
        )
    )
    private val cartGoodsFastAdapter = createFastAdapter(
        listOf(
            cartGoodsHeaderAdapter,
            cartGoodsItemAdapter,
            autoOrderCartGoodsHeaderAdapter,
            autoOrderCartGoodsAdapter
        )
    )

    private fun openOrdersHistory() {
        AnalyticsTracker.logEvent(AnalyticsEvent.CART_OPEN_ORDERS_HISTORY_SCREEN)
        fragmentPresenter?.openOrdersHistory()
    }

    /**
     * Confirm remove goods from cart by user
     */
    private fun confirmRemoveGoods(item: CartGoods) {
        // Confirming passes the goods to presenter.editCartGoods; cancelling only closes the
        // dialog.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.cart)
            .setMessage(R.string.do_you_want_remove_cart_goods)
            .setPositiveButton(R.string.remove) { _, _ ->
                presenter.editCartGoods(item)
            }
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Confirm to remove all autoOrder goods from cart by user
     */
    private fun confirmRemoveAutoOrderGoods() {
        // Confirming clears only the auto-order goods, through the presenter.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.cart)
            .setMessage(R.string.do_you_want_remove_auto_order_goods)
            .setPositiveButton(R.string.remove) { _, _ ->
                presenter.clearAutoOrderGoods()
            }
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Confirm to remove all regular goods from cart by user
     */
    private fun showRemoveAllCartGoodsDialog() {
        // Confirming calls clearCartFromCatalogOrder; auto-order goods are handled by
        // confirmRemoveAutoOrderGoods instead.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.cart)
            .setMessage(R.string.do_you_want_remove_cart_goods)
            .setPositiveButton(R.string.remove) { _, _ ->
                presenter.clearCartFromCatalogOrder()
            }
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Chooses the layout manager, margins and dividers from the device type and view mode. It
     * removes the first decoration before adding one, and every branch adds exactly one, so
     * calling it again from setGoodsItems with force does not stack dividers.
     */
    private fun setupRecyclerView() {
        if (binding.goodsRecyclerView.itemDecorationCount > 0) {
            binding.goodsRecyclerView.removeItemDecorationAt(0)
        }
        val layoutManager: LinearLayoutManager
        val divider = ContextCompat.getDrawable(requireContext(), R.drawable.bg_gray_divider)
        // Tablets in brief view get a single inset column, tablets in full view get a three-column
        // grid, and phones get a plain list.
        if (isTablet()) {
            if (presenter.isCartInBriefViewMode()) {
                val params = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
                )
                // Converts dp to pixels with the dpi/160 rule: at 320 dpi the side margin is 136 *
                // 320 / 160 = 272 px. The multiplication comes before the integer division so that
                // precision is not lost to truncation.
                val margin = resources.displayMetrics.densityDpi * 136 / 160
                val marginTop = resources.displayMetrics.densityDpi * 46 / 160
                val marginBottom = resources.displayMetrics.densityDpi * 76 / 160
                params.setMargins(margin, marginTop, margin, marginBottom)
                binding.goodsRecyclerView.layoutParams = params
                layoutManager = NpaLinearLayoutManager(context, RecyclerView.VERTICAL, false)
                val decoration = DividerItemDecoration(requireContext(), RecyclerView.VERTICAL)
                if (divider != null) {
                    decoration.setDrawable(divider)
                }
                binding.goodsRecyclerView.addItemDecoration(decoration)
            } else {
                val params = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
                )
                val marginBottom = resources.displayMetrics.densityDpi * 76 / 160
                params.setMargins(0, 0, 0, marginBottom)
                binding.goodsRecyclerView.layoutParams = params
                // Predictive item animations are switched off for the grid, which matches the null
                // item animator set at the end.
                val gridLayoutManager =
                    object : GridLayoutManager(context, COLUMN_SPAN_COUNT) {
                        override fun supportsPredictiveItemAnimations(): Boolean {
                            return false
                        }
                    }
                // Headers take the whole row, goods take one cell each
                gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Example: with three columns a header returns 3 and fills its row, while
                        // each goods returns 1, so three goods share a row. The lookup reads
                        // goodsFastAdapter, which is the adapter initViews attaches whenever this
                        // grid is in use.
                        return if ((goodsFastAdapter.getItemViewType(position) == R.id.item_cart_goods_header)) gridLayoutManager.spanCount else 1
                    }
                }
                val divider = ContextCompat.getDrawable(requireContext(), R.drawable.bg_gray_divider)
                val verticalDivider = ContextCompat.getDrawable(requireContext(), R.drawable.bg_gray_divider_vertical)
                binding.goodsRecyclerView.addItemDecoration(
                    GridDividerDecoration(
                        verticalDivider,
                        divider,
                        COLUMN_SPAN_COUNT
                    )
                )
                layoutManager = gridLayoutManager
            }
        } else {
            layoutManager = NpaLinearLayoutManager(context, RecyclerView.VERTICAL, false)
            val decoration = DividerItemDecoration(requireContext(), RecyclerView.VERTICAL)
            if (divider != null) {
                decoration.setDrawable(divider)
            }
            binding.goodsRecyclerView.addItemDecoration(decoration)
        }
        // Child views go back to the recycled pool when the RecyclerView leaves the window.
        layoutManager.setRecycleChildrenOnDetach(true)
        binding.goodsRecyclerView.layoutManager = layoutManager
        // With no item animator, diff updates redraw rows in place without animation.
        binding.goodsRecyclerView.itemAnimator = null
    }

    override fun showCartLoaded(cartDTO: CartDTO) {
        Timber.d("onLoadCartSuccess")
        displayCart(cartDTO)
    }

    /**
     * Shows the content and hides the placeholder and spinner first. It then picks the empty
     * layout when goodsList is empty; otherwise it calls showCart without force.
     */
    private fun displayCart(dto: CartDTO) {
        binding.placeHolder.hide()
        binding.content.visible()
        binding.progress.gone()
        if (dto.goodsList.isEmpty()) {
            showEmptyCart()
        } else {
            showCart(dto, false)
        }
    }

    /**
     * While the catalog-sync bar is visible the spinner stays hidden, so only one progress
     * indicator shows.
     */
    override fun showCartProgress() {
        Timber.d("onLoadCartProgress")
        binding.content.gone()
        binding.placeHolder.hide()
        if (binding.catalogSyncView.visibility == View.VISIBLE)
            binding.progress.gone()
        else
            binding.progress.visible()
    }

    @ProvidePresenter
    fun providePresenter(): CartPresenter = clientComponent.cartPresenter()

    override fun setCatalogFilter(catalogFilter: CatalogFilter) {
        this.catalogFilter = catalogFilter
        requireActivity().invalidateOptionsMenu()
    }

    override fun setSyncEnabled(isChecked: Boolean) {
        presenter.loadSyncDateForEdit(requireActivity(), isChecked)
    }

    /**
     * Empties all eight header and goods adapters of both views, then switches to the empty
     * layout.
     */
    override fun clearAllCartData() {
        goodsHeaderAdapter.clear()
        cartGoodsHeaderAdapter.clear()
        goodsItemAdapter.clear()
        cartGoodsItemAdapter.clear()
        autoOrderGoodsHeaderAdapter.clear()
        autoOrderCartGoodsHeaderAdapter.clear()
        autoOrderGoodsAdapter.clear()
        autoOrderCartGoodsAdapter.clear()
        goodsFastAdapter.notifyDataSetChanged()
        showEmptyCart()
    }

    /**
     * Shows the sync bar and starts the ticker once. The ticker fires at once and then every
     * second, but the filter passes ticks only while syncInProgress is true. When it terminates it
     * disposes and clears itself, so a later call can start a new ticker.
     */
    override fun showSyncDate(date: String) {
        binding.catalogSyncView.visible()
        binding.progress.gone()

        if (syncDisposable == null) {
            syncDisposable = Flowable.interval(0, 1, TimeUnit.SECONDS)
                .filter { syncInProgress }
                .applySchedulers()
                .doAfterTerminate {
                    syncDisposable?.dispose()
                    syncDisposable = null
                }
                .subscribeBy(onError = Timber::e, onNext = { updateSyncProgress(it) })
        }
    }

    /**
     * Progress is currentReadBytes / totalBytes, kept from falling below maxSyncProgress. Example:
     * 30 of 100 bytes gives 0.3 and shows 30; a later reading of 25 still shows 30. When no sync
     * is running or the total is 0, it shows 0 and skips the division.
     */
    fun updateSyncProgress(tick: Long?) {
        var curProgress: Float
        if (syncInProgress && presenter.getTotalBytes() != 0L) {
            curProgress = presenter.getCurrentReadBytes().toFloat() / presenter.getTotalBytes()
            if (curProgress < maxSyncProgress) {
                curProgress = maxSyncProgress
            } else {
                maxSyncProgress = curProgress
            }
        } else {
            curProgress = 0f
        }
        binding.catalogSyncView.progress = (curProgress * 100).toInt()
    }

    override fun onPermissionDenied(requestCode: Int) {
        Timber.e("requestPermissionDenied")
    }

    override fun initClientComponent() {
        clientComponent = appComponent.clientComponent
    }

    /**
     * Clearing syncInProgress makes the ticker drop later ticks. The sync views are hidden and the
     * sync date is reloaded with false.
     */
    override fun onCatalogSyncSuccess()  {
        Timber.d("onCatalogSyncSuccess")
        syncInProgress = false
        presenter.loadSyncDateForEdit(requireActivity(), false)
        binding.catalogSyncProgress.gone()
        binding.syncTextContainer.gone()
        binding.catalogSyncView.gone()
    }

    /**
     * Resets maxSyncProgress so a new sync starts from 0. It also hides the menu items and the
     * cart content before asking the presenter for the sync date.
     */
    override fun onCatalogSyncProgress() {
        Timber.d("onCatalogSyncProgress")
        syncInProgress = true
        maxSyncProgress = 0f
        hideFilterMenuItems()
        binding.syncDateText.gone()
        binding.content.gone()
        binding.placeHolder.hide()
        presenter.loadSyncDate(requireActivity())
    }

    /**
     * Only the camera request code is handled here; it opens the camera.
     */
    override fun onSyncSuccess(requestCode: Int) {
        if(requestCode == BARCODE){
            fragmentPresenter?.openCamera()
        }
    }

    override fun onSyncDateChanged(syncDate: String, force: Boolean) { }

    override fun showError(throwable: Throwable) {
        binding.progress.gone()
        Timber.d("onLoadCartFailed")
    }

    override fun onCatalogSyncError() {
        fragmentPresenter?.openSearch()
    }

    /**
     * Show empty cart with message
     */
    override fun showEmptyCart() {
        // cartEmpty controls menu visibility in onCreateOptionsMenu, which the invalidate at the
        // end triggers.
        cartEmpty = true
        binding.emptyCartLayout.visible()
        // With an active filter (filterCount above 0) the text says that no filtered goods are in
        // the cart, and the catalog, rules and copy-from-history buttons are hidden. A null filter
        // counts as 0.
        if ((catalogFilter?.filterCount ?: 0) > 0) {
            binding.tvEmptyCart.setText(R.string.no_filtered_goods_in_cart)
            binding.buyRules.gone()
            binding.openCatalog.gone()
            binding.copyCartFromHistory.gone()
        } else {
            binding.tvEmptyCart.setText(R.string.no_goods_in_cart)
            binding.buyRules.visible()
            binding.openCatalog.visible()
            binding.copyCartFromHistory.visible()
        }
        binding.ltCart.gone()
        requireActivity().invalidateOptionsMenu()
    }

    /**
     * Show cart by dto
     */
    private fun showCart(dto: CartDTO, force: Boolean) {
        // Marks the cart as non-empty before the menu is invalidated at the end, so the clear and
        // add items become visible.
        cartEmpty = false
        binding.setCart(dto)
        binding.cartBar.setCartDTO(dto)
        binding.emptyCartLayout.gone()
        binding.cartBar.visible()
        binding.ltCart.visible()
        goodsFastAdapter.addEventHooks(
            listOf(removeGoodsHook, giftMoreHook, headerRemoveHook)
        )
        cartGoodsFastAdapter.addEventHooks(
            listOf(removeCartGoodsHook, showFromAutoOrderHook)
        )
        // initViews set actionType to 4 for brief view and 3 otherwise. Any other value leaves the
        // list untouched.
        when(binding.cartBar.actionType){
            3 -> {
                val goods =
                    mutableListOf<CartGoodsItem>()
                val autoOrderGoods =
                    mutableListOf<CartGoodsItem>()
                dto.goodsList.forEach { cartGoods ->
                    val item =
                        CartGoodsItem(cartGoods)
                    item.withOnItemClickListener(goodsLongClickListener)
                    item.setPresenter(
                        binding.cartBar.cartBarPresenter
                    )
                    // A null cartGoods or a false flag puts the row in the regular section.
                    when (cartGoods.cartGoods?.isAutoOrder) {
                        true -> autoOrderGoods.add(item)
                        else -> goods.add(item)
                    }
                }
                setGoodsItems(goods, autoOrderGoods, force)
            }
            4 -> {
                val goods = mutableListOf<CartItem>()
                val autoOrderGoods = mutableListOf<CartItem>()
                dto.goodsList.forEach { cartGoods ->
                    val item = CartItem(cartGoods)
                    item.withOnItemClickListener(cartGoodsLongClickListener)
                    when (cartGoods.cartGoods.isAutoOrder) {
                        true -> autoOrderGoods.add(item)
                        else -> goods.add(item)
                    }
                }
                setCartGoodsItems(goods, autoOrderGoods, force)
            }
        }
        requireActivity().invalidateOptionsMenu()
    }

    private fun openBuyRules() {
        fragmentPresenter?.openInfoPage(-3, getString(R.string.buy_rules))
    }

    private fun clearCartDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.cart)
            .setMessage(R.string.do_you_want_clear_cart)
            .setPositiveButton(R.string.clear_cart) { _, _ ->
                presenter.clearCart()
            }
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .show()

    }

    /**
     * Called when a catalog sync starts. The items get their visibility back the next time
     * onCreateOptionsMenu runs.
     */
    private fun hideFilterMenuItems() {
        filterMenuItem?.isVisible = false
        clearCartMenuItem?.isVisible = false
        addToCartMenuItem?.isVisible = false
    }

    /**
     * The badge shows the active filter count and is hidden when the count is 0 or no filter is
     * set. A custom action view does not pass taps to the menu by itself, so its click is
     * forwarded to onOptionsItemSelected.
     */
    private fun updateFilterBadge(menuItem: MenuItem?) {
        if (menuItem == null) {
            return
        }

        val actionView = menuItem.actionView
        val filterText = actionView?.findViewById<TextView>(R.id.badge_text)
        if (catalogFilter?.filterCount ?: 0 > 0) {
            filterText?.text =
                catalogFilter?.filterCount.toString()
            filterText?.visible()
        } else filterText?.gone()
        actionView?.setOnClickListener { onOptionsItemSelected(menuItem) }
    }

    private fun initViews() {
        requireActivity().window
            .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // The cart bar joins this fragment's Moxy delegate, so its presenter is attached and
        // detached along with the fragment.
        binding.cartBar.attachMvpDelegate(mvpDelegate)
        // The empty-cart catalog button and the cart bar's action button both start the camera
        // permission request.
        binding.openCatalog.setOnClickListener { onScanClicked(it) }
        binding.buyRules.setOnClickListener { onBuyRulesClicked(it) }
        binding.cartBar.setOnOpenActionClickListener { onScanClicked(it) }
        binding.cartBar.setOnOpenGiftsClickListener { onOpenGiftsClicked() }

        binding.copyCartFromHistory.setOnClickListener { onCopyFromHistoryClicked(it) }

        presenter.loadSyncDateForEdit(requireActivity(), false)

        setupRecyclerView()

        // The view mode picks the adapter and the cart bar's action type together. showCart
        // branches on that type, so the two must stay in step.
        if (presenter.isCartInBriefViewMode()){
            binding.goodsRecyclerView.adapter = cartGoodsFastAdapter
            binding.cartBar.setActionType(4)
        } else {
            binding.goodsRecyclerView.adapter = goodsFastAdapter
            binding.cartBar.setActionType(3)
        }

        binding.makeOrderButton.setOnClickListener { onOrderClicked(it) }
    }

    private fun onOrderClicked(view: View) {
        presenter.onMakeOrderClicked()
    }

    private fun onCopyFromHistoryClicked(view: View) = openOrdersHistory()

    private fun onBuyRulesClicked(view: View) {
        AnalyticsTracker.logEvent(AnalyticsEvent.CART_OPEN_PURCHASE_RULES_SCREEN)
        openBuyRules()
    }

    private fun onScanClicked(view: View) = requestCameraPermission()

    private fun onOpenGiftsClicked()  = openGifts()

    /**
     * Show all goods on page
     */
    private fun setGoodsItems(
        goods: List<CartGoodsItem>,
        autoOrderGoods: List<CartGoodsItem>,
        force: Boolean
    ) {
        // force re-runs setupRecyclerView on tablets and reattaches the adapter; displayCart
        // always passes false.
        if (force) {
            if (isTablet()) setupRecyclerView()
            binding.goodsRecyclerView.adapter = goodsFastAdapter
        }
        // Diffs the regular goods into their section. The count and the last item's identifier
        // then go to notifyItemsUpdated.
        setDiffItems(goodsItemAdapter, goods, goodsDiffCallback, false)
        if (goods.isNotEmpty()) {
            goodsItemAdapter.notifyItemsUpdated(goodsFastAdapter, goods.size, goods[goods.size - 1].identifier)
        }
        // Headers exist only when auto-order goods exist. With none, both headers and the
        // auto-order section are cleared, and the regular goods show without a header.
        if (autoOrderGoods.isEmpty()) {
            goodsHeaderAdapter.clear()
            autoOrderGoodsHeaderAdapter.clear()
            autoOrderGoodsAdapter.clear()
        } else {
            // The regular header is kept only while regular goods sit next to auto-order goods.
            // The adapterItemCount checks stop repeated calls from adding duplicate headers.
            if (goods.isNotEmpty()) {
                if (goodsHeaderAdapter.adapterItemCount == 0) {
                    goodsHeaderAdapter.add(HeaderItem(0))
                }
            } else {
                goodsHeaderAdapter.clear()
            }
            if (autoOrderGoodsHeaderAdapter.adapterItemCount == 0) {
                autoOrderGoodsHeaderAdapter.add(HeaderItem(1))
            }
            setDiffItems(autoOrderGoodsAdapter, autoOrderGoods, goodsDiffCallback, false)
            if (autoOrderGoods.isNotEmpty()) {
                autoOrderGoodsAdapter.notifyItemsUpdated(
                    goodsFastAdapter,
                    autoOrderGoods.size,
                    autoOrderGoods[autoOrderGoods.size - 1].identifier
                )
            }
        }
        // A full notify after the diffs makes the header additions and removals visible.
        goodsFastAdapter.notifyAdapterDataSetChanged()
    }
    /**
     * Applies the same section rules as setGoodsItems to the brief-view adapters, using
     * CartItemDiffCallback.
     */
    private fun setCartGoodsItems(
        goods: List<CartItem>,
        autoOrderGoods: List<CartItem>,
        force: Boolean
    ) {
        if (force) {
            if (isTablet()) setupRecyclerView()
            binding.goodsRecyclerView.adapter = cartGoodsFastAdapter
        }
        setDiffItems(cartGoodsItemAdapter, goods, cartGoodsDiffCallback, false)
        if (goods.isNotEmpty()) {
            cartGoodsItemAdapter.notifyItemsUpdated(cartGoodsFastAdapter, goods.size, goods[goods.size - 1].identifier)
        }
        if (autoOrderGoods.isEmpty()) {
            cartGoodsHeaderAdapter.clear()
            autoOrderCartGoodsHeaderAdapter.clear()
            autoOrderCartGoodsAdapter.clear()
        } else {
            if (goods.isNotEmpty()) {
                if (cartGoodsHeaderAdapter.adapterItemCount == 0) {
                    cartGoodsHeaderAdapter.add(HeaderItem(0))
                }
            } else {
                cartGoodsHeaderAdapter.clear()
            }
            if (autoOrderCartGoodsHeaderAdapter.adapterItemCount == 0) {
                autoOrderCartGoodsHeaderAdapter.add(HeaderItem(1))
            }
            setDiffItems(autoOrderCartGoodsAdapter, autoOrderGoods, cartGoodsDiffCallback, false)
            if (autoOrderGoods.isNotEmpty()) {
                autoOrderCartGoodsAdapter.notifyItemsUpdated(
                    cartGoodsFastAdapter,
                    autoOrderGoods.size,
                    autoOrderGoods[autoOrderGoods.size - 1].identifier
                )
            }
        }
        cartGoodsFastAdapter.notifyAdapterDataSetChanged()
    }

    override fun openMakeOrder() {
        fragmentPresenter?.openMakeOrder()
    }

    override fun onPhoneCall(phone: String) {
        // Only the phone number is passed; the first two arguments are empty strings.
        fragmentPresenter?.callPhone("", "", phone)
    }

    private fun onGoodsClick(view: View?, goodsItem: CartGoodsItem): Boolean{
        presenter.onProductCardClicked()
        // A missing vendor code or raw id falls back to an empty string.
        fragmentPresenter?.openProduct(
            goodsItem.cartGoods?.vendorCode ?: "",
            rawId =  goodsItem.cartGoods?.rawId ?: "",
            section =  GoodSection.CART,
            isBonus =  false, hasSimilarGoods =  false,
            hasAnalog = false
        )
        return true
    }
    /**
     * Brief-view rows open the same product card but do not call presenter.onProductCardClicked.
     */
    private fun onCartGoodsClick(view: View?, goodsItem: CartItem): Boolean{
        fragmentPresenter?.openProduct(
            goodsItem.cartGoods.vendorCode,
            rawId =  goodsItem.cartGoods.rawId,
            section =  GoodSection.CART,
            isBonus =  false, hasSimilarGoods =  false,
            hasAnalog = false
        )
        return true
    }

    fun requestCameraPermission() {
        requestPermission(activity, Manifest.permission.CAMERA, BARCODE)
    }

    /**
     * Each resume shows the bottom navigation, checks the filter against the cart, and lets the
     * presenter sync.
     */
    override fun onResume() {
        super.onResume()
        fragmentPresenter?.setBottomNavigationVisibility(View.VISIBLE)
        onCatalogFilterChanged()
        presenter.syncOnResume()
    }

    /**
     * Reloads the cart only when compareExcludeSubGroup returns true for the stored filter and the
     * presenter's cart filter. With no filter set, nothing happens.
     */
    override fun onCatalogFilterChanged() {
        super.onCatalogFilterChanged()
        catalogFilter?.let { filter ->
            if (filter.compareExcludeSubGroup(presenter.getCartFilter())) {
                presenter.reloadCartAfterFilter(FilterChangeEvent())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_cart_legacy, menu)
        filterMenuItem = menu.findItem(R.id.filter)
        // With no catalogFilter, the null count is not equal to 0, so the filter item shows even
        // on an empty cart. With a filter set, it hides only when the cart is empty and the count
        // is 0.
        filterMenuItem?.isVisible = !cartEmpty || catalogFilter?.filterCount != 0
        updateFilterBadge(filterMenuItem)
        clearCartMenuItem = menu.findItem(R.id.clear_cart)
        clearCartMenuItem?.isVisible = !cartEmpty
        addToCartMenuItem = menu.findItem(R.id.add_to_cart)
        addToCartMenuItem?.isVisible = !cartEmpty
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_cart, container, false)

    /**
     * The adapters are fields that outlive the view, so they are detached here before the view
     * goes; the bottom navigation is hidden again.
     */
    override fun onDestroyView() {
        fragmentPresenter?.setBottomNavigationVisibility(View.GONE)
        binding.goodsRecyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // fragmentPresenter.clearCartConfirmed runs before the dialog opens. The cart itself
            // is cleared only from the dialog's positive button.
            R.id.clear_cart -> {
                fragmentPresenter?.clearCartConfirmed()
                clearCartDialog()
                true
            }
            R.id.filter -> {
                fragmentPresenter?.openCatalogFiltered(GoodsListIds.empty(), orSearch = false, fromCart = true, estimate = false)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Only the camera request code is handled; other codes are ignored.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        when (requestCode) {
            BARCODE -> requestPermissionsResult(requestCode, permissions, grantResults, getString(R.string.permission_camera_title), getString(R.string.request_barcode_rejected))
        }
    }

    override fun onStart() {
        presenter.applyPendingFilter()
        super.onStart()
    }

    /**
     * Stops the sync ticker and clears the field, so the next showSyncDate after a restart starts
     * a fresh ticker.
     */
    override fun onStop() {
        DisposableHelper.dispose(syncDisposable)
        syncDisposable = null
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun initToolbar() {
        showDefaultToolbar()
    }
}
