/*
 * Supplies OrderStatusUpdater objects as a Dagger Factory. create() keeps a dispatcher provider
 * and a ShipmentApi provider. Every get() reads both and constructs a new OrderStatusUpdater
 * through newInstance.
 */
package app.orders;

import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Factory;
import dagger.internal.Provider;
import repository.ShipmentApi;

public final class ItemViewModelFactory implements Factory<OrderStatusUpdater> {
    private final Provider<CoroutineDispatcher> contextProvider;
    private final Provider<ShipmentApi> shipmentApiProvider;

    private ItemViewModelFactory(Provider<CoroutineDispatcher> contextProvider, Provider<ShipmentApi> shipmentApiProvider) {
        this.contextProvider = contextProvider;
        this.shipmentApiProvider = shipmentApiProvider;
    }

    /**
     * The constructor is private, so this is the only way to obtain the factory. The providers are
     * stored as given and are not invoked yet.
     */
    public static ItemViewModelFactory create(Provider<CoroutineDispatcher> contextProvider, Provider<ShipmentApi> shipmentApiProvider) {
        return new ItemViewModelFactory(contextProvider, shipmentApiProvider);
    }

    public static OrderStatusUpdater newInstance(CoroutineDispatcher coroutineDispatcher, ShipmentApi shipmentApi) {
        return new OrderStatusUpdater(coroutineDispatcher, shipmentApi);
    }

    @Override
    public OrderStatusUpdater get() {
        return newInstance(this.contextProvider.get(), this.shipmentApiProvider.get());
    }
}
