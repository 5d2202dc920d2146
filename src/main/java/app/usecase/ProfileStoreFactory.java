/*
 * Builds a SortedAssignmentsUseCase for dependency injection. of stores a dispatcher provider and
 * a BonusesApi provider, and each get reads both and forwards them to the static create, which
 * callers holding the two dependencies can also use directly.
 */
package app.usecase;

import kotlinx.coroutines.CoroutineDispatcher;

import repository.BonusesApi;

public final class ProfileStoreFactory implements dagger.internal.Factory {
    private final dagger.internal.Provider contextProvider;
    private final dagger.internal.Provider bonusesApiProvider;

    private ProfileStoreFactory(dagger.internal.Provider contextProvider, dagger.internal.Provider bonusesApiProvider) {
        this.contextProvider = contextProvider;
        this.bonusesApiProvider = bonusesApiProvider;
    }

    public static ProfileStoreFactory of(dagger.internal.Provider contextProvider, dagger.internal.Provider bonusesApiProvider) {
        return new ProfileStoreFactory(contextProvider, bonusesApiProvider);
    }

    public static SortedAssignmentsUseCase create(CoroutineDispatcher coroutineDispatcher, BonusesApi bonusesApi) {
        return new SortedAssignmentsUseCase(coroutineDispatcher, bonusesApi);
    }

    @Override
    public SortedAssignmentsUseCase get() {
        // The casts rely on the provider bindings; a provider returning another type fails here
        // with ClassCastException rather than at construction.
        return create((CoroutineDispatcher) this.contextProvider.get(), (BonusesApi) this.bonusesApiProvider.get());
    }
}
