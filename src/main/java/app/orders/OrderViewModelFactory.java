package app.orders;

import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Factory;
import dagger.internal.Provider;
import repository.ShipmentApi;

public final class OrderViewModelFactory implements Factory<UpdateOrdersFlagUseCase> {
    private final Provider<CoroutineDispatcher> contextProvider;
    private final Provider<ShipmentApi> settingsProvider;

    private OrderViewModelFactory(Provider<CoroutineDispatcher> provider, Provider<ShipmentApi> provider2) {
        this.contextProvider = provider;
        this.settingsProvider = provider2;
    }

    public static OrderViewModelFactory create(Provider<CoroutineDispatcher> provider, Provider<ShipmentApi> provider2) {
        return new OrderViewModelFactory(provider, provider2);
    }

    public static UpdateOrdersFlagUseCase newInstance(CoroutineDispatcher coroutineDispatcher, ShipmentApi shipmentApi) {
        return new UpdateOrdersFlagUseCase(coroutineDispatcher, shipmentApi);
    }

    @Override
    public UpdateOrdersFlagUseCase get() {
        // A new UpdateOrdersFlagUseCase is constructed on every call, with no reuse.
        return newInstance(this.contextProvider.get(), this.settingsProvider.get());
    }
}
