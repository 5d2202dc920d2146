/*
 * Hosts a Compose cart screen inside a view-binding fragment: the view model's state feeds the
 * Cart composable, and user actions go back to the model through setUiAction. Each new state also
 * passes through onUiStateChanged, which records whether the cart has items and shows or hides two
 * toolbar items; the menu provider reads the same flag whenever the menu is prepared. Navigation
 * events from the view model are mapped in handleUiEvent to single calls on the nullable host,
 * usually with a payload built here. Injection in initViews has to come before the first read of
 * viewModel. The camera permission is requested through a helper, and a granted result ends in
 * host.showEmptyList.
 */
package cart

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.catalog2.ProductFeedLoader
import app.mvi.PermissionFragment
import app.theme.Scaffold
import cart.components.Cart
import com.google.android.material.snackbar.Snackbar
import gb.cydatra.pro.R
import gb.cydatra.pro.databinding.FragmentComposeBinding
import gb.cydatra.pro.domain.model.ProductSection
import gb.cydatra.pro.domain.model.loyaltysystem.PointsForRedeem
import gb.cydatra.pro.domain.model.reports.ReportType
import gb.cydatra.pro.ui.screen.detailedproduct.DetailedProductPayload
import gb.cydatra.pro.ui.screen.garlalor.GarlaLorPayload
import gb.cydatra.pro.ui.screen.goods.GoodsFlow
import gb.cydatra.pro.ui.screen.goods.GoodsPayload
import gb.cydatra.pro.ui.screen.ordercheckout.OrderCheckoutPayload
import gb.cydatra.pro.utils.UiLabel
import javax.inject.Inject

