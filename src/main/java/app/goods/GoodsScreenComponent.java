package app.goods;

import O4.e_2;

import app.cart.usecase.ObserveCartUseCase;
import app.cart.usecase.SetCartUseCase;
import app.catalog.CatalogSyncCoordinator;
import app.catalog.CatalogSyncStateProvider;
import app.catalog2.FilteredProductsUseCase;
import app.catalog2.PreferenceSaver;
import app.catalog2.PreferencesGate;
import app.events.tracking.AppEventsSource;
import app.filters2.CurrentCatalogFilter;
import app.filters2.CurrentOrderTypeUseCase;
import app.filters2.FilterSaver;
import app.filters2.FiltersClearer;
import app.filters2.OrderTypeResolver;
import app.order.PartnerNameProvider;
import app.screen.GoodsScreenDependency;
import app.shop2.DemoShopCheckUseCase;
import gb.cydatra.pro.ui.screen.goods.GoodsPayload;
import gb.cydatra.pro.ui.screen.goods.GoodsViewModel;
import fb.M_2;

/**
 * Builds GoodsViewModel instances. It holds one source for each dependency and combines them with
 * a GoodsPayload supplied per call, so the payload never has to come from a source.
 */
public final class GoodsScreenComponent {
    private final e_2 filteredProductsUseCaseProvider;
    private final e_2 demoShopCheckUseCaseProvider;
    private final e_2 appEventsSourceProvider;
    private final e_2 preferencesGateProvider;
    private final e_2 preferenceSaverProvider;
    private final e_2 filtersClearerProvider;
    private final e_2 filterSaverProvider;
    private final e_2 currentCatalogFilterProvider;
    private final e_2 currentOrderTypeUseCaseProvider;
    private final e_2 orderTypeResolverProvider;
    private final e_2 setCartUseCaseProvider;
    private final e_2 observeCartUseCaseProvider;
    private final e_2 partnerNameProviderProvider;
    private final e_2 goodsScreenDependencyProvider;
    private final e_2 catalogSyncStateProviderProvider;
    private final e_2 catalogSyncCoordinatorProvider;
    private final e_2 appCoroutineScopeProvider;

    /**
     * All seventeen parameters share the type e_2, so the compiler cannot catch two swapped
     * arguments. A swap only shows up later, as a ClassCastException in newScreen. The parameter
     * order must stay in step with create and with the casts in newScreen.
     */
    private GoodsScreenComponent(e_2 filteredProductsUseCaseProvider, e_2 demoShopCheckUseCaseProvider, e_2 appEventsSourceProvider, e_2 preferencesGateProvider, e_2 preferenceSaverProvider, e_2 filtersClearerProvider, e_2 filterSaverProvider, e_2 currentCatalogFilterProvider, e_2 currentOrderTypeUseCaseProvider, e_2 orderTypeResolverProvider, e_2 setCartUseCaseProvider, e_2 observeCartUseCaseProvider, e_2 partnerNameProviderProvider, e_2 goodsScreenDependencyProvider, e_2 catalogSyncStateProviderProvider, e_2 catalogSyncCoordinatorProvider, e_2 appCoroutineScopeProvider) {
        this.filteredProductsUseCaseProvider = filteredProductsUseCaseProvider;
        this.demoShopCheckUseCaseProvider = demoShopCheckUseCaseProvider;
        this.appEventsSourceProvider = appEventsSourceProvider;
        this.preferencesGateProvider = preferencesGateProvider;
        this.preferenceSaverProvider = preferenceSaverProvider;
        this.filtersClearerProvider = filtersClearerProvider;
        this.filterSaverProvider = filterSaverProvider;
        this.currentCatalogFilterProvider = currentCatalogFilterProvider;
        this.currentOrderTypeUseCaseProvider = currentOrderTypeUseCaseProvider;
        this.orderTypeResolverProvider = orderTypeResolverProvider;
        this.setCartUseCaseProvider = setCartUseCaseProvider;
        this.observeCartUseCaseProvider = observeCartUseCaseProvider;
        this.partnerNameProviderProvider = partnerNameProviderProvider;
        this.goodsScreenDependencyProvider = goodsScreenDependencyProvider;
        this.catalogSyncStateProviderProvider = catalogSyncStateProviderProvider;
        this.catalogSyncCoordinatorProvider = catalogSyncCoordinatorProvider;
        this.appCoroutineScopeProvider = appCoroutineScopeProvider;
    }

