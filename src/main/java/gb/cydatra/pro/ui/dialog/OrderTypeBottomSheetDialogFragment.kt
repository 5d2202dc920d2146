/*
 * A bottom sheet that lists catalog sort orders and passes the tapped one to
 * GoodsOrderTypePresenter, then closes. The three setters must run before setupDialog. That is
 * where sortMode picks the layout and showExtraOptions decides whether the relevance row is shown.
 * The click handlers read sortMode and fromSearch again when a row is tapped. In mode 0 a tap
 * applies the order together with the fromSearch flag and may log an analytics event. In any other
 * mode a tap only notifies the presenter. Dragging the sheet closed dismisses the fragment just as
 * a tap does.
 */
package gb.cydatra.pro.ui.dialog

import app.dialog.BaseSheetFragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior

import gb.cydatra.pro.R
import gb.cydatra.pro.databinding.DialogOrderTypeBinding
import gb.cydatra.pro.model.CatalogFilter
import gb.cydatra.pro.presentation.presenter.GoodsOrderTypePresenter
import gb.cydatra.pro.utils.AnalyticsEvent
import gb.cydatra.pro.utils.AnalyticsTracker

import extensions.isSeller
import extensions.orderTypeName

import moxy.MvpView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import app.di.ClientComponent

class OrderTypeBottomSheetDialogFragment : BaseSheetFragment(), MvpView {

    // 0 applies the order type directly, any other mode only reports it to the presenter
    private var sortMode = 0
    /**
     * Read only in setupClickListeners, so a change made after the dialog is set up has no visible
     * effect.
     */
    private var showExtraOptions = false
    /**
     * Forwarded to applyOrderType and also gates reportSortType, so false means no analytics event
     * is logged.
     */
    private var fromSearch = false

    companion object

    /**
     * Must be called before setupDialog to affect the layout. A later change still switches which
     * presenter method the handlers call.
     */
    fun setSortMode(mode: Int) {
        sortMode = mode
    }
    fun setFromSearch(fromSearch: Boolean) {
        this.fromSearch = fromSearch
    }

    fun setShowExtraOptions(showExtraOptions: Boolean) {
        this.showExtraOptions = showExtraOptions
    }

    private lateinit var clientComponent: ClientComponent
    private lateinit var binding: DialogOrderTypeBinding

