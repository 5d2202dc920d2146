package app.usecase;

import fb.I;

import repository.BonusesApi;

public final class ProfileStoreFactory implements O4.b_2 {
    private final O4.e_2 contextProvider;
    private final O4.e_2 repositoryProvider;

    private ProfileStoreFactory(O4.e_2 provider, O4.e_2 provider2) {
        this.contextProvider = provider;
        this.repositoryProvider = provider2;
    }

    public static ProfileStoreFactory of(O4.e_2 provider, O4.e_2 provider2) {
        return new ProfileStoreFactory(provider, provider2);
    }

    public static SortedAssignmentsUseCase create(I coroutineDispatcher, BonusesApi bonusesApi) {
        return new SortedAssignmentsUseCase(coroutineDispatcher, bonusesApi);
    }

    @Override
    public SortedAssignmentsUseCase get() {
        return create((I) this.contextProvider.get(), (BonusesApi) this.repositoryProvider.get());
    }
}
