/*
 * Supplies OrderCreator objects as a Dagger Factory. create() stores a dispatcher provider and a
 * ShipmentApi provider. Each get() reads both and passes them through newInstance to the
 * OrderCreator constructor.
 */
package app.orders;

import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Factory;
import dagger.internal.Provider;
import repository.ShipmentApi;

public final class ViewModelFactory implements Factory<OrderCreator> {
    private final Provider<CoroutineDispatcher> contextProvider;
    private final Provider<ShipmentApi> shipmentApiProvider;

    private ViewModelFactory(Provider<CoroutineDispatcher> contextProvider, Provider<ShipmentApi> shipmentApiProvider) {
        this.contextProvider = contextProvider;
        this.shipmentApiProvider = shipmentApiProvider;
    }

    public static ViewModelFactory create(Provider<CoroutineDispatcher> contextProvider, Provider<ShipmentApi> shipmentApiProvider) {
        return new ViewModelFactory(contextProvider, shipmentApiProvider);
    }

    public static OrderCreator newInstance(CoroutineDispatcher coroutineDispatcher, ShipmentApi shipmentApi) {
        return new OrderCreator(coroutineDispatcher, shipmentApi);
    }

    @Override
    public OrderCreator get() {
        // Each call builds a new OrderCreator, and nothing is cached in the factory between calls.
        return newInstance(this.contextProvider.get(), this.shipmentApiProvider.get());
    }
}
