/*
 * Drives a stories viewer screen: it loads one story or a list of stories, resolves the product
 * cards on each page, and keeps those cards in step with the cart. UI events arrive through
 * onAction and are dispatched to handlers that either update StoriesUiState via updateState or
 * emit StoriesEffect values through addUiEvent for navigation, snackbars and dialogs. Card count
 * changes go through a ProductCardCartHandler, which calls back into updateProductInLists and
 * setPreviousCounters, while the observed cart flow rewrites the counter of every card. Three
 * private flags for viewer visibility, overlay and expanded card are combined by refreshState into
 * the isPaused field of the state.
 */
package app.stories

import app.cart.usecase.ObserveCartUseCase
import app.cart.usecase.SetCartUseCase
import app.catalog2.CartItemsBuilder
import app.catalog2.ProductWithCartCountLoader
import app.events.tracking.AppEventsSource
import gb.cydatra.pro.domain.model.AppEvent
import gb.cydatra.pro.domain.model.ShareAppSource
import gb.cydatra.pro.domain.model.cart.CartModel
import gb.cydatra.pro.domain.model.story.StoryPage.Button.Action.*
import gb.cydatra.pro.ui.model.MetricsData
import gb.cydatra.pro.ui.model.Placeholder
import gb.cydatra.pro.ui.model.ProductCard
import gb.cydatra.pro.ui.model.mappers.toProductCard
import gb.cydatra.pro.ui.model.mappers.toUi
import gb.cydatra.pro.ui.model.mappers.toUiModel
import gb.cydatra.pro.ui.model.stories.StoryPageUiModel
import gb.cydatra.pro.ui.model.stories.StoryUiModel
import gb.cydatra.pro.ui.screen.stories.StoriesPayload
import gb.cydatra.pro.utils.ProductCardCartHandler
import gb.cydatra.pro.utils.UiLabel
import gb.cydatra.pro.utils.logError
import java.io.IOException
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.mvi.BaseViewModel
import app.order.PartnerNameProvider
import promotion.GetPromotionInCatalogUseCase
import usecase.GetShareAppInfoUseCase
import app.story.GetStoriesUseCase
import app.story.GetStoryByIdUseCase
import app.story.SetUserShopNameUseCase

/**
 * VM для всех сторис
 */
