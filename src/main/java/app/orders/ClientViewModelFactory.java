/*
 * Supplies OrderActionHandler objects as a Dagger Factory. get() reads the three providers kept by
 * create() and passes their values through newInstance into the OrderActionHandler constructor.
 * Each get() therefore yields a new handler, built from whatever the providers return at that
 * moment.
 */
package app.orders;

import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Factory;
import dagger.internal.Provider;
import gb.cydatra.pro.domain.legacy.ClientInteractor;
import repository.ShipmentApi;

public final class ClientViewModelFactory implements Factory<OrderActionHandler> {
    private final Provider<CoroutineDispatcher> contextProvider;
    private final Provider<ShipmentApi> shipmentApiProvider;
    private final Provider<ClientInteractor> interactorProvider;

    private ClientViewModelFactory(Provider<CoroutineDispatcher> contextProvider, Provider<ShipmentApi> shipmentApiProvider, Provider<ClientInteractor> interactorProvider) {
        this.contextProvider = contextProvider;
        this.shipmentApiProvider = shipmentApiProvider;
        this.interactorProvider = interactorProvider;
    }

    /**
     * Argument order is CoroutineDispatcher, ShipmentApi, ClientInteractor. Swapping the first two does not compile
     * because their types differ.
     */
    public static ClientViewModelFactory create(Provider<CoroutineDispatcher> contextProvider, Provider<ShipmentApi> shipmentApiProvider, Provider<ClientInteractor> interactorProvider) {
        return new ClientViewModelFactory(contextProvider, shipmentApiProvider, interactorProvider);
    }

    /**
     * Builds the handler directly from values that are already resolved, bypassing the providers.
     * get() also goes through here, so both paths construct the handler the same way.
     */
    public static OrderActionHandler newInstance(CoroutineDispatcher coroutineDispatcher, ShipmentApi shipmentApi, ClientInteractor clientInteractor) {
        return new OrderActionHandler(coroutineDispatcher, shipmentApi, clientInteractor);
    }

    @Override
    public OrderActionHandler get() {
        // If any provider throws, the exception leaves get() and no handler is created.
        return newInstance(this.contextProvider.get(), this.shipmentApiProvider.get(), this.interactorProvider.get());
    }
}
