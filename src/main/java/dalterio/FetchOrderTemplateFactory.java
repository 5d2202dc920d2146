package dalterio;

import repository.OrderTemplateApi;

/**
 * The first provider must yield an fb.I and the second an OrderTemplateApi, or the casts in get()
 * throw ClassCastException.
 */
public final class FetchOrderTemplateFactory implements O4.b_2 {
    private final O4.e_2 dispatcherProvider;
    private final O4.e_2 repositoryProvider;

    private FetchOrderTemplateFactory(O4.e_2 provider, O4.e_2 provider2) {
        this.dispatcherProvider = provider;
        this.repositoryProvider = provider2;
    }

    public static FetchOrderTemplateFactory create(O4.e_2 provider, O4.e_2 provider2) {
        return new FetchOrderTemplateFactory(provider, provider2);
    }

    public static FetchOrderTemplate newInstance(fb.I coroutineDispatcher, OrderTemplateApi orderTemplateApi) {
        return new FetchOrderTemplate(coroutineDispatcher, orderTemplateApi);
    }

    @Override
    public FetchOrderTemplate get() {
        // Each call reads both providers again and constructs a new FetchOrderTemplate.
        return newInstance((fb.I) dispatcherProvider.get(), (OrderTemplateApi) repositoryProvider.get());
    }
}
