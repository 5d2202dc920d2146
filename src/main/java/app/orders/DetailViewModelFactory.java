package app.orders;

import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Factory;
import dagger.internal.Provider;
import repository.ShipmentApi;

/**
 * Produces OrderRemover. settingsProvider holds the ShipmentApi, not any settings type, so go by
 * the type rather than the name.
 */
public final class DetailViewModelFactory implements Factory<OrderRemover> {
    private final Provider<CoroutineDispatcher> contextProvider;
    private final Provider<ShipmentApi> settingsProvider;

    private DetailViewModelFactory(Provider<CoroutineDispatcher> provider, Provider<ShipmentApi> provider2) {
        this.contextProvider = provider;
        this.settingsProvider = provider2;
    }

    public static DetailViewModelFactory create(Provider<CoroutineDispatcher> provider, Provider<ShipmentApi> provider2) {
        return new DetailViewModelFactory(provider, provider2);
    }

    public static OrderRemover newInstance(CoroutineDispatcher coroutineDispatcher, ShipmentApi shipmentApi) {
        return new OrderRemover(coroutineDispatcher, shipmentApi);
    }

    @Override
    public OrderRemover get() {
        // Each call reads both fields again and builds a separate OrderRemover.
        return newInstance(this.contextProvider.get(), this.settingsProvider.get());
    }
}
