package app.orders;

import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Factory;
import dagger.internal.Provider;
import repository.ShipmentApi;

/**
 * Builds OrderFetcher. settingsProvider supplies the ShipmentApi.
 */
public final class ListViewModelFactory implements Factory<OrderFetcher> {
    private final Provider<CoroutineDispatcher> contextProvider;
    private final Provider<ShipmentApi> settingsProvider;

    private ListViewModelFactory(Provider<CoroutineDispatcher> provider, Provider<ShipmentApi> provider2) {
        this.contextProvider = provider;
        this.settingsProvider = provider2;
    }

    public static ListViewModelFactory create(Provider<CoroutineDispatcher> provider, Provider<ShipmentApi> provider2) {
        return new ListViewModelFactory(provider, provider2);
    }

    public static OrderFetcher newInstance(CoroutineDispatcher coroutineDispatcher, ShipmentApi shipmentApi) {
        return new OrderFetcher(coroutineDispatcher, shipmentApi);
    }

    @Override
    public OrderFetcher get() {
        // Constructs a new OrderFetcher on each call and does not reuse an earlier one.
        return newInstance(this.contextProvider.get(), this.settingsProvider.get());
    }
}
