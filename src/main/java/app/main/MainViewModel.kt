/*
 * Loads and holds the main tab's state, answering the screen's actions with state changes or
 * one-off navigation events. loadAll starts each part separately through loadPart, and each part
 * writes only its own fields into the state, so parts finish in any order. Cart count changes go
 * through a ProductCardCartHandler, whose callbacks write the changed cards back into the
 * carousels. Swipe to refresh, retry and choosing another shop all rerun loadAll. The catalog sync
 * state is collected for the whole life of the view model.
 */
package app.main

import app.catalog.CatalogSyncStateProvider
import app.catalog2.ProductFeedLoader
import app.filter.FavoriteBrandFilterLoader
import app.mvi.BaseViewModel
import app.shop2.DemoShopCheckUseCase
import app.story.GetStoriesUseCase
import app.usecase.LoyaltyGroupGoodsIdsUseCase
import gb.cydatra.pro.domain.model.ButtonForMain
import gb.cydatra.pro.domain.model.ContractLimits
import gb.cydatra.pro.domain.model.WebPortal
import gb.cydatra.pro.domain.model.goods.ProductFeedPlace
import gb.cydatra.pro.domain.model.shop.Shop
import gb.cydatra.pro.ui.model.CarouselUiModel
import gb.cydatra.pro.ui.model.CarouselUiModel.CarouselAction
import gb.cydatra.pro.ui.model.ProductCard
import gb.cydatra.pro.ui.model.mappers.toShopMainUiModels
import gb.cydatra.pro.ui.model.mappers.toUiModel
import gb.cydatra.pro.utils.ProductCardCartHandler
import app.cart.usecase.SetCartUseCase
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import repository.NewsApi
import repository.OrderApi
import repository.ShopApi
import usecase.GetUserInfoUseCase

/**
 * The main tab: the user's shops, stories, the main page's buttons, the contract limits widget,
 * the product carousels (with the cart's count controls) and the partner's socials, behind the
 * catalog sync. Each part loads on its own, so one failing part leaves the others shown.
 */
