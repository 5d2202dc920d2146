/*
 * Wires screen-level objects by hand for each fragment or dialog. Every inject overload takes one
 * fragment type and assigns its factories or fields. Those objects are composed from the
 * dispatchers, APIs, DAO, preferences, scopes and repository module exposed by FirstComponent,
 * plus the navigator, interactor and event source from ClientComponent. Most overloads store a
 * lambda-based factory, so the view model and its use cases are built when the fragment invokes
 * that factory, and the fragment's argument arrives as `it` or a named payload. A few screens use
 * Provider bundles handed to static injector helpers. The class holds no state of its own beyond
 * the two components.
 */
package app.di

import appdialog.AppDialogFragment
import app.navigation.DetailedProductFragment
import app.navigation.DetailedProductViewModel
import app.navigation.ScreenFactory
import app.catalog.filters.FilterValueLoader
import app.catalog2.GarlaLorLoader
import app.catalog2.GoodsInfoLoader
import app.catalog2.LoyaltyAssignmentsLoader
import app.catalog2.ProductFeedLoader
import app.catalog2.ProductFeedLoader2
import app.catalog2.ProductLoader
import app.catalog2.ProductWithDetailsLoader
import app.catalog2.PromotionProductsLoader
import app.cydatra.pro.data.repository.LoyaltyRepository
import app.cydatra.pro.data.repository.RatingRepositoryImpl
import app.filter.BrandFilterLoader
import app.filter.FavoriteBrandFilterLoader
import app.ratings2.CatalogLoader
import app.ratings2.ShopRatingsLoader
import app.usecase.LoyaltyGroupGoodsIdsUseCase
import app.usecase.LoyaltyItemUseCase
import app.search.SearchFragment
import catalog.subgroup.CatalogSubGroupFragment
import gb.cydatra.pro.ui.screen.goods.GoodsFragment
import app.cart.usecase.CartProductCounter
import app.cart.usecase.ObserveCartUseCase
import app.cart.usecase.SetCartUseCase
import app.catalog.CatalogSyncCoordinator
import app.catalog.GroupLoader
import app.catalog.RootGroupLoader
import app.catalog.SubgroupLoader
import app.catalog.TileAppearanceLoader
import app.catalog.ui.CatalogFragment
import app.catalog.ui.CatalogViewModel
import app.catalog2.FilteredProductsUseCase
import app.catalog2.PreferenceSaver
import app.catalog2.PreferencesGate
import app.catalog2.ProductCartCountLoader
import app.certificate.CertificateViewModel
import app.certificate.ProductCertificatesFragment
import app.certificate.ProductCertificatesViewModelFactory
import app.cydatra.pro.data.repository.ShareAppRepositoryImpl
import app.cydatra.pro.data.repository.ShopRepository
import app.events.tracking.AppEventTracker
import app.events.tracking.AppEventsSource
import app.filters.FiltersAssistedFactory
import app.filters.FiltersFragment
import app.filters.FiltersViewModel
import app.filters2.AvailableOrderTypes
import app.filters2.CatalogFilterLoader
import app.filters2.CurrentCatalogFilter
import app.filters2.FilterModelBuilder
import app.filters2.FilterSelectionMerger
import app.filters2.OrderTypeUpdater
import app.ordertype.ui.OrderTypeFragment
import app.ordertype.ui.OrderTypeViewModel
import app.filters2.CurrentOrderTypeUseCase
import app.filters2.FilterSaver
import app.filters2.FiltersClearer
import app.filters2.OrderTypeResolver
import app.goods.GoodsScreenFactory
import app.order.PartnerNameProvider
import app.screen.GoodsScreenDependency
import app.search.SearchAssistedFactory
import app.search.SearchViewModel
import app.search3.ClearSearchHistoryUseCase
import app.search3.DeleteSearchHistoryItemUseCase
import app.search3.SaveSearchHistoryUseCase
import app.search3.SearchHistoryLoader
import app.search3.SearchProductsUseCase
import app.search3.ProductsByArticlesLoader
import app.shop2.DemoShopCheckUseCase
import app.shop2.GetShopUseCase
import app.shop2.ShopFlowProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import catalog.subgroup.CatalogSubGroupFragmentAssistedFactory
import catalog.subgroup.SubGroupViewModel
import gb.cydatra.pro.ui.screen.goods.GoodsViewModel
import scanbarcode.ScanBarcodeAssistedFactory
import scanbarcode.ScanBarcodeFragment
import scanbarcode.ScanBarcodeViewModel
import ui.gallery.GalleryAssistedFactory
import ui.gallery.GalleryFragment
import ui.gallery.GalleryViewModel
import usecase.GetUserInfoUseCase
import usecase.SaveImageToCacheUseCase
import appupdate.AppUpdateFragment
import appupdate.AppUpdateViewModel
import appupdate.AppUpdateViewModelFactory
import appdialog.AppDialogProvider
import appdialog.AppDialogViewModel
import app.catalog2.FavoriteToggler
import app.orders.DeliveryPeriodReader
import app.orders.DeliveryPeriodStore
import app.orders.GetUnloadedProductsUseCase
import app.orders.OrderLoader
import app.orderdetails.search.OrderProductSearchFragment
import app.orderdetails.search.OrderProductSearchViewModel
import app.orderdetails.search.OrderProductSearchViewModelFactory
import app.ordershistory.OrdersHistoryFragment
import app.cart.usecase.FetchCartUseCase
import app.cart.usecase.RemoveCartItemsUseCase
import app.usecase.LoyaltyConfigUseCase
import cart.CartFragment
import cart.CartViewModel
import app.catalog2.ProductWithCartCountLoader
import app.orders.OrderListSaver
import app.orders.OrderProductFiller
import app.orders.OrderRemover
import orderdetails.OrderDetailsAssistedFactory
import orderdetails.OrderDetailsFragment
import orderdetails.OrderDetailsViewModel
import app.contactus.ContactUsSubmitter
import app.cydatra.pro.data.repository.ContactUsRepositoryImpl
import app.order.viewmodel.OrderViewModel
import app.order.viewmodel.OrdersFragment
import app.orders.GetOrdersUseCase
import app.orders.OrderActionHandler
import app.orders.OrderFetcher
import app.orders.OrderStatusUpdater
import gb.cydatra.pro.ui.screen.ordersroot.OrdersRootFragment
import orders.root.OrdersRootViewModel
import usecase.GetShareAppInfoUseCase
import app.ordershistory.OrdersHistoryViewModel
import gb.cydatra.pro.di.module.viewModelProviderFactoryOf
import ui.unloadedproducts.CartStateProvider
import ui.unloadedproducts.UnloadedProductsFragment
import ui.unloadedproducts.UnloadedProductsViewModel
import app.cydatra.pro.data.repository.ProductFeedRepository
import app.cydatra.pro.data.repository.RemoteRepository
import app.cydatra.pro.data.repository.VeldeTraRepositoryImpl
import app.main.AssistedFactory
import app.main.MainFragment
import app.main.MainViewModel
import app.story.GetStoriesUseCase
import app.config.ConfigValueProvider
import app.maininfo.LogMainInfoButtonPressUseCase
import app.mainscreen.MainInfoFragment
import app.mainscreen.MainInfoViewModel
import app.story.GetStoryByIdUseCase
import usecase.GetPopUpForMainPageUseCase
import app.config.CredentialsProvider
import dagger.internal.Provider
import app.factory2.FontFixingInfoProvider
import app.webview.WebViewAssistedFactory
import app.webview.WebviewFragment
import app.webview.WebviewViewModel
import di.provider.GetUrlsForBrowserUseCase
/**
 * Member injection for the fragments and dialogs that call
 * `appComponent.fragmentComponent().inject(this)`: each inject overload sets the fragment's
 * @Inject fields from the two components.
 */
class FragmentComponent(val first: FirstComponent, val client: ClientComponent) {

    /**
     * The AppDialogViewModel lambda calls client.logoutCleaner() inside its body, so that call
     * happens each time the fragment invokes the factory, not when inject runs; `it` is the
     * dialog's own argument passed through to the view model.
     */
    fun inject(fragment: AppDialogFragment) {
        fragment.assistedFactory = AppDialogProvider { AppDialogViewModel(client.logoutCleaner(), it) }
        // client.navigator is read once here and stored on the fragment, so the fragment keeps the
        // navigator instance that existed at inject time.
        fragment.intentStarter = client.navigator
    }
    /**
     * AppUpdateViewModel depends only on the argument the fragment supplies, so this overload
     * touches no FirstComponent member and needs no `with(first)`.
     */
    fun inject(fragment: AppUpdateFragment) {
        fragment.assistedFactory = AppUpdateViewModelFactory { AppUpdateViewModel(it) }
        fragment.intentStarter = client.navigator
    }

