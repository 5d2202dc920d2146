/*
 * Dagger factory for PersonalMessageLoader. get() reads a CoroutineDispatcher from scopeProvider
 * and a CheckoutApi from useCaseProvider and passes them to newInstance, which builds the loader
 * and can equally be called with ready instances.
 */
package app.factory4;

import dagger.internal.Factory;
import dagger.internal.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import repository.CheckoutApi;

public final class ScopeAndUseCaseFactory implements Factory {
    private final Provider scopeProvider;
    private final Provider useCaseProvider;

    private ScopeAndUseCaseFactory(Provider scopeProvider, Provider useCaseProvider) {
        this.scopeProvider = scopeProvider;
        this.useCaseProvider = useCaseProvider;
    }

    public static ScopeAndUseCaseFactory create(Provider scopeProvider, Provider useCaseProvider) {
        return new ScopeAndUseCaseFactory(scopeProvider, useCaseProvider);
    }

    public static PersonalMessageLoader newInstance(CoroutineDispatcher dispatcher, CheckoutApi repository) {
        return new PersonalMessageLoader(dispatcher, repository);
    }

    @Override
    public PersonalMessageLoader get() {
        // Each get() re-queries both providers and returns a new loader; a value that is not the
        // cast type throws ClassCastException.
        return newInstance((CoroutineDispatcher) this.scopeProvider.get(), (CheckoutApi) this.useCaseProvider.get());
    }
}
