package app.usecase;

import kotlinx.coroutines.CoroutineDispatcher;

import repository.BonusesApi;

public final class SessionStoreFactory implements dagger.internal.Factory {
    private final dagger.internal.Provider contextProvider;
    private final dagger.internal.Provider repositoryProvider;

    private SessionStoreFactory(dagger.internal.Provider provider, dagger.internal.Provider provider2) {
        this.contextProvider = provider;
        this.repositoryProvider = provider2;
    }

    public static SessionStoreFactory of(dagger.internal.Provider provider, dagger.internal.Provider provider2) {
        return new SessionStoreFactory(provider, provider2);
    }

    public static LoyaltyItemUseCase create(CoroutineDispatcher coroutineDispatcher, BonusesApi bonusesApi) {
        return new LoyaltyItemUseCase(coroutineDispatcher, bonusesApi);
    }

    @Override
    public LoyaltyItemUseCase get() {
        return create((CoroutineDispatcher) this.contextProvider.get(), (BonusesApi) this.repositoryProvider.get());
    }
}
