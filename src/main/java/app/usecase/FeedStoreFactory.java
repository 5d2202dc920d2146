package app.usecase;

import fb.I;

import repository.BonusesApi;

public final class FeedStoreFactory implements O4.b_2 {
    private final O4.e_2 contextProvider;
    private final O4.e_2 repositoryProvider;

    private FeedStoreFactory(O4.e_2 provider, O4.e_2 provider2) {
        this.contextProvider = provider;
        this.repositoryProvider = provider2;
    }

    public static FeedStoreFactory of(O4.e_2 provider, O4.e_2 provider2) {
        return new FeedStoreFactory(provider, provider2);
    }

    public static LoyaltyConfigUseCase create(I coroutineDispatcher, BonusesApi bonusesApi) {
        return new LoyaltyConfigUseCase(coroutineDispatcher, bonusesApi);
    }

    @Override
    public LoyaltyConfigUseCase get() {
        return create((I) this.contextProvider.get(), (BonusesApi) this.repositoryProvider.get());
    }
}
