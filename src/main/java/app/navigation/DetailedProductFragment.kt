/*
 * Hosts the detailed product screen: a Compose view draws the view model's state, while an options
 * menu on the activity offers share, favorite and add-to-order-template actions. User input flows
 * out through setUiAction, and the view model answers with NavigationAction events, which
 * handleUiEvent maps to host screens built from payload objects. State changes come back through
 * onUiStateChanged, which keeps the isFavorite and isMenuVisible flags that the menu reads when it
 * is built. The screen's payload comes from the fragment arguments under the "payload" key, which
 * newInstance writes, and it also feeds the view model factory.
 */
package app.navigation

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.compose.material3.Surface
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.catalog2.ProductFeedLoader
import app.mvi.BaseBindingFragment
import app.product.components.DetailedProduct
import app.product.components.DetailedProductDialog
import app.theme.ThemedScaffold
import gb.cydatra.pro.R
import gb.cydatra.pro.databinding.FragmentComposeBinding
import gb.cydatra.pro.domain.model.ProductSection
import gb.cydatra.pro.ui.screen.detailedproduct.DetailedProductPayload
import gb.cydatra.pro.ui.screen.garlalor.GarlaLorPayload
import gb.cydatra.pro.ui.screen.gallery.GalleryPayload
import gb.cydatra.pro.domain.model.PhotoWithPreview
import gb.cydatra.pro.domain.model.goods.ProductCertificate
import gb.cydatra.pro.ui.screen.goods.GoodsFlow
import gb.cydatra.pro.ui.screen.goods.GoodsPayload
import app.dispatch.cydatra.pro.ui.screen.loyaltysystem.LoyaltySystemPayload
import gb.cydatra.pro.ui.screen.dalterio.velveria.AddProductToOrderTemplatePayload
import gb.cydatra.pro.ui.screen.productcertificates.ProductCertificatesPayload
import gb.cydatra.pro.ui.screen.ratings.RatingsPayload
import gb.cydatra.pro.ui.screen.ratings.myrate.MyRatePayload
import gb.cydatra.pro.ui.screen.ratings.rate.PriviVoPayload
import gb.cydatra.pro.utils.AnalyticsEvent
import gb.cydatra.pro.utils.AppMetricaReporter
import gb.cydatra.pro.utils.UiLabel
import javax.inject.Inject
import ui.components.placeholder.ScreenPlaceholder

