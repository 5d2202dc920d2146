/*
 * Drives the main catalog screen by drawing each MainUiState onto shimmers, the shop, story and
 * contract lists, three product carousels, the brands view, the sync and error views and
 * pull-to-refresh. Most user input leaves as a MainAction through dispatchAction, while some taps
 * call the presenter directly. One-shot MainUiEvent values come back through handleUiEvent.
 * setupView wires decorations, adapters and listeners once per view, and renderUiState may then
 * run many times, pushing only data and visibility. injectDependencies must run before viewModel
 * is first read, because the lazy factory reads the lateinit assistedFactory.
 */
package gb.cydatra.pro.ui.screen.main

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import decoration.SpacingDecoration
import com.google.android.material.color.MaterialColors
import gb.cydatra.pro.R
import gb.cydatra.pro.databinding.FragmentMainBinding
import gb.cydatra.pro.domain.model.Widget
import gb.cydatra.pro.model.CatalogFilter
import gb.cydatra.pro.model.database.dbo.CartGoods
import gb.cydatra.pro.model.enums.GoodSection
import gb.cydatra.pro.domain.model.GoodsListIds
import gb.cydatra.pro.model.params.GoodsListSource
import gb.cydatra.pro.ui.screen.partnerinfo.PartnerInfoPayload
import gb.cydatra.pro.ui.view.products.ProductsView
import gb.cydatra.pro.utils.UiLabel
import gb.cydatra.pro.utils.AnalyticsEvent
import gb.cydatra.pro.utils.AnalyticsTracker
import gb.cydatra.pro.utils.AppMetricaReporter
import extensions.hide
import extensions.show
import javax.inject.Inject
import adapters.ContractsAdapter
import adapters.ShopsAdapter
import adapters.StoriesAdapter
import app.mvi.BaseFragment

class MainFragment : BaseFragment<FragmentMainBinding, MainUiState, MainUiEvent, MainAction, MainViewModel>() {

    @Inject
    lateinit var assistedFactory: MainViewModelFactory

    /**
     * The factory lambda runs on the first read of viewModel, not at construction. It ignores
     * modelClass and always returns assistedFactory.create(), so the unchecked cast holds only
     * while MainViewModel is the sole class requested.
     */
    override val viewModel: MainViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = assistedFactory.create() as T
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMainBinding =
        FragmentMainBinding::inflate

    /**
     * These are null until initAdapters runs, so the safe calls in renderUiState and
     * handleWidgetState do nothing if a state arrives before setupView.
     */
    private var shopsAdapter: ShopsAdapter? = null
    private var storiesAdapter: StoriesAdapter? = null
    private var contractsAdapter: ContractsAdapter? = null

    companion object {
        @JvmStatic
        fun create(isFromPush: Boolean?) = MainFragment().apply {
            arguments = Bundle().apply {
                putBoolean("is_from_push", isFromPush ?: false)
            }
        }
    }


    override fun injectDependencies() {
        diComponent().fragmentComponent().inject(this)
    }

    /**
     * One SpacingDecoration instance is shared by all three lists, and each list gets it once per
     * view.
     */
    override fun setupView(savedInstanceState: Bundle?) {
        presenter?.loadData()
        setupMenu()

        val dec = SpacingDecoration(requireContext())
        binding.rvShops.addItemDecoration(dec)
        binding.rvStories.addItemDecoration(dec)
        binding.rvContracts.addItemDecoration(dec)

        initAdapters()
        setupClickListeners()

        // Initial data loads only on a fresh start and never after state restoration. For example,
        // create(true) skips loadInitialData, while create(null) stores false and loads. A
        // fragment built without arguments also loads.
        if (savedInstanceState == null) {
            if (arguments == null || !requireArguments().getBoolean("is_from_push", false)) {
                presenter?.loadInitialData()
            }
        }
    }

