package app.usecase;

import kotlinx.coroutines.CoroutineDispatcher;

import repository.BonusesApi;

public final class ChatStoreFactory implements dagger.internal.Factory {
    private final dagger.internal.Provider contextProvider;
    private final dagger.internal.Provider repositoryProvider;

    private ChatStoreFactory(dagger.internal.Provider provider, dagger.internal.Provider provider2) {
        this.contextProvider = provider;
        this.repositoryProvider = provider2;
    }

    public static ChatStoreFactory of(dagger.internal.Provider provider, dagger.internal.Provider provider2) {
        return new ChatStoreFactory(provider, provider2);
    }

    public static LoyaltySystemUseCase create(CoroutineDispatcher coroutineDispatcher, BonusesApi bonusesApi) {
        return new LoyaltySystemUseCase(coroutineDispatcher, bonusesApi);
    }

    @Override
    public LoyaltySystemUseCase get() {
        return create((CoroutineDispatcher) this.contextProvider.get(), (BonusesApi) this.repositoryProvider.get());
    }
}
