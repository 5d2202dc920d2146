package app.orders;

import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Factory;
import dagger.internal.Provider;
import repository.ShipmentApi;

public final class ViewModelFactory implements Factory<OrderCreator> {
    private final Provider<CoroutineDispatcher> contextProvider;
    private final Provider<ShipmentApi> settingsProvider;

    private ViewModelFactory(Provider<CoroutineDispatcher> provider, Provider<ShipmentApi> provider2) {
        this.contextProvider = provider;
        this.settingsProvider = provider2;
    }

    public static ViewModelFactory create(Provider<CoroutineDispatcher> provider, Provider<ShipmentApi> provider2) {
        return new ViewModelFactory(provider, provider2);
    }

    public static OrderCreator newInstance(CoroutineDispatcher coroutineDispatcher, ShipmentApi shipmentApi) {
        return new OrderCreator(coroutineDispatcher, shipmentApi);
    }

    @Override
    public OrderCreator get() {
        // Both fields are read on every call, so each get() returns a new OrderCreator.
        return newInstance(this.contextProvider.get(), this.settingsProvider.get());
    }
}