class MainViewModel(
    private val shopRepository: ShopApi,
    private val getShopIsDemoUseCase: DemoShopCheckUseCase,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val catalogSyncStateProvider: CatalogSyncStateProvider,
    private val getStoriesUseCase: GetStoriesUseCase,
    private val newsRepository: NewsApi,
    private val remoteRepository: OrderApi,
    private val productFeedLoader: ProductFeedLoader,
    private val getLoyaltyGroupIdsUseCase: LoyaltyGroupGoodsIdsUseCase,
    private val getFavouriteBrandFiltersUseCase: FavoriteBrandFilterLoader,
    setCartUseCase: SetCartUseCase,
    applicationIoScope: CoroutineScope,
) : BaseViewModel<MainUiState, NavigationEvent, ShopMainEvent>() {

    /**
     * The shops from the last load, kept so a shop click can be matched back to its Shop; empty
     * until loadShops finishes.
     */
    private var shops: List<Shop> = emptyList()

    /**
     * Its callbacks write back into the carousels: one changed card through updateProductCard, and
     * every card of the map of earlier counters, one at a time, when those are put back; its
     * errors reach onError.
     */
    private val productActions = ProductCardCartHandler(
        applicationIoScope,
        scope,
        setCartUseCase = setCartUseCase,
        updateProductInList = ::updateProductCard,
        setPreviousCounters = { previous -> previous.values.forEach(::updateProductCard) },
        processCardHandlerError = ::onError,
    )

    /**
     * Declared after shops and productActions, so both are set before loadAll runs; moving this
     * block above them would let loadCarousels reach an unset handler.
     */
    init {
        observeCatalogSync()
        loadAll()
    }

    override fun createInitialState() = MainUiState()

    override fun onAction(uiAction: ShopMainEvent) {
        when (uiAction) {
            // The refresh flag is cleared only by loadCarousels, so the indicator stays until the
            // carousels finish, whatever the other parts do.
            ShopMainEvent.SwipeToRefresh -> {
                updateState { it.copy(isRefreshing = true) }
                loadAll()
            }
            ShopMainEvent.RetryLoadingClick -> loadAll()
            ShopMainEvent.SearchBtnClick -> addUiEvent(NavigationEvent.OpenSearchScreen)
            ShopMainEvent.ScanBarcodeBtnClick -> Unit
            // A demo shop's cooperate button opens its partner's card, where the shop asks to work with it.
            ShopMainEvent.CooperateBtnClick -> shopRepository.getShop()?.let { addUiEvent(NavigationEvent.OpenPartnerInfo(it.partnerCode)) }
            ShopMainEvent.ConnectUsBtnClick -> addUiEvent(NavigationEvent.OpenContactUsScreen)
            is ShopMainEvent.StoryClick -> addUiEvent(NavigationEvent.NavigateToStory(uiAction.story.id))
            is ShopMainEvent.SocialClick -> addUiEvent(NavigationEvent.OpenAppByUrl(uiAction.social.url))
            is ShopMainEvent.LimitsWidgetClick -> addUiEvent(NavigationEvent.OpenReportByUrl(uiAction.url))
            is ShopMainEvent.ButtonClick -> onButtonClick(uiAction.button)
            is ShopMainEvent.FavoriteBrandClick -> scope.launch {
                // An empty list of filters opens nothing; otherwise the screen gets each filter's
                // value as text.
                val filters = getFavouriteBrandFiltersUseCase.loadFavoriteBrandFilters(uiAction.brand.code)
                if (filters.isNotEmpty()) {
                    addUiEvent(NavigationEvent.OpenFavoriteBrandScreen(filters.map { it.value.toString() }))
                }
            }
            is ShopMainEvent.ShopClick -> shops.find { it.shopId == uiAction.shop.reference }?.let { shop ->
                shopRepository.setShop(shop)
                // The flag stays set until the screen reports OnScrolledToTop; a reference that
                // matches no loaded shop does nothing at all.
                updateState { it.copy(needScrollToTop = true) }
                loadAll()
            }
            ShopMainEvent.OnScrolledToTop -> updateState { it.copy(needScrollToTop = false) }
            is ShopMainEvent.OnItemClick -> uiAction.item.let {
                addUiEvent(NavigationEvent.OpenGoodsInfoScreen(it.product.article, it.id, it.forBonuses))
            }
            is ShopMainEvent.OnAddToCartClick -> productActions.incrementItem(uiAction.item)
            is ShopMainEvent.OnPlusClick -> productActions.incrementItem(uiAction.item)
            is ShopMainEvent.OnMinusClick -> productActions.decrementItem(uiAction.item)
            is ShopMainEvent.OnTextInput -> productActions.setTextValue(uiAction.item, uiAction.newText)
            is ShopMainEvent.OnQuantumSelected -> productActions.setQuantum(uiAction.item, uiAction.newQuantum)
            is ShopMainEvent.OnFocusChanged -> productActions.setFocused(uiAction.item, uiAction.isFocused)
            is ShopMainEvent.OnCarouselAllClick -> onCarouselAllClick(uiAction.action)
        }
    }

    /**
     * Every error, the cart handler's included, goes to the screen as a ProcessError event rather
     * than into the state.
     */
    override fun onError(throwable: Throwable) {
        addUiEvent(NavigationEvent.ProcessError(throwable))
    }

    private fun observeCatalogSync() = scope.launch {
        catalogSyncStateProvider.observeSyncStates().collect { state ->
            updateState { it.copy(catalogSyncState = state) }
        }
    }

    /** Every part from the backend (stories too, not only the ones cached by the home). */
    private fun loadAll() {
        // The demo flag is read at once, before any part loads, so the state shows the current
        // shop's demo status while the parts are still loading.
        val isDemo = getShopIsDemoUseCase.isDemoShop()
        updateState { it.copy(isDemo = isDemo) }
        loadShops()
        loadStories()
        loadButtons()
        loadWidget()
        loadCarousels()
        loadSocials()
    }

    private fun loadShops() = loadPart {
        shops = shopRepository.getShops()
        // The current shop's id marks the selected model; with no current shop, null is passed.
        val models = shops.toShopMainUiModels(shopRepository.getShop()?.shopId)
        // The shop switcher shows only for more than one shop: with one shop, 1 > 1 is false and
        // it stays hidden.
        updateState { it.copy(shops = models, shopsIsVisible = models.size > 1) }
    }

    private fun loadStories() {
        updateState { it.copy(storiesIsLoading = true) }
        // The loading flag is cleared both here, in the lambda handed to loadPart, and at the end
        // of the block, so it does not stay set when the block stops before its own update.
        loadPart({ updateState { it.copy(storiesIsLoading = false) } }) {
            val stories = getStoriesUseCase.fetchStories(refresh = true, onlyOnMain = true)
            updateState { it.copy(stories = stories, storiesIsLoading = false) }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun loadButtons() = loadPart {
        val buttons = newsRepository.getMainAvocadoButtons() as List<ButtonForMain>
        updateState { it.copy(buttonsForMain = buttons) }
    }

    private fun loadWidget() {
        updateState { it.copy(widgetIsLoading = true) }
        loadPart({ updateState { it.copy(widgetIsLoading = false) } }) {
            val user = getUserInfoUseCase()
            // The state keeps whatever the call returns, so a null result leaves the widget empty.
            val limits = remoteRepository.getContractLimit(user.imei, user.phone, user.shopId) as ContractLimits?
            updateState { it.copy(contractLimitsWidget = limits, widgetIsLoading = false) }
        }
    }

    private fun loadCarousels() {
        updateState { it.copy(carouselsIsLoading = true) }
        // This part also ends the swipe refresh, which is why isRefreshing is cleared here and in
        // the update below.
        loadPart({ updateState { it.copy(carouselsIsLoading = false, isRefreshing = false) } }) {
            val carousels = productFeedLoader.loadCarousels(ProductFeedPlace.Main()).map { it.toUiModel() }
            // Each fresh carousel is merged with the shown carousel of the same feed name, so the
            // handler sees the counts already on screen; a feed not shown before is merged with an
            // empty list.
            updateState { state ->
                val current = state.carousels.associateBy { it.feed.feedName }
                state.copy(
                    carousels = carousels.map { carousel ->
                        val items = current[carousel.feed.feedName]?.items.orEmpty()
                        carousel.copy(items = productActions.mergeCarousel(carousel.items, items))
                    },
                    carouselsIsLoading = false,
                    isRefreshing = false,
                )
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun loadSocials() = loadPart {
        val user = getUserInfoUseCase()
        // With no current shop the block returns before any request, and the socials already in
        // the state stay as they are.
        val partnerCode = shopRepository.getShop()?.partnerCode ?: return@loadPart
        val socials = remoteRepository.getSocialMedia(user.imei, user.shopId, user.phone, partnerCode) as List<WebPortal>
        updateState { it.copy(socials = socials) }
    }

    /** Puts the handler's new count state of a card into every carousel that shows it. */
    private fun updateProductCard(card: ProductCard) = updateState { state ->
        state.copy(carousels = state.carousels.map { carousel ->
            carousel.copy(items = carousel.items.map { item ->
                if (item is CarouselUiModel.CarouselItem.Product && item.item.id == card.id) item.copy(item = card) else item
            }.toImmutableList())
        })
    }

    private fun onButtonClick(button: ButtonForMain) {
        // Used as a value, this when has to cover each kind of button, so a new kind needs its
        // branch here before the code compiles.
        val event = when (button) {
            is ButtonForMain.Loyalty -> NavigationEvent.OpenLoyaltySystemScreen
            is ButtonForMain.Promotions -> NavigationEvent.OpenGoodsListByArticles(button.articles)
            is ButtonForMain.PromotionsSmartPro -> NavigationEvent.OpenGoodsListByArticles(button.articles)
            is ButtonForMain.GarleRen -> NavigationEvent.OpenGarleRen
        }
        addUiEvent(event)
    }

    private fun onCarouselAllClick(action: CarouselAction) {
        when (action) {
            is CarouselAction.AllFeedProductsClick ->
                addUiEvent(NavigationEvent.OpenFeedProducts(action.carousel.feed.products.map { it.article }))
            CarouselAction.AllGarlaLorClick -> addUiEvent(NavigationEvent.OpenGarlaLor)
            CarouselAction.AllPromosClick -> addUiEvent(NavigationEvent.OpenPromoGoods)
            CarouselAction.AllTrendsClick -> addUiEvent(NavigationEvent.OpenTrendGoods)
            // The loyalty group ids are fetched in a coroutine first, so the bonuses screen opens
            // only once they have arrived.
            CarouselAction.AllBonusesClick -> scope.launch {
                addUiEvent(NavigationEvent.OpenBonuses(getLoyaltyGroupIdsUseCase()))
            }
            CarouselAction.AllAvocadoClick -> addUiEvent(NavigationEvent.OpenAvocado)
            CarouselAction.AllNewsClick -> addUiEvent(NavigationEvent.OpenNewGoods)
            CarouselAction.AllFavoritesClick -> addUiEvent(NavigationEvent.OpenFavorites)
        }
    }
}
