/*
 * Supplies OrderProductFiller objects as a Dagger Factory. create() stores providers for a
 * dispatcher, a ShipmentApi and a ProductWithCartCountLoader. Each get() reads all three and
 * passes them through newInstance to the OrderProductFiller constructor, so every call yields a
 * new instance.
 */
package app.orders;

import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Factory;
import dagger.internal.Provider;
import app.catalog2.ProductWithCartCountLoader;
import repository.ShipmentApi;

public final class SessionViewModelFactory implements Factory<OrderProductFiller> {
    /**
     * Fields are declared in a different order from the constructor's parameters. create() expects
     * CoroutineDispatcher, then ShipmentApi, then ProductWithCartCountLoader.
     */
    private final Provider<CoroutineDispatcher> contextProvider;
    private final Provider<ProductWithCartCountLoader> productWithCartCountLoaderProvider;
    private final Provider<ShipmentApi> shipmentApiProvider;

    private SessionViewModelFactory(Provider<CoroutineDispatcher> contextProvider, Provider<ShipmentApi> shipmentApiProvider, Provider<ProductWithCartCountLoader> productWithCartCountLoaderProvider) {
        this.contextProvider = contextProvider;
        this.shipmentApiProvider = shipmentApiProvider;
        this.productWithCartCountLoaderProvider = productWithCartCountLoaderProvider;
    }

    public static SessionViewModelFactory create(Provider<CoroutineDispatcher> contextProvider, Provider<ShipmentApi> shipmentApiProvider, Provider<ProductWithCartCountLoader> productWithCartCountLoaderProvider) {
        return new SessionViewModelFactory(contextProvider, shipmentApiProvider, productWithCartCountLoaderProvider);
    }

    /**
     * Builds the filler from resolved values, without providers. get() feeds it in constructor
     * order rather than field order.
     */
    public static OrderProductFiller newInstance(CoroutineDispatcher coroutineDispatcher, ShipmentApi shipmentApi, ProductWithCartCountLoader productWithCartCountLoader) {
        return new OrderProductFiller(coroutineDispatcher, shipmentApi, productWithCartCountLoader);
    }

    @Override
    public OrderProductFiller get() {
        // Providers are invoked left to right, so the loader provider runs last even though its
        // field is declared second. An exception from any of them leaves get() before the filler
        // is constructed.
        return newInstance(this.contextProvider.get(), this.shipmentApiProvider.get(), this.productWithCartCountLoaderProvider.get());
    }
}
