/*
 * Adapts SelectShopFactory to the SelectShopPresenterFactory interface: create hands the payload
 * straight to createPresenter. createProvider wraps one new adapter in Dagger's InstanceFactory,
 * so every get on that provider returns that same adapter.
 */
package app.selectshop;

import dagger.internal.Provider;
import gb.cydatra.pro.ui.screen.selectshop.SelectShopPayload;

public final class SelectShopPresenterFactoryImpl implements SelectShopPresenterFactory {
    private final SelectShopFactory factory;

    SelectShopPresenterFactoryImpl(SelectShopFactory factory) {
        this.factory = factory;
    }

    public static Provider createProvider(SelectShopFactory factory) {
        return dagger.internal.InstanceFactory.create(new SelectShopPresenterFactoryImpl(factory));
    }

    @Override
    public SelectShopViewModel create(SelectShopPayload payload) {
        return this.factory.createPresenter(payload);
    }
}