    /**
     * Same argument order as the constructor. Any change to the dependency list has to be made in
     * the fields, this method, createScreen and newScreen together.
     */
    public static GoodsScreenComponent create(e_2 filteredProductsUseCaseProvider, e_2 demoShopCheckUseCaseProvider, e_2 appEventsSourceProvider, e_2 preferencesGateProvider, e_2 preferenceSaverProvider, e_2 filtersClearerProvider, e_2 filterSaverProvider, e_2 currentCatalogFilterProvider, e_2 currentOrderTypeUseCaseProvider, e_2 orderTypeResolverProvider, e_2 setCartUseCaseProvider, e_2 observeCartUseCaseProvider, e_2 partnerNameProviderProvider, e_2 goodsScreenDependencyProvider, e_2 catalogSyncStateProviderProvider, e_2 catalogSyncCoordinatorProvider, e_2 appCoroutineScopeProvider) {
        return new GoodsScreenComponent(filteredProductsUseCaseProvider, demoShopCheckUseCaseProvider, appEventsSourceProvider, preferencesGateProvider, preferenceSaverProvider, filtersClearerProvider, filterSaverProvider, currentCatalogFilterProvider, currentOrderTypeUseCaseProvider, orderTypeResolverProvider, setCartUseCaseProvider, observeCartUseCaseProvider, partnerNameProviderProvider, goodsScreenDependencyProvider, catalogSyncStateProviderProvider, catalogSyncCoordinatorProvider, appCoroutineScopeProvider);
    }

    /**
     * Calls the GoodsViewModel constructor directly, with the payload as the last argument. It
     * needs no sources, so callers that already hold every dependency can build a view model
     * without this component.
     */
    public static GoodsViewModel createScreen(FilteredProductsUseCase filteredProductsUseCase, DemoShopCheckUseCase demoShopCheckUseCase, AppEventsSource appEventsSource, PreferencesGate preferencesGate, PreferenceSaver preferenceSaver, FiltersClearer filtersClearer, FilterSaver filterSaver, CurrentCatalogFilter currentCatalogFilter, CurrentOrderTypeUseCase currentOrderTypeUseCase, OrderTypeResolver orderTypeResolver, SetCartUseCase setCartUseCase, ObserveCartUseCase observeCartUseCase, PartnerNameProvider partnerNameProvider, GoodsScreenDependency goodsScreenDependency, CatalogSyncStateProvider catalogSyncStateProvider, CatalogSyncCoordinator catalogSyncCoordinator, M_2 appCoroutineScope, GoodsPayload goodsPayload) {
        return new GoodsViewModel(filteredProductsUseCase, demoShopCheckUseCase, appEventsSource, preferencesGate, preferenceSaver, filtersClearer, filterSaver, currentCatalogFilter, currentOrderTypeUseCase, orderTypeResolver, setCartUseCase, observeCartUseCase, partnerNameProvider, goodsScreenDependency, catalogSyncStateProvider, catalogSyncCoordinator, appCoroutineScope, goodsPayload);
    }

    /**
     * Every call asks each source again and passes the payload through without storing it. Whether
     * two view models share a dependency instance depends only on what each source returns.
     */
    public GoodsViewModel newScreen(GoodsPayload goodsPayload) {
        // Each cast is checked only at run time. A source wired to the wrong type fails here, when
        // the screen is created, not when the component is built.
        return createScreen((FilteredProductsUseCase) this.filteredProductsUseCaseProvider.get(), (DemoShopCheckUseCase) this.demoShopCheckUseCaseProvider.get(), (AppEventsSource) this.appEventsSourceProvider.get(), (PreferencesGate) this.preferencesGateProvider.get(), (PreferenceSaver) this.preferenceSaverProvider.get(), (FiltersClearer) this.filtersClearerProvider.get(), (FilterSaver) this.filterSaverProvider.get(), (CurrentCatalogFilter) this.currentCatalogFilterProvider.get(), (CurrentOrderTypeUseCase) this.currentOrderTypeUseCaseProvider.get(), (OrderTypeResolver) this.orderTypeResolverProvider.get(), (SetCartUseCase) this.setCartUseCaseProvider.get(), (ObserveCartUseCase) this.observeCartUseCaseProvider.get(), (PartnerNameProvider) this.partnerNameProviderProvider.get(), (GoodsScreenDependency) this.goodsScreenDependencyProvider.get(), (CatalogSyncStateProvider) this.catalogSyncStateProviderProvider.get(), (CatalogSyncCoordinator) this.catalogSyncCoordinatorProvider.get(), (M_2) this.appCoroutineScopeProvider.get(), goodsPayload);
    }
}
