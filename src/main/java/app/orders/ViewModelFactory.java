package app.orders;

import fb.I;
import O4.b_2;
import O4.e_2;
import repository.ShipmentApi;

public final class ViewModelFactory implements b_2<OrderCreator> {
    private final e_2<I> contextProvider;
    private final e_2<ShipmentApi> settingsProvider;

    private ViewModelFactory(e_2<I> provider, e_2<ShipmentApi> provider2) {
        this.contextProvider = provider;
        this.settingsProvider = provider2;
    }

    public static ViewModelFactory create(e_2<I> provider, e_2<ShipmentApi> provider2) {
        return new ViewModelFactory(provider, provider2);
    }

    public static OrderCreator newInstance(I coroutineDispatcher, ShipmentApi shipmentApi) {
        return new OrderCreator(coroutineDispatcher, shipmentApi);
    }

    @Override
    public OrderCreator get() {
        // Both fields are read on every call, so each get() returns a new OrderCreator.
        return newInstance(this.contextProvider.get(), this.settingsProvider.get());
    }
}
