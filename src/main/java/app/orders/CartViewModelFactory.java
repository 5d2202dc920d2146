package app.orders;

import fb.I;
import O4.b_2;
import O4.e_2;
import repository.ShipmentApi;
import repository.ShopApi;

public final class CartViewModelFactory implements b_2<GetOrdersUseCase> {
    private final e_2<I> contextProvider;
    private final e_2<ShipmentApi> settingsProvider;
    private final e_2<ShopApi> shopApiProvider;

    /**
     * Parameters arrive in the same order as the fields: I, ShipmentApi, ShopApi.
     */
    private CartViewModelFactory(e_2<I> contextProvider, e_2<ShipmentApi> settingsProvider, e_2<ShopApi> shopApiProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.shopApiProvider = shopApiProvider;
    }

    public static CartViewModelFactory create(e_2<I> contextProvider, e_2<ShipmentApi> settingsProvider, e_2<ShopApi> shopApiProvider) {
        return new CartViewModelFactory(contextProvider, settingsProvider, shopApiProvider);
    }

    public static GetOrdersUseCase newInstance(I coroutineDispatcher, ShipmentApi shipmentApi, ShopApi shopApi) {
        return new GetOrdersUseCase(coroutineDispatcher, shipmentApi, shopApi);
    }

    @Override
    public GetOrdersUseCase get() {
        // Each call reads all three fields and constructs a separate GetOrdersUseCase.
        return newInstance(this.contextProvider.get(), this.settingsProvider.get(), this.shopApiProvider.get());
    }
}
