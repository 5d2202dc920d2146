package app.orders;

import fb.I;
import O4.b_2;
import O4.e_2;
import repository.ShipmentApi;

public final class PagingViewModelFactory implements b_2<OrderListSaver> {
    private final e_2<I> contextProvider;
    private final e_2<ShipmentApi> settingsProvider;

    private PagingViewModelFactory(e_2<I> provider, e_2<ShipmentApi> provider2) {
        this.contextProvider = provider;
        this.settingsProvider = provider2;
    }

    public static PagingViewModelFactory create(e_2<I> provider, e_2<ShipmentApi> provider2) {
        return new PagingViewModelFactory(provider, provider2);
    }

    public static OrderListSaver newInstance(I coroutineDispatcher, ShipmentApi shipmentApi) {
        return new OrderListSaver(coroutineDispatcher, shipmentApi);
    }

    @Override
    public OrderListSaver get() {
        // A new OrderListSaver is built on every call. Nothing is cached here.
        return newInstance(this.contextProvider.get(), this.settingsProvider.get());
    }
}
