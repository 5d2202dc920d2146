package app.di2;

import api.BackendApi;
import repository.AppInfo;
import repository.RatingsApi;

/**
 * Supplies RatingsApi from RepositoryModule.provideReviewRepository.
 */
public final class ManagerProvider implements O4.b_2 {
  private final RepositoryModule module;

  private final O4.e_2 requestProvider;

  private final O4.e_2 configProvider;

  private final O4.e_2 clientProvider;

  private ManagerProvider(RepositoryModule module,
      O4.e_2 requestProvider, O4.e_2 configProvider,
      O4.e_2 clientProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
    this.configProvider = configProvider;
    this.clientProvider = clientProvider;
  }

  public static ManagerProvider create(RepositoryModule module,
      O4.e_2 requestProvider,
      O4.e_2 configProvider, O4.e_2 clientProvider) {
    return new ManagerProvider(module, requestProvider, configProvider, clientProvider);
  }

  public static RatingsApi provideManager(RepositoryModule instance, fb.I store,
      AppInfo configStore, BackendApi dataSource) {
    return (RatingsApi) O4.d_2.d(instance.provideReviewRepository(store, configStore, dataSource));
  }

  @Override
  public RatingsApi get() {
    // Reads providers in the order fb.I, AppInfo, BackendApi. configProvider sits between the
    // other two, so the create() arguments must follow that order.
    return provideManager(module, (fb.I) requestProvider.get(), (AppInfo) configProvider.get(), (BackendApi) clientProvider.get());
  }
}
