/*
 * Supplies UpdateOrdersFlagUseCase objects as a Dagger Factory. create() stores a dispatcher
 * provider and a ShipmentApi provider. Each get() reads both, dispatcher first, and passes them to
 * the UpdateOrdersFlagUseCase constructor via newInstance.
 */
package app.orders;

import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Factory;
import dagger.internal.Provider;
import repository.ShipmentApi;

public final class OrderViewModelFactory implements Factory<UpdateOrdersFlagUseCase> {
    private final Provider<CoroutineDispatcher> contextProvider;
    private final Provider<ShipmentApi> shipmentApiProvider;

    private OrderViewModelFactory(Provider<CoroutineDispatcher> contextProvider, Provider<ShipmentApi> shipmentApiProvider) {
        this.contextProvider = contextProvider;
        this.shipmentApiProvider = shipmentApiProvider;
    }

    public static OrderViewModelFactory create(Provider<CoroutineDispatcher> contextProvider, Provider<ShipmentApi> shipmentApiProvider) {
        return new OrderViewModelFactory(contextProvider, shipmentApiProvider);
    }

    public static UpdateOrdersFlagUseCase newInstance(CoroutineDispatcher coroutineDispatcher, ShipmentApi shipmentApi) {
        return new UpdateOrdersFlagUseCase(coroutineDispatcher, shipmentApi);
    }

    @Override
    public UpdateOrdersFlagUseCase get() {
        // A new use case is constructed on every call, and the factory holds no instance between
        // calls.
        return newInstance(this.contextProvider.get(), this.shipmentApiProvider.get());
    }
}