    /**
     * `with(first)` makes dispatcherIo, cartApi and the other bare names resolve against
     * FirstComponent; the body ends with an assignment, so the overload returns Unit like the
     * block-bodied ones.
     */
    fun inject(fragment: ScanBarcodeFragment) = with(first) {
        fragment.assistedFactory = ScanBarcodeAssistedFactory {
            // Two separate objects are built from the same cartApi: the CartProductCounter inside
            // ProductCartCountLoader and the ObserveCartUseCase passed straight to the view model.
            // applicationIoScope is passed so the view model can launch work in a scope outside
            // its own.
            ScanBarcodeViewModel(ProductCartCountLoader(dispatcherIo, productFeedApi, CartProductCounter(cartApi)),
                SetCartUseCase(dispatcherIo, cartApi), ObserveCartUseCase(cartApi), applicationIoScope, it)
        }
    }
    /**
     * A getter with no backing field, so every read builds a fresh DemoShopCheckUseCase around a
     * fresh GetShopUseCase. Two reads in one constructor call, as in GoodsFragment below, give two
     * distinct instances.
     */
    private val demoShopCheck get() = DemoShopCheckUseCase(GetShopUseCase(first.shopApi))
    /**
     * Also recomputed on each read. Any coordination state lives in the sync state provider, work
     * manager and sync API taken from first, not in the coordinator object, because every caller
     * receives its own coordinator.
     */
    private val catalogSyncCoordinator
        get() = with(first) {
            CatalogSyncCoordinator(dispatcherDefault, GetShopUseCase(shopApi), catalogSyncStateProvider,
                catalogSyncWorkManager, catalogSyncApi)
        }
    /**
     * Each read yields a new tracker over the application IO scope and event API, so a screen that
     * reads it twice, for example inside FavoriteToggler and again as a direct argument, holds two
     * trackers.
     */
    private val appEventTracker get() = AppEventTracker(first.applicationIoScope, first.eventApi)

    /**
     * Uses the androidx viewModelFactory DSL. The initializer block runs only when a
     * ViewModelProvider backed by this factory first needs a CatalogViewModel, and that is when
     * the loaders and the coordinator are built.
     */
    fun inject(fragment: CatalogFragment) = with(first) {
        fragment.viewModelFactory = viewModelFactory {
            initializer { CatalogViewModel(
                SubgroupLoader(dispatcherIo, catalogDao), demoShopCheck, TileAppearanceLoader(dispatcherIo, catalogDao),
                RootGroupLoader(dispatcherIo, catalogDao), ShopFlowProvider(shopApi), catalogSyncCoordinator,
                catalogSyncStateProvider, ObserveCartUseCase(cartApi), PartnerNameProvider(shopApi),
            ) }
        }
    }
    /**
     * Every dependency here is constructed inside the factory lambda, so each GoodsViewModel gets
     * its own loaders, filter helpers and voucher repository. The screen argument `it` is the
     * second-to-last constructor argument, after applicationIoScope.
     */
    fun inject(fragment: GoodsFragment) = with(first) {
        fragment.assistedFactory = GoodsScreenFactory {
            // OrderTypeResolver reads demoShopCheck again, so it receives a different
            // DemoShopCheckUseCase from the one passed earlier in this call. All of the filter
            // helpers are built over the same filterState read from first.
            GoodsViewModel(
                FilteredProductsUseCase(dispatcherIo, CartProductCounter(cartApi), catalogDao), demoShopCheck,
                AppEventsSource(eventApi), PreferencesGate(settingsPrefs), PreferenceSaver(dispatcherIo, settingsPrefs),
                FiltersClearer(filterState), FilterSaver(filterState), CurrentCatalogFilter(filterState),
                CurrentOrderTypeUseCase(filterState), OrderTypeResolver(filterState, demoShopCheck),
                SetCartUseCase(dispatcherIo, cartApi), ObserveCartUseCase(cartApi), PartnerNameProvider(shopApi),
                GoodsScreenDependency(repositoryModule.provideVoucherRepository(dispatcherIo, sweetLifeApi, database, shopApi)),
                catalogSyncStateProvider, catalogSyncCoordinator, applicationIoScope, it,
            )
        }
    }
    /**
     * The lambda reads appEventTracker and demoShopCheck on each invocation, so every
     * SubGroupViewModel gets fresh instances. Both SubgroupLoader and GroupLoader query the same
     * catalogDao through dispatcherIo.
     */
    fun inject(fragment: CatalogSubGroupFragment) = with(first) {
        fragment.assistedFactory = CatalogSubGroupFragmentAssistedFactory {
            SubGroupViewModel(AppEventsSource(eventApi), GroupLoader(dispatcherIo, catalogDao),
                SubgroupLoader(dispatcherIo, catalogDao), demoShopCheck, appEventTracker, ObserveCartUseCase(cartApi), it)
        }
    }
    /**
     * `user` is created once per inject call, outside the lambda. The history loader, the history
     * clear, save and delete use cases, and product search therefore share one GetUserInfoUseCase,
     * including across every view model this factory produces.
     */
    fun inject(fragment: SearchFragment) = with(first) {
        val user = GetUserInfoUseCase(userApi)
        fragment.assistedFactory = SearchAssistedFactory {
            // FiltersClearer is built over the same filterState that GoodsFragment's filter
            // helpers use. That is the link through which the search screen can reset filters the
            // goods screen reads.
            SearchViewModel(
                ProductsByArticlesLoader(dispatcherIo, catalogDao), SearchHistoryLoader(dispatcherIo, searchHistoryApi, shopApi, user),
                ClearSearchHistoryUseCase(dispatcherIo, searchHistoryApi, user), SaveSearchHistoryUseCase(dispatcherIo, searchHistoryApi, user),
                SearchProductsUseCase(dispatcherIo, searchHistoryApi, user), demoShopCheck,
                DeleteSearchHistoryItemUseCase(dispatcherIo, searchHistoryApi, user), appEventTracker,
                FiltersClearer(filterState), ObserveCartUseCase(cartApi), PartnerNameProvider(shopApi),
            )
        }
    }
    /**
     * counter, bonuses, ratings and loyaltyGroupIds are built once here, outside the factory, and
     * are shared by every loader that takes them and by every DetailedProductViewModel this
     * factory creates. For example, loyaltyGroupIds goes both into ProductFeedLoader and directly
     * into the view model.
     */
    fun inject(fragment: DetailedProductFragment) = with(first) {
        val user = GetUserInfoUseCase(userApi)
        val counter = CartProductCounter(cartApi)
        val bonuses = repositoryModule.provideHistoryRepository(dispatcherIo, sweetLifeApi, userApi, appInfo, shopApi)
        val ratings = repositoryModule.provideReviewRepository(dispatcherIo, appInfo, sweetLifeApi)
        val loyaltyGroupIds = LoyaltyGroupGoodsIdsUseCase(dispatcherIo, catalogDao)
        // ProductsByArticlesLoader is written with its full app.catalog2 package because the bare
        // name is already imported from app.search3. The two take different constructor arguments,
        // and the catalog2 one also receives the shared counter.
        fragment.assistedFactory = ScreenFactory {
            // The screen argument `it` comes first here and applicationIoScope second, unlike
            // GoodsViewModel. bonuses feeds both LoyaltyAssignmentsLoader and LoyaltyItemUseCase,
            // and ratings feeds ShopRatingsLoader.
            DetailedProductViewModel(
                it, applicationIoScope, FavoriteToggler(dispatcherIo, catalogSyncApi, user, appEventTracker),
                AppEventsSource(eventApi), GoodsInfoLoader(dispatcherIo, user, demoShopCheck, catalogSyncApi),
                ProductWithDetailsLoader(dispatcherIo, catalogDao, counter), ShopRatingsLoader(dispatcherDefault, ratings, user),
                CatalogLoader(dispatcherDefault, catalogSyncApi, user), appEventTracker, SetCartUseCase(dispatcherIo, cartApi),
                demoShopCheck, BrandFilterLoader(dispatcherIo, catalogDao), FilterValueLoader(dispatcherIo, catalogDao),
                ObserveCartUseCase(cartApi), GetShopUseCase(shopApi),
                ProductFeedLoader(
                    dispatcherDefault, ProductFeedLoader2(dispatcherDefault, productFeedApi),
                    FilteredProductsUseCase(dispatcherIo, counter, catalogDao), PromotionProductsLoader(dispatcherIo, counter, catalogDao),
                    GarlaLorLoader(dispatcherIo, catalogDao), loyaltyGroupIds, app.catalog2.ProductsByArticlesLoader(dispatcherIo, counter, catalogDao),
                ),
                loyaltyGroupIds, ProductLoader(dispatcherDefault, productFeedApi), PartnerNameProvider(shopApi),
                FavoriteBrandFilterLoader(dispatcherIo, catalogDao), LoyaltyAssignmentsLoader(dispatcherDefault, bonuses),
                LoyaltyItemUseCase(dispatcherDefault, bonuses),
            )
        }
    }
    /**
     * The local repository from repositoryModule is requested inside the lambda, so each
     * GalleryViewModel receives a newly requested repository along with a fresh tracker from the
     * appEventTracker getter.
     */
    fun inject(fragment: GalleryFragment) = with(first) {
        fragment.assistedFactory = GalleryAssistedFactory {
            GalleryViewModel(it, SaveImageToCacheUseCase(repositoryModule.provideLocalRepository(dispatcherIo, sweetLifeApi, context)), appEventTracker)
        }
    }
    /**
     * FilterModelBuilder and FilterSelectionMerger take no arguments. Only CatalogFilterLoader
     * reads shared state, and it reads through filterState on dispatcherDefault.
     */
    fun inject(fragment: FiltersFragment) = with(first) {
        fragment.assistedFactory = FiltersAssistedFactory {
            FiltersViewModel(FilterModelBuilder(), CatalogFilterLoader(dispatcherDefault, filterState), FilterSelectionMerger(), it)
        }
    }
    /**
     * OrderTypeViewModel receives filterState both directly and wrapped in OrderTypeUpdater.
     * AvailableOrderTypes is given a fresh demoShopCheck, so the options it offers depend on the
     * current shop as that use case reports it.
     */
    fun inject(fragment: OrderTypeFragment) = with(first) {
        fragment.assistedFactory = OrderTypeViewModel.Factory {
            OrderTypeViewModel(filterState, OrderTypeUpdater(filterState), AvailableOrderTypes(demoShopCheck), it)
        }
    }
    /**
     * This screen's view model needs only the partner name, the event source and the fragment
     * argument, so no dispatcher or DAO is involved.
     */
    fun inject(fragment: ProductCertificatesFragment) = with(first) {
        fragment.assistedFactory = ProductCertificatesViewModelFactory {
            CertificateViewModel(PartnerNameProvider(shopApi), AppEventsSource(eventApi), it)
        }
    }