class DetailedProductFragment :
    BaseBindingFragment<FragmentComposeBinding, DetailedProductUiState, NavigationAction, CatalogAction, DetailedProductViewModel>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentComposeBinding =
        FragmentComposeBinding::inflate

    /**
     * Read lazily by the view model factory, so initViews must inject it before the view model is
     * first read; a lateinit read before injection throws.
     */
    @Inject
    lateinit var assistedFactory: ScreenFactory

    /**
     * Starts false, so the add-to-order-template item stays hidden until a state with isDemo false
     * arrives and the menu is rebuilt.
     */
    private var isMenuVisible = false
    /**
     * Mirrors the last favorite flag seen in the UI state; the menu icon and the value sent on the
     * next favorite tap both depend on it.
     */
    private var isFavorite = false

    // The view model is built by the assisted factory from this screen's payload.
    override val viewModel: DetailedProductViewModel by viewModels {
        // The factory ignores modelClass and always returns the assisted view model, hence the
        // unchecked cast to T.
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return assistedFactory.create(payload) as T
            }
        }
    }

    /**
     * Lazy, so the arguments are read only on first use, which must come after newInstance has set
     * them; without arguments, requireArguments throws.
     */
    private val payload: DetailedProductPayload by lazy { extractDetailedProductPayload() }

    override val defaultUrl: String get() = ""

    override fun initViews() {
        appComponent.fragmentComponent().inject(this)
    }

    override fun setupUi(savedInstanceState: Bundle?) {
        setupMenuProvider()
        binding.composeView.apply {
            // Ties disposal of the composition to the fragment's view lifecycle, so it is released
            // when the view is destroyed, not only when it is detached from the window.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // Collection follows the view lifecycle, so state updates pause while the screen
                // is stopped.
                val state by viewModel.readOnlyState.collectAsStateWithLifecycle()
                ThemedScaffold {
                    Surface {
                        DetailedProduct(state = state, onUiAction = ::setUiAction)
                        // The dialog and placeholder are drawn after the product content inside
                        // the same Surface, so they appear on top of it when present in the state.
                        state.dialog?.let { DetailedProductDialog(it) }
                        state.placeholder?.let { ScreenPlaceholder(it) }
                    }
                }
            }
        }
    }

    private fun extractDetailedProductPayload(): DetailedProductPayload {
        // API 33 and later use the typed getParcelable; older versions fall back to the deprecated
        // untyped call with the same key.
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable("payload", DetailedProductPayload::class.java)
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelable("payload")
        }
        // A missing payload fails here with a NullPointerException from !! rather than returning a
        // default.
        return parcelable!! as DetailedProductPayload
    }

    private fun setupMenuProvider() {
        // The provider is registered on the activity with the view lifecycle owner, so its items
        // show only while the view is at least STARTED and it is removed when the view is
        // destroyed.
        activity?.addMenuProvider(
            object : MenuProvider {

                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.detailed_product, menu)
                    // Reads isMenuVisible as it stands when the menu is built; a later change to
                    // the flag shows only after the menu is built again.
                    menu.findItem(R.id.action_add_to_order_template)?.isVisible = isMenuVisible
                    menu.findItem(R.id.action_favorite).setIcon(
                        if (isFavorite) {
                            R.drawable.ic_favorite_filled
                        } else {
                            R.drawable.ic_favorite_outline
                        }
                    )
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    return when (menuItem.itemId) {
                        R.id.action_share -> {
                            setUiAction(CatalogAction.OnShareClick)
                            true
                        }

                        R.id.action_favorite -> {
                            // Sends the opposite of the flag shown now; for example, with
                            // isFavorite false this asks for true, and the icon changes only after
                            // a state with the new value comes back.
                            setUiAction(CatalogAction.OnFavoriteChanged(!isFavorite))
                            true
                        }

                        R.id.action_add_to_order_template -> {
                            velveRia()
                            true
                        }

                        else -> false
                    }
                }
            },
            viewLifecycleOwner,
            Lifecycle.State.STARTED
        )
    }

    /**
     * Opens the add-to-order-template flow for one product, this screen's article, marked as
     * coming from the product card.
     */
    private fun velveRia() {
        host?.showAddProductToOrderTemplate(
            AddProductToOrderTemplatePayload(
                products = listOf(
                    AddProductToOrderTemplatePayload.ProductPayload(
                        article = payload.article
                    )
                ),
                source = AddProductToOrderTemplatePayload.Source.ProductCard
            )
        )
    }

    override fun handleUiEvent(uiEvent: NavigationAction) {
        // Each NavigationAction is mapped to a host call or a local action; when host is null the
        // navigation calls do nothing.
        when (uiEvent) {
            NavigationAction.OpenAvocadoProductsScreen -> openGoodsByFilter()
            is NavigationAction.OpenBonusesScreen -> openLoyaltyGoods()
            is NavigationAction.OpenBrandScreen -> openBrandProducts(uiEvent.filters)
            is NavigationAction.OpenCertificatesScreen -> openProductCertificates(uiEvent.certificates)
            NavigationAction.OpenGarlaLorScreen -> openGarlaLor()
            NavigationAction.OpenFavoritesScreen -> openFavorites()
            is NavigationAction.OpenFavoriteBrandScreen -> openFavoriteBrandProducts(uiEvent.filters)
            is NavigationAction.OpenFeedProductsScreen -> openProductsByArticles(uiEvent.articles)
            is NavigationAction.OpenGallery -> openGallery(uiEvent.photos, uiEvent.position)
            // News, promotions and bestsellers share openGoods, which marks the goods screen as
            // opened from the main screen.
            NavigationAction.OpenNewsScreen -> openGoods(GoodsFlow.News)
            NavigationAction.OpenPromosScreen -> openGoods(GoodsFlow.Actions)
            is NavigationAction.OpenManufacturerScreen -> openManufacturerProducts(uiEvent.filters)
            is NavigationAction.OpenMyRate -> openMyRate(
                uiEvent.article,
                uiEvent.productImage,
                uiEvent.productName
            )

            is NavigationAction.OnLoadingError -> processError(uiEvent.e)
            is NavigationAction.OpenProductScreen -> openDetailedProduct(
                DetailedProductPayload(
                    article = uiEvent.article,
                    section = ProductSection.PRODUCT,
                    forBonuses = uiEvent.forBonuses
                )
            )

            is NavigationAction.OpenProductsScreen -> openGoods(
                GoodsFlow.ProductsByArticles(uiEvent.articles)
            )

            is NavigationAction.OpenPromotion -> openPromotionProducts(uiEvent.code)
            is NavigationAction.OpenRateProduct -> openRateProduct(
                uiEvent.article,
                uiEvent.productImage,
                uiEvent.productName
            )

            is NavigationAction.OpenRatesScreen -> openRatings(
                uiEvent.productImage, uiEvent.productName
            )

            is NavigationAction.OpenWebView -> host?.showConfirmDialog(null, uiEvent.url)
            NavigationAction.OpenTrendsScreen -> openGoods(GoodsFlow.Bestsellers)
            is NavigationAction.ShareLink -> shareText(uiEvent.url)
            NavigationAction.OpenLoyaltySystemScreen -> {
                host?.showLoyaltySystem(
                    LoyaltySystemPayload(
                        metricsData = LoyaltySystemPayload.MetricsData.DetailedProduct(
                            article = payload.article
                        )
                    )
                )
            }
        }.let { it }
    }

    override fun onUiStateChanged(state: DetailedProductUiState) {
        // The menu is invalidated only when the favorite flag actually changes, so repeated states
        // with the same value do not rebuild it.
        if (isFavorite != state.currentIsFavoriteState) {
            isFavorite = state.currentIsFavoriteState
            activity?.invalidateOptionsMenu()
        }
        // Demo products hide the add-to-order-template item; the new value is applied on the next
        // menu rebuild.
        isMenuVisible = !state.isDemo
    }

    private fun openGallery(photos: List<PhotoWithPreview>, position: Int) {
        host?.showGallery(GalleryPayload(photos = photos, currentPage = position))
    }

    /**
     * Certificates are tied to this screen's own article, not to one carried by the event.
     */
    private fun openProductCertificates(certificates: List<ProductCertificate>) {
        host?.showProductCertificates(
            ProductCertificatesPayload(payload.article, certificates)
        )
    }

    /**
     * Logs the analytics event with the product screen label before opening the screen; the rating
     * screen flow below does the same.
     */
    private fun openMyRate(article: String, productImage: String, productName: String) {
        AppMetricaReporter.reportEventWithValue(
            AnalyticsEvent.MY_RATE_SCREEN,
            UiLabel.PRODUCT_SCREEN
        )
        host?.showMyRate(
            MyRatePayload(article, productImage, productName)
        )
    }

    private fun shareText(url: String) {
        // A plain-text ACTION_SEND shown through a chooser with a null title, so the user picks
        // the target app each time.
        val share = Intent(Intent.ACTION_SEND)
        share.putExtra(Intent.EXTRA_TEXT, url)
        share.type = "text/plain"
        startActivity(
            Intent.createChooser(
                share,
                null
            )
        )
    }

    /**
     * This is the only goods route here that uses showGoods rather than showFilteredGoods.
     */
    private fun openFavoriteBrandProducts(filters: List<String>) {
        host?.showGoods(
            GoodsPayload(
                flow = GoodsFlow.FavoriteBrandProducts(filters)
            )
        )
    }

    private fun openProductsByArticles(articles: List<String>) {
        host?.showFilteredGoods(
            GoodsPayload(
                flow = GoodsFlow.ProductsByArticles(articles),
                fromMainScreen = true
            )
        )
    }

    private fun openGoods(flow: GoodsFlow) {
        host?.showFilteredGoods(
            GoodsPayload(
                flow = flow,
                fromMainScreen = true
            )
        )
    }

    /**
     * Promotion results open with the goods menu turned off.
     */
    private fun openPromotionProducts(code: Int) {
        host?.showFilteredGoods(
            GoodsPayload(
                flow = GoodsFlow.PromotionProducts(code),
                showMenu = false
            )
        )
    }

    private fun openBrandProducts(filters: List<String>) {
        host?.showFilteredGoods(
            GoodsPayload(
                flow = GoodsFlow.BrandProducts(filters)
            )
        )
    }

    private fun openManufacturerProducts(filters: List<String>) {
        host?.showFilteredGoods(
            GoodsPayload(
                flow = GoodsFlow.ManufacturerProducts(filters)
            )
        )
    }

    private fun openRateProduct(article: String, productImage: String, productName: String) {
        AppMetricaReporter.reportEventWithValue(
            AnalyticsEvent.RATE_PRODUCT_SCREEN,
            UiLabel.PRODUCT_SCREEN
        )
        host?.showPriviVo(
            PriviVoPayload(
                article = article,
                image = productImage,
                name = productName
            )
        )
    }

    /**
     * Like certificates, ratings use this screen's article, while image and name come from the
     * event.
     */
    private fun openRatings(productImage: String, productName: String) {
        host?.showRatings(
            RatingsPayload(
                article = payload.article,
                productImage = productImage,
                productName = productName
            )
        )
    }

    private fun openDetailedProduct(payload: DetailedProductPayload) {
        host?.showDetailedProduct(payload)
    }

    /**
     * Filters the goods list by ProductFeedLoader.CATEGORY_FILTER, leaving the other payload
     * options at their defaults.
     */
    private fun openGoodsByFilter() {
        host?.showFilteredGoods(
            GoodsPayload(
                flow = GoodsFlow.ByFilter(
                    ProductFeedLoader.CATEGORY_FILTER
                )
            )
        )
    }

    private fun openLoyaltyGoods() {
        host?.showFilteredGoods(
            GoodsPayload(GoodsFlow.Loyalty)
        )
    }

    private fun openGarlaLor() {
        host?.showGarlaLor(
            GarlaLorPayload(screen = UiLabel.PRODUCT_CARD)
        )
    }

    private fun openFavorites() {
        host?.showFilteredGoods(
            GoodsPayload(GoodsFlow.Favorites)
        )
    }

    companion object {

        @JvmStatic
        fun newInstance(payload: DetailedProductPayload): DetailedProductFragment {
            val fragment = DetailedProductFragment()
            // The key must match the one read in extractDetailedProductPayload, or the payload
            // lookup fails.
            fragment.arguments = bundleOf("payload" to payload)
            return fragment
        }
    }
}
