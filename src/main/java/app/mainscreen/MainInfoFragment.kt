/*
 * Shows a popup described by MainInfo data. It builds a vertical chain of image, text and spacer
 * views inside headerLayout, styles up to two buttons, and turns NavigationEvent values into calls
 * on host. State arrives from the view model through onUiStateChanged, and the Compose promo
 * button reads the same view model's readOnlyState on its own. Behaviour splits on whether
 * parentListener is set (the bottom-sheet case): there, navigation cancels the sheet first;
 * otherwise it navigates and then calls host.showEmptyState. Two fields carry state between
 * callbacks: contentBound, which guards one-time binding, and closeOnBackPress, which bindInfo
 * sets and the back handler from onStart reads.
 */
package app.mainscreen

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.util.Linkify
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.google.android.material.button.MaterialButton
import gb.cydatra.pro.databinding.FragmentMainInfoBinding
import gb.cydatra.pro.domain.model.GoodsListIds
import gb.cydatra.pro.domain.model.ProductSection
import gb.cydatra.pro.domain.model.goods.Product
import gb.cydatra.pro.domain.model.maininfo.MainInfo
import gb.cydatra.pro.domain.model.maininfo.MainInfoBlock
import gb.cydatra.pro.domain.model.maininfo.MainInfoButton
import gb.cydatra.pro.domain.model.maininfo.MainInfoButtonData
import gb.cydatra.pro.domain.model.maininfo.MainInfoType
import gb.cydatra.pro.domain.model.reports.ReportType
import gb.cydatra.pro.ui.model.mappers.toUiModel
import gb.cydatra.pro.ui.screen.detailedproduct.DetailedProductPayload
import gb.cydatra.pro.ui.screen.goods.GoodsFlow
import gb.cydatra.pro.ui.screen.goods.GoodsPayload
import gb.cydatra.pro.ui.screen.ratings.RatingsPayload
import gb.cydatra.pro.ui.screen.reports.ReportsPayload
import gb.cydatra.pro.ui.screen.stories.StoriesPayload
import gb.cydatra.pro.utils.AnalyticsEvent
import gb.cydatra.pro.utils.AppMetricaReporter
import gb.cydatra.pro.utils.createRequest
import ui.components.button.ButtonPromo
import app.extensions.colorOf
import extensions.dpToPx
import app.extensions.onClick
import app.extensions.textColorOf
import app.fonts.FontLoader
import fontscale.FixedFontScaleProvider
import app.mvi.BaseBindingFragment
import app.res.BoolRes
import app.res.ColorRes
import app.res.DrawableRes
import app.res.ResourceIds
import app.theme.ScaffoldTheme
import app.tooltip.AppTooltipBox
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Overrides the BaseBindingFragment hooks for inflation, the view model, navigation events, state
 * changes and view setup.
 */
