/*
 * Supplies GetUnloadedProductsUseCase objects as a Dagger Factory. create() stores providers for a
 * dispatcher, a ShipmentApi and a CartProductCounter. Each get() resolves them and calls the use
 * case's constructor through newInstance.
 */
package app.orders;

import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Factory;
import dagger.internal.Provider;
import app.cart.usecase.CartProductCounter;
import repository.ShipmentApi;

/**
 * Builds GetUnloadedProductsUseCase.
 */
public final class FeedViewModelFactory implements Factory<GetUnloadedProductsUseCase> {
    /**
     * The fields list the counter second, but the constructor, create() and newInstance all take
     * it last. A call with the providers swapped fails to compile, because each Provider has a
     * different type argument.
     */
    private final Provider<CoroutineDispatcher> contextProvider;
    private final Provider<CartProductCounter> cartProductCounterProvider;
    private final Provider<ShipmentApi> shipmentApiProvider;

    private FeedViewModelFactory(Provider<CoroutineDispatcher> contextProvider, Provider<ShipmentApi> shipmentApiProvider, Provider<CartProductCounter> cartProductCounterProvider) {
        this.contextProvider = contextProvider;
        this.shipmentApiProvider = shipmentApiProvider;
        this.cartProductCounterProvider = cartProductCounterProvider;
    }

    /**
     * Nothing is read from the providers here, so a failing provider shows up only when get()
     * runs.
     */
    public static FeedViewModelFactory create(Provider<CoroutineDispatcher> contextProvider, Provider<ShipmentApi> shipmentApiProvider, Provider<CartProductCounter> cartProductCounterProvider) {
        return new FeedViewModelFactory(contextProvider, shipmentApiProvider, cartProductCounterProvider);
    }

    public static GetUnloadedProductsUseCase newInstance(CoroutineDispatcher coroutineDispatcher, ShipmentApi shipmentApi, CartProductCounter cartProductCounter) {
        return new GetUnloadedProductsUseCase(coroutineDispatcher, shipmentApi, cartProductCounter);
    }

    @Override
    public GetUnloadedProductsUseCase get() {
        // Arguments follow newInstance order: CoroutineDispatcher, ShipmentApi, CartProductCounter.
        return newInstance(this.contextProvider.get(), this.shipmentApiProvider.get(), this.cartProductCounterProvider.get());
    }
}
