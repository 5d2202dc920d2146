package dalterio;

import repository.OrderTemplateApi;

/**
 * The first provider must yield an fb.I and the second an OrderTemplateApi; a mismatch surfaces
 * only as ClassCastException when get() casts.
 */
public final class CachedTemplateProductsSourceFactory implements O4.b_2 {
    private final O4.e_2 dispatcherProvider;
    private final O4.e_2 repositoryProvider;

    private CachedTemplateProductsSourceFactory(O4.e_2 provider, O4.e_2 provider2) {
        this.dispatcherProvider = provider;
        this.repositoryProvider = provider2;
    }

    public static CachedTemplateProductsSourceFactory create(O4.e_2 provider, O4.e_2 provider2) {
        return new CachedTemplateProductsSourceFactory(provider, provider2);
    }

    public static CachedTemplateProductsSource newInstance(fb.I coroutineDispatcher, OrderTemplateApi orderTemplateApi) {
        return new CachedTemplateProductsSource(coroutineDispatcher, orderTemplateApi);
    }

    @Override
    public CachedTemplateProductsSource get() {
        // Each call reads both providers again and constructs a new CachedTemplateProductsSource.
        return newInstance((fb.I) dispatcherProvider.get(), (OrderTemplateApi) repositoryProvider.get());
    }
}
