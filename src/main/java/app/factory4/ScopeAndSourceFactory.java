/*
 * Dagger factory for FenmeNiaDeleter. get() takes a CoroutineDispatcher from scopeProvider and a
 * CheckoutApi from sourceProvider and passes them, in that order, to newInstance, which can also
 * be called directly with ready instances.
 */
package app.factory4;

import dagger.internal.Factory;
import dagger.internal.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import repository.CheckoutApi;

public final class ScopeAndSourceFactory implements Factory {
    private final Provider scopeProvider;
    private final Provider sourceProvider;

    private ScopeAndSourceFactory(Provider scopeProvider, Provider sourceProvider) {
        this.scopeProvider = scopeProvider;
        this.sourceProvider = sourceProvider;
    }

    public static ScopeAndSourceFactory create(Provider scopeProvider, Provider sourceProvider) {
        return new ScopeAndSourceFactory(scopeProvider, sourceProvider);
    }

    public static FenmeNiaDeleter newInstance(CoroutineDispatcher dispatcher, CheckoutApi repository) {
        return new FenmeNiaDeleter(dispatcher, repository);
    }

    @Override
    public FenmeNiaDeleter get() {
        // Each call asks both providers again and builds a new deleter; a wrongly typed provider
        // value fails with ClassCastException.
        return newInstance((CoroutineDispatcher) this.scopeProvider.get(), (CheckoutApi) this.sourceProvider.get());
    }
}
