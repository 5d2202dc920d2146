package dalterio;

import app.dalterio.OrderTemplateProductsUpdater;
import app.dalterio.SelectedTemplateProductPreviews;

import repository.CatalogDao2;
import repository.OrderTemplateApi;

/**
 * Field names do not match roles: argument 1 feeds scopeProvider and becomes the first dispatcher,
 * argument 3 feeds sourceProvider and yields CatalogDao2, and argument 5 feeds extraProvider.
 */
public final class OrderTemplateProductsUpdaterFactory implements dagger.internal.Factory {
    private final dagger.internal.Provider extraProvider;
    private final dagger.internal.Provider repositoryProvider;
    private final dagger.internal.Provider scopeProvider;
    private final dagger.internal.Provider sourceProvider;
    private final dagger.internal.Provider dispatcherProvider;

    private OrderTemplateProductsUpdaterFactory(dagger.internal.Provider provider, dagger.internal.Provider provider2, dagger.internal.Provider provider3, dagger.internal.Provider provider4, dagger.internal.Provider provider5) {
        this.scopeProvider = provider;
        this.dispatcherProvider = provider2;
        this.sourceProvider = provider3;
        this.repositoryProvider = provider4;
        this.extraProvider = provider5;
    }

    public static OrderTemplateProductsUpdaterFactory create(dagger.internal.Provider provider, dagger.internal.Provider provider2, dagger.internal.Provider provider3, dagger.internal.Provider provider4, dagger.internal.Provider provider5) {
        return new OrderTemplateProductsUpdaterFactory(provider, provider2, provider3, provider4, provider5);
    }

    public static OrderTemplateProductsUpdater newInstance(kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher, kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher2, CatalogDao2 catalogDao2, OrderTemplateApi orderTemplateApi, SelectedTemplateProductPreviews selectedTemplateProductPreviews) {
        return new OrderTemplateProductsUpdater(coroutineDispatcher, coroutineDispatcher2, catalogDao2, orderTemplateApi, selectedTemplateProductPreviews);
    }

    @Override
    public OrderTemplateProductsUpdater get() {
        // This order must match newInstance's parameters, and swapping the two dispatcher
        // providers compiles but silently exchanges them.
        return newInstance((kotlinx.coroutines.CoroutineDispatcher) scopeProvider.get(), (kotlinx.coroutines.CoroutineDispatcher) dispatcherProvider.get(), (CatalogDao2) sourceProvider.get(), (OrderTemplateApi) repositoryProvider.get(), (SelectedTemplateProductPreviews) extraProvider.get());
    }
}
