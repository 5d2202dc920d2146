/*
 * Shows a product list whose content and header depend on the GoodsPayload read from the fragment
 * arguments, and builds its GoodsViewModel with the injected assisted factory. State is drawn in
 * two places: classic views (header, sort and filter bar, sync progress, retry card) and three
 * Compose hosts (product grid, no-favourites placeholder, cart widget). Clicks, menu items, dialog
 * callbacks and lifecycle callbacks become GoodsAction values passed to setUiAction. One-off
 * GoodsAction2 events come back through handleUiEvent and open other screens through host or child
 * dialogs. assistedFactory is set only in initViews, so the view model must not be read before
 * that call.
 */
package gb.cydatra.pro.ui.screen.goods

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.mvi.PermissionFragment
import app.cart.widget.CartWidget
import app.filters.FiltersFragment
import gb.cydatra.pro.databinding.FragmentGoodsBinding
import gb.cydatra.pro.domain.model.PhotoWithPreview
import gb.cydatra.pro.domain.model.ProductSection
import gb.cydatra.pro.domain.model.catalog.CatalogSyncState
import gb.cydatra.pro.domain.model.filters.AvailableFilters
import gb.cydatra.pro.domain.model.filters.CatalogFilter
import gb.cydatra.pro.domain.model.filters.OrderType
import gb.cydatra.pro.domain.model.goods.Product
import gb.cydatra.pro.ui.screen.detailedproduct.DetailedProductPayload
import gb.cydatra.pro.ui.screen.filters.FiltersPayload
import gb.cydatra.pro.ui.screen.gallery.GalleryPayload
import gb.cydatra.pro.ui.screen.ordertype.OrderTypePayload
import gb.cydatra.pro.utils.AnalyticsEvent
import gb.cydatra.pro.utils.AppMetricaReporter
import gb.cydatra.pro.utils.UiLabel
import app.goods.GoodsScreenFactory
import app.favourites.FavouritesPlaceholder
import app.favourites.GoodsList
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import app.ordertype.ui.OrderTypeFragment
import gb.cydatra.pro.R
import app.theme.AppTheme

