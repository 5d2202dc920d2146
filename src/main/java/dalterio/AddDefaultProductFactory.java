/*
 * Dagger factory that builds an AddDefaultProduct from two providers: create wraps the providers,
 * and get pulls one value from each and passes them to newInstance, which calls the constructor.
 * Every get call constructs a new AddDefaultProduct, and whether the dispatcher and repository are
 * shared across calls depends on the providers.
 */
package dalterio;

import app.dalterio.AddDefaultProduct;

import repository.OrderTemplateApi;

/**
 * The first provider must supply an kotlinx.coroutines.CoroutineDispatcher and the second an OrderTemplateApi; a mismatch throws
 * ClassCastException in get().
 */
public final class AddDefaultProductFactory implements dagger.internal.Factory {
    private final dagger.internal.Provider dispatcherProvider;
    private final dagger.internal.Provider repositoryProvider;

    /**
     * Private, so instances come only through create.
     */
    private AddDefaultProductFactory(dagger.internal.Provider dispatcherProvider, dagger.internal.Provider repositoryProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static AddDefaultProductFactory create(dagger.internal.Provider dispatcherProvider, dagger.internal.Provider repositoryProvider) {
        return new AddDefaultProductFactory(dispatcherProvider, repositoryProvider);
    }

    /**
     * Static, so callers that already hold the dependencies can build an instance without any
     * provider.
     */
    public static AddDefaultProduct newInstance(kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher, OrderTemplateApi orderTemplateApi) {
        return new AddDefaultProduct(coroutineDispatcher, orderTemplateApi);
    }

    @Override
    public AddDefaultProduct get() {
        return newInstance((kotlinx.coroutines.CoroutineDispatcher) dispatcherProvider.get(), (OrderTemplateApi) repositoryProvider.get());
    }
}
