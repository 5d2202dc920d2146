package dalterio;

import repository.OrderTemplateApi;

/**
 * The first provider must yield an fb.I and the second an OrderTemplateApi, or the casts in get()
 * throw.
 */
public final class CreateTemplateFactory implements O4.b_2 {
    private final O4.e_2 dispatcherProvider;
    private final O4.e_2 repositoryProvider;

    private CreateTemplateFactory(O4.e_2 provider, O4.e_2 provider2) {
        this.dispatcherProvider = provider;
        this.repositoryProvider = provider2;
    }

    public static CreateTemplateFactory create(O4.e_2 provider, O4.e_2 provider2) {
        return new CreateTemplateFactory(provider, provider2);
    }

    public static CreateTemplate newInstance(fb.I coroutineDispatcher, OrderTemplateApi orderTemplateApi) {
        return new CreateTemplate(coroutineDispatcher, orderTemplateApi);
    }

    @Override
    public CreateTemplate get() {
        // No caching here: every call returns a new CreateTemplate built from both providers.
        return newInstance((fb.I) dispatcherProvider.get(), (OrderTemplateApi) repositoryProvider.get());
    }
}
