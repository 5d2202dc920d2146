package app.orders;

import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Factory;
import dagger.internal.Provider;
import app.catalog2.ProductWithCartCountLoader;
import repository.ShipmentApi;

public final class SessionViewModelFactory implements Factory<OrderProductFiller> {
    /**
     * Fields are declared in a different order from the constructor's parameters. create() expects
     * CoroutineDispatcher, then ShipmentApi, then ProductWithCartCountLoader.
     */
    private final Provider<CoroutineDispatcher> contextProvider;
    private final Provider<ProductWithCartCountLoader> repositoryProvider;
    private final Provider<ShipmentApi> settingsProvider;

    private SessionViewModelFactory(Provider<CoroutineDispatcher> provider, Provider<ShipmentApi> provider2, Provider<ProductWithCartCountLoader> provider3) {
        this.contextProvider = provider;
        this.settingsProvider = provider2;
        this.repositoryProvider = provider3;
    }

    public static SessionViewModelFactory create(Provider<CoroutineDispatcher> provider, Provider<ShipmentApi> provider2, Provider<ProductWithCartCountLoader> provider3) {
        return new SessionViewModelFactory(provider, provider2, provider3);
    }

    public static OrderProductFiller newInstance(CoroutineDispatcher coroutineDispatcher, ShipmentApi shipmentApi, ProductWithCartCountLoader productWithCartCountLoader) {
        return new OrderProductFiller(coroutineDispatcher, shipmentApi, productWithCartCountLoader);
    }

    @Override
    public OrderProductFiller get() {
        // Arguments are passed in newInstance order, which matches create() rather than the field
        // order.
        return newInstance(this.contextProvider.get(), this.settingsProvider.get(), this.repositoryProvider.get());
    }
}