    /**
     * The counter is created inside the lambda, so each UnloadedProductsViewModel shares one
     * counter between GetUnloadedProductsUseCase and itself. Here SetCartUseCase runs on
     * dispatcherDefault, while ScanBarcodeFragment and GoodsFragment give it dispatcherIo.
     */
    fun inject(fragment: UnloadedProductsFragment) = with(first) {
        fragment.assistedFactory = CartStateProvider {
            val counter = CartProductCounter(cartApi)
            // FavoriteToggler gets a tracker constructed inline rather than through the
            // appEventTracker getter; either way, each call creates a separate tracker over the
            // same scope and event API.
            UnloadedProductsViewModel(SetCartUseCase(dispatcherDefault, cartApi), ObserveCartUseCase(cartApi),
                GetUnloadedProductsUseCase(dispatcherDefault, shipmentApi, counter), counter,
                FavoriteToggler(dispatcherIo, catalogSyncApi, GetUserInfoUseCase(userApi), AppEventTracker(applicationIoScope, eventApi)),
                PartnerNameProvider(shopApi))
        }
    }
    /**
     * The view model is built from the fragment argument alone, so nothing from either component
     * is read.
     */
    fun inject(fragment: OrderProductSearchFragment) {
        fragment.assistedFactory = OrderProductSearchViewModelFactory { OrderProductSearchViewModel(it) }
    }
    /**
     * viewModelProviderFactoryOf is handed a lambda with no parameters. OrdersRootViewModel
     * therefore gets no fragment argument and depends only on OrderFetcher over shipmentApi.
     */
    fun inject(fragment: OrdersRootFragment) = with(first) {
        fragment.viewModelFactory = viewModelProviderFactoryOf { OrdersRootViewModel(OrderFetcher(dispatcherDefault, shipmentApi)) }
    }
    /**
     * Four of the five collaborators share shipmentApi on dispatcherDefault. OrderActionHandler
     * also reaches into ClientComponent through client.clientInteractor, and the contact-us
     * submitter wraps a notification repository requested per view model.
     */
    fun inject(fragment: OrdersFragment) = with(first) {
        fragment.viewModelFactory = viewModelProviderFactoryOf {
            OrderViewModel(GetOrdersUseCase(dispatcherDefault, shipmentApi, shopApi),
                OrderActionHandler(dispatcherDefault, shipmentApi, client.clientInteractor),
                GetShareAppInfoUseCase(repositoryModule.provideLocalRepository(dispatcherIo, sweetLifeApi, context), settingsPrefs),
                OrderStatusUpdater(dispatcherDefault, shipmentApi),
                ContactUsSubmitter(dispatcherDefault, repositoryModule.provideNotificationRepository(dispatcherIo, sweetLifeApi)))
        }
        // This overload sets two fields: the factory above and the navigator, which is read at
        // inject time.
        fragment.intentStarter = client.navigator
    }
    /**
     * Unlike DetailedProductFragment, counter and loyaltyGroupIds are created inside the lambda,
     * so they are shared only within one CartViewModel and its ProductFeedLoader, not across view
     * models. FetchCartUseCase receives the demo-shop check so fetching can depend on the current
     * shop.
     */
    fun inject(fragment: CartFragment) = with(first) {
        fragment.assistedFactory = CartViewModel.FactoryWithArgs {
            val counter = CartProductCounter(cartApi)
            val loyaltyGroupIds = LoyaltyGroupGoodsIdsUseCase(dispatcherIo, catalogDao)
            // The history repository is requested from repositoryModule inside this call, so
            // LoyaltyConfigUseCase gets a fresh one per view model. catalogSyncCoordinator comes
            // from the getter and is therefore new as well.
            CartViewModel(applicationIoScope, FetchCartUseCase(dispatcherDefault, cartApi, demoShopCheck), ShopFlowProvider(shopApi),
                catalogSyncStateProvider, catalogSyncCoordinator, SetCartUseCase(dispatcherDefault, cartApi),
                RemoveCartItemsUseCase(dispatcherDefault, cartApi), ObserveCartUseCase(cartApi),
                LoyaltyConfigUseCase(dispatcherDefault, repositoryModule.provideHistoryRepository(dispatcherIo, sweetLifeApi, userApi, appInfo, shopApi)),
                ProductFeedLoader(
                    dispatcherDefault, ProductFeedLoader2(dispatcherDefault, productFeedApi),
                    FilteredProductsUseCase(dispatcherIo, counter, catalogDao), PromotionProductsLoader(dispatcherIo, counter, catalogDao),
                    GarlaLorLoader(dispatcherIo, catalogDao), loyaltyGroupIds, app.catalog2.ProductsByArticlesLoader(dispatcherIo, counter, catalogDao),
                ),
                loyaltyGroupIds, PartnerNameProvider(shopApi), FavoriteBrandFilterLoader(dispatcherIo, catalogDao))
        }
    }
    /**
     * The lambda names its parameter payload and passes it last. One counter is shared by
     * ProductWithCartCountLoader, nested inside OrderProductFiller, and by the view model itself.
     */
    fun inject(fragment: OrderDetailsFragment) = with(first) {
        fragment.assistedFactory = OrderDetailsAssistedFactory { payload ->
            val counter = CartProductCounter(cartApi)
            OrderDetailsViewModel(OrderProductFiller(dispatcherDefault, shipmentApi, ProductWithCartCountLoader(dispatcherDefault, counter, catalogDao)),
                GetShopUseCase(shopApi), SetCartUseCase(dispatcherDefault, cartApi), ObserveCartUseCase(cartApi),
                OrderListSaver(dispatcherDefault, shipmentApi), OrderRemover(dispatcherDefault, shipmentApi), counter,
                PartnerNameProvider(shopApi), payload)
        }
    }
    /**
     * DeliveryPeriodStore and DeliveryPeriodReader both use settingsPrefs, so a period written
     * through the store can be read back through the reader in the same preferences.
     */
    fun inject(fragment: OrdersHistoryFragment) = with(first) {
        fragment.viewModelFactory = viewModelProviderFactoryOf {
            OrdersHistoryViewModel(OrderLoader(dispatcherDefault, shipmentApi), DeliveryPeriodStore(settingsPrefs),
                DeliveryPeriodReader(settingsPrefs), ShopFlowProvider(shopApi))
        }
    }

