/*
 * Hosts the main shop screen: a Compose tree inside a view binding draws the view model's state
 * and sends user actions back as ShopMainEvent values through setUiAction. The view model emits
 * NavigationEvent values, which handleUiEvent turns into host calls, most of them a GoodsPayload
 * marked as opened from the main screen. The toolbar menu adds search and barcode scanning. The
 * scan item also requests camera permission with request code 2, and both permission callbacks act
 * only on that code. assistedFactory is lateinit, so viewModel must not be read before initViews
 * has injected it.
 */
package app.main

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.catalog2.ProductFeedLoader
import gb.cydatra.pro.databinding.FragmentComposeBinding
import gb.cydatra.pro.di.module.viewModelProviderFactoryOf
import gb.cydatra.pro.domain.model.GoodsListIds
import gb.cydatra.pro.domain.model.ProductSection
import gb.cydatra.pro.ui.screen.garleren.GarleRenPayload
import gb.cydatra.pro.ui.screen.detailedproduct.DetailedProductPayload
import gb.cydatra.pro.ui.screen.garlalor.GarlaLorPayload
import gb.cydatra.pro.ui.screen.goods.GoodsFlow
import gb.cydatra.pro.ui.screen.goods.GoodsPayload
import app.dispatch.cydatra.pro.ui.screen.loyaltysystem.LoyaltySystemPayload
import gb.cydatra.pro.ui.screen.partnerinfo.PartnerInfoPayload
import gb.cydatra.pro.ui.screen.stories.StoriesPayload
import gb.cydatra.pro.utils.PermissionHelper
import gb.cydatra.pro.utils.UiLabel
import app.main2.mainScreen
import app.mvi.PermissionFragment
import app.res.ResourceIds
import app.res.StringIds
import app.res.ViewIds
import app.theme.applyAppTheme
import javax.inject.Inject

