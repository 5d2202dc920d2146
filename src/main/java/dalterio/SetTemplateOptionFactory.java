/*
 * Builds SetTemplateOption for Dagger from a dispatcher provider and an OrderTemplateApi provider:
 * get reads each provider once per call, casts the values and passes them to newInstance, which
 * constructs a new object.
 */
package dalterio;

import app.dalterio.SetTemplateOption;

import repository.OrderTemplateApi;

public final class SetTemplateOptionFactory implements dagger.internal.Factory {
    private final dagger.internal.Provider dispatcherProvider;
    private final dagger.internal.Provider repositoryProvider;

    private SetTemplateOptionFactory(dagger.internal.Provider dispatcherProvider, dagger.internal.Provider repositoryProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static SetTemplateOptionFactory create(dagger.internal.Provider dispatcherProvider, dagger.internal.Provider repositoryProvider) {
        return new SetTemplateOptionFactory(dispatcherProvider, repositoryProvider);
    }

    /**
     * Takes resolved dependencies directly instead of providers, so it performs no casts.
     */
    public static SetTemplateOption newInstance(kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher, OrderTemplateApi orderTemplateApi) {
        return new SetTemplateOption(coroutineDispatcher, orderTemplateApi);
    }

    @Override
    public SetTemplateOption get() {
        return newInstance((kotlinx.coroutines.CoroutineDispatcher) dispatcherProvider.get(), (OrderTemplateApi) repositoryProvider.get());
    }
}
