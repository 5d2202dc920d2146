/*
 * Dagger factory for AddTemplateProduct: create stores a dispatcher provider and a repository
 * provider, and each get call asks both for a value, casts them and hands them to newInstance,
 * which runs the constructor. Every get returns a fresh AddTemplateProduct; no instance is cached
 * here.
 */
package dalterio;

import app.dalterio.AddTemplateProduct;

import repository.OrderTemplateApi;

/**
 * The first provider must supply an kotlinx.coroutines.CoroutineDispatcher and the second an OrderTemplateApi; a mismatch throws
 * ClassCastException when get() runs.
 */
public final class AddTemplateProductFactory implements dagger.internal.Factory {
    private final dagger.internal.Provider dispatcherProvider;
    private final dagger.internal.Provider repositoryProvider;

    private AddTemplateProductFactory(dagger.internal.Provider dispatcherProvider, dagger.internal.Provider repositoryProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static AddTemplateProductFactory create(dagger.internal.Provider dispatcherProvider, dagger.internal.Provider repositoryProvider) {
        return new AddTemplateProductFactory(dispatcherProvider, repositoryProvider);
    }

    public static AddTemplateProduct newInstance(kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher, OrderTemplateApi orderTemplateApi) {
        return new AddTemplateProduct(coroutineDispatcher, orderTemplateApi);
    }

    @Override
    public AddTemplateProduct get() {
        // The dispatcher provider is queried before the repository provider, matching the
        // constructor's parameter order.
        return newInstance((kotlinx.coroutines.CoroutineDispatcher) dispatcherProvider.get(), (OrderTemplateApi) repositoryProvider.get());
    }
}
