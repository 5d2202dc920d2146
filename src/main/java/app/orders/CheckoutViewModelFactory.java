package app.orders;

import fb.I;
import O4.b_2;
import O4.e_2;
import gb.cydatra.pro.domain.legacy.ClientInteractor;
import repository.ShipmentApi;
import repository.ShopApi;

/**
 * Builds SelectDeliveryUseCase from four inputs: I, ShipmentApi, ShopApi and ClientInteractor.
 */
public final class CheckoutViewModelFactory implements b_2<SelectDeliveryUseCase> {
    private final e_2<I> contextProvider;
    private final e_2<ShipmentApi> settingsProvider;
    /**
     * Despite its name, cartProvider supplies the ShopApi.
     */
    private final e_2<ShopApi> cartProvider;
    private final e_2<ClientInteractor> interactorProvider;

    private CheckoutViewModelFactory(e_2<I> provider, e_2<ShipmentApi> provider2, e_2<ShopApi> provider3, e_2<ClientInteractor> provider4) {
        this.contextProvider = provider;
        this.settingsProvider = provider2;
        this.cartProvider = provider3;
        this.interactorProvider = provider4;
    }

    /**
     * Argument order is I, ShipmentApi, ShopApi, ClientInteractor, and every input is required by
     * newInstance.
     */
    public static CheckoutViewModelFactory create(e_2<I> provider, e_2<ShipmentApi> provider2, e_2<ShopApi> provider3, e_2<ClientInteractor> provider4) {
        return new CheckoutViewModelFactory(provider, provider2, provider3, provider4);
    }

    public static SelectDeliveryUseCase newInstance(I coroutineDispatcher, ShipmentApi shipmentApi, ShopApi shopApi, ClientInteractor clientInteractor) {
        return new SelectDeliveryUseCase(coroutineDispatcher, shipmentApi, shopApi, clientInteractor);
    }

    @Override
    public SelectDeliveryUseCase get() {
        // All four fields are read on each call, so every get() returns a new
        // SelectDeliveryUseCase.
        return newInstance(this.contextProvider.get(), this.settingsProvider.get(), this.cartProvider.get(), this.interactorProvider.get());
    }
}
