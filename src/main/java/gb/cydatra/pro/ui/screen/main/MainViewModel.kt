/*
 * Drives the main tab. init starts collecting catalog sync states and runs loadAll. loadAll
 * reloads shops, stories, the limits widget and the product feeds as separate loadPart blocks, and
 * each block writes its own slice of MainUiState through updateState. onAction turns user actions
 * into one-off MainUiEvents, cart and favourite calls, or a fresh loadAll. loadProducts keeps the
 * shown products by article for those calls, and converts products and brands into the Goods and
 * FavoriteBrand records the rows take.
 */
package gb.cydatra.pro.ui.screen.main

import app.cart.usecase.SetCartUseCase
import app.catalog.CatalogSyncStateProvider
import app.catalog2.FavoriteToggler
import app.catalog2.ProductFeedLoader
import app.mvi.BaseViewModel
import app.shop2.DemoShopCheckUseCase
import app.story.GetStoriesUseCase
import gb.cydatra.pro.data.source.database.dbo.FavoriteBrand
import gb.cydatra.pro.domain.model.ContractLimits
import gb.cydatra.pro.domain.model.Widget
import gb.cydatra.pro.domain.model.cart.ProductForSetCart
import gb.cydatra.pro.domain.model.catalog.CatalogSyncState
import gb.cydatra.pro.domain.model.goods.Carousel
import gb.cydatra.pro.domain.model.goods.Carousel.CarouselItem
import gb.cydatra.pro.domain.model.goods.Product
import gb.cydatra.pro.domain.model.goods.ProductFeedFormingAlgorithm
import gb.cydatra.pro.domain.model.goods.ProductFeedPlace
import gb.cydatra.pro.domain.model.shop.Shop
import gb.cydatra.pro.model.database.dbo.CartGoods
import gb.cydatra.pro.model.database.dbo.Goods
import gb.cydatra.pro.ui.model.mappers.toShopMainUiModels
import kotlinx.coroutines.launch
import repository.OrderApi
import repository.ShopApi
import usecase.GetUserInfoUseCase
import gb.cydatra.pro.domain.model.catalog.FavoriteBrand as Brand

/**
 * The older main tab over the loaders of the main tab that the program opens (app.main): the
 * user's shops, the stories, the contract limits widget, the feeds' promo, trend and new goods and
 * favourite brands, and the catalog sync; the goods and brands in the old rows' models.
 */
