/*
 * Drives the detail screen for one product, identified by the article in the payload. On creation
 * it starts independent loads for goods info, ratings, certificates, loyalty assignments and
 * recommendation carousels. Each load writes only its own slice of DetailedProductUiState and sets
 * an isFailed flag on error, which onInternetConnected checks to retry. The main product card is
 * built only in updateFromCart, which reruns on every cart emission and on matching favorite
 * events. Card count actions go through ProductCardCartHandler, which calls updateProductCard and
 * updateCountControlStates to patch the main card and carousel items by id.
 */
package app.navigation

import app.catalog.filters.FilterValueLoader
import app.catalog2.FavoriteToggler
import app.catalog2.GoodsInfoLoader
import app.catalog2.LoyaltyAssignmentsLoader
import app.catalog2.ProductFeedLoader
import app.catalog2.ProductLoader
import app.catalog2.ProductWithDetailsLoader
import app.cart.usecase.ObserveCartUseCase
import app.cart.usecase.SetCartUseCase
import gb.cydatra.pro.domain.model.AppEvent
import gb.cydatra.pro.domain.model.ProductSection
import gb.cydatra.pro.domain.model.cart.CartModel
import gb.cydatra.pro.domain.model.catalog.FavoriteBrand
import gb.cydatra.pro.domain.model.catalog.ProductWithDetails
import gb.cydatra.pro.domain.model.goods.ProductFeedPlace
import gb.cydatra.pro.ui.model.CarouselUiModel
import gb.cydatra.pro.ui.model.DeepLinkAction
import gb.cydatra.pro.ui.model.Placeholder
import gb.cydatra.pro.ui.model.ProductCard
import gb.cydatra.pro.ui.model.dialog.Dialog
import gb.cydatra.pro.ui.model.loyaltysystem.assignments.AssignmentUiModel
import gb.cydatra.pro.ui.model.mappers.toUiModel
import gb.cydatra.pro.ui.model.mappers.toProductCard
import gb.cydatra.pro.ui.model.mappers.toUi
import gb.cydatra.pro.ui.model.mappers.updateCarouselFromCart
import gb.cydatra.pro.ui.model.product.ProductExtended
import gb.cydatra.pro.ui.screen.detailedproduct.DetailedProductPayload
import gb.cydatra.pro.utils.AnalyticsEvent
import gb.cydatra.pro.utils.ErrorLogger
import gb.cydatra.pro.utils.ProductCardCartHandler
import gb.cydatra.pro.utils.UiLabel
import gb.cydatra.pro.utils.AppMetricaReporter
import app.events.tracking.AppEventTracker
import app.events.tracking.AppEventsSource
import app.filter.BrandFilterLoader
import app.filter.FavoriteBrandFilterLoader
import app.mvi.BaseViewModel
import app.order.PartnerNameProvider
import app.ratings2.CatalogLoader
import app.ratings2.ShopRatingsLoader
import app.shop2.DemoShopCheckUseCase
import app.shop2.GetShopUseCase
import app.usecase.LoyaltyGroupGoodsIdsUseCase
import app.usecase.LoyaltyItemUseCase
import java.io.IOException
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The payload's article, section, forBonuses and fromPromo values are read throughout: article
 * keys every load, and the flags steer analytics, card mapping and whether the promo is shown.
 */
