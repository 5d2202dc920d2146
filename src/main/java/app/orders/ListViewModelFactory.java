/*
 * Supplies OrderFetcher objects as a Dagger Factory. Each get() reads the two providers stored by
 * create(), and newInstance passes their values into the OrderFetcher constructor.
 */
package app.orders;

import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Factory;
import dagger.internal.Provider;
import repository.ShipmentApi;

/**
 * Builds OrderFetcher.
 */
public final class ListViewModelFactory implements Factory<OrderFetcher> {
    private final Provider<CoroutineDispatcher> contextProvider;
    private final Provider<ShipmentApi> shipmentApiProvider;

    private ListViewModelFactory(Provider<CoroutineDispatcher> contextProvider, Provider<ShipmentApi> shipmentApiProvider) {
        this.contextProvider = contextProvider;
        this.shipmentApiProvider = shipmentApiProvider;
    }

    public static ListViewModelFactory create(Provider<CoroutineDispatcher> contextProvider, Provider<ShipmentApi> shipmentApiProvider) {
        return new ListViewModelFactory(contextProvider, shipmentApiProvider);
    }

    /**
     * Takes resolved values rather than providers, so an OrderFetcher can be built without the
     * factory. get() routes through here as well.
     */
    public static OrderFetcher newInstance(CoroutineDispatcher coroutineDispatcher, ShipmentApi shipmentApi) {
        return new OrderFetcher(coroutineDispatcher, shipmentApi);
    }

    @Override
    public OrderFetcher get() {
        return newInstance(this.contextProvider.get(), this.shipmentApiProvider.get());
    }
}
