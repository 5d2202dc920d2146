package app.factory4;

import O4.b_2;
import O4.e_2;
import fb.I;
import repository.CheckoutApi;

public final class ScopeAndRepoFactory implements b_2 {
    private final e_2 scopeProvider;
    private final e_2 repoProvider;

    private ScopeAndRepoFactory(e_2 scopeProvider, e_2 repoProvider) {
        this.scopeProvider = scopeProvider;
        this.repoProvider = repoProvider;
    }

    public static ScopeAndRepoFactory create(e_2 scopeProvider, e_2 repoProvider) {
        return new ScopeAndRepoFactory(scopeProvider, repoProvider);
    }

    public static SortedFenmeNiaLoader newInstance(I dispatcher, CheckoutApi repository) {
        return new SortedFenmeNiaLoader(dispatcher, repository);
    }

    @Override
    public SortedFenmeNiaLoader get() {
        return newInstance((I) this.scopeProvider.get(), (CheckoutApi) this.repoProvider.get());
    }
}
