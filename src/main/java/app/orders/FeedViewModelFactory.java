package app.orders;

import fb.I;
import O4.b_2;
import O4.e_2;
import app.cart.usecase.CartProductCounter;
import repository.ShipmentApi;

/**
 * Builds GetUnloadedProductsUseCase. mediaProvider holds the CartProductCounter.
 */
public final class FeedViewModelFactory implements b_2<GetUnloadedProductsUseCase> {
    private final e_2<I> contextProvider;
    private final e_2<CartProductCounter> mediaProvider;
    private final e_2<ShipmentApi> settingsProvider;

    /**
     * The constructor takes ShipmentApi before CartProductCounter, although the fields are
     * declared in the opposite order.
     */
    private FeedViewModelFactory(e_2<I> provider, e_2<ShipmentApi> provider2, e_2<CartProductCounter> provider3) {
        this.contextProvider = provider;
        this.settingsProvider = provider2;
        this.mediaProvider = provider3;
    }

    public static FeedViewModelFactory create(e_2<I> provider, e_2<ShipmentApi> provider2, e_2<CartProductCounter> provider3) {
        return new FeedViewModelFactory(provider, provider2, provider3);
    }

    public static GetUnloadedProductsUseCase newInstance(I coroutineDispatcher, ShipmentApi shipmentApi, CartProductCounter cartProductCounter) {
        return new GetUnloadedProductsUseCase(coroutineDispatcher, shipmentApi, cartProductCounter);
    }

    @Override
    public GetUnloadedProductsUseCase get() {
        // Arguments follow newInstance order: I, ShipmentApi, CartProductCounter.
        return newInstance(this.contextProvider.get(), this.settingsProvider.get(), this.mediaProvider.get());
    }
}
