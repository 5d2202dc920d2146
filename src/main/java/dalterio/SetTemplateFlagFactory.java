/*
 * Dagger factory for SetTemplateFlag that resolves a dispatcher provider and an OrderTemplateApi
 * provider on every get and passes both to newInstance, which constructs a new SetTemplateFlag.
 */
package dalterio;

import app.dalterio.SetTemplateFlag;

import repository.OrderTemplateApi;

public final class SetTemplateFlagFactory implements dagger.internal.Factory {
    private final dagger.internal.Provider dispatcherProvider;
    private final dagger.internal.Provider repositoryProvider;

    /**
     * Private, so instances come from create, which stores the providers without resolving them.
     */
    private SetTemplateFlagFactory(dagger.internal.Provider dispatcherProvider, dagger.internal.Provider repositoryProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static SetTemplateFlagFactory create(dagger.internal.Provider dispatcherProvider, dagger.internal.Provider repositoryProvider) {
        return new SetTemplateFlagFactory(dispatcherProvider, repositoryProvider);
    }

    public static SetTemplateFlag newInstance(kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher, OrderTemplateApi orderTemplateApi) {
        return new SetTemplateFlag(coroutineDispatcher, orderTemplateApi);
    }

    @Override
    public SetTemplateFlag get() {
        // A provider of the wrong type throws ClassCastException here.
        return newInstance((kotlinx.coroutines.CoroutineDispatcher) dispatcherProvider.get(), (OrderTemplateApi) repositoryProvider.get());
    }
}
