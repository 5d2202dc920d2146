/*
 * Dagger factory that builds a new ShopRefresher on every get, taking a ShopApi from the stored
 * provider each time. newInstance serves callers that already hold a ShopApi.
 */
package app.factory2;

import dagger.internal.Factory;
import dagger.internal.Provider;

import repository.ShopApi;

public final class ClientFactory implements Factory {

    private final Provider shopApiProvider;

    private ClientFactory(Provider shopApiProvider) {
        this.shopApiProvider = shopApiProvider;
    }

    public static ClientFactory create(Provider shopApiProvider) {
        return new ClientFactory(shopApiProvider);
    }

    public static ShopRefresher newInstance(ShopApi shopApi) {
        return new ShopRefresher(shopApi);
    }

    @Override
    public ShopRefresher get() {
        return newInstance((ShopApi) this.shopApiProvider.get());
    }
}
