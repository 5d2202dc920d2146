/*
 * Dagger factory for SelectedTemplateProductPreviews: create stores a dispatcher provider and an
 * OrderTemplateApi provider, and get resolves both and calls newInstance. Each get constructs a
 * separate SelectedTemplateProductPreviews, so any state it holds is not shared between two
 * results of this factory.
 */
package dalterio;

import app.dalterio.SelectedTemplateProductPreviews;

import repository.OrderTemplateApi;

public final class SelectedTemplateProductPreviewsFactory implements dagger.internal.Factory {
    private final dagger.internal.Provider dispatcherProvider;
    private final dagger.internal.Provider repositoryProvider;

    private SelectedTemplateProductPreviewsFactory(dagger.internal.Provider dispatcherProvider, dagger.internal.Provider repositoryProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static SelectedTemplateProductPreviewsFactory create(dagger.internal.Provider dispatcherProvider, dagger.internal.Provider repositoryProvider) {
        return new SelectedTemplateProductPreviewsFactory(dispatcherProvider, repositoryProvider);
    }

    public static SelectedTemplateProductPreviews newInstance(kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher, OrderTemplateApi orderTemplateApi) {
        return new SelectedTemplateProductPreviews(coroutineDispatcher, orderTemplateApi);
    }

    @Override
    public SelectedTemplateProductPreviews get() {
        // The dispatcher is resolved first and the repository second, matching the constructor.
        return newInstance((kotlinx.coroutines.CoroutineDispatcher) dispatcherProvider.get(), (OrderTemplateApi) repositoryProvider.get());
    }
}
