/*
 * Dagger factory that assembles an OrderTemplateProductsUpdater from five providers: two
 * dispatchers, a CatalogDao2, an OrderTemplateApi and a SelectedTemplateProductPreviews. create
 * stores them, and each get resolves all five, casts them and passes them through newInstance to
 * the constructor, producing a new updater on every call.
 */
package dalterio;

import app.dalterio.OrderTemplateProductsUpdater;
import app.dalterio.SelectedTemplateProductPreviews;

import repository.CatalogDao2;
import repository.OrderTemplateApi;

public final class OrderTemplateProductsUpdaterFactory implements dagger.internal.Factory {
    /**
     * The fields are declared in a different order from the constructor's parameters; only the
     * constructor and create order matters for wiring.
     */
    private final dagger.internal.Provider selectedTemplateProductPreviewsProvider;
    private final dagger.internal.Provider repositoryProvider;
    private final dagger.internal.Provider dispatcherDefaultProvider;
    private final dagger.internal.Provider catalogDao2Provider;
    private final dagger.internal.Provider dispatcherIoProvider;

    /**
     * Parameters run default dispatcher, IO dispatcher, CatalogDao2, repository, previews; create
     * must receive its providers in this same order.
     */
    private OrderTemplateProductsUpdaterFactory(dagger.internal.Provider dispatcherDefaultProvider, dagger.internal.Provider dispatcherIoProvider, dagger.internal.Provider catalogDao2Provider, dagger.internal.Provider repositoryProvider, dagger.internal.Provider selectedTemplateProductPreviewsProvider) {
        this.dispatcherDefaultProvider = dispatcherDefaultProvider;
        this.dispatcherIoProvider = dispatcherIoProvider;
        this.catalogDao2Provider = catalogDao2Provider;
        this.repositoryProvider = repositoryProvider;
        this.selectedTemplateProductPreviewsProvider = selectedTemplateProductPreviewsProvider;
    }

    public static OrderTemplateProductsUpdaterFactory create(dagger.internal.Provider dispatcherDefaultProvider, dagger.internal.Provider dispatcherIoProvider, dagger.internal.Provider catalogDao2Provider, dagger.internal.Provider repositoryProvider, dagger.internal.Provider selectedTemplateProductPreviewsProvider) {
        return new OrderTemplateProductsUpdaterFactory(dispatcherDefaultProvider, dispatcherIoProvider, catalogDao2Provider, repositoryProvider, selectedTemplateProductPreviewsProvider);
    }

    public static OrderTemplateProductsUpdater newInstance(kotlinx.coroutines.CoroutineDispatcher dispatcherDefault, kotlinx.coroutines.CoroutineDispatcher dispatcherIo, CatalogDao2 catalogDao2, OrderTemplateApi orderTemplateApi, SelectedTemplateProductPreviews selectedTemplateProductPreviews) {
        return new OrderTemplateProductsUpdater(dispatcherDefault, dispatcherIo, catalogDao2, orderTemplateApi, selectedTemplateProductPreviews);
    }

    @Override
    public OrderTemplateProductsUpdater get() {
        // Both dispatcher providers are cast to the same CoroutineDispatcher type, so swapping
        // them throws nothing and hands the updater the wrong dispatcher in each slot.
        return newInstance((kotlinx.coroutines.CoroutineDispatcher) dispatcherDefaultProvider.get(), (kotlinx.coroutines.CoroutineDispatcher) dispatcherIoProvider.get(), (CatalogDao2) catalogDao2Provider.get(), (OrderTemplateApi) repositoryProvider.get(), (SelectedTemplateProductPreviews) selectedTemplateProductPreviewsProvider.get());
    }
}
