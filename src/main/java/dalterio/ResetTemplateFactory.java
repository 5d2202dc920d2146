/*
 * Dagger factory for ResetTemplate: the dispatcher and OrderTemplateApi providers stored by create
 * are resolved afresh on every get and passed to newInstance, which constructs a new
 * ResetTemplate.
 */
package dalterio;

import app.dalterio.ResetTemplate;

import repository.OrderTemplateApi;

public final class ResetTemplateFactory implements dagger.internal.Factory {
    private final dagger.internal.Provider dispatcherProvider;
    private final dagger.internal.Provider repositoryProvider;

    private ResetTemplateFactory(dagger.internal.Provider dispatcherProvider, dagger.internal.Provider repositoryProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static ResetTemplateFactory create(dagger.internal.Provider dispatcherProvider, dagger.internal.Provider repositoryProvider) {
        return new ResetTemplateFactory(dispatcherProvider, repositoryProvider);
    }

    public static ResetTemplate newInstance(kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher, OrderTemplateApi orderTemplateApi) {
        return new ResetTemplate(coroutineDispatcher, orderTemplateApi);
    }

    @Override
    public ResetTemplate get() {
        // The casts are unchecked, so a provider of the wrong type throws ClassCastException here
        // rather than at create.
        return newInstance((kotlinx.coroutines.CoroutineDispatcher) dispatcherProvider.get(), (OrderTemplateApi) repositoryProvider.get());
    }
}
