package app.orders;

import fb.I;
import O4.b_2;
import O4.e_2;
import gb.cydatra.pro.domain.legacy.ClientInteractor;
import repository.ShipmentApi;

/**
 * Builds OrderActionHandler from three inputs. It is the only handler here that also needs a
 * ClientInteractor.
 */
public final class ClientViewModelFactory implements b_2<OrderActionHandler> {
    private final e_2<I> contextProvider;
    private final e_2<ShipmentApi> settingsProvider;
    private final e_2<ClientInteractor> interactorProvider;

    private ClientViewModelFactory(e_2<I> provider, e_2<ShipmentApi> provider2, e_2<ClientInteractor> provider3) {
        this.contextProvider = provider;
        this.settingsProvider = provider2;
        this.interactorProvider = provider3;
    }

    /**
     * Argument order is I, ShipmentApi, ClientInteractor. Swapping the first two does not compile
     * because their types differ.
     */
    public static ClientViewModelFactory create(e_2<I> provider, e_2<ShipmentApi> provider2, e_2<ClientInteractor> provider3) {
        return new ClientViewModelFactory(provider, provider2, provider3);
    }

    public static OrderActionHandler newInstance(I coroutineDispatcher, ShipmentApi shipmentApi, ClientInteractor clientInteractor) {
        return new OrderActionHandler(coroutineDispatcher, shipmentApi, clientInteractor);
    }

    @Override
    public OrderActionHandler get() {
        // All three fields are read on each call, and each call yields a new OrderActionHandler.
        return newInstance(this.contextProvider.get(), this.settingsProvider.get(), this.interactorProvider.get());
    }
}
