/*
 * Supplies OrderListSaver objects as a Dagger Factory. create() keeps two providers. Every get()
 * pulls a dispatcher and a ShipmentApi from them and constructs an OrderListSaver through
 * newInstance.
 */
package app.orders;

import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Factory;
import dagger.internal.Provider;
import repository.ShipmentApi;

public final class PagingViewModelFactory implements Factory<OrderListSaver> {
    private final Provider<CoroutineDispatcher> contextProvider;
    private final Provider<ShipmentApi> shipmentApiProvider;

    private PagingViewModelFactory(Provider<CoroutineDispatcher> contextProvider, Provider<ShipmentApi> shipmentApiProvider) {
        this.contextProvider = contextProvider;
        this.shipmentApiProvider = shipmentApiProvider;
    }

    public static PagingViewModelFactory create(Provider<CoroutineDispatcher> contextProvider, Provider<ShipmentApi> shipmentApiProvider) {
        return new PagingViewModelFactory(contextProvider, shipmentApiProvider);
    }

    public static OrderListSaver newInstance(CoroutineDispatcher coroutineDispatcher, ShipmentApi shipmentApi) {
        return new OrderListSaver(coroutineDispatcher, shipmentApi);
    }

    @Override
    public OrderListSaver get() {
        // If either provider throws, the exception leaves get() and no OrderListSaver is created.
        // A null provider fails here with a NullPointerException, not in create().
        return newInstance(this.contextProvider.get(), this.shipmentApiProvider.get());
    }
}