    // region orders
    fun inject(fragment: app.cart.template.AddOrderTemplateProductsToCartFragment) = with(first) {
        // Every type here is written fully qualified, including ObserveCartUseCase, SetCartUseCase
        // and CartProductCounter, which are the same classes as the imports above. The payload is
        // the presenter's first argument.
        fragment.assistedFactory = app.cart.template.AddToCartFactory { payload ->
            app.cart.template.AddOrderTemplateProductsToCartPresenter(
                payload,
                app.dalterio.SelectedTemplateProductPreviews(dispatcherDefault, orderTemplateApi),
                app.cart.usecase.ObserveCartUseCase(cartApi),
                app.catalog2.ProductWithCartCountLoader(dispatcherDefault, app.cart.usecase.CartProductCounter(cartApi), catalogDao),
                app.cart.usecase.SetCartUseCase(dispatcherDefault, cartApi),
            )
        }
    }
    /**
     * SelectedTemplateProductPreviews is built twice over orderTemplateApi: once inside
     * OrderTemplateProductsUpdater and once in AddOrderTemplateProductsToCartFragment. Each
     * template operation (put, add default, option, flag, reset, rename) is its own object over
     * the same API. The updater gets both dispatchers plus catalogDao.
     */
    fun inject(fragment: app.order.template.OrderTemplateFragment) = with(first) {
        fragment.assistedFactory = app.order.template.OrderTemplateViewModelFactory { payload ->
            app.order.template.OrderTemplateViewModel(
                payload,
                applicationIoScope,
                app.dalterio.OrderTemplateProductsUpdater(dispatcherDefault, dispatcherIo, catalogDao, orderTemplateApi,
                    app.dalterio.SelectedTemplateProductPreviews(dispatcherDefault, orderTemplateApi)),
                app.dalterio.DalteRioStateProvider(orderTemplateApi),
                app.dalterio.PutTemplateProduct(dispatcherDefault, orderTemplateApi),
                app.dalterio.AddDefaultProduct(dispatcherDefault, orderTemplateApi),
                app.dalterio.SetTemplateOption(dispatcherDefault, orderTemplateApi),
                app.dalterio.SetTemplateFlag(dispatcherDefault, orderTemplateApi),
                app.dalterio.ResetTemplate(dispatcherDefault, orderTemplateApi),
                app.dalterio.RenameTemplate(dispatcherDefault, orderTemplateApi),
                app.dalterio.OrderTemplateSummaryProvider(orderTemplateApi),
            )
        }
    }
    /**
     * `user` and the `search` alias are read once per inject call and shared by all the
     * search-history use cases and the product search. Here those use cases run on
     * dispatcherDefault, while SearchFragment gives them dispatcherIo.
     */
    fun inject(fragment: app.dalterio.search.DalteRioSearchFragment) = with(first) {
        val user = usecase.GetUserInfoUseCase(userApi)
        val search = searchHistoryApi
        fragment.assistedFactory = app.dalterio.search.DalteRioSearchAssistedFactory { payload ->
            app.dalterio.search.DalteRioSearchViewModel(
                payload,
                app.dalterio.DalteRioStateProvider(orderTemplateApi),
                app.dalterio.SuggestedGoodsLoader(dispatcherDefault, app.search3.SearchProductsUseCase(dispatcherDefault, search, user),
                    app.search3.ProductsByArticlesLoader(dispatcherIo, catalogDao)),
                app.dalterio.AddTemplateProduct(dispatcherDefault, orderTemplateApi),
                app.dalterio.AddDefaultProduct(dispatcherDefault, orderTemplateApi),
                app.search3.SearchHistoryLoader(dispatcherDefault, search, shopApi, user),
                app.search3.ClearSearchHistoryUseCase(dispatcherDefault, search, user),
                app.search3.SaveSearchHistoryUseCase(dispatcherDefault, search, user),
                app.search3.DeleteSearchHistoryItemUseCase(dispatcherDefault, search, user),
            )
        }
    }
    /**
     * All template operations here run on dispatcherDefault over orderTemplateApi.
     * ProductWithCartCountLoader wraps its own CartProductCounter, so cart counts come from
     * cartApi rather than from the template API.
     */
    fun inject(fragment: gb.cydatra.pro.ui.screen.dalterio.velveria.AddProductToOrderTemplateFragment) = with(first) {
        fragment.assistedFactory = gb.cydatra.pro.ui.screen.dalterio.velveria.AddProductToOrderTemplateAssistedFactory { payload ->
            gb.cydatra.pro.ui.screen.dalterio.velveria.AddProductToOrderTemplateViewModel(
                payload,
                app.dalterio.OrderTemplateProductsRemover(dispatcherDefault, orderTemplateApi),
                app.dalterio.StoreTemplate(dispatcherDefault, orderTemplateApi),
                app.dalterio.CreateTemplate(dispatcherDefault, orderTemplateApi),
                app.catalog2.ProductWithCartCountLoader(dispatcherDefault, app.cart.usecase.CartProductCounter(cartApi), catalogDao),
                app.dalterio.CachedTemplateProductsSource(dispatcherDefault, orderTemplateApi),
            )
        }
    }
    /**
     * Every order use case on this screen runs on dispatcherIo, while OrderRemover and
     * OrderListSaver are given dispatcherDefault in OrderDetailsFragment. The payload goes last.
     */
    fun inject(fragment: app.editorder.EditOrderFragment) = with(first) {
        fragment.assistedFactory = app.editorder.EditOrderAssistedFactory { payload ->
            app.editorder.EditOrderViewModel(
                app.orders.OrderListSaver(dispatcherIo, shipmentApi),
                app.orders.UpdateOrdersFlagUseCase(dispatcherIo, shipmentApi),
                app.orders.OrderRemover(dispatcherIo, shipmentApi),
                app.orders.OrderPlacer(dispatcherIo, shipmentApi),
                app.order.PartnerNameProvider(shopApi),
                payload,
            )
        }
    }
    /**
     * LoyaltyConfigUseCase is built from bonusesApi here, whereas CartFragment builds it from a
     * history repository. CartInitializer wraps its own FetchCartUseCase with a separately built
     * demo-shop check. GetCartUseCase and SetCartItemCountUseCase take cartApi before the
     * dispatcher, the reverse of SetCartUseCase.
     */
    fun inject(fragment: app.checkout.state.OrderCheckoutFragment) = with(first) {
        fragment.assistedFactory = app.checkout.state.OrderCheckoutViewModelFactory { payload ->
            app.checkout.state.OrderCheckoutViewModel(
                app.orders.UpdateOrdersFlagUseCase(dispatcherIo, shipmentApi),
                app.usecase.LoyaltyConfigUseCase(dispatcherDefault, bonusesApi),
                app.orders.OrderCreator(dispatcherIo, shipmentApi),
                app.cart.usecase.CartInitializer(applicationIoScope, app.cart.usecase.FetchCartUseCase(dispatcherDefault, cartApi,
                    app.shop2.DemoShopCheckUseCase(app.shop2.GetShopUseCase(shopApi)))),
                app.cart.usecase.ObserveCartUseCase(cartApi),
                app.cart.usecase.GetCartUseCase(cartApi, dispatcherDefault),
                app.cart.usecase.SetCartItemCountUseCase(cartApi, dispatcherDefault),
                app.order.PartnerNameProvider(shopApi),
                app.shop2.GetShopUseCase(shopApi),
                client.clientInteractor,
                payload,
            )
        }
    }
    /**
     * The CatalogSyncCoordinator is built inline with the same arguments the private getter uses,
     * so it behaves the same and is likewise a new instance per view model.
     * catalogSyncStateProvider is passed both directly and into the coordinator.
     */
    fun inject(fragment: dalterio.DalteRioFragment) = with(first) {
        fragment.assistedFactory = dalterio.DalteRioAssistedFactory {
            dalterio.DalteRioViewModel(
                app.dalterio.OrderTemplateProductsRemover(dispatcherDefault, orderTemplateApi),
                app.dalterio.StoreTemplate(dispatcherDefault, orderTemplateApi),
                app.dalterio.DeleteTemplate(dispatcherDefault, orderTemplateApi),
                app.dalterio.FetchOrderTemplate(dispatcherDefault, orderTemplateApi),
                app.dalterio.DalteRioFlowProvider(orderTemplateApi),
                catalogSyncStateProvider,
                app.catalog.CatalogSyncCoordinator(dispatcherDefault, app.shop2.GetShopUseCase(shopApi),
                    catalogSyncStateProvider, catalogSyncWorkManager, catalogSyncApi),
            )
        }
    }
    // endregion

