package app.orders;

import fb.I;
import O4.b_2;
import O4.e_2;
import repository.ShipmentApi;

/**
 * Builds OrderFetcher. settingsProvider supplies the ShipmentApi.
 */
public final class ListViewModelFactory implements b_2<OrderFetcher> {
    private final e_2<I> contextProvider;
    private final e_2<ShipmentApi> settingsProvider;

    private ListViewModelFactory(e_2<I> provider, e_2<ShipmentApi> provider2) {
        this.contextProvider = provider;
        this.settingsProvider = provider2;
    }

    public static ListViewModelFactory create(e_2<I> provider, e_2<ShipmentApi> provider2) {
        return new ListViewModelFactory(provider, provider2);
    }

    public static OrderFetcher newInstance(I coroutineDispatcher, ShipmentApi shipmentApi) {
        return new OrderFetcher(coroutineDispatcher, shipmentApi);
    }

    @Override
    public OrderFetcher get() {
        // Constructs a new OrderFetcher on each call and does not reuse an earlier one.
        return newInstance(this.contextProvider.get(), this.settingsProvider.get());
    }
}
