package app.orders;

import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Factory;
import dagger.internal.Provider;
import repository.ShipmentApi;

public final class ItemViewModelFactory implements Factory<OrderStatusUpdater> {
    private final Provider<CoroutineDispatcher> contextProvider;
    private final Provider<ShipmentApi> settingsProvider;

    private ItemViewModelFactory(Provider<CoroutineDispatcher> provider, Provider<ShipmentApi> provider2) {
        this.contextProvider = provider;
        this.settingsProvider = provider2;
    }

    public static ItemViewModelFactory create(Provider<CoroutineDispatcher> provider, Provider<ShipmentApi> provider2) {
        return new ItemViewModelFactory(provider, provider2);
    }

    public static OrderStatusUpdater newInstance(CoroutineDispatcher coroutineDispatcher, ShipmentApi shipmentApi) {
        return new OrderStatusUpdater(coroutineDispatcher, shipmentApi);
    }

    @Override
    public OrderStatusUpdater get() {
        // Each call re-reads both fields and returns a distinct OrderStatusUpdater.
        return newInstance(this.contextProvider.get(), this.settingsProvider.get());
    }
}