class CartFragment :
    PermissionFragment<FragmentComposeBinding, CartUiState, NavigationEvent, CatalogAction, CartViewModel>() {

        /**
         * Supplies the generated binding's static inflate as a function reference for the base
         * type to use.
         */
        override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentComposeBinding =
            FragmentComposeBinding::inflate

        /**
         * The factory ignores modelClass and always returns the model built by assistedFactory.
         * The lazy reads assistedFactory only on first access, so injection must happen before
         * viewModel is first used.
         */
        override val viewModel: CartViewModel by viewModels {
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    assistedFactory.build() as T
            }
        }

        /**
         * Being lateinit, reading this before initViews injects it throws
         * UninitializedPropertyAccessException.
         */
        @Inject
        lateinit var assistedFactory: CartViewModel.FactoryWithArgs

        /**
         * Both items stay null until onCreateMenu runs; updateMenuVisibility uses safe calls, so
         * calling it earlier skips them.
         */
        private var primaryMenuItem: MenuItem? = null
        private var secondaryMenuItem: MenuItem? = null

        /**
         * Caches the latest state's non-emptiness so the flag can be applied again to a menu that
         * is created after the state arrived.
         */
        private var hasItems: Boolean = false

        override fun initViews() {
            // Fills assistedFactory, which the lazy viewModel factory needs on its first access.
            appComponent.screenComponent().inject(this)
        }

        /**
         * Every event becomes one host call; host is nullable, so an event that arrives while
         * there is no host is dropped without effect.
         */
        override fun handleUiEvent(uiEvent: NavigationEvent) {
            when (uiEvent) {
                NavigationEvent.ShowGoodForBonusUnavailable -> showSnackbar()
                NavigationEvent.OpenGiftsScreen -> openCatalog()
                is NavigationEvent.OpenBonusesScreen -> showLoyaltyGoods()
                // This only requests the permission; the follow-up host call happens in
                // onPermissionGranted.
                NavigationEvent.OpenScanCodeScreen -> requestCameraPermission()
                NavigationEvent.OpenOrdersHistory -> openCheckout()
                NavigationEvent.OpenPurchaseRules -> showPurchaseRules()
                is NavigationEvent.OpenProductInfo -> openProductDetails(uiEvent.article, uiEvent.id, uiEvent.forBonuses)
                is NavigationEvent.OpenFavoriteBrandScreen -> showFavoriteBrandProducts(uiEvent.filters)
                is NavigationEvent.OpenOrderCheckout -> openOrderCheckout(uiEvent.pointsForRedeem)
                NavigationEvent.OpenFavoritesScreen -> showFavorites()
                NavigationEvent.OpenAvocadoProductsScreen -> showFilteredGoods()
                NavigationEvent.OpenPromosScreen -> showGoods(GoodsFlow.Actions)
                NavigationEvent.OpenTrendsScreen -> showGoods(GoodsFlow.Bestsellers)
                NavigationEvent.OpenNewsScreen -> showGoods(GoodsFlow.News)
                NavigationEvent.OpenGarlaLorScreen -> openGarlaLor()
                is NavigationEvent.OpenFeedProductsScreen -> showProductsByArticles(uiEvent.articles)
                NavigationEvent.OpenCatalogScreen -> navigateBack()
                is NavigationEvent.ProcessError -> processError(uiEvent.error)
            }
        }

        private fun showSnackbar() {
            val message = getString(R.string.goodForBonusUnavailableMessage)
            val snackbar = Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG)
            snackbar.show()
        }

        override fun onUiStateChanged(uiState: CartUiState) {
            with(binding) {
                // A null cart counts as empty: null gives false, an empty cart gives isEmpty true
                // and so false, and one item gives true.
                hasItems = uiState.cart?.isEmpty()?.not() ?: false
                updateMenuVisibility()
            }
        }

        override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray,
        ) {
            // Only results carrying CAMERA_PERMISSION_CODE go to handlePermissionResult, together
            // with the dialog title and message strings; results with any other code are ignored
            // here.
            if (requestCode == CAMERA_PERMISSION_CODE) {
                handlePermissionResult(
                    requestCode,
                    permissions,
                    grantResults,
                    getString(R.string.camera_permission_title),
                    getString(R.string.camera_permission_message)
                )
            }
        }

        override fun onPermissionNotGranted(requestCode: Int) {
        }

        /**
         * Only CAMERA_PERMISSION_CODE triggers host.showEmptyList; any other code does nothing.
         */
        override fun onPermissionGranted(requestCode: Int) {
            when (requestCode) {
                CAMERA_PERMISSION_CODE -> {
                    host?.showEmptyList()
                }
            }
        }

        fun requestCameraPermission() {
            // If getPermissionHelper returns null, no request is made and the event has no visible
            // effect.
            getPermissionHelper()?.requestPermission(
                activity,
                Manifest.permission.CAMERA,
                CAMERA_PERMISSION_CODE
            )
        }

        override fun setupUi(savedInstanceState: Bundle?) {
            setupMenuProvider()
            with(binding.composeView) {
                // Ties disposal of the composition to the destruction of the view's lifecycle
                // rather than to window detach, so it lives exactly as long as the fragment view.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    // Collects readOnlyState only while the lifecycle is at least STARTED and
                    // recomposes Cart on each emission.
                    val state by viewModel.readOnlyState.collectAsStateWithLifecycle()

                    Scaffold {
                        Cart(
                            uiState = state,
                            setUiAction = { uiAction -> setUiAction(uiAction) }
                        )
                    }
                }
            }
        }

        override fun onDestroyView() {
            // Passes 8 before the base teardown runs; onResume passes 0 after the base resume.
            host?.showCount(8)
            super.onDestroyView()
        }

        override fun onResume() {
            super.onResume()
            host?.showCount(0)
        }

        private fun setupMenuProvider() {
            // Registered with viewLifecycleOwner at RESUMED, so the provider is added while the
            // view is resumed and removed when the view drops below that state, which keeps these
            // items to this screen.
            activity?.addMenuProvider(object : MenuProvider {

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    // Returning true marks the item as consumed; false lets other providers handle
                    // it.
                    return when (menuItem.itemId) {
                        R.id.menu_delete -> {
                            setUiAction(CatalogAction.ClearBtnClick)
                            true
                        }

                        R.id.menu_buy -> {
                            setUiAction(CatalogAction.AddToCartClick)
                            true
                        }

                        else -> false
                    }
                }

                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.menu_cart, menu)
                    // The references are replaced each time the menu is created, so they always
                    // point at the current menu.
                    primaryMenuItem = menu.findItem(R.id.menu_delete)
                    secondaryMenuItem = menu.findItem(R.id.menu_buy)
                }

                override fun onPrepareMenu(menu: Menu) {
                    // Applies hasItems again so a rebuilt menu matches the current cart, e.g. both
                    // items hidden when the cart is empty.
                    updateMenuVisibility()
                }
            }, viewLifecycleOwner, Lifecycle.State.RESUMED)
        }

        private fun updateMenuVisibility() {
            primaryMenuItem?.isVisible = hasItems
            secondaryMenuItem?.isVisible = hasItems
        }

        /**
         * Filters goods by the CATEGORY_FILTER constant defined in ProductFeedLoader.
         */
        private fun showFilteredGoods() {
            host?.showFilteredGoods(
                GoodsPayload(
                    flow = GoodsFlow.ByFilter(ProductFeedLoader.CATEGORY_FILTER),
                )
            )
        }

        private fun showLoyaltyGoods() {
            host?.showFilteredGoods(
                GoodsPayload(
                    flow = GoodsFlow.Loyalty,
                )
            )
        }

        private fun navigateBack() {
            host?.showRetry()
        }

        private fun showFavoriteBrandProducts(brandIds: List<String>) {
            host?.showGoods(
                GoodsPayload(
                    flow = GoodsFlow.FavoriteBrandProducts(brandIds = brandIds),
                )
            )
        }

        private fun showFavorites() {
            host?.showFilteredGoods(
                GoodsPayload(
                    flow = GoodsFlow.Favorites,
                )
            )
        }

        private fun openGarlaLor() {
            host?.showGarlaLor(GarlaLorPayload(screen = UiLabel.CART))
        }

        private fun openCatalog() {
            host?.hideOrderDetails()
        }

        private fun openProductDetails(article: String, whereAdded: String, forBonuses: Boolean) {
            host?.showDetailedProduct(
                DetailedProductPayload(
                    article = article,
                    section = ProductSection.CART,
                    forBonuses = forBonuses
                )
            )
        }

        /**
         * Sets fromMainScreen to true, as showGoods does; the other payloads leave it at its
         * default.
         */
        private fun showProductsByArticles(articles: List<String>) {
            host?.showFilteredGoods(
                GoodsPayload(
                    flow = GoodsFlow.ProductsByArticles(
                        articles = articles,
                    ),
                    fromMainScreen = true,
                ),
            )
        }

        /**
         * The flow is passed by position as the payload's first argument.
         */
        private fun showGoods(flow: GoodsFlow) {
            host?.showFilteredGoods(
                GoodsPayload(
                    flow,
                    fromMainScreen = true,
                ),
            )
        }

        private fun openOrderCheckout(pointsForRedeem: PointsForRedeem) {
            host?.showOrderCheckout(
                OrderCheckoutPayload(pointsForRedeem),
            )
        }

        private fun openCheckout() {
            host?.hideDialog()
        }

        private fun showPurchaseRules() {
            host?.showReport(getString(R.string.cheque_product_conditions), ReportType.PURCHASE_RULES)
        }

        companion object {
            /**
             * Request code 2 marks the camera request in both onRequestPermissionsResult and
             * onPermissionGranted.
             */
            private const val CAMERA_PERMISSION_CODE = 2

            /**
             * JvmStatic also exposes the factory method to Java callers as a static method.
             */
            @JvmStatic
            fun newInstance(): CartFragment = CartFragment()
        }
    }
