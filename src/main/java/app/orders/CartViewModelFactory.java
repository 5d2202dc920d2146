/*
 * Supplies GetOrdersUseCase objects as a Dagger Factory. create() stores three providers. Each
 * get() pulls a dispatcher, a ShipmentApi and a ShopApi from them and passes them to newInstance,
 * which calls the GetOrdersUseCase constructor. Dependencies are fetched when get() runs, not when
 * the factory is built, so every get() call returns a new GetOrdersUseCase.
 */
package app.orders;

import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Factory;
import dagger.internal.Provider;
import repository.ShipmentApi;
import repository.ShopApi;

public final class CartViewModelFactory implements Factory<GetOrdersUseCase> {
    private final Provider<CoroutineDispatcher> contextProvider;
    private final Provider<ShipmentApi> shipmentApiProvider;
    private final Provider<ShopApi> shopApiProvider;

    /**
     * Parameters arrive in the same order as the fields: CoroutineDispatcher, ShipmentApi, ShopApi.
     */
    private CartViewModelFactory(Provider<CoroutineDispatcher> contextProvider, Provider<ShipmentApi> shipmentApiProvider, Provider<ShopApi> shopApiProvider) {
        this.contextProvider = contextProvider;
        this.shipmentApiProvider = shipmentApiProvider;
        this.shopApiProvider = shopApiProvider;
    }

    /**
     * This is the only way to build the factory, because the constructor is private. The providers
     * are stored without any check, so a null one fails only when get() runs.
     */
    public static CartViewModelFactory create(Provider<CoroutineDispatcher> contextProvider, Provider<ShipmentApi> shipmentApiProvider, Provider<ShopApi> shopApiProvider) {
        return new CartViewModelFactory(contextProvider, shipmentApiProvider, shopApiProvider);
    }

    public static GetOrdersUseCase newInstance(CoroutineDispatcher coroutineDispatcher, ShipmentApi shipmentApi, ShopApi shopApi) {
        return new GetOrdersUseCase(coroutineDispatcher, shipmentApi, shopApi);
    }

    @Override
    public GetOrdersUseCase get() {
        return newInstance(this.contextProvider.get(), this.shipmentApiProvider.get(), this.shopApiProvider.get());
    }
}
