/*
 * Builds RenameTemplate instances for Dagger: create captures a dispatcher provider and a
 * repository provider, and get resolves them in constructor order and calls newInstance. No
 * instance is kept, so each get yields a separate RenameTemplate.
 */
package dalterio;

import app.dalterio.RenameTemplate;

import repository.OrderTemplateApi;

/**
 * The first provider must supply an kotlinx.coroutines.CoroutineDispatcher and the second an OrderTemplateApi; a mismatch throws
 * ClassCastException in get().
 */
public final class RenameTemplateFactory implements dagger.internal.Factory {
    private final dagger.internal.Provider dispatcherProvider;
    private final dagger.internal.Provider repositoryProvider;

    private RenameTemplateFactory(dagger.internal.Provider dispatcherProvider, dagger.internal.Provider repositoryProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static RenameTemplateFactory create(dagger.internal.Provider dispatcherProvider, dagger.internal.Provider repositoryProvider) {
        return new RenameTemplateFactory(dispatcherProvider, repositoryProvider);
    }

    /**
     * Constructs directly from dependencies that are already resolved, with no provider lookup or
     * cast.
     */
    public static RenameTemplate newInstance(kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher, OrderTemplateApi orderTemplateApi) {
        return new RenameTemplate(coroutineDispatcher, orderTemplateApi);
    }

    @Override
    public RenameTemplate get() {
        return newInstance((kotlinx.coroutines.CoroutineDispatcher) dispatcherProvider.get(), (OrderTemplateApi) repositoryProvider.get());
    }
}
