/*
 * Supplies OrderPlacer objects as a Dagger Factory. create() keeps a dispatcher provider and a
 * ShipmentApi provider. Every get() reads both and hands them through newInstance to the
 * OrderPlacer constructor.
 */
package app.orders;

import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Factory;
import dagger.internal.Provider;
import repository.ShipmentApi;

public final class SearchViewModelFactory implements Factory<OrderPlacer> {
    private final Provider<CoroutineDispatcher> contextProvider;
    private final Provider<ShipmentApi> shipmentApiProvider;

    private SearchViewModelFactory(Provider<CoroutineDispatcher> contextProvider, Provider<ShipmentApi> shipmentApiProvider) {
        this.contextProvider = contextProvider;
        this.shipmentApiProvider = shipmentApiProvider;
    }

    /**
     * This is the only way to get the factory, because the constructor is private. The providers
     * are not invoked until get() runs.
     */
    public static SearchViewModelFactory create(Provider<CoroutineDispatcher> contextProvider, Provider<ShipmentApi> shipmentApiProvider) {
        return new SearchViewModelFactory(contextProvider, shipmentApiProvider);
    }

    public static OrderPlacer newInstance(CoroutineDispatcher coroutineDispatcher, ShipmentApi shipmentApi) {
        return new OrderPlacer(coroutineDispatcher, shipmentApi);
    }

    @Override
    public OrderPlacer get() {
        return newInstance(this.contextProvider.get(), this.shipmentApiProvider.get());
    }
}
