package dalterio;

import repository.OrderTemplateApi;

/**
 * The first provider must yield an fb.I and the second an OrderTemplateApi, or the casts in get()
 * throw.
 */
public final class StoreTemplateFactory implements O4.b_2 {
    private final O4.e_2 dispatcherProvider;
    private final O4.e_2 repositoryProvider;

    private StoreTemplateFactory(O4.e_2 provider, O4.e_2 provider2) {
        this.dispatcherProvider = provider;
        this.repositoryProvider = provider2;
    }

    public static StoreTemplateFactory create(O4.e_2 provider, O4.e_2 provider2) {
        return new StoreTemplateFactory(provider, provider2);
    }

    public static StoreTemplate newInstance(fb.I coroutineDispatcher, OrderTemplateApi orderTemplateApi) {
        return new StoreTemplate(coroutineDispatcher, orderTemplateApi);
    }

    @Override
    public StoreTemplate get() {
        // No caching here: each call constructs a new StoreTemplate from both providers.
        return newInstance((fb.I) dispatcherProvider.get(), (OrderTemplateApi) repositoryProvider.get());
    }
}