class GoodsFragment :
    PermissionFragment<FragmentGoodsBinding, GoodsUiState, GoodsAction2, GoodsAction, GoodsViewModel>(),
    MenuProvider {

    /**
     * Filled by the inject call in initViews and read only when the view model factory runs;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var assistedFactory: GoodsScreenFactory

    /**
     * Set only when onCreateMenu inflates the scan menu, which happens only for payloads from the
     * main screen; otherwise it stays null and renderCatalogSync skips the visibility update.
     */
    private var cameraMenuItem: MenuItem? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentGoodsBinding
        get() = FragmentGoodsBinding::inflate

    /**
     * The custom factory ignores the requested class and always builds the model from payload, so
     * the first access reads the arguments too.
     */
    override val viewModel: GoodsViewModel by viewModels { createViewModelFactory() }

    /**
     * Read on first use, so newInstance must have put the payload in the arguments before the view
     * model, header or menu touch it.
     */
    private val payload: GoodsPayload by lazy { readPayloadArgument() }

    /**
     * This is a one-shot scroll-to-top request, not a loading flag. OnScrollToTop sets it to
     * true, and the list composable resets it to false after scrolling, so the next request
     * changes the value again and re-fires the effect.
     */
    private val loadingState = MutableStateFlow(false)

    /**
     * On API 33 and up the typed getParcelable is used, and below that the deprecated untyped one.
     * With no arguments requireArguments throws IllegalStateException, and a missing key yields
     * null, which makes the !! throw NullPointerException.
     */
    private fun readPayloadArgument(): GoodsPayload {
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable("payload", GoodsPayload::class.java)
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelable("payload")
        }
        return parcelable!! as GoodsPayload
    }

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The unchecked cast holds because this fragment only asks the provider for
                // GoodsViewModel.
                return assistedFactory.create(payload) as T
            }
        }
    }

    override fun initViews() {
        // Must run before anything touches viewModel, because the factory reads assistedFactory.
        appComponent.fragmentComponent().inject(this)
    }

    override fun setupUi(savedInstanceState: Bundle?) {
        activity?.let {
            // Tied to the view lifecycle at RESUMED, so the menu is added while the view is
            // resumed and removed when it drops below that state or is destroyed.
            it.addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)
            // Pans the window instead of resizing it when the keyboard opens.
            it.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }

        binding.apply {
            updateHeader()
            image.setOnClickListener(::onSearchClicked)
            secondLayout.setOnClickListener(::onSortButtonClicked)
            button.setOnClickListener(::onCatalogClicked)
            firstImage.setOnClickListener(::onFiltersClicked)
        }
        initCartWidget()
        hideKeyboard()
        binding.apply {
            composeFirst.apply {
                // Keeps the composition alive until the fragment's view lifecycle is destroyed
                // rather than when the view is detached.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    // Both flows are collected only while the view lifecycle is at least STARTED.
                    val uiState by viewModel.readOnlyState.collectAsStateWithLifecycle()
                    val scrollToTop by loadingState.collectAsStateWithLifecycle()
                    val listState = rememberLazyGridState()

                    // Scrolls the list back to the first item once requested, then clears the request.
                    LaunchedEffect(scrollToTop) {
                        if (scrollToTop) {
                            listState.scrollToItem(0)
                            // Setting false changes the effect key, which relaunches it; the false
                            // branch then does nothing, and the next true value triggers a new
                            // scroll.
                            loadingState.value = false
                        }
                    }

                    AppTheme {
                        GoodsList(
                            uiState,
                            listState,
                            isLargeScreen(),
                            payload.flow is GoodsFlow.Loyalty,
                            ::openGallery,
                            ::setUiAction,
                        )
                    }
                }
            }
            composeSecond.apply {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    AppTheme {
                        FavouritesPlaceholder(setUiAction = ::setUiAction)
                    }
                }
            }
        }
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Only the search and camera items are consumed and return true; any other id returns
        // false so other menu handlers can take it.
        when (menuItem.itemId) {
            R.id.item_search -> {
                setUiAction(GoodsAction.OnOpenSearchClick)
                return true
            }

            R.id.item_camera -> {
                // The action is sent first and the scanner is opened only from
                // onPermissionGranted; if getPermissionHelper returns null, no permission is
                // requested.
                setUiAction(GoodsAction.OnScanBarcodeClick)
                getPermissionHelper()?.requestPermission(
                    activity,
                    Manifest.permission.CAMERA,
                    CAMERA_PERMISSION_REQUEST_CODE
                )
                return true
            }
        }
        return false
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        // Clearing first leaves the menu empty for payloads not from the main screen, so other
        // fragments' items do not show here.
        menu.clear()
        if (payload.fromMainScreen) {
            menuInflater.inflate(R.menu.menu_scan_barcode_widget, menu)
            cameraMenuItem = menu.findItem(R.id.item_camera)
        }
    }

    /**
     * A denied permission needs no action on this screen.
     */
    override fun onPermissionNotGranted(requestCode: Int) {}

    override fun onPermissionGranted(requestCode: Int) {
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            host?.showScanBarcode()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only the camera request is forwarded, with the camera title and message strings for the
        // permission prompt; results for other codes are dropped.
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            handlePermissionResult(
                requestCode,
                permissions,
                grantResults,
                getString(R.string.camera_permission_title),
                getString(R.string.camera_permission_message)
            )
        }
    }

    override fun onPause() {
        super.onPause()
        setUiAction(GoodsAction.OnPause)
    }

    override fun onResume() {
        super.onResume()
        setUiAction(GoodsAction.OnResume)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Public entry used from outside the fragment to ask the view model to reload.
     */
    fun onRefreshRequested() {
        setUiAction(GoodsAction.OnRefresh)
    }

    override val defaultUrl: String
        get() = when {
            payload.flow is GoodsFlow.Favorites -> getString(R.string.favourites_placeholder)
            payload.fromMainScreen -> super.defaultUrl
            else -> ""
        }

    override fun refreshUrl() {
        // Skipped when this fragment is nested in a parent fragment.
        if (parentFragment != null) return
        super.refreshUrl()
    }

    override fun handleUiEvent(uiEvent: GoodsAction2) {
        when (uiEvent) {
            is GoodsAction2.ProcessError -> processError(uiEvent.error)
            is GoodsAction2.OnOpenGoodsInfoScreen -> openProductDetails(uiEvent.product)
            is GoodsAction2.OnOpenSortScreen -> {
                showOrderTypePicker(uiEvent.orderType)
            }

            // Only raises the scroll request; the LaunchedEffect in the grid host does the
            // scrolling.
            GoodsAction2.OnScrollToTop -> loadingState.value = true

            GoodsAction2.OnOpenSearchScreen -> {
                // Opening search only hides the catalog panel here.
                hideCatalogPanel()
            }
            is GoodsAction2.OpenFilters -> {
                showFilters(
                    uiEvent.currentFilter,
                    uiEvent.availableFilters,
                    uiEvent.showAllFilters,
                    uiEvent.productsCount
                )
            }

            GoodsAction2.DoUpAction -> host?.showCatalogTab()
        }
    }

    override fun renderState(uiState: GoodsUiState) {
        // The icon follows uiState.isGrid: the grid drawable when true, the list drawable
        // otherwise.
        val iconRes = when {
            uiState.isGrid -> R.drawable.ic_toggle_grid
            else -> R.drawable.ic_toggle_list
        }
        binding.firstImage.setImageResource(iconRes)
        renderEmptyState(uiState)
        renderCatalogSync(uiState)
        binding.secondText.text = requireContext().getString(uiState.catalogFilter.orderType.nameRes)
        // The badge shows the filter count, for example "3" for three filters, and is hidden when
        // the count is 0.
        binding.thirdText.text = "${uiState.catalogFilter.getFilterCount()}"
        binding.thirdText.isVisible = uiState.catalogFilter.getFilterCount() > 0
        binding.thirdLayout.isVisible = uiState.canShowSortingBar
    }

    private fun renderCatalogSync(uiState: GoodsUiState) {
        val syncState = uiState.catalogSyncState
        // Only the Loading state carries progress; every other state hides the bar and resets it
        // to 0.
        val progress = (syncState as? CatalogSyncState.Loading)?.progress
        if (progress != null) {
            binding.syncView.isVisible = true
            binding.syncView.progress = progress
        } else {
            binding.syncView.isVisible = false
            binding.syncView.progress = 0
        }
        // The retry card is shown only while a placeholder is set. The retry callback is
        // taken from the state of this render.
        binding.errorView.isVisible = uiState.placeholder != null
        binding.errorView.setOnRetryClickListener {
            onRetryClicked(uiState)
        }
        // The scan item is shown only after a successful sync when adding to cart is allowed. If
        // this render runs before onCreateMenu, the item is still null and only a later render
        // applies the value.
        cameraMenuItem?.isVisible =
            syncState is CatalogSyncState.Success && uiState.canShowAddToCart
    }

    private fun onRetryClicked(uiState: GoodsUiState) {
        // Does nothing when there is no placeholder or it has no retry callback.
        uiState.placeholder?.onRetryClick?.invoke()
    }

    private fun renderEmptyState(uiState: GoodsUiState) {
        binding.apply {
            // The spinner follows isLoading directly, on its own and apart from the two
            // placeholders below.
            progress.root.isVisible = uiState.isLoading
            // The plain empty placeholder and the no-favourites composable cannot both show,
            // because the plain one requires showNoFavourites to be false. A promo also hides the
            // plain placeholder.
            placeholder.isVisible = uiState.emptyResultIsVisible &&
                    !uiState.showNoFavourites && uiState.promo == null
            composeSecond.isVisible = uiState.showNoFavourites
        }
    }

    private fun openProductDetails(product: Product) {
        // The article opens in the CATALOG section, with two flags telling whether the list came
        // from the Loyalty or the PromotionProducts flow.
        host?.showDetailedProduct(
            DetailedProductPayload(
                product.article,
                ProductSection.CATALOG,
                payload.flow is GoodsFlow.Loyalty,
                payload.flow is GoodsFlow.PromotionProducts,
            )
        )
    }

    private fun hideCatalogPanel() {
        host?.hideCatalogPanel(false)
    }

    private fun showOrderTypePicker(orderType: OrderType) {
        // The picker gets the current order and whether the list holds search results. It is shown
        // without a tag in the child fragment manager, and a chosen order comes back as
        // OnSortingChanged.
        OrderTypeFragment.newInstance(
            OrderTypePayload(
                payload.flow is GoodsFlow.SearchProducts,
                orderType
            )
        ).apply {
            setOnOrderTypeSelectedListener(::onOrderTypeSelected)
            show(this@GoodsFragment.childFragmentManager, null)
        }
    }

    private fun onOrderTypeSelected(orderType: OrderType) {
        setUiAction(GoodsAction.OnSortingChanged(orderType))
    }

    private fun initCartWidget() {
        // Collects the same view model state as the grid but only passes cartBarData to the
        // widget.
        binding.composeThird.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val uiState by viewModel.readOnlyState.collectAsStateWithLifecycle()
                AppTheme {
                    CartWidget(
                        model = uiState.cartBarData,
                        onGiftClick = {
                            onCartBarOpen()
                        },
                    )
                }
            }
        }
    }

    private fun onCartBarOpen() {
        // The analytics event is reported before the cart opens, labelled with the product-list
        // screen.
        AppMetricaReporter.reportEventWithValue(AnalyticsEvent.CART_WIDGET_OPEN_BONUS_LIST, UiLabel.PRODUCT_LIST)
        host?.showCart()
    }

    private fun updateHeader() {
        // Search results get their own title; every other flow uses the catalog title.
        val title = if (payload.flow is GoodsFlow.SearchProducts) {
            R.string.search_results_value
        } else {
            R.string.name_of_screen_catalog
        }
        binding.firstText.text = getString(title)
        // The catalog button shows only for flows not in this list of seven, so for example a
        // Favorites list has no catalog button.
        binding.button.isVisible =
            payload.flow !is GoodsFlow.SearchProducts &&
                    payload.flow !is GoodsFlow.BrandProducts &&
                    payload.flow !is GoodsFlow.ManufacturerProducts &&
                    payload.flow !is GoodsFlow.FavoriteBrandProducts &&
                    payload.flow !is GoodsFlow.PromotionProducts &&
                    payload.flow !is GoodsFlow.ProductsByArticles &&
                    payload.flow !is GoodsFlow.Favorites
    }

    private fun showFilters(
        previousFilter: CatalogFilter,
        availableFilters: AvailableFilters?,
        showAllFilters: Boolean,
        productsCount: Int?
    ) {
        // Each dialog outcome maps to one action: an applied filter to OnFilterChanged, a cancel
        // to OnFilterReset, and newly loaded filter options to OnAvailableFiltersLoaded.
        FiltersFragment.newInstance(
            FiltersPayload(
                previousFilter,
                availableFilters,
                showAllFilters,
                productsCount,
            )
        ).apply {
            onCatalogFilterApplied = ::onFilterChanged
            onCancel = ::onFiltersDismissed
            onAvailableFiltersApplied = ::onAvailableFiltersChanged
            show(this@GoodsFragment.childFragmentManager, null)
        }
    }

    private fun onFilterChanged(filter: CatalogFilter) {
        setUiAction(GoodsAction.OnFilterChanged(filter))
    }

    private fun onFiltersDismissed() {
        setUiAction(GoodsAction.OnFilterReset)
    }

    private fun onAvailableFiltersChanged(availableFilters: AvailableFilters) {
        setUiAction(GoodsAction.OnAvailableFiltersLoaded(availableFilters))
    }

    private fun openGallery(url: String) {
        // Opens the gallery with a single photo whose full and preview URLs are the same, starting
        // at index 0.
        host?.showGallery(
            GalleryPayload(
                listOf(PhotoWithPreview(url, url)),
                0,
                false
            )
        )
    }

    private fun onSearchClicked(view: View) {
        setUiAction(GoodsAction.OnOpenSearchClick)
    }

    private fun onSortButtonClicked(view: View) {
        setUiAction(GoodsAction.OnOpenSortClick)
    }

    private fun onCatalogClicked(view: View) {
        // Ignored on large screens.
        if (!isLargeScreen()) host?.showCatalogTab()
    }

    private fun onFiltersClicked(view: View) {
        // Ignored on large screens; otherwise asks the view model to open the catalog filters.
        if (!isLargeScreen()) setUiAction(GoodsAction.OnOpenCatalogFilterClick)
    }

    /**
     * Public entry that replaces the shown search result with the given articles and the query
     * that produced them.
     */
    fun searchByArticles(
        articles: List<String>,
        query: String,
    ) {
        setUiAction(GoodsAction.OnUpdateSearchResult(articles, query))
    }

    companion object {
        /**
         * The same code is used when requesting and when matching results, so both sides must stay
         * equal.
         */
        private const val CAMERA_PERMISSION_REQUEST_CODE = 2

        @JvmStatic
        fun newInstance(payload: GoodsPayload): GoodsFragment =
            GoodsFragment().apply {
                // Stored under the same "payload" key that readPayloadArgument reads.
                arguments = bundleOf("payload" to payload)
            }
    }
}
