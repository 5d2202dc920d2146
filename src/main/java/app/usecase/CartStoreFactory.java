package app.usecase;

import fb.I;

import repository.BonusesApi;

public final class CartStoreFactory implements O4.b_2 {
    private final O4.e_2 contextProvider;
    private final O4.e_2 repositoryProvider;

    private CartStoreFactory(O4.e_2 provider, O4.e_2 provider2) {
        this.contextProvider = provider;
        this.repositoryProvider = provider2;
    }

    public static CartStoreFactory of(O4.e_2 provider, O4.e_2 provider2) {
        return new CartStoreFactory(provider, provider2);
    }

    public static LoyaltyItemByIdUseCase create(I coroutineDispatcher, BonusesApi bonusesApi) {
        return new LoyaltyItemByIdUseCase(coroutineDispatcher, bonusesApi);
    }

    @Override
    public LoyaltyItemByIdUseCase get() {
        return create((I) this.contextProvider.get(), (BonusesApi) this.repositoryProvider.get());
    }
}
