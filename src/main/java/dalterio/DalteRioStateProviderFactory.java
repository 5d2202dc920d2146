/*
 * Builds DalteRioStateProvider instances for Dagger from one OrderTemplateApi provider: create
 * stores the provider, and each get resolves it and constructs a new object through newInstance.
 */
package dalterio;

import app.dalterio.DalteRioStateProvider;

import repository.OrderTemplateApi;

public final class DalteRioStateProviderFactory implements dagger.internal.Factory {
    private final dagger.internal.Provider repositoryProvider;

    private DalteRioStateProviderFactory(dagger.internal.Provider repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static DalteRioStateProviderFactory create(dagger.internal.Provider repositoryProvider) {
        return new DalteRioStateProviderFactory(repositoryProvider);
    }

    public static DalteRioStateProvider newInstance(OrderTemplateApi orderTemplateApi) {
        return new DalteRioStateProvider(orderTemplateApi);
    }

    @Override
    public DalteRioStateProvider get() {
        // A provider value that is not an OrderTemplateApi fails this cast with
        // ClassCastException.
        return newInstance((OrderTemplateApi) repositoryProvider.get());
    }
}
