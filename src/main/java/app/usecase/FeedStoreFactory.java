/*
 * Builds a LoyaltyConfigUseCase for dependency injection. of wraps two providers, and each get
 * reads a CoroutineDispatcher and a BonusesApi from them and passes both to the static create,
 * which can also be called directly without any provider.
 */
package app.usecase;

import kotlinx.coroutines.CoroutineDispatcher;

import repository.BonusesApi;

public final class FeedStoreFactory implements dagger.internal.Factory {
    private final dagger.internal.Provider contextProvider;
    private final dagger.internal.Provider bonusesApiProvider;

    private FeedStoreFactory(dagger.internal.Provider contextProvider, dagger.internal.Provider bonusesApiProvider) {
        this.contextProvider = contextProvider;
        this.bonusesApiProvider = bonusesApiProvider;
    }

    public static FeedStoreFactory of(dagger.internal.Provider contextProvider, dagger.internal.Provider bonusesApiProvider) {
        return new FeedStoreFactory(contextProvider, bonusesApiProvider);
    }

    public static LoyaltyConfigUseCase create(CoroutineDispatcher coroutineDispatcher, BonusesApi bonusesApi) {
        return new LoyaltyConfigUseCase(coroutineDispatcher, bonusesApi);
    }

    @Override
    public LoyaltyConfigUseCase get() {
        // Both casts are unchecked until this call, so a mismatched provider binding surfaces only
        // when a use case is requested.
        return create((CoroutineDispatcher) this.contextProvider.get(), (BonusesApi) this.bonusesApiProvider.get());
    }
}
