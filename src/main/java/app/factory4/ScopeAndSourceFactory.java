package app.factory4;

import O4.b_2;
import O4.e_2;
import fb.I;
import repository.CheckoutApi;

public final class ScopeAndSourceFactory implements b_2 {
    private final e_2 scopeProvider;
    private final e_2 sourceProvider;

    private ScopeAndSourceFactory(e_2 scopeProvider, e_2 sourceProvider) {
        this.scopeProvider = scopeProvider;
        this.sourceProvider = sourceProvider;
    }

    public static ScopeAndSourceFactory create(e_2 scopeProvider, e_2 sourceProvider) {
        return new ScopeAndSourceFactory(scopeProvider, sourceProvider);
    }

    public static FenmeNiaDeleter newInstance(I dispatcher, CheckoutApi repository) {
        return new FenmeNiaDeleter(dispatcher, repository);
    }

    @Override
    public FenmeNiaDeleter get() {
        return newInstance((I) this.scopeProvider.get(), (CheckoutApi) this.sourceProvider.get());
    }
}
