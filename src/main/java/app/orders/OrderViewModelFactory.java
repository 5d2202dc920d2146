package app.orders;

import fb.I;
import O4.b_2;
import O4.e_2;
import repository.ShipmentApi;

public final class OrderViewModelFactory implements b_2<UpdateOrdersFlagUseCase> {
    private final e_2<I> contextProvider;
    private final e_2<ShipmentApi> settingsProvider;

    private OrderViewModelFactory(e_2<I> provider, e_2<ShipmentApi> provider2) {
        this.contextProvider = provider;
        this.settingsProvider = provider2;
    }

    public static OrderViewModelFactory create(e_2<I> provider, e_2<ShipmentApi> provider2) {
        return new OrderViewModelFactory(provider, provider2);
    }

    public static UpdateOrdersFlagUseCase newInstance(I coroutineDispatcher, ShipmentApi shipmentApi) {
        return new UpdateOrdersFlagUseCase(coroutineDispatcher, shipmentApi);
    }

    @Override
    public UpdateOrdersFlagUseCase get() {
        // A new UpdateOrdersFlagUseCase is constructed on every call, with no reuse.
        return newInstance(this.contextProvider.get(), this.settingsProvider.get());
    }
}
