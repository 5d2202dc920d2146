package app.orders;

import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Factory;
import dagger.internal.Provider;
import repository.ShipmentApi;

public final class ProfileViewModelFactory implements Factory<OrderLoader> {
    private final Provider<CoroutineDispatcher> contextProvider;
    private final Provider<ShipmentApi> settingsProvider;

    private ProfileViewModelFactory(Provider<CoroutineDispatcher> coroutineDispatcher, Provider<ShipmentApi> settingsProvider) {
        this.contextProvider = coroutineDispatcher;
        this.settingsProvider = settingsProvider;
    }

    public static ProfileViewModelFactory create(Provider<CoroutineDispatcher> coroutineDispatcher, Provider<ShipmentApi> settingsProvider) {
        return new ProfileViewModelFactory(coroutineDispatcher, settingsProvider);
    }

    public static OrderLoader newInstance(CoroutineDispatcher coroutineDispatcher, ShipmentApi shipmentApi) {
        return new OrderLoader(coroutineDispatcher, shipmentApi);
    }

    @Override
    public OrderLoader get() {
        // Each call produces a new OrderLoader.
        return newInstance(this.contextProvider.get(), this.settingsProvider.get());
    }
}
