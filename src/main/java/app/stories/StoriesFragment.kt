/*
 * Shows a stories screen: a Compose view inside a fragment, backed by a StoriesViewModel that the
 * injected assisted factory builds from the StoriesPayload passed in the arguments. The view
 * model's state is collected in Compose and drawn by Stories. UI actions go back through
 * setUiAction. Each state change also preloads the page background images with Glide. Effects from
 * the view model are dispatched in handleUiEvent to host navigation, snackbars, processError, or
 * external activities started through launcher. The factory must be injected in initViews before
 * viewModel is first read, or the lateinit access throws.
 */
package app.stories

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.mvi.BaseBindingFragment
import gb.cydatra.pro.R
import app.stories2.Stories
import app.theme.Scaffold
import app.util.preloadImages
import com.bumptech.glide.Glide
import gb.cydatra.pro.databinding.FragmentComposeTransparentBinding
import gb.cydatra.pro.domain.model.GoodsListIds
import gb.cydatra.pro.domain.model.ProductSection
import gb.cydatra.pro.domain.model.ShareAppInfo
import gb.cydatra.pro.ui.screen.detailedproduct.DetailedProductPayload
import gb.cydatra.pro.ui.screen.goods.GoodsFlow
import gb.cydatra.pro.ui.screen.goods.GoodsPayload
import gb.cydatra.pro.ui.screen.stories.StoriesPayload
import javax.inject.Inject

class StoriesFragment : BaseBindingFragment<FragmentComposeTransparentBinding, StoriesUiState, StoriesEffect, StoriesEvent, StoriesViewModel>() {