class StoriesViewModel(
    private val applicationScope: CoroutineScope,
    private val payload: StoriesPayload,
    private val getStoriesUseCase: GetStoriesUseCase,
    private val getStoryUseCase: GetStoryByIdUseCase,
    private val getProductByArticleUseCase: ProductWithCartCountLoader,
    private val isPromotionInCatalogUseCase: GetPromotionInCatalogUseCase,
    private val getShareAppInfoUseCase: GetShareAppInfoUseCase,
    private val getCartProductsForStoryUseCase: CartItemsBuilder,
    private val setCartUseCase: SetCartUseCase,
    private val getCartFlowUseCase: ObserveCartUseCase,
    private val readoutStoryUseCase: SetUserShopNameUseCase,
    private val getAppEventsFlowUseCase: AppEventsSource,
    private val getPartnerNameUseCase: PartnerNameProvider,
) : BaseViewModel<StoriesUiState, StoriesEffect, StoriesEvent>() {

    /**
     * Held as the initial state returned from createInitialState; later states are produced from
     * it through updateState copies.
     */
    private val uiState = StoriesUiState()

    /**
     * Card count changes go through this handler, which reports back via updateProductInLists for
     * a changed card and via setPreviousCounters with a map of cards keyed by id; its error
     * callback is empty, so handler errors leave the state untouched here.
     */
    private val cartManager =
        ProductCardCartHandler(
            applicationScope,
            scope,
            setCartUseCase,
            updateProductInList = ::updateProductInLists,
            setPreviousCounters = ::setPreviousCounters,
            processCardHandlerError = {},
        )

    /**
     * Set by updateProductInLists when any card on any page has its count control expanded.
     */
    private var hasExpandedCard: Boolean = false
    /**
     * Set from HiddenByNavigation; true means another navigation layer covers the stories.
     */
    private var isOverlayVisible: Boolean = false
    /**
     * Starts true so the stories are not paused at launch; it is cleared by window focus loss and
     * when a product, report or share flow is opened.
     */
    private var isViewerVisible: Boolean = true

    /**
     * Metrics are placed in state first, then loading is launched, and the cart and app event
     * flows are collected in scope for as long as it lives.
     */
    init {
        initMetrics()
        loadStories()
        observeCart()
        observeAppEvents()
    }

    override fun createInitialState(): StoriesUiState = uiState

    override fun onCleared() {
        // The cart handler holds both scope and applicationScope, so it is released
        // before the base class clears.
        cartManager.clearAllPending()
        super.onCleared()
    }

    /**
     * Errors handed to the base class are only logged; no effect reaches the screen.
     */
    override fun onError(ex: Throwable) {
        logError(ex)
    }

    /**
     * Routes each UI event to one handler; Idle and CloseClick both end in the same CloseScreen
     * effect.
     */
    override fun onAction(uiAction: StoriesEvent) {
        when (uiAction) {
            is StoriesEvent.WindowFocusChanged -> setViewerVisibleState(uiAction.focused)
            StoriesEvent.CloseClick -> onCloseRequested()
            is StoriesEvent.HiddenByNavigation -> setOverlayVisible(uiAction.hidden)

            is StoriesEvent.ImageLoadFinish -> openStoryPage(
                storyId = uiAction.storyId,
                pageId = uiAction.pageId,
            )

            is StoriesEvent.ProductCardEvent -> handleProductCardEvent(uiAction)
            is StoriesEvent.StoryButtonClick -> handleButtonAction(uiAction.page)
            is StoriesEvent.StoryOpen -> markStoryViewed(uiAction.story)
            StoriesEvent.Idle -> onIdle()
        }
    }


    private fun initMetrics() {
        updateState {
            // The partner name is read once here, so the metrics keep that value for the life of
            // this view model.
            it.copy(metricsData = MetricsData(getPartnerNameUseCase.partnerName, UiLabel.STORY))
        }
    }

    /**
     * Runs in scope and is also passed as the retry action of the no-internet placeholder, so a
     * retry repeats the whole load.
     */
    private fun loadStories(
    ) {
        scope.launch {
            runCatching {
                // Clearing the placeholder here removes a previous no-internet screen when the
                // load is retried.
                updateState { state -> state.copy(placeholder = null, isLoading = true) }
                // In single-story mode a missing story yields an empty list rather than a failure,
                // so the screen gets no stories instead of closing.
                val stories = if (payload.singleStory) {
                    getStoryUseCase.fetchStory(payload.storyId)?.let { listOf(it) } ?: emptyList()
                } else {
                    getStoriesUseCase.fetchStories(payload.force, payload.fromMain)
                }
                // products of every page are loaded one by one by their article
                stories.map { story ->
                    StoryUiModel(
                        story.id,
                        story.shopId,
                        story.order,
                        story.isViewed,
                        story.previewUrl,
                        story.largePreviewUrl,
                        story.name,
                        story.endDate,
                        story.showOnMain,
                        story.storyPages.map { page ->
                            page.toUi(
                                page.productPreviews.map { preview ->
                                    StoryPageUiModel.Product(
                                        preview,
                                        getProductByArticleUseCase.getProductWithCartCount(preview.article)
                                            ?.toProductCard(false),
                                    )
                                }
                            )
                        },
                        story.promoLegalInfo?.toUiModel(),
                    )
                }
            }.onSuccess { stories ->
                updateState { state ->
                    val startIndex = stories.map { it.id }.indexOf(payload.storyId).takeIf { it != -1 }
                    // The start position is the index of payload.storyId among the loaded ids: for
                    // ids a, b, c and storyId b it is 1; an id not found gives -1, which becomes
                    // 0.
                    state.copy(
                        stories = stories.toImmutableList(),
                        startingStoryPosition = startIndex ?: 0,
                        isLoading = false,
                    )
                }
            }.onFailure { error ->
                if (error is IOException) {
                    // An exception from the story fetch or from any single product lookup fails
                    // the whole load; only an IOException leads to this retryable placeholder.
                    updateState { state -> state.copy(placeholder = Placeholder.NoInternet { loadStories() }, isLoading = false) }
                } else {
                    // Every other failure closes the screen.
                    addUiEvent(StoriesEffect.CloseScreen)
                }
            }
        }
    }

    private fun markStoryViewed(story: StoryUiModel) {
        // Stories already viewed skip the call entirely.
        if (story.isViewed) return

        scope.launch {
            // A failure from markStoryRead is caught and dropped, with no log and no effect.
            runCatching {
                readoutStoryUseCase.markStoryRead(story.id)
            }
        }
    }

    /**
     * Called after a page image has loaded; it only clears the loading flag of that page's
     * background.
     */
    private fun openStoryPage(storyId: String, pageId: String) {
        updateState { uiState ->
            selectStoryPage(storyId, pageId, uiState)
        }
    }

    private fun onCloseRequested() {
        addUiEvent(StoriesEffect.CloseScreen)
    }

    private fun onIdle() {
        addUiEvent(StoriesEffect.CloseScreen)
    }

    /**
     * Each card event goes to the cart handler except ItemClick, which navigates; AddToCartClick
     * and PlusClick both increment.
     */
    private fun handleProductCardEvent(uiAction: StoriesEvent.ProductCardEvent) {
        when (uiAction) {
            is StoriesEvent.ProductCardEvent.AddToCartClick -> {
                cartManager.incrementItem(uiAction.item)
            }

            is StoriesEvent.ProductCardEvent.FocusChanged -> {
                cartManager.setFocused(uiAction.item, uiAction.focused)
            }

            is StoriesEvent.ProductCardEvent.ItemClick -> {
                openProductDetail(uiAction.item)
            }

            is StoriesEvent.ProductCardEvent.MinusClick -> {
                cartManager.decrementItem(uiAction.item)
            }

            is StoriesEvent.ProductCardEvent.PlusClick -> {
                cartManager.incrementItem(uiAction.item)
            }

            is StoriesEvent.ProductCardEvent.QuantumSelected -> {
                cartManager.setQuantum(uiAction.item, uiAction.quantum)
            }
        }
    }

    /**
     * Maps the page button's action to one handler; a page without a button or with a null action
     * does nothing.
     */
    private fun handleButtonAction(model: StoryPageUiModel) {
        when (model.button?.action) {
            OPEN_BROWSER -> openExternalUrl(model)
            OPEN_CATALOG_GROUP -> openProductsGroup(model)
            OPEN_CATALOG_WITH_FILTER -> openArticles(model)
            OPEN_PRODUCT -> openProduct(model)
            OPEN_PROMO -> openPromotion(model)
            OPEN_REPORT -> openReport(model)
            OPEN_WEB_VIEW -> openWebView(model)
            // Both cart actions share one path; only the second also opens the cart after the cart
            // is set.
            ADD_PRODUCTS_TO_CART -> addArticlesToCart(model, false)
            ADD_PRODUCTS_TO_CART_AND_OPEN_CART -> addArticlesToCart(model, true)
            SHARE_APP -> shareApp()
            null -> Unit
        }
    }

    /**
     * Unlike the product, report and share actions, these catalog effects do not hide the viewer.
     */
    private fun openProductsGroup(model: StoryPageUiModel) {
        addUiEvent(
            StoriesEffect.OpenCatalogGroupScreen(model.productsGroupCode)
        )
    }

    private fun openArticles(model: StoryPageUiModel) {
        addUiEvent(
            StoriesEffect.OpenProductsScreen(model.articles)
        )
    }

    /**
     * Null or blank urls emit nothing; the same check guards report and browser links.
     */
    private fun openWebView(model: StoryPageUiModel) {
        model.button?.url
            ?.takeIf { it.isNotBlank() }
            ?.let { url -> addUiEvent(StoriesEffect.OpenWebView(url)) }
    }

    /**
     * The viewer is hidden only when the link is usable, pausing the stories until
     * AppEvent.ReportClose makes it visible again.
     */
    private fun openReport(model: StoryPageUiModel) {
        model.button?.url
            ?.takeIf { it.isNotBlank() }
            ?.let { link ->
                setViewerVisibleState(false)
                addUiEvent(StoriesEffect.OpenReportScreen(link))
            }
    }

    private fun openExternalUrl(model: StoryPageUiModel) {
        model.button?.url
            ?.takeIf { it.isNotBlank() }
            ?.let { link -> addUiEvent(StoriesEffect.OpenBrowser(link)) }
    }

    private fun shareApp(): Job = scope.launch {
        runCatching {
            // The viewer is hidden before the share info is fetched; on failure the error is
            // logged and the chooser is still requested with null info.
            setViewerVisibleState(false)
            val info = getShareAppInfoUseCase.getShareAppInfo(ShareAppSource.Stories)
            addUiEvent(StoriesEffect.ShowShareAppChooser(info))
        }.onFailure { error ->
            logError(error)
            addUiEvent(StoriesEffect.ShowShareAppChooser(null))
        }
    }

    private fun openPromotion(model: StoryPageUiModel): Job = scope.launch {
        runCatching {
            // toInt throws on a non-numeric code such as "abc", and runCatching turns that into
            // the not-found snackbar, the same outcome as a promotion absent from the catalog.
            val promotionCode = model.promotionCode.toInt()
            val inCatalog = isPromotionInCatalogUseCase(promotionCode)
            addUiEvent(
                if (inCatalog) {
                    StoriesEffect.OpenPromoScreen(promotionCode)
                } else {
                    StoriesEffect.ShowPromoNotFoundSnackbar
                }
            )
        }.onFailure { error ->
            logError(error)
            addUiEvent(StoriesEffect.ShowPromoNotFoundSnackbar)
        }
    }

    private fun openProduct(model: StoryPageUiModel) {
        scope.launch {
            runCatching {
                // A null product shows the product-not-found snackbar without logging; the viewer
                // is hidden only when navigation actually happens.
                val result = getProductByArticleUseCase.getProductWithCartCount(model.article)
                if (result != null) {
                    setViewerVisibleState(false)
                    addUiEvent(StoriesEffect.OpenProductScreen(result.article, result.id))
                } else {
                    logAndShowError()
                }
            }.onFailure { error ->
                logAndShowError(error)
            }
        }
    }

    /**
     * Opening a card's detail hides the viewer; AppEvent.DetailedProductClose restores it.
     */
    private fun openProductDetail(card: ProductCard) {
        setViewerVisibleState(false)
        addUiEvent(
            StoriesEffect.OpenProductScreen(
                article = card.product.article,
                productId = card.product.id,
            )
        )
    }

    /**
     * Recomputes hasExpandedCard from all other cards in the current state plus the changed card,
     * then refreshes the pause state and swaps the card into every page that shows it.
     */
    private fun updateProductInLists(card: ProductCard) {
        var hasExpandedProduct = false
        // Cards with the updated card's id are skipped because the state still holds their old
        // count state.
        readOnlyState.value.stories.forEach { story ->
            story.storyPages.forEach { page ->
                page.products
                    .filterNot { item -> item.productCard?.id == card.id }
                    .mapNotNull { product -> product.productCard }
                    .forEach { adjacentCard ->
                        if (adjacentCard.countControlState?.isExpanded == true) {
                            hasExpandedProduct = true
                            return@forEach
                        }
                    }
            }
        }

        // the updated card itself counts as well
        if (card.countControlState.isExpanded) hasExpandedProduct = true
        hasExpandedCard = hasExpandedProduct

        // The pause state is refreshed from the new flag before the card itself is written into
        // state.
        refreshState()
        updateState { uiState ->
            replaceCardInState(uiState, card)
        }
    }

    private fun replaceCardInState(
        uiState: StoriesUiState,
        card: ProductCard
    ): StoriesUiState {
        // Every product with a matching card id is replaced, so a card shown on several pages or
        // stories is updated everywhere at once.
        val updatedStories =
            mapProductsInStories(uiState.stories) { product -> replaceProductCard(card, product) }
        return uiState.copy(stories = updatedStories)
    }

    /**
     * Products without a card, or with a card of another id, are returned unchanged.
     */
    private fun replaceProductCard(
        card: ProductCard,
        product: StoryPageUiModel.Product,
    ) = if (product.productCard?.id == card.id) {
        product.copy(productCard = card)
    } else {
        product
    }


    /**
     * Each cart emission rewrites the counters of all cards in all stories.
     */
    private fun observeCart() {
        getCartFlowUseCase.getCartFlow()
            .onEach { cart ->
                updateState { uiState ->
                    uiState.copy(stories = applyCartCounters(uiState.stories, cart))
                }
            }
            .launchIn(scope)
    }

    private fun observeAppEvents() {
        getAppEventsFlowUseCase.appEvents
            .onEach { event ->
                when (event) {
                    // the viewer becomes visible again once the opened screen is closed
                    AppEvent.DetailedProductClose -> setViewerVisibleState(true)
                    AppEvent.ReportClose -> setViewerVisibleState(true)
                    else -> Unit
                }
            }
            .launchIn(scope)
    }

    /**
     * Any visibility change recomputes isPaused right away.
     */
    private fun setViewerVisibleState(isVisible: Boolean) {
        isViewerVisible = isVisible
        refreshState()
    }

    /**
     * Runs in scope; a failure while building items or setting the cart shows an error dialog and
     * the cart is not opened.
     */
    private fun addArticlesToCart(model: StoryPageUiModel, shouldOpenCart: Boolean) {
        scope.launch {
            runCatching {
                val cartItems = model.articlesForCart.let { articles ->
                    getCartProductsForStoryUseCase.buildCartItems(articles)
                }
                // The cart screen is opened only after execute returns without throwing.
                setCartUseCase.execute(cartItems)
                if (shouldOpenCart) addUiEvent(StoriesEffect.OpenCartScreen)
            }.onFailure { error ->
                addUiEvent(StoriesEffect.ShowErrorDialog(error))
            }
        }
    }

    /**
     * A card found in previousCards by its id replaces the current one; a card not in the map, or
     * a product without a card, stays as it is.
     */
    private fun resolveProductCard(
        previousCards: Map<String, ProductCard>,
        product: StoryPageUiModel.Product
    ): StoryPageUiModel.Product {
        return product.copy(
            productCard = product.productCard?.id?.let { cardId ->
                previousCards[cardId] ?: product.productCard
            } ?: product.productCard
        )
    }

    /**
     * Logs only when an error is given; the snackbar is shown either way.
     */
    private fun logAndShowError(error: Throwable? = null) {
        error?.let { logError(it) }
        addUiEvent(
            StoriesEffect.ShowProductNotFoundSnackbar
        )
    }

    private fun applyCartCounters(
        existingStories: List<StoryUiModel>,
        cart: CartModel
    ): ImmutableList<StoryUiModel> {
        // Counts are keyed by the cart uniqueId and matched against card ids in
        // applyCounterToProduct.
        val countersIds = cart.products.associate { it.uniqueId to it.count }
        return mapProductsInStories(existingStories) { product ->
            applyCounterToProduct(
                product,
                countersIds
            )
        }
    }

    private fun applyCounterToProduct(
        product: StoryPageUiModel.Product,
        counters: Map<String, Float>
    ): StoryPageUiModel.Product {
        val card = product.productCard ?: return product
        // Example: the cart holds uniqueId p1 with count 3f, so card p1 gets 3f; a card not in the
        // cart gets 0f, which also resets products removed from the cart.
        val newCount = counters[card.id] ?: 0f
        // The new card has its count control collapsed and both counts set, then
        // cartManager.resolveCountState receives it together with the old count state to produce
        // the card kept in state.
        return product.copy(
            productCard = cartManager.resolveCountState(
                card.copy(
                    product = card.product.copy(countInCart = newCount),
                    countControlState = card.countControlState.copy(isExpanded = false, currentCount = newCount)
                ),
                card.countControlState
            )
        )
    }


    /**
     * Only the page matching both ids is changed; every other story and page is returned as is.
     */
    private fun selectStoryPage(
        storyId: String,
        pageId: String,
        uiState: StoriesUiState
    ): StoriesUiState {
        val updatedStories = uiState.stories.map { story ->
            if (story.id != storyId) return@map story
            story.copy(
                storyPages = story.storyPages.map { page ->
                    if (page.id != pageId) return@map page
                    page.copy(background = page.background.copy(isLoading = false))
                }
            )
        }
        return uiState.copy(stories = updatedStories.toPersistentList())
    }

    /**
     * Callback from the cart handler with cards keyed by id; they are applied to every matching
     * product in all stories.
     */
    private fun setPreviousCounters(counters: Map<String, ProductCard>) {
        updateState { uiState ->
            applyCountersToStories(
                uiState,
                counters,
            )
        }
    }

    private fun applyCountersToStories(
        uiState: StoriesUiState,
        counters: Map<String, ProductCard>,
    ) = uiState.copy(
        stories = mapProductsInStories(uiState.stories) { product ->
            resolveProductCard(
                counters,
                product
            )
        },
    )

    /**
     * Shared by cart counters, card replacement and previous counters; it rebuilds every story and
     * page so the transform reaches each product, keeping story and page order.
     */
    private fun mapProductsInStories(
        storiesList: List<StoryUiModel>,
        transform: (StoryPageUiModel.Product) -> StoryPageUiModel.Product,
    ): ImmutableList<StoryUiModel> = storiesList.map { story ->
        story.copy(
            storyPages = story.storyPages.map { page ->
                page.copy(
                    products = page.products.map(transform).toImmutableList()
                )
            }.toImmutableList()
        )
    }.toImmutableList()

    /**
     * The parameter is the hidden flag from navigation; true means the stories are covered and get
     * paused.
     */
    private fun setOverlayVisible(hidden: Boolean) {
        isOverlayVisible = hidden
        refreshState()
    }

    // stories are paused while the viewer is hidden, a card is expanded or an overlay is shown
    private fun refreshState() {
        // Example: viewer visible, no expanded card and no overlay give isPaused false; the viewer
        // becoming hidden, or either other flag becoming true, gives true.
        updateState { uiState ->
            uiState.copy(isPaused = !isViewerVisible || hasExpandedCard || isOverlayVisible)
        }
    }
}
