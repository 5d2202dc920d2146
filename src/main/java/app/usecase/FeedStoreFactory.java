package app.usecase;

import kotlinx.coroutines.CoroutineDispatcher;

import repository.BonusesApi;

public final class FeedStoreFactory implements dagger.internal.Factory {
    private final dagger.internal.Provider contextProvider;
    private final dagger.internal.Provider repositoryProvider;

    private FeedStoreFactory(dagger.internal.Provider provider, dagger.internal.Provider provider2) {
        this.contextProvider = provider;
        this.repositoryProvider = provider2;
    }

    public static FeedStoreFactory of(dagger.internal.Provider provider, dagger.internal.Provider provider2) {
        return new FeedStoreFactory(provider, provider2);
    }

    public static LoyaltyConfigUseCase create(CoroutineDispatcher coroutineDispatcher, BonusesApi bonusesApi) {
        return new LoyaltyConfigUseCase(coroutineDispatcher, bonusesApi);
    }

    @Override
    public LoyaltyConfigUseCase get() {
        return create((CoroutineDispatcher) this.contextProvider.get(), (BonusesApi) this.repositoryProvider.get());
    }
}
