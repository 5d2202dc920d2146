package app.orders;

import fb.I;
import O4.b_2;
import O4.e_2;
import repository.ShipmentApi;

/**
 * Produces OrderRemover. settingsProvider holds the ShipmentApi, not any settings type, so go by
 * the type rather than the name.
 */
public final class DetailViewModelFactory implements b_2<OrderRemover> {
    private final e_2<I> contextProvider;
    private final e_2<ShipmentApi> settingsProvider;

    private DetailViewModelFactory(e_2<I> provider, e_2<ShipmentApi> provider2) {
        this.contextProvider = provider;
        this.settingsProvider = provider2;
    }

    public static DetailViewModelFactory create(e_2<I> provider, e_2<ShipmentApi> provider2) {
        return new DetailViewModelFactory(provider, provider2);
    }

    public static OrderRemover newInstance(I coroutineDispatcher, ShipmentApi shipmentApi) {
        return new OrderRemover(coroutineDispatcher, shipmentApi);
    }

    @Override
    public OrderRemover get() {
        // Each call reads both fields again and builds a separate OrderRemover.
        return newInstance(this.contextProvider.get(), this.settingsProvider.get());
    }
}