    override fun renderUiState(state: MainUiState) {
        binding.shimmer.root.apply {
            if (state.isShimmerVisible) show() else hide()
        }

        if (state.isOffline) {
            // Offline: pulling only stops the refresh indicator
            binding.swipeRefresh.setOnRefreshListener { binding.swipeRefresh.isRefreshing = false }
        } else {
            // The listener is set again on every online render because an offline render may have
            // replaced it. isRefreshing follows the state only while online, and offline it is
            // cleared only by a pull.
            binding.swipeRefresh.apply {
                setOnRefreshListener(::onPullRefresh)
                isRefreshing = state.isRefreshing
            }
        }

        binding.content.visibility = if (state.isContentVisible) View.VISIBLE else View.GONE

        // Each submission passes a callback that dispatches the matching load-more action for that
        // list.
        shopsAdapter?.submitList(state.shopItems) { onShopsLoadMore() }
        storiesAdapter?.submitList(state.storyItems) { onStoriesLoadMore() }

        handleWidgetState(state.widget, state.isWidgetLoading)

        binding.promoProducts.submitItems(state.promoItems, state.isProductsLoading)
        binding.trendProducts.submitItems(state.trendItems, state.isProductsLoading)
        binding.newProducts.submitItems(state.newItems, state.isProductsLoading)

        binding.brandsView.setData(state.brandItems)

        binding.rvShops.apply { visibility = if (state.isShopsVisible) View.VISIBLE else View.GONE }
        binding.rvStories.apply { visibility = if (state.isStoriesVisible) View.VISIBLE else View.GONE }

        binding.promoProducts.apply { visibility = if (state.isPromoVisible) View.VISIBLE else View.GONE }
        binding.trendProducts.apply { visibility = if (state.isTrendVisible) View.VISIBLE else View.GONE }
        binding.newProducts.apply { visibility = if (state.isNewVisible) View.VISIBLE else View.GONE }

        binding.brandsView.apply { visibility = if (state.isBrandsVisible) View.VISIBLE else View.GONE }

        binding.viewCatalogSync.apply {
            visibility = if (state.isCatalogSyncVisible) View.VISIBLE else View.GONE
            progress = state.catalogSyncProgress
        }

        binding.viewErrorCatalog.apply { visibility = if (state.isCatalogErrorVisible) View.VISIBLE else View.GONE }

        // The two buttons are never shown together. Connect-us needs online, and cooperate needs
        // offline with content shown and no sync running. For example, offline with content
        // visible and sync visible hides both.
        binding.btnConnectUs.apply { visibility = if (!state.isOffline) View.VISIBLE else View.GONE }
        binding.btnCooperate.apply {
            visibility = if (state.isOffline && state.isContentVisible && !state.isCatalogSyncVisible) {
                View.VISIBLE
            } else View.GONE
        }

        // The retry handler dispatches the same Retry action as viewErrorCatalog's retry button.
        if (state.showPlaceholderRetry) {
            binding.placeHolder.showRetry { onRetryCatalogClick(it) }
        } else {
            binding.placeHolder.hide()
        }
    }

    /**
     * checkLayoutParams rewrites every child's width on each check and always accepts the params.
     * On a 400 px wide list, each card becomes 340 px.
     */
    private fun initAdapters() {
        // Each contract card takes 85% of the list width
        val layoutManager = object : LinearLayoutManager(context) {
            override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
                lp?.width = (width * 0.85).toInt()
                return true
            }
        }
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.rvContracts.layoutManager = layoutManager

        // Shop and story taps go through the view model. A contract card tap instead logs the same
        // WIDGET_CLICK event as the widget title and calls presenter.openSection(5) directly.
        shopsAdapter = ShopsAdapter { dispatchAction(MainAction.ShopClick(it)) }
        storiesAdapter = StoriesAdapter { dispatchAction(MainAction.StoryClick(it)) }
        contractsAdapter = ContractsAdapter {
            AnalyticsTracker.logEvent(AnalyticsEvent.WIDGET_CLICK)
            presenter?.openSection(5)
        }

