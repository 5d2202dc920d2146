/*
 * Dagger factory for DeleteTemplate: create captures a dispatcher provider and a repository
 * provider, and get resolves both and builds a new DeleteTemplate through newInstance each time it
 * is called.
 */
package dalterio;

import app.dalterio.DeleteTemplate;

import repository.OrderTemplateApi;

public final class DeleteTemplateFactory implements dagger.internal.Factory {
    private final dagger.internal.Provider dispatcherProvider;
    private final dagger.internal.Provider repositoryProvider;

    private DeleteTemplateFactory(dagger.internal.Provider dispatcherProvider, dagger.internal.Provider repositoryProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static DeleteTemplateFactory create(dagger.internal.Provider dispatcherProvider, dagger.internal.Provider repositoryProvider) {
        return new DeleteTemplateFactory(dispatcherProvider, repositoryProvider);
    }

    public static DeleteTemplate newInstance(kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher, OrderTemplateApi orderTemplateApi) {
        return new DeleteTemplate(coroutineDispatcher, orderTemplateApi);
    }

    @Override
    public DeleteTemplate get() {
        // Both values are cast without checks, so a provider of the wrong type throws
        // ClassCastException here; the dispatcher is resolved first.
        return newInstance((kotlinx.coroutines.CoroutineDispatcher) dispatcherProvider.get(), (OrderTemplateApi) repositoryProvider.get());
    }
}
