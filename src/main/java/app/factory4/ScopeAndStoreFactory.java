package app.factory4;

import O4.b_2;
import O4.e_2;
import fb.I;
import repository.CheckoutApi;

public final class ScopeAndStoreFactory implements b_2 {
    private final e_2 scopeProvider;
    private final e_2 storeProvider;

    private ScopeAndStoreFactory(e_2 scopeProvider, e_2 storeProvider) {
        this.scopeProvider = scopeProvider;
        this.storeProvider = storeProvider;
    }

    public static ScopeAndStoreFactory create(e_2 scopeProvider, e_2 storeProvider) {
        return new ScopeAndStoreFactory(scopeProvider, storeProvider);
    }

    public static FenmeNiaSynchronizer newInstance(I dispatcher, CheckoutApi repository) {
        return new FenmeNiaSynchronizer(dispatcher, repository);
    }

    @Override
    public FenmeNiaSynchronizer get() {
        return newInstance((I) this.scopeProvider.get(), (CheckoutApi) this.storeProvider.get());
    }
}
