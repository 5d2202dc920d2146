/*
 * Dagger factory producing CachedTemplateProductsSource: the two providers saved by create are
 * read on every get, cast and passed through newInstance to the constructor. Nothing is kept
 * between calls, so two get calls yield two distinct objects, which may still share a dispatcher
 * and repository if the providers return shared values.
 */
package dalterio;

import app.dalterio.CachedTemplateProductsSource;

import repository.OrderTemplateApi;

/**
 * The first provider must yield an kotlinx.coroutines.CoroutineDispatcher and the second an OrderTemplateApi; a mismatch surfaces
 * only as ClassCastException when get() casts.
 */
public final class CachedTemplateProductsSourceFactory implements dagger.internal.Factory {
    private final dagger.internal.Provider dispatcherProvider;
    private final dagger.internal.Provider repositoryProvider;

    private CachedTemplateProductsSourceFactory(dagger.internal.Provider dispatcherProvider, dagger.internal.Provider repositoryProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static CachedTemplateProductsSourceFactory create(dagger.internal.Provider dispatcherProvider, dagger.internal.Provider repositoryProvider) {
        return new CachedTemplateProductsSourceFactory(dispatcherProvider, repositoryProvider);
    }

    /**
     * Takes dependencies that are already resolved and skips the providers, so no cast can fail on
     * this path.
     */
    public static CachedTemplateProductsSource newInstance(kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher, OrderTemplateApi orderTemplateApi) {
        return new CachedTemplateProductsSource(coroutineDispatcher, orderTemplateApi);
    }

    @Override
    public CachedTemplateProductsSource get() {
        return newInstance((kotlinx.coroutines.CoroutineDispatcher) dispatcherProvider.get(), (OrderTemplateApi) repositoryProvider.get());
    }
}
