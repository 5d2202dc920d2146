/*
 * Dagger factory for DalteRioFlowProvider with a single OrderTemplateApi provider; get reads that
 * provider, casts the value and constructs a new DalteRioFlowProvider through newInstance on every
 * call.
 */
package dalterio;

import app.dalterio.DalteRioFlowProvider;

import repository.OrderTemplateApi;

public final class DalteRioFlowProviderFactory implements dagger.internal.Factory {
    private final dagger.internal.Provider repositoryProvider;

    private DalteRioFlowProviderFactory(dagger.internal.Provider repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static DalteRioFlowProviderFactory create(dagger.internal.Provider repositoryProvider) {
        return new DalteRioFlowProviderFactory(repositoryProvider);
    }

    public static DalteRioFlowProvider newInstance(OrderTemplateApi orderTemplateApi) {
        return new DalteRioFlowProvider(orderTemplateApi);
    }

    @Override
    public DalteRioFlowProvider get() {
        // Throws ClassCastException if the provider yields anything other than an
        // OrderTemplateApi.
        return newInstance((OrderTemplateApi) repositoryProvider.get());
    }
}
