/*
 * Builds a LoyaltySystemUseCase for dependency injection. The factory comes from of, and each get
 * reads a CoroutineDispatcher and a BonusesApi from the two providers and passes them to the
 * static create, which callers may also use directly.
 */
package app.usecase;

import kotlinx.coroutines.CoroutineDispatcher;

import repository.BonusesApi;

public final class ChatStoreFactory implements dagger.internal.Factory {
    private final dagger.internal.Provider contextProvider;
    private final dagger.internal.Provider bonusesApiProvider;

    private ChatStoreFactory(dagger.internal.Provider contextProvider, dagger.internal.Provider bonusesApiProvider) {
        this.contextProvider = contextProvider;
        this.bonusesApiProvider = bonusesApiProvider;
    }

    public static ChatStoreFactory of(dagger.internal.Provider contextProvider, dagger.internal.Provider bonusesApiProvider) {
        return new ChatStoreFactory(contextProvider, bonusesApiProvider);
    }

    public static LoyaltySystemUseCase create(CoroutineDispatcher coroutineDispatcher, BonusesApi bonusesApi) {
        return new LoyaltySystemUseCase(coroutineDispatcher, bonusesApi);
    }

    @Override
    public LoyaltySystemUseCase get() {
        // The dispatcher comes from contextProvider despite its name; a provider bound to another
        // type fails here with ClassCastException.
        return create((CoroutineDispatcher) this.contextProvider.get(), (BonusesApi) this.bonusesApiProvider.get());
    }
}
