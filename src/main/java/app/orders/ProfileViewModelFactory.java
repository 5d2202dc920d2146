/*
 * Supplies OrderLoader objects as a Dagger Factory. Each get() reads the dispatcher and
 * ShipmentApi providers stored by create(), and newInstance passes their values to the OrderLoader
 * constructor.
 */
package app.orders;

import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Factory;
import dagger.internal.Provider;
import repository.ShipmentApi;

public final class ProfileViewModelFactory implements Factory<OrderLoader> {
    private final Provider<CoroutineDispatcher> contextProvider;
    private final Provider<ShipmentApi> shipmentApiProvider;

    private ProfileViewModelFactory(Provider<CoroutineDispatcher> contextProvider, Provider<ShipmentApi> shipmentApiProvider) {
        this.contextProvider = contextProvider;
        this.shipmentApiProvider = shipmentApiProvider;
    }

    public static ProfileViewModelFactory create(Provider<CoroutineDispatcher> contextProvider, Provider<ShipmentApi> shipmentApiProvider) {
        return new ProfileViewModelFactory(contextProvider, shipmentApiProvider);
    }

    /**
     * Static, so an OrderLoader can be made from ready values with no providers. The argument
     * order matches the constructor's.
     */
    public static OrderLoader newInstance(CoroutineDispatcher coroutineDispatcher, ShipmentApi shipmentApi) {
        return new OrderLoader(coroutineDispatcher, shipmentApi);
    }

    @Override
    public OrderLoader get() {
        return newInstance(this.contextProvider.get(), this.shipmentApiProvider.get());
    }
}
