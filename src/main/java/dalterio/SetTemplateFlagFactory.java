package dalterio;

import repository.OrderTemplateApi;

/**
 * Provider order is dispatcher then OrderTemplateApi; a provider of the wrong type fails only when
 * get() casts.
 */
public final class SetTemplateFlagFactory implements O4.b_2 {
    private final O4.e_2 dispatcherProvider;
    private final O4.e_2 repositoryProvider;

    private SetTemplateFlagFactory(O4.e_2 provider, O4.e_2 provider2) {
        this.dispatcherProvider = provider;
        this.repositoryProvider = provider2;
    }

    public static SetTemplateFlagFactory create(O4.e_2 provider, O4.e_2 provider2) {
        return new SetTemplateFlagFactory(provider, provider2);
    }

    public static SetTemplateFlag newInstance(fb.I coroutineDispatcher, OrderTemplateApi orderTemplateApi) {
        return new SetTemplateFlag(coroutineDispatcher, orderTemplateApi);
    }

    @Override
    public SetTemplateFlag get() {
        // Every call asks both providers again and returns a new SetTemplateFlag.
        return newInstance((fb.I) dispatcherProvider.get(), (OrderTemplateApi) repositoryProvider.get());
    }
}
