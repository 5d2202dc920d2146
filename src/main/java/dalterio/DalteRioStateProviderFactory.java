package dalterio;

import repository.OrderTemplateApi;

/**
 * The single provider must yield an OrderTemplateApi, or the cast in get() throws
 * ClassCastException.
 */
public final class DalteRioStateProviderFactory implements O4.b_2 {
    private final O4.e_2 repositoryProvider;

    private DalteRioStateProviderFactory(O4.e_2 provider) {
        this.repositoryProvider = provider;
    }

    public static DalteRioStateProviderFactory create(O4.e_2 provider) {
        return new DalteRioStateProviderFactory(provider);
    }

    public static DalteRioStateProvider newInstance(OrderTemplateApi orderTemplateApi) {
        return new DalteRioStateProvider(orderTemplateApi);
    }

    @Override
    public DalteRioStateProvider get() {
        // Builds a new instance on every call.
        return newInstance((OrderTemplateApi) repositoryProvider.get());
    }
}
