package dalterio;

import repository.OrderTemplateApi;

/**
 * Argument order is dispatcher first, OrderTemplateApi second; swapping them compiles but throws
 * ClassCastException inside get().
 */
public final class SelectedTemplateProductPreviewsFactory implements O4.b_2 {
    private final O4.e_2 dispatcherProvider;
    private final O4.e_2 repositoryProvider;

    private SelectedTemplateProductPreviewsFactory(O4.e_2 provider, O4.e_2 provider2) {
        this.dispatcherProvider = provider;
        this.repositoryProvider = provider2;
    }

    public static SelectedTemplateProductPreviewsFactory create(O4.e_2 provider, O4.e_2 provider2) {
        return new SelectedTemplateProductPreviewsFactory(provider, provider2);
    }

    public static SelectedTemplateProductPreviews newInstance(fb.I coroutineDispatcher, OrderTemplateApi orderTemplateApi) {
        return new SelectedTemplateProductPreviews(coroutineDispatcher, orderTemplateApi);
    }

    @Override
    public SelectedTemplateProductPreviews get() {
        // No caching here: every call returns a new SelectedTemplateProductPreviews built from
        // both providers.
        return newInstance((fb.I) dispatcherProvider.get(), (OrderTemplateApi) repositoryProvider.get());
    }
}
