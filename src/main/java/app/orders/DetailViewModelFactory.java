/*
 * Supplies OrderRemover objects as a Dagger Factory. create() stores a dispatcher provider and a
 * ShipmentApi provider. Each get() reads both and passes the results through newInstance to the
 * OrderRemover constructor.
 */
package app.orders;

import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Factory;
import dagger.internal.Provider;
import repository.ShipmentApi;

/**
 * Produces OrderRemover.
 */
public final class DetailViewModelFactory implements Factory<OrderRemover> {
    private final Provider<CoroutineDispatcher> contextProvider;
    private final Provider<ShipmentApi> shipmentApiProvider;

    private DetailViewModelFactory(Provider<CoroutineDispatcher> contextProvider, Provider<ShipmentApi> shipmentApiProvider) {
        this.contextProvider = contextProvider;
        this.shipmentApiProvider = shipmentApiProvider;
    }

    public static DetailViewModelFactory create(Provider<CoroutineDispatcher> contextProvider, Provider<ShipmentApi> shipmentApiProvider) {
        return new DetailViewModelFactory(contextProvider, shipmentApiProvider);
    }

    public static OrderRemover newInstance(CoroutineDispatcher coroutineDispatcher, ShipmentApi shipmentApi) {
        return new OrderRemover(coroutineDispatcher, shipmentApi);
    }

    @Override
    public OrderRemover get() {
        // Both providers are queried on every call. The factory caches nothing and returns a new
        // OrderRemover each time.
        return newInstance(this.contextProvider.get(), this.shipmentApiProvider.get());
    }
}
