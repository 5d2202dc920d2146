package app.usecase;

import fb.I;

import repository.BonusesApi;

public final class ChatStoreFactory implements O4.b_2 {
    private final O4.e_2 contextProvider;
    private final O4.e_2 repositoryProvider;

    private ChatStoreFactory(O4.e_2 provider, O4.e_2 provider2) {
        this.contextProvider = provider;
        this.repositoryProvider = provider2;
    }

    public static ChatStoreFactory of(O4.e_2 provider, O4.e_2 provider2) {
        return new ChatStoreFactory(provider, provider2);
    }

    public static LoyaltySystemUseCase create(I coroutineDispatcher, BonusesApi bonusesApi) {
        return new LoyaltySystemUseCase(coroutineDispatcher, bonusesApi);
    }

    @Override
    public LoyaltySystemUseCase get() {
        return create((I) this.contextProvider.get(), (BonusesApi) this.repositoryProvider.get());
    }
}
