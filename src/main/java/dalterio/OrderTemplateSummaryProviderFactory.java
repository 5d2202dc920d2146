package dalterio;

import repository.OrderTemplateApi;

/**
 * The single provider must yield an OrderTemplateApi, or the cast in get() throws
 * ClassCastException.
 */
public final class OrderTemplateSummaryProviderFactory implements O4.b_2 {
    private final O4.e_2 repositoryProvider;

    private OrderTemplateSummaryProviderFactory(O4.e_2 provider) {
        this.repositoryProvider = provider;
    }

    public static OrderTemplateSummaryProviderFactory create(O4.e_2 provider) {
        return new OrderTemplateSummaryProviderFactory(provider);
    }

    public static OrderTemplateSummaryProvider newInstance(OrderTemplateApi orderTemplateApi) {
        return new OrderTemplateSummaryProvider(orderTemplateApi);
    }

    @Override
    public OrderTemplateSummaryProvider get() {
        // Builds a new instance on every call.
        return newInstance((OrderTemplateApi) repositoryProvider.get());
    }
}
