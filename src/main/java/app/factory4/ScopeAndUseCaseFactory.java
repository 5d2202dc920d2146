package app.factory4;

import O4.b_2;
import O4.e_2;
import fb.I;
import repository.CheckoutApi;

public final class ScopeAndUseCaseFactory implements b_2 {
    private final e_2 scopeProvider;
    private final e_2 useCaseProvider;

    private ScopeAndUseCaseFactory(e_2 scopeProvider, e_2 useCaseProvider) {
        this.scopeProvider = scopeProvider;
        this.useCaseProvider = useCaseProvider;
    }

    public static ScopeAndUseCaseFactory create(e_2 scopeProvider, e_2 useCaseProvider) {
        return new ScopeAndUseCaseFactory(scopeProvider, useCaseProvider);
    }

    public static PersonalMessageLoader newInstance(I dispatcher, CheckoutApi repository) {
        return new PersonalMessageLoader(dispatcher, repository);
    }

    @Override
    public PersonalMessageLoader get() {
        return newInstance((I) this.scopeProvider.get(), (CheckoutApi) this.useCaseProvider.get());
    }
}