    fun inject(fragment: contactus.ContactUsFragment) = with(first) {
        // contacts is requested once per inject call and shared by both newInstance factories and
        // by every ContactUsViewModel this factory builds. The navigator is assigned before the
        // factory, but neither assignment reads the other.
        val contacts = repositoryModule.provideNotificationRepository(dispatcherIo, sweetLifeApi)
        fragment.intentStarter = client.navigator
        fragment.assistedFactory = contactus.ContactUsAssistedFactory {
            contactus.ContactUsViewModel(app.contactus.PresenterProviderFactory.newInstance(dispatcherDefault, contacts),
                app.order.PartnerNameProvider(shopApi),
                app.contactus.ViewModelProviderFactory.newInstance(dispatcherDefault, contacts), app.shop2.ShopFlowProvider(shopApi))
        }
    }
    /**
     * CredentialsProvider reads tokenStorage. PersonalMessageReadMarker combines a tracker built
     * inline with checkoutApi. The share-app info here comes from a local repository plus
     * settingsPrefs, unlike MainInfoFragment, which passes shareAppApi.
     */
    fun inject(fragment: ui.personalmessage.PersonalMessageFragment) = with(first) {
        fragment.intentStarter = client.navigator
        fragment.assistedFactory = ui.personalmessage.PersonalMessageAssistedFactory {
            ui.personalmessage.PersonalMessageViewModel(app.config.CredentialsProvider(tokenStorage),
                di.provider.GetUrlsForBrowserUseCase(consentApi),
                app.factory4.PersonalMessageReadMarker(dispatcherDefault, app.events.tracking.AppEventTracker(applicationIoScope, eventApi), checkoutApi),
                usecase.GetShareAppInfoUseCase(repositoryModule.provideLocalRepository(dispatcherIo, sweetLifeApi, context), settingsPrefs),
                app.factory2.FontFixingInfoProvider(shopApi), it)
        }
    }
    /**
     * Declared internal, so only code in the same module can call this overload. LogoutUseCase
     * receives userApi, appInfo, settingsPrefs, catalogDao and shopApi, which are all the stores
     * it is given to act on at logout.
     */
    internal fun inject(fragment: app.settings.SettingsFragment) = with(first) {
        fragment.assistedFactory = app.settings.ShopSettingsViewModelFactory {
            app.settings.ShopSettingsViewModel(app.shop2.PartnerShopsUseCase(dispatcherDefault, shopApi),
                app.shop2.ReloadShopsUseCase(dispatcherDefault, shopApi), app.shop2.GetShopUseCase(shopApi),
                app.shop2.ShopFlowProvider(shopApi), app.shop2.ShopWriteUseCase(shopApi),
                app.shop2.ShopCodeSearchUseCase(dispatcherDefault, shopApi), app.shop2.FindShopUseCase(dispatcherDefault, shopApi),
                app.session2.LogoutUseCase(dispatcherDefault, userApi, appInfo, settingsPrefs, catalogDao, shopApi),
                app.order.PartnerNameProvider(shopApi))
        }
    }
    /**
     * partners is one banner repository per inject call, shared by UserDataLoader and
     * ShopDataLoader. Each loader gets its own GetUserInfoUseCase.
     */
    fun inject(fragment: partnerinfo.PartnerInfoFragment) = with(first) {
        val partners = repositoryModule.provideBannerRepository(dispatcherIo, sweetLifeApi)
        fragment.intentStarter = client.navigator
        fragment.assistedFactory = partnerinfo.PartnerInfoAssistedFactory {
            partnerinfo.PartnerInfoViewModel(app.order.UserDataLoader(dispatcherDefault, partners, GetUserInfoUseCase(userApi)),
                app.order.ShopDataLoader(dispatcherDefault, partners, GetUserInfoUseCase(userApi)), it)
        }
    }
    /**
     * Each `Provider { ... }` wraps a lambda, so calling get() on it constructs a new use case
     * every time, and the factory decides when and how often that happens.
     */
    fun inject(fragment: app.selectshop.SelectShopFragment) = with(first) {
        val factory = app.selectshop.SelectShopFactory.create(Provider { app.shop2.PartnerShopsUseCase(dispatcherDefault, shopApi) },
            Provider { app.shop2.GetShopUseCase(shopApi) }, Provider { app.shop2.ShopWriteUseCase(shopApi) },
            Provider { app.shop2.SaveCurrentShopUseCase(shopApi, settingsPrefs) })
        // The `as` cast throws ClassCastException if the provided object does not implement
        // SelectShopPresenterFactory. The injector helper then stores the result on the fragment.
        app.selectshop.SelectShopInjector.injectFactory(fragment,
            app.selectshop.SelectShopPresenterFactoryImpl.createProvider(factory).get() as app.selectshop.SelectShopPresenterFactory)
    }
    /**
     * VerifyViewModel gets six registrationApi-based helpers plus a tracker, and the fragment
     * argument is last. ResendTimer and RegistrationDataProvider take no dispatcher, unlike the
     * call-oriented helpers.
     */
    fun inject(fragment: auth.verify.VerifyFragment) = with(first) {
        fragment.assistedFactory = auth.verify.VerifyViewModel.AssistedFactory {
            auth.verify.VerifyViewModel(app.shop.ResendTimer(registrationApi), app.shop.RegistrationDataProvider(registrationApi),
                app.shop.SessionCalls(dispatcherDefault, registrationApi), app.shop.RegistrationCalls(dispatcherDefault, registrationApi),
                app.shop.ShopFetcher(dispatcherDefault, registrationApi), app.events.tracking.AppEventTracker(applicationIoScope, eventApi), it)
        }
    }
    /**
     * Shares the same registration helper types as VerifyFragment, but each instance is new.
     * PhoneNumberResolver is the only one that also reads userApi.
     */
    fun inject(fragment: app.ui.login.LoginFragment) = with(first) {
        fragment.assistedFactory = app.ui.login.PhoneAuthViewModelFactory {
            app.ui.login.PhoneAuthViewModel(app.shop.PhoneNumberResolver(registrationApi, userApi), app.shop.ResendTimer(registrationApi),
                app.shop.RegistrationDataProvider(registrationApi), app.shop.SessionCalls(dispatcherDefault, registrationApi), it)
        }
    }
    /**
     * This factory takes two parameters, payload and phoneLength, and forwards both in that order
     * as the last constructor arguments.
     */
    fun inject(fragment: app.registershop2.RegisterShopFragment) = with(first) {
        fragment.assistedFactory = app.registershop2.RegisterShopAssistedFactory { payload, phoneLength ->
            app.registershop2.RegisterShopViewModel(app.shop.RegistrationCalls(dispatcherDefault, registrationApi),
                app.shop.PhoneNumberResolver(registrationApi, userApi), app.shop.ResendTimer(registrationApi),
                app.shop.RegistrationDataProvider(registrationApi), app.shop.RegisterShopDraftProvider(registrationApi),
                app.shop.ShopRegistrar(registrationApi), payload, phoneLength)
        }
    }
    /**
     * settings is one repository per inject call, shared by NotificationSettingsReader and
     * NotificationSettingsWriter, so changes written through the writer go to the same repository
     * the reader reads.
     */
    fun inject(fragment: app.notificationsettings.NotificationSettingsFragment) = with(first) {
        val settings = repositoryModule.provideRecentRepository(dispatcherIo, sweetLifeApi, database)
        fragment.assistedFactory = app.notificationsettings.NotificationSettingsViewModelFactory {
            app.notificationsettings.NotificationSettingsViewModel(it, app.notify.NotificationSettingsReader(dispatcherDefault, settings),
                app.notify.NotificationSettingsWriter(dispatcherDefault, settings), app.shop2.ShopWriteUseCase(shopApi),
                app.shop2.ShopSyncUseCase(shopApi), app.order.PartnerNameProvider(shopApi))
        }
    }
    /**
     * No `with(first)`, so the dispatcher and registration API are qualified through first. The
     * factory forwards payload and maxCodeLength unchanged.
     */
    fun inject(fragment: contact.ContactFragment) {
        fragment.assistedFactory = contact.ContactViewModelAssistedFactory { payload, maxCodeLength ->
            contact.ContactViewModel(app.shop.CodeCalls(first.dispatcherDefault, first.registrationApi), payload, maxCodeLength)
        }
    }

