/*
 * This screen lists order products from the presenter, each wrapped as an OrderProductItem and
 * sorted by shipping date. A long press remembers the row in selectedPosition and opens the
 * product card, so a later updateProductInCart can copy cart count and favourite state back onto
 * that row. The make-order button adds qualifying products to the cart in one presenter call,
 * shows an all/partial/none Snackbar and logs the result for analytics. The presenter's callbacks
 * switch the progress bar, the content and the placeholder between loading, empty, error and list
 * states; IO errors show a retry that reloads the list.
 */
package gb.cydatra.pro.ui.fragment

import logging.Logger
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.snackbar.Snackbar
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import util.DateUtils
import gb.cydatra.pro.R
import gb.cydatra.pro.databinding.FragmentUnloadedProductListBinding
import gb.cydatra.pro.model.api.response.OrderProduct
import gb.cydatra.pro.model.database.dbo.CartGoods
import gb.cydatra.pro.model.dto.CartDTO
import gb.cydatra.pro.model.enums.GoodSection
import gb.cydatra.pro.presentation.presenter.UnloadedProductListPresenter
import gb.cydatra.pro.ui.activity.HomeActivity
import gb.cydatra.pro.utils.AnalyticsEvent
import gb.cydatra.pro.utils.AnalyticsTracker
import extensions.show
import java.io.IOException
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import views.ProductListView
import app.di.ClientComponent
import items.OrderProductItem

