package dalterio;

import repository.OrderTemplateApi;

/**
 * Provider order is dispatcher then OrderTemplateApi; a provider of the wrong type fails only at
 * the cast in get().
 */
public final class DeleteTemplateFactory implements O4.b_2 {
    private final O4.e_2 dispatcherProvider;
    private final O4.e_2 repositoryProvider;

    private DeleteTemplateFactory(O4.e_2 provider, O4.e_2 provider2) {
        this.dispatcherProvider = provider;
        this.repositoryProvider = provider2;
    }

    public static DeleteTemplateFactory create(O4.e_2 provider, O4.e_2 provider2) {
        return new DeleteTemplateFactory(provider, provider2);
    }

    public static DeleteTemplate newInstance(fb.I coroutineDispatcher, OrderTemplateApi orderTemplateApi) {
        return new DeleteTemplate(coroutineDispatcher, orderTemplateApi);
    }

    @Override
    public DeleteTemplate get() {
        // Each call asks both providers again and returns a new DeleteTemplate.
        return newInstance((fb.I) dispatcherProvider.get(), (OrderTemplateApi) repositoryProvider.get());
    }
}