    /**
     * GarlaLorLoader and FavoriteBrandFilterLoader both query catalogDao on dispatcherIo. The
     * fragment argument goes last.
     */
    fun inject(fragment: garlalor.GarlaLorFragment) = with(first) {
        fragment.assistedFactory = garlalor.GarlaLorAssistedFactory {
            garlalor.GarlaLorViewModel(app.catalog2.GarlaLorLoader(dispatcherIo, catalogDao),
                app.filter.FavoriteBrandFilterLoader(dispatcherIo, catalogDao), app.order.PartnerNameProvider(shopApi), it)
        }
    }
    /**
     * Internal like SettingsFragment. The banner repository for ScopedProviderFactory is requested
     * inside its Provider lambda, so each get() on that Provider requests a new repository.
     */
    internal fun inject(fragment: app.ui.reportproblem.ReportProblemFragment) = with(first) {
        val factory = app.ui.reportproblem.ReportProblemPresenterFactory.create(Provider { usecase.GetUserInfoUseCase(userApi) },
            Provider { app.auth.ScopedProviderFactory.createInstance(dispatcherIo, repositoryModule.provideBannerRepository(dispatcherIo, sweetLifeApi)) },
            Provider { app.order.PartnerNameProvider(shopApi) }, Provider { app.shop2.ShopSyncUseCase(shopApi) })
        // The cast to ReportProblemPresenterCreator fails with ClassCastException if
        // asProvider(factory).get() returns another type.
        app.ui.reportproblem.ReportProblemPresenterInjector.injectCreator(fragment,
            app.ui.reportproblem.ReportProblemPresenterCreatorImpl.asProvider(factory).get() as app.ui.reportproblem.ReportProblemPresenterCreator)
    }
    /**
     * Five Providers are bundled. Each builds a fresh object per get(), including a new tracker
     * and a new CredentialsProvider over tokenStorage.
     */
    fun inject(fragment: report.ReportFragment) = with(first) {
        val factory = report.ReportPresenterFactory.of(Provider { app.reports2.ReportLoader(dispatcherDefault, userApi) },
            Provider { di.provider.GetUrlsForBrowserUseCase(consentApi) }, Provider { app.events.tracking.AppEventTracker(applicationIoScope, eventApi) },
            Provider { app.factory2.FontFixingInfoProvider(shopApi) }, Provider { app.config.CredentialsProvider(tokenStorage) })
        // The presenter creator is obtained once, cast, and handed to PresenterInjector, which
        // sets it on the fragment.
        report.PresenterInjector.injectPresenter(fragment, report.ReportPresenterProvider.provide(factory).get() as report.ReportPresenterCreator)
    }
    /**
     * news is one basket repository per inject call, shared by all four VeldeTra use cases that
     * the Providers build. `Provider { applicationIoScope }` returns whatever
     * first.applicationIoScope yields at the time get() is called.
     */
    fun inject(fragment: veldetra.ui.VeldeTraFragment) = with(first) {
        val news = repositoryModule.provideBasketRepository(dispatcherIo, sweetLifeApi, userApi, appInfo, shopApi)
        val factory = veldetra.ui.VeldeTraFactoryModule.create(Provider { applicationIoScope }, Provider { client.appEventsSource() },
            Provider { app.events.tracking.AppEventTracker(applicationIoScope, eventApi) }, Provider { app.veldetra.GetVeldeTraListPageUseCase(news) },
            Provider { app.veldetra.SetVeldeTraArticleLikeUseCase(news) }, Provider { app.veldetra.SetVeldeTraArticleDislikeUseCase(news) },
            Provider { app.veldetra.GetVeldeTraArticleUseCase(news) })
        veldetra.ui.VeldeTraInjector.injectFactory(fragment, veldetra.ui.VeldeTraFactoryProvider.provide(factory).get() as veldetra.ui.VeldeTraFactory)
    }
    /**
     * ArticleViewModel receives five use cases over the same news repository, requested once per
     * inject call. `it` is its first argument.
     */
    fun inject(fragment: app.article.ArticleFragment) = with(first) {
        val news = repositoryModule.provideBasketRepository(dispatcherIo, sweetLifeApi, userApi, appInfo, shopApi)
        fragment.assistedFactory = app.article.ArticleAssistedFactory {
            app.article.ArticleViewModel(it, applicationIoScope, app.events.tracking.AppEventTracker(applicationIoScope, eventApi),
                client.appEventsSource(), app.veldetra.GetVeldeTraArticleUseCase(news),
                app.veldetra.GetVeldeTraArticleCommentsUseCase(news), app.veldetra.SetVeldeTraArticleLikeUseCase(news),
                app.veldetra.SetVeldeTraArticleDislikeUseCase(news), app.veldetra.AddVeldeTraArticleCommentUseCase(news))
        }
    }
    /**
     * ratings and user are created once and shared by ShopRatingsLoader and UserRatingsLoader
     * whenever their Providers are invoked. MyRateBinder receives the cast use case.
     */
    fun inject(fragment: myrate.MyRateFragment) = with(first) {
        val ratings = repositoryModule.provideReviewRepository(dispatcherIo, appInfo, sweetLifeApi)
        val user = usecase.GetUserInfoUseCase(userApi)
        val dependencies = myrate.MyRateDependencies.of(Provider { app.ratings2.ShopRatingsLoader(dispatcherDefault, ratings, user) },
            Provider { app.ratings2.UserRatingsLoader(dispatcherDefault, ratings, user) },
            Provider { app.events.tracking.AppEventTracker(applicationIoScope, eventApi) }, Provider { client.appEventsSource() })
        myrate.MyRateBinder.bindUseCase(fragment, myrate.MyRateUseCaseImpl.createProvider(dependencies).get() as myrate.MyRateUseCase)
    }
    /**
     * PagedRatingsLoader and FilteredPagedRatingsLoader take user before the repository, unlike
     * ShopRatingsLoader. Both share the ratings repository and user created once per inject call.
     */
    fun inject(fragment: privivo.PriviVoFragment) = with(first) {
        val ratings = repositoryModule.provideReviewRepository(dispatcherIo, appInfo, sweetLifeApi)
        val user = usecase.GetUserInfoUseCase(userApi)
        fragment.assistedFactory = privivo.PriviVoAssistedFactory {
            privivo.PriviVoViewModel(app.ratings2.PagedRatingsLoader(dispatcherDefault, user, ratings),
                app.ratings2.FilteredPagedRatingsLoader(dispatcherDefault, user, ratings),
                app.events.tracking.AppEventTracker(applicationIoScope, eventApi), it)
        }
    }
    /**
     * loyalty is one history repository per inject call, shared by the four loyalty use cases.
     * LoyaltyGroupGoodsIdsUseCase reads catalogDao instead and runs on dispatcherIo.
     */
    fun inject(fragment: app.dispatch.cydatra.pro.ui.screen.loyaltysystem.LoyaltySystemFragment) = with(first) {
        val loyalty = repositoryModule.provideHistoryRepository(dispatcherIo, sweetLifeApi, userApi, appInfo, shopApi)
        fragment.assistedFactory = factory.LoyaltySystemAssistedFactory {
            app.dispatch.cydatra.pro.ui.screen.loyaltysystem.LoyaltySystemViewModel(it, app.order.PartnerNameProvider(shopApi),
                app.usecase.LoyaltySystemUseCase(dispatcherDefault, loyalty), app.usecase.SortedAssignmentsUseCase(dispatcherDefault, loyalty),
                app.usecase.LoyaltyItemUseCase(dispatcherDefault, loyalty), app.usecase.LoyaltyItemByIdUseCase(dispatcherDefault, loyalty),
                app.usecase.LoyaltyGroupGoodsIdsUseCase(dispatcherIo, catalogDao), app.config.CredentialsProvider(tokenStorage))
        }
    }

