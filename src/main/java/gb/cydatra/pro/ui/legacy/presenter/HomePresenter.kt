/*
 * Runs the home screen: it reacts to shop changes, routes incoming deep links, and decides which
 * modal screen may appear, such as a survey alert, a personal message or the main-page info popup.
 * Collecting the shop flow drives onShopChanged, which clears stale modals, stores LOADING
 * placeholders and starts the cart, badge, unread-message and personal-message loaders. All modal
 * arbitration goes through the blockers map, which holds one ScreenState per ScreenType. A modal
 * is shown only when showNextBlocker finds it READY and no LOADING, CHECKING, SHOWN or SUPPRESSED
 * entry of another type holds it back. Deep links go from handleUri through an optional shop
 * switch and catalog-sync wait into handleDeepLinkAction, and most async work runs through
 * launchInPresenterScope with errors sent to ErrorLogger.
 */
package gb.cydatra.pro.ui.legacy.presenter

import usecase.GetPopUpForMainPageUseCase
import usecase.IsUserRegisteredUseCase
import android.net.Uri
import app.orders.OrderFetcher
import app.screen.state.ScreenState
import app.screen.state.ScreenState.ScreenStatus
import app.screen.state.ScreenState.ScreenType
import app.cart.usecase.AddProductToCartUseCase
import app.cart.usecase.FetchCartUseCase
import app.cart.usecase.ObserveCartUseCase
import app.catalog.CatalogSyncCoordinator
import app.catalog.CatalogSyncStateProvider
import app.catalog.DefaultCategoryGroupLoader
import app.catalog.GroupAvailabilityChecker
import app.catalog.GroupLoader
import app.catalog.SubgroupLoader
import app.events.tracking.AppEventsSource
import gb.cydatra.pro.domain.model.GoodsListIds
import gb.cydatra.pro.domain.model.ProductSection
import gb.cydatra.pro.domain.model.catalog.CatalogSyncState
import gb.cydatra.pro.domain.model.maininfo.MainInfoType
import gb.cydatra.pro.domain.model.shop.Shop
import gb.cydatra.pro.domain.model.survey.SurveyScreen
import gb.cydatra.pro.ui.model.DeepLinkAction
import gb.cydatra.pro.ui.model.DeepLinkScreen
import gb.cydatra.pro.ui.screen.appupdate.AppUpdatePayload
import gb.cydatra.pro.ui.screen.garleren.GarleRenPayload
import gb.cydatra.pro.ui.screen.detailedproduct.DetailedProductPayload
import gb.cydatra.pro.ui.screen.goods.GoodsFlow
import gb.cydatra.pro.ui.screen.goods.GoodsPayload
import app.dispatch.cydatra.pro.ui.screen.loyaltysystem.LoyaltySystemPayload
import gb.cydatra.pro.ui.screen.ordersroot.OrdersRootFragmentPayload
import gb.cydatra.pro.ui.screen.ordersroot.OrdersTab
import gb.cydatra.pro.ui.screen.catalog.subgroup.CatalogSubGroupPayload
import gb.cydatra.pro.ui.screen.dalterio.DalteRioPayload
import gb.cydatra.pro.ui.screen.partnerinfo.PartnerInfoPayload
import gb.cydatra.pro.ui.screen.personalmessage.PersonalMessagePayload
import gb.cydatra.pro.ui.screen.ratings.RatingsPayload
import gb.cydatra.pro.ui.screen.reports.ReportsPayload
import gb.cydatra.pro.ui.screen.stories.StoriesPayload
import gb.cydatra.pro.ui.screen.survey.SurveyPayload
import gb.cydatra.pro.utils.AnalyticsEvent
import gb.cydatra.pro.utils.AppMetricaReporter
import gb.cydatra.pro.utils.UiLabel
import gb.cydatra.pro.utils.ErrorLogger
import gb.cydatra.pro.utils.launchInPresenterScope
import app.home.viewstate.RootView
import kotlin.coroutines.cancellation.CancellationException
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import app.factory4.FirstLaunchChecker
import app.factory4.FenmeNiaClearer
import app.factory4.FenmeNiaFetcher
import app.factory4.FenmeNiaObserver
import moxy.InjectViewState
import moxy.presenterScope
import app.order.PartnerNameProvider
import app.catalog2.CatalogItemLoader
import app.catalog2.ProductWithCartCountLoader
import promotion.GetPromotionInCatalogUseCase
import repository.ShopApi
import app.di2.SchedulerProvider
import app.shop2.DemoShopCheckUseCase
import app.shop2.ShopByPartnerCodeUseCase
import app.story.StoryListUseCase
import app.survey.SaveSurveyScreenUseCase
import app.survey.SurveySyncManager
import app.versioncheck.CheckVersionUseCase
import app.versioncheck.UpdateChecker

/**
 * Every collaborator is injected through the constructor; schedulerProvider is only passed on to
 * RxPresenter and is not kept as a property.
 */