        binding.apply {
            rvShops.adapter = shopsAdapter
            rvStories.adapter = storiesAdapter
            rvContracts.adapter = contractsAdapter
        }
    }

    private fun setupClickListeners() {
        binding.apply {
            // All three carousels share the default item, favorite, count and add-to-cart
            // handlers, and differ only in the action sent for "all".
            promoProducts.apply {
                bindProductsView(promoProducts, onAllClicked = { dispatchAction(MainAction.PromoAll) })
            }
            trendProducts.apply {
                bindProductsView(trendProducts, onAllClicked = { dispatchAction(MainAction.TrendAll) })
            }
            newProducts.apply {
                bindProductsView(newProducts, onAllClicked = { dispatchAction(MainAction.NewAll) })
            }
            brandsView.apply {
                onBrandClick = { item, pos -> dispatchAction(MainAction.BrandClick(item, pos)) }
                // Here BlockOpen is dispatched before BrandsAll, using a fixed header string. The
                // product carousels do the reverse, sending their own action first and then
                // BlockOpen with the view's title.
                onAllClicked = {
                    openBrandsBlock(getString(R.string.home_carousel_header_favorite_brands))
                    dispatchAction(MainAction.BrandsAll)
                }
            }
            viewErrorCatalog.setOnRetryClickListener {
                dispatchAction(MainAction.Retry)
            }
            btnConnectUs.setOnClickListener(::onConnectUsClick)
            btnCooperate.setOnClickListener(::onCooperateClick)
            // The spinner color is resolved from the colorError theme attribute against the root
            // view.
            swipeRefresh.setColorSchemeColors(
                MaterialColors.getColor(binding.root, R.attr.colorError)
            )
            // This listener is only the starting one, because renderUiState replaces it on every
            // render.
            swipeRefresh.setOnRefreshListener(::onPullRefresh)
            viewTitleClick.setOnClickListener(::onWidgetTitleClick)
            viewAvocadoClick.setOnClickListener(::onAvocadoClick)
        }
    }

    /**
     * Only request code 2 is handled, which is the code the scan-barcode menu item uses for the
     * camera request. Other codes are ignored.
     */
    override fun onPermissionResult(requestCode: Int) {
        when (requestCode) {
            2 -> {
                presenter?.onPermissionGranted()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray,
    ) {
        when (requestCode) {
            2 -> {
                // For the camera request, the result is passed on together with the camera title
                // and the denied-message strings.
                handlePermissionsResult(
                    requestCode, permissions, grantResults,
                    getString(R.string.camera_permission_title),
                    getString(R.string.permission_denied_message)
                )
            }
        }
    }


    /**
     * Position changes need no handling on this screen.
     */
    override fun onPositionChanged(position: Int) {}

    override fun onResume() {
        super.onResume()
        // The presenter is told the screen is visible on each resume. onDestroyView reports GONE.
        presenter?.setVisibilityState(View.VISIBLE)
    }

    override fun onDestroyView() {
        // Detaching the adapters unregisters each RecyclerView's observer from its adapter.
        // Without this, the adapter fields would keep the destroyed views reachable. This happens
        // before the super call, while binding is still used here.
        presenter?.setVisibilityState(View.GONE)
        binding.rvStories.adapter = null
        binding.rvShops.adapter = null
        binding.rvContracts.adapter = null
        super.onDestroyView()
    }

    override fun handleUiEvent(event: MainUiEvent) {
        // Events are split between presenter calls and local helpers. Navigation, loading and
        // header changes go to the presenter, and scroll events reset a list to its first item.
        when (event) {
            is MainUiEvent.ShowError -> showError(event.message)
            is MainUiEvent.OpenSection -> openCatalogSection(event.categoryId, event.title)
            is MainUiEvent.ShowLoading -> presenter?.setRefreshing(true)
            is MainUiEvent.TabSelected -> {
                // The tab index is passed to the presenter unchanged.
                presenter?.onTabSelected(event.index)
            }

            is MainUiEvent.OpenBrands -> presenter?.openBrands(event.brandId, event.brandName)
            is MainUiEvent.OpenPromo -> openGoodsList(isPromo = true)
            is MainUiEvent.OpenCart -> presenter?.openCart()
            is MainUiEvent.OpenNovelty -> {
                // Novelty opens the goods list restricted to new items and sorted by NOVELTY.
                openGoodsList(
                    isNoveltyOnly = true,
                    orderType = CatalogFilter.OrderType.NOVELTY
                )
            }

            is MainUiEvent.OpenCatalog -> presenter?.onBlockOpened()
            is MainUiEvent.SetLoading -> setLoadingState(event.isLoading)
            is MainUiEvent.ScrollShops -> binding.rvShops.scrollToPosition(0)
            is MainUiEvent.ScrollStories -> binding.rvStories.scrollToPosition(0)
            is MainUiEvent.ApplyHeader -> applyHeader(event.title, event.subtitle)
            is MainUiEvent.OpenPartnerInfo -> openPartnerInfo(event.partnerId)
        }
    }

    private fun applyHeader(title: String, subtitle: String) {
        // The title is set before the subtitle.
        presenter?.setHeaderTitle(title)
        presenter?.setHeaderSubtitle(subtitle)
    }

    private fun onShopsLoadMore() {
        dispatchAction(MainAction.LoadMoreShops)
    }

    private fun onStoriesLoadMore() {
        dispatchAction(MainAction.LoadMoreStories)
    }

    private fun onRetryCatalogClick(@Suppress("UNUSED_PARAMETER") v: View) {
        dispatchAction(MainAction.Retry)
    }

    private fun onConnectUsClick(@Suppress("UNUSED_PARAMETER") v: View) {
        presenter?.connectUs()
        AnalyticsTracker.logEvent(AnalyticsEvent.CONNECT_US_CLICK)
    }

    private fun onCooperateClick(@Suppress("UNUSED_PARAMETER") v: View) {
        dispatchAction(MainAction.Cooperate)
    }

    /**
     * This is used both as the starting listener and as the listener set on each online render.
     * Every pull therefore dispatches PullRefresh and logs the event.
     */
    private fun onPullRefresh() {
        dispatchAction(MainAction.PullRefresh)
        AnalyticsTracker.logEvent(AnalyticsEvent.PULL_REFRESH_MAIN)
    }

    /**
     * This logs the same WIDGET_CLICK event as a contract card tap. It then calls
     * onWidgetTitleClicked before onWidgetOpened.
     */
    private fun onWidgetTitleClick(@Suppress("UNUSED_PARAMETER") v: View) {
        AnalyticsTracker.logEvent(AnalyticsEvent.WIDGET_CLICK)
        presenter?.onWidgetTitleClicked()
        presenter?.onWidgetOpened()
    }

    private fun onAvocadoClick(@Suppress("UNUSED_PARAMETER") v: View) {
        AnalyticsTracker.logEvent(AnalyticsEvent.AVOCADO_WIDGET_CLICK)
        // Unlike the title tap, this opens section 71 directly instead of going through the view
        // model.
        presenter?.openSection(71)
    }

    private fun setupMenu() {
        val menuProvider = object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.main_menu, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Returning false for other items leaves them for other menu handlers.
                return when (menuItem.itemId) {
                    R.id.search -> {
                        dispatchAction(MainAction.Search)
                        true
                    }

                    R.id.scanBarcode -> {
                        // The scan item sends Barcode and also requests CAMERA with code 2, which
                        // both permission callbacks above match.
                        dispatchAction(MainAction.Barcode)
                        permissionHelper()?.requestPermission(
                            activity,
                            Manifest.permission.CAMERA,
                            2
                        )
                        true
                    }

                    else -> false
                }
            }
        }
        // Because it is tied to viewLifecycleOwner at RESUMED, the items are added when the view
        // resumes and removed when it drops below resumed. The provider is dropped for good when
        // the view is destroyed.
        activity?.addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    private fun setLoadingState(isLoading: Boolean) {
        if (isLoading) {
            presenter?.showLoading()
        } else {
            presenter?.hideLoading()
        }
    }

    /**
     * Lists are always opened with empty ids and the third argument false. For example, OpenPromo
     * gives fromAction=true, fromNew=false and no orderType, while OpenNovelty gives fromNew=true
     * with NOVELTY order.
     */
    private fun openGoodsList(
        isPromo: Boolean = false,
        isNoveltyOnly: Boolean = false,
        orderType: CatalogFilter.OrderType? = null
    ) {
        presenter?.openGoodsList(
            GoodsListIds.empty(),
            orderType,
            false,
            GoodsListSource(
                fromAction = isPromo,
                fromNew = isNoveltyOnly,
            )
        )
    }

    private fun openCatalogSection(categoryId: String, categoryName: String) {
        // Sections opened from here are always tagged GoodSection.MAIN with all three flags false.
        presenter?.openCatalogSection(categoryId, categoryName, GoodSection.MAIN, false, false, false)
    }

    /**
     * By default, item, favorite and count changes become actions. Add-to-cart is only reported to
     * AppMetrica and is not dispatched.
     */
    private fun bindProductsView(
        productsView: ProductsView,
        onItemClicked: (goodsId: String, title: String) -> Unit = { id, title ->
            dispatchAction(MainAction.ProductClick(id, title))
        },
        onFavoriteClicked: (goodsId: String, isLiked: Boolean) -> Unit = { id, isLiked ->
            dispatchAction(MainAction.FavoriteClick(id, isLiked))
        },
        onChangeCount: (goods: CartGoods) -> Unit = { goods ->
            dispatchAction(MainAction.ChangeCount(goods))
        },
        onAddToCartClicked: (goodsId: String) -> Unit = ::reportAddToCartEvent,
        onAllClicked: () -> Unit,
    ) {
        productsView.onItemClicked = onItemClicked
        productsView.onFavoriteClicked = onFavoriteClicked
        productsView.changeCountListener = onChangeCount
        productsView.onAddToCartClicked = onAddToCartClicked
        // The view's own block title is used here, so every carousel "all" tap dispatches both the
        // caller's action and BlockOpen.
        productsView.onAllClicked = { blockTitle ->
            onAllClicked()
            openBrandsBlock(blockTitle)
        }
    }

    /**
     * The widget shimmer shows only while loading with a widget present. The contracts shimmer
     * also needs non-empty contractLimits. For example, loading with empty limits shows the widget
     * shimmer but hides both the contracts shimmer and the list.
     */
    private fun handleWidgetState(widget: Widget?, isWidgetLoading: Boolean) {
        val widgetShimmer = binding.shimmerWidget
        if (isWidgetLoading && widget != null) widgetShimmer.show() else widgetShimmer.hide()

        val contractsShimmer = binding.shimmerContracts
        val contractLimits = widget?.contractLimits
        when {
            isWidgetLoading && widget != null && !contractLimits.isNullOrEmpty() -> contractsShimmer.show()
            else -> contractsShimmer.hide()
        }

        binding.apply {
            clWidget.visibility = if (widget != null) View.VISIBLE else View.GONE
            rvContracts.visibility =
                if (widget != null && !contractLimits.isNullOrEmpty()) View.VISIBLE else View.GONE
        }

        // With no widget, the block is hidden above, so the contents below are left as they were.
        if (widget == null) return

        // The image and the text title replace each other, so exactly one of them is shown for a
        // present widget.
        binding.ivAvocado.visibility = if (widget.isAvocado) View.VISIBLE else View.GONE
        binding.tvWidgetTitle.visibility = if (!widget.isAvocado) View.VISIBLE else View.GONE

        contractsAdapter?.submitList(widget.contractLimits)

        binding.viewAvocadoParam1.root.visibility =
            if (widget.avocado != null) View.VISIBLE else View.GONE
        binding.viewAvocadoParam2.root.visibility =
            if (widget.avocado != null) View.VISIBLE else View.GONE

        // Both rows draw their progress bars from avocado.percent. Only the text differs, with a
        // formatted percent in the first row and fact against plan in the second.
        widget.avocado?.let { avocado ->
            binding.viewAvocadoParam1.apply {
                tvTitle.text = avocado.titlePercent
                tvValue.text = String.format(getString(R.string.value_with_percent), avocado.percent)
                iProgress.progress = avocado.percent
            }
            binding.viewAvocadoParam2.apply {
                tvTitle.text = avocado.title
                tvValue.text = getString(R.string.fact_plan_pattern, avocado.fact, avocado.plan)
                iProgress.progress = avocado.percent
            }
        }
    }

    private fun openPartnerInfo(partnerId: Int) {
        presenter?.openPartnerInfo(PartnerInfoPayload(partnerId))
    }

    private fun reportAddToCartEvent(goodsId: String) {
        // The payload nests goodsId one level deep. The outer key is UiLabel.PAGE's paramValue and
        // the inner key is UiLabel.MAIN's. For goodsId "42", this gives {PAGE: {MAIN: "42"}}.
        val data = mapOf(
            UiLabel.PAGE.paramValue to mapOf(UiLabel.MAIN.paramValue to goodsId)
        )
        AppMetricaReporter.reportEventWithParams(AnalyticsEvent.ADD_TO_CART, data)
    }


    /**
     * Despite its name, this serves all three product carousels as well as the brands view,
     * sending the tapped block's title.
     */
    private fun openBrandsBlock(title: String) {
        dispatchAction(MainAction.BlockOpen(title))
    }
}
