package app.orders;

import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Factory;
import dagger.internal.Provider;
import repository.ShipmentApi;

public final class PagingViewModelFactory implements Factory<OrderListSaver> {
    private final Provider<CoroutineDispatcher> contextProvider;
    private final Provider<ShipmentApi> settingsProvider;

    private PagingViewModelFactory(Provider<CoroutineDispatcher> provider, Provider<ShipmentApi> provider2) {
        this.contextProvider = provider;
        this.settingsProvider = provider2;
    }

    public static PagingViewModelFactory create(Provider<CoroutineDispatcher> provider, Provider<ShipmentApi> provider2) {
        return new PagingViewModelFactory(provider, provider2);
    }

    public static OrderListSaver newInstance(CoroutineDispatcher coroutineDispatcher, ShipmentApi shipmentApi) {
        return new OrderListSaver(coroutineDispatcher, shipmentApi);
    }

    @Override
    public OrderListSaver get() {
        // A new OrderListSaver is built on every call. Nothing is cached here.
        return newInstance(this.contextProvider.get(), this.settingsProvider.get());
    }
}