class MainInfoFragment :
    BaseBindingFragment<FragmentMainInfoBinding, MainInfoUiState, NavigationEvent, MainInfoEvent, MainInfoViewModel>() {

    companion object {
        @JvmStatic
        fun newInstance(): MainInfoFragment {
            return MainInfoFragment()
        }
    }

    /**
     * Stays null until bindInfo runs. The back handler treats null the same as false, so a back
     * press before binding dismisses the popup.
     */
    private var closeOnBackPress: Boolean? = null
    /**
     * Becomes true once bindInfo has added the block views and bound the buttons. Later state
     * emissions then cannot append a second copy of the chain. It is reset in onDestroyView so a
     * recreated view hierarchy gets its content again.
     */
    private var contentBound: Boolean = false
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMainInfoBinding =
        FragmentMainInfoBinding::inflate
    /**
     * Set by the injection in initViews. The viewModels delegate reads it only on first access to
     * viewModel, so injection must run before anything touches viewModel.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    override val viewModel: MainInfoViewModel by viewModels { viewModelFactory }
    /**
     * Created on first use. Glide.with(fragment) ties the image requests to this fragment's
     * lifecycle.
     */
    private val glide: RequestManager by lazy { Glide.with(this) }

    /**
     * Injects this fragment through the fragment component, which fills viewModelFactory.
     */
    override fun initViews() = appComponent.fragmentComponent().inject(this)

    /** The bottom sheet that shows this popup, when HomeActivity opens it as a sheet. */
    private val bottomSheet get() = parentListener

    /**
     * True whenever parentListener is non-null. Most open* methods and the back-press rule branch
     * on it.
     */
    private fun isInBottomSheet() = bottomSheet != null

    /**
     * Maps each navigation event to one private method. The event names do not always match the
     * host call at the end. For example, OpenFenmeNia ends in host.showNoData and OpenReviewApp
     * ends in host.hideRefresh, so follow the methods rather than the names.
     */
    override fun handleUiEvent(uiEvent: NavigationEvent) {
        when (uiEvent) {
            is NavigationEvent.ShareApp ->
                showMessage(uiEvent.shareAppInfo.shareText)

            is NavigationEvent.ShareAppWithDefaultText ->
                showShareMessage()

            is NavigationEvent.OpenBrowser ->
                openUrl(uiEvent.url)

            is NavigationEvent.OpenWebView ->
                openDeepLink(uiEvent.url)

            is NavigationEvent.OpenProduct ->
                openProductDetails(uiEvent.product, uiEvent.forReview)

            is NavigationEvent.OpenProducts ->
                openProductsByArticles(uiEvent.articles)

            is NavigationEvent.OpenCatalogGroup ->
                openGoodsList(uiEvent.id)

            is NavigationEvent.OpenStory ->
                openStories(uiEvent.id)

            NavigationEvent.OpenFenmeNia ->
                openHome()

            NavigationEvent.OpenReviewApp ->
                openSearch()

            NavigationEvent.OpenMyBalance ->
                openBalanceReport()

            NavigationEvent.OpenReports -> openReports()

            NavigationEvent.OpenProfile -> openFavorites()

            NavigationEvent.CloseFragment -> dismissPopup()
        }
    }

    /**
     * Progress visibility follows every state. bindInfo returns early after the first non-null
     * MainInfo has been bound.
     */
    override fun onUiStateChanged(uiState: MainInfoUiState) {
        binding.progress.isVisible = uiState.isLoading
        bindInfo(uiState.mainInfo)
    }

    /**
     * Opt-in is needed because rememberTooltipState belongs to the experimental Material3 tooltip
     * API.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    override fun setupUi(savedInstanceState: Bundle?) {
        // На планшете контент сужается боковыми отступами
        if (resources.getBoolean(BoolRes.isTablet) && !isInBottomSheet()) {
            val displayMetrics: DisplayMetrics = resources.displayMetrics
            // This works out half the screen width left after 540px. For example, 1540px gives
            // (1540 - 540) / 2 = 500, which setMargins takes as pixels for both side margins.
            val width: Int = (displayMetrics.widthPixels - 540) / 2
            val margin: Int = width
            // The cast requires container to sit in a FrameLayout; any other parent throws
            // ClassCastException here.
            val layoutParams =
                binding.container.layoutParams as FrameLayout.LayoutParams
            layoutParams.setMargins(margin, 0, margin, 0)
            binding.container.layoutParams = layoutParams
        }
        binding.composeView.apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, which
            // matches the fragment's view lifecycle rather than the fragment's.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // collectAsStateWithLifecycle stops collecting below STARTED by default, so the
                // promo button reacts only while the fragment is visible.
                val uiState by viewModel.readOnlyState.collectAsStateWithLifecycle()
                ScaffoldTheme {
                    // Nothing is composed unless promoLegalInfo is non-null and showPromoLegalInfo
                    // is true; otherwise the ComposeView stays empty.
                    uiState.mainInfo?.promoLegalInfo
                        ?.takeIf { uiState.showPromoLegalInfo }
                        ?.let { promoLegalInfo ->
                            val coroutineScope = rememberCoroutineScope()
                            // isPersistent = true keeps the tooltip open until the user dismisses
                            // it instead of timing out.
                            val tooltipState = rememberTooltipState(isPersistent = true)
                            AppTooltipBox(
                                body = promoLegalInfo.toUiModel().toTooltipString(),
                                tooltipState = tooltipState,
                                title = stringResource(ResourceIds.promoLegalInfoDescription),
                                content = {
                                    FixedFontScaleProvider {
                                        // tooltipState.show() is a suspend function, so the click
                                        // launches it in the composition's coroutine scope.
                                        ButtonPromo(
                                            modifier = Modifier.padding(horizontal = 109.dp, vertical = 26.dp),
                                            onClick = { coroutineScope.launch { tooltipState.show() } }
                                        )
                                    }
                                }
                            )
                        }
                }
            }
        }
    }

    /**
     * Clears contentBound so the next onCreateView/bindInfo cycle rebuilds the blocks into the
     * fresh layout, then tells host the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        contentBound = false
        host?.onMainInfoDestroyed()
    }

    override fun onResume() {
        // Inside the bottom sheet, the resumed and visible notifications are not sent.
        if (!isInBottomSheet()) {
            host?.onMainInfoResumed()
            host?.onMainInfoVisible()
        }
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // Active only between onStart and onStop. The lambda returns true in both branches, so
        // back is always reported as handled. Example: with no close icon and not in a sheet,
        // closeOnBackPress is true and back does nothing. With the close icon shown, it is false
        // and back dismisses.
        host?.setHomeNavigator {
            when {
                closeOnBackPress != true -> {
                    dismissPopup()
                    true
                }

                else -> true
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Removes the handler so back presses are not routed here while the fragment is stopped.
        host?.setHomeNavigator(null)
    }

    /**
     * Reports POPUP_CLOSED before closing. In a sheet it cancels the sheet's dialog; otherwise it
     * asks host to show its empty state.
     */
    private fun dismissPopup() {
        AppMetricaReporter.reportEvent(AnalyticsEvent.POPUP_CLOSED)
        when {
            isInBottomSheet() -> bottomSheet?.cancelDialog()
            else -> when {
                isInBottomSheet() -> bottomSheet?.cancelDialog()
                else -> host?.showEmptyState()
            }
        }
    }

    // Блоки выстраиваются вертикально: каждый следующий под предыдущим
    private fun addBlockChain(
        root: ConstraintLayout,
        blocks: List<MainInfoBlock>?,
        topId: Int,
        topMarginDp: Int,
        createView: (Context, MainInfoBlock) -> View?
    ) {
        // Recursion ends on a null or empty list, so a null contents field adds nothing.
        if (blocks.isNullOrEmpty()) return

        val block = blocks.first()
        // Clones the constraints already on root before the new view is added. Each call then
        // applies a whole ConstraintSet for one block.
        val constraintSet = ConstraintSet().apply { clone(root) }

        // Skipping a block keeps the current topId and topMarginDp, so the next block attaches
        // where the skipped one would have gone. The skipped block's marginBottom is never used.
        val view = createView(root.context, block) ?: run {
            // Если View не создалась — просто пропускаем и идём дальше, не рушимся
            addBlockChain(root, blocks.drop(1), topId, topMarginDp, createView)
            return
        }

        // A unique id is required for ConstraintSet and so the next block can anchor to this view.
        view.id = View.generateViewId()
        root.addView(view)

        // Only the first block anchors to the parent's top; every later block anchors to the
        // previous view's bottom.
        val targetSide = if (topId == ConstraintSet.PARENT_ID)
            ConstraintSet.TOP
        else
            ConstraintSet.BOTTOM

        // topMarginDp is the previous block's marginBottom, converted to pixels. Example: with
        // marginBottom 16, the second block's top sits 16dp below the first block's bottom. The
        // first block gets 0.
        constraintSet.connect(
            view.id,
            ConstraintSet.TOP,
            topId,
            targetSide,
            topMarginDp.dpToPx(resources)
        )
        constraintSet.connect(
            view.id,
            ConstraintSet.START,
            ConstraintSet.PARENT_ID,
            ConstraintSet.START,
            block.marginHorizontal.dpToPx(resources)
        )
        constraintSet.connect(
            view.id,
            ConstraintSet.END,
            ConstraintSet.PARENT_ID,
            ConstraintSet.END,
            block.marginHorizontal.dpToPx(resources)
        )
        // MATCH_CONSTRAINT between parent start and end makes the view fill the width minus
        // marginHorizontal on each side, while the height wraps its content.
        constraintSet.constrainWidth(view.id, ConstraintSet.MATCH_CONSTRAINT)
        constraintSet.constrainHeight(view.id, ConstraintSet.WRAP_CONTENT)
        constraintSet.applyTo(root)

        // Recursion depth equals the number of blocks, and drop(1) allocates a new list at each
        // level.
        addBlockChain(root, blocks.drop(1), view.id, block.marginBottom, createView)
    }

    /**
     * Returns null for a block with no data or with a type other than the three exact strings
     * matched below. addBlockChain skips those blocks.
     */
    private fun createView(context: Context, block: MainInfoBlock): View? {
        val data = block.data ?: return null
        return when (block.type) {
            "Фото" -> ImageView(context).apply {
                // With an empty photoUrl no request starts, so the ImageView gets neither the
                // image nor the placeholder.
                if (data.photoUrl.isNotEmpty()) {
                    glide
                        .load(createRequest(data.photoUrl))
                        .placeholder(DrawableRes.placeholder)
                        .into(this)
                }
            }

            "Текст" -> TextView(context).apply {
                // Web URLs and email addresses in the text become tappable links drawn in the
                // accent colour.
                autoLinkMask = Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES
                setLinkTextColor(ContextCompat.getColor(requireContext(), ColorRes.accent))
                text = data.text
                // The loaded face must be assigned first: setTypeface(typeface, style) then
                // applies the bold or italic style on top of it.
                typeface = FontLoader.load(context, data.fontId())
                setTypeface(typeface, data.textStyle())
                setTextColor(context.textColorOf(data.textColor))
                if (data.isTextUnderline) {
                    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                }
                // TextView.textSize is interpreted in sp, so data.textSize is treated as sp.
                textSize = data.textSize.toFloat()
                textAlignment = data.viewTextAlignment()
            }

            "Отступ" -> View(context)

            else -> null
        }
    }

    /**
     * Only indices 0 and 1 are used, for primary and secondary; any further buttons are ignored. A
     * missing entry or null data leaves that button untouched. Because bindButton sets isVisible,
     * an unbound button keeps whatever visibility the layout gives it.
     */
    private fun bindButtons(layoutButtons: List<MainInfoButton>) {
        layoutButtons
            .getOrNull(0)
            ?.let { button ->
                button.data?.let { data ->
                    bindButton(
                        binding.primaryButton,
                        data,
                        button.buttonId
                    )
                }
            }
        layoutButtons
            .getOrNull(1)
            ?.let { button ->
                button.data?.let { data ->
                    bindButton(
                        binding.secondaryButton,
                        data,
                        button.buttonId
                    )
                }
            }
    }

    private fun bindInfo(info: MainInfo?) {
        info ?: return
        // Returns if content is already bound, so a later MainInfo in the same view never replaces
        // the blocks or buttons.
        if (contentBound) return
        // True only without a close icon and outside a sheet. Example: isShowCloseIcon = false,
        // not in a sheet gives true; the same data in a sheet gives false.
        closeOnBackPress = !info.isShowCloseIcon && !isInBottomSheet()
        // Only the blocked bottom-sheet page type hides the trigger and locks the sheet. Other
        // page types leave the sheet as it is.
        if (isInBottomSheet() && info.pageType == MainInfoType.TYPE_BOTTOM_SHEET_BLOCKED) {
            bottomSheet?.setTriggerVisible(false)
            bottomSheet?.lockBottomSheet()
        }
        binding.container.setBackgroundColor(requireContext().colorOf(info.bgColor, ColorRes.background))
        binding.image.isVisible = info.isShowCloseIcon
        // The listener is set even when the close image is hidden; it only fires if the image is
        // visible.
        binding.image.setOnClickListener { dismissPopup() }
        addBlockChain(
            binding.headerLayout,
            info.contents,
            ConstraintSet.PARENT_ID,
            0,
            ::createView
        )
        bindButtons(info.buttons)
        // Set last, so an exception in an earlier step leaves contentBound false.
        contentBound = true
    }

    private fun openUrl(url: String) {
        // Uri.parse does not validate the URL. startActivity throws ActivityNotFoundException when
        // no app handles ACTION_VIEW for it.
        ContextCompat.startActivity(requireContext(), Intent(Intent.ACTION_VIEW, Uri.parse(url)), null)
    }

    private fun openGoodsList(id: String) {
        // All the sheet-aware navigators follow one order: in a sheet, cancel the dialog and then
        // navigate; otherwise navigate and then call host.showEmptyState.
        when {
            isInBottomSheet() -> {
                bottomSheet?.cancelDialog()
                host?.showGoods(GoodsPayload(ids = GoodsListIds(categoryGroupId = id)))
            }

            else -> {
                host?.showGoods(GoodsPayload(ids = GoodsListIds(categoryGroupId = id)))
                host?.showEmptyState()
            }
        }
    }

    private fun openBalanceReport() {
        when {
            isInBottomSheet() -> {
                bottomSheet?.cancelDialog()
                host?.showReport(getString(ResourceIds.balanceReportTitle), ReportType.BALANCE)
            }

            else -> {
                host?.showReport(getString(ResourceIds.balanceReportTitle), ReportType.BALANCE)
                host?.showEmptyState()
            }
        }
    }

    private fun openHome() {
        when {
            isInBottomSheet() -> {
                bottomSheet?.cancelDialog()
                host?.showNoData()
            }

            else -> {
                host?.showNoData()
                host?.showEmptyState()
            }
        }
    }

    private fun openProductDetails(product: Product, openReview: Boolean) {
        when {
            isInBottomSheet() -> {
                bottomSheet?.cancelDialog()
                host?.showDetailedProduct(DetailedProductPayload(product.article, ProductSection.MAIN))
                // When openReview is set, ratings open after the product details, using the same
                // article, image URL and name.
                if (openReview) {
                    host?.showRatings(
                        RatingsPayload(
                            product.article,
                            product.imageUrl,
                            product.name,
                            openReview = true
                        )
                    )
                }
            }

            else -> {
                host?.showDetailedProduct(DetailedProductPayload(product.article, ProductSection.MAIN))
                if (openReview) {
                    host?.showRatings(
                        RatingsPayload(
                            product.article,
                            product.imageUrl,
                            product.name,
                            openReview = true
                        )
                    )
                }
                host?.showEmptyState()
            }
        }
    }

    private fun openProductsByArticles(articles: List<String>) {
        when {
            isInBottomSheet() -> {
                bottomSheet?.cancelDialog()
                // fromMainScreen = true marks the goods list as opened from this popup.
                host?.showGoods(
                    GoodsPayload(
                        flow = GoodsFlow.ProductsByArticles(articles),
                        fromMainScreen = true
                    )
                )
            }

            else -> {
                host?.showGoods(
                    GoodsPayload(
                        flow = GoodsFlow.ProductsByArticles(articles),
                        fromMainScreen = true
                    )
                )
                host?.showEmptyState()
            }
        }
    }

    private fun openFavorites() {
        when {
            isInBottomSheet() -> {
                bottomSheet?.cancelDialog()
                host?.hideOrderProductSearch()
            }

            else -> {
                host?.hideOrderProductSearch()
                host?.showEmptyState()
            }
        }
    }

    private fun openReports() {
        when {
            isInBottomSheet() -> {
                bottomSheet?.cancelDialog()
                host?.showReports(ReportsPayload())
            }

            else -> {
                host?.showReports(ReportsPayload())
                host?.showEmptyState()
            }
        }
    }

    /**
     * Calls only host.hideRefresh; it neither cancels the sheet nor calls showEmptyState.
     */
    private fun openSearch() {
        host?.hideRefresh()
    }

    private fun openStories(id: String) {
        when {
            isInBottomSheet() -> {
                bottomSheet?.cancelDialog()
                host?.showStories(
                    StoriesPayload(
                        storyId = id,
                        fromMain = true
                    )
                )
            }

            else -> {
                host?.showStories(
                    StoriesPayload(
                        storyId = id,
                        fromMain = true
                    )
                )
                host?.showEmptyState()
            }
        }
    }

    private fun openDeepLink(url: String) {
        // Passes the URL to host.showOrderNumber without closing the sheet or the popup.
        host?.showOrderNumber(url)
    }

    private fun bindButton(
        button: MaterialButton,
        data: MainInfoButtonData,
        buttonId: String
    ) {
        // Background and stroke colours go through colorOf with ColorRes.background passed
        // alongside the data colour.
        button.setBackgroundColor(button.context.colorOf(data.buttonColor, ColorRes.background))
        button.strokeColor =
            ColorStateList.valueOf(button.context.colorOf(data.borderColor, ColorRes.background))
        // MaterialButton.strokeWidth is in pixels, so borderWidth is used as pixels with no dp
        // conversion.
        button.strokeWidth = data.borderWidth
        button.text = data.text
        button.typeface = FontLoader.load(button.context, data.fontId())
        button.setTypeface(button.typeface, data.textStyle())
        button.setTextColor(button.context.textColorOf(data.textColor))
        if (data.isTextUnderline) {
            button.paintFlags = button.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
        // Like the text blocks, the button's textSize is read as sp.
        button.textSize = data.textSize.toFloat()
        button.isVisible = true
        // Each click sends ButtonClick with this button's data and buttonId through
        // dispatchUiAction.
        button.onClick { dispatchUiAction(MainInfoEvent.ButtonClick(data, buttonId)) }
    }

    private fun showShareMessage() {
        // Used when no share text comes with the event; it goes through the same showMessage path
        // as ShareApp.
        val message = getString(ResourceIds.shareAppDefaultText)
        showMessage(message)
    }

    private fun showMessage(text: String) {
        // Every message, default or supplied, ends in host.showPhone.
        host?.showPhone(text)
    }
}
