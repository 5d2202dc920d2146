/*
 * Builds a LoyaltyItemUseCase for dependency injection. of keeps two providers; each get reads a
 * CoroutineDispatcher and a BonusesApi from them and hands them to the static create, which also
 * works on its own when both are already available.
 */
package app.usecase;

import kotlinx.coroutines.CoroutineDispatcher;

import repository.BonusesApi;

public final class SessionStoreFactory implements dagger.internal.Factory {
    private final dagger.internal.Provider contextProvider;
    private final dagger.internal.Provider bonusesApiProvider;

    private SessionStoreFactory(dagger.internal.Provider contextProvider, dagger.internal.Provider bonusesApiProvider) {
        this.contextProvider = contextProvider;
        this.bonusesApiProvider = bonusesApiProvider;
    }

    public static SessionStoreFactory of(dagger.internal.Provider contextProvider, dagger.internal.Provider bonusesApiProvider) {
        return new SessionStoreFactory(contextProvider, bonusesApiProvider);
    }

    public static LoyaltyItemUseCase create(CoroutineDispatcher coroutineDispatcher, BonusesApi bonusesApi) {
        return new LoyaltyItemUseCase(coroutineDispatcher, bonusesApi);
    }

    @Override
    public LoyaltyItemUseCase get() {
        // A provider bound to the wrong type is caught only here, as a ClassCastException when the
        // use case is requested.
        return create((CoroutineDispatcher) this.contextProvider.get(), (BonusesApi) this.bonusesApiProvider.get());
    }
}