class MainFragment :
    PermissionFragment<FragmentComposeBinding, MainUiState, NavigationEvent, ShopMainEvent, MainViewModel>() {
    companion object {
        /**
         * Passed to host showCount when the view is destroyed; onResume passes View.VISIBLE instead,
         * so the two calls bracket the time this screen is shown.
         */
        private const val HIDDEN_VISIBILITY = View.GONE

        @JvmStatic
        fun newInstance(): MainFragment {
            return MainFragment()
        }
    }

    /**
     * Set by inject(this) in initViews and read only inside the viewModels factory, which runs
     * lazily on first access to viewModel.
     */
    @Inject
    lateinit var assistedFactory: AssistedFactory

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentComposeBinding =
        FragmentComposeBinding::inflate

    // настраиваем меню toolbar'а
    private fun setupMenu() {
        // Bound to viewLifecycleOwner at RESUMED, so the items are added while the view is resumed
        // and removed when it drops below that state or is destroyed, leaving no stale provider
        // for an old view.
        activity?.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(StringIds.mainMenu, menu)
            }

            // Returns true only for the two handled ids, so any other item stays unconsumed for
            // other providers.
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId == ViewIds.search) {
                    setUiAction(ShopMainEvent.SearchBtnClick)
                    return true
                } else if (menuItem.itemId == ViewIds.scanBarcode) {
                    setUiAction(ShopMainEvent.ScanBarcodeBtnClick)
                    // The scan event has already been sent before this point, so it reaches the
                    // view model even when the helper is null and no permission request is made.
                    val permissionHelper: PermissionHelper? = this@MainFragment.getPermissionHelper()
                    permissionHelper?.requestPermission(
                        activity, Manifest.permission.CAMERA,
                        2
                    )
                    return true
                }
                return false
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun onPermissionNotGranted(requestCode: Int) {}

    override fun onPermissionGranted(requestCode: Int) {
        // Only request code 2, the code used by the scan item, leads to showEmptyList on the host.
        if (requestCode == 2) {
            host?.showEmptyList()
        }
    }

    override fun setupUi(savedInstanceState: Bundle?) {
        // The mode is set on the activity's window, not on this fragment's view, so it stays in
        // force for the activity after this screen is gone until something changes it.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        setupMenu()

        val composeView = binding.composeView
        // The composition is disposed when the view tree's lifecycle is destroyed rather than on
        // detach, so it lives exactly as long as this fragment's view.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            // Collection runs only while the lifecycle is at least STARTED, so each new state
            // recomposes mainScreen and nothing is collected while stopped.
            val uiState by viewModel.readOnlyState.collectAsStateWithLifecycle()

            applyAppTheme {
                // Actions from the screen take the same setUiAction path as the menu items.
                mainScreen(uiState = uiState) { action ->
                    setUiAction(action)
                }
            }
        }
    }

    override fun initViews() {
        appComponent.fragmentComponent()
            .inject(this)
    }

    override fun onDestroyView() {
        // The count is hidden only when the view is destroyed, not in onPause, so it stays visible
        // while this screen is merely paused.
        host?.showCount(HIDDEN_VISIBILITY)
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        // Results for any other request code are not forwarded; camera results go on with the
        // camera title and message strings.
        if (requestCode == 2) {
            handlePermissionResult(
                requestCode,
                permissions,
                grantResults,
                getString(ResourceIds.cameraPermissionTitle),
                getString(ResourceIds.cameraPermissionMessage)
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen shows the count again after another
        // screen hid it.
        host?.showCount(View.VISIBLE)
    }

    override fun renderState(uiState: MainUiState) {
    }

    override fun handleUiEvent(uiEvent: NavigationEvent) {
        // Each event becomes one host call; when host is null the event has no effect.
        // OpenGoodsListByArticles and OpenFeedProducts both end in showProductsByArticles.
        when (uiEvent) {
            is NavigationEvent.ProcessError -> processError(uiEvent.error)
            is NavigationEvent.OpenGoodsInfoScreen -> openProductDetails(
                uiEvent.article,
                uiEvent.id,
                uiEvent.forBonuses
            )

            is NavigationEvent.OpenSearchScreen -> host?.showSearch(true)
            is NavigationEvent.NavigateToStory -> host?.showStories(
                StoriesPayload(
                    uiEvent.storyId, fromMain = true
                )
            )

            is NavigationEvent.OpenFavoriteBrandScreen -> host?.showGoods(
                GoodsPayload(
                    flow = GoodsFlow.FavoriteBrandProducts(
                        uiEvent.filters
                    ),
                    fromMainScreen = true,
                )
            )

            is NavigationEvent.OpenPromoGoods -> showGoods(GoodsFlow.Actions)
            is NavigationEvent.OpenGarlaLor -> host?.showGarlaLor(
                GarlaLorPayload(
                    UiLabel.MAIN
                )
            )

            is NavigationEvent.OpenNewGoods -> showGoods(GoodsFlow.News)
            is NavigationEvent.OpenTrendGoods -> showGoods(GoodsFlow.Bestsellers)
            // OpenAvocado and OpenFavorites are matched by equality, not by type, as single
            // objects.
            NavigationEvent.OpenAvocado -> showFilteredGoods()
            is NavigationEvent.OpenBonuses -> showLoyaltyGoods(uiEvent.ids)
            NavigationEvent.OpenFavorites -> showFavoriteGoods()
            is NavigationEvent.OpenPartnerInfo -> openPartnerInfo(uiEvent.partnerCode)
            is NavigationEvent.OpenAppByUrl -> openUrl(uiEvent.url)
            is NavigationEvent.OpenGoodsListByArticles -> showProductsByArticles(uiEvent.articles)
            is NavigationEvent.OpenGarleRen -> host?.showGarleRen(
                GarleRenPayload()
            )

            is NavigationEvent.OpenLoyaltySystemScreen -> host?.showLoyaltySystem(
                LoyaltySystemPayload(
                    LoyaltySystemPayload.MetricsData.Main
                )
            )

            is NavigationEvent.OpenFeedProducts -> showProductsByArticles(uiEvent.articles)
            is NavigationEvent.OpenContactUsScreen -> host?.hideSearchView()
            is NavigationEvent.OpenReportByUrl -> host?.showDialog(
                null,
                uiEvent.url
            )
        }
    }

    /**
     * Opens the goods list filtered by the fixed ProductFeedLoader.CATEGORY_FILTER value.
     */
    private fun showFilteredGoods() {
        host?.showGoods(
            GoodsPayload(
                flow = GoodsFlow.ByFilter(ProductFeedLoader.CATEGORY_FILTER),
                fromMainScreen = true,
            )
        )
    }

    /**
     * The only goods route here that passes ids into the payload.
     */
    private fun showLoyaltyGoods(ids: GoodsListIds) {
        host?.showGoods(
            GoodsPayload(
                flow = GoodsFlow.Loyalty,
                ids = ids,
                fromMainScreen = true,
            )
        )
    }

    private fun showFavoriteGoods() {
        host?.showGoods(
            GoodsPayload(
                flow = GoodsFlow.Favorites,
                fromMainScreen = true,
            )
        )
    }

    /**
     * The payload always uses ProductSection.MAIN and passes forBonuses through.
     */
    private fun openProductDetails(article: String, id: String, forBonuses: Boolean) {
        host?.showDetailedProduct(
            DetailedProductPayload(
                article = article,
                section = ProductSection.MAIN,
                forBonuses = forBonuses,
            )
        )
    }

    private fun showProductsByArticles(articles: List<String>) {
        host?.showGoods(
            GoodsPayload(
                flow = GoodsFlow.ProductsByArticles(articles),
                fromMainScreen = true,
            )
        )
    }

    /**
     * Every call in this class uses the default, so these payloads always carry showMenu = true.
     */
    private fun showGoods(flow: GoodsFlow, showMenu: Boolean = true) {
        host?.showGoods(
            GoodsPayload(
                flow = flow,
                showMenu = showMenu,
                fromMainScreen = true,
            )
        )
    }

    private fun openPartnerInfo(partnerCode: Int) {
        host?.showPartnerInfo(
            PartnerInfoPayload(partnerCode = partnerCode)
        )
    }

    /**
     * The URL goes to host.showOrderItems along with FLAG_ACTIVITY_NEW_TASK and the
     * CATEGORY_BROWSABLE category.
     */
    private fun openUrl(url: String) {
        host?.showOrderItems(
            url,
            Intent.FLAG_ACTIVITY_NEW_TASK,
            listOf(Intent.CATEGORY_BROWSABLE)
        )
    }

    /**
     * Scoped to this fragment, so the factory runs only when no MainViewModel exists in its store
     * yet, and later reads return the same instance.
     */
    override val viewModel: MainViewModel by viewModels {
        viewModelProviderFactoryOf {
            assistedFactory.create()
        }
    }
}
