package dalterio;

import repository.OrderTemplateApi;

/**
 * Provider order is dispatcher then OrderTemplateApi; a provider of the wrong type surfaces only
 * as ClassCastException in get().
 */
public final class SetTemplateOptionFactory implements O4.b_2 {
    private final O4.e_2 dispatcherProvider;
    private final O4.e_2 repositoryProvider;

    private SetTemplateOptionFactory(O4.e_2 provider, O4.e_2 provider2) {
        this.dispatcherProvider = provider;
        this.repositoryProvider = provider2;
    }

    public static SetTemplateOptionFactory create(O4.e_2 provider, O4.e_2 provider2) {
        return new SetTemplateOptionFactory(provider, provider2);
    }

    public static SetTemplateOption newInstance(fb.I coroutineDispatcher, OrderTemplateApi orderTemplateApi) {
        return new SetTemplateOption(coroutineDispatcher, orderTemplateApi);
    }

    @Override
    public SetTemplateOption get() {
        // Each call asks both providers again and constructs a new SetTemplateOption.
        return newInstance((fb.I) dispatcherProvider.get(), (OrderTemplateApi) repositoryProvider.get());
    }
}
