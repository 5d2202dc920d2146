/*
 * Dagger factory that builds a new FontFixingInfoProvider on every get, fetching a ShopApi from
 * the stored provider each time. newInstance serves callers that already hold a ShopApi.
 */
package app.factory2;

import dagger.internal.Factory;
import dagger.internal.Provider;

import repository.ShopApi;

public final class ResultFactory implements Factory {

    private final Provider shopApiProvider;

    private ResultFactory(Provider shopApiProvider) {
        this.shopApiProvider = shopApiProvider;
    }

    public static ResultFactory create(Provider shopApiProvider) {
        return new ResultFactory(shopApiProvider);
    }

    public static FontFixingInfoProvider newInstance(ShopApi shopApi) {
        return new FontFixingInfoProvider(shopApi);
    }

    @Override
    public FontFixingInfoProvider get() {
        return newInstance((ShopApi) this.shopApiProvider.get());
    }
}