    /**
     * The cart bonus loader is the view model's only dependency, and the factory lambda ignores
     * any argument.
     */
    fun inject(fragment: bonuslist.BonusListFragment) {
        fragment.assistedFactory = bonuslist.BonusListAssistedFactory {
            bonuslist.BonusListViewModel(app.factory.CartBonusLoader(first.dispatcherIo, first.cartApi))
        }
    }
    /**
     * SurveyDeclineController runs in the application IO scope over surveyApi, and the fragment
     * argument comes first.
     */
    fun inject(fragment: app.survey.dialog.SurveyAlertDialogFragment) {
        fragment.assistedFactory = app.survey.dialog.SurveyAlertDialogViewModelFactory {
            app.survey.dialog.SurveyAlertDialogViewModel(it, app.survey.SurveyDeclineController(first.applicationIoScope, first.surveyApi))
        }
    }
    /**
     * appEventTracker is read twice, so CreateBelviDorRequestUseCase and the view model each hold
     * a separate tracker. belviDorRepository comes directly from first.
     */
    fun inject(fragment: app.belvidor.createrefundrequest.CreateRefundRequestFragment) = with(first) {
        fragment.assistedFactory = app.belvidor.createrefundrequest.CreateRefundRequestAssistedFactory {
            app.belvidor.createrefundrequest.CreateRefundRequestViewModel(
                app.factory3.CreateBelviDorRequestUseCase(dispatcherDefault, belviDorRepository, appEventTracker), appEventTracker, it)
        }
    }
    /**
     * Both BelviDor use cases share belviDorRepository on dispatcherDefault. The factory passes no
     * fragment argument to the view model.
     */
    fun inject(fragment: belvidor.refundrequests.RefundRequestsFragment) = with(first) {
        fragment.assistedFactory = belvidor.refundrequests.BelviDorRequestsViewModel.AssistedFactory {
            belvidor.refundrequests.BelviDorRequestsViewModel(
                app.factory3.FetchBelviDorByIdUseCase(dispatcherDefault, belviDorRepository),
                app.factory3.DeleteBelviDorUseCase(dispatcherDefault, belviDorRepository), client.appEventsSource())
        }
    }
    /**
     * stories is built once per inject call and shared by every GetCaltaRioUseCase the factory
     * creates. It carries its own demo-shop check, separate from the getter.
     */
    fun inject(fragment: caltario.CaltaRioFragment) = with(first) {
        val stories = app.story.GetStoriesUseCase(dispatcherDefault, usecase.GetUserInfoUseCase(userApi),
            app.shop2.DemoShopCheckUseCase(app.shop2.GetShopUseCase(shopApi)), storyApi)
        // Implemented as an anonymous object instead of a SAM lambda. Its create override returns
        // a new CaltaRioViewModel for each payload, and the payload type is written with its full
        // package.
        fragment.assistedFactory = object : caltario.CaltaRioViewModel.Factory {
            override fun create(payload: gb.cydatra.pro.ui.screen.garleren.caltario.CaltaRioPayload) =
                caltario.CaltaRioViewModel(app.story.GetCaltaRioUseCase(dispatcherDefault, stories), payload)
        }
    }
    /**
     * The basket repository is requested once per inject call and shared by AvocadoLoader and
     * AvocadoDetailLoader. Story lookup goes straight to storyApi.
     */
    fun inject(fragment: garleren.GarleRenFragment) = with(first) {
        val news = repositoryModule.provideBasketRepository(dispatcherIo, sweetLifeApi, userApi, appInfo, shopApi)
        fragment.assistedFactory = garleren.GarleRenAssistedFactory {
            garleren.GarleRenViewModel(app.avocado.AvocadoLoader(news), app.avocado.AvocadoDetailLoader(news),
                app.story.GetStoryByIdUseCase(dispatcherDefault, storyApi), it)
        }
    }
    /**
     * ReportGroupLoader reads userApi on dispatcherDefault, and the fragment argument is last.
     */
    fun inject(fragment: app.reports.ReportsFragment) = with(first) {
        fragment.assistedFactory = app.reports.ReportsViewModelAssistedFactory {
            app.reports.ReportsViewModel(app.reports2.ReportGroupLoader(dispatcherDefault, userApi),
                app.order.PartnerNameProvider(shopApi), it)
        }
    }
    /**
     * All five FenmeNia helpers use checkoutApi on dispatcherIo. Only AllMessagesReadMarker also
     * gets a tracker, a fresh one from the getter.
     */
    fun inject(fragment: app.fenmenia.FenmeNiaFragment) = with(first) {
        fragment.assistedFactory = app.fenmenia.FenmeNiaAssistedFactory {
            app.fenmenia.FenmeNiaViewModel(client.appEventsSource(),
                app.factory4.SortedFenmeNiaLoader(dispatcherIo, checkoutApi), app.factory4.PersonalMessageLoader(dispatcherIo, checkoutApi),
                app.factory4.AllMessagesReadMarker(dispatcherIo, checkoutApi, appEventTracker),
                app.factory4.FenmeNiaDeleter(dispatcherIo, checkoutApi), app.factory4.FenmeNiaSynchronizer(dispatcherIo, checkoutApi))
        }
    }
    /**
     * FetchBelviDorUseCase shares belviDorRepository with the refund screens, but is a separate
     * instance.
     */
    fun inject(fragment: app.velterio.VelteRioFragment) = with(first) {
        fragment.assistedFactory = app.velterio.VelteRioAssistedFactory {
            app.velterio.VelteRioViewModel(app.factory3.FetchBelviDorUseCase(dispatcherDefault, belviDorRepository),
                client.appEventsSource(), it)
        }
    }
    /**
     * SurveyViewModel receives surveyApi directly rather than through a use case, and the fragment
     * argument second.
     */
    fun inject(fragment: survey.SurveyFragment) {
        fragment.assistedFactory = survey.SurveyViewModelFactory { survey.SurveyViewModel(first.surveyApi, it) }
    }

