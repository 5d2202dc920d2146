package app.factory2;

import O4.b_2;
import O4.e_2;

import repository.ShopApi;

/**
 * Each get call builds a new ShopRefresher and asks the stored shopApiProvider for a ShopApi on
 * every call.
 */
public final class ClientFactory implements b_2 {

    private final e_2 shopApiProvider;

    private ClientFactory(e_2 shopApiProvider) {
        this.shopApiProvider = shopApiProvider;
    }

    public static ClientFactory create(e_2 shopApiProvider) {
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
