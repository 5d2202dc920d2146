package app.usecase;

import fb.I;

import repository.BonusesApi;

public final class SessionStoreFactory implements O4.b_2 {
    private final O4.e_2 contextProvider;
    private final O4.e_2 repositoryProvider;

    private SessionStoreFactory(O4.e_2 provider, O4.e_2 provider2) {
        this.contextProvider = provider;
        this.repositoryProvider = provider2;
    }

    public static SessionStoreFactory of(O4.e_2 provider, O4.e_2 provider2) {
        return new SessionStoreFactory(provider, provider2);
    }

    public static LoyaltyItemUseCase create(I coroutineDispatcher, BonusesApi bonusesApi) {
        return new LoyaltyItemUseCase(coroutineDispatcher, bonusesApi);
    }

    @Override
    public LoyaltyItemUseCase get() {
        return create((I) this.contextProvider.get(), (BonusesApi) this.repositoryProvider.get());
    }
}
