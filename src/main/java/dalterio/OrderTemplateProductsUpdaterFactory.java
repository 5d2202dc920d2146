package dalterio;

import repository.CatalogDao2;
import repository.OrderTemplateApi;

/**
 * Field names do not match roles: argument 1 feeds scopeProvider and becomes the first dispatcher,
 * argument 3 feeds sourceProvider and yields CatalogDao2, and argument 5 feeds extraProvider.
 */
public final class OrderTemplateProductsUpdaterFactory implements O4.b_2 {
    private final O4.e_2 extraProvider;
    private final O4.e_2 repositoryProvider;
    private final O4.e_2 scopeProvider;
    private final O4.e_2 sourceProvider;
    private final O4.e_2 dispatcherProvider;

    private OrderTemplateProductsUpdaterFactory(O4.e_2 provider, O4.e_2 provider2, O4.e_2 provider3, O4.e_2 provider4, O4.e_2 provider5) {
        this.scopeProvider = provider;
        this.dispatcherProvider = provider2;
        this.sourceProvider = provider3;
        this.repositoryProvider = provider4;
        this.extraProvider = provider5;
    }

    public static OrderTemplateProductsUpdaterFactory create(O4.e_2 provider, O4.e_2 provider2, O4.e_2 provider3, O4.e_2 provider4, O4.e_2 provider5) {
        return new OrderTemplateProductsUpdaterFactory(provider, provider2, provider3, provider4, provider5);
    }

    public static OrderTemplateProductsUpdater newInstance(fb.I coroutineDispatcher, fb.I coroutineDispatcher2, CatalogDao2 catalogDao2, OrderTemplateApi orderTemplateApi, SelectedTemplateProductPreviews selectedTemplateProductPreviews) {
        return new OrderTemplateProductsUpdater(coroutineDispatcher, coroutineDispatcher2, catalogDao2, orderTemplateApi, selectedTemplateProductPreviews);
    }

    @Override
    public OrderTemplateProductsUpdater get() {
        // This order must match newInstance's parameters, and swapping the two dispatcher
        // providers compiles but silently exchanges them.
        return newInstance((fb.I) scopeProvider.get(), (fb.I) dispatcherProvider.get(), (CatalogDao2) sourceProvider.get(), (OrderTemplateApi) repositoryProvider.get(), (SelectedTemplateProductPreviews) extraProvider.get());
    }
}
