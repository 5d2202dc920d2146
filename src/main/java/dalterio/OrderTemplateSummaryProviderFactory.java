/*
 * Dagger factory for OrderTemplateSummaryProvider: it holds one OrderTemplateApi provider, and get
 * resolves it and constructs a new summary provider through newInstance on every call.
 */
package dalterio;

import app.dalterio.OrderTemplateSummaryProvider;

import repository.OrderTemplateApi;

public final class OrderTemplateSummaryProviderFactory implements dagger.internal.Factory {
    private final dagger.internal.Provider repositoryProvider;

    private OrderTemplateSummaryProviderFactory(dagger.internal.Provider repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static OrderTemplateSummaryProviderFactory create(dagger.internal.Provider repositoryProvider) {
        return new OrderTemplateSummaryProviderFactory(repositoryProvider);
    }

    /**
     * Takes the repository directly, so no provider lookup or cast happens on this path.
     */
    public static OrderTemplateSummaryProvider newInstance(OrderTemplateApi orderTemplateApi) {
        return new OrderTemplateSummaryProvider(orderTemplateApi);
    }

    @Override
    public OrderTemplateSummaryProvider get() {
        return newInstance((OrderTemplateApi) repositoryProvider.get());
    }
}
