package dalterio;

import repository.OrderTemplateApi;

/**
 * The first provider must supply an fb.I and the second an OrderTemplateApi; a mismatch throws
 * ClassCastException when get() runs.
 */
public final class AddTemplateProductFactory implements O4.b_2 {
    private final O4.e_2 dispatcherProvider;
    private final O4.e_2 repositoryProvider;

    private AddTemplateProductFactory(O4.e_2 provider, O4.e_2 provider2) {
        this.dispatcherProvider = provider;
        this.repositoryProvider = provider2;
    }

    public static AddTemplateProductFactory create(O4.e_2 provider, O4.e_2 provider2) {
        return new AddTemplateProductFactory(provider, provider2);
    }

    public static AddTemplateProduct newInstance(fb.I coroutineDispatcher, OrderTemplateApi orderTemplateApi) {
        return new AddTemplateProduct(coroutineDispatcher, orderTemplateApi);
    }

    @Override
    public AddTemplateProduct get() {
        // No caching here: each call builds a new AddTemplateProduct from both providers.
        return newInstance((fb.I) dispatcherProvider.get(), (OrderTemplateApi) repositoryProvider.get());
    }
}
