/*
 * Dagger factory for OrderTemplateProductsRemover, wired from a dispatcher provider and an
 * OrderTemplateApi provider. On each call, get resolves both providers and passes the values to
 * newInstance, which invokes the constructor, so every call produces a new remover.
 */
package dalterio;

import app.dalterio.OrderTemplateProductsRemover;

import repository.OrderTemplateApi;

/**
 * The first provider must supply an kotlinx.coroutines.CoroutineDispatcher and the second an OrderTemplateApi, or the casts in get()
 * throw ClassCastException.
 */
public final class OrderTemplateProductsRemoverFactory implements dagger.internal.Factory {
    private final dagger.internal.Provider dispatcherProvider;
    private final dagger.internal.Provider repositoryProvider;

    /**
     * Private, so create is the only entry point; it stores the providers without resolving them,
     * and no dependency is fetched until get.
     */
    private OrderTemplateProductsRemoverFactory(dagger.internal.Provider dispatcherProvider, dagger.internal.Provider repositoryProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static OrderTemplateProductsRemoverFactory create(dagger.internal.Provider dispatcherProvider, dagger.internal.Provider repositoryProvider) {
        return new OrderTemplateProductsRemoverFactory(dispatcherProvider, repositoryProvider);
    }

    public static OrderTemplateProductsRemover newInstance(kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher, OrderTemplateApi orderTemplateApi) {
        return new OrderTemplateProductsRemover(coroutineDispatcher, orderTemplateApi);
    }

    @Override
    public OrderTemplateProductsRemover get() {
        return newInstance((kotlinx.coroutines.CoroutineDispatcher) dispatcherProvider.get(), (OrderTemplateApi) repositoryProvider.get());
    }
}
