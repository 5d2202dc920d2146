package dalterio;

import repository.OrderTemplateApi;

/**
 * The first provider must supply an fb.I and the second an OrderTemplateApi, or the casts in get()
 * throw ClassCastException.
 */
public final class OrderTemplateProductsRemoverFactory implements O4.b_2 {
    private final O4.e_2 dispatcherProvider;
    private final O4.e_2 repositoryProvider;

    private OrderTemplateProductsRemoverFactory(O4.e_2 provider, O4.e_2 provider2) {
        this.dispatcherProvider = provider;
        this.repositoryProvider = provider2;
    }

    public static OrderTemplateProductsRemoverFactory create(O4.e_2 provider, O4.e_2 provider2) {
        return new OrderTemplateProductsRemoverFactory(provider, provider2);
    }

    public static OrderTemplateProductsRemover newInstance(fb.I coroutineDispatcher, OrderTemplateApi orderTemplateApi) {
        return new OrderTemplateProductsRemover(coroutineDispatcher, orderTemplateApi);
    }

    @Override
    public OrderTemplateProductsRemover get() {
        // Each call asks both providers again and builds a new OrderTemplateProductsRemover.
        return newInstance((fb.I) dispatcherProvider.get(), (OrderTemplateApi) repositoryProvider.get());
    }
}
