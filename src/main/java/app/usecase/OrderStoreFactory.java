package app.usecase;

import fb.I;

import repository.CatalogDao2;

/**
 * Each get() creates a new LoyaltyGroupGoodsIdsUseCase. Unlike the sibling factories, the second
 * provider must yield a CatalogDao2, not a BonusesApi, or the cast throws.
 */
public final class OrderStoreFactory implements O4.b_2 {
    private final O4.e_2 contextProvider;
    private final O4.e_2 repositoryProvider;

    private OrderStoreFactory(O4.e_2 provider, O4.e_2 provider2) {
        this.contextProvider = provider;
        this.repositoryProvider = provider2;
    }

    public static OrderStoreFactory of(O4.e_2 provider, O4.e_2 provider2) {
        return new OrderStoreFactory(provider, provider2);
    }

    public static LoyaltyGroupGoodsIdsUseCase create(I coroutineDispatcher, CatalogDao2 catalogDao2) {
        return new LoyaltyGroupGoodsIdsUseCase(coroutineDispatcher, catalogDao2);
    }

    @Override
    public LoyaltyGroupGoodsIdsUseCase get() {
        return create((I) this.contextProvider.get(), (CatalogDao2) this.repositoryProvider.get());
    }
}
