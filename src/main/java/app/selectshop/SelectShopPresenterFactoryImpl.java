package app.selectshop;

import O4.e_2;
import gb.cydatra.pro.ui.screen.selectshop.SelectShopPayload;

public final class SelectShopPresenterFactoryImpl implements SelectShopPresenterFactory {
    private final SelectShopFactory factory;

    /**
     * The constructor is package-private; outside code obtains this class through createProvider.
     */
    SelectShopPresenterFactoryImpl(SelectShopFactory factory) {
        this.factory = factory;
    }

    public static e_2 createProvider(SelectShopFactory factory) {
        return O4.c_2.a(new SelectShopPresenterFactoryImpl(factory));
    }

    @Override
    public SelectShopViewModel create(SelectShopPayload payload) {
        // Delegates to the wrapped factory, so every call yields a new view model.
        return this.factory.createPresenter(payload);
    }
}
