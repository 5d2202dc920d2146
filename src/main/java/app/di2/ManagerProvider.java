package app.di2;

import app.api.SweetLifeApi;
import repository.AppInfo;
import repository.RatingsApi;

/**
 * Supplies RatingsApi from RepositoryModule.provideReviewRepository.
 */
public final class ManagerProvider implements dagger.internal.Factory {
  private final RepositoryModule module;

  private final dagger.internal.Provider requestProvider;

  private final dagger.internal.Provider configProvider;

  private final dagger.internal.Provider clientProvider;

  private ManagerProvider(RepositoryModule module,
      dagger.internal.Provider requestProvider, dagger.internal.Provider configProvider,
      dagger.internal.Provider clientProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
    this.configProvider = configProvider;
    this.clientProvider = clientProvider;
  }

  public static ManagerProvider create(RepositoryModule module,
      dagger.internal.Provider requestProvider,
      dagger.internal.Provider configProvider, dagger.internal.Provider clientProvider) {
    return new ManagerProvider(module, requestProvider, configProvider, clientProvider);
  }

  public static RatingsApi provideManager(RepositoryModule instance, kotlinx.coroutines.CoroutineDispatcher store,
      AppInfo configStore, SweetLifeApi dataSource) {
    return (RatingsApi) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideReviewRepository(store, configStore, dataSource));
  }

  @Override
  public RatingsApi get() {
    // Reads providers in the order kotlinx.coroutines.CoroutineDispatcher, AppInfo, SweetLifeApi. configProvider sits between the
    // other two, so the create() arguments must follow that order.
    return provideManager(module, (kotlinx.coroutines.CoroutineDispatcher) requestProvider.get(), (AppInfo) configProvider.get(), (SweetLifeApi) clientProvider.get());
  }
}
