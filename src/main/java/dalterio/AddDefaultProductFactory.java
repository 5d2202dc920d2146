package dalterio;

import repository.OrderTemplateApi;

/**
 * The first provider must supply an fb.I and the second an OrderTemplateApi; a mismatch throws
 * ClassCastException in get().
 */
public final class AddDefaultProductFactory implements O4.b_2 {
    private final O4.e_2 dispatcherProvider;
    private final O4.e_2 repositoryProvider;

    private AddDefaultProductFactory(O4.e_2 provider, O4.e_2 provider2) {
        this.dispatcherProvider = provider;
        this.repositoryProvider = provider2;
    }

    public static AddDefaultProductFactory create(O4.e_2 provider, O4.e_2 provider2) {
        return new AddDefaultProductFactory(provider, provider2);
    }

    public static AddDefaultProduct newInstance(fb.I coroutineDispatcher, OrderTemplateApi orderTemplateApi) {
        return new AddDefaultProduct(coroutineDispatcher, orderTemplateApi);
    }

    @Override
    public AddDefaultProduct get() {
        // No caching here: every call builds a new AddDefaultProduct from both providers.
        return newInstance((fb.I) dispatcherProvider.get(), (OrderTemplateApi) repositoryProvider.get());
    }
}
