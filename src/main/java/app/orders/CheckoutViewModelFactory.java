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
    private final Provider<ShipmentApi> settingsProvider;
    /**
     * Despite its name, cartProvider supplies the ShopApi.
     */
    private final Provider<ShopApi> cartProvider;
    private final Provider<ClientInteractor> interactorProvider;

    private CheckoutViewModelFactory(Provider<CoroutineDispatcher> provider, Provider<ShipmentApi> provider2, Provider<ShopApi> provider3, Provider<ClientInteractor> provider4) {
        this.contextProvider = provider;
        this.settingsProvider = provider2;
        this.cartProvider = provider3;
        this.interactorProvider = provider4;
    }

    /**
     * Argument order is CoroutineDispatcher, ShipmentApi, ShopApi, ClientInteractor, and every input is required by
     * newInstance.
     */
    public static CheckoutViewModelFactory create(Provider<CoroutineDispatcher> provider, Provider<ShipmentApi> provider2, Provider<ShopApi> provider3, Provider<ClientInteractor> provider4) {
        return new CheckoutViewModelFactory(provider, provider2, provider3, provider4);
    }

    public static SelectDeliveryUseCase newInstance(CoroutineDispatcher coroutineDispatcher, ShipmentApi shipmentApi, ShopApi shopApi, ClientInteractor clientInteractor) {
        return new SelectDeliveryUseCase(coroutineDispatcher, shipmentApi, shopApi, clientInteractor);
    }

    @Override
    public SelectDeliveryUseCase get() {
        // All four fields are read on each call, so every get() returns a new
        // SelectDeliveryUseCase.
        return newInstance(this.contextProvider.get(), this.settingsProvider.get(), this.cartProvider.get(), this.interactorProvider.get());
    }
}
