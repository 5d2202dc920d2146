/*
 * Builds a LoyaltyItemByIdUseCase for dependency injection. A caller gets the factory from of, and
 * each get asks both providers for their values and hands them to create, which can also be called
 * directly when a CoroutineDispatcher and a BonusesApi are already at hand.
 */
package app.usecase;

import kotlinx.coroutines.CoroutineDispatcher;

import repository.BonusesApi;

public final class CartStoreFactory implements dagger.internal.Factory {
    private final dagger.internal.Provider contextProvider;
    private final dagger.internal.Provider bonusesApiProvider;

    private CartStoreFactory(dagger.internal.Provider contextProvider, dagger.internal.Provider bonusesApiProvider) {
        this.contextProvider = contextProvider;
        this.bonusesApiProvider = bonusesApiProvider;
    }

    public static CartStoreFactory of(dagger.internal.Provider contextProvider, dagger.internal.Provider bonusesApiProvider) {
        return new CartStoreFactory(contextProvider, bonusesApiProvider);
    }

    public static LoyaltyItemByIdUseCase create(CoroutineDispatcher coroutineDispatcher, BonusesApi bonusesApi) {
        return new LoyaltyItemByIdUseCase(coroutineDispatcher, bonusesApi);
    }

    @Override
    public LoyaltyItemByIdUseCase get() {
        // The casts assume contextProvider yields a CoroutineDispatcher and bonusesApiProvider a
        // BonusesApi; a wrong binding throws ClassCastException here, not in of.
        return create((CoroutineDispatcher) this.contextProvider.get(), (BonusesApi) this.bonusesApiProvider.get());
    }
}
