package app.factory2;

import O4.b_2;
import O4.e_2;

import repository.ShopApi;

/**
 * Each get call builds a new FontFixingInfoProvider, asking the stored shopApiProvider for a
 * ShopApi every time.
 */
public final class ResultFactory implements b_2 {

    private final e_2 shopApiProvider;

    private ResultFactory(e_2 shopApiProvider) {
        this.shopApiProvider = shopApiProvider;
    }

    public static ResultFactory create(e_2 shopApiProvider) {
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
