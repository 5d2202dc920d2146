/*
 * Dagger factory for SortedFenmeNiaLoader. get() pulls a CoroutineDispatcher from scopeProvider
 * and a CheckoutApi from repoProvider, then hands both to the static newInstance, which can also
 * build a loader directly from ready instances.
 */
package app.factory4;

import dagger.internal.Factory;
import dagger.internal.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import repository.CheckoutApi;

public final class ScopeAndRepoFactory implements Factory {
    private final Provider scopeProvider;
    private final Provider repoProvider;

    private ScopeAndRepoFactory(Provider scopeProvider, Provider repoProvider) {
        this.scopeProvider = scopeProvider;
        this.repoProvider = repoProvider;
    }

    public static ScopeAndRepoFactory create(Provider scopeProvider, Provider repoProvider) {
        return new ScopeAndRepoFactory(scopeProvider, repoProvider);
    }

    public static SortedFenmeNiaLoader newInstance(CoroutineDispatcher dispatcher, CheckoutApi repository) {
        return new SortedFenmeNiaLoader(dispatcher, repository);
    }

    @Override
    public SortedFenmeNiaLoader get() {
        // Nothing is cached, so each get() builds a new loader; a provider value of the wrong type
        // throws ClassCastException here.
        return newInstance((CoroutineDispatcher) this.scopeProvider.get(), (CheckoutApi) this.repoProvider.get());
    }
}
