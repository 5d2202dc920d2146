package dalterio;

import repository.OrderTemplateApi;

/**
 * Argument order is dispatcher first, OrderTemplateApi second; swapping them compiles but fails
 * with ClassCastException inside get().
 */
public final class PutTemplateProductFactory implements O4.b_2 {
    private final O4.e_2 dispatcherProvider;
    private final O4.e_2 repositoryProvider;

    private PutTemplateProductFactory(O4.e_2 provider, O4.e_2 provider2) {
        this.dispatcherProvider = provider;
        this.repositoryProvider = provider2;
    }

    public static PutTemplateProductFactory create(O4.e_2 provider, O4.e_2 provider2) {
        return new PutTemplateProductFactory(provider, provider2);
    }

    public static PutTemplateProduct newInstance(fb.I coroutineDispatcher, OrderTemplateApi orderTemplateApi) {
        return new PutTemplateProduct(coroutineDispatcher, orderTemplateApi);
    }

    @Override
    public PutTemplateProduct get() {
        // Each call reads both providers again and constructs a new PutTemplateProduct.
        return newInstance((fb.I) dispatcherProvider.get(), (OrderTemplateApi) repositoryProvider.get());
    }
}
