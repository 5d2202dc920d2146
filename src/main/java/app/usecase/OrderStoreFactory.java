/*
 * Builds a LoyaltyGroupGoodsIdsUseCase for dependency injection from a CoroutineDispatcher and a
 * CatalogDao2. of wraps the two providers; each get reads both values and passes them to the
 * static create, which may also be called directly with ready dependencies.
 */
package app.usecase;

import kotlinx.coroutines.CoroutineDispatcher;

import repository.CatalogDao2;

public final class OrderStoreFactory implements dagger.internal.Factory {
    private final dagger.internal.Provider contextProvider;
    private final dagger.internal.Provider catalogDaoProvider;

    private OrderStoreFactory(dagger.internal.Provider contextProvider, dagger.internal.Provider catalogDaoProvider) {
        this.contextProvider = contextProvider;
        this.catalogDaoProvider = catalogDaoProvider;
    }

    public static OrderStoreFactory of(dagger.internal.Provider contextProvider, dagger.internal.Provider catalogDaoProvider) {
        return new OrderStoreFactory(contextProvider, catalogDaoProvider);
    }

    public static LoyaltyGroupGoodsIdsUseCase create(CoroutineDispatcher coroutineDispatcher, CatalogDao2 catalogDao2) {
        return new LoyaltyGroupGoodsIdsUseCase(coroutineDispatcher, catalogDao2);
    }

    @Override
    public LoyaltyGroupGoodsIdsUseCase get() {
        // catalogDaoProvider must yield a CatalogDao2 and contextProvider a CoroutineDispatcher;
        // any other type throws ClassCastException at this point.
        return create((CoroutineDispatcher) this.contextProvider.get(), (CatalogDao2) this.catalogDaoProvider.get());
    }
}