@InjectViewState
class HomePresenter(
    schedulerProvider: SchedulerProvider,
    private val shopRepository: ShopApi,
    private val getPopUpForMainPageUseCase: GetPopUpForMainPageUseCase,
    private val getFirstPopupPersonalMessageUseCase: FenmeNiaFetcher,
    private val getUnreadMessagesCountFlowUseCase: FenmeNiaObserver,
    private val isFirstMessageForSessionUseCase: FirstLaunchChecker,
    private val fetchCartUseCase: FetchCartUseCase,
    private val getCartFlowUseCase: ObserveCartUseCase,
    private val getShopIsDemoUseCase: DemoShopCheckUseCase,
    private val getBadgesUseCase: OrderFetcher,
    private val fetchMessagesBadgeCountUseCase: FenmeNiaClearer,
    private val refreshCartAndAddProductByArticleUseCase: AddProductToCartUseCase,
    private val getProductByArticleUseCase: ProductWithCartCountLoader,
    private val getShopByPartnerCodeUseCase: ShopByPartnerCodeUseCase,
    private val getSubGroupsUseCase: SubgroupLoader,
    private val getGroupByCodeUseCase: GroupLoader,
    private val getAvocadoGroupUseCase: DefaultCategoryGroupLoader,
    private val getCustomGroupAvailableUseCase: GroupAvailabilityChecker,
    private val getIsUserRegisteredUseCase: IsUserRegisteredUseCase,
    private val getPartnerNameUseCase: PartnerNameProvider,
    private val getStoriesFlowUseCase: StoryListUseCase,
    private val checkVersionUseCase: CheckVersionUseCase,
    private val isVersionCheckedUseCase: UpdateChecker,
    private val getSelectionProductsArticlesUseCase: CatalogItemLoader,
    private val isPromotionInCatalogUseCase: GetPromotionInCatalogUseCase,
    private val syncCatalogUseCase: CatalogSyncCoordinator,
    private val getCatalogSyncStateUseCase: CatalogSyncStateProvider,
    private val getAppEventsFlowUseCase: AppEventsSource,
    private val getSurveyUseCase: SaveSurveyScreenUseCase,
    private val syncSurveysUseCase: SurveySyncManager
) : RxPresenter<RootView>(schedulerProvider) {

    // Kept so observeCart can cancel the previous collection before starting a new one on each
    // shop change, which stops two collectors from writing the count.
    private var cartJob: Job? = null
    private var unreadMessagesJob: Job? = null
    // Holds a deep link that is waiting for catalog sync; a newer link cancels it, so only the
    // latest such link runs.
    private var catalogJob: Job? = null
    // Shared by showSurveyScreen and handleDeepLinkAction, so starting either one cancels a survey
    // sync or load that is still running from the other.
    private var surveyJob: Job? = null

    // Holds at most one state per ScreenType, and putting a state for the same type replaces it. A
    // LinkedHashMap keeps the first insertion position even when a key is put again, and
    // readyBlockers relies on that order for types outside ScreenState.screens.
    private val blockers = LinkedHashMap<ScreenType, ScreenState>()

    companion object {}

    // The shop flow is collected in its own launch because collect suspends for the life of the
    // scope; checkVersion and observeAppEvents then start without waiting for it.
    override fun onFirstViewAttach() {
        presenterScope.launch {
            shopRepository.getShopFlow().collect { onShopChanged(it) }
        }
        checkVersion()
        observeAppEvents()
    }

    // Returns an empty string when no shop is selected.
    fun getShopName(): String {
        return shopRepository.getShop()?.name.orEmpty()
    }

    // Expects path segments laid out as [ignored, partner code, action, value]; for example [x,
    // 123, <action>, 456] gives partner code 123 and value 456. When fromLaunch is true the tab is
    // opened here and the action later runs with switchTab false; otherwise reports are hidden and
    // the action switches the tab itself.
    fun handleUri(uri: Uri, fromLaunch: Boolean) {
        launchInPresenterScope({ ErrorLogger.logError(it) }) {
            // For an unregistered user only hideCount is called and the link is dropped.
            if (!getIsUserRegisteredUseCase.execute()) {
                viewState.hideCount()
                return@launchInPresenterScope
            }
            val pathSegments = uri.pathSegments
            // require throws IllegalArgumentException, which the launch error handler logs, so a
            // link with fewer than four segments does nothing else.
            require(pathSegments.size >= 4) {
                "DeepLink incorrect: $uri"
            }
            val (partnerCodeValue, action, value) = Triple(
                pathSegments[1],
                DeepLinkAction.fromValue(pathSegments[2]),
                pathSegments[3]
            )
            // An action that does not resolve also aborts the link through the same logged
            // exception.
            require(action != DeepLinkAction.UNKNOWN) {
                "DeepLink incorrect: $uri"
            }
            // A survey alert that is already on screen is closed so it does not cover the link
            // target.
            hideShownSurveyAlert()
            if (fromLaunch) {
                // The info popup is marked SUPPRESSED and an OtherScreen entry is added so queued
                // modals stay back while the link target is open; a SURVEY link adds no
                // OtherScreen, so canShowOver is not blocked by one.
                suppressBlocker()
                if (action != DeepLinkAction.SURVEY) {
                    putBlocker(ScreenState.OtherScreen)
                }
                val bottomNavTab = resolveBottomNavTab(action, value)
                // In a demo shop a tab not allowed in demo falls back to the main tab and the
                // partner info restriction screen.
                if (getShopIsDemoUseCase.isDemoShop() && !bottomNavTab.isAvailableInDemo) {
                    viewState.openHomeRouter(RootView.BottomNavTab.TAB_MAIN)
                    showDemoRestriction()
                } else {
                    viewState.openHomeRouter(bottomNavTab)
                }
            } else {
                viewState.hideReports()
            }
            // A partner code that is not numeric skips both the shop switch and the analytics
            // event.
            val partnerCode = partnerCodeValue.toIntOrNull()
            if (partnerCode != null) {
                // The shop is switched only when its partner code differs; if the lookup returns
                // null the current shop stays, but the delay still runs. setShop makes the shop
                // flow emit, which runs onShopChanged.
                if (shopRepository.getShopFlow().value?.partnerCode != partnerCode) {
                    getShopByPartnerCodeUseCase.getShopByPartnerCode(partnerCode)?.let {
                        shopRepository.setShop(it)
                    }
                    // give the newly selected shop time to be applied
                    delay(100)
                }
                trackDeepLink(action, uri.toString())
            }
            // The action runs only after the first Success sync state; there is no timeout, so if
            // sync never succeeds the action never runs.
            if (action.needCatalog) {
                catalogJob?.cancel()
                catalogJob = launchInPresenterScope(ErrorLogger::logError) {
                    getCatalogSyncStateUseCase.observeSyncStates().first { it is CatalogSyncState.Success }
                    // switchTab is the inverse of fromLaunch because the launch path has already
                    // opened the tab above.
                    handleDeepLinkAction(action, value, !fromLaunch)
                }
            } else {
                handleDeepLinkAction(action, value, !fromLaunch)
            }
        }
    }

    // Replaces any INFO_SCREEN entry, even a SHOWN one, with SUPPRESSED; handleInfoState later
    // removes it.
    fun suppressBlocker() {
        putBlocker(ScreenState.InfoScreen(status = ScreenStatus.SUPPRESSED))
    }

    // Parses code as a shop code. Null or empty is ignored, and non-numeric text makes toInt
    // throw, which is logged.
    fun setPartnerCode(code: String?) {
        launchInPresenterScope({ ErrorLogger.logError(it) }) {
            if (!getIsUserRegisteredUseCase.execute()) {
                viewState.hideCount()
                return@launchInPresenterScope
            }
            if (!code.isNullOrEmpty()) {
                val shopCode = code.toInt()
                // The shop is set only when the code differs, which avoids an emission that would
                // run onShopChanged and reset blockers for the same shop.
                if (shopRepository.getShopFlow().value?.code != shopCode) {
                    shopRepository.setShopByCode(shopCode)
                }
            }
        }
    }

    fun syncCatalog() {
        launchInPresenterScope(ErrorLogger::logError) {
            syncCatalogUseCase.syncCatalogForShop()
        }
    }

    // Removes only a LOADING survey placeholder and tries the next blocker; a READY or SHOWN
    // survey alert stays.
    fun showSurveyAlertPublic() {
        dropLoadingSurveyAlert()
    }

    // Nothing opens when no product is found for the article. With needReview the ratings screen
    // is requested right after the detail screen.
    fun openProductDetail(article: String, needReview: Boolean = false) {
        launchInPresenterScope({ ErrorLogger.logError(it) }) {
            val product = getProductByArticleUseCase.getProductWithCartCount(article)
            if (product != null) {
                viewState.showDetailedProduct(DetailedProductPayload(product.article, ProductSection.CATALOG))
                if (needReview) {
                    viewState.showRatings(RatingsPayload(article, product.imageUrl, product.name, true))
                }
            }
        }
    }

    // Waits up to 10 seconds for a story list that contains the id; if it does not appear,
    // withTimeout aborts and the stories screen is not shown.
    fun openStory(storyId: String) {
        launchInPresenterScope({ ErrorLogger.logError(it) }) {
            withTimeout(10.seconds) {
                getStoriesFlowUseCase.execute().first { stories -> stories.any { it.id == storyId } }
                viewState.showStories(StoriesPayload(storyId))
            }
        }
    }

    // Stores or replaces the entry for its type without trying to show anything.
    fun putBlocker(blocker: ScreenState) {
        blockers[blocker.screenType] = blocker
    }

    // Queues the survey as READY without showing it now; it appears on a later showNextBlocker
    // call.
    fun postponeSurvey(payload: SurveyPayload) {
        addBlocker(ScreenState.SurveyAlert(payload, ScreenStatus.READY), false)
    }

    // Returns the removed state, or null when that type had no entry.
    fun removeBlocker(type: ScreenType): ScreenState? {
        return blockers.remove(type)
    }

    // Does nothing when no shop is selected.
    fun showDemoRestriction() {
        shopRepository.getShop()?.let {
            viewState.showPartnerInfo(PartnerInfoPayload(it.partnerCode, true))
        }
    }

    // SUPPRESSED removes the info entry unless an OtherScreen exists, and LOADING starts the popup
    // request. CHECKING, READY, SHOWN or no entry leave everything as it is.
    fun handleInfoState() {
        when (blockers[ScreenType.INFO_SCREEN]?.status) {
            ScreenStatus.SUPPRESSED -> showInfoIfNoOtherScreen()
            ScreenStatus.LOADING -> checkMainPopup()
            else -> Unit
        }
    }

    // Shows at most one blocker per call: the first READY one in priority order that passes
    // canShowBlocker. Returns Unit when one was chosen and null otherwise.
    fun showNextBlocker(): Unit? {
        return readyBlockers()
            .firstOrNull { canShowBlocker(it) }
            ?.let { showBlocker(it) }
    }

    // The LOADING survey placeholder is dropped on both success and failure, so it cannot hold
    // other modals back forever.
    fun showSurveyScreen(surveyScreen: SurveyScreen) {
        surveyJob?.cancel()
        surveyJob = launchInPresenterScope({
            ErrorLogger.logError(it)
            dropLoadingSurveyAlert()
        }) {
            syncAndLoadSurvey(surveyScreen)
            dropLoadingSurveyAlert()
        }
    }

    private fun onLoadError(e: Throwable) {
        ErrorLogger.logError(e)
        // A failed popup request is handled like an empty result: the pending info placeholder is
        // dropped.
        dropPendingInfoScreen()
    }

    // Only LOADING or CHECKING info placeholders are removed, so a READY, SHOWN or SUPPRESSED
    // popup is kept. Removing one may unblock a waiting modal, so showNextBlocker follows.
    private fun dropPendingInfoScreen() {
        removeBlockerIf(ScreenType.INFO_SCREEN) {
            it.status == ScreenStatus.LOADING || it.status == ScreenStatus.CHECKING
        }
        showNextBlocker()
    }

    private fun observeAppEvents() {
        launchInPresenterScope(ErrorLogger::logError) {
            // The event content is ignored; each event only re-checks whether a queued blocker can
            // now be shown.
            getAppEventsFlowUseCase.appEvents.collect {
                showNextBlocker()
            }
        }
    }

    private fun observeCart() {
        cartJob?.cancel()
        cartJob = launchInPresenterScope(ErrorLogger::logError) {
            // The cart is fetched once each time collection starts, and every emitted total is
            // passed to showShopId as a Long.
            getCartFlowUseCase.getCartFlow()
                .onStart { fetchCartUseCase.execute() }
                .collect { viewState.showShopId(it.totalCount.toLong()) }
        }
    }

    private fun observeUnreadMessages() {
        unreadMessagesJob?.cancel()
        unreadMessagesJob = launchInPresenterScope(ErrorLogger::logError) {
            // Each emitted count is passed to showUserId.
            getUnreadMessagesCountFlowUseCase().collect {
                viewState.showUserId(it)
            }
        }
    }

    // Clears the screen, switches the tab if asked (falling back to the main tab in a demo shop),
    // and then dispatches the action unless the shop is a demo and the action is not allowed in
    // demo.
    private fun openDeepLinkAction(action: DeepLinkAction, value: String, switchTab: Boolean) {
        viewState.showEmptyScreen()
        if (switchTab) {
            action.bottomNavTab?.let { bottomNavTab ->
                if (getShopIsDemoUseCase.isDemoShop() && !bottomNavTab.isAvailableInDemo) {
                    viewState.setHomeRouter(RootView.BottomNavTab.TAB_MAIN)
                    showDemoRestriction()
                } else {
                    viewState.setHomeRouter(bottomNavTab)
                }
            }
        }
        if (!getShopIsDemoUseCase.isDemoShop() || action.availableInDemo) {
            when (action) {
                DeepLinkAction.PRODUCT -> openProductDetail(value)
                DeepLinkAction.PRODUCT_REVIEW -> openProductDetail(value, true)
                DeepLinkAction.ADD_TO_CART -> addToCart(value)
                DeepLinkAction.PRODUCTS_GROUP_MAIN_SCREEN -> openProductsGroup(value, true)
                DeepLinkAction.PRODUCTS_GROUP -> openProductsGroup(value, false)
                // STORY has an extra demo check, so a demo shop never opens a story even when the
                // action is allowed in demo.
                DeepLinkAction.STORY -> if (!getShopIsDemoUseCase.isDemoShop()) {
                    openStory(value)
                }
                // A value that is not numeric gives a null report id.
                DeepLinkAction.REPORT -> viewState.showReports(ReportsPayload(value.toIntOrNull()))
                DeepLinkAction.AVOCADO_CLUB_ARTICLE -> showGarleRen(value)
                DeepLinkAction.PROMOTION -> openPromotion(value)
                DeepLinkAction.SURVEY -> openSurvey(value)
                DeepLinkAction.SCREEN -> openScreen(value, switchTab)
                DeepLinkAction.PRODUCTS_SELECTION -> openProductsSelection(value)
                DeepLinkAction.UNKNOWN -> Unit
            }
        }
    }

    // A known group opens its subgroup screen. Otherwise the code is shown as a category group's
    // goods only if it is available; if not, nothing happens.
    private fun openProductsGroup(code: String, isMainScreen: Boolean) {
        launchInPresenterScope({ ErrorLogger.logError(it) }) {
            val group = getGroupByCodeUseCase.findGroup(code)
            if (group != null) {
                viewState.showCatalogSubGroup(CatalogSubGroupPayload(group.code))
            } else {
                runIfGroupAvailable(code) {
                    viewState.showGoods(GoodsPayload(ids = GoodsListIds.categoryGroupId(code), fromMainScreen = isMainScreen))
                }
            }
        }
    }

    private suspend fun syncAndLoadSurvey(surveyScreen: SurveyScreen) {
        syncSurveys()
        loadSurvey(surveyScreen)
    }

    // A sync failure is logged and swallowed so the survey load still runs. CancellationException
    // is rethrown because runCatching would otherwise keep a cancelled job running.
    private suspend fun syncSurveys() {
        runCatching { syncSurveysUseCase.handleSyncState() }
            .exceptionOrNull()
            ?.let {
                if (it is CancellationException) throw it
                ErrorLogger.logError(it)
            }
    }

    private fun containsBlocker(type: ScreenType): Boolean {
        return blockers.containsKey(type)
    }

    // Acts only when the survey alert is SHOWN: every screen is hidden through hideAll and the
    // entry is dropped. READY and LOADING alerts stay queued.
    private fun hideShownSurveyAlert() {
        val blocker = blockers[ScreenType.SURVEY_ALERT] as? ScreenState.SurveyAlert
        if (blocker?.status != ScreenStatus.SHOWN) return
        viewState.hideAll()
        removeBlocker(ScreenType.SURVEY_ALERT)
    }

    private fun loadBadges() {
        launchInPresenterScope(ErrorLogger::logError) {
            // A null order count leaves the badge unchanged.
            getBadgesUseCase.getOrderCount()?.let {
                viewState.showOrderBadge(it)
            }
        }
    }

    // Blockers are reset first so modals from the previous shop go away. The LOADING placeholders
    // are put before showFirstPersonalMessage, so a personal message stays back until the survey
    // and info checks finish. A null shop only shows the empty screen and sets no placeholders.
    private fun onShopChanged(shop: Shop?) {
        resetBlockers()
        if (shop == null) {
            viewState.showEmptyScreen()
        } else {
            setLoadingBlockers()
            fetchMessagesBadgeCountUseCase.fetchBadgeCount()
            observeCart()
            loadBadges()
            observeUnreadMessages()
            viewState.showShop(shop)
            viewState.checkSurveyForCurrentScreen()
            viewState.showPartner(shop.partner)
            showFirstPersonalMessage()
        }
        // For a demo shop a zero count is sent after the cart observer has started.
        if (shop != null && shop.isDemo) {
            viewState.showShopId(0L)
        }
    }

    // Drops the survey placeholder only while it is still LOADING, then tries the next blocker.
    private fun dropLoadingSurveyAlert() {
        removeBlockerIf(ScreenType.SURVEY_ALERT) { it.status == ScreenStatus.LOADING }
        showNextBlocker()
    }

    // Opens only for a shop with isAvocado set; a null article opens the screen without an
    // article.
    private fun showGarleRen(article: String? = null) {
        val shop = shopRepository.getShopFlow().value
        if (shop != null && shop.isAvocado) {
            viewState.showGarleRen(GarleRenPayload(article))
        }
    }

    // The state is marked SHOWN before the view call, so while it is visible it counts as active
    // and holds back other modals. A missing payload or type leaves the entry READY and shows
    // nothing.
    private fun showBlocker(blocker: ScreenState) {
        when (blocker) {
            is ScreenState.SurveyAlert -> blocker.payload?.let {
                putBlocker(blocker.withStatus(ScreenStatus.SHOWN))
                viewState.showSurvey(it)
            }
            is ScreenState.PersonalMessageScreen -> blocker.payload?.let {
                putBlocker(blocker.withStatus(ScreenStatus.SHOWN))
                viewState.showPersonalMessage(it)
            }
            is ScreenState.InfoScreen -> blocker.type?.let {
                putBlocker(blocker.withStatus(ScreenStatus.SHOWN))
                showMainInfo(it)
            }
            else -> Unit
        }
    }

    // Uses the same tab switch and demo gate as openDeepLinkAction. For ORDERS, PROFILE, CART,
    // CATALOG and UNKNOWN only the tab switch happens, and with switchTab false nothing happens at
    // all.
    private fun openScreen(value: String, switchTab: Boolean) {
        val deepLinkScreen = DeepLinkScreen.fromValue(value)
        if (switchTab) {
            deepLinkScreen.bottomNavTab?.let { bottomNavTab ->
                if (getShopIsDemoUseCase.isDemoShop() && !bottomNavTab.isAvailableInDemo) {
                    viewState.setHomeRouter(RootView.BottomNavTab.TAB_MAIN)
                    showDemoRestriction()
                } else {
                    viewState.setHomeRouter(bottomNavTab)
                }
            }
        }
        if (!getShopIsDemoUseCase.isDemoShop() || deepLinkScreen.availableInDemo) {
            when (deepLinkScreen) {
                DeepLinkScreen.AVOCADO_CLUB -> showGarleRen()
                DeepLinkScreen.LOYALTY -> viewState.showLoyaltySystem(LoyaltySystemPayload(LoyaltySystemPayload.MetricsData.Deeplink))
                DeepLinkScreen.REPORTS -> viewState.showReports(ReportsPayload())
                DeepLinkScreen.CONTACT_US -> viewState.hideRetry()
                DeepLinkScreen.HONEST_SIGN -> viewState.hideGarleRen()
                DeepLinkScreen.ORDER_TEMPLATES -> viewState.showDalteRio(DalteRioPayload(false))
                DeepLinkScreen.BARCODE_SEARCH -> viewState.showNotFound()
                DeepLinkScreen.ORDERS_HISTORY -> viewState.showOrdersRoot(
                    OrdersRootFragmentPayload(
                        OrdersTab.HISTORY,
                        SurveyScreen.ORDERS_HISTORY
                    )
                )
                DeepLinkScreen.UNKNOWN,
                DeepLinkScreen.ORDERS,
                DeepLinkScreen.PROFILE,
                DeepLinkScreen.CART,
                DeepLinkScreen.CATALOG -> Unit
            }
        }
    }

    private suspend fun runIfGroupAvailable(code: String, block: () -> Unit) {
        if (getCustomGroupAvailableUseCase.isGroupAvailable(code)) {
            block()
        }
    }

    private fun showMainInfo(type: MainInfoType) {
        when (type) {
            MainInfoType.TYPE_FULL_SCREEN -> viewState.hideOrdersRoot()
            MainInfoType.TYPE_BOTTOM_SHEET,
            MainInfoType.TYPE_BOTTOM_SHEET_BLOCKED -> viewState.hideSurvey()
            MainInfoType.OTHER -> Unit
        }
    }

    private fun showFirstPersonalMessage() {
        launchInPresenterScope(ErrorLogger::logError) {
            // Only the first message check of a session goes on, and only the first popup message
            // is queued as READY.
            if (!isFirstMessageForSessionUseCase()) {
                return@launchInPresenterScope
            }
            getFirstPopupPersonalMessageUseCase.getFirstPopupMessage().firstOrNull()?.let {
                addBlocker(ScreenState.PersonalMessageScreen(PersonalMessagePayload(it), ScreenStatus.READY))
            }
        }
    }

    private fun openProductsSelection(articles: String) {
        // On failure the handler switches to the catalog tab instead of logging.
        launchInPresenterScope({ viewState.setHomeRouter(RootView.BottomNavTab.TAB_CATALOG) }) {
            val list = getSelectionProductsArticlesUseCase.getSelectionProducts(articles)
            viewState.showGoods(GoodsPayload(GoodsFlow.ProductsByArticles(list)))
        }
    }

    // Goods are shown only when the promotion exists in the catalog; otherwise nothing opens.
    private fun openPromotion(promotionId: String): Job {
        return launchInPresenterScope({ ErrorLogger.logError(it) }) {
            // The id must be decimal Int text; otherwise toInt throws and the error is logged.
            val promotionCode = promotionId.toInt()
            if (isPromotionInCatalogUseCase(promotionCode)) {
                viewState.showGoods(GoodsPayload(GoodsFlow.PromotionProducts(promotionCode)))
            }
        }
    }

    // A SHOWN entry is kept, so resetting placeholders on a shop change cannot hide that a screen
    // is still visible.
    private fun putBlockerIfNotShown(blocker: ScreenState) {
        if (blockers[blocker.screenType]?.status == ScreenStatus.SHOWN) return
        putBlocker(blocker)
    }

    private fun openSurvey(surveyId: String) {
        // Opens the survey result directly, without going through the blockers.
        viewState.showSurveyResult(SurveyPayload(SurveyScreen.MAIN, surveyId))
    }

    private fun addToCart(article: String) {
        launchInPresenterScope({ ErrorLogger.logError(it) }) {
            refreshCartAndAddProductByArticleUseCase.addProduct(article)
        }
    }

    // blockers of the prioritized types first, then the rest, only those ready to show
    private fun readyBlockers(): Sequence<ScreenState> {
        // Types in ScreenState.screens come first, in that order. The rest follow in map insertion order.
        // filterKeys stops a prioritized blocker from appearing twice.
        val prioritized = ScreenState.screens.asSequence().mapNotNull { blockers[it] }
        val others = blockers.filterKeys { it !in ScreenState.screens }
        // For example, with screens [A, B] and entries put in the order C, B, A, the sequence is
        // A, B, C before it is filtered by READY.
        return (prioritized + others.values.asSequence())
            .filter { it.status == ScreenStatus.READY }
    }

    // READY entries never count as active, so queued blockers do not hold each other back; passing
    // a type lets the caller ignore its own entry.
    private fun activeBlockersExcept(type: ScreenType?): Sequence<ScreenState> {
        return blockers.asSequence()
            .filter { it.key != type }
            .map { it.value }
            .filter {
                it.status == ScreenStatus.LOADING || it.status == ScreenStatus.CHECKING ||
                    it.status == ScreenStatus.SHOWN || it.status == ScreenStatus.SUPPRESSED
            }
    }

    private fun removeBlockerIf(type: ScreenType, predicate: (ScreenState) -> Boolean) {
        val blocker = blockers[type]
        if (blocker != null && predicate(blocker)) {
            removeBlocker(type)
        }
    }

    private fun trackDeepLink(action: DeepLinkAction, uri: String) {
        // Reports the partner name, the action value and the full link text.
        AppMetricaReporter.reportEventWithValues(
            AnalyticsEvent.OPEN_APP_FROM_DEEPLINK,
            getPartnerNameUseCase.partnerName,
            action.value,
            uri
        )
    }

    private fun noOtherActiveBlockers(type: ScreenType? = null): Boolean {
        return activeBlockersExcept(type).none()
    }

    // The survey alert is always removed, even when SHOWN, after hideAll. Personal message and
    // info entries stay only when SHOWN, and OtherScreen and SurveyScreen entries are not touched.
    private fun resetBlockers() {
        viewState.hideAll()
        removeBlocker(ScreenType.SURVEY_ALERT)
        removeBlockerIf(ScreenType.PERSONAL_MESSAGE_SCREEN) { it.status != ScreenStatus.SHOWN }
        removeBlockerIf(ScreenType.INFO_SCREEN) { it.status != ScreenStatus.SHOWN }
    }

    // An OtherScreen entry blocks in any status; otherwise every active entry except the given
    // type must be absent.
    private fun canShowOver(type: ScreenType? = null): Boolean {
        if (containsBlocker(ScreenType.OTHER_SCREEN)) {
            return false
        }
        return noOtherActiveBlockers(type)
    }

    // For SCREEN the tab comes from the screen value; when neither gives a tab, TAB_MAIN is used.
    private fun resolveBottomNavTab(action: DeepLinkAction, value: String): RootView.BottomNavTab {
        val bottomNavTab = when (action) {
            DeepLinkAction.SCREEN -> DeepLinkScreen.fromValue(value).bottomNavTab
            else -> action.bottomNavTab
        }
        return bottomNavTab ?: RootView.BottomNavTab.TAB_MAIN
    }

    // A survey alert without a payload is never shown. Personal message and info pass no type to
    // exclude, which is harmless because the candidate itself is READY and so is never counted as
    // active.
    private fun canShowBlocker(blocker: ScreenState): Boolean {
        return when (blocker) {
            is ScreenState.SurveyAlert -> blocker.payload?.let { canShowSurvey(it) } ?: false
            is ScreenState.PersonalMessageScreen -> canShowOver()
            is ScreenState.InfoScreen -> canShowOver()
            else -> noOtherActiveBlockers()
        }
    }

    private fun setLoadingBlockers() {
        putBlockerIfNotShown(ScreenState.SurveyAlert(status = ScreenStatus.LOADING))
        putBlockerIfNotShown(ScreenState.InfoScreen(status = ScreenStatus.LOADING))
    }

    // A MAIN-screen survey must be able to show over everything except its own alert entry, so
    // even an OtherScreen blocks it.
    private fun canShowSurvey(payload: SurveyPayload): Boolean {
        if (payload.screen == SurveyScreen.MAIN) {
            return canShowOver(ScreenType.SURVEY_ALERT)
        }
        // a non-main survey may only pass other screens and info screens that are not being shown
        return activeBlockersExcept(ScreenType.SURVEY_ALERT).all {
            it is ScreenState.OtherScreen ||
                (it is ScreenState.InfoScreen &&
                    (it.status == ScreenStatus.LOADING || it.status == ScreenStatus.CHECKING || it.status == ScreenStatus.SUPPRESSED))
        }
    }

    // A survey is looked for only when the action needs a survey check and the link maps to a
    // SurveyScreen. Unlike showSurveyScreen, load errors are also caught here, so the LOADING
    // placeholder is always dropped afterwards.
    private fun handleDeepLinkAction(action: DeepLinkAction, value: String, switchTab: Boolean) {
        val surveyScreen = SurveyScreen.fromDeepLink(action, value)?.takeIf { action.needSurveyCheck }
        openDeepLinkAction(action, value, switchTab)
        if (surveyScreen == null) return
        surveyJob?.cancel()
        surveyJob = launchInPresenterScope({
            ErrorLogger.logError(it)
            dropLoadingSurveyAlert()
        }) {
            syncSurveys()
            runCatching { loadSurvey(surveyScreen) }
                .exceptionOrNull()
                ?.let {
                    if (it is CancellationException) throw it
                    ErrorLogger.logError(it)
                }
            dropLoadingSurveyAlert()
        }
    }

    // Skips a payload whose survey id is already in a non-LOADING alert or survey screen. For
    // example, a READY alert for id X blocks a new X, while a LOADING placeholder does not.
    private fun enqueueSurvey(payload: SurveyPayload) {
        val surveyBlockers = listOfNotNull(
            blockers[ScreenType.SURVEY_ALERT],
            blockers[ScreenType.SURVEY_SCREEN]
        )
        // the same survey is already queued or shown
        if (surveyBlockers.any {
                surveyPayloadOf(it)?.surveyId == payload.surveyId && it.status != ScreenStatus.LOADING
            }
        ) {
            return
        }
        addBlocker(ScreenState.SurveyAlert(payload, ScreenStatus.READY))
    }

    private fun surveyPayloadOf(blocker: ScreenState): SurveyPayload? {
        return when (blocker) {
            is ScreenState.SurveyAlert -> blocker.payload
            is ScreenState.SurveyScreen -> blocker.payload
            else -> null
        }
    }

    // Skipped when the version was already checked or the user is not registered; the update
    // screen opens only when needUpdate is set.
    private fun checkVersion() {
        if (isVersionCheckedUseCase.isVersionChecked()) return
        launchInPresenterScope({ ErrorLogger.logError(it) }) {
            if (!getIsUserRegisteredUseCase.execute()) {
                return@launchInPresenterScope
            }
            val version = checkVersionUseCase.checkVersion()
            if (version.needUpdate) {
                viewState.showAppUpdate(AppUpdatePayload(version))
            }
        }
    }

    private fun showInfoIfNoOtherScreen() {
        // An OtherScreen entry keeps the suppressed info entry in place.
        if (containsBlocker(ScreenType.OTHER_SCREEN)) return
        removeBlocker(ScreenType.INFO_SCREEN)
        showNextBlocker()
    }

    private suspend fun loadSurvey(surveyScreen: SurveyScreen) {
        // When no survey exists for the screen nothing is queued, and the caller drops the LOADING
        // placeholder.
        val survey = getSurveyUseCase.getSurveyForScreen(surveyScreen) ?: return
        enqueueSurvey(SurveyPayload(surveyScreen, survey.id, survey.notificationText, survey.isRequired))
    }

    private fun addBlocker(blocker: ScreenState, showNext: Boolean = true) {
        putBlocker(blocker)
        if (showNext) {
            showNextBlocker()
        }
    }

    // Marking the entry CHECKING before the request means a later handleInfoState call reaches no
    // branch, so only one request runs at a time.
    private fun checkMainPopup() {
        putBlocker(ScreenState.InfoScreen(status = ScreenStatus.CHECKING))
        launchInPresenterScope({ onLoadError(it) }) {
            val info = getPopUpForMainPageUseCase()
            if (info != null && info.showMainPopup) {
                // Reports whether the popup has any buttons.
                AppMetricaReporter.reportEventWithValue(
                    AnalyticsEvent.POPUP_ON_MAIN_PAGE,
                    if (info.buttons.isNotEmpty()) UiLabel.POPUP_HAS_BUTTON_YES else UiLabel.POPUP_HAS_BUTTON_NO
                )
                when (info.pageType) {
                    MainInfoType.TYPE_FULL_SCREEN,
                    MainInfoType.TYPE_BOTTOM_SHEET,
                    MainInfoType.TYPE_BOTTOM_SHEET_BLOCKED -> putBlocker(ScreenState.InfoScreen(info.pageType, ScreenStatus.READY))
                    // OTHER is not shown, so the CHECKING placeholder is removed to unblock the
                    // queue.
                    MainInfoType.OTHER -> removeBlockerIf(ScreenType.INFO_SCREEN) { it.status == ScreenStatus.CHECKING }
                }
                showNextBlocker()
                return@launchInPresenterScope
            }
            // A null result or showMainPopup false ends the same way as an error.
            dropPendingInfoScreen()
        }
    }
}
