package dalterio;

import repository.OrderTemplateApi;

/**
 * Argument order is dispatcher first, OrderTemplateApi second; swapping them compiles but fails
 * inside get().
 */
public final class ResetTemplateFactory implements O4.b_2 {
    private final O4.e_2 dispatcherProvider;
    private final O4.e_2 repositoryProvider;

    private ResetTemplateFactory(O4.e_2 provider, O4.e_2 provider2) {
        this.dispatcherProvider = provider;
        this.repositoryProvider = provider2;
    }

    public static ResetTemplateFactory create(O4.e_2 provider, O4.e_2 provider2) {
        return new ResetTemplateFactory(provider, provider2);
    }

    public static ResetTemplate newInstance(fb.I coroutineDispatcher, OrderTemplateApi orderTemplateApi) {
        return new ResetTemplate(coroutineDispatcher, orderTemplateApi);
    }

    @Override
    public ResetTemplate get() {
        // Every call reads both providers again and returns a new ResetTemplate.
        return newInstance((fb.I) dispatcherProvider.get(), (OrderTemplateApi) repositoryProvider.get());
    }
}
