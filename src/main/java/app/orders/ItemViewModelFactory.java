package app.orders;

import fb.I;
import O4.b_2;
import O4.e_2;
import repository.ShipmentApi;

public final class ItemViewModelFactory implements b_2<OrderStatusUpdater> {
    private final e_2<I> contextProvider;
    private final e_2<ShipmentApi> settingsProvider;

    private ItemViewModelFactory(e_2<I> provider, e_2<ShipmentApi> provider2) {
        this.contextProvider = provider;
        this.settingsProvider = provider2;
    }

    public static ItemViewModelFactory create(e_2<I> provider, e_2<ShipmentApi> provider2) {
        return new ItemViewModelFactory(provider, provider2);
    }

    public static OrderStatusUpdater newInstance(I coroutineDispatcher, ShipmentApi shipmentApi) {
        return new OrderStatusUpdater(coroutineDispatcher, shipmentApi);
    }

    @Override
    public OrderStatusUpdater get() {
        // Each call re-reads both fields and returns a distinct OrderStatusUpdater.
        return newInstance(this.contextProvider.get(), this.settingsProvider.get());
    }
}
