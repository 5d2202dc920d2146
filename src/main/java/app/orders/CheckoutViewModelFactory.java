/*
 * Supplies SelectDeliveryUseCase objects as a Dagger Factory. create() keeps four providers. get()
 * asks each one for its value and hands the four results to newInstance, which calls the
 * SelectDeliveryUseCase constructor. Nothing is resolved until get() runs, and each call builds a
 * new SelectDeliveryUseCase.
 */
package app.orders;

import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Factory;
import dagger.internal.Provider;
import gb.cydatra.pro.domain.legacy.ClientInteractor;
import repository.ShipmentApi;
import repository.ShopApi;

/**
 * Builds SelectDeliveryUseCase from four inputs: CoroutineDispatcher, ShipmentApi, ShopApi and ClientInteractor.
 */
public final class CheckoutViewModelFactory implements Factory<SelectDeliveryUseCase> {
    private final Provider<CoroutineDispatcher> contextProvider;
    private final Provider<ShipmentApi> shipmentApiProvider;
    private final Provider<ShopApi> shopApiProvider;
    private final Provider<ClientInteractor> interactorProvider;

    private CheckoutViewModelFactory(Provider<CoroutineDispatcher> contextProvider, Provider<ShipmentApi> shipmentApiProvider, Provider<ShopApi> shopApiProvider, Provider<ClientInteractor> interactorProvider) {
        this.contextProvider = contextProvider;
        this.shipmentApiProvider = shipmentApiProvider;
        this.shopApiProvider = shopApiProvider;
        this.interactorProvider = interactorProvider;
    }

    /**
     * Argument order is CoroutineDispatcher, ShipmentApi, ShopApi, ClientInteractor, and every input is required by
     * newInstance.
     */
    public static CheckoutViewModelFactory create(Provider<CoroutineDispatcher> contextProvider, Provider<ShipmentApi> shipmentApiProvider, Provider<ShopApi> shopApiProvider, Provider<ClientInteractor> interactorProvider) {
        return new CheckoutViewModelFactory(contextProvider, shipmentApiProvider, shopApiProvider, interactorProvider);
    }

    /**
     * Static entry that builds the use case from ready values with no providers involved. The
     * arguments go to the constructor unchanged and in the same order.
     */
    public static SelectDeliveryUseCase newInstance(CoroutineDispatcher coroutineDispatcher, ShipmentApi shipmentApi, ShopApi shopApi, ClientInteractor clientInteractor) {
        return new SelectDeliveryUseCase(coroutineDispatcher, shipmentApi, shopApi, clientInteractor);
    }

    @Override
    public SelectDeliveryUseCase get() {
        // Java evaluates these arguments left to right, so the dispatcher provider is queried
        // first and the interactor provider last. An exception from any provider leaves get()
        // before the use case is constructed.
        return newInstance(this.contextProvider.get(), this.shipmentApiProvider.get(), this.shopApiProvider.get(), this.interactorProvider.get());
    }
}