    /**
     * Without this, a sheet swiped to STATE_HIDDEN would leave the fragment alive with nothing on
     * screen, so hiding is turned into dismiss().
     */
    private val bottomSheetCallback = object: BottomSheetBehavior.BottomSheetCallback() {

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss()
            }
        }
    }

    @InjectPresenter
    lateinit var presenter: GoodsOrderTypePresenter

    /**
     * Relies on initView having set clientComponent before Moxy asks for the presenter.
     */
    @ProvidePresenter
    fun createPresenter(): GoodsOrderTypePresenter = clientComponent.goodsOrderTypePresenter()

    /**
     * Runs before createPresenter needs clientComponent, and reading it earlier would throw
     * because the property is lateinit.
     */
    override fun initView() {
        clientComponent = appComponent.clientComponent
    }

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)

        val contentView: View
        // Picks the layout by mode; any non-zero value takes the second layout.
        if (sortMode == 0) {
            contentView = View.inflate(context, R.layout.dialog_order_type, null)
        } else {
            contentView = View.inflate(context, R.layout.dialog_auto_order_sort_type, null)
        }

        dialog.setContentView(contentView)

        // The inflated view's parent is the sheet container, and its CoordinatorLayout params
        // carry the BottomSheetBehavior. The casts throw if the parent or its params are of
        // another type.
        with((contentView.parent as View).layoutParams as CoordinatorLayout.LayoutParams) {
            val behavior = this.behavior
            if (behavior != null && behavior is BottomSheetBehavior<*>) {
                behavior.setBottomSheetCallback(bottomSheetCallback)
            }
        }

        // Bound only after setContentView and before setupClickListeners, which reads binding.
        binding = DialogOrderTypeBinding.bind(contentView)
        setupClickListeners(contentView)
    }

    private fun setupClickListeners(rootView: View) {
        val isSeller = rootView.isSeller()

        // Rows hidden here stay hidden whatever the layout sets.
        if (isSeller) {
            binding.orderByRating.visibility = View.GONE
            binding.orderByRatingsCount.visibility = View.GONE
        }
        // Only turns the relevance row on; when false, the layout's own visibility for it stands.
        if (showExtraOptions) {
            binding.orderByRelevance.visibility = View.VISIBLE
        }

        // Each row is wired to its handler through a function reference; every handler ends by
        // dismissing the sheet.
        binding.orderByPopular.setOnClickListener(::onPopularityClick)
        binding.orderByNew.setOnClickListener(::onNoveltyClick)
        binding.orderByName.setOnClickListener(::onNameClick)
        binding.orderByPriceAsc.setOnClickListener(::onPriceAscClick)
        binding.orderByPriceDesc.setOnClickListener(::onPriceDescClick)
        binding.orderBySale.setOnClickListener(::onSaleClick)
        binding.orderByRating.setOnClickListener(::onRatingClick)
        binding.orderByRatingsCount.setOnClickListener(::onRatingsCountClick)
        binding.orderByRelevance.setOnClickListener(::onRelevancyClick)
    }

    /**
     * Every order handler follows this shape: mode 0 applies the type with fromSearch and then
     * reports it, while other modes only call notifyOrderTypeChange.
     */
    private fun onPriceDescClick(view: View) {
        if (sortMode == 0) {
            presenter.applyOrderType(CatalogFilter.OrderType.PRICE_DESC, fromSearch)
            reportSortType(CatalogFilter.OrderType.PRICE_DESC)
        } else {
            presenter.notifyOrderTypeChange(CatalogFilter.OrderType.PRICE_DESC)
        }
        dismiss()
    }

    private fun onSaleClick(view: View) {
        if (sortMode == 0) {
            presenter.applyOrderType(CatalogFilter.OrderType.SALE, fromSearch)
            reportSortType(CatalogFilter.OrderType.SALE)
        } else {
            presenter.notifyOrderTypeChange(CatalogFilter.OrderType.SALE)
        }
        dismiss()
    }

    private fun onRatingClick(view: View) {
        if (sortMode == 0) {
            presenter.applyOrderType(CatalogFilter.OrderType.RATING, fromSearch)
            reportSortType(CatalogFilter.OrderType.RATING)
        } else {
            presenter.notifyOrderTypeChange(CatalogFilter.OrderType.RATING)
        }
        dismiss()
    }

    private fun onRatingsCountClick(view: View) {
        if (sortMode == 0) {
            presenter.applyOrderType(CatalogFilter.OrderType.RATINGS_COUNT, fromSearch)
            reportSortType(CatalogFilter.OrderType.RATINGS_COUNT)
        } else {
            presenter.notifyOrderTypeChange(CatalogFilter.OrderType.RATINGS_COUNT)
        }
        dismiss()
    }

    /**
     * Unlike the other handlers, this one has no branch for non-zero modes, so there it only
     * dismisses.
     */
    private fun onRelevancyClick(view: View) {
        if (sortMode == 0) {
            presenter.applyOrderType(CatalogFilter.OrderType.RELEVANCY, fromSearch)
            reportSortType(CatalogFilter.OrderType.RELEVANCY)
        }
        dismiss()
    }

    private fun onPopularityClick(view: View) {
        if (sortMode == 0) {
            presenter.applyOrderType(CatalogFilter.OrderType.POPULARITY, fromSearch)
            reportSortType(CatalogFilter.OrderType.POPULARITY)
        } else {
            presenter.notifyOrderTypeChange(CatalogFilter.OrderType.POPULARITY)
        }
        dismiss()
    }

    private fun onNoveltyClick(view: View) {
        if (sortMode == 0) {
            presenter.applyOrderType(CatalogFilter.OrderType.NOVELTY, fromSearch)
            reportSortType(CatalogFilter.OrderType.NOVELTY)
        } else {
            presenter.notifyOrderTypeChange(CatalogFilter.OrderType.NOVELTY)
        }
        dismiss()
    }

    private fun onNameClick(view: View) {
        if (sortMode == 0) {
            presenter.applyOrderType(CatalogFilter.OrderType.NAME, fromSearch)
            reportSortType(CatalogFilter.OrderType.NAME)
        } else {
            presenter.notifyOrderTypeChange(CatalogFilter.OrderType.NAME)
        }
        dismiss()
    }

    private fun onPriceAscClick(view: View) {
        if (sortMode == 0) {
            presenter.applyOrderType(CatalogFilter.OrderType.PRICE_ASC, fromSearch)
            reportSortType(CatalogFilter.OrderType.PRICE_ASC)
        } else {
            presenter.notifyOrderTypeChange(CatalogFilter.OrderType.PRICE_ASC)
        }
        dismiss()
    }

    /**
     * Runs before dismiss() in each handler, while requireContext() still has an attached context
     * to resolve the order type's display name. E.g. a PRICE_ASC tap with fromSearch false logs
     * nothing.
     */
    private fun reportSortType(orderType: CatalogFilter.OrderType) {
        if (!fromSearch) return
        AnalyticsTracker.logEvent(AnalyticsEvent.SORT_TYPE_FROM_SEARCH, requireContext().orderTypeName(orderType))
    }
}