class UnloadedProductListFragment : BaseFragment(),
    ProductListView {

    private val binding by viewBinding { fragment: Fragment ->
        FragmentUnloadedProductListBinding.bind(fragment.requireView())
    }

    private lateinit var clientComponent: ClientComponent

    @InjectPresenter
    lateinit var presenter: UnloadedProductListPresenter

    /**
     * Stays null until setupRecycler runs in onViewCreated; every use goes through ?. so earlier
     * calls do nothing.
     */
    private var adapter: FastItemAdapter<OrderProductItem>? = null

    /**
     * Holds the position of the latest long press; updateProductInCart writes into the row at this
     * position.
     */
    private var selectedPosition = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_unloaded_product_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnMakeOrder.setOnClickListener { v -> onAddAllClicked(v) }

        setupRecycler()
    }

    private fun setupRecycler() {
        adapter = FastItemAdapter()

        val divider = DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL)

        ContextCompat.getDrawable(requireContext(), R.drawable.bg_silver_divider)?.let { d -> divider.setDrawable(d) }

        binding.rvProducts
            .apply {
                addItemDecoration(divider)

                layoutManager = LinearLayoutManager(activity).apply {
                    // Children are recycled when the RecyclerView is detached, so their views can
                    // be reused instead of kept alive.
                    setRecycleChildrenOnDetach(true)
                }

                adapter = this@UnloadedProductListFragment.adapter
            }
    }

    /**
     * Here the adapter parameter is the item's own IAdapter and shadows the fragment's field.
     */
    private val longClickListener: (View, IAdapter<OrderProductItem>, OrderProductItem, Int) -> Boolean = { _, adapter, item, position ->
        onItemLongClicked(adapter, item, position)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun addAllToCart() {
        val cartGoodsList: MutableList<CartGoods> = ArrayList<CartGoods>()

        // Starts as "all added" and is only downgraded by the checks below.
        var message = R.string.products_added_all
        var hasOrderProduct = false

        for (product in adapter?.adapterItems.orEmpty()
            .filterIsInstance<OrderProductItem>()
            .map { it.orderProduct }) {

            // A product without goods cannot be added, so it makes the result partial.
            if (product.goods == null) {
                message = R.string.products_added_partially
            }

            product.goods?.let { g ->
                hasOrderProduct = true

                // Only goods with a cart entry whose count is exactly 0 are added. For example,
                // products with no goods, with count 2, and with count 0 and countOrder 5 give one
                // item set to 5f and a "partially" message.
                if (g.cartGoods != null && g.cartGoods!!.count == 0f) {
                    // If countOrder is null, the product is not added.
                    val count = product.countOrder
                    if (count != null) {
                        g.setupToCart(count.toFloat())

                        cartGoodsList += g.cartGoods!!
                    } else {
                        message = R.string.products_added_partially
                    }
                }
            }
        }

        // The "none" message applies only when no product had goods. If all had goods but each was
        // already counted in the cart, the list is empty and the message stays "all".
        if (cartGoodsList.isEmpty()) {
            if (!hasOrderProduct) {
                message = R.string.products_added_none
            }
        } else {
            presenter.addToCart(cartGoodsList)

            // A full refresh redraws every row with the counts just set by setupToCart.
            adapter?.notifyDataSetChanged()
        }

        Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG).show()

        // The event carries the resolved message text rather than the resource id.
        AnalyticsTracker.logEvent(
            AnalyticsEvent.UNSHIPPED_GOODS_TRY_ORDER,
            getString(message)
        )
    }

    private fun onRetryClicked(view: View) {
        presenter.loadProductList()
    }

    private fun onItemLongClicked(
        adapter: IAdapter<OrderProductItem>,
        item: OrderProductItem,
        position: Int
    ): Boolean {
        selectedPosition = position
        // The comment product is taken from the adapter's item at the pressed position and set
        // before the card opens.
        presenter.setSelectedProductComment((adapter.getAdapterItem(position) as OrderProductItem).orderProduct)

        when {
            // The card opens only when a fragmentPresenter exists and the product has goods;
            // otherwise, including a missing fragmentPresenter, the not-in-catalog Snackbar shows.
            fragmentPresenter != null && item.orderProduct.goods != null -> {
                item.orderProduct.goods?.let { goods ->
                    presenter.trackProductCard()

                    fragmentPresenter?.openGood(
                        goods.vendorCode,
                        goods.id,
                        GoodSection.ORDER_PRODUCT,
                        false,
                        false,
                        false
                    )
                }
            }

            else -> Snackbar.make(
                requireView(),
                getString(R.string.goods_not_in_catalog),
                Snackbar.LENGTH_LONG
            ).show()
        }
        // Returning true consumes the long press.
        return true
    }

    private fun onAddAllClicked(view: View) {
        addAllToCart()
    }

    private fun showEmptyState() {
        binding.content.visibility = View.GONE
        binding.placeHolder.showEmptyState()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showProducts(orderProducts: List<OrderProduct>) {
        binding.placeHolder.hide()
        binding.content.visibility = View.VISIBLE

        adapter?.let { a ->
            a.clear()

            // Orders items by shippingDate as compared by DateUtils.compareDates.
            val comparator = Comparator(::compareByShippingDate)

            for (product in orderProducts) {
                OrderProductItem(requireContext(), product)
                        .also {
                            a.add(it)
                            it.setOnLongClickListener(longClickListener)
                            it.setPresenter(presenter)
                        }

            }

            val countItems = a.adapterItemCount

            // Swaps the adapter contents for the sorted list through a diff against the current
            // items.
            FastAdapterDiffUtil.set(a.itemAdapter, a.adapterItems.sortedWith(comparator))

            a.notifyDataSetChanged()

            a.notifyAdapterItemRangeInserted(countItems, a.adapterItemCount - countItems)
        }
    }

    private fun compareByShippingDate(
        item1: OrderProductItem,
        item2: OrderProductItem
    ): Int {

        return DateUtils.getInstance().compareDates(item1.orderProduct.shippingDate, item2.orderProduct.shippingDate)
    }

    override fun showCartBar() {
        binding.cartBar.show()
    }

    override fun returnToHome() {
        binding.apply {
            progress.visibility = View.GONE
            content.visibility = View.GONE
        }

        (requireActivity() as HomeActivity).resetToMainScreen()
    }

    override fun injectDependencies() {
        // providePresenter reads this, so it must be set before the presenter is created.
        clientComponent = appComponent.clientComponent
    }

    @ProvidePresenter
    fun providePresenter(): UnloadedProductListPresenter {
        return clientComponent.unloadedProductListPresenter()
    }

    override fun showProgress() {
        binding.progress.visibility = View.VISIBLE
    }

    override fun showProgressOnly() {
        binding.apply {
            progress.visibility = View.VISIBLE
            content.visibility = View.GONE
            placeHolder.hide()
        }
    }

    override fun hideProgress() {
        binding.progress.visibility = View.GONE
    }

    override fun showError(throwable: Throwable) {
        handleError(throwable)
    }

    override fun onCartLoadFailed(throwable: Throwable) {
        Logger.log("onLoadCartFailed")
    }

    override fun showOrderProducts(orderProductList: List<OrderProduct>) {
        // The progress bar hides first, so both the empty and the list state appear without it.
        binding.progress.visibility = View.GONE

        if (orderProductList.isEmpty()) {
            showEmptyState()
        } else {
            showProducts(orderProductList)
        }
    }

    override fun onLoadFailed(throwable: Throwable) {
        binding.progress.visibility = View.GONE

        handleError(throwable)
    }

    override fun showLoadError(throwable: Throwable) {
        binding.apply {
            progress.visibility = View.GONE

            // Only IOException gets the retry placeholder; other errors hide the placeholder and
            // keep the current content visible.
            when (throwable) {
                is IOException -> {
                    placeHolder.showErrorWithRetry { v -> onRetryClicked(v) }
                    content.visibility = View.GONE
                }
                else -> {
                    placeHolder.hide()
                    content.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun showCartTotals(cart: CartDTO) {
        binding.cartBar.updateSummary(cart.totalCount, cart.totalCost)
        binding.cartBar.show()
    }

    override fun updateProductInCart(orderProduct: OrderProduct) {
        orderProduct
            .takeIf {
                it.goods?.cartGoods != null
            }?.let { o ->
                adapter?.let { a ->
                    val item = a.getAdapterItem(selectedPosition)

                    // The incoming count and favourite flag are copied onto the item at
                    // selectedPosition; the two products are not matched by identity.
                    o.goods?.cartGoods?.count?.let { count ->
                        item?.orderProduct?.goods?.setupToCart(count)
                    }

                    // If the incoming product has no goods, the favourite flag becomes false.
                    item?.orderProduct?.goods?.isFavorite = o.goods?.isFavorite ?: false

                    // The item is written back to the same position, and only that row is redrawn.
                    a.set(selectedPosition, item)
                    a.notifyAdapterItemChanged(selectedPosition)
                }
            }
    }

    companion object {
        @JvmStatic
        fun newInstance(): UnloadedProductListFragment {
            return UnloadedProductListFragment()
        }
    }
}