class DetailedProductViewModel(
    private val payload : DetailedProductPayload,
    private val applicationIoScope: CoroutineScope,
    private val setFavoriteUseCase: FavoriteToggler,
    private val getAppEventsFlowUseCase: AppEventsSource,
    private val getGoodsInfoUseCase: GoodsInfoLoader,
    private val getGoodsInfoFromDBUseCase: ProductWithDetailsLoader,
    private val getMyRateUseCase: ShopRatingsLoader,
    private val getPreloadRatingUseCase: CatalogLoader,
    private val sendAppEventUseCase: AppEventTracker,
    private val setCartUseCase: SetCartUseCase,
    private val getShopIsDemoUseCase: DemoShopCheckUseCase,
    private val getBrandFiltersByCodeUseCase: BrandFilterLoader,
    private val getManufacturerFiltersByCodeUseCase: FilterValueLoader,
    private val getCartFlowUseCase: ObserveCartUseCase,
    private val getShopUseCase: GetShopUseCase,
    private val getFeedsProductsUseCase: ProductFeedLoader,
    private val getLoyaltyGroupIdsUseCase: LoyaltyGroupGoodsIdsUseCase,
    private val getProductCertificatesUseCase: ProductLoader,
    private val getPartnerNameUseCase: PartnerNameProvider,
    private val getFavouriteBrandFiltersByCodeUseCase: FavoriteBrandFilterLoader,
    private val getAssignmentsForProductUseCase: LoyaltyAssignmentsLoader,
    private val getAssignmentGoodsUseCase: LoyaltyItemUseCase
) : BaseViewModel<DetailedProductUiState, NavigationAction, CatalogAction>() {

    /**
     * The demo flag is read once, synchronously, when the view model is created, and
     * createInitialState returns this same instance.
     */
    private val initialState = DetailedProductUiState(
        isDemo = getShopIsDemoUseCase.isDemoShop()
    )

    /**
     * Stays false while a favorite write from setFavorite is in flight. During that window
     * observeAppEvents ignores FavoriteChange events for this article, so the card is not rebuilt
     * from the store halfway through the write.
     */
    private var isFavoriteReady = true

    /**
     * The handler gets both the application IO scope and the view model scope. It reports
     * single-card changes through updateProductCard, restores counters for a map of cards keyed by
     * id through updateCountControlStates, and sends its errors to onError.
     */
    private val productActions = ProductCardCartHandler(
        applicationIoScope,
        scope,
        setCartUseCase = setCartUseCase,
        updateProductInList = ::updateProductCard,
        setPreviousCounters = ::updateCountControlStates,
        processCardHandlerError = ::onError,
    )

    override fun createInitialState(): DetailedProductUiState {
        return initialState
    }

    /**
     * Each loader launches its own coroutine, so they finish in no fixed order and must not depend
     * on each other's state. initMetrics updates state synchronously, so partnerName is set before
     * any later analytics call reads it.
     */
    init {
        observeAppEvents()
        observeCart()
        initMetrics()
        loadGoodsInfo()
        loadRatings()
        loadCertificates()
        loadProductAssignments()
        loadRecommendations()
    }

    /**
     * Most card count actions go straight to the cart handler. Add-to-cart also reports a metric,
     * and item click navigates. Every other action is routed to a private handler below.
     */
    override fun onAction(uiAction: CatalogAction) {
        when (uiAction) {
            is CatalogAction.ProductCardAction -> when (uiAction) {
                is CatalogAction.ProductCardAction.OnAddToCartClick -> onAddToCartClick(uiAction.item)
                is CatalogAction.ProductCardAction.OnFocusChanged -> productActions.setFocused(uiAction.item, uiAction.isFocused)
                is CatalogAction.ProductCardAction.OnItemClick -> openDetails(uiAction.item)
                is CatalogAction.ProductCardAction.OnMinusClick -> productActions.decrementItem(uiAction.item)
                is CatalogAction.ProductCardAction.OnPlusClick -> productActions.incrementItem(uiAction.item)
                is CatalogAction.ProductCardAction.OnQuantumSelected -> productActions.setQuantum(
                    item = uiAction.item,
                    newQuantum = uiAction.newQuantum
                )
                is CatalogAction.ProductCardAction.OnTextInput -> productActions.setTextValue(uiAction.item, uiAction.newText)
            }
            is CatalogAction.OnAssignmentClick -> handleAssignmentClick(assignmentUi = uiAction.assignment)
            CatalogAction.OnAllAssignmentsClick -> onAllAssignmentsClick()
            is CatalogAction.OnAllCarouselClick -> onAllProductsClick(uiAction.action)
            is CatalogAction.OnBrandClick -> loadBrands(uiAction.code)
            is CatalogAction.OnCertificatesClick -> onCertificatesClick()
            is CatalogAction.OnFavoriteBrandClick -> onFavoriteBrandClick(uiAction.item)
            is CatalogAction.OnFavoriteChanged -> setFavorite(isNewFavorite = uiAction.isFavorite)
            CatalogAction.OnGalleryImageLoadFailed -> onPhotoLoadFailed()
            is CatalogAction.OnGalleryPhotoClick -> openPhotoDetails(selectedIndex = uiAction.position)
            is CatalogAction.OnGiftClick -> showBonusPromotion()
            CatalogAction.OnInternetConnected -> onInternetConnected()
            is CatalogAction.OnManufacturerClick -> loadManufacturers(uiAction.code)
            CatalogAction.OnRateProductClick -> openRateProduct()
            is CatalogAction.OnRatePhotoClick -> openRating(index = uiAction.position)
            CatalogAction.OnRatesClick -> onAllRatesClick()
            is CatalogAction.OnShareClick -> onShareClick()
        }
    }

    /**
     * Any failure routed here, including those from the cart handler, becomes a single
     * OnLoadingError navigation event; the state is not changed.
     */
    override fun onError(ex: Throwable) {
        addUiEvent(NavigationAction.OnLoadingError(e = ex))
    }

    override fun onCleared() {
        // The close event is tracked only for screens opened from the STORY section.
        if (payload.section == ProductSection.STORY) {
            sendAppEventUseCase.track(event = AppEvent.DetailedProductClose)
        }
        // Pending edits held by the cart handler are reset before the base class tears the view
        // model down.
        productActions.resetPending()
        super.onCleared()
    }

    private fun setFavorite(isNewFavorite: Boolean) {
        // Failures are reported by the runCatching below
        applicationIoScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            // The flag is cleared first and set back on both the success and the failure path, so
            // a failed write cannot leave favorite events blocked.
            isFavoriteReady = false
            runCatching {
                // Falls back to the screen's article when the product card hasn't been built yet.
                val article = readOnlyState.value.product?.productCard?.product?.article ?: payload.article
                setFavoriteUseCase.setFavorite(
                    id = article,
                    favorite = isNewFavorite
                )
            }.onSuccess {
                // The favorite state changes only after the use case succeeds, so the toggle shows
                // the stored value rather than an optimistic one.
                updateState {
                    it.copy(currentIsFavoriteState = isNewFavorite)
                }
                // Example: a new value of true reports ADD_TO_FAVORITE and false reports
                // REMOVE_FROM_FAVORITE, both with the product card label.
                val event = if (isNewFavorite) {
                    AnalyticsEvent.ADD_TO_FAVORITE
                } else {
                    AnalyticsEvent.REMOVE_FROM_FAVORITE
                }
                AppMetricaReporter.reportEventWithValue(
                    event = event,
                    value = UiLabel.PRODUCT_CARD
                )
                isFavoriteReady = true
            }.onFailure { ex ->
                onError(ex)
                isFavoriteReady = true
            }
        }
    }

    private fun onAllAssignmentsClick() {
        addUiEvent(NavigationAction.OpenLoyaltySystemScreen)
    }

    /**
     * Maps each carousel's "see all" action to a navigation event. Only the bonuses action first
     * loads data, the loyalty group ids, before it navigates.
     */
    private fun onAllProductsClick(action: CarouselUiModel.CarouselAction) {
        when (action) {
            CarouselUiModel.CarouselAction.AllAvocadoClick -> onAllAvocadoClick()
            CarouselUiModel.CarouselAction.AllBonusesClick -> loadLoyaltyGroups()
            CarouselUiModel.CarouselAction.AllGarlaLorClick -> onAllGarlaLorClick()
            CarouselUiModel.CarouselAction.AllFavoritesClick -> onAllFavoritesClick()
            is CarouselUiModel.CarouselAction.AllFeedProductsClick -> onAllFeedProductsClick(carousel = action.carousel)
            CarouselUiModel.CarouselAction.AllNewsClick -> onAllNewsClick()
            CarouselUiModel.CarouselAction.AllPromosClick -> onAllPromosClick()
            CarouselUiModel.CarouselAction.AllTrendsClick -> onAllTrendsClick()
        }
    }

    private fun handleAssignmentClick(assignmentUi: AssignmentUiModel) {
        // A Report opens its URL in a web view and a Products assignment loads its goods. Both
        // send the same click metric and differ only in its last value. A Group click does
        // nothing.
        when (val type = assignmentUi.type) {
            is AssignmentUiModel.Type.Report -> {
                AppMetricaReporter.reportEventWithValues(
                    AnalyticsEvent.LOYALTY_SYSTEM_ASSIGNMENT_CLICK,
                    readOnlyState.value.metricsData.partnerName,
                    UiLabel.LOYALTY_SYSTEM_ACTION.paramValue,
                    UiLabel.LOYALTY_SYSTEM_OPEN_REPORT_ASSIGNMENT.paramValue
                )
                addUiEvent(
                    NavigationAction.OpenWebView(url = type.url)
                )
            }

            is AssignmentUiModel.Type.Group -> Unit
            is AssignmentUiModel.Type.Products -> {
                AppMetricaReporter.reportEventWithValues(
                    AnalyticsEvent.LOYALTY_SYSTEM_ASSIGNMENT_CLICK,
                    readOnlyState.value.metricsData.partnerName,
                    UiLabel.LOYALTY_SYSTEM_ACTION.paramValue,
                    UiLabel.LOYALTY_SYSTEM_OPEN_PRODUCTS_ASSIGNMENT.paramValue
                )
                loadAssignmentProducts(assignmentId = type.assignmentId)
            }
        }
    }

    private fun loadProductAssignments() {
        scope.launch {
            try {
                // The list is keyed by the screen's article.
                val assignments = getAssignmentsForProductUseCase.loadAssignments(id = payload.article)
                // An empty result becomes null, so the state holds null both when the product has
                // no assignments and when loading failed.
                val assignmentModels = assignments.takeIf { it.isNotEmpty() }?.map { assignment ->
                    val model = assignment.toUi(false, false)
                    when (val type = model.type) {
                        is AssignmentUiModel.Type.Group -> model.copy(type = type.copy(emptyList()))
                        is AssignmentUiModel.Type.Products,
                        is AssignmentUiModel.Type.Report -> model
                    }
                }
                updateState { it.copy(assignments = assignmentModels) }
            } catch (ex: Throwable) {
                updateState { it.copy(assignments = null) }
            }
        }
    }

    private fun loadCertificates() {
        scope.launch {
            try {
                // Setting the loading state replaces the whole CertificatesState, so a reload
                // after a failure starts from empty certificates.
                updateState { it.copy(certificatesState = DetailedProductUiState.CertificatesState(isLoading = true)) }
                val certificates = getProductCertificatesUseCase.getProductCertificates(article = payload.article)
                updateState {
                    it.copy(
                        certificatesState = it.certificatesState.copy(
                            isLoading = false,
                            isFailed = false,
                            certificates = certificates
                        )
                    )
                }
            } catch (ex: Throwable) {
                // The error is logged and marked as failed, not routed to onError, so no
                // loading-error event reaches the screen; onInternetConnected retries on the
                // isFailed flag.
                ErrorLogger.logError(ex)
                updateState { it.copy(certificatesState = DetailedProductUiState.CertificatesState(isFailed = true)) }
            }
        }
    }

    /**
     * Returns the Job because the load is restarted from app events and from the reconnect retry
     * as well as from init.
     */
    private fun loadRatings(): Job {
        return scope.launch {
            try {
                updateState { it.copy(ratingState = DetailedProductUiState.RatingState(isLoading = true)) }
                val ratingData = getPreloadRatingUseCase.preloadRatings(productId = payload.article)
                // A failure to load the user's own rating is swallowed as null, so the general
                // ratings still show. Only a failure in preloadRatings marks the whole rating
                // state as failed.
                val myRating = try {
                    getMyRateUseCase.getMyRate(productId = payload.article)
                } catch (e: Exception) {
                    null
                }
                // Example: with myRating null and one loaded rating whose isUserRating is true,
                // hasRating is false || true, which is true. That makes openRateProduct open the
                // user's existing rate rather than a new one.
                val hasRating = (myRating?.isUserRating
                    ?: false) || ratingData.ratings.any { it.isUserRating }
                val firstRating = ratingData.ratings.firstOrNull()
                updateState {
                    it.copy(
                        ratingState = DetailedProductUiState.RatingState(
                            isLoading = false,
                            isFailed = false,
                            ratingAverage = ratingData.generalInfo.average,
                            ratingCount = ratingData.generalInfo.count,
                            isUserRating = hasRating,
                            canPriviVo = ratingData.canPriviVo,
                            firstRating = firstRating
                        )
                    )
                }
            } catch (ex: Throwable) {
                updateState { it.copy(ratingState = DetailedProductUiState.RatingState(isFailed = true)) }
            }
        }
    }

    private fun loadGoodsInfo() {
        scope.launch {
            try {
                updateState { it.copy(imagesState = DetailedProductUiState.ImagesState(isLoading = true)) }
                val goodsInfo = getGoodsInfoUseCase.loadGoodsInfo(
                    barcode = payload.article,
                    section = payload.section
                )
                updateState {
                    it.copy(
                        params = goodsInfo.params,
                        multipleParams = goodsInfo.multilineParams,
                        nutrients = goodsInfo.nutrients,
                        imagesState = DetailedProductUiState.ImagesState(
                            isLoading = false,
                            isFailed = goodsInfo.photos.isEmpty(),
                            images = goodsInfo.photos
                        )
                    )
                }
            } catch (ex: Throwable) {
                updateState { it.copy(imagesState = DetailedProductUiState.ImagesState(isFailed = true)) }
            }
        }
    }

    private fun loadAssignmentProducts(assignmentId: String) {
        scope.launch {
            runCatching {
                // The loading flag and the cleared placeholder are set inside runCatching, so a
                // failure here also goes through the onFailure branch.
                updateState {
                    it.copy(
                        isAssignmentProductsLoading = true,
                        placeholder = null
                    )
                }
                getAssignmentGoodsUseCase(assignmentId)
            }.onSuccess { products ->
                addUiEvent(NavigationAction.OpenProductsScreen(articles = products))
                updateState { it.copy(isAssignmentProductsLoading = false) }
            }.onFailure { exception ->
                updateState { it.copy(isAssignmentProductsLoading = false) }
                // An IOException, either thrown directly or wrapped as the cause, shows a
                // no-internet placeholder whose retry calls this method again with the same
                // assignment id. Any other error shows a dialog with the exception message
                // instead.
                if (exception is IOException || exception.cause is IOException) {
                    updateState {
                        it.copy(
                            placeholder = Placeholder.NoInternet(
                                onRetryClick = { loadAssignmentProducts(assignmentId = assignmentId) }
                            )
                        )
                    }
                } else {
                    updateState {
                        it.copy(
                            dialog = Dialog(
                                type = DetailedProductUiState.AssignmentProductsDialogType.AssignmentProductsLoadingFailed,
                                text = exception.message,
                                positiveButtonAction = {
                                    updateState { state -> state.copy(dialog = null) }
                                }
                            )
                        )
                    }
                }
            }
        }
    }

    private fun initMetrics() {
        updateState { organizeMetrics(it) }
    }

    /**
     * Pure state transform that copies only partnerName into metricsData and keeps the rest of the
     * metrics untouched.
     */
    private fun organizeMetrics(state: DetailedProductUiState): DetailedProductUiState {
        return state.copy(
            metricsData = state.metricsData.copy(
                partnerName = getPartnerNameUseCase.partnerName
            )
        )
    }

    private fun onFavoriteBrandClick(favoriteBrand: FavoriteBrand) {
        scope.launch {
            // The filter values are turned into strings for navigation, and nothing happens when
            // the brand has no filters.
            val filters = getFavouriteBrandFiltersByCodeUseCase.loadFavoriteBrandFilters(favoriteBrand.code)
            if (filters.isNotEmpty()) {
                addUiEvent(NavigationAction.OpenFavoriteBrandScreen(filters.map { it.value.toString() }))
            }
        }
    }

    private fun onPhotoLoadFailed() {
        // Marks the gallery as failed after an image fails to render, which makes
        // onInternetConnected reload goods info later.
        updateState {
            it.copy(
                imagesState = it.imagesState.copy(isLoading = false, isFailed = true)
            )
        }
    }

    private fun openPhotoDetails(selectedIndex: Int) {
        // The gallery opens on the currently loaded images, starting at the tapped index.
        addUiEvent(NavigationAction.OpenGallery(readOnlyState.value.imagesState.images, selectedIndex))
    }

    /**
     * Reloads only the slices whose isFailed flag is set; assignments and recommendations are not
     * reloaded here.
     */
    private fun onInternetConnected() {
        if (readOnlyState.value.imagesState.isFailed) loadGoodsInfo()
        if (readOnlyState.value.certificatesState.isFailed) loadCertificates()
        if (readOnlyState.value.ratingState.isFailed) loadRatings()
    }

    private fun openDetails(item: ProductCard) {
        // The opened product keeps the tapped card's forBonuses flag rather than this screen's
        // payload flag.
        addUiEvent(NavigationAction.OpenProductScreen(
            article = item.product.article,
            id = item.product.id,
            forBonuses = item.forBonuses)
        )
    }

    private fun openRating(index: Int) {
        // The index refers to the photos of the first rating; nothing opens when that rating or
        // its photos are null.
        readOnlyState.value.ratingState.firstRating?.photos?.let { photos ->
            addUiEvent(NavigationAction.OpenGallery(photos, index))
        }
    }

    private fun openRateProduct() {
        // Uses the first gallery photo, or an empty string when no images have loaded.
        val selectedPhoto = readOnlyState.value.imagesState.images.firstOrNull()?.photo.orEmpty()
        // Does nothing until updateFromCart has built the product card. After that, the user's own
        // rating status decides between editing an existing rate and creating a new one.
        readOnlyState.value.product?.productCard?.product?.let { product ->
            val event = if (readOnlyState.value.ratingState.isUserRating) {
                NavigationAction.OpenMyRate(
                    article = product.article,
                    productImage = selectedPhoto,
                    productName = product.name
                )
            } else {
                NavigationAction.OpenRateProduct(
                    article = product.article,
                    productImage = selectedPhoto,
                    productName = product.name
                )
            }
            addUiEvent(event)
        }
    }

    private fun onAllRatesClick() {
        val selectedPhoto = readOnlyState.value.imagesState.images.firstOrNull()?.photo.orEmpty()
        // Unlike openRateProduct, this navigates even before the product is built, passing an
        // empty name.
        val name = readOnlyState.value.product?.productCard?.product?.name.orEmpty()
        addUiEvent(
            NavigationAction.OpenRatesScreen(
                productImage = selectedPhoto,
                productName = name
            )
        )
    }

    private fun onShareClick() {
        // A share link is emitted only when both the product and the current shop are available.
        // The link is built from the shop's partner code, the PRODUCT deep-link action value and
        // the article.
        readOnlyState.value.product?.let {
            val shop = getShopUseCase.getCurrentShop()
            if (shop != null) {
                addUiEvent(
                    NavigationAction.ShareLink(
                        url = "https://store.example/dl/" +
                                "${shop.partnerCode}/" +
                                "${DeepLinkAction.PRODUCT.value}/" +
                                it.productCard.product.article
                    )
                )
            }
        }

        // The share metric is reported even when no link could be built.
        AppMetricaReporter.reportEventWithValues(
            AnalyticsEvent.SHARE_PRODUCT_CLICK,
            readOnlyState.value.metricsData.partnerName,
            payload.article
        )
    }

    private fun loadRecommendations() {
        scope.launch {
            val carousels = getFeedsProductsUseCase.loadCarousels(
                ProductFeedPlace.Product(article = payload.article)
            ).map {
                it.toUiModel()
            }
            updateState { it.copy(carousels = carousels) }
        }
    }

    private fun onAddToCartClick(item: ProductCard) {
        // Every tapped card starts an edit in the handler, but the add-to-cart metric is reported
        // only when the card is the main product.
        productActions.beginEdit(item)
        if (item.id == readOnlyState.value.product?.productCard?.id) {
            AppMetricaReporter.reportEventWithValues(
                AnalyticsEvent.ADD_TO_CART,
                readOnlyState.value.metricsData.partnerName,
                UiLabel.PRODUCT_CARD.paramValue
            )
        }
    }

    private fun observeAppEvents() {
        getAppEventsFlowUseCase.appEvents
            .onEach { appEvent ->
                when (appEvent) {
                    is AppEvent.RatingDeleted,
                    AppEvent.PriviVoFinishedEvent -> loadRatings()
                    is AppEvent.FavoriteChange -> {
                        if (appEvent.article == payload.article && isFavoriteReady) {
                            updateFromCart()
                        }
                    }
                    else -> Unit
                }
            }
            .launchIn(scope = scope)
    }

    /**
     * Every cart emission rebuilds the main card and merges the cart into the carousels. This is
     * the only path that passes a cart model into updateFromCart.
     */
    private fun observeCart() {
        getCartFlowUseCase.getCartFlow()
            .onEach { cart ->
                updateFromCart(model = cart)
            }
            .launchIn(scope = scope)
    }

    private fun updateFromCart(model: CartModel? = null) {
        scope.launch {
            // The previous card is captured before the store read so its quantum and pending count
            // state survive the rebuild.
            val previousCard = readOnlyState.value.product?.productCard
            val productWithDetails = getGoodsInfoFromDBUseCase.loadProductWithDetails(
                article = payload.article,
                getProductCountInCart = payload.forBonuses
            )
            // If the store has no product for this article, the coroutine fails here with
            // IllegalArgumentException before any state is written.
            require(productWithDetails != null)
            // On the first build there is no previous card, so the quantum defaults to STANDARD.
            val quantum = previousCard?.quantumState ?: ProductCard.QuantumState.STANDARD
            val product = buildProductExtended(productWithDetails = productWithDetails, quantumState = quantum)
            // When the previous card had a count state, the handler reapplies pending edits to the
            // fresh card, so an edit the user is typing is not overwritten by cart data.
            val productCard = previousCard?.countControlState?.let { productActions.applyPendingState(product.productCard, it) } ?: product.productCard
            updateState {
                val carousels = it.carousels?.map { carouselData: CarouselUiModel ->
                    var items = carouselData.items
                    // Carousel items are merged with the cart only when a cart model was passed
                    // in; if mergeCarousel returns null, the items stay as they were.
                    if (model != null) {
                        productActions.mergeCarousel(items.updateCarouselFromCart(model.products), items)?.let { merged ->
                            items = merged
                        }
                    }
                    // Any carousel item with the main product's id is replaced by the rebuilt
                    // card, so the header and the carousels show the same count.
                    val updatedItems = items.map { item ->
                        if (item is CarouselUiModel.CarouselItem.Product && item.item.id == productCard.id) {
                            item.copy(item = productCard)
                        } else {
                            item
                        }
                    }
                    carouselData.copy(items = updatedItems.toImmutableList())
                }
                it.copy(
                    product = product.copy(productCard = productCard),
                    currentIsFavoriteState = productWithDetails.product.isFavorite,
                    tag = productWithDetails.product.tag,
                    carousels = carousels,
                    showPromo = product.bonusPromotionCode != null && !payload.fromPromo && !payload.forBonuses
                )
            }
        }
    }

    private fun buildProductExtended(
        productWithDetails: ProductWithDetails,
        quantumState: ProductCard.QuantumState
    ): ProductExtended {
        // The count control starts expanded when countInCart is above zero, for example 2 gives
        // expanded and 0 gives collapsed. The given quantum then overrides whatever the mapper
        // produced.
        return ProductExtended(
            productCard = productWithDetails.product.toProductCard(
                forBonuses = payload.forBonuses,
                expandedCountControl = productWithDetails.product.countInCart > 0
            ).copy(quantumState = quantumState),
            country = productWithDetails.country,
            brand = productWithDetails.brand,
            manufacturer = productWithDetails.manufacturer,
            bonusPromotionCode = productWithDetails.bonusPromotionCode
        )
    }

    private fun onCertificatesClick() {
        val state = readOnlyState.value
        // The certificates screen gets whatever list the state holds at that moment, even if
        // loading has not finished.
        addUiEvent(NavigationAction.OpenCertificatesScreen(state.certificatesState.certificates))
        AppMetricaReporter.reportEventWithValues(
            AnalyticsEvent.CERTIFICATES_CLICK,
            state.metricsData.partnerName,
            payload.article
        )
    }

    /**
     * Navigates only when the code yields filter values, but reports the brand metric either way
     * once loading returns. If the load throws, neither happens.
     */
    private fun loadBrands(code: Int): Job {
        return scope.launch {
            val brands = getBrandFiltersByCodeUseCase.loadBrandFilters(code = code)
            if (brands.isNotEmpty()) {
                addUiEvent(NavigationAction.OpenBrandScreen(brands.map { it.value.toString() }))
            }
            AppMetricaReporter.reportEvent(event = AnalyticsEvent.BRAND_CLICK)
        }
    }

    private fun loadManufacturers(code: Int): Job {
        return scope.launch {
            // Same flow as loadBrands, but for manufacturer filter values and their metric.
            val manufacturers = getManufacturerFiltersByCodeUseCase.loadFilterValues(code = code)
            if (manufacturers.isNotEmpty()) {
                addUiEvent(NavigationAction.OpenManufacturerScreen(manufacturers.map { it.value.toString() }))
            }
            AppMetricaReporter.reportEvent(event = AnalyticsEvent.MANUFACTURER_CLICK)
        }
    }

    private fun onAllAvocadoClick() {
        addUiEvent(NavigationAction.OpenAvocadoProductsScreen)
    }

    private fun loadLoyaltyGroups() {
        scope.launch {
            try {
                // A failure to load the group ids is reported through onError, and no navigation
                // happens.
                val ids = getLoyaltyGroupIdsUseCase()
                addUiEvent(NavigationAction.OpenBonusesScreen(ids))
            } catch (e: Throwable) {
                onError(e)
            }
        }
    }

    private fun onAllGarlaLorClick() {
        addUiEvent(NavigationAction.OpenGarlaLorScreen)
    }

    private fun onAllFavoritesClick() {
        addUiEvent(NavigationAction.OpenFavoritesScreen)
    }

    private fun onAllFeedProductsClick(carousel: CarouselUiModel) {
        // Navigation receives the articles of the carousel's feed products, in feed order.
        val articles = carousel.feed.products.map { it.article }
        addUiEvent(NavigationAction.OpenFeedProductsScreen(articles = articles))
    }

    private fun onAllNewsClick() {
        addUiEvent(NavigationAction.OpenNewsScreen)
    }

    private fun onAllPromosClick() {
        addUiEvent(NavigationAction.OpenPromosScreen)
    }

    private fun showBonusPromotion() {
        // Navigates only when the built product has a bonus promotion code.
        readOnlyState.value.product?.bonusPromotionCode?.let { code -> addUiEvent(NavigationAction.OpenPromotion(code)) }
    }

    private fun onAllTrendsClick() {
        addUiEvent(NavigationAction.OpenTrendsScreen)
    }

    /**
     * Copies only countControlState from the map, keyed by card id, and leaves every other card
     * field as it was. Example: a map with one entry for id 42 updates the main product if its id
     * is 42, and every carousel item with id 42.
     */
    private fun updateCountControlStates(cards: Map<String, ProductCard>) {
        updateState { state ->
            // Take the count control state of the main product from the matching card
            val updatedProduct = state.product?.let { product ->
                cards[product.productCard.id]?.let { card ->
                    product.copy(
                        productCard = product.productCard.copy(countControlState = card.countControlState)
                    )
                } ?: product
            }

            // Same for every matching carousel item
            val updatedCarousels = state.carousels?.map { carousel ->
                val updatedItems = carousel.items.map { item ->
                    if (item is CarouselUiModel.CarouselItem.Product) {
                        cards[item.item.id]?.let { card ->
                            item.copy(item = item.item.copy(countControlState = card.countControlState))
                        } ?: item
                    } else {
                        item
                    }
                }.toImmutableList()
                carousel.copy(items = updatedItems)
            }

            state.copy(product = updatedProduct, carousels = updatedCarousels)
        }
    }

    private fun updateProductCard(productCard: ProductCard) {
        // Unlike updateCountControlStates, this replaces the whole card and recomputes isExpanded
        // from currentCount, so a count of 0 collapses the control and 3 expands it. The change
        // goes to the main product and to every carousel item with the same id.
        updateState { state ->
            // Update main product if it matches
            val updatedProduct = if (productCard.id == state.product?.productCard?.id) {
                state.product?.copy(
                    productCard = productCard.copy(
                        countControlState = productCard.countControlState.copy(
                            isExpanded = productCard.countControlState.currentCount > 0
                        )
                    )
                )
            } else {
                state.product
            }

            // Update carousels if item exists in any
            val updatedCarousels = state.carousels?.map { carousel ->
                val updatedItems = carousel.items.map { item ->
                    when (item) {
                        is CarouselUiModel.CarouselItem.Product -> {
                            if (item.item.id == productCard.id) {
                                item.copy(
                                    item = productCard.copy(
                                        countControlState = productCard.countControlState.copy(
                                            isExpanded = productCard.countControlState.currentCount > 0
                                        )
                                    )
                                )
                            } else {
                                item
                            }
                        }
                        else -> item
                    }
                }.toImmutableList()
                carousel.copy(items = updatedItems)
            }

            state.copy(product = updatedProduct, carousels = updatedCarousels)
        }
    }
}
