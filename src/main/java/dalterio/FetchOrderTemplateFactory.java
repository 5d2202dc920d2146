/*
 * Supplies FetchOrderTemplate to Dagger: create stores two providers, get resolves the dispatcher
 * and then the OrderTemplateApi, and newInstance passes them to the constructor. Because
 * newInstance always uses new, each get returns a distinct FetchOrderTemplate even when its
 * dependencies are shared.
 */
package dalterio;

import app.dalterio.FetchOrderTemplate;

import repository.OrderTemplateApi;

/**
 * The first provider must yield an kotlinx.coroutines.CoroutineDispatcher and the second an OrderTemplateApi, or the casts in get()
 * throw ClassCastException.
 */
public final class FetchOrderTemplateFactory implements dagger.internal.Factory {
    private final dagger.internal.Provider dispatcherProvider;
    private final dagger.internal.Provider repositoryProvider;

    private FetchOrderTemplateFactory(dagger.internal.Provider dispatcherProvider, dagger.internal.Provider repositoryProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static FetchOrderTemplateFactory create(dagger.internal.Provider dispatcherProvider, dagger.internal.Provider repositoryProvider) {
        return new FetchOrderTemplateFactory(dispatcherProvider, repositoryProvider);
    }

    /**
     * Static path for callers that already hold both dependencies; it reads no provider.
     */
    public static FetchOrderTemplate newInstance(kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher, OrderTemplateApi orderTemplateApi) {
        return new FetchOrderTemplate(coroutineDispatcher, orderTemplateApi);
    }

    @Override
    public FetchOrderTemplate get() {
        return newInstance((kotlinx.coroutines.CoroutineDispatcher) dispatcherProvider.get(), (OrderTemplateApi) repositoryProvider.get());
    }
}
