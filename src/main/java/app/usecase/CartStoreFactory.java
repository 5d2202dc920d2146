package app.usecase;

import kotlinx.coroutines.CoroutineDispatcher;

import repository.BonusesApi;

public final class CartStoreFactory implements dagger.internal.Factory {
    private final dagger.internal.Provider contextProvider;
    private final dagger.internal.Provider repositoryProvider;

    private CartStoreFactory(dagger.internal.Provider provider, dagger.internal.Provider provider2) {
        this.contextProvider = provider;
        this.repositoryProvider = provider2;
    }

    public static CartStoreFactory of(dagger.internal.Provider provider, dagger.internal.Provider provider2) {
        return new CartStoreFactory(provider, provider2);
    }

    public static LoyaltyItemByIdUseCase create(CoroutineDispatcher coroutineDispatcher, BonusesApi bonusesApi) {
        return new LoyaltyItemByIdUseCase(coroutineDispatcher, bonusesApi);
    }

    @Override
    public LoyaltyItemByIdUseCase get() {
        return create((CoroutineDispatcher) this.contextProvider.get(), (BonusesApi) this.repositoryProvider.get());
    }
}