class MainViewModel(
    private val shopRepository: ShopApi,
    private val getShopIsDemoUseCase: DemoShopCheckUseCase,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val catalogSyncStateProvider: CatalogSyncStateProvider,
    private val getStoriesUseCase: GetStoriesUseCase,
    private val remoteRepository: OrderApi,
    private val productFeedLoader: ProductFeedLoader,
    private val favoriteToggler: FavoriteToggler,
    private val setCartUseCase: SetCartUseCase,
) : BaseViewModel<MainUiState, MainUiEvent, MainAction>() {

    /**
     * The last list from getShops, kept so ShopClick can find the full Shop by id; until loadShops
     * fills it, a shop click does nothing.
     */
    private var shops: List<Shop> = emptyList()

    /** The goods that the blocks show, by article, for the cart and favourite calls. */
    private var products: Map<String, Product> = emptyMap()

    /**
     * The sync collection starts once for the model's life; loadAll runs again on refresh, retry
     * and shop change.
     */
    init {
        observeCatalogSync()
        loadAll()
    }

    override fun createInitialState() = MainUiState()

    override fun onAction(uiAction: MainAction) {
        when (uiAction) {
            MainAction.PullRefresh -> {
                // isRefreshing is cleared by loadProducts on success and on failure alike.
                updateState { it.copy(isRefreshing = true) }
                addUiEvent(MainUiEvent.ShowLoading)
                loadAll()
            }
            MainAction.Retry -> loadAll()
            is MainAction.ShopClick -> shops.find { it.shopId == uiAction.shop.reference }?.let { shop ->
                shopRepository.setShop(shop)
                // setShop makes the picked shop current before loadAll, so every part reloads for
                // it. If no loaded shop has the model's reference, nothing happens.
                addUiEvent(MainUiEvent.SetLoading(true))
                addUiEvent(MainUiEvent.ScrollShops)
                addUiEvent(MainUiEvent.ScrollStories)
                loadAll()
            }
            // With no current shop, no event is sent.
            MainAction.Cooperate -> shopRepository.getShop()?.let { addUiEvent(MainUiEvent.OpenPartnerInfo(it.partnerCode)) }
            MainAction.PromoAll -> addUiEvent(MainUiEvent.OpenPromo)
            MainAction.NewAll -> addUiEvent(MainUiEvent.OpenNovelty)
            // The trend and brand blocks open through the BlockOpen that follows their 'all'.
            MainAction.TrendAll, MainAction.BrandsAll -> Unit
            is MainAction.BlockOpen -> {
                // The subtitle is the current shop's name, or empty when there is none.
                addUiEvent(MainUiEvent.ApplyHeader(uiAction.title, shopRepository.getShop()?.name.orEmpty()))
                addUiEvent(MainUiEvent.OpenCatalog)
            }
            is MainAction.BrandClick -> addUiEvent(MainUiEvent.OpenBrands(uiAction.brand.codeBrand, uiAction.brand.name))
            is MainAction.ProductClick -> addUiEvent(MainUiEvent.OpenSection(uiAction.goodsId, uiAction.title))
            is MainAction.FavoriteClick -> products[uiAction.goodsId]?.let { product ->
                scope.launch { favoriteToggler.setFavorite(product.article, uiAction.isLiked) }
            }
            is MainAction.ChangeCount -> products[uiAction.goods.vendorCode]?.let { product ->
                scope.launch {
                    // The product was found by vendorCode, which toGoods sets to the article, so
                    // this lookup matches the products map's keys.
                    val count = uiAction.goods.count
                    setCartUseCase.execute(listOf(ProductForSetCart(product.article, product.price, product.priceWithSale, count, product.weight, false)))
                }
            }
            // The build's shops and stories come whole, so there is no next page to ask for; the
            // search and the scanner are the host's (the camera's grant reaches it).
            MainAction.LoadMoreShops, MainAction.LoadMoreStories, MainAction.Search, MainAction.Barcode -> Unit
            // The tab's events hold none that opens a story.
            is MainAction.StoryClick -> Unit
        }
    }

    override fun onError(throwable: Throwable) {
        // Falls back to toString when the throwable has no localized message.
        addUiEvent(MainUiEvent.ShowError(throwable.localizedMessage ?: throwable.toString()))
    }

    private fun observeCatalogSync() = scope.launch {
        catalogSyncStateProvider.observeSyncStates().collect { state ->
            updateState {
                it.copy(
                    isCatalogSyncVisible = state is CatalogSyncState.Loading,
                    catalogSyncProgress = (state as? CatalogSyncState.Loading)?.progress ?: it.catalogSyncProgress,
                    isCatalogErrorVisible = state is CatalogSyncState.Failed,
                )
            }
        }
    }

    private fun loadAll() {
        // The demo check runs directly, before the parts, so isOffline follows the current shop at
        // once.
        updateState { it.copy(isOffline = getShopIsDemoUseCase.isDemoShop()) }
        loadShops()
        loadStories()
        loadWidget()
        loadProducts()
    }

    private fun loadShops() = loadPart {
        shops = shopRepository.getShops()
        val current = shopRepository.getShop()
        // The current shop's id is passed along so the models know the selected shop; it is null
        // when no shop is set.
        val models = shops.toShopMainUiModels(current?.shopId)
        updateState { it.copy(shopItems = models) }
        // Sets the header to the current shop's name and its partner's name, or empty when there
        // is no partner.
        current?.let { addUiEvent(MainUiEvent.ApplyHeader(it.name, it.partner?.name.orEmpty())) }
    }

    private fun loadStories() = loadPart {
        // refresh = true asks for fresh stories on every load, limited to those shown on the main
        // tab.
        val stories = getStoriesUseCase.fetchStories(refresh = true, onlyOnMain = true)
        updateState { it.copy(storyItems = stories) }
    }

    private fun loadWidget() {
        // Set true before the part starts; the failure block and the success path at the end of
        // the part both clear it.
        updateState { it.copy(isWidgetLoading = true) }
        loadPart({ updateState { it.copy(isWidgetLoading = false) } }) {
            val user = getUserInfoUseCase()
            val limits = remoteRepository.getContractLimit(user.imei, user.phone, user.shopId) as ContractLimits?
            val shop = shopRepository.getShop()
            // With no limits the widget becomes null; with no current shop, isAvocado is false.
            val widget = limits?.let { Widget(isAvocado = shop?.isAvocado == true, contractLimits = it.data, avocado = null) }
            updateState { it.copy(widget = widget, isWidgetLoading = false) }
        }
    }

    private fun loadProducts() {
        updateState { it.copy(isProductsLoading = true) }
        // On failure the shimmer goes and showPlaceholderRetry is set, so isContentVisible turns
        // false until a later load succeeds.
        val onFailure = {
            updateState { it.copy(isProductsLoading = false, isRefreshing = false, isShimmerVisible = false, showPlaceholderRetry = true) }
            addUiEvent(MainUiEvent.SetLoading(false))
        }
        loadPart(onFailure) {
            val carousels = productFeedLoader.loadCarousels(ProductFeedPlace.Main())
            val shop = shopRepository.getShop()
            fun goodsOf(algorithm: ProductFeedFormingAlgorithm) = carousels.productsOf(algorithm)
            val promo = goodsOf(ProductFeedFormingAlgorithm.PROMO)
            val trend = goodsOf(ProductFeedFormingAlgorithm.TREND)
            val new = goodsOf(ProductFeedFormingAlgorithm.NEW)
            // If an article sits in two feeds, associateBy keeps the later one: a product in both
            // promo and new maps to its new-feed entry.
            products = (promo + trend + new).associateBy { it.article }
            // Brands are taken from every carousel, whatever its forming algorithm.
            val brands = carousels.flatMap { carousel -> carousel.items.filterIsInstance<CarouselItem.BrandItem>().map { it.item } }
            updateState {
                it.copy(
                    promoItems = promo.map { product -> product.toGoods(shop) },
                    trendItems = trend.map { product -> product.toGoods(shop) },
                    newItems = new.map { product -> product.toGoods(shop) },
                    brandItems = brands.map(::toFavoriteBrand),
                    isProductsLoading = false,
                    isRefreshing = false,
                    isShimmerVisible = false,
                    showPlaceholderRetry = false,
                )
            }
            // Ends the loading shown by ShopClick's SetLoading(true).
            addUiEvent(MainUiEvent.SetLoading(false))
        }
    }

    /**
     * Takes every carousel built by the given algorithm and joins their product items in carousel
     * order.
     */
    private fun List<Carousel>.productsOf(algorithm: ProductFeedFormingAlgorithm): List<Product> =
        filter { it.feed.formingAlgorithm == algorithm }
            .flatMap { carousel -> carousel.items.filterIsInstance<CarouselItem.ProductItem>().map { it.item } }

    /** A product in the old row's model; its id is the article, as the cart and favourite calls take it. */
    private fun Product.toGoods(shop: Shop?) = Goods().also { goods ->
        goods.setId(article)
        // The vendor code and cart id are both the article, which is the key that ChangeCount and
        // FavoriteClick look up in products.
        goods.setVendorCode(article)
        goods.setCartId(article)
        goods.setShopRef(shop?.shopId)
        // A missing shop counts as not a demo.
        goods.setDemo(shop?.isDemo == true)
        goods.setName(name)
        goods.setPrice(price)
        goods.setPriceWithSale(priceWithSale)
        goods.setSale(sale)
        goods.setUnit(unit)
        goods.setWeight(weight)
        goods.setQuantum(quantum)
        goods.setMaxCount(maxCount)
        goods.setCountInPlace(countInPlace.toDouble())
        goods.setBestseller(bestseller)
        goods.setIsNew(isNew)
        goods.setFavorite(isFavorite)
        goods.setRatingAverage(rating)
        goods.setRatingsCount(ratingsCount)
        goods.setPromotionDesc(promotionDesc)
        goods.setShowDiscountInRub(showDiscountInRub)
        // The cart record is copied from the finished goods, so it must stay after every setter;
        // it is created only when the cart holds some.
        if (countInCart > 0) goods.cartGoods = CartGoods.fromGoods(goods).apply { setCount(countInCart) }
    }

    private fun toFavoriteBrand(brand: Brand) = FavoriteBrand().apply {
        setCode(brand.code)
        // brandCode becomes codeBrand, which BrandClick sends as the brand id in OpenBrands.
        setCodeBrand(brand.brandCode)
        setName(brand.name)
        setImageUrl(brand.imageUrl)
        setRating(brand.rating)
        setGoodsCount(brand.count)
        setShopRef(brand.shopId)
    }
}