    // region main-screen
    fun inject(fragment: MainFragment) = with(first) {
        // The local `val catalogDao = catalogDao` reads first.catalogDao once per factory call.
        // The two loaders below then use that local. mainProductFeedLoader() is also called per
        // view model, so each MainViewModel gets its own feed loader.
        fragment.assistedFactory = AssistedFactory {
            val catalogDao = catalogDao
            MainViewModel(
                shopApi, DemoShopCheckUseCase(GetShopUseCase(shopApi)), GetUserInfoUseCase(userApi), catalogSyncStateProvider,
                GetStoriesUseCase(dispatcherDefault, GetUserInfoUseCase(userApi), DemoShopCheckUseCase(GetShopUseCase(shopApi)), storyApi),
                repositoryModule.provideBasketRepository(dispatcherIo, sweetLifeApi, userApi, appInfo, shopApi), repositoryModule.provideBannerRepository(dispatcherIo, sweetLifeApi),
                mainProductFeedLoader(),
                LoyaltyGroupGoodsIdsUseCase(dispatcherIo, catalogDao), FavoriteBrandFilterLoader(dispatcherIo, catalogDao),
                SetCartUseCase(dispatcherDefault, cartApi), applicationIoScope
            )
        }
    }
    /** The main page's product feeds, which both main tabs show. */
    private fun mainProductFeedLoader() = with(first) {
        // One counter is shared by FilteredProductsUseCase, PromotionProductsLoader and
        // ProductsByArticlesLoader inside this feed loader. ProductFeedLoader2 reads a profile
        // repository here, while Cart and DetailedProduct give it productFeedApi.
        val counter = CartProductCounter(cartApi)
        ProductFeedLoader(
            dispatcherDefault, ProductFeedLoader2(dispatcherDefault, repositoryModule.provideProfileRepository(dispatcherIo, sweetLifeApi, catalogDao)),
            FilteredProductsUseCase(dispatcherDefault, counter, catalogDao), PromotionProductsLoader(dispatcherIo, counter, catalogDao),
            GarlaLorLoader(dispatcherIo, catalogDao), LoyaltyGroupGoodsIdsUseCase(dispatcherIo, catalogDao),
            app.catalog2.ProductsByArticlesLoader(dispatcherIo, counter, catalogDao)
        )
    }
    /**
     * A different MainFragment class from the imported one, so the full package name picks this
     * overload by parameter type. Its view model receives a FavoriteToggler and no basket
     * repository.
     */
    fun inject(fragment: gb.cydatra.pro.ui.screen.main.MainFragment) = with(first) {
        fragment.assistedFactory = gb.cydatra.pro.ui.screen.main.MainViewModelFactory {
            gb.cydatra.pro.ui.screen.main.MainViewModel(
                shopApi, DemoShopCheckUseCase(GetShopUseCase(shopApi)), GetUserInfoUseCase(userApi), catalogSyncStateProvider,
                GetStoriesUseCase(dispatcherDefault, GetUserInfoUseCase(userApi), DemoShopCheckUseCase(GetShopUseCase(shopApi)), storyApi),
                repositoryModule.provideBannerRepository(dispatcherIo, sweetLifeApi), mainProductFeedLoader(),
                FavoriteToggler(dispatcherIo, catalogSyncApi, GetUserInfoUseCase(userApi), AppEventTracker(applicationIoScope, eventApi)),
                SetCartUseCase(dispatcherDefault, cartApi),
            )
        }
    }
    /**
     * MainInfoViewModel gets GetShareAppInfoUseCase over shareAppApi plus settingsPrefs. Both the
     * popup and button-press use cases go to profileApi.
     */
    fun inject(fragment: MainInfoFragment) = with(first) {
        fragment.viewModelFactory = viewModelProviderFactoryOf {
            MainInfoViewModel(
                GetPopUpForMainPageUseCase(profileApi), LogMainInfoButtonPressUseCase(profileApi),
                GetShareAppInfoUseCase(shareAppApi, settingsPrefs),
                ProductWithCartCountLoader(dispatcherDefault, CartProductCounter(cartApi), catalogDao),
                PartnerNameProvider(shopApi), GetStoryByIdUseCase(dispatcherDefault, storyApi)
            )
        }
    }
    /**
     * No `with(first)`, so each member is qualified. CredentialsProvider and ConfigValueProvider
     * are separate objects over the same tokenStorage.
     */
    fun inject(fragment: WebviewFragment) {
        fragment.assistedFactory = WebViewAssistedFactory {
            WebviewViewModel(
                GetUrlsForBrowserUseCase(first.consentApi), GetUserInfoUseCase(first.userApi),
                CredentialsProvider(first.tokenStorage), ConfigValueProvider(first.tokenStorage),
                FontFixingInfoProvider(first.shopApi), it
            )
        }
    }
    // endregion

    // region home
    fun inject(fragment: ratings.RatingsFragment) = with(first) {
        // user and ratingsRepository are created once and captured by the seven Providers. Each
        // get() on a Provider builds a new loader, pager or preference helper, but all of them
        // share these two.
        val user = GetUserInfoUseCase(userApi)
        val ratingsRepository = repositoryModule.provideReviewRepository(dispatcherIo, appInfo, sweetLifeApi)
        val component = ratings.RatingsComponent.create(
            Provider { app.ratings2.FilteredRatingsLoader(dispatcherDefault, ratingsRepository, user) },
            Provider { app.ratings2.ShopRatingsLoader(dispatcherDefault, ratingsRepository, user) },
            Provider { app.ratings.paging.RatingsPagingSource(ratingsRepository, user) },
            Provider { app.ratings2.RatingsOrderPreferences(settingsPrefs) },
            Provider { client.appEventsSource() },
            Provider { app.ratings2.RatingsByUserLoader(dispatcherDefault, user, ratingsRepository) },
            Provider { app.ratings2.RatingsSortSaver(settingsPrefs) },
        )
        // RatingsViewBinder receives the factory that RatingsScreenProvider builds from the
        // component, with no cast.
        ratings.RatingsViewBinder.bind(fragment, ratings.RatingsScreenProvider.provideFactory(component).get())
    }
    // endregion

    // region delivery
    fun inject(fragment: app.delivery.DeliveryFragment) = with(first) {
        // Three of the five Providers read client.clientInteractor, and one of those returns it
        // directly. The notification repository is requested inside its Provider, so each get()
        // requests a new one.
        val component = app.delivery.DeliveryPresenterComponent.create(
            Provider { app.orders.SelectDeliveryUseCase(dispatcherDefault, shipmentApi, shopApi, client.clientInteractor) },
            Provider { GetShopUseCase(shopApi) }, Provider { client.clientInteractor }, Provider { schedulerProvider },
            Provider { app.contactus.ViewModelProviderFactory.newInstance(dispatcherDefault, repositoryModule.provideNotificationRepository(dispatcherIo, sweetLifeApi)) }
        )
        // The presenter factory is cast and set through ComponentSettersKt. A ClassCastException
        // is thrown here if the provider yields another type.
        app.delivery.ComponentSettersKt.setPresenterFactory(fragment,
            app.delivery.PresenterFactoryImpl.asProvider(component).get() as app.delivery.PresenterFactory)
        // The fragment's tracker field is given client.navigator, read at inject time.
        app.delivery.ComponentSettersKt.setTracker(fragment, client.navigator)
    }
    // endregion

    // region stories
    fun inject(fragment: app.stories.StoriesFragment) = with(first) {
        // counter and user are created once per inject call. counter is shared by
        // ProductWithCartCountLoader and CartItemsBuilder, and user by GetStoriesUseCase and
        // SetUserShopNameUseCase, across every StoriesViewModel built.
        val counter = CartProductCounter(cartApi)
        val user = GetUserInfoUseCase(userApi)
        fragment.assistedFactory = app.stories.StoriesAssistedFactory {
            // applicationIoScope comes first and the fragment argument second. The promotion
            // lookup reads pagedListApi, and share-app info comes from shareAppApi.
            app.stories.StoriesViewModel(
                applicationIoScope, it,
                GetStoriesUseCase(dispatcherDefault, user, DemoShopCheckUseCase(GetShopUseCase(shopApi)), storyApi),
                GetStoryByIdUseCase(dispatcherDefault, storyApi),
                ProductWithCartCountLoader(dispatcherDefault, counter, catalogDao),
                promotion.GetPromotionInCatalogUseCase(pagedListApi), GetShareAppInfoUseCase(shareAppApi, settingsPrefs),
                app.catalog2.CartItemsBuilder(dispatcherIo, catalogDao, counter), SetCartUseCase(dispatcherDefault, cartApi),
                ObserveCartUseCase(cartApi), app.story.SetUserShopNameUseCase(dispatcherDefault, user, storyApi),
                client.appEventsSource(), PartnerNameProvider(shopApi),
            )
        }
    }
    // endregion

    // region profile
    fun inject(fragment: app.profile.ProfileFragment) = with(first) {
        // appInfo is passed twice as two separate constructor arguments. GetShopUseCase is built
        // twice, once inside DualArgFactory and once inside IsBelviDorAvailableUseCase.
        // resetAppUseCase and logoutCleaner come from ClientComponent at view-model creation.
        fragment.assistedFactory = app.profile.ProfileViewModelAssistedFactory {
            app.profile.ProfileViewModel(applicationIoScope, app.factory4.FenmeNiaObserver(checkoutApi),
                app.session.ProviderFactory.newInstance(GetUserInfoUseCase(userApi)), app.session.SingleArgFactory.newInstance(shopApi), appInfo, appInfo,
                app.session.DualArgFactory.newInstance(dispatcherDefault, GetShopUseCase(shopApi)),
                usecase.GetShareAppInfoUseCase(repositoryModule.provideLocalRepository(dispatcherIo, sweetLifeApi, context), settingsPrefs),
                client.resetAppUseCase(), client.logoutCleaner(), app.config.ConfigValueProvider(tokenStorage),
                FontFixingInfoProvider(shopApi), app.factory2.ShopRefresher(shopApi), app.order.PartnerNameProvider(shopApi),
                app.factory4.FenmeNiaClearer(checkoutApi), app.shop2.ShopFlowProvider(shopApi),
                app.factory3.IsBelviDorAvailableUseCase(dispatcherDefault, GetShopUseCase(shopApi)))
        }
    }
    // endregion
}
