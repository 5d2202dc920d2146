/*
 * Dagger factory for CreateTemplate that keeps a dispatcher provider and an OrderTemplateApi
 * provider; get resolves both, casts them and calls newInstance, which constructs a new
 * CreateTemplate each time.
 */
package dalterio;

import app.dalterio.CreateTemplate;

import repository.OrderTemplateApi;

/**
 * The first provider must yield an kotlinx.coroutines.CoroutineDispatcher and the second an OrderTemplateApi, or the casts in get()
 * throw.
 */
public final class CreateTemplateFactory implements dagger.internal.Factory {
    private final dagger.internal.Provider dispatcherProvider;
    private final dagger.internal.Provider repositoryProvider;

    private CreateTemplateFactory(dagger.internal.Provider dispatcherProvider, dagger.internal.Provider repositoryProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * This is the only way to obtain the factory, since the constructor is private; the providers
     * are stored as given.
     */
    public static CreateTemplateFactory create(dagger.internal.Provider dispatcherProvider, dagger.internal.Provider repositoryProvider) {
        return new CreateTemplateFactory(dispatcherProvider, repositoryProvider);
    }

    /**
     * Static and independent of the providers, so it performs no casts.
     */
    public static CreateTemplate newInstance(kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher, OrderTemplateApi orderTemplateApi) {
        return new CreateTemplate(coroutineDispatcher, orderTemplateApi);
    }

    @Override
    public CreateTemplate get() {
        return newInstance((kotlinx.coroutines.CoroutineDispatcher) dispatcherProvider.get(), (OrderTemplateApi) repositoryProvider.get());
    }
}
