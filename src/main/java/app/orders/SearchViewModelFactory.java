package app.orders;

import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Factory;
import dagger.internal.Provider;
import repository.ShipmentApi;

public final class SearchViewModelFactory implements Factory<OrderPlacer> {
    private final Provider<CoroutineDispatcher> contextProvider;
    private final Provider<ShipmentApi> settingsProvider;

    private SearchViewModelFactory(Provider<CoroutineDispatcher> provider, Provider<ShipmentApi> provider2) {
        this.contextProvider = provider;
        this.settingsProvider = provider2;
    }

    public static SearchViewModelFactory create(Provider<CoroutineDispatcher> provider, Provider<ShipmentApi> provider2) {
        return new SearchViewModelFactory(provider, provider2);
    }

    public static OrderPlacer newInstance(CoroutineDispatcher coroutineDispatcher, ShipmentApi shipmentApi) {
        return new OrderPlacer(coroutineDispatcher, shipmentApi);
    }

    @Override
    public OrderPlacer get() {
        // Every get() constructs a new OrderPlacer from freshly read field values.
        return newInstance(this.contextProvider.get(), this.settingsProvider.get());
    }
}
