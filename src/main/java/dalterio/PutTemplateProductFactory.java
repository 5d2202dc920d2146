/*
 * Dagger factory for PutTemplateProduct built on a dispatcher provider and an OrderTemplateApi
 * provider; each get resolves both, casts them and hands them to newInstance, which returns a new
 * PutTemplateProduct.
 */
package dalterio;

import app.dalterio.PutTemplateProduct;

import repository.OrderTemplateApi;

public final class PutTemplateProductFactory implements dagger.internal.Factory {
    private final dagger.internal.Provider dispatcherProvider;
    private final dagger.internal.Provider repositoryProvider;

    private PutTemplateProductFactory(dagger.internal.Provider dispatcherProvider, dagger.internal.Provider repositoryProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static PutTemplateProductFactory create(dagger.internal.Provider dispatcherProvider, dagger.internal.Provider repositoryProvider) {
        return new PutTemplateProductFactory(dispatcherProvider, repositoryProvider);
    }

    public static PutTemplateProduct newInstance(kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher, OrderTemplateApi orderTemplateApi) {
        return new PutTemplateProduct(coroutineDispatcher, orderTemplateApi);
    }

    @Override
    public PutTemplateProduct get() {
        // A provider that returns the wrong type makes its cast throw ClassCastException; the
        // dispatcher cast runs first.
        return newInstance((kotlinx.coroutines.CoroutineDispatcher) dispatcherProvider.get(), (OrderTemplateApi) repositoryProvider.get());
    }
}
