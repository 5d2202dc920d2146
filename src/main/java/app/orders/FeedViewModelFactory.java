package app.orders;

import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Factory;
import dagger.internal.Provider;
import app.cart.usecase.CartProductCounter;
import repository.ShipmentApi;

/**
 * Builds GetUnloadedProductsUseCase. mediaProvider holds the CartProductCounter.
 */
public final class FeedViewModelFactory implements Factory<GetUnloadedProductsUseCase> {
    private final Provider<CoroutineDispatcher> contextProvider;
    private final Provider<CartProductCounter> mediaProvider;
    private final Provider<ShipmentApi> settingsProvider;

    /**
     * The constructor takes ShipmentApi before CartProductCounter, although the fields are
     * declared in the opposite order.
     */
    private FeedViewModelFactory(Provider<CoroutineDispatcher> provider, Provider<ShipmentApi> provider2, Provider<CartProductCounter> provider3) {
        this.contextProvider = provider;
        this.settingsProvider = provider2;
        this.mediaProvider = provider3;
    }

    public static FeedViewModelFactory create(Provider<CoroutineDispatcher> provider, Provider<ShipmentApi> provider2, Provider<CartProductCounter> provider3) {
        return new FeedViewModelFactory(provider, provider2, provider3);
    }

    public static GetUnloadedProductsUseCase newInstance(CoroutineDispatcher coroutineDispatcher, ShipmentApi shipmentApi, CartProductCounter cartProductCounter) {
        return new GetUnloadedProductsUseCase(coroutineDispatcher, shipmentApi, cartProductCounter);
    }

    @Override
    public GetUnloadedProductsUseCase get() {
        // Arguments follow newInstance order: CoroutineDispatcher, ShipmentApi, CartProductCounter.
        return newInstance(this.contextProvider.get(), this.settingsProvider.get(), this.mediaProvider.get());
    }
}
