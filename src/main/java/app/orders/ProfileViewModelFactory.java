package app.orders;

import fb.I;
import O4.b_2;
import O4.e_2;
import repository.ShipmentApi;

public final class ProfileViewModelFactory implements b_2<OrderLoader> {
    private final e_2<I> contextProvider;
    private final e_2<ShipmentApi> settingsProvider;

    private ProfileViewModelFactory(e_2<I> coroutineDispatcher, e_2<ShipmentApi> settingsProvider) {
        this.contextProvider = coroutineDispatcher;
        this.settingsProvider = settingsProvider;
    }

    public static ProfileViewModelFactory create(e_2<I> coroutineDispatcher, e_2<ShipmentApi> settingsProvider) {
        return new ProfileViewModelFactory(coroutineDispatcher, settingsProvider);
    }

    public static OrderLoader newInstance(I coroutineDispatcher, ShipmentApi shipmentApi) {
        return new OrderLoader(coroutineDispatcher, shipmentApi);
    }

    @Override
    public OrderLoader get() {
        // Each call produces a new OrderLoader.
        return newInstance(this.contextProvider.get(), this.settingsProvider.get());
    }
}
