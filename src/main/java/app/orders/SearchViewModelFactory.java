package app.orders;

import fb.I;
import O4.b_2;
import O4.e_2;
import repository.ShipmentApi;

public final class SearchViewModelFactory implements b_2<OrderPlacer> {
    private final e_2<I> contextProvider;
    private final e_2<ShipmentApi> settingsProvider;

    private SearchViewModelFactory(e_2<I> provider, e_2<ShipmentApi> provider2) {
        this.contextProvider = provider;
        this.settingsProvider = provider2;
    }

    public static SearchViewModelFactory create(e_2<I> provider, e_2<ShipmentApi> provider2) {
        return new SearchViewModelFactory(provider, provider2);
    }

    public static OrderPlacer newInstance(I coroutineDispatcher, ShipmentApi shipmentApi) {
        return new OrderPlacer(coroutineDispatcher, shipmentApi);
    }

    @Override
    public OrderPlacer get() {
        // Every get() constructs a new OrderPlacer from freshly read field values.
        return newInstance(this.contextProvider.get(), this.settingsProvider.get());
    }
}
