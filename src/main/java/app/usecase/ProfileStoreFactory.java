package app.usecase;

import kotlinx.coroutines.CoroutineDispatcher;

import repository.BonusesApi;

public final class ProfileStoreFactory implements dagger.internal.Factory {
    private final dagger.internal.Provider contextProvider;
    private final dagger.internal.Provider repositoryProvider;

    private ProfileStoreFactory(dagger.internal.Provider provider, dagger.internal.Provider provider2) {
        this.contextProvider = provider;
        this.repositoryProvider = provider2;
    }

    public static ProfileStoreFactory of(dagger.internal.Provider provider, dagger.internal.Provider provider2) {
        return new ProfileStoreFactory(provider, provider2);
    }

    public static SortedAssignmentsUseCase create(CoroutineDispatcher coroutineDispatcher, BonusesApi bonusesApi) {
        return new SortedAssignmentsUseCase(coroutineDispatcher, bonusesApi);
    }

    @Override
    public SortedAssignmentsUseCase get() {
        return create((CoroutineDispatcher) this.contextProvider.get(), (BonusesApi) this.repositoryProvider.get());
    }
}
