package app.orders;

import fb.I;
import O4.b_2;
import O4.e_2;
import app.catalog2.ProductWithCartCountLoader;
import repository.ShipmentApi;

public final class SessionViewModelFactory implements b_2<OrderProductFiller> {
    /**
     * Fields are declared in a different order from the constructor's parameters. create() expects
     * I, then ShipmentApi, then ProductWithCartCountLoader.
     */
    private final e_2<I> contextProvider;
    private final e_2<ProductWithCartCountLoader> repositoryProvider;
    private final e_2<ShipmentApi> settingsProvider;

    private SessionViewModelFactory(e_2<I> provider, e_2<ShipmentApi> provider2, e_2<ProductWithCartCountLoader> provider3) {
        this.contextProvider = provider;
        this.settingsProvider = provider2;
        this.repositoryProvider = provider3;
    }

    public static SessionViewModelFactory create(e_2<I> provider, e_2<ShipmentApi> provider2, e_2<ProductWithCartCountLoader> provider3) {
        return new SessionViewModelFactory(provider, provider2, provider3);
    }

    public static OrderProductFiller newInstance(I coroutineDispatcher, ShipmentApi shipmentApi, ProductWithCartCountLoader productWithCartCountLoader) {
        return new OrderProductFiller(coroutineDispatcher, shipmentApi, productWithCartCountLoader);
    }

    @Override
    public OrderProductFiller get() {
        // Arguments are passed in newInstance order, which matches create() rather than the field
        // order.
        return newInstance(this.contextProvider.get(), this.settingsProvider.get(), this.repositoryProvider.get());
    }
}
