/*
 * Holds seventeen Dagger providers and turns them into a GoodsViewModel for a given GoodsPayload.
 * create only stores the providers, and nothing is resolved until newScreen. That method calls get
 * on every provider, casts each result and hands them with the payload to createScreen, which
 * calls the GoodsViewModel constructor. Because get runs again on each newScreen call, each view
 * model receives whatever the providers hand out at that moment. GoodsScreenFactoryImpl wraps one
 * instance of this class so that the payload, known only at runtime, can be supplied later.
 */
package app.goods;

import dagger.internal.Provider;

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
import kotlinx.coroutines.CoroutineScope;

public final class GoodsScreenComponent {
    /**
     * Each provider field matches one GoodsViewModel constructor argument and is named after the
     * type its result is cast to in newScreen.
     */
    private final Provider filteredProductsUseCaseProvider;
    private final Provider demoShopCheckUseCaseProvider;
    private final Provider appEventsSourceProvider;
    private final Provider preferencesGateProvider;
    private final Provider preferenceSaverProvider;
    private final Provider filtersClearerProvider;
    private final Provider filterSaverProvider;
    private final Provider currentCatalogFilterProvider;
    private final Provider currentOrderTypeUseCaseProvider;
    private final Provider orderTypeResolverProvider;
    private final Provider setCartUseCaseProvider;
    private final Provider observeCartUseCaseProvider;
    private final Provider partnerNameProviderProvider;
    private final Provider goodsScreenDependencyProvider;
    private final Provider catalogSyncStateProviderProvider;
    private final Provider catalogSyncCoordinatorProvider;
    /**
     * Supplies the CoroutineScope passed as the view model's appCoroutineScope argument, the last
     * one before the payload.
     */
    private final Provider appCoroutineScopeProvider;

    /**
     * All seventeen parameters share the type Provider, so the compiler cannot catch two swapped
     * arguments. A swap only shows up later, as a ClassCastException in newScreen. The parameter
     * order must stay in step with create and with the casts in newScreen.
     */
    private GoodsScreenComponent(Provider filteredProductsUseCaseProvider, Provider demoShopCheckUseCaseProvider, Provider appEventsSourceProvider, Provider preferencesGateProvider, Provider preferenceSaverProvider, Provider filtersClearerProvider, Provider filterSaverProvider, Provider currentCatalogFilterProvider, Provider currentOrderTypeUseCaseProvider, Provider orderTypeResolverProvider, Provider setCartUseCaseProvider, Provider observeCartUseCaseProvider, Provider partnerNameProviderProvider, Provider goodsScreenDependencyProvider, Provider catalogSyncStateProviderProvider, Provider catalogSyncCoordinatorProvider, Provider appCoroutineScopeProvider) {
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
     * Takes the providers in the same order as the private constructor. It neither checks them for
     * null nor calls get on any of them, so a faulty provider only surfaces when newScreen runs.
     */
    public static GoodsScreenComponent create(Provider filteredProductsUseCaseProvider, Provider demoShopCheckUseCaseProvider, Provider appEventsSourceProvider, Provider preferencesGateProvider, Provider preferenceSaverProvider, Provider filtersClearerProvider, Provider filterSaverProvider, Provider currentCatalogFilterProvider, Provider currentOrderTypeUseCaseProvider, Provider orderTypeResolverProvider, Provider setCartUseCaseProvider, Provider observeCartUseCaseProvider, Provider partnerNameProviderProvider, Provider goodsScreenDependencyProvider, Provider catalogSyncStateProviderProvider, Provider catalogSyncCoordinatorProvider, Provider appCoroutineScopeProvider) {
        return new GoodsScreenComponent(filteredProductsUseCaseProvider, demoShopCheckUseCaseProvider, appEventsSourceProvider, preferencesGateProvider, preferenceSaverProvider, filtersClearerProvider, filterSaverProvider, currentCatalogFilterProvider, currentOrderTypeUseCaseProvider, orderTypeResolverProvider, setCartUseCaseProvider, observeCartUseCaseProvider, partnerNameProviderProvider, goodsScreenDependencyProvider, catalogSyncStateProviderProvider, catalogSyncCoordinatorProvider, appCoroutineScopeProvider);
    }

    /**
     * Takes already resolved dependencies in the exact order of the GoodsViewModel constructor,
     * eighteen arguments with the payload last, so it can build a view model without any
     * providers.
     */
    public static GoodsViewModel createScreen(FilteredProductsUseCase filteredProductsUseCase, DemoShopCheckUseCase demoShopCheckUseCase, AppEventsSource appEventsSource, PreferencesGate preferencesGate, PreferenceSaver preferenceSaver, FiltersClearer filtersClearer, FilterSaver filterSaver, CurrentCatalogFilter currentCatalogFilter, CurrentOrderTypeUseCase currentOrderTypeUseCase, OrderTypeResolver orderTypeResolver, SetCartUseCase setCartUseCase, ObserveCartUseCase observeCartUseCase, PartnerNameProvider partnerNameProvider, GoodsScreenDependency goodsScreenDependency, CatalogSyncStateProvider catalogSyncStateProvider, CatalogSyncCoordinator catalogSyncCoordinator, CoroutineScope appCoroutineScope, GoodsPayload goodsPayload) {
        return new GoodsViewModel(filteredProductsUseCase, demoShopCheckUseCase, appEventsSource, preferencesGate, preferenceSaver, filtersClearer, filterSaver, currentCatalogFilter, currentOrderTypeUseCase, orderTypeResolver, setCartUseCase, observeCartUseCase, partnerNameProvider, goodsScreenDependency, catalogSyncStateProvider, catalogSyncCoordinator, appCoroutineScope, goodsPayload);
    }

    /**
     * Each call resolves all seventeen providers anew and constructs a separate GoodsViewModel, so
     * two calls with the same payload still give two view models. The payload is the only argument
     * not taken from a provider and is passed through unchanged.
     */
    public GoodsViewModel newScreen(GoodsPayload goodsPayload) {
        return createScreen((FilteredProductsUseCase) this.filteredProductsUseCaseProvider.get(), (DemoShopCheckUseCase) this.demoShopCheckUseCaseProvider.get(), (AppEventsSource) this.appEventsSourceProvider.get(), (PreferencesGate) this.preferencesGateProvider.get(), (PreferenceSaver) this.preferenceSaverProvider.get(), (FiltersClearer) this.filtersClearerProvider.get(), (FilterSaver) this.filterSaverProvider.get(), (CurrentCatalogFilter) this.currentCatalogFilterProvider.get(), (CurrentOrderTypeUseCase) this.currentOrderTypeUseCaseProvider.get(), (OrderTypeResolver) this.orderTypeResolverProvider.get(), (SetCartUseCase) this.setCartUseCaseProvider.get(), (ObserveCartUseCase) this.observeCartUseCaseProvider.get(), (PartnerNameProvider) this.partnerNameProviderProvider.get(), (GoodsScreenDependency) this.goodsScreenDependencyProvider.get(), (CatalogSyncStateProvider) this.catalogSyncStateProviderProvider.get(), (CatalogSyncCoordinator) this.catalogSyncCoordinatorProvider.get(), (CoroutineScope) this.appCoroutineScopeProvider.get(), goodsPayload);
    }
}
