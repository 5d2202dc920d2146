/*
 * Dagger factory for StoreTemplate: create captures a dispatcher provider and a repository
 * provider, and get resolves them and calls newInstance, which uses the constructor, so each get
 * returns a new StoreTemplate.
 */
package dalterio;

import app.dalterio.StoreTemplate;

import repository.OrderTemplateApi;

/**
 * The first provider must yield an kotlinx.coroutines.CoroutineDispatcher and the second an OrderTemplateApi, or the casts in get()
 * throw.
 */
public final class StoreTemplateFactory implements dagger.internal.Factory {
    private final dagger.internal.Provider dispatcherProvider;
    private final dagger.internal.Provider repositoryProvider;

    private StoreTemplateFactory(dagger.internal.Provider dispatcherProvider, dagger.internal.Provider repositoryProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * This is the only way to obtain the factory, because the constructor is private; the
     * providers are not read until get.
     */
    public static StoreTemplateFactory create(dagger.internal.Provider dispatcherProvider, dagger.internal.Provider repositoryProvider) {
        return new StoreTemplateFactory(dispatcherProvider, repositoryProvider);
    }

    public static StoreTemplate newInstance(kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher, OrderTemplateApi orderTemplateApi) {
        return new StoreTemplate(coroutineDispatcher, orderTemplateApi);
    }

    @Override
    public StoreTemplate get() {
        return newInstance((kotlinx.coroutines.CoroutineDispatcher) dispatcherProvider.get(), (OrderTemplateApi) repositoryProvider.get());
    }
}