    /**
     * Set only by the inject call in initViews; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var assistedFactory: StoriesAssistedFactory

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentComposeTransparentBinding =
        FragmentComposeTransparentBinding::inflate

    /**
     * The factory ignores modelClass and always builds a StoriesViewModel from payload, cast to T,
     * so the model is created with this fragment's arguments.
     */
    override val viewModel: StoriesViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(payload = payload) as T
            }
        }
    }

    /**
     * Lazy, so the arguments are read and cast once, on first use by the view model factory.
     */
    private val payload: StoriesPayload by lazy {
        // The typed getParcelable exists only from API 33; older devices use the untyped overload.
        // A missing argument fails at the !!, so create this fragment only through createInstance.
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) requireArguments().getParcelable(PAYLOAD, StoriesPayload::class.java) else requireArguments().getParcelable(PAYLOAD)
        parcelable!! as StoriesPayload
    }

    /**
     * Registered as a property initializer so it exists before the fragment is created, as the
     * Activity Result API requires. The callback is empty, so any result returned by the started
     * activity is ignored.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    override fun initViews() {
        appComponent.uiComponent().inject(this)
    }

    /**
     * Each effect maps to one handler. OpenReportScreen goes to the host dialog, OpenWebView to
     * showOrderNumber, and OpenCartScreen to closeFlow.
     */
    override fun handleUiEvent(uiEvent: StoriesEffect) {
        when (uiEvent) {
            is StoriesEffect.ShowErrorDialog -> processError(uiEvent.e)
            is StoriesEffect.ShowProductNotFoundSnackbar -> showFirstMessage()
            is StoriesEffect.ShowPromoNotFoundSnackbar -> showSecondMessage()
            is StoriesEffect.OpenReportScreen -> openWebLink(uiEvent.url)
            is StoriesEffect.OpenWebView -> openDeeplink(uiEvent.url)
            is StoriesEffect.OpenBrowser -> openUrl(uiEvent.url)
            is StoriesEffect.OpenCartScreen -> closeFlow()
            is StoriesEffect.OpenPromoScreen -> openPromotionProducts(uiEvent.code)
            is StoriesEffect.OpenProductsScreen -> openProductsByArticles(uiEvent.articles)
            is StoriesEffect.OpenProductScreen -> openStoryProduct(uiEvent.article, uiEvent.productId)
            is StoriesEffect.OpenCatalogGroupScreen -> openSubGroupGoods(uiEvent.code)
            is StoriesEffect.ShowShareAppChooser -> shareApp(uiEvent.shareAppInfo)
            StoriesEffect.CloseScreen -> navigateBack()
        }
    }

    override fun onUiStateChanged(uiState: StoriesUiState) {
        // Collects every non-null page background URL across all stories. For example, two stories
        // with 3 and 2 pages, where one page has no image, preload 4 URLs.
        Glide.with(this).preloadImages(
            imagesUrls = uiState.stories.flatMap { story -> story.storyPages.mapNotNull { page -> page.background.imageUrl } }
        )
    }

    override fun initViewsAndState(savedInstanceState: Bundle?) {
        binding.composeView.apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so it follows
            // the fragment's view rather than the window attachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // ui state
                val state: StoriesUiState by viewModel.readOnlyState.collectAsStateWithLifecycle()
                // scaffold
                Scaffold {
                    Stories(
                        uiState = state,
                        setUiAction = ::setUiAction,
                    )
                }
            }
        }
    }

    private fun openUrl(url: String) {
        // Launching ACTION_VIEW with no app to handle it, or with a malformed URL, throws. Such
        // failures are routed to processError instead of crashing.
        try {
            launcher.launch(Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)))
        } catch (e: Throwable) {
            processError(e)
        }
    }

    private fun shareApp(shareAppInfo: ShareAppInfo?) {
        try {
            // A null shareAppInfo, or a null shareText, falls back to the default share string.
            val shareMessage = shareAppInfo?.shareText ?: getString(R.string.lbl_share_app_text)
            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, shareMessage)
                type = "text/plain"
            }
            // The chooser lets the user pick the target app, and any launch failure is caught
            // below.
            launcher.launch(
                Intent.createChooser(shareIntent, getString(R.string.lbl_share_app_title))
            )
        } catch (e: Throwable) {
            processError(e)
        }
    }

    private fun openProductsByArticles(articles: List<String>) {
        host?.showFilteredGoods(
            GoodsPayload(
                flow = GoodsFlow.ProductsByArticles(articles),
            )
        )
    }

    private fun closeFlow() {
        host?.showEmptyState()
        host?.showNoInternet()
    }

    private fun openWebLink(url: String?) {
        host?.showDialog(null, url)
    }

    private fun openDeeplink(url: String) {
        host?.showOrderNumber(url)
    }

    private fun openSubGroupGoods(code: String) {
        host?.showFilteredGoods(
            GoodsPayload(
                ids = GoodsListIds.subGroupId(code),
            )
        )
    }

    private fun openPromotionProducts(promoCode: Int) {
        host?.showFilteredGoods(
            GoodsPayload(
                flow = GoodsFlow.PromotionProducts(promoCode),
            )
        )
    }

    private fun openStoryProduct(article: String, productId: String?) {
        host?.showDetailedProduct(
            DetailedProductPayload(
                article = article,
                section = ProductSection.STORY,
            )
        )
    }

    private fun showFirstMessage() {
        showSnackbarWithDefaults(message = getString(R.string.stories_bottom_sheet_cart_product_first_message))
    }

    private fun showSecondMessage() {
        showSnackbarWithDefaults(message = getString(R.string.stories_component_second_message))
    }

    /**
     * Tells the view model the stories are hidden by navigation. hideLoader sends the same event
     * with false. Both are public for callers outside this fragment.
     */
    fun showLoader() {
        setUiAction(StoriesEvent.HiddenByNavigation(hidden = true))
    }

    fun hideLoader() {
        setUiAction(StoriesEvent.HiddenByNavigation(hidden = false))
    }

    private fun navigateBack() {
        host?.showEmptyState()
    }

    companion object {

        private const val PAYLOAD = "payload"

        @JvmStatic
        fun createInstance(payload: StoriesPayload): StoriesFragment {
            return StoriesFragment().apply {
                arguments = bundleOf(PAYLOAD to payload)
            }
        }
    }
}
