package dalterio;

import repository.OrderTemplateApi;

/**
 * The first provider must supply an fb.I and the second an OrderTemplateApi; a mismatch throws
 * ClassCastException in get().
 */
public final class RenameTemplateFactory implements O4.b_2 {
    private final O4.e_2 dispatcherProvider;
    private final O4.e_2 repositoryProvider;

    private RenameTemplateFactory(O4.e_2 provider, O4.e_2 provider2) {
        this.dispatcherProvider = provider;
        this.repositoryProvider = provider2;
    }

    public static RenameTemplateFactory create(O4.e_2 provider, O4.e_2 provider2) {
        return new RenameTemplateFactory(provider, provider2);
    }

    public static RenameTemplate newInstance(fb.I coroutineDispatcher, OrderTemplateApi orderTemplateApi) {
        return new RenameTemplate(coroutineDispatcher, orderTemplateApi);
    }

    @Override
    public RenameTemplate get() {
        // No caching here: each call builds a new RenameTemplate from both providers.
        return newInstance((fb.I) dispatcherProvider.get(), (OrderTemplateApi) repositoryProvider.get());
    }
}
