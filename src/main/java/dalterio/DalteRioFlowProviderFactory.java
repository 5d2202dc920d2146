package dalterio;

import repository.OrderTemplateApi;

/**
 * The single provider must supply an OrderTemplateApi; any other type fails at the cast in get().
 */
public final class DalteRioFlowProviderFactory implements O4.b_2 {
    private final O4.e_2 repositoryProvider;

    private DalteRioFlowProviderFactory(O4.e_2 provider) {
        this.repositoryProvider = provider;
    }

    public static DalteRioFlowProviderFactory create(O4.e_2 provider) {
        return new DalteRioFlowProviderFactory(provider);
    }

    public static DalteRioFlowProvider newInstance(OrderTemplateApi orderTemplateApi) {
        return new DalteRioFlowProvider(orderTemplateApi);
    }

    @Override
    public DalteRioFlowProvider get() {
        // Builds a new instance on every call.
        return newInstance((OrderTemplateApi) repositoryProvider.get());
    }
}
