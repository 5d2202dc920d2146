/*
 * Dagger factory for FenmeNiaSynchronizer. get() casts scopeProvider's value to
 * CoroutineDispatcher and storeProvider's to CheckoutApi, then builds through newInstance, the
 * same static path callers can use with instances they already hold.
 */
package app.factory4;

import dagger.internal.Factory;
import dagger.internal.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import repository.CheckoutApi;

public final class ScopeAndStoreFactory implements Factory {
    private final Provider scopeProvider;
    private final Provider storeProvider;

    private ScopeAndStoreFactory(Provider scopeProvider, Provider storeProvider) {
        this.scopeProvider = scopeProvider;
        this.storeProvider = storeProvider;
    }

    public static ScopeAndStoreFactory create(Provider scopeProvider, Provider storeProvider) {
        return new ScopeAndStoreFactory(scopeProvider, storeProvider);
    }

    public static FenmeNiaSynchronizer newInstance(CoroutineDispatcher dispatcher, CheckoutApi repository) {
        return new FenmeNiaSynchronizer(dispatcher, repository);
    }

    @Override
    public FenmeNiaSynchronizer get() {
        // No instance is kept between calls: every get() queries both providers and returns a new
        // synchronizer, or throws ClassCastException on a mistyped value.
        return newInstance((CoroutineDispatcher) this.scopeProvider.get(), (CheckoutApi) this.storeProvider.get());
    }
}
